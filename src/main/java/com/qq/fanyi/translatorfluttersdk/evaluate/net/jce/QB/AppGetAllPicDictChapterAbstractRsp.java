/*
 * Response message carrying a list of chapter abstracts together with an error code and error
 * message, in the JCE tag-based format. writeTo puts the list at tag 0, errCode at tag 1 and
 * errMsg at tag 2, and readFrom reads those same tags back, so any tag change must be made in both
 * methods. The static list built when the class loads is handed to the reader as a template for
 * decoding the list field.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppGetAllPicDictChapterAbstractRsp extends JceStruct
		implements Cloneable {

	public AppGetAllPicDictChapterAbstractRsp() {
	}

	public String className() {
		return "QB.AppGetAllPicDictChapterAbstractRsp";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetAllPicDictChapterAbstractRsp";
	}

	public AppGetAllPicDictChapterAbstractRsp(
			ArrayList<AppPicDictChapterAbstract> allChapterAbstract,
			int errCode,
			String errMsg) {
		this.allChapterAbstract = allChapterAbstract;
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public ArrayList<AppPicDictChapterAbstract> getAllChapterAbstract() {
		return allChapterAbstract;
	}

	public void setAllChapterAbstract(ArrayList<AppPicDictChapterAbstract> allChapterAbstract) {
		this.allChapterAbstract = allChapterAbstract;
	}

	public int getErrCode() {
		return errCode;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public String getErrMsg() {
		return errMsg;
	}

	public void setErrMsg(String errMsg) {
		this.errMsg = errMsg;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		AppGetAllPicDictChapterAbstractRsp t = (AppGetAllPicDictChapterAbstractRsp) o;
		return (JceUtil.equals(this.allChapterAbstract, t.allChapterAbstract))
				&& (JceUtil.equals(this.errCode, t.errCode))
				&& (JceUtil.equals(this.errMsg, t.errMsg));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	/**
	 * A null list or null message is left out of the stream entirely, so its tag is absent;
	 * errCode has no such check and is written even when it is 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.allChapterAbstract) {
			_os.write(this.allChapterAbstract, 0);
		}
		_os.write(this.errCode, 1);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// The cache list holds one default element so the reader has a sample of the element type;
		// the decoded list then replaces the field.
		this.allChapterAbstract = (ArrayList<AppPicDictChapterAbstract>) _is.read(cache_allChapterAbstract, 0, false);
		// The current errCode is passed in as the value to fall back on when tag 1 is absent,
		// since none of these tags is required.
		this.errCode = _is.read(this.errCode, 1, false);
		this.errMsg = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(allChapterAbstract, "allChapterAbstract");
		_ds.display(errCode, "errCode");
		_ds.display(errMsg, "errMsg");
	}

	/**
	 * The flag is true for each field but the last, marking where a separator follows in the
	 * one-line form.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(allChapterAbstract, true);
		_ds.displaySimple(errCode, true);
		_ds.displaySimple(errMsg, false);
	}

	/**
	 * Starts null, so writeTo skips tag 0 until a list is set, while errMsg starts as an empty
	 * string and is written.
	 */
	public ArrayList<AppPicDictChapterAbstract> allChapterAbstract = null;

	public int errCode = 0;

	public String errMsg = "";

	static ArrayList<AppPicDictChapterAbstract> cache_allChapterAbstract;
	static {
		cache_allChapterAbstract = new ArrayList<AppPicDictChapterAbstract>();
		AppPicDictChapterAbstract var_in = new AppPicDictChapterAbstract();
		cache_allChapterAbstract.add(var_in);
	}
}
