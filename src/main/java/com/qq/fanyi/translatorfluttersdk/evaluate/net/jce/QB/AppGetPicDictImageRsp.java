/*
 * Response message carrying image bytes with their id and type plus an error code and message, in
 * the JCE tag-based format. Tags run imageId 0, errCode 1, errMsg 2, type 3, imageData 4 in
 * writeTo, readFrom and both display methods. A one-byte static array built at class load is
 * passed to the reader as the template that marks tag 4 as a byte array.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppGetPicDictImageRsp extends JceStruct implements
		Cloneable {

	public AppGetPicDictImageRsp() {
	}

	public String className() {
		return "QB.AppGetPicDictImageRsp";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetPicDictImageRsp";
	}

	public AppGetPicDictImageRsp(String imageId,
								 int errCode,
								 String errMsg,
								 String type,
								 byte[] imageData) {
		this.imageId = imageId;
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.type = type;
		this.imageData = imageData;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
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

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public byte[] getImageData() {
		return imageData;
	}

	public void setImageData(byte[] imageData) {
		this.imageData = imageData;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		AppGetPicDictImageRsp t = (AppGetPicDictImageRsp) o;
		return (JceUtil.equals(this.imageId, t.imageId))
				&& (JceUtil.equals(this.errCode, t.errCode))
				&& (JceUtil.equals(this.errMsg, t.errMsg))
				&& (JceUtil.equals(this.type, t.type))
				&& (JceUtil.equals(this.imageData, t.imageData));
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
	 * Every field but errCode is skipped when null; errCode is written at tag 1 each time, even
	 * when 0.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.imageId) {
			_os.write(this.imageId, 0);
		}
		_os.write(this.errCode, 1);
		if (null != this.errMsg) {
			_os.write(this.errMsg, 2);
		}
		if (null != this.type) {
			_os.write(this.type, 3);
		}
		if (null != this.imageData) {
			_os.write(this.imageData, 4);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.imageId = _is.readString(0, false);
		this.errCode = _is.read(this.errCode, 1, false);
		this.errMsg = _is.readString(2, false);
		this.type = _is.readString(3, false);
		// The reader is given the one-byte cache array only as a type sample; the decoded array,
		// of whatever length the stream holds, replaces imageData.
		this.imageData = (byte[]) _is.read(cache_imageData, 4, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(imageId, "imageId");
		_ds.display(errCode, "errCode");
		_ds.display(errMsg, "errMsg");
		_ds.display(type, "type");
		_ds.display(imageData, "imageData");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(imageId, true);
		_ds.displaySimple(errCode, true);
		_ds.displaySimple(errMsg, true);
		_ds.displaySimple(type, true);
		// The flag stays true up to type and is false only for imageData, the last field.
		_ds.displaySimple(imageData, false);
	}

	public String imageId = "";

	public int errCode = 0;

	public String errMsg = "";

	public String type = "";

	/**
	 * Null until set, so writeTo omits tag 4 for a response with no image.
	 */
	public byte[] imageData = null;

	/**
	 * Shared by every instance and never written to by readFrom, which stores the returned array
	 * in the instance field instead.
	 */
	static byte[] cache_imageData;
	static {
		cache_imageData = new byte[1];

		((byte[]) cache_imageData)[0] = 0;
	}
}
