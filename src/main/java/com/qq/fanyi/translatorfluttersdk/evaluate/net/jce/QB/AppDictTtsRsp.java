/*
 * Carries a text-to-speech reply as a Jce struct: a session id, an error code and message, the raw
 * audio bytes, and text, provider, param and audio type values. readFrom and writeTo map the eight
 * fields to tags 0 through 7 and must use the same tag for each field. Null references are skipped
 * on write, while errCode and rspAudioType are always written. The static cache_data array is the
 * type sample that tells the input stream to decode tag 3 as a byte array.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppDictTtsRsp extends JceStruct
        implements Cloneable
{

    /**
     * data starts null, unlike the string fields, so a fresh response writes no tag 3 until audio
     * bytes are set.
     */
    public AppDictTtsRsp()
    {
        sessionUuid = "";
        errCode = 0;
        errMsg = "";
        data = null;
        text = "";
        provider = "";
        param = "";
        rspAudioType = 0;
    }

    /**
     * Defaults are assigned and then replaced by the arguments; the data array is stored as
     * passed, so the caller and this object share it.
     */
    public AppDictTtsRsp(String sessionUuid, int errCode, String errMsg, byte[] data, String text, String provider, String param, int 
            rspAudioType)
    {
        this.sessionUuid = "";
        this.errCode = 0;
        this.errMsg = "";
        this.data = null;
        this.text = "";
        this.provider = "";
        this.param = "";
        this.rspAudioType = 0;
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.data = data;
        this.text = text;
        this.provider = provider;
        this.param = param;
        this.rspAudioType = rspAudioType;
    }

    public String className()
    {
        return "QB.AppDictTtsRsp";
    }

    /**
     * Shallow copy: the clone refers to the same data array and strings as the original.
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
     * Compares all eight fields via JceUtil.equals, including data; a null argument yields false.
     */
    public boolean equals(Object obj)
    {
        boolean flag = false;
        if(obj != null)
        {
            AppDictTtsRsp appdictttsrsp = (AppDictTtsRsp)obj;
            if(JceUtil.equals(sessionUuid, appdictttsrsp.sessionUuid) && JceUtil.equals(errCode, appdictttsrsp.errCode) && JceUtil.equals(errMsg, appdictttsrsp.errMsg) && JceUtil.equals(data, appdictttsrsp.data) && JceUtil.equals(text, appdictttsrsp.text) && JceUtil.equals(provider, appdictttsrsp.provider) && JceUtil.equals(param, appdictttsrsp.param) && JceUtil.equals(rspAudioType, appdictttsrsp.rspAudioType))
                flag = true;
        }
        return flag;
    }

    public String getParam()
    {
        return param;
    }

    public String getProvider()
    {
        return provider;
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppDictTtsRsp";
    }
    public int getErrCode()
    {
        return errCode;
    }

    public String getErrMsg()
    {
        return errMsg;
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

    /**
     * Prints a stack trace on every call and returns 0 for every instance.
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
     * All tags are read as optional. For the two ints the current value is passed as the default,
     * so an absent tag keeps it; cache_data only signals the byte-array type for tag 3.
     */
    public void readFrom(JceInputStream jceinputstream)
    {
        sessionUuid = jceinputstream.readString(0, false);
        errCode = jceinputstream.read(errCode, 1, false);
        errMsg = jceinputstream.readString(2, false);
        data = jceinputstream.read(cache_data, 3, false);
        text = jceinputstream.readString(4, false);
        provider = jceinputstream.readString(5, false);
        param = jceinputstream.readString(6, false);
        rspAudioType = jceinputstream.read(rspAudioType, 7, false);
    }

    /**
     * Returns the stored array itself, so changes to it affect this object.
     */
    public byte[] getData()
    {
        return data;
    }

    public void setData(byte[] data)
    {
        this.data = data;
    }

    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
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

    /**
     * errCode at tag 1 and rspAudioType at tag 7 are primitives and are always written; data is
     * written only when non-null.
     */
    public void writeTo(JceOutputStream jceoutputstream)
    {
        if(sessionUuid != null)
            jceoutputstream.write(sessionUuid, 0);
        jceoutputstream.write(errCode, 1);
        if(errMsg != null)
            jceoutputstream.write(errMsg, 2);
        if(data != null)
            jceoutputstream.write(data, 3);
        if(text != null)
            jceoutputstream.write(text, 4);
        if(provider != null)
            jceoutputstream.write(provider, 5);
        if(param != null)
            jceoutputstream.write(param, 6);
        jceoutputstream.write(rspAudioType, 7);
    }

    public void display(StringBuilder builder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(builder, i);

        jcedisplayer.display(sessionUuid, "sessionUuid");
        jcedisplayer.display(errCode, "errCode");
        jcedisplayer.display(errMsg, "errMsg");
        jcedisplayer.display(data, "data");
        jcedisplayer.display(text, "text");
        jcedisplayer.display(provider, "provider");
        jcedisplayer.display(param, "param");
        jcedisplayer.display(rspAudioType, "rspAudioType");
    }

    /**
     * Same order as display, with the separator flag cleared only for the final value.
     */
    public void displaySimple(StringBuilder builder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(builder, i);
        jcedisplayer.displaySimple(sessionUuid, true);
        jcedisplayer.displaySimple(errCode, true);
        jcedisplayer.displaySimple(errMsg, true);
        jcedisplayer.displaySimple(data, true);
        jcedisplayer.displaySimple(text, true);
        jcedisplayer.displaySimple(provider, true);
        jcedisplayer.displaySimple(param, true);
        jcedisplayer.displaySimple(rspAudioType, false);
    }

    public int errCode;
    public String errMsg;
    public byte data[];
    public String text;
    public String provider;
    public String param;
    public int rspAudioType;
    public String sessionUuid;
    /**
     * Type sample passed to readFrom for tag 3.
     */
    static byte cache_data[];
    static int cache_rspAudioType;

    /**
     * Gives cache_data a single zero element so it is a non-null byte-array sample.
     */
    static
    {
        cache_data = (new byte[1]);
        cache_data[0] = 0;
        cache_rspAudioType = 0;
    }
}
