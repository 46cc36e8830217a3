/*
 * Bundles a session id with three nested JCE structs, AppSpeechRecognizeReq, AppTextTranslateReq
 * and AppTtsReq, into one struct. writeTo encodes the id at tag 0 and the nested structs at tags 1
 * to 3. readFrom decodes them using static cache instances as type templates. Any nested struct
 * left null is not written, so a message can carry only the parts that are set.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceUtil;

public final class AppSpeech2SpeechReq extends com.qq.taf.jce.JceStruct
        implements Cloneable
{

    public AppSpeech2SpeechReq() {
        sessionUuid = "";
        speechReq = null;
        translateReq = null;
        ttsReq = null;
    }

    /**
     * Stores the nested objects by reference without checking them, and any of them may be null.
     */
    public AppSpeech2SpeechReq(String sessionUuid, AppSpeechRecognizeReq speechReq, AppTextTranslateReq translateReq, AppTtsReq ttsReq) {
        this.sessionUuid = "";
        this.speechReq = null;
        this.translateReq = null;
        this.ttsReq = null;
        this.sessionUuid = sessionUuid;
        this.speechReq = speechReq;
        this.translateReq = translateReq;
        this.ttsReq = ttsReq;
    }

    public String className()
    {
        return "QB.AppSpeech2SpeechReq";
    }

    public String fullClassName()
    {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeech2SpeechReq";
    }

    public String getSessionUuid()
    {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid)
    {
        this.sessionUuid = sessionUuid;
    }

    public AppSpeechRecognizeReq getSpeechReq()
    {
        return speechReq;
    }

    public void setSpeechReq(AppSpeechRecognizeReq speechReq)
    {
        this.speechReq = speechReq;
    }

    public AppTextTranslateReq getTranslateReq()
    {
        return translateReq;
    }

    public void setTranslateReq(AppTextTranslateReq translateReq)
    {
        this.translateReq = translateReq;
    }

    public AppTtsReq getTtsReq()
    {
        return ttsReq;
    }

    public void setTtsReq(AppTtsReq ttsReq)
    {
        this.ttsReq = ttsReq;
    }

    public boolean equals(Object o)
    {
        if(o == null)
            return false;
        AppSpeech2SpeechReq t = (AppSpeech2SpeechReq)o;
        // Equal only when the id and all three nested structs match under JceUtil.equals; a null
        // argument returns false.
        return JceUtil.equals(this.sessionUuid, t.sessionUuid) && JceUtil.equals(this.speechReq, t.speechReq) && JceUtil.equals(this.translateReq, t.translateReq) && JceUtil.equals(this.ttsReq, t.ttsReq);
    }

    /**
     * Prints a stack trace from a locally thrown exception and returns 0, so all instances share
     * one hash code.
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
     * Delegates to super.clone; the catch branch is not expected since the class declares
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
     * Writes tags 0 to 3 in ascending order, skipping null fields. An object from the no-argument
     * constructor therefore emits only the empty sessionUuid at tag 0.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(sessionUuid != null)
            _os.write(sessionUuid, 0);
        if(speechReq != null)
            _os.write(speechReq, 1);
        if(translateReq != null)
            _os.write(translateReq, 2);
        if(ttsReq != null)
            _os.write(ttsReq, 3);
    }

    /**
     * One template per nested struct, created at class load and passed to readFrom to select the
     * type decoded at tags 1, 2 and 3.
     */
    static AppSpeechRecognizeReq cache_speechReq = new AppSpeechRecognizeReq();
    static AppTextTranslateReq cache_translateReq = new AppTextTranslateReq();
    static AppTtsReq cache_ttsReq = new AppTtsReq();

    /**
     * No tag is required, so a message missing some of the nested structs still decodes without an
     * error.
     */
    public void readFrom(JceInputStream _is)
    {
        sessionUuid = _is.readString(0, false);
        speechReq = (AppSpeechRecognizeReq)_is.read(cache_speechReq, 1, false);
        translateReq = (AppTextTranslateReq)_is.read(cache_translateReq, 2, false);
        ttsReq = (AppTtsReq)_is.read(cache_ttsReq, 3, false);
    }

    /**
     * Labels each field by name at indentation _level; the nested structs are handed to the
     * displayer whole.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(speechReq, "speechReq");
        _ds.display(translateReq, "translateReq");
        _ds.display(ttsReq, "ttsReq");
    }

    /**
     * Unlabelled form; ttsReq is last and the only call with false, so no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(speechReq, true);
        _ds.displaySimple(translateReq, true);
        _ds.displaySimple(ttsReq, false);
    }

    public String sessionUuid;
    public AppSpeechRecognizeReq speechReq;
    public AppTextTranslateReq translateReq;
    public AppTtsReq ttsReq;
}
