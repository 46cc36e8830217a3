/*
 * Holds an audio upload reply as a JCE struct with an integer error code and three strings.
 * writeTo always encodes the code under tag 0 and writes each string under tags 1 to 3 only when
 * it is non-null. readFrom decodes the same tags. Tag 0 is the only field readFrom requires, so a
 * reply without it fails to decode instead of defaulting to 0.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppAudioUploadRsp extends JceStruct implements Cloneable {
    /**
     * Tag 0 on the wire; written unconditionally and required when read.
     */
    public int errCode = 0;
    public String errMsg = "";
    public String sessionUuid = "";
    public String audioUrl = "";

    public AppAudioUploadRsp() {
    }

    public AppAudioUploadRsp(int errCode, String errMsg, String sessionUuid, String audioUrl) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.sessionUuid = sessionUuid;
        this.audioUrl = audioUrl;
    }

    public String className() {
        return "QB.AppAudioUploadRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppAudioUploadRsp";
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

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        AppAudioUploadRsp t = (AppAudioUploadRsp) o;
        // Compares the four fields with JceUtil.equals. A null argument returns false.
        return (JceUtil.equals(errCode, t.errCode) && JceUtil.equals(errMsg, t.errMsg) && JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(audioUrl, t.audioUrl));
    }

    /**
     * Returns 0 for every instance after printing a stack trace from a locally thrown exception.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false; // never happen
        }
        return o;
    }

    /**
     * Example: errCode 0 with errMsg null writes tag 0 plus tags 2 and 3. Order and tags must
     * match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(errCode, 0);
        if (null != errMsg) {
            _os.write(errMsg, 1);
        }
        if (null != sessionUuid) {
            _os.write(sessionUuid, 2);
        }
        if (null != audioUrl) {
            _os.write(audioUrl, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The true argument marks tag 0 required, so a missing error code is a decode failure. The
        // string tags are optional.
        errCode = _is.read(errCode, 0, true);
        errMsg = _is.readString(1, false);
        sessionUuid = _is.readString(2, false);
        audioUrl = _is.readString(3, false);
    }

    /**
     * Labels each field by name for a readable dump in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(errCode, "errCode");
        _ds.display(errMsg, "errMsg");
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(audioUrl, "audioUrl");
    }

    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(errCode, true);
        _ds.displaySimple(errMsg, true);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(audioUrl, false);
    }

}
