/*
 * Fixed UDP settings: a 4096-byte read buffer, a 43008-byte send budget per round, and channel
 * setup.
 */
package com.qq.taf.net.udp;

import com.qq.taf.proxy.TafLoggerCenter;

import java.nio.channels.DatagramChannel;

public class DefaultConfig implements Config {

	private final int readBufferSize = 4096;
	private int receiveBufferSize = 4096;
	private final int maxSendSize = 43008;

	@Override
	public int getReadBufferSize() {
		return readBufferSize;
	}

	@Override
	public int getMaxSendSize() {
		return maxSendSize;
	}

	@Override
	public void configure(DatagramChannel datagramChannel) throws Throwable {
		// A null channel is ignored. Non-blocking mode is required for selector registration and
		// makes receive and send return at once.
		if (datagramChannel != null) {
			datagramChannel.configureBlocking(false);
			datagramChannel.socket().setReuseAddress(false);
			try {
				datagramChannel.socket()
						.setReceiveBufferSize(receiveBufferSize);
			} catch (java.lang.IllegalArgumentException e) {
				// A rejected receive buffer size is logged with its value and rethrown to the
				// caller.
				TafLoggerCenter.info("configDatagramChannel() receiveBufferSize:"
						+ receiveBufferSize + " IllegalArgumentException");
				throw e;
			}

		}
	}

}
