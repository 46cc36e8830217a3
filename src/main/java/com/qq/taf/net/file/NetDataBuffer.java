/*
 * Outgoing data that NetProcessor sends piece by piece: hasData tells whether anything remains,
 * writeTo sends some and returns the count, and close releases resources.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.Session;

import java.nio.channels.WritableByteChannel;

public interface NetDataBuffer {

	/**
	 * Shared end-of-output marker queued by NetSession.close(false) and found by identity in
	 * NetProcessor.doWrite; it holds no bytes.
	 */
	public static final NetByteBuffer EMPTY = new NetByteBuffer(Session.EMPTY_BUFFER);

	public boolean hasData();
	
	public long writeTo(WritableByteChannel channel) throws Throwable;
	
	public void close() throws Throwable;
}
