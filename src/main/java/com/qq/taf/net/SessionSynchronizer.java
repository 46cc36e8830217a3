/*
 * Hands a Session from one thread to another through SynchronousQueues, picking the queue by
 * session id so a taker waits on the slot its id maps to. Both sides wait at most timeoutMillis.
 */
package com.qq.taf.net;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.TimeUnit;

public class SessionSynchronizer {

	private long timeoutMillis;
	private int queueCount;
	private SynchronousQueue<Session>[] queues;

	public SessionSynchronizer() {
		this(Long.MAX_VALUE, 1024);
	}

	@SuppressWarnings("unchecked")
	public SessionSynchronizer(long timeoutMillis, int connectionCount) {
		this.timeoutMillis = timeoutMillis;
		// Rounds up to a power of two of at least 2 so the mask below can pick a slot: 1000 gives
		// 1024, 1025 gives 2048, 1 gives 2.
		int i = 2;
		while (i < connectionCount) {
			i = i << 1;
		}
		this.queueCount = i;
		this.queues = new SynchronousQueue[queueCount];
		for (i = 0; i < queueCount; i++) {
			queues[i] = new SynchronousQueue<Session>();
		}
	}

	public Session takeSession(int sessionId) {
		Session session = null;
		try {
			// Masking keeps the index in range, even for a negative id: with 1024 queues, id 1030
			// maps to slot 6. Returns null on timeout or interruption.
			session = queues[sessionId & (queueCount - 1)].poll(timeoutMillis, TimeUnit.MILLISECONDS);
		} catch (Throwable e) {
			;
		}
		return session;
	}

	public void putSession(Session session) {
		try {
			// If no taker arrives in time the session is closed at once.
			if (!queues[session.getSessionId() & (queueCount - 1)].offer(
					session, timeoutMillis, TimeUnit.MILLISECONDS)) {
				session.close(true);
			}
		} catch (Throwable e) {
			;
		}
	}
}
