/*
 * Closes each expired UDP session, passing true to close.
 */
package com.qq.taf.net.udp;

public class ServerSessionExpireListener implements ExpireListener<UDPSession> {

	@Override
	public void onExpired(UDPSession us) {
		us.close(true);
	}
}
