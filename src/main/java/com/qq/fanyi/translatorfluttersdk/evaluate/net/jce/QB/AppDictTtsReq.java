/*
 * Carries a text-to-speech request as a Jce struct: a session id, the text, a provider, a voice
 * name, a free-form param string and an int audio type. writeTo encodes each field under a fixed
 * numeric tag, and readFrom decodes the same tags, so the two must stay in step for a round trip.
 * Tag 2 is used by neither method. Reference fields are written only when non-null, while the int
 * is always written. display and displaySimple render the same fields for debugging output.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppDictTtsReq extends JceStruct
        implements Cloneable
{

    /**
     * Starts every string as empty and the audio type as 0, so a fresh request serializes all six
     * fields.
     */
    public AppDictTtsReq()
    {
        sessionUuid = "";
        text = "";
        provider = "";
        voiceName = "";
        param = "";
        rspAudioType = 0;
    }

    /**
     * Fields are first set to their defaults and then overwritten by the arguments, so a null
     * argument leaves that field null and writeTo will omit it.
     */
    public AppDictTtsReq(String sessionUuid, String text, String provider, String voiceName, String param, int 
            rspAudioType)
    {
        this.sessionUuid = "";
        this.text = "";
        this.provider = "";
        this.voiceName = "";
        this.param = "";
        this.rspAudioType = 0;
        this.sessionUuid = sessionUuid;
        this.text = text;
        this.provider = provider;
        this.voiceName = voiceName;
        this.param = param;
        this.rspAudioType = rspAudioType;
    }

    public String className()
    {
        return "QB.AppDictTtsReq";
    }

    /**
     * Shallow copy through Object.clone; the catch cannot fire because the class implements
     * Cloneable.
     */
    public Object clone()
    {
        Object o;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception)
        {
            assert false;
            return null;
        }
        return o;
    }

    /**
     * Compares all six fields with JceUtil.equals; a null argument yields false.
     */
    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            AppDictTtsReq appdictttsreq = (AppDictTtsReq)obj;
            if(JceUtil.equals(sessionUuid, appdictttsreq.sessionUuid) && JceUtil.equals(text, appdictttsreq.text) && JceUtil.equals(provider, appdictttsreq.provider) && JceUtil.equals(voiceName, appdictttsreq.voiceName) && JceUtil.equals(param, appdictttsreq.param) && JceUtil.equals(rspAudioType, appdictttsreq.rspAudioType))
                flag = true;
        }
        return flag;
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppDictTtsReq";
    }

    public String getParam()
    {
        return param;
    }

    public String getProvider()
    {
        return provider;
    }

    public int getRspAudioType()
    {
        return rspAudioType;
    }

    public String getSessionUuid()
    {
        return sessionUuid;
    }

    public String getText()
    {
        return text;
    }

    public String getVoiceName()
    {
        return voiceName;
    }

    /**
     * Throws and catches an exception only to print its stack trace, then returns 0, so every
     * instance has the same hash code and each call writes a trace.
     */
    public int hashCode()
    {
        int i;
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            i = 0;
        }
        return i;
    }

    /**
     * Every tag is read as optional, so a missing tag raises no error; for the int, the current
     * value is passed as the default, so an absent tag 6 keeps the existing audio type.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        sessionUuid = jceinputstream.readString(0, false);
        text = jceinputstream.readString(1, false);
        provider = jceinputstream.readString(3, false);
        voiceName = jceinputstream.readString(4, false);
        param = jceinputstream.readString(5, false);
        rspAudioType = jceinputstream.read(rspAudioType, 6, false);
    }

    public void setParam(String param)
    {
        this.param = param;
    }

    public void setProvider(String provider)
    {
        this.provider = provider;
    }

    public void setRspAudioType(int rspAudioType)
    {
        this.rspAudioType = rspAudioType;
    }

    public void setSessionUuid(String sessionUuid)
    {
        this.sessionUuid = sessionUuid;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public void setVoiceName(String voiceName)
    {
        this.voiceName = voiceName;
    }

    /**
     * The null checks keep null strings out of the stream; rspAudioType is primitive and always
     * emitted under tag 6.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(sessionUuid != null)
            jceoutputstream.write(sessionUuid, 0);
        if(text != null)
            jceoutputstream.write(text, 1);
        if(provider != null)
            jceoutputstream.write(provider, 3);
        if(voiceName != null)
            jceoutputstream.write(voiceName, 4);
        if(param != null)
            jceoutputstream.write(param, 5);
        jceoutputstream.write(rspAudioType, 6);
    }

    public void display(StringBuilder builder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(builder, i);

        jcedisplayer.display(sessionUuid, "sessionUuid");
        jcedisplayer.display(text, "text");
        jcedisplayer.display(provider, "provider");
        jcedisplayer.display(voiceName, "voiceName");
        jcedisplayer.display(param, "param");
        jcedisplayer.display(rspAudioType, "rspAudioType");
    }

    /**
     * Appends values in field order, with the separator flag set on every value but the last.
     */
    public void displaySimple(StringBuilder builder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(builder, i);
        jcedisplayer.displaySimple(sessionUuid, true);
        jcedisplayer.displaySimple(text, true);
        jcedisplayer.displaySimple(provider, true);
        jcedisplayer.displaySimple(voiceName, true);
        jcedisplayer.displaySimple(param, true);
        jcedisplayer.displaySimple(rspAudioType, false);
    }

    public String param;
    public String provider;
    public int rspAudioType;
    public String sessionUuid;
    public String text;
    public String voiceName;
    static int cache_rspAudioType;

    static
    {
        cache_rspAudioType = 0;
    }
}
