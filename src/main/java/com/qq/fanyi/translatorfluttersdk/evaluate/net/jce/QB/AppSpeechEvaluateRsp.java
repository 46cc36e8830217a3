/*
 * Carries the result of one speech evaluation under tags 0 to 11. It holds an error code and
 * message, an overall score with fluency, integrity and pronunciation sub-scores, a star count, a
 * list of speechEvaluateLines, an evaluation key, the session UUID, a status and a sequence
 * number. readFrom fills an instance from a received JceInputStream, and writeTo emits the same
 * tags in the same order, so both must change together. errCode is the only field readFrom
 * demands, and every other tag may be missing. A static one-element list of speechEvaluateLines is
 * shared by all instances as the element sample for decoding lines.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppSpeechEvaluateRsp extends JceStruct implements Cloneable
{

	/**
	 * Scores start at 0.0F and seq at -1, and lines starts null, so writeTo omits tag 3 until a
	 * list is set.
	 */
	public AppSpeechEvaluateRsp()
	{
		errCode = 0;
		errMsg = "";
		score = 0.0F;
		lines = null;
		stars = 0;
		evaluateKey = "";
		fluency = 0.0F;
		integrity = 0.0F;
		pronunciation = 0.0F;
		sessionUuid = "";
		evaStatus = 0;
		seq = -1;
	}

	/**
	 * Defaults are assigned first and then replaced by every argument, so the arguments alone
	 * decide the state. A null errMsg, lines, evaluateKey or sessionUuid is kept as null and later
	 * skipped by writeTo.
	 */
	public AppSpeechEvaluateRsp(int errCode, String errMsg, float score, ArrayList<speechEvaluateLines> lines, int stars, String evaluateKey, float fluency, float integrity, 
			float pronunciation, String sessionUuid, int evaStatus, int seq)
	{
		this.errCode = 0;
		this.errMsg = "";
		this.score = 0.0F;
		this.lines = null;
		this.stars = 0;
		this.evaluateKey = "";
		this.fluency = 0.0F;
		this.integrity = 0.0F;
		this.pronunciation = 0.0F;
		this.sessionUuid = "";
		this.evaStatus = 0;
		this.seq = -1;
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.score = score;
		this.lines = lines;
		this.stars = stars;
		this.evaluateKey = evaluateKey;
		this.fluency = fluency;
		this.integrity = integrity;
		this.pronunciation = pronunciation;
		this.sessionUuid = sessionUuid;
		this.evaStatus = evaStatus;
		this.seq = seq;
	}

	public String className()
	{
		return "QB.AppSpeechEvaluateRsp";
	}

	public String fullClassName()
	{
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRsp";
	}

	public int getErrCode()
	{
		return errCode;
	}

	public void setErrCode(int errCode)
	{
		this.errCode = errCode;
	}

	public String getErrMsg()
	{
		return errMsg;
	}

	public void setErrMsg(String errMsg)
	{
		this.errMsg = errMsg;
	}

	public float getScore()
	{
		return score;
	}

	public void setScore(float score)
	{
		this.score = score;
	}

	public ArrayList<speechEvaluateLines> getLines()
	{
		return lines;
	}

	public void setLines(ArrayList<speechEvaluateLines> lines)
	{
		this.lines = lines;
	}

	public int getStars()
	{
		return stars;
	}

	public void setStars(int stars)
	{
		this.stars = stars;
	}

	public String getEvaluateKey()
	{
		return evaluateKey;
	}

	public void setEvaluateKey(String evaluateKey)
	{
		this.evaluateKey = evaluateKey;
	}

	public float getFluency()
	{
		return fluency;
	}

	public void setFluency(float fluency)
	{
		this.fluency = fluency;
	}

	public float getIntegrity()
	{
		return integrity;
	}

	public void setIntegrity(float integrity)
	{
		this.integrity = integrity;
	}

	public float getPronunciation()
	{
		return pronunciation;
	}

	public void setPronunciation(float pronunciation)
	{
		this.pronunciation = pronunciation;
	}

	public String getSessionUuid()
	{
		return sessionUuid;
	}

	public void setSessionUuid(String sessionUuid)
	{
		this.sessionUuid = sessionUuid;
	}

	public int getEvaStatus()
	{
		return evaStatus;
	}

	public void setEvaStatus(int evaStatus)
	{
		this.evaStatus = evaStatus;
	}

	public int getSeq()
	{
		return seq;
	}

	public void setSeq(int seq)
	{
		this.seq = seq;
	}

	/**
	 * Compares the twelve fields in tag order with JceUtil.equals, including the three float
	 * sub-scores and the lines list; a null argument gives false.
	 */
	public boolean equals(Object o)
	{
		if(o == null)
			return false;
		AppSpeechEvaluateRsp t = (AppSpeechEvaluateRsp)o;
		return JceUtil.equals(errCode, t.errCode) && JceUtil.equals(errMsg, t.errMsg) && JceUtil.equals(score, t.score) && JceUtil.equals(lines, t.lines) && JceUtil.equals(stars, t.stars) && JceUtil.equals(evaluateKey, t.evaluateKey) && JceUtil.equals(fluency, t.fluency) && JceUtil.equals(integrity, t.integrity) && JceUtil.equals(pronunciation, t.pronunciation) && JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(evaStatus, t.evaStatus) && JceUtil.equals(seq, t.seq);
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
	 * Returns the result of super.clone, or null if that throws CloneNotSupportedException; the
	 * assert only has effect when assertions are enabled.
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
	 * The eight numeric fields are always written, while errMsg, lines, evaluateKey and
	 * sessionUuid are written only when non-null. For example, a default instance writes every tag
	 * from 0 to 11 except 3.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(errCode, 0);
		if(errMsg != null)
			_os.write(errMsg, 1);
		_os.write(score, 2);
		if(lines != null)
			_os.write(lines, 3);
		_os.write(stars, 4);
		if(evaluateKey != null)
			_os.write(evaluateKey, 5);
		_os.write(fluency, 6);
		_os.write(integrity, 7);
		_os.write(pronunciation, 8);
		if(sessionUuid != null)
			_os.write(sessionUuid, 9);
		_os.write(evaStatus, 10);
		_os.write(seq, 11);
	}

	public void readFrom(JceInputStream _is)
	{
		// The true flag makes tag 0 mandatory, so a payload without errCode fails to decode
		// instead of quietly keeping the old value.
		errCode = _is.read(errCode, 0, true);
		errMsg = _is.readString(1, false);
		score = _is.read(score, 2, false);
		// The unchecked cast is needed because the template overload returns Object. The element
		// inside linesTemplate tells the stream to decode each entry as speechEvaluateLines.
		lines = (ArrayList)_is.read(linesTemplate, 3, false);
		stars = _is.read(stars, 4, false);
		evaluateKey = _is.readString(5, false);
		fluency = _is.read(fluency, 6, false);
		integrity = _is.read(integrity, 7, false);
		pronunciation = _is.read(pronunciation, 8, false);
		sessionUuid = _is.readString(9, false);
		evaStatus = _is.read(evaStatus, 10, false);
		seq = _is.read(seq, 11, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(errCode, "errCode");
		_ds.display(errMsg, "errMsg");
		_ds.display(score, "score");
		_ds.display(lines, "lines");
		_ds.display(stars, "stars");
		_ds.display(evaluateKey, "evaluateKey");
		_ds.display(fluency, "fluency");
		_ds.display(integrity, "integrity");
		_ds.display(pronunciation, "pronunciation");
		_ds.display(sessionUuid, "sessionUuid");
		_ds.display(evaStatus, "evaStatus");
		_ds.display(seq, "seq");
	}

	/**
	 * Same fields as display without names; only the final call passes false, so seq ends the
	 * output with no separator after it.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(errCode, true);
		_ds.displaySimple(errMsg, true);
		_ds.displaySimple(score, true);
		_ds.displaySimple(lines, true);
		_ds.displaySimple(stars, true);
		_ds.displaySimple(evaluateKey, true);
		_ds.displaySimple(fluency, true);
		_ds.displaySimple(integrity, true);
		_ds.displaySimple(pronunciation, true);
		_ds.displaySimple(sessionUuid, true);
		_ds.displaySimple(evaStatus, true);
		_ds.displaySimple(seq, false);
	}

	public int errCode;
	public String errMsg;
	public float score;
	public ArrayList<speechEvaluateLines> lines;
	public int stars;
	public String evaluateKey;
	public float fluency;
	public float integrity;
	public float pronunciation;
	public String sessionUuid;
	public int evaStatus;
	public int seq;
	// type sample handed to JceInputStream.read
	static ArrayList<speechEvaluateLines> linesTemplate = new ArrayList<speechEvaluateLines>();
	static  {
		// Gives the template its one element, because an empty list would leave the stream no
		// instance from which to take the element type. This runs once at class load.
		speechEvaluateLines line = new speechEvaluateLines();
		linesTemplate.add(line);
	}
}
