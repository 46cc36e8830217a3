/*
 * Holds one speech-evaluation request in a second tag layout. It carries the same kinds of text,
 * audio and session settings, plus an audio length, a list of EvaluateWordWeight entries, an
 * upload flag and a signature, under tags 0 to 12. writeTo and readFrom walk the thirteen fields
 * in the same tag order, so any change must be made in both places and in the peer's schema. The
 * layout is not tag-compatible with AppSpeechEvaluateReq: audioLength takes tag 3, which moves
 * lang to tag 4 and sessionUuid to 7, and offset and needAck are absent. Two static templates are
 * shared by every instance for decoding: a one-byte array and a one-element weights list.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppSpeechEvaluateReqV2 extends JceStruct implements Cloneable
{

	/**
	 * Defaults match the other request layout except that audioLength starts at -1, weights starts
	 * null (so tag 10 is skipped) and signature starts empty.
	 */
	public AppSpeechEvaluateReqV2()
	{
		text = "";
		audio = null;
		audioFormat = 0;
		audioLength = -1;
		lang = "en";
		prefer = "";
		type = "sentence_follow";
		sessionUuid = "";
		posBits = 5;
		seq = -1;
		weights = null;
		needUpload = 0;
		signature = "";
	}

	/**
	 * Defaults are assigned and then overwritten by each argument in turn, so only the arguments
	 * decide the result. Null reference arguments are kept as null and dropped by writeTo.
	 */
	public AppSpeechEvaluateReqV2(String text, byte[] audio, int audioFormat, int audioLength, String lang, String prefer, String type, String sessionUuid, byte posBits, int seq, 
			ArrayList<EvaluateWordWeight> weights, byte needUpload, String signature)
	{
		this.text = "";
		this.audio = null;
		this.audioFormat = 0;
		this.audioLength = -1;
		this.lang = "en";
		this.prefer = "";
		this.type = "sentence_follow";
		this.sessionUuid = "";
		this.posBits = 5;
		this.seq = -1;
		this.weights = null;
		this.needUpload = 0;
		this.signature = "";
		this.text = text;
		this.audio = audio;
		this.audioFormat = audioFormat;
		this.audioLength = audioLength;
		this.lang = lang;
		this.prefer = prefer;
		this.type = type;
		this.sessionUuid = sessionUuid;
		this.posBits = posBits;
		this.seq = seq;
		this.weights = weights;
		this.needUpload = needUpload;
		this.signature = signature;
	}

	public String className()
	{
		return "QB.AppSpeechEvaluateReqV2";
	}

	public String fullClassName()
	{
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateReqV2";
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

	public int getAudioLength()
	{
		return audioLength;
	}

	public void setAudioLength(int audioLength)
	{
		this.audioLength = audioLength;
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

	public ArrayList<EvaluateWordWeight> getWeights()
	{
		return weights;
	}

	public void setWeights(ArrayList<EvaluateWordWeight> weights)
	{
		this.weights = weights;
	}

	public byte getNeedUpload()
	{
		return needUpload;
	}

	public void setNeedUpload(byte needUpload)
	{
		this.needUpload = needUpload;
	}

	public String getSignature()
	{
		return signature;
	}

	public void setSignature(String signature)
	{
		this.signature = signature;
	}

	/**
	 * Compares all thirteen fields in tag order through JceUtil.equals, including the weights
	 * lists, and stops at the first mismatch; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		AppSpeechEvaluateReqV2 t = (AppSpeechEvaluateReqV2)o;
		return JceUtil.equals(text, t.text) && JceUtil.equals(audio, t.audio) && JceUtil.equals(audioFormat, t.audioFormat) && JceUtil.equals(audioLength, t.audioLength) && JceUtil.equals(lang, t.lang) && JceUtil.equals(prefer, t.prefer) && JceUtil.equals(type, t.type) && JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(posBits, t.posBits) && JceUtil.equals(seq, t.seq) && JceUtil.equals(weights, t.weights) && JceUtil.equals(needUpload, t.needUpload) && JceUtil.equals(signature, t.signature);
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

	/**
	 * Returns whatever super.clone produces, or null if it throws CloneNotSupportedException; the
	 * assert only fires when assertions are enabled.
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
	 * text, audio, lang, prefer, type, sessionUuid, weights and signature are skipped when null,
	 * and the other five fields are always written. For example, a default instance writes tags 0,
	 * 2 through 9, 11 and 12, but not 1 or 10.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if(text != null)
			_os.write(text, 0);
		if(audio != null)
			_os.write(audio, 1);
		_os.write(audioFormat, 2);
		_os.write(audioLength, 3);
		if(lang != null)
			_os.write(lang, 4);
		if(prefer != null)
			_os.write(prefer, 5);
		if(type != null)
			_os.write(type, 6);
		if(sessionUuid != null)
			_os.write(sessionUuid, 7);
		_os.write(posBits, 8);
		_os.write(seq, 9);
		// Only null drops tag 10; an empty but non-null list is still written.
		if(weights != null)
			_os.write(weights, 10);
		_os.write(needUpload, 11);
		if(signature != null)
			_os.write(signature, 12);
	}

	/**
	 * All thirteen tags are optional. Primitive fields pass their current value so that overload
	 * resolution picks the matching decoded type.
	 */
	public void readFrom(JceInputStream _is)
	{
		text = _is.readString(0, false);
		audio = (byte[])_is.read(audioTemplate, 1, false);
		audioFormat = _is.read(audioFormat, 2, false);
		audioLength = _is.read(audioLength, 3, false);
		lang = _is.readString(4, false);
		prefer = _is.readString(5, false);
		type = _is.readString(6, false);
		sessionUuid = _is.readString(7, false);
		posBits = _is.read(posBits, 8, false);
		seq = _is.read(seq, 9, false);
		// The raw ArrayList cast is unchecked. Because generic types are erased at run time, the
		// element held in weightsTemplate is what tells the stream to decode each entry as
		// EvaluateWordWeight.
		weights = (ArrayList)_is.read(weightsTemplate, 10, false);
		needUpload = _is.read(needUpload, 11, false);
		signature = _is.readString(12, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(text, "text");
		_ds.display(audio, "audio");
		_ds.display(audioFormat, "audioFormat");
		_ds.display(audioLength, "audioLength");
		_ds.display(lang, "lang");
		_ds.display(prefer, "prefer");
		_ds.display(type, "type");
		_ds.display(sessionUuid, "sessionUuid");
		_ds.display(posBits, "posBits");
		_ds.display(seq, "seq");
		_ds.display(weights, "weights");
		_ds.display(needUpload, "needUpload");
		_ds.display(signature, "signature");
	}

	/**
	 * Every call except the last passes true, so signature is the only value not followed by a
	 * separator.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(text, true);
		_ds.displaySimple(audio, true);
		_ds.displaySimple(audioFormat, true);
		_ds.displaySimple(audioLength, true);
		_ds.displaySimple(lang, true);
		_ds.displaySimple(prefer, true);
		_ds.displaySimple(type, true);
		_ds.displaySimple(sessionUuid, true);
		_ds.displaySimple(posBits, true);
		_ds.displaySimple(seq, true);
		_ds.displaySimple(weights, true);
		_ds.displaySimple(needUpload, true);
		_ds.displaySimple(signature, false);
	}

	public String text;
	public byte audio[];
	public int audioFormat;
	public int audioLength;
	public String lang;
	public String prefer;
	public String type;
	public String sessionUuid;
	public byte posBits;
	public int seq;
	public ArrayList<EvaluateWordWeight> weights;
	public byte needUpload;
	public String signature;
	// type samples handed to JceInputStream.read
	static byte audioTemplate[];
	static ArrayList<EvaluateWordWeight> weightsTemplate;

	/**
	 * The weights template holds one default EvaluateWordWeight because an empty list would give
	 * the stream no element instance to read the type from. This runs once at class load.
	 */
	static 
	{
		audioTemplate = new byte[1];
		audioTemplate[0] = 0;
		weightsTemplate = new ArrayList<EvaluateWordWeight>();
		EvaluateWordWeight tmp = new EvaluateWordWeight();
		weightsTemplate.add(tmp);
	}
}
