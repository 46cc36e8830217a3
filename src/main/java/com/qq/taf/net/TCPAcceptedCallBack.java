/*
 * Default connection check that accepts any socket channel; a subclass can override accept to
 * return false.
 */
package com.qq.taf.net;

import java.nio.channels.SocketChannel;

public class TCPAcceptedCallBack {

	public boolean accept(SocketChannel channel) {
		return true;
	}
}
