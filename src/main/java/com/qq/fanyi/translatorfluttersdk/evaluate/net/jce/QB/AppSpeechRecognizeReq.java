/*
 * Carries a speech recognition request over the JCE tag-based format. It holds a session id, an
 * audio format code, raw audio bytes, a language, a posBits byte, engine and mode names, a
 * sequence number and a voice-activity value. writeTo and readFrom share tags 0 to 8, and readFrom
 * marks every tag optional, so a sparse stream still decodes. display and displaySimple print the
 * same fields in tag order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppSpeechRecognizeReq extends JceStruct implements Cloneable {
    public String sessionUuid = "";
    public int audioFormat = 0;
    /**
     * Held by reference: both the constructor and setData store the caller's array, so writing
     * into that array afterwards changes what writeTo sends.
     */
    public byte[] data = null;
    public String lang = "";
    public byte posBits = 0;
    public String engine = "";
    public String mode = "";
    public int seq = 0;
    public int voiceActivity = 0;

    public AppSpeechRecognizeReq() {
    }

    /**
     * Assigns all nine arguments without checks. Any null reference given here is later skipped by
     * writeTo instead of being written.
     */
    public AppSpeechRecognizeReq(String sessionUuid, int audioFormat, byte[] data, String lang, byte posBits, String engine, String mode, int seq, int voiceActivity) {
        this.sessionUuid = sessionUuid;
        this.audioFormat = audioFormat;
        this.data = data;
        this.lang = lang;
        this.posBits = posBits;
        this.engine = engine;
        this.mode = mode;
        this.seq = seq;
        this.voiceActivity = voiceActivity;
    }

    public String className() {
        return "QB.AppSpeechRecognizeReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechRecognizeReq";
    }

    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public int getAudioFormat() {
        return this.audioFormat;
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public String getLang() {
        return this.lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public byte getPosBits() {
        return this.posBits;
    }

    public void setPosBits(byte posBits) {
        this.posBits = posBits;
    }

    public String getEngine() {
        return this.engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }

    public String getMode() {
        return this.mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public int getSeq() {
        return this.seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public int getVoiceActivity() {
        return this.voiceActivity;
    }

    public void setVoiceActivity(int voiceActivity) {
        this.voiceActivity = voiceActivity;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppSpeechRecognizeReq t = (AppSpeechRecognizeReq) o;
        // Compares all nine fields with JceUtil.equals, including the audio bytes and the posBits
        // byte.
        if (JceUtil.equals(this.sessionUuid, t.sessionUuid) && JceUtil.equals(this.audioFormat, t.audioFormat) && JceUtil.equals(this.data, t.data) && JceUtil.equals(this.lang, t.lang) && JceUtil.equals(this.posBits, t.posBits) && JceUtil.equals(this.engine, t.engine) && JceUtil.equals(this.mode, t.mode) && JceUtil.equals(this.seq, t.seq) && JceUtil.equals(this.voiceActivity, t.voiceActivity)) {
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
     * super.clone copies the data reference rather than the bytes, so the copy and the original
     * share one audio array.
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
     * Skips sessionUuid, data, lang, engine and mode when they are null, and always writes
     * audioFormat, posBits, seq and voiceActivity. Example: a request made with the no-arg
     * constructor, with only setData called, writes all of tags 0 to 8, because the string
     * defaults are empty rather than null.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sessionUuid != null) {
            _os.write(this.sessionUuid, 0);
        }
        _os.write(this.audioFormat, 1);
        if (this.data != null) {
            _os.write(this.data, 2);
        }
        if (this.lang != null) {
            _os.write(this.lang, 3);
        }
        _os.write(this.posBits, 4);
        if (this.engine != null) {
            _os.write(this.engine, 5);
        }
        if (this.mode != null) {
            _os.write(this.mode, 6);
        }
        _os.write(this.seq, 7);
        _os.write(this.voiceActivity, 8);
    }

    /**
     * One-byte prototype whose type tells the stream to decode tag 2 as a byte array. Its zero
     * byte only marks that type. It is static and shared by every instance.
     */
    static byte[] cache_data;
    static {
        byte[] bytes = new byte[1];
        cache_data = bytes;
        bytes[0] = 0;
    }

    /**
     * Every tag is read as optional. A missing primitive keeps the field's current value, so
     * reading into an object that was used before can leave an earlier audioFormat or seq in
     * place. The tag numbers must match those in writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        this.audioFormat = _is.read(this.audioFormat, 1, false);
        this.data = (byte[]) _is.read(cache_data, 2, false);
        this.lang = _is.readString(3, false);
        this.posBits = _is.read(this.posBits, 4, false);
        this.engine = _is.readString(5, false);
        this.mode = _is.readString(6, false);
        this.seq = _is.read(this.seq, 7, false);
        this.voiceActivity = _is.read(this.voiceActivity, 8, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.audioFormat, "audioFormat");
        _ds.display(this.data, "data");
        _ds.display(this.lang, "lang");
        _ds.display(this.posBits, "posBits");
        _ds.display(this.engine, "engine");
        _ds.display(this.mode, "mode");
        _ds.display(this.seq, "seq");
        _ds.display(this.voiceActivity, "voiceActivity");
    }

    /**
     * Gives compact output with no labels. Only voiceActivity, the final field, is passed false
     * for the separator flag.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.audioFormat, true);
        _ds.displaySimple(this.data, true);
        _ds.displaySimple(this.lang, true);
        _ds.displaySimple(this.posBits, true);
        _ds.displaySimple(this.engine, true);
        _ds.displaySimple(this.mode, true);
        _ds.displaySimple(this.seq, true);
        _ds.displaySimple(this.voiceActivity, false);
    }
}
