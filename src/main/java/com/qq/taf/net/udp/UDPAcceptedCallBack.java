package com.qq.taf.net.udp;

import java.net.SocketAddress;

public class UDPAcceptedCallBack {
	/**
	 * Admits every address pair; returning false makes the acceptor cancel the key.
	 */
	public boolean accept(SocketAddress addr1, SocketAddress addr2) {
		return true;
	}

}
