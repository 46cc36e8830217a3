/*
 * Request message naming an image by id and a type string, in the JCE tag-based format with
 * imageId at tag 0 and type at tag 1. writeTo and readFrom use the same two tags in the same
 * order, and both fields are optional on the wire.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppGetPicDictImageReq extends JceStruct implements
		Cloneable {

	public AppGetPicDictImageReq() {
	}

	public String className() {
		return "QB.AppGetPicDictImageReq";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetPicDictImageReq";
	}

	public AppGetPicDictImageReq(String imageId, String type) {
		this.imageId = imageId;
		this.type = type;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		AppGetPicDictImageReq t = (AppGetPicDictImageReq) o;
		return (JceUtil.equals(this.imageId, t.imageId))
				&& (JceUtil.equals(this.type, t.type));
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
	 * Either string is left out when null, so a request may reach the stream with no tags at all.
	 */
	public void writeTo(JceOutputStream _os) {
		if (null != this.imageId) {
			_os.write(this.imageId, 0);
		}
		if (null != this.type) {
			_os.write(this.type, 1);
		}
	}

	/**
	 * Neither tag is required, so a stream lacking one still decodes and that field is set from
	 * whatever readString yields.
	 */
	public void readFrom(JceInputStream _is) {
		this.imageId = _is.readString(0, false);
		this.type = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(imageId, "imageId");
		_ds.display(type, "type");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(imageId, true);
		_ds.displaySimple(type, false);
	}

	public String imageId = "";

	public String type = "";

}
