/*
 * Carries the reply to an operation request: a numeric result code, a message and a data string
 * whose format each operation defines. writeTo and readFrom map these fields to tags 0, 1 and 2 of
 * the JCE stream, and the display methods append them to a StringBuilder in that same order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 后台操作统一入口返回
 */
public final class AppOperationExecuteRsp extends JceStruct implements Cloneable {

    /**
     * 处理结果，0 - 成功，非 0 - 错误码
     */
    public int errCode = 0;

    /**
     * 错误描述
     */
    public String errMsg = "";

    /**
     * 响应数据(按约定格式序列化后的统一字符串，解析规则由具体功能定义和实现)
     */
    public String data = "";

    public AppOperationExecuteRsp() {
    }

    /**
     * Keeps the passed strings as given; a null errMsg or data is skipped by writeTo.
     */
    public AppOperationExecuteRsp(int errCode, String errMsg, String data) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
    }

    public String className() {
        return "QB.AppOperationExecuteRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppOperationExecuteRsp";
    }

    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Equal only when errCode, errMsg and data all match, checked in that order; a null argument
     * gives false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            AppOperationExecuteRsp respObject = (AppOperationExecuteRsp) obj;
            if (JceUtil.equals(errCode, respObject.errCode)) {
                if (JceUtil.equals(errMsg, respObject.errMsg)) {
                    if (JceUtil.equals(data, respObject.data)) {
                        isEqual = true;
                    }
                }
            }
        }
        return isEqual;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * errCode is a primitive, so it is always written at tag 0, as 0 when never set; the two
     * strings are written only when non-null.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        out.write(this.errCode, 0);
        if (this.errMsg != null) {
            out.write(this.errMsg, 1);
        }
        if (this.data != null) {
            out.write(this.data, 2);
        }
    }

    /**
     * Reads tag 0 as required (true) and tags 1 and 2 as optional; the tag numbers here must match
     * writeTo.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.errCode = in.read(this.errCode, 0, true);
        this.errMsg = in.readString(1, false);
        this.data = in.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.errCode, "errCode");
        disp.display(this.errMsg, "errMsg");
        disp.display(this.data, "data");
    }
    
    /**
     * Appends the three values without labels, with a separator after each one except data, the
     * last.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.displaySimple(this.errCode, true);
        disp.displaySimple(this.errMsg, true);
        disp.displaySimple(this.data, false);
    }
}
