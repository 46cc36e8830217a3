/*
 * Carries one request as two free-form strings, a command and its parameters. writeTo and readFrom
 * map them to tags 0 and 1 of the JCE stream, and the display methods append the same two fields
 * to a StringBuilder in tag order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 后台操作统一入口请求
 */
public final class AppOperationExecuteReq extends JceStruct implements Cloneable {

    /**
     * 操作命令 对于不同 operation 由具体功能各自定义
     */
    public String cmd = "";

    /**
     * 操作参数 对于不同 operation 由具体功能各自定义
     */
    public String params = "";

    public AppOperationExecuteReq() {
    }

    /**
     * Stores both references as given; a null one makes writeTo omit its tag.
     */
    public AppOperationExecuteReq(String cmd, String params) {
        this.cmd = cmd;
        this.params = params;
    }

    public String className() {
        return "QB.AppOperationExecuteReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppOperationExecuteReq";
    }

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Equal only when cmd and params both match by JceUtil.equals; a null argument gives false.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            AppOperationExecuteReq requestParam = (AppOperationExecuteReq) obj;
            if (JceUtil.equals(cmd, requestParam.cmd)) {
                if (JceUtil.equals(params, requestParam.params)) {
                    isEqual = true;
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
     * Each non-null field is written under its tag, and that tag must match readFrom; a null field
     * leaves the tag out, while an empty string still passes the check and goes to out.write.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.cmd != null) {
            out.write(this.cmd, 0);
        }
        if (this.params != null) {
            out.write(this.params, 1);
        }
    }

    /**
     * Reads both tags as optional (false), so a stream lacking either one still decodes.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.cmd = in.readString(0, false);
        this.params = in.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.cmd, "cmd");
        disp.display(this.params, "params");
    }

    /**
     * Adds the values without labels: true asks for a separator after cmd, and false leaves none
     * after params, the last field.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.displaySimple(this.cmd, true);
        disp.displaySimple(this.params, false);

    }
}
