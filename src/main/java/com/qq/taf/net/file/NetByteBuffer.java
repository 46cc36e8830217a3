/*
 * Wraps a ByteBuffer as a NetDataBuffer; each writeTo sends what the channel takes now and
 * advances the buffer's position, so the next call resumes there.
 */
package com.qq.taf.net.file;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;

/**
 * 网络字节数据
 */
public class NetByteBuffer implements NetDataBuffer {

	private ByteBuffer buffer;
	
	public NetByteBuffer(ByteBuffer buffer) {
		this.buffer = buffer;
	}

	@Override
	public boolean hasData() {
		// A null wrapped buffer counts as having no data.
		return (buffer == null ? false : buffer.hasRemaining());
	}

	@Override
	public long writeTo(WritableByteChannel channel) throws Throwable {
		return channel.write(buffer);
	}

	@Override
	public void close() {
	}
}
