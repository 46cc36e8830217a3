/*
 * Records one sent chunk of an audio stream: its sequence number, byte offset, payload, send time,
 * retry count and acknowledgment state, with a readable summary for logs.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.model;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 每条流的发送时间，重发次数
 */
public class AuditSeqSend implements Serializable {
	public boolean receivedAck = false;       // 是否收到 ack
	public int bytesSent ;                    // 发送了多少字节
	public int totalSeqs ;                    // 总的发送帧数
	public String sessionId;                  // 会话 Id
	public int seq;							  // 发送的seq
	public int offset;						  // 在整句中bytes offset
	public long sendTime;					  // 此条流发送时的时间戳，精确到毫秒
	public long ackCostTime;				  // 此条流返回 Ack 的处理时间
	public int sendNum;						  // 此条流的发送次数
	public byte[] payload;					  // 此seq 的数据
	
	@Override
	public String toString() {
		// payload must be non-null here, since its length is printed; sendTime is epoch
		// milliseconds, rendered down to the millisecond.
		Date date = new Date(sendTime);
		String sendTimeStr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS").format(date);
		return String.format("sessionId: %s, seq:%d, offset:%d, sendTime:%s, sendNum:%d, receivedAck:%s, ackCostTime:%d, length:%d" ,
				sessionId, seq, offset, sendTimeStr, sendNum, receivedAck, ackCostTime, payload.length);
	}
}
