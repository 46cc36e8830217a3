/*
 * Holds one registered datagram channel's selection key plus per-session state: a write queue, a
 * writing flag, attributes and the last-activity time used for idle expiry. Outgoing messages go
 * through the filter and session writer, while flushing and releasing are delegated to the owning
 * UDPProcessor. close(true) drops queued data and hands the session to closeSession. close(false)
 * appends the EMPTY_BUFFER2 marker so earlier buffers are sent first. The writing flag lets the
 * processor queue a session only once until its flush pass clears the flag.
 */
package com.qq.taf.net.udp;

import com.qq.taf.net.Filter;
import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.Session;
import com.qq.taf.net.SessionWriter;
import com.qq.taf.proxy.utils.Millis100TimeProvider;

import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class UDPSession extends Session implements Expirable {
	/**
	 * End-of-stream marker, matched by reference rather than content, so this exact instance must
	 * be queued.
	 */
	public static final ByteBuffer EMPTY_BUFFER2 = ByteBuffer.allocate(0);

	private final int type;

	private long lastActiveTime;

	private final LinkedHashMap<String, Object> attributes;

	/**
	 * True while the session sits in the processor's ready queue.
	 */
	private AtomicBoolean writing;

	/**
	 * Drained one buffer at a time by the processor's selector thread.
	 */
	private final ConcurrentLinkedQueue<ByteBuffer> writeQueue;

	private final int idleTimeout;

	private final SocketAddress remoteAddress;

	private final SocketAddress localAddress;

	private volatile SelectionKey selectionKey;

	private Filter filter;

	private volatile boolean closed;

	private SessionWriter sessionWriter;

	private UDPProcessor processor;

	private HandlerExecutor handlerExecutor;

	public UDPSession(int type, SocketAddress remoteAddress,
			SocketAddress localAddress, int idleTimeout,
			SelectionKey selectionKey, Filter filter,
			SessionWriter sessionWriter, UDPProcessor processor,
			HandlerExecutor handlerExecutor)
	{
		this.type = type;
		this.lastActiveTime = Millis100TimeProvider.INSTANCE.currentTimeMillis();
		this.attributes = new LinkedHashMap<String, Object>();
		this.writing = new AtomicBoolean(false);
		this.writeQueue = new ConcurrentLinkedQueue<ByteBuffer>();
		this.idleTimeout = idleTimeout;
		this.remoteAddress = remoteAddress;
		this.localAddress = localAddress;
		this.selectionKey = selectionKey;
		this.filter = filter;
		this.closed = false;
		this.sessionWriter = sessionWriter;
		this.processor = processor;
		this.handlerExecutor = handlerExecutor;
	}

	@Override
	public int getSessionId()
	{
		return this.type;
	}

	@Override
	public boolean isActive()
	{
		return !(closed);
	}

	@Override
	public void setLastActiveTime(long lastActiveTime)
	{
		this.lastActiveTime = lastActiveTime;
	}

	@Override
	public long getLastWriteTime()
	{
		return this.lastActiveTime;
	}

	@Override
	public long getLastActiveTime()
	{
		return this.lastActiveTime;
	}

	public SelectionKey getSelectionKey()
	{
		return this.selectionKey;
	}

	@Override
	public boolean isExpired()
	{
		// With an idleTimeout of 30000, last activity at 1000 and now at 31100, 30100 exceeds
		// 30000, so the session is expired; a closed session is always expired.
		return ((Millis100TimeProvider.INSTANCE.currentTimeMillis() - this.lastActiveTime) > idleTimeout)
				|| closed;
	}

	@Override
	public SocketAddress getRemoteAddress()
	{
		return this.remoteAddress;
	}

	@Override
	public SocketAddress getLocalAddress()
	{
		return this.localAddress;
	}

	@Override
	public void setAttribute(String key, Object value)
	{
		this.attributes.put(key, value);
	}

	@Override
	public Object getAttribute(String key)
	{
		return this.attributes.get(key);
	}

	@Override
	public void removeAttribute(String key)
	{
		this.attributes.remove(key);
	}

	/**
	 * Setting true returns true only if the flag went from false to true; setting false always
	 * returns true.
	 */
	public boolean setWriting(boolean writing)
	{
		boolean mark = true;
		if (writing) {
			mark = this.writing.compareAndSet(false, true);
		} else {
			this.writing.set(false);
		}
		return mark;
	}

	public boolean isWriting()
	{
		return this.writing.get();
	}

	@Override
	public ConcurrentLinkedQueue<ByteBuffer> getWriteQueue()
	{
		return this.writeQueue;
	}

	@Override
	public void onMessage(Object msg)
	{
		try {

			// Writes after close are reported through the executor rather than queued.
			if (closed) {
				throw new Exception("session is closed");
			}
			this.filter.filterWrite(this, msg, sessionWriter);

		} catch (Throwable e) {
			handlerExecutor.fireExceptionCaught(this, e);
		}
	}

	@Override
	public void reset()
	{
		try {
			this.writeQueue.clear();
		} catch (Throwable e) {
			Logger.infoError("session destroy error", e);
		}
	}

	@Override
	public void close(boolean immediately)
	{
		// The flag makes close run once, so the closed event fires once.
		if (!closed) {
			closed = true;
			handlerExecutor.fireSessionClosed(this);
			if (immediately) {
				reset();
				this.processor.closeSession(this);
			} else {
				// Graceful path: queued buffers go out first, then the marker triggers
				// closeSession.
				writeQueue.offer(EMPTY_BUFFER2);
				this.processor.scheduleSession(this);
			}
		}
	}

	public void setWriteInterest(boolean isWriteInterest)
	{
		// A cancelled key would throw on interestOps, so changes after release are ignored.
		if (!selectionKey.isValid()) {
			return;
		}
		if (isWriteInterest) {
			selectionKey.interestOps(selectionKey.interestOps()
					| SelectionKey.OP_WRITE);
		} else {
			selectionKey.interestOps(selectionKey.interestOps()
					& (~SelectionKey.OP_WRITE));
		}
	}

	public Filter getFilter()
	{
		return filter;
	}

	@Override
	public void setWritePending(boolean pending)
	{
		// Schedules a flush whatever the argument.
		this.processor.scheduleSession(this);
	}

	@Override
	public String toString()
	{
		return getClass().getName() + "@"
				+ Integer.toHexString(hashCode()) + "(" + getLocalAddress()
				+ "," + getRemoteAddress() + ")";
	}
}
