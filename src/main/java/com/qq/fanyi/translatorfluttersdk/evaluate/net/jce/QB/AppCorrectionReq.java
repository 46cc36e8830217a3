/*
 * Carries a correction request over a JCE stream under tags 0 to 7. The request holds a session
 * id, source and target strings, the sourceText and targetText pair with their revised versions,
 * and an integer rateStar. A caller fills the fields through the setters or the eight-argument
 * constructor, and writeTo then encodes them. readFrom decodes the same tags back into an
 * instance. equals compares all eight fields, while hashCode, clone, display and displaySimple
 * provide hashing, copying and text output.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppCorrectionReq extends JceStruct implements Cloneable {

    /**
     * All seven strings default to empty rather than null, so a request built with the no-argument
     * constructor still writes every tag from 0 to 7.
     */
    public String sessionUuid = "";
    public String source = "";
    public String target = "";
    public String sourceText = "";
    public String targetText = "";
    public String sourceTextRevised = "";
    public String targetTextRevised = "";
    /**
     * The rating has no range check here; any int, including 0 or a negative value, is written to
     * tag 7 as given.
     */
    public int rateStar = 0;

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }
    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public void setSource(String source) {
        this.source = source;
    }
    public String getSource() {
        return this.source;
    }

    public void setTarget(String target) {
        this.target = target;
    }
    public String getTarget() {
        return this.target;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }
    public String getSourceText() {
        return this.sourceText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }
    public String getTargetText() {
        return this.targetText;
    }

    public void setSourceTextRevised(String sourceTextRevised) {
        this.sourceTextRevised = sourceTextRevised;
    }
    public String getSourceTextRevised() {
        return this.sourceTextRevised;
    }

    public void setTargetTextRevised(String targetTextRevised) {
        this.targetTextRevised = targetTextRevised;
    }
    public String getTargetTextRevised() {
        return this.targetTextRevised;
    }

    public void setRateStar(int rateStar) {
        this.rateStar = rateStar;
    }
    public int getRateStar() {
        return this.rateStar;
    }

    public AppCorrectionReq() {
    }
    /**
     * The arguments are stored as given, with no null or range checks; a null string later makes
     * writeTo leave out that field's tag.
     */
    public AppCorrectionReq(String sessionUuid, String source, String target, String sourceText, String targetText, String sourceTextRevised, String targetTextRevised, int rateStar) {
        this.sessionUuid = sessionUuid;
        this.source = source;
        this.target = target;
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.sourceTextRevised = sourceTextRevised;
        this.targetTextRevised = targetTextRevised;
        this.rateStar = rateStar;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) { return false; }
        AppCorrectionReq t = (AppCorrectionReq) o;
        // Returns true only when all eight fields match. Because the checks are joined with &&,
        // comparison stops at the first field that differs.
        return (JceUtil.equals(this.sessionUuid, t.sessionUuid))
                && (JceUtil.equals(this.source, t.source))
                && (JceUtil.equals(this.target, t.target))
                && (JceUtil.equals(this.sourceText, t.sourceText))
                && (JceUtil.equals(this.targetText, t.targetText))
                && (JceUtil.equals(this.sourceTextRevised, t.sourceTextRevised))
                && (JceUtil.equals(this.targetTextRevised, t.targetTextRevised))
                && (JceUtil.equals(this.rateStar, t.rateStar));
    }

    /**
     * Each call prints a stack trace and returns 0, so every request gets the same hash, whether
     * or not the requests are equal.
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
        // If super.clone throws CloneNotSupportedException, o stays null and null is returned; the
        // assert fires only when assertions are enabled.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public String className() {
        return "QB.AppCorrectionReq";
    }
    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppCorrectionReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null. For example, a null sourceTextRevised
        // leaves tag 5 out of the stream while tags 0 to 4, 6 and 7 are still written.
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        if (null != this.source) {
            _os.write(this.source, 1);
        }
        if (null != this.target) {
            _os.write(this.target, 2);
        }
        if (null != this.sourceText) {
            _os.write(this.sourceText, 3);
        }
        if (null != this.targetText) {
            _os.write(this.targetText, 4);
        }
        if (null != this.sourceTextRevised) {
            _os.write(this.sourceTextRevised, 5);
        }
        if (null != this.targetTextRevised) {
            _os.write(this.targetTextRevised, 6);
        }
        // rateStar is a primitive, so it is always written to tag 7, even when it is 0.
        _os.write(this.rateStar, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The reads mirror writeTo tag for tag: 0 sessionUuid, 1 source, 2 target, 3 sourceText, 4
        // targetText, 5 sourceTextRevised, 6 targetTextRevised and 7 rateStar. Changing a number
        // on one side only would put values into the wrong fields.
        this.sessionUuid = _is.readString(0, false);
        this.source = _is.readString(1, false);
        this.target = _is.readString(2, false);
        this.sourceText = _is.readString(3, false);
        this.targetText = _is.readString(4, false);
        this.sourceTextRevised = _is.readString(5, false);
        this.targetTextRevised = _is.readString(6, false);
        this.rateStar = _is.read(this.rateStar, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field under its own name, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.source, "source");
        _ds.display(this.target, "target");
        _ds.display(this.sourceText, "sourceText");
        _ds.display(this.targetText, "targetText");
        _ds.display(this.sourceTextRevised, "sourceTextRevised");
        _ds.display(this.targetTextRevised, "targetTextRevised");
        _ds.display(this.rateStar, "rateStar");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Fields are printed in tag order; the boolean is true for all of them except rateStar,
        // the last.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.source, true);
        _ds.displaySimple(this.target, true);
        _ds.displaySimple(this.sourceText, true);
        _ds.displaySimple(this.targetText, true);
        _ds.displaySimple(this.sourceTextRevised, true);
        _ds.displaySimple(this.targetTextRevised, true);
        _ds.displaySimple(this.rateStar, false);
    }

}
