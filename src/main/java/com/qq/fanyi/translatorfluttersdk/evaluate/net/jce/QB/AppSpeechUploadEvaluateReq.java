/*
 * Holds the three parts of one upload-and-evaluate request and converts them to and from JCE
 * streams. writeTo and readFrom must use the same tag numbers, so a new field needs its tag in
 * both and an entry in display and displaySimple. display prints each field with its name, while
 * displaySimple prints the values alone and passes true for every field but the last. className
 * returns the same dotted name that EvaluateManager logs as rspName.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Request struct for one packet of an utterance: sessionUuid on tag 0, the evaluation request on tag 1
 * and the audio upload request on tag 2. A null field leaves its tag out.
 */
public final class AppSpeechUploadEvaluateReq extends JceStruct implements Cloneable {
    /**
     * Defaults to the empty string, so a struct made with the no-argument constructor still writes
     * tag 0.
     */
    public String sessionUuid = "";
    public AppSpeechEvaluateReq evalReq = null;
    public AppAudioUploadReq uploadReq = null;

    /**
     * These static instances are not changed in this file; readFrom passes them to the stream as
     * the type to decode tags 1 and 2 into.
     */
    static AppSpeechEvaluateReq cache_evalReq = new AppSpeechEvaluateReq();
    static AppAudioUploadReq cache_uploadReq = new AppAudioUploadReq();

    public AppSpeechUploadEvaluateReq() {
    }

    public AppSpeechUploadEvaluateReq(String sessionUuid, AppSpeechEvaluateReq evalReq, AppAudioUploadReq uploadReq) {
        this.sessionUuid = sessionUuid;
        this.evalReq = evalReq;
        this.uploadReq = uploadReq;
    }

    public String className() {
        return "QB.AppSpeechUploadEvaluateReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateReq";
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public AppSpeechEvaluateReq getEvalReq() {
        return evalReq;
    }

    public void setEvalReq(AppSpeechEvaluateReq evalReq) {
        this.evalReq = evalReq;
    }

    public AppAudioUploadReq getUploadReq() {
        return uploadReq;
    }

    public void setUploadReq(AppAudioUploadReq uploadReq) {
        this.uploadReq = uploadReq;
    }

    /**
     * Compares the structs field by field through JceUtil.equals, and a null argument gives false.
     */
    public boolean equals(Object o) {
        if (null == o) return false;
        AppSpeechUploadEvaluateReq t = (AppSpeechUploadEvaluateReq) o;
        return (JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(evalReq, t.evalReq) && JceUtil.equals(uploadReq, t.uploadReq));
    }

    /**
     * Prints a stack trace and then returns 0, so every instance has the same hash; equality still
     * comes only from equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns super.clone(). If that throws CloneNotSupportedException, the assert fires only when
     * assertions are enabled, and null is returned otherwise.
     */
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
     * Null fields are skipped rather than written, so a reader sees their tags as absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sessionUuid) {
            _os.write(sessionUuid, 0);
        }
        if (null != evalReq) {
            _os.write(evalReq, 1);
        }
        if (null != uploadReq) {
            _os.write(uploadReq, 2);
        }
    }

    /**
     * Each tag is read as optional, as the false argument says. Tags 1 and 2 are decoded with the
     * cache_ instances giving their types.
     */
    public void readFrom(JceInputStream _is) {
        sessionUuid = _is.readString(0, false);
        evalReq = (AppSpeechEvaluateReq) _is.read(cache_evalReq, 1, false);
        uploadReq = (AppAudioUploadReq) _is.read(cache_uploadReq, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(evalReq, "evalReq");
        _ds.display(uploadReq, "uploadReq");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(evalReq, true);
        _ds.displaySimple(uploadReq, false);
    }
}
