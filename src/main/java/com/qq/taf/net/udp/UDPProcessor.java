/*
 * Contract for the thread that owns a session's channel: register channels, flush queued writes,
 * and release sessions.
 */
package com.qq.taf.net.udp;

import java.net.SocketAddress;
import java.nio.channels.DatagramChannel;

public interface UDPProcessor {
	int addChannel(DatagramChannel channel, SocketAddress remoteAddres, int idleTimeoutMillis, int type);
	boolean scheduleSession(UDPSession session);
	void closeSession(UDPSession session);
}
