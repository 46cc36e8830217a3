/*
 * Sends a byte part, then a file part, as one queue entry. Each writeTo touches one part only, so
 * the call that ends the bytes returns without starting the file; NetProcessor keeps calling while
 * hasData is true.
 */
package com.qq.taf.net.file;

import java.nio.channels.WritableByteChannel;

/**
 * 混合buffer，先写字节数据，再写文件数据
 */
public class NetMixBuffer implements NetDataBuffer {

	private NetByteBuffer byteBuffer;
	private NetFileBuffer fileBuffer;
	
	public NetMixBuffer(NetByteBuffer byteBuffer, NetFileBuffer fileBuffer) {
		this.byteBuffer = byteBuffer;
		this.fileBuffer = fileBuffer;
	}
	
	@Override
	public boolean hasData() {
		return (byteBuffer.hasData() || fileBuffer.hasData());
	}

	@Override
	public long writeTo(WritableByteChannel channel) throws Throwable {
		if (byteBuffer.hasData()) {
			return byteBuffer.writeTo(channel);
		} else if (fileBuffer.hasData()) {
			return fileBuffer.writeTo(channel);
		}
		// Reached only when both parts are spent.
		return 0;
	}

	@Override
	public void close() throws Throwable {
		// Closes both parts, which releases the file.
		byteBuffer.close();
		fileBuffer.close();
	}
}
