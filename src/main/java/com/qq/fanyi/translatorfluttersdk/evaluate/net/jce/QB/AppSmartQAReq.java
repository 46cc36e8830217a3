/*
 * Carries a session id, text, optional raw audio bytes, two integer audio format codes and a
 * single byte posBits as a JCE struct. writeTo puts these under tags 0 to 5 and readFrom reads the
 * same tags back. For tag 2, readFrom uses a one-element static array as the template that marks
 * the field as a byte array. Strings and audio are skipped when null, while the three numeric
 * fields are always written.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class AppSmartQAReq extends com.qq.taf.jce.JceStruct
        implements Cloneable
{

    public AppSmartQAReq() {
        sessionUuid = "";
        text = "";
        audio = null;
        reqAudioFormat = 0;
        rspAudioFormat = 0;
        posBits = 0;
    }

    /**
     * Stores the audio array reference as passed, so changes the caller makes to that array
     * afterwards are visible here.
     */
    public AppSmartQAReq(String sessionUuid, String text, byte audio[], int reqAudioFormat, int rspAudioFormat, byte posBits) {
        this.sessionUuid = "";
        this.text = "";
        this.audio = null;
        this.reqAudioFormat = 0;
        this.rspAudioFormat = 0;
        this.posBits = 0;
        this.sessionUuid = sessionUuid;
        this.text = text;
        this.audio = audio;
        this.reqAudioFormat = reqAudioFormat;
        this.rspAudioFormat = rspAudioFormat;
        this.posBits = posBits;
    }

    public String className()
    {
        return "QB.AppSmartQAReq";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSmartQAReq";
    }

    public String getSessionUuid()
    {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid)
    {
        this.sessionUuid = sessionUuid;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    /**
     * Returns the stored array itself, so writing into it alters this object's audio.
     */
    public byte[] getAudio()
    {
        return audio;
    }

    public void setAudio(byte audio[])
    {
        this.audio = audio;
    }

    public int getReqAudioFormat()
    {
        return reqAudioFormat;
    }

    public void setReqAudioFormat(int reqAudioFormat)
    {
        this.reqAudioFormat = reqAudioFormat;
    }

    public int getRspAudioFormat()
    {
        return rspAudioFormat;
    }

    public void setRspAudioFormat(int rspAudioFormat)
    {
        this.rspAudioFormat = rspAudioFormat;
    }

    public byte getPosBits()
    {
        return posBits;
    }

    public void setPosBits(byte posBits)
    {
        this.posBits = posBits;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        AppSmartQAReq t = (AppSmartQAReq)o;
        // Compares all six fields through JceUtil.equals; a null argument returns false.
        return JceUtil.equals(this.sessionUuid, t.sessionUuid) && JceUtil.equals(this.text, t.text) && JceUtil.equals(this.audio, t.audio) && JceUtil.equals(this.reqAudioFormat, t.reqAudioFormat) && JceUtil.equals(this.rspAudioFormat, t.rspAudioFormat) && JceUtil.equals(this.posBits, t.posBits);
    }

    /**
     * Prints a stack trace from a locally thrown exception on each call and returns 0, so every
     * instance reports the same hash code.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Delegates to super.clone; the catch branch is not expected because the class declares
     * Cloneable, and would return null.
     */
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    /**
     * Writes tags 0 to 5 in ascending order. Null strings or audio are left out, and the two
     * format codes and posBits are written even when 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(sessionUuid != null)
            _os.write(sessionUuid, 0);
        if(text != null)
            _os.write(text, 1);
        if(audio != null)
            _os.write(audio, 2);
        _os.write(reqAudioFormat, 3);
        _os.write(rspAudioFormat, 4);
        _os.write(posBits, 5);
    }

    /**
     * One-element template array telling the stream to decode tag 2 as a byte array.
     */
    static byte cache_audio[];
    static int cache_reqAudioFormat = 0;
    static int cache_rspAudioFormat = 0;

    /**
     * No tag is required. The numeric fields pass their current values as the fallback for absent
     * tags; for example, an object whose reqAudioFormat is already 2 keeps 2 when tag 3 is
     * missing.
     */
    public void readFrom(JceInputStream _is)
    {
        sessionUuid = _is.readString(0, false);
        text = _is.readString(1, false);
        audio = (byte[])_is.read(cache_audio, 2, false);
        reqAudioFormat = _is.read(reqAudioFormat, 3, false);
        rspAudioFormat = _is.read(rspAudioFormat, 4, false);
        posBits = _is.read(posBits, 5, false);
    }

    /**
     * Labels each field by name at indentation _level, passing audio to the displayer as the whole
     * array.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(text, "text");
        _ds.display(audio, "audio");
        _ds.display(reqAudioFormat, "reqAudioFormat");
        _ds.display(rspAudioFormat, "rspAudioFormat");
        _ds.display(posBits, "posBits");
    }

    /**
     * Unlabelled form; posBits is last and the only call with false, so no separator trails it.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(text, true);
        _ds.displaySimple(audio, true);
        _ds.displaySimple(reqAudioFormat, true);
        _ds.displaySimple(rspAudioFormat, true);
        _ds.displaySimple(posBits, false);
    }

    /**
     * Sets cache_audio once when the class loads, before any readFrom uses it.
     */
    static 
    {
        cache_audio = (new byte[] {
            0
        });
    }

    public String sessionUuid;
    public String text;
    /**
     * Raw audio payload; when null, tag 2 is not written.
     */
    public byte audio[];
    public int reqAudioFormat;
    public int rspAudioFormat;
    public byte posBits;
}
