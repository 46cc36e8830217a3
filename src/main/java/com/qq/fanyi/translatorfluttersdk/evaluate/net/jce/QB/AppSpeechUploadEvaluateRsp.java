/*
 * Holds the three parts of one upload-and-evaluate response and converts them to and from JCE
 * streams. writeTo and readFrom must use the same tag numbers, so a new field needs its tag in
 * both and an entry in display and displaySimple. EvaluateManager reads the audio URL from
 * uploadRsp and hands the whole struct to its callback. display prints each field with its name,
 * while displaySimple prints the values alone and passes true for every field but the last.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * Response struct joining the evaluation result (tag 1) and the audio upload result (tag 2) of one
 * utterance, with its sessionUuid on tag 0. A null field leaves its tag out.
 */
public final class AppSpeechUploadEvaluateRsp extends JceStruct implements Cloneable {
    /**
     * Defaults to the empty string, so a struct made with the no-argument constructor still writes
     * tag 0.
     */
    public String sessionUuid = "";
    public AppSpeechEvaluateRsp evalRsp = null;
    public AppAudioUploadRsp uploadRsp = null;

    /**
     * These static instances are not changed in this file; readFrom passes them to the stream as
     * the type to decode tags 1 and 2 into.
     */
    static AppSpeechEvaluateRsp cache_evalRsp = new AppSpeechEvaluateRsp();
    static AppAudioUploadRsp cache_uploadRsp = new AppAudioUploadRsp();

    public AppSpeechUploadEvaluateRsp() {
    }

    public AppSpeechUploadEvaluateRsp(String sessionUuid, AppSpeechEvaluateRsp evalRsp, AppAudioUploadRsp uploadRsp) {
        this.sessionUuid = sessionUuid;
        this.evalRsp = evalRsp;
        this.uploadRsp = uploadRsp;
    }

    public String className() {
        return "QB.AppSpeechUploadEvaluateRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp";
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public AppSpeechEvaluateRsp getEvalRsp() {
        return evalRsp;
    }

    public void setEvalRsp(AppSpeechEvaluateRsp evalRsp) {
        this.evalRsp = evalRsp;
    }

    public AppAudioUploadRsp getUploadRsp() {
        return uploadRsp;
    }

    public void setUploadRsp(AppAudioUploadRsp uploadRsp) {
        this.uploadRsp = uploadRsp;
    }

    /**
     * Compares the structs field by field through JceUtil.equals, and a null argument gives false.
     */
    public boolean equals(Object o) {
        if (null == o) return false;
        AppSpeechUploadEvaluateRsp t = (AppSpeechUploadEvaluateRsp) o;
        return (JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(evalRsp, t.evalRsp) && JceUtil.equals(uploadRsp, t.uploadRsp));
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
        if (null != evalRsp) {
            _os.write(evalRsp, 1);
        }
        if (null != uploadRsp) {
            _os.write(uploadRsp, 2);
        }
    }

    /**
     * Each tag is read as optional, as the false argument says. Tags 1 and 2 are decoded with the
     * cache_ instances giving their types.
     */
    public void readFrom(JceInputStream _is) {
        sessionUuid = _is.readString(0, false);
        evalRsp = (AppSpeechEvaluateRsp) _is.read(cache_evalRsp, 1, false);
        uploadRsp = (AppAudioUploadRsp) _is.read(cache_uploadRsp, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(evalRsp, "evalRsp");
        _ds.display(uploadRsp, "uploadRsp");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(evalRsp, true);
        _ds.displaySimple(uploadRsp, false);
    }
}
