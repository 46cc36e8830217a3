/*
 * Holds a three-field reply made of a data string, an integer errCode and an errMsg string,
 * carried over a JCE stream under numbered tags. writeTo puts data at tag 0, errCode at tag 1 and
 * errMsg at tag 2, and readFrom reads those same tags back, so the two methods must change
 * together. equals, clone and the two display methods support comparison, copying and text output.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppCorrectSpellRsp extends JceStruct implements Cloneable {

    /**
     * The strings start empty rather than null, so writeTo sends tags 0 and 2 unless a caller sets
     * them to null.
     */
    public String data = "";
    public int errCode = 0;
    public String errMsg = "";

    public void setData(String data) {
        this.data = data;
    }
    public String getData() {
        return this.data;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
    public int getErrCode() {
        return this.errCode;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }
    public String getErrMsg() {
        return this.errMsg;
    }

    public AppCorrectSpellRsp() {
    }
    public AppCorrectSpellRsp(String data, int errCode, String errMsg) {
        this.data = data;
        this.errCode = errCode;
        this.errMsg = errMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) { return false; }
        AppCorrectSpellRsp t = (AppCorrectSpellRsp) o;
        return (JceUtil.equals(this.data, t.data))
                && (JceUtil.equals(this.errCode, t.errCode))
                && (JceUtil.equals(this.errMsg, t.errMsg));
    }

    /**
     * Each call prints a stack trace to standard error and then returns 0, so every instance has
     * the same hash value.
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
        // If super.clone throws CloneNotSupportedException, the assert fires only when assertions
        // are enabled; otherwise o stays null and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "QB.AppCorrectSpellRsp";
    }
    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppCorrectSpellRsp";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, so the stream then has no tag 0; errCode
        // at tag 1 is always written.
        if (null != this.data) {
            _os.write(this.data, 0);
        }
        _os.write(this.errCode, 1);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The tag numbers must match writeTo, so 0 is data, 1 is errCode and 2 is errMsg;
        // renumbering only one side would load values into the wrong fields.
        this.data = _is.readString(0, false);
        this.errCode = _is.read(this.errCode, 1, false);
        this.errMsg = _is.readString(2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.data, "data");
        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The trailing boolean is true for every field except errMsg, the last one.
        _ds.displaySimple(this.data, true);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, false);
    }

}
