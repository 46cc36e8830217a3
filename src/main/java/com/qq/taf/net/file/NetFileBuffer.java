/*
 * Sends a region of a file with FileChannel.transferTo, moving offset forward and remaining down
 * by each call's count so the next writeTo resumes there. The file opens in the constructor and
 * stays open until close.
 */
package com.qq.taf.net.file;

import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.WritableByteChannel;

/**
 * 直接文件传输，不经过java内存，也省了一次文件到内存拷贝
 */
public class NetFileBuffer implements NetDataBuffer {
	
	private long offset;
	private long remaining;
	
	private RandomAccessFile file;
	private FileChannel fileChannel;

	public NetFileBuffer(String fileName, long offset, long remaining) throws Throwable {
		this.offset = offset;
		this.remaining = remaining;
		this.file = new RandomAccessFile(fileName, "r");
		this.fileChannel = file.getChannel();
	}

	@Override
	public boolean hasData() {
		return remaining > 0;
	}

	@Override
	public long writeTo(WritableByteChannel channel) throws Throwable {
		try {
			// For example offset 100 and remaining 500 with 200 bytes taken leave offset 300 and
			// remaining 300; a zero return changes nothing.
			long nWritten = fileChannel.transferTo(offset, remaining, channel);
			offset += nWritten;
			remaining -= nWritten;
			return nWritten;
		} catch (Throwable e) {
			// Printed and rethrown; NetProcessor.doWrite then closes the session.
			e.printStackTrace();
			throw e;
		}
	}

	@Override
	public void close() throws Throwable {
		if (file != null) {
			file.close();
		}
	}
}
