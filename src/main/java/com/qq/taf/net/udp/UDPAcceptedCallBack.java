/*
 * Admission check for datagram sources; this version admits every address pair.
 */
package com.qq.taf.net.udp;

import java.net.SocketAddress;

public class UDPAcceptedCallBack {
	public boolean accept(SocketAddress local, SocketAddress remote) {
		return true;
	}

}
