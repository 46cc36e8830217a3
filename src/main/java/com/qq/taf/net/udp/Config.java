/*
 * Source of UDP buffer sizes, the per-round send limit and channel setup; DEFAULT is a shared
 * DefaultConfig.
 */
package com.qq.taf.net.udp;

import java.nio.channels.DatagramChannel;

public interface Config {

	public static final Config DEFAULT = new DefaultConfig();

	public int getReadBufferSize();

	public int getMaxSendSize();

	public void configure(DatagramChannel datagramChannel) throws Throwable;

}
