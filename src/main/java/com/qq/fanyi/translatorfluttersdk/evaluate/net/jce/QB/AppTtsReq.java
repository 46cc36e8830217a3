/*
 * Holds the fields of a text-to-speech request and converts them to and from the JCE tagged binary
 * form. writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads the same tags
 * back, so both methods and the receiving side must agree on that numbering. The constructors,
 * getters and setters only move values in and out of the public fields, which callers may also set
 * directly. display and displaySimple render the same six fields in tag order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppTtsReq extends JceStruct implements Cloneable {
    static int cache_rspAudioType = 0;
    /**
     * Strings default to empty rather than null, so a request built with the no-argument
     * constructor still writes every string tag.
     */
    public String sessionUuid = "";
    public String text = "";
    public String lang = "";
    public String provider = "";
    public String voiceName = "";
    public int rspAudioType = 0;

    public String className() {
        return "QB.AppTtsReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTtsReq";
    }

    public AppTtsReq() {
    }

    /**
     * Stores each argument as given; a null string is accepted and makes writeTo leave that tag
     * out.
     */
    public AppTtsReq(String sessionUuid, String text, String lang, String provider, String voiceName, int rspAudioType) {
        this.sessionUuid = sessionUuid;
        this.text = text;
        this.lang = lang;
        this.provider = provider;
        this.voiceName = voiceName;
        this.rspAudioType = rspAudioType;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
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

    public String getVoiceName() {
        return voiceName;
    }

    public void setVoiceName(String voiceName) {
        this.voiceName = voiceName;
    }

    public int getRspAudioType() {
        return rspAudioType;
    }

    public void setRspAudioType(int rspAudioType) {
        this.rspAudioType = rspAudioType;
    }

    /**
     * Returns false for null; otherwise casts o to AppTtsReq and requires all six fields to match
     * through JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppTtsReq tt = (AppTtsReq) o;
        return JceUtil.equals(sessionUuid, tt.sessionUuid)
                && JceUtil.equals(text, tt.text)
                && JceUtil.equals(lang, tt.lang)
                && JceUtil.equals(provider, tt.provider)
                && JceUtil.equals(voiceName, tt.voiceName)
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
     * Object.clone makes a shallow copy; since the fields are Strings and an int, the copy and the
     * original can be changed independently.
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
     * Null strings are skipped, so their tags are absent from the output; rspAudioType is an int
     * and is always written. Example: new AppTtsReq() emits tags 0 to 4 as empty strings and tag 5
     * as 0.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != sessionUuid) {
            _os.write(sessionUuid, 0);
        }
        if (null != text) {
            _os.write(text, 1);
        }
        if (null != lang) {
            _os.write(lang, 2);
        }
        if (null != provider) {
            _os.write(provider, 3);
        }
        if (null != voiceName) {
            _os.write(voiceName, 4);
        }
        _os.write(rspAudioType, 5);
    }

    /**
     * Reads tags 0 to 5 in the order writeTo wrote them, none of them required; the int read
     * passes the current rspAudioType in as the fallback value.
     */
    public void readFrom(JceInputStream _is) {
        sessionUuid = _is.readString(0, false);
        text = _is.readString(1, false);
        lang = _is.readString(2, false);
        provider = _is.readString(3, false);
        voiceName = _is.readString(4, false);
        rspAudioType = _is.read(rspAudioType, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(text, "text");
        _ds.display(lang, "lang");
        _ds.display(provider, "provider");
        _ds.display(voiceName, "voiceName");
        _ds.display(rspAudioType, "rspAudioType");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Prints values without names; the second argument is true for every field except the last
        // one, rspAudioType.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(text, true);
        _ds.displaySimple(lang, true);
        _ds.displaySimple(provider, true);
        _ds.displaySimple(voiceName, true);
        _ds.displaySimple(rspAudioType, false);
    }
}
