/*
 * Queues a buffer that still has bytes on the session and requests a write; null or drained
 * buffers are ignored, which keeps EMPTY_BUFFER unique as the close marker.
 */
package com.qq.taf.net;

import java.nio.ByteBuffer;

public class SessionWriter {

	public void write(Session session, ByteBuffer buffer) {
		if (buffer != null && buffer.hasRemaining()) {
			session.getWriteQueue().offer(buffer);
			session.setWritePending(true);
		}
	}
}
