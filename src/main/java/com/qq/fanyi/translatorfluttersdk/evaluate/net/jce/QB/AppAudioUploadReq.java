/*
 * Carries an audio upload request as a JCE struct made of a byte payload plus string and numeric
 * settings. writeTo encodes the fields under tags 0 to 5 in declaration order, and readFrom
 * decodes the same tags back, so the two must change together. Reference fields are skipped on
 * write when null. The three numeric fields are always written and carry their defaults (0, 5 and
 * -1) when never set.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppAudioUploadReq extends JceStruct implements Cloneable {
    public String sessionUuid = "";
    public byte[] audio = null;
    public int audioFormat = 0;
    /**
     * Default 5 is written as tag 3 unless replaced through the constructor, setPosBits or
     * readFrom.
     */
    public byte posBits = 5;
    public String audioSource = "";
    /**
     * Starts at -1 and, like the other numeric fields, is always encoded, so an unset request
     * sends -1 under tag 5.
     */
    public int audioLength = -1;

    public AppAudioUploadReq() {
    }

    public AppAudioUploadReq(String sessionUuid, byte[] audio, int audioFormat, byte posBits, String audioSource, int audioLength) {
        this.sessionUuid = sessionUuid;
        this.audio = audio;
        this.audioFormat = audioFormat;
        this.posBits = posBits;
        this.audioSource = audioSource;
        this.audioLength = audioLength;
    }

    public String className() {
        return "QB.AppAudioUploadReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppAudioUploadReq";
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public byte[] getAudio() {
        return audio;
    }

    public void setAudio(byte[] audio) {
        this.audio = audio;
    }

    public int getAudioFormat() {
        return audioFormat;
    }

    public void setAudioFormat(int audioFormat) {
        this.audioFormat = audioFormat;
    }

    public byte getPosBits() {
        return posBits;
    }

    public void setPosBits(byte posBits) {
        this.posBits = posBits;
    }

    public String getAudioSource() {
        return audioSource;
    }

    public void setAudioSource(String audioSource) {
        this.audioSource = audioSource;
    }

    public int getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(int audioLength) {
        this.audioLength = audioLength;
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        AppAudioUploadReq t = (AppAudioUploadReq) o;
        // Compares all six fields with JceUtil.equals, so two requests are equal only when every
        // field matches. A null argument returns false.
        return (JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(audio, t.audio) && JceUtil.equals(audioFormat, t.audioFormat) && JceUtil.equals(posBits, t.posBits) && JceUtil.equals(audioSource, t.audioSource) && JceUtil.equals(audioLength, t.audioLength));
    }

    /**
     * Prints the stack trace of a locally thrown exception and returns 0 regardless of field
     * values.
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
     * Example: a request with audio null and audioSource null writes tags 0, 2, 3 and 5. Tags 1
     * and 4 are simply absent.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sessionUuid) {
            _os.write(sessionUuid, 0);
        }
        if (null != audio) {
            _os.write(audio, 1);
        }
        _os.write(audioFormat, 2);
        _os.write(posBits, 3);
        if (null != audioSource) {
            _os.write(audioSource, 4);
        }
        _os.write(audioLength, 5);
    }

    /**
     * Prototype telling the stream to decode tag 1 as a byte array. Only its type matters.
     */
    static byte[] cache_audio;

    static {
        cache_audio = new byte[1];
        cache_audio[0] = 0;
    }

    /**
     * Every tag is optional. Numeric reads pass the current field value, which is kept when the
     * tag is absent, so defaults survive a sparse message.
     */
    public void readFrom(JceInputStream _is) {
        sessionUuid = _is.readString(0, false);
        audio = (byte[]) _is.read(cache_audio, 1, false);
        audioFormat = _is.read(audioFormat, 2, false);
        posBits = _is.read(posBits, 3, false);
        audioSource = _is.readString(4, false);
        audioLength = _is.read(audioLength, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(audio, "audio");
        _ds.display(audioFormat, "audioFormat");
        _ds.display(posBits, "posBits");
        _ds.display(audioSource, "audioSource");
        _ds.display(audioLength, "audioLength");
    }

    /**
     * Writes field values only, in tag order, with the flag true for every field except the last.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(audio, true);
        _ds.displaySimple(audioFormat, true);
        _ds.displaySimple(posBits, true);
        _ds.displaySimple(audioSource, true);
        _ds.displaySimple(audioLength, false);
    }

}
