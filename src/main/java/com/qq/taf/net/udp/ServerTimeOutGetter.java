/*
 * Returns a per-address timeout from a static map, or the caller's default when the address has no
 * entry.
 */
package com.qq.taf.net.udp;

import java.net.SocketAddress;
import java.util.HashMap;

public class ServerTimeOutGetter {
	
	private final static HashMap<SocketAddress, Integer> timeOuts = new HashMap<SocketAddress, Integer>();

	public static int getTimeOut(SocketAddress address, int defaultTimeOut) {
		Integer time = timeOuts.get(address);
		return time != null ? time : defaultTimeOut;
	}
}
