/*
 * Response message for one chapter request, holding the chapter id, an error code and message, and
 * the chapter itself, in the JCE tag-based format. Tags are chapterId 0, errCode 1, errMsg 2 and
 * chapter 3; writeTo, readFrom, display and displaySimple all walk the fields in that same order.
 * A static empty chapter made at class load serves as the template the reader decodes tag 3
 * against.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppGetPicDictChapterRsp extends JceStruct
		implements Cloneable {

	public AppGetPicDictChapterRsp() {
	}

	public String className() {
		return "QB.AppGetPicDictChapterRsp";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetPicDictChapterRsp";
	}

	public AppGetPicDictChapterRsp(String chapterId,
								   int errCode,
								   String errMsg,
								   AppPicDictChapter chapter) {
		this.chapterId = chapterId;
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.chapter = chapter;
	}

	public String getChapterId() {
		return chapterId;
	}

	public void setChapterId(String chapterId) {
		this.chapterId = chapterId;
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

	public AppPicDictChapter getChapter() {
		return chapter;
	}

	public void setChapter(AppPicDictChapter chapter) {
		this.chapter = chapter;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		AppGetPicDictChapterRsp t = (AppGetPicDictChapterRsp) o;
		return (JceUtil.equals(this.chapterId, t.chapterId))
				&& (JceUtil.equals(this.errCode, t.errCode))
				&& (JceUtil.equals(this.errMsg, t.errMsg))
				&& (JceUtil.equals(this.chapter, t.chapter));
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
	 * Each object field is written only when non-null; errCode at tag 1 is written
	 * unconditionally.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.chapterId) {
			_os.write(this.chapterId, 0);
		}
		_os.write(this.errCode, 1);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 2);
		}
		if (null != this.chapter) {
			_os.write(this.chapter, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.chapterId = _is.readString(0, false);
		// The current errCode is given as the fallback, so when tag 1 is missing the field keeps
		// its existing value, 0 for a fresh object.
		this.errCode = _is.read(this.errCode, 1, false);
		this.errMsg = _is.readString(2, false);
		// The cache chapter only tells the reader which struct type to build; the returned object
		// is cast and stored as the new chapter.
		this.chapter = (AppPicDictChapter) _is.read(cache_chapter, 3, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(chapterId, "chapterId");
		_ds.display(errCode, "errCode");
		_ds.display(errMsg, "errMsg");
		_ds.display(chapter, "chapter");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(chapterId, true);
		_ds.displaySimple(errCode, true);
		// Unlike the other response types, errMsg here is followed by a separator because chapter
		// comes after it as the last field.
		_ds.displaySimple(errMsg, true);
		_ds.displaySimple(chapter, false);
	}

	/**
	 * The strings default to empty and so are written, while chapter defaults to null and is
	 * skipped until set.
	 */
	public String chapterId = "";

	public int errCode = 0;

	public String errMsg = "";

	public AppPicDictChapter chapter = null;

	static AppPicDictChapter cache_chapter;
	static {
		cache_chapter = new AppPicDictChapter();
	}
}
