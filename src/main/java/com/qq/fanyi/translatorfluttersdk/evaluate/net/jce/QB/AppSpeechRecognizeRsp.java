/*
 * Holds a speech recognition reply that is encoded to or decoded from the JCE tag-based format. It
 * has a session id, an error code and message, a recognition status, the recognized text, a
 * language, an engine, and three integers: seq, vadSeq and freshVad. Unlike the evaluation
 * response, no tag here is required on read, so errCode stays at its current value when tag 1 is
 * absent. writeTo and readFrom pair on tags 0 to 9, and the two display methods print the fields
 * in that same order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppSpeechRecognizeRsp extends JceStruct implements Cloneable {
    /**
     * String fields start empty rather than null, so a freshly built reply writes every tag from 0
     * to 9. Only a string that has been set to null is left out.
     */
    public String sessionUuid = "";
    public int errCode = 0;
    public String errMsg = "";
    public int recognizeStatus = 0;
    public String text = "";
    public String lang = "";
    public String engine = "";
    public int seq = 0;
    public int vadSeq = 0;
    public int freshVad = 0;

    public AppSpeechRecognizeRsp() {
    }

    /**
     * Stores all ten arguments as given, with no range or null checks.
     */
    public AppSpeechRecognizeRsp(String sessionUuid, int errCode, String errMsg, int recognizeStatus, String text, String lang, String engine, int seq, int vadSeq, int freshVad) {
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.recognizeStatus = recognizeStatus;
        this.text = text;
        this.lang = lang;
        this.engine = engine;
        this.seq = seq;
        this.vadSeq = vadSeq;
        this.freshVad = freshVad;
    }

    public String className() {
        return "QB.AppSpeechRecognizeRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechRecognizeRsp";
    }

    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public int getErrCode() {
        return this.errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getRecognizeStatus() {
        return this.recognizeStatus;
    }

    public void setRecognizeStatus(int recognizeStatus) {
        this.recognizeStatus = recognizeStatus;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getEngine() {
        return this.engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public int getSeq() {
        return this.seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getVadSeq() {
        return this.vadSeq;
    }

    public void setVadSeq(int vadSeq) {
        this.vadSeq = vadSeq;
    }

    public int getFreshVad() {
        return this.freshVad;
    }

    public void setFreshVad(int freshVad) {
        this.freshVad = freshVad;
    }

    /**
     * Compares all ten fields with JceUtil.equals. Two replies that differ only in seq, for
     * example 3 against 4, are therefore unequal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppSpeechRecognizeRsp t = (AppSpeechRecognizeRsp) o;
        if (JceUtil.equals(this.sessionUuid, t.sessionUuid) && JceUtil.equals(this.errCode, t.errCode) && JceUtil.equals(this.errMsg, t.errMsg) && JceUtil.equals(this.recognizeStatus, t.recognizeStatus) && JceUtil.equals(this.text, t.text) && JceUtil.equals(this.lang, t.lang) && JceUtil.equals(this.engine, t.engine) && JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.vadSeq, t.vadSeq) && JceUtil.equals(this.freshVad, t.freshVad)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Every field is a primitive or an immutable String, so the copy from super.clone shares no
     * mutable state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
            return o;
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * Always writes the int fields and writes the strings only when they are non-null. Example:
     * with text set to null, the output holds tags 0 to 3 and 5 to 9, and a reader handles the
     * missing tag 4 with its own default.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sessionUuid != null) {
            _os.write(this.sessionUuid, 0);
        }
        _os.write(this.errCode, 1);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 2);
        }
        _os.write(this.recognizeStatus, 3);
        if (this.text != null) {
            _os.write(this.text, 4);
        }
        if (this.lang != null) {
            _os.write(this.lang, 5);
        }
        if (this.engine != null) {
            _os.write(this.engine, 6);
        }
        _os.write(this.seq, 7);
        _os.write(this.vadSeq, 8);
        _os.write(this.freshVad, 9);
    }

    /**
     * Reads in ascending tag order to match writeTo. Since no tag is required, a missing int tag
     * leaves that field at the value it held before the call.
     */
    public void readFrom(JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        this.errCode = _is.read(this.errCode, 1, false);
        this.errMsg = _is.readString(2, false);
        this.recognizeStatus = _is.read(this.recognizeStatus, 3, false);
        this.text = _is.readString(4, false);
        this.lang = _is.readString(5, false);
        this.engine = _is.readString(6, false);
        this.seq = _is.read(this.seq, 7, false);
        this.vadSeq = _is.read(this.vadSeq, 8, false);
        this.freshVad = _is.read(this.freshVad, 9, false);
    }

    /**
     * Appends each field with its name label at the given indent level, using the same field order
     * as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.recognizeStatus, "recognizeStatus");
        _ds.display(this.text, "text");
        _ds.display(this.lang, "lang");
        _ds.display(this.engine, "engine");
        _ds.display(this.seq, "seq");
        _ds.display(this.vadSeq, "vadSeq");
        _ds.display(this.freshVad, "freshVad");
    }

    /**
     * Appends the values only. The separator flag is true for every field except freshVad, the
     * last one.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, true);
        _ds.displaySimple(this.recognizeStatus, true);
        _ds.displaySimple(this.text, true);
        _ds.displaySimple(this.lang, true);
        _ds.displaySimple(this.engine, true);
        _ds.displaySimple(this.seq, true);
        _ds.displaySimple(this.vadSeq, true);
        _ds.displaySimple(this.freshVad, false);
    }
}
