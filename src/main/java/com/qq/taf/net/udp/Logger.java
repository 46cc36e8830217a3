/*
 * Static wrapper that writes info messages, with or without a throwable, to the j4log logger named
 * UDPNavi.
 */
package com.qq.taf.net.udp;

public abstract class Logger {

	private static final com.qq.jutil.j4log.Logger log = com.qq.jutil.j4log.Logger.getLogger("UDPNavi");

	public static void info(String msg) {
		log.info(msg);
	}

	public static void infoError(String msg, Throwable t) {
		log.info(msg, t);
	}

}
