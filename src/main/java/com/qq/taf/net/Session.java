/*
 * Holds the per-connection state of a selector-driven socket: attributes, a queue of outgoing
 * ByteBuffers, timing and byte counters, and an adaptive buffer size. Writers add buffers to the
 * write queue and call setWritePending, which asks the owning Processor for a write once until the
 * flag is cleared again. close either drops the queue and has the Processor close the key at once,
 * or queues EMPTY_BUFFER as a marker behind pending data. reset detaches the session from its key,
 * after which processor calls are skipped.
 */
package com.qq.taf.net;

import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class Session {

	/**
	 * Shared zero-length marker queued by close(false); SessionWriter never queues empty buffers,
	 * so this can only come from close.
	 */
	public static final ByteBuffer EMPTY_BUFFER = ByteBuffer.allocate(0);

	private int sessionId;
	private SelectionKey selectionKey;
	private Processor processor;
	private Filter filter;
	private SessionWriter writer;
	private HandlerExecutor handlerExecutor;
	private Map<String, Object> attributes;
	private ConcurrentLinkedQueue<ByteBuffer> writeQueue;
	private int bufferSize;
	/**
	 * True from the first write request until the processor clears it; guards against repeated
	 * requestWrite calls.
	 */
	private AtomicBoolean writePending;
	private long lastReadTime;
	private long lastWriteTime;
	private long lastActiveTime;
	private int readBytes;
	private int writtenBytes;
	private int groupId;
	private volatile boolean active;
	
	public Session() {}
	
	public Session(int sessionId, SelectionKey selectionKey, Processor processor,
			Filter filter, SessionWriter writer, HandlerExecutor handlerExecutor, int groupId) {
		this.sessionId = sessionId;
		this.selectionKey = selectionKey;
		this.processor = processor;
		this.filter = filter;
		this.writer = writer;
		this.handlerExecutor = handlerExecutor;
		this.attributes = new HashMap<String, Object>();
		this.writeQueue = new ConcurrentLinkedQueue<ByteBuffer>();
		this.bufferSize = 1024;
		this.writePending = new AtomicBoolean(false);
		this.lastReadTime = 0;
		this.lastWriteTime = 0;
		this.lastActiveTime = 0;
		this.readBytes = 0;
		this.writtenBytes = 0;
		this.groupId = groupId;
		this.active = true;
	}

	public void setAttribute(String key, Object value) {
		this.attributes.put(key, value);
	}

	public Object getAttribute(String key) {
		return this.attributes.get(key);
	}

	public void removeAttribute(String key) {
		this.attributes.remove(key);
	}

	/**
	 * Passes the message through the filter, which writes the encoded result via writer; after
	 * close the message is dropped, and any throwable goes to the handler executor instead of the
	 * caller.
	 */
	public void onMessage(Object message) {
		try {
			if (active) {
				filter.filterWrite(this, message, writer);
			}
		} catch (Throwable e) {
			handlerExecutor.fireExceptionCaught(this, e);
		}
	}

	public void close(boolean immediate) {
		active = false;
		if (immediate) {
			writeQueue.clear();
			// Read into a local so a concurrent reset cannot null it between the check and the
			// call.
			SelectionKey selectionKey = this.selectionKey;
			if (selectionKey != null) {
				processor.closeLater(selectionKey);
			}
		} else {
			writeQueue.offer(EMPTY_BUFFER);
			setWritePending(true);
		}
	}

	public long getLastReadTime() {
		return lastReadTime;
	}

	public long getLastWriteTime() {
		return lastWriteTime;
	}

	public long getLastActiveTime() {
		return lastActiveTime;
	}
	
	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	public void setLastWriteTime(long lastWriteTime) {
		this.lastWriteTime = lastWriteTime;
	}

	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	public void addReadBytes(int bytes) {
		this.readBytes += bytes;
	}

	public void addWrittenBytes(int bytes) {
		this.writtenBytes += bytes;
	}

	public SocketAddress getRemoteAddress() {
		return ((SocketChannel) selectionKey.channel()).socket().getRemoteSocketAddress();
	}

	public SocketAddress getLocalAddress() {
		return ((SocketChannel) selectionKey.channel()).socket().getLocalSocketAddress();
	}
	
	public ConcurrentLinkedQueue<ByteBuffer> getWriteQueue() {
		return writeQueue;
	}

	public int getBufferSize() {
		return bufferSize;
	}

	/**
	 * Doubles while below 65536: from 1024 it goes 2048, 4096, ... 65536 and then stays.
	 */
	public void expandBuffer() {
		if (bufferSize < 64 * 1024) {
			bufferSize <<= 1;
		}
	}

	/**
	 * Halves while above 8: from 1024 seven calls reach 8, and further calls leave 8.
	 */
	public void shrinkBuffer() {
		if (bufferSize > 8) {
			bufferSize >>>= 1;
		}
	}

	public int getSessionId() {
		return sessionId;
	}
	
	/**
	 * Only the call that flips the flag from false to true asks the processor for a write, so a
	 * burst of writes yields one request; passing false just clears the flag.
	 */
	public void setWritePending(boolean writePending) {
		if (writePending) {
			SelectionKey selectionKey = this.selectionKey;
			if (this.writePending.compareAndSet(false, true) && selectionKey != null) {
				processor.requestWrite(selectionKey);
			}
		} else {
			this.writePending.set(false);
		}
	}
	
	public int getGroupId() {
		return groupId;
	}

	public boolean isActive() {
		return active;
	}

	/**
	 * Nulls the key, so later close and write requests no longer reach the processor.
	 */
	public void reset() {
		attributes.clear();
		writeQueue.clear();
		selectionKey = null;
	}
	
	public String toString() {
		return super.toString() + "(" + getLocalAddress() + "," + getRemoteAddress() + ")";
	}
}
