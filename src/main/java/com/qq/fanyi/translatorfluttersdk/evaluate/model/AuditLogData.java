/*
 * Collects the identifiers of one evaluation report as strings and flattens them into a key-value
 * map for sending. Fields start empty and are filled through setters; toMap then copies them under
 * fixed keys and adds the platform and the current time.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 评测上报数据
 */
public class AuditLogData implements Serializable {
	// 统计参数
	private String traceId = "";
	private String uuid = "";
	private String guid = "";
	private String seq = "";
	private String posBits = "";
	private String offset = "";
	private String length = "";

	private String reserved = "";
	private String time = "";
	private String rspName = "";
	private String errCode = "";

	/**
	 * Every field starts as an empty string, so the map holds no nulls unless a setter was given
	 * null.
	 */
	public Map<String, String> toMap() {
		Map<String, String> sparams = new HashMap<String, String>();
		sparams.put("traceId", getTraceId());
		sparams.put("uuid", getUuid());
		sparams.put("guid", getGuid());
		sparams.put("seq", getSeq());
		sparams.put("posBits", getPosBits());
		sparams.put("offset", getOffset());
		sparams.put("length", getLength());
		sparams.put("time", getTime());
		// The platform is a fixed value rather than taken from a field.
		sparams.put("platform", "Android");
		sparams.put("rspName", getRspName());
		sparams.put("errCode", getErrCode());
		return sparams;
	}

	public String getTraceId() {
		return traceId;
	}

	public void setTraceId(String traceId) {
		this.traceId = traceId;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getSeq() {
		return seq;
	}

	public void setSeq(String seq) {
		this.seq = seq;
	}

	public String getPosBits() {
		return posBits;
	}

	public void setPosBits(String posBits) {
		this.posBits = posBits;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getLength() {
		return length;
	}

	public void setLength(String length) {
		this.length = length;
	}

	/**
	 * Formats the moment of the call, not a stored value, as fourteen digits from year to second,
	 * so 2:05:09 pm ends in 140509; a new formatter is built on each call.
	 */
	public String getTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date curDate = new Date();
		return sdf.format(curDate);
	}

	public String getRspName() {
		return rspName;
	}

	public void setRspName(String rspName) {
		this.rspName = rspName;
	}

	public String getErrCode() {
		return errCode;
	}

	public void setErrCode(String errCode) {
		this.errCode = errCode;
	}
}
