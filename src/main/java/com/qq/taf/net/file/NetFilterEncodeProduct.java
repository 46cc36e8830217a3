/*
 * Queues a NetDataBuffer that still has data on the session's buffer queue and asks for a write;
 * null or empty buffers are dropped, so the EMPTY marker only enters through close.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.SessionWriter;

/**
 * 过滤器完成产品，即将filter输入Object encod成NetDataBuffer<br>
 * 代替了Session中的SessionWriter
 */
public class NetFilterEncodeProduct extends SessionWriter {
	
	public void write(NetSession session, NetDataBuffer buffer) {
		if (buffer != null && buffer.hasData()) {
			session.getBufferQueue().offer(buffer);
			session.setWritePending(true);
		}
	}
}
