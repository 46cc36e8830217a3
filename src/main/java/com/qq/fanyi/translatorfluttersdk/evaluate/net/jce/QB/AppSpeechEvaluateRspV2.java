/*
 * Holds the result of a speech evaluation carried over the JCE tag-based wire format. It has an
 * error code and message, overall and per-aspect scores, a list of per-line results, session and
 * sequence identifiers, two signal readings, a signature and an audio URL. writeTo and readFrom
 * must give each field the same tag, numbered 0 to 14, because the peer matches fields by tag, not
 * by name or position. display and displaySimple render the same fields in the same order for
 * logging.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * Cloneable is declared so that the super.clone call in clone does not throw
 * CloneNotSupportedException.
 */
public final class AppSpeechEvaluateRspV2 extends JceStruct implements Cloneable {
    public int errCode = 0;
    public String errMsg = "";
    public float score = 0.0F;
    /**
     * Starts as null rather than as an empty list, so a new object writes no tag 3 at all until a
     * list is set.
     */
    public ArrayList<speechEvaluateLines> lines = null;
    public int stars = 0;
    public float fluency = 0.0F;
    public float integrity = 0.0F;
    public float pronunciation = 0.0F;
    public String sessionUuid = "";
    /**
     * evaStatus and seq default to -1 rather than 0, so a new object decoded from a stream that
     * lacks tag 9 or tag 10 keeps -1 in that field.
     */
    public int evaStatus = -1;
    public int seq = -1;
    public float power = 0.0F;
    public int noise = 0;
    public String signature = "";
    public String audioUrl = "";

    public AppSpeechEvaluateRspV2() {
    }

    /**
     * Stores every argument as given, with no checks. The list is kept by reference, not copied,
     * and null strings or a null list are later left out by writeTo.
     */
    public AppSpeechEvaluateRspV2(int errCode, String errMsg, float score, ArrayList<speechEvaluateLines> lines, int stars, float fluency, float integrity, float pronunciation, String sessionUuid, int evaStatus, int seq, float power, int noise, String signature, String audioUrl) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.score = score;
        this.lines = lines;
        this.stars = stars;
        this.fluency = fluency;
        this.integrity = integrity;
        this.pronunciation = pronunciation;
        this.sessionUuid = sessionUuid;
        this.evaStatus = evaStatus;
        this.seq = seq;
        this.power = power;
        this.noise = noise;
        this.signature = signature;
        this.audioUrl = audioUrl;
    }

    /**
     * className returns the struct name with its QB prefix, while fullClassName returns the Java
     * package path of the same class.
     */
    public String className() {
        return "QB.AppSpeechEvaluateRspV2";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRspV2";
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

    public float getScore() {
        return this.score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this object and
     * what writeTo later sends.
     */
    public ArrayList<speechEvaluateLines> getLines() {
        return this.lines;
    }

    public void setLines(ArrayList<speechEvaluateLines> lines) {
        this.lines = lines;
    }

    public int getStars() {
        return this.stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public float getFluency() {
        return this.fluency;
    }

    public void setFluency(float fluency) {
        this.fluency = fluency;
    }

    public float getIntegrity() {
        return this.integrity;
    }

    public void setIntegrity(float integrity) {
        this.integrity = integrity;
    }

    public float getPronunciation() {
        return this.pronunciation;
    }

    public void setPronunciation(float pronunciation) {
        this.pronunciation = pronunciation;
    }

    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public int getEvaStatus() {
        return this.evaStatus;
    }

    public void setEvaStatus(int evaStatus) {
        this.evaStatus = evaStatus;
    }

    public int getSeq() {
        return this.seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public float getPower() {
        return this.power;
    }

    public void setPower(float power) {
        this.power = power;
    }

    public int getNoise() {
        return this.noise;
    }

    public void setNoise(int noise) {
        this.noise = noise;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    /**
     * Compares all fifteen fields pairwise with JceUtil.equals, including the lines list and the
     * float scores. A single differing field, such as seq, makes the objects unequal.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppSpeechEvaluateRspV2 t = (AppSpeechEvaluateRspV2) o;
        if (JceUtil.equals(this.errCode, t.errCode) && JceUtil.equals(this.errMsg, t.errMsg) && JceUtil.equals(this.score, t.score) && JceUtil.equals(this.lines, t.lines) && JceUtil.equals(this.stars, t.stars) && JceUtil.equals(this.fluency, t.fluency) && JceUtil.equals(this.integrity, t.integrity) && JceUtil.equals(this.pronunciation, t.pronunciation) && JceUtil.equals(this.sessionUuid, t.sessionUuid) && JceUtil.equals(this.evaStatus, t.evaStatus) && JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.power, t.power) && JceUtil.equals(this.noise, t.noise) && JceUtil.equals(this.signature, t.signature) && JceUtil.equals(this.audioUrl, t.audioUrl)) {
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
     * If super.clone refuses, the catch branch returns the still-null o, with the assert only
     * firing when assertions are enabled.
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
     * Writes each primitive field on every call and each object field only when it is non-null,
     * always under its fixed tag. Example: if errMsg and lines are both null, tags 1 and 3 are
     * absent from the output, and the reader falls back on its own defaults for them.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.errCode, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.score, 2);
        if (this.lines != null) {
            _os.write(this.lines, 3);
        }
        _os.write(this.stars, 4);
        _os.write(this.fluency, 5);
        _os.write(this.integrity, 6);
        _os.write(this.pronunciation, 7);
        if (this.sessionUuid != null) {
            _os.write(this.sessionUuid, 8);
        }
        _os.write(this.evaStatus, 9);
        _os.write(this.seq, 10);
        _os.write(this.power, 11);
        _os.write(this.noise, 12);
        if (this.signature != null) {
            _os.write(this.signature, 13);
        }
        if (this.audioUrl != null) {
            _os.write(this.audioUrl, 14);
        }
    }

    /**
     * Prototype handed to the stream so that it decodes tag 3 as a list of speechEvaluateLines.
     * Its single element only shows the element type. It is static and shared by every readFrom
     * call.
     */
    static ArrayList<speechEvaluateLines> cache_lines = new ArrayList<>();
    static {
        cache_lines.add(new speechEvaluateLines());
    }

    /**
     * Only tag 0, errCode, is read as required, so a stream without it fails to decode. For each
     * optional primitive tag, the field's current value is passed in as the fallback when the tag
     * is missing. Example: decoding into a new object a stream that holds only tags 0 and 2 leaves
     * seq at -1 and stars at 0.
     */
    public void readFrom(JceInputStream _is) {
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.score = _is.read(this.score, 2, false);
        this.lines = (ArrayList) _is.read(cache_lines, 3, false);
        this.stars = _is.read(this.stars, 4, false);
        this.fluency = _is.read(this.fluency, 5, false);
        this.integrity = _is.read(this.integrity, 6, false);
        this.pronunciation = _is.read(this.pronunciation, 7, false);
        this.sessionUuid = _is.readString(8, false);
        this.evaStatus = _is.read(this.evaStatus, 9, false);
        this.seq = _is.read(this.seq, 10, false);
        this.power = _is.read(this.power, 11, false);
        this.noise = _is.read(this.noise, 12, false);
        this.signature = _is.readString(13, false);
        this.audioUrl = _is.readString(14, false);
    }

    /**
     * Appends each field with its name label to the builder at the given indent level, in tag
     * order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.score, "score");
        _ds.display(this.lines, "lines");
        _ds.display(this.stars, "stars");
        _ds.display(this.fluency, "fluency");
        _ds.display(this.integrity, "integrity");
        _ds.display(this.pronunciation, "pronunciation");
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.evaStatus, "evaStatus");
        _ds.display(this.seq, "seq");
        _ds.display(this.power, "power");
        _ds.display(this.noise, "noise");
        _ds.display(this.signature, "signature");
        _ds.display(this.audioUrl, "audioUrl");
    }

    /**
     * Appends the values without names. The separator flag is true for every field except
     * audioUrl, the last one, so nothing is appended after the final value.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, true);
        _ds.displaySimple(this.score, true);
        _ds.displaySimple(this.lines, true);
        _ds.displaySimple(this.stars, true);
        _ds.displaySimple(this.fluency, true);
        _ds.displaySimple(this.integrity, true);
        _ds.displaySimple(this.pronunciation, true);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.evaStatus, true);
        _ds.displaySimple(this.seq, true);
        _ds.displaySimple(this.power, true);
        _ds.displaySimple(this.noise, true);
        _ds.displaySimple(this.signature, true);
        _ds.displaySimple(this.audioUrl, false);
    }
}
