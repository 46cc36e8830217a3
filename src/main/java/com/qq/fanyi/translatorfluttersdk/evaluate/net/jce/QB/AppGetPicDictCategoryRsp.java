/*
 * Response message carrying one picture-dictionary category plus an error code and message, in the
 * JCE tag-based format. writeTo and readFrom share the tag layout category 0, errCode 1, errMsg 2,
 * and must stay in step. The static category instance made at class load is passed to the reader
 * as the template for decoding tag 0, and the result is cast back to the category type.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppGetPicDictCategoryRsp extends JceStruct
		implements Cloneable {

	public AppGetPicDictCategoryRsp() {
	}

	public String className() {
		return "QB.AppGetPicDictCategoryRsp";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetPicDictCategoryRsp";
	}

	public AppGetPicDictCategoryRsp(AppPicDictCategory category,
									int errCode,
									String errMsg) {
		this.category = category;
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public AppPicDictCategory getCategory() {
		return category;
	}

	public void setCategory(AppPicDictCategory category) {
		this.category = category;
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
		AppGetPicDictCategoryRsp t = (AppGetPicDictCategoryRsp) o;
		return (JceUtil.equals(this.category, t.category))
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
	 * Null category or message is skipped, leaving that tag absent; errCode is always written, so
	 * a reader always sees tag 1 from this writer.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.category) {
			_os.write(this.category, 0);
		}
		_os.write(this.errCode, 1);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 2);
		}
	}

	public void readFrom(JceInputStream _is) {
		// All three reads use required false, so a stream missing any of these tags still decodes
		// without an error being demanded.
		this.category = (AppPicDictCategory) _is.read(cache_category, 0, false);
		this.errCode = _is.read(this.errCode, 1, false);
		this.errMsg = _is.readString(2, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(category, "category");
		_ds.display(errCode, "errCode");
		_ds.display(errMsg, "errMsg");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(category, true);
		_ds.displaySimple(errCode, true);
		_ds.displaySimple(errMsg, false);
	}

	/**
	 * Null by default, which makes writeTo omit tag 0 unless a category has been set.
	 */
	public AppPicDictCategory category = null;

	public int errCode = 0;

	public String errMsg = "";

	static AppPicDictCategory cache_category;
	static {
		cache_category = new AppPicDictCategory();
	}
}
