/*
 * Maps a local and remote address pair to its UDPSession, stored in an ExpireMap.
 */
package com.qq.taf.net.udp;

import java.net.SocketAddress;
import java.util.ArrayList;

public class SessionRecycler {

	private ExpireMap<ArrayList<SocketAddress>, UDPSession> sessions = new ExpireMap<ArrayList<SocketAddress>, UDPSession>();

	/**
	 * The key is the list [local, remote]. ArrayList equality and hashing go element by element,
	 * so a newly built key finds an entry stored under an equal pair. Swapping the two addresses
	 * gives a different key.
	 */
	private ArrayList<SocketAddress> keyOf(SocketAddress local,
			SocketAddress remote) {
		ArrayList<SocketAddress> key = new ArrayList<SocketAddress>(2);
		key.add(local);
		key.add(remote);
		return key;
	}

	public UDPSession get(SocketAddress local, SocketAddress remote) {
		return this.sessions.get(keyOf(local, remote));
	}

	public UDPSession put(SocketAddress local, SocketAddress remote,
			UDPSession session) {
		return this.sessions.put(keyOf(local, remote), session);
	}
}
