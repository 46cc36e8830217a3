/*
 * Holds a two-field reply, an integer ret and a sessionUuid string, carried over a JCE stream with
 * ret at tag 0 and sessionUuid at tag 1. writeTo and readFrom must keep those two tag numbers in
 * step. equals, hashCode, clone and the two display methods support comparison, hashing, copying
 * and printing.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppCorrectionRsp extends JceStruct implements Cloneable {

    /**
     * ret defaults to 0 and is always written; sessionUuid defaults to an empty string rather than
     * null.
     */
    public int ret = 0;
    public String sessionUuid = "";

    public void setRet(int ret) {
        this.ret = ret;
    }
    public int getRet() {
        return this.ret;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }
    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public AppCorrectionRsp() {
    }
    public AppCorrectionRsp(int ret, String sessionUuid) {
        this.ret = ret;
        this.sessionUuid = sessionUuid;
    }

    /**
     * A null argument returns false; otherwise the result is true only when both ret and
     * sessionUuid match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) { return false; }
        AppCorrectionRsp t = (AppCorrectionRsp) o;
        return (JceUtil.equals(this.ret, t.ret))
                && (JceUtil.equals(this.sessionUuid, t.sessionUuid));
    }

    /**
     * Each call prints a stack trace and returns 0, so all replies share one hash value.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException the result stays null; the assert fires only when
        // assertions are enabled.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "QB.AppCorrectionRsp";
    }
    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppCorrectionRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // A null sessionUuid is skipped, so the stream then carries only tag 0.
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tags must match writeTo, with 0 for ret and 1 for sessionUuid.
        this.ret = _is.read(this.ret, 0, false);
        this.sessionUuid = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.ret, "ret");
        _ds.display(this.sessionUuid, "sessionUuid");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // The boolean is true for ret and false for sessionUuid, the last field.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.ret, true);
        _ds.displaySimple(this.sessionUuid, false);
    }

}
