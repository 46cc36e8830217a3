/*
 * Lets an entry report whether it has expired, as checked by ExpireMap's scan.
 */
package com.qq.taf.net.udp;

public interface Expirable {

	public boolean isExpired();

}
