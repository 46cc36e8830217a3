/*
 * Holds one speech-evaluation request as a JCE struct. It carries text, raw audio bytes and
 * settings, which writeTo serializes under fixed tags 0 to 10 and readFrom restores from the same
 * tags. Callers fill it through either constructor, the setters or the public fields, then hand it
 * to a JceOutputStream. A received copy is filled by readFrom. One static one-byte array is shared
 * by every instance as the sample that tells the stream to decode tag 1 as bytes, and display and
 * displaySimple render the eleven fields in tag order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppSpeechEvaluateReq extends JceStruct implements Cloneable
{

	/**
	 * Sets the values writeTo sends when nothing is changed: empty strings, null audio (so tag 1
	 * is left out), lang "en", type "sentence_follow", posBits 5, and -1 for seq and offset.
	 */
	public AppSpeechEvaluateReq()
	{
		text = "";
		audio = null;
		audioFormat = 0;
		lang = "en";
		prefer = "";
		type = "sentence_follow";
		sessionUuid = "";
		posBits = 5;
		seq = -1;
		offset = -1;
		needAck = 0;
	}

	/**
	 * Each field is first set to the same default as the no-argument constructor and then
	 * overwritten by its argument, so no default survives. A null string or audio argument is
	 * stored as null, and its tag is then skipped by writeTo.
	 */
	public AppSpeechEvaluateReq(String text, byte[] audio, int audioFormat, String lang, String prefer, String type, String sessionUuid, byte posBits, int seq, int offset, int needAck)
	{
		this.text = "";
		this.audio = null;
		this.audioFormat = 0;
		this.lang = "en";
		this.prefer = "";
		this.type = "sentence_follow";
		this.sessionUuid = "";
		this.posBits = 5;
		this.seq = -1;
		this.offset = -1;
		this.needAck = 0;
		this.text = text;
		this.audio = audio;
		this.audioFormat = audioFormat;
		this.lang = lang;
		this.prefer = prefer;
		this.type = type;
		this.sessionUuid = sessionUuid;
		this.posBits = posBits;
		this.seq = seq;
		this.offset = offset;
		this.needAck = needAck;
	}

	public String className()
	{
		return "QB.AppSpeechEvaluateReq";
	}

	public String fullClassName()
	{
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateReq";
	}

	public String getText()
	{
		return text;
	}

	public void setText(String text)
	{
		this.text = text;
	}

	public byte[] getAudio()
	{
		return audio;
	}

	public void setAudio(byte audio[])
	{
		this.audio = audio;
	}

	public int getAudioFormat()
	{
		return audioFormat;
	}

	public void setAudioFormat(int audioFormat)
	{
		this.audioFormat = audioFormat;
	}

	public String getLang()
	{
		return lang;
	}

	public void setLang(String lang)
	{
		this.lang = lang;
	}

	public String getPrefer()
	{
		return prefer;
	}

	public void setPrefer(String prefer)
	{
		this.prefer = prefer;
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getSessionUuid()
	{
		return sessionUuid;
	}

	public void setSessionUuid(String sessionUuid)
	{
		this.sessionUuid = sessionUuid;
	}

	public byte getPosBits()
	{
		return posBits;
	}

	public void setPosBits(byte posBits)
	{
		this.posBits = posBits;
	}

	public int getSeq()
	{
		return seq;
	}

	public void setSeq(int seq)
	{
		this.seq = seq;
	}

	public int getOffset()
	{
		return offset;
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	public int getNeedAck()
	{
		return needAck;
	}

	public void setNeedAck(int needAck)
	{
		this.needAck = needAck;
	}

	/**
	 * Compares all eleven fields in tag order with JceUtil.equals, stopping at the first mismatch;
	 * a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		AppSpeechEvaluateReq t = (AppSpeechEvaluateReq)o;
		return JceUtil.equals(text, t.text) && JceUtil.equals(audio, t.audio) && JceUtil.equals(audioFormat, t.audioFormat) && JceUtil.equals(lang, t.lang) && JceUtil.equals(prefer, t.prefer) && JceUtil.equals(type, t.type) && JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(posBits, t.posBits) && JceUtil.equals(seq, t.seq) && JceUtil.equals(offset, t.offset) && JceUtil.equals(needAck, t.needAck);
	}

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
	 * Tags must stay in step with readFrom and with the peer's schema. Null reference fields are
	 * omitted, while the int and byte fields are always written. For example, a default instance
	 * writes every tag from 0 to 10 except 1, with -1 under tags 8 and 9.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if(text != null)
			_os.write(text, 0);
		if(audio != null)
			_os.write(audio, 1);
		_os.write(audioFormat, 2);
		if(lang != null)
			_os.write(lang, 3);
		if(prefer != null)
			_os.write(prefer, 4);
		if(type != null)
			_os.write(type, 5);
		if(sessionUuid != null)
			_os.write(sessionUuid, 6);
		_os.write(posBits, 7);
		_os.write(seq, 8);
		_os.write(offset, 9);
		_os.write(needAck, 10);
	}

	/**
	 * Every tag is read as optional. For primitive fields the current value is passed in, and its
	 * Java type selects which read overload, and so which decoded type, is used. Calling this on a
	 * fresh instance means those passed values are the constructor defaults.
	 */
	public void readFrom(JceInputStream _is)
	{
		text = _is.readString(0, false);
		// The cast is needed because the template overload returns Object; the template only fixes
		// the element type as byte.
		audio = (byte[])_is.read(audioTemplate, 1, false);
		audioFormat = _is.read(audioFormat, 2, false);
		lang = _is.readString(3, false);
		prefer = _is.readString(4, false);
		type = _is.readString(5, false);
		sessionUuid = _is.readString(6, false);
		posBits = _is.read(posBits, 7, false);
		seq = _is.read(seq, 8, false);
		offset = _is.read(offset, 9, false);
		needAck = _is.read(needAck, 10, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(text, "text");
		_ds.display(audio, "audio");
		_ds.display(audioFormat, "audioFormat");
		_ds.display(lang, "lang");
		_ds.display(prefer, "prefer");
		_ds.display(type, "type");
		_ds.display(sessionUuid, "sessionUuid");
		_ds.display(posBits, "posBits");
		_ds.display(seq, "seq");
		_ds.display(offset, "offset");
		_ds.display(needAck, "needAck");
	}

	/**
	 * Same fields without names; every call but the last passes true, so needAck is the one value
	 * written without a trailing separator.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(text, true);
		_ds.displaySimple(audio, true);
		_ds.displaySimple(audioFormat, true);
		_ds.displaySimple(lang, true);
		_ds.displaySimple(prefer, true);
		_ds.displaySimple(type, true);
		_ds.displaySimple(sessionUuid, true);
		_ds.displaySimple(posBits, true);
		_ds.displaySimple(seq, true);
		_ds.displaySimple(offset, true);
		_ds.displaySimple(needAck, false);
	}

	public String text;
	public byte audio[];
	public int audioFormat;
	public String lang;
	public String prefer;
	public String type;
	public String sessionUuid;
	public byte posBits;
	public int seq;
	public int offset;
	public int needAck;
	// type sample handed to JceInputStream.read
	static byte audioTemplate[];

	/**
	 * Runs once at class load, so the template exists before any readFrom call can use it.
	 */
	static 
	{
		audioTemplate = new byte[1];
		audioTemplate[0] = 0;
	}

}
