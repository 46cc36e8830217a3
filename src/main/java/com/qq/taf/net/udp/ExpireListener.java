package com.qq.taf.net.udp;

/**
 * Callback given each value that an ExpireMap scan removed as expired.
 */
public interface ExpireListener<V> {

	public void onExpired(V expired);
}
