/*
 * Carries a text-to-speech response and encodes it to and decodes it from the JCE tagged form. It
 * holds a session id, an error code and message, a raw byte payload, text, language, provider and
 * an audio type. writeTo assigns tags 0 to 7 in field order and readFrom reads the same tags, so
 * both sides must keep that numbering. The payload is a byte array that starts as null, unlike the
 * string fields, which start empty. The constructors and accessors just move values through the
 * public fields.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppTtsRsp extends JceStruct implements Cloneable {
    static int cache_rspAudioType = 0;
    public String sessionUuid = "";
    public int errCode = 0;
    public String errMsg = "";
    /**
     * Starts as null, so a default response writes no tag 3 until a payload is set.
     */
    public byte[] data = null;
    public String text = "";
    public String lang = "";
    public String provider = "";
    public int rspAudioType = 0;

    public String className() {
        return "QB.AppTtsRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTtsRsp";
    }

    public AppTtsRsp() {
    }

    /**
     * Stores each argument as given; the data array is kept by reference, so later changes to that
     * array show up in this object.
     */
    public AppTtsRsp(String sessionUuid, int errCode, String errMsg, byte[] data, String text, String lang, String provider, int rspAudioType) {
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.text = text;
        this.lang = lang;
        this.provider = provider;
        this.rspAudioType = rspAudioType;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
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

    /**
     * Returns the stored array itself, so a caller that edits it changes this response's bytes.
     */
    public byte[] getData() {
        return data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public int getRspAudioType() {
        return rspAudioType;
    }

    public void setRspAudioType(int rspAudioType) {
        this.rspAudioType = rspAudioType;
    }

    /**
     * Returns false for null; otherwise casts o to AppTtsRsp and requires all eight fields,
     * including the byte payload, to match through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppTtsRsp tt = (AppTtsRsp) o;
        return JceUtil.equals(sessionUuid, tt.sessionUuid)
                && JceUtil.equals(errCode, tt.errCode)
                && JceUtil.equals(errMsg, tt.errMsg)
                && JceUtil.equals(data, tt.data)
                && JceUtil.equals(text, tt.text)
                && JceUtil.equals(lang, tt.lang)
                && JceUtil.equals(provider, tt.provider)
                && JceUtil.equals(rspAudioType, tt.rspAudioType);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Shallow copy: the clone and the original share the same data array, so editing the bytes
     * through one affects both.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Skips null strings and a null payload; errCode (tag 1) and rspAudioType (tag 7) are ints and
     * are always written. Example: a default response whose data is still null writes tags 0, 1,
     * 2, 4, 5, 6 and 7.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sessionUuid) {
            _os.write(sessionUuid, 0);
        }
        _os.write(errCode, 1);
        if (null != errMsg) {
            _os.write(errMsg, 2);
        }
        if (null != data) {
            _os.write(data, 3);
        }
        if (null != text) {
            _os.write(text, 4);
        }
        if (null != lang) {
            _os.write(lang, 5);
        }
        if (null != provider) {
            _os.write(provider, 6);
        }
        _os.write(rspAudioType, 7);
    }

    /**
     * One-byte sample array passed to the reader for tag 3 so that it decodes a byte array; the
     * result is then cast back to byte[].
     */
    static byte[] cache_data;

    static {
        // Built once when the class loads and shared by every readFrom call.
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    /**
     * Reads tags 0 to 7 in writeTo's order, none of them required; the int reads pass the current
     * field value in as the fallback.
     */
    public void readFrom(JceInputStream _is) {
        sessionUuid = _is.readString(0, false);
        errCode = _is.read(errCode, 1, false);
        errMsg = _is.readString(2, false);
        data = (byte[]) _is.read(cache_data, 3, false);
        text = _is.readString(4, false);
        lang = _is.readString(5, false);
        provider = _is.readString(6, false);
        rspAudioType = _is.read(rspAudioType, 7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes each field's name and value in tag order, the payload included.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(errCode, "errCode");
        _ds.display(errMsg, "errMsg");
        _ds.display(data, "data");
        _ds.display(text, "text");
        _ds.display(lang, "lang");
        _ds.display(provider, "provider");
        _ds.display(rspAudioType, "rspAudioType");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Prints values without names; the flag is true for every field except the last one,
        // rspAudioType.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(errCode, true);
        _ds.displaySimple(errMsg, true);
        _ds.displaySimple(data, true);
        _ds.displaySimple(text, true);
        _ds.displaySimple(lang, true);
        _ds.displaySimple(provider, true);
        _ds.displaySimple(rspAudioType, false);
    }
}
