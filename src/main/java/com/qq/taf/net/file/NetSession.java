/*
 * Per-connection state for file-sending connections, keeping a queue of NetDataBuffers instead of
 * ByteBuffers. It overrides each method of Session with one that reads the fields declared here,
 * so the inherited fields stay unset by its constructor. Messages go through NetFilter.filter into
 * NetFilterEncodeProduct, which queues buffers and calls setWritePending; NetProcessor drains the
 * queue. close(true) closes queued buffers and has the processor close the key, while close(false)
 * queues NetDataBuffer.EMPTY so earlier data is sent first.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.Logger;
import com.qq.taf.net.Processor;
import com.qq.taf.net.Session;

import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 支持文件发送的Session
 */
public class NetSession extends Session {

	private int sessionId;
	private SelectionKey selectionKey;
	private Processor processor;
	private NetFilter filter;
	private NetFilterEncodeProduct encodeProduct;
	private HandlerExecutor handlerExecutor;
	private Map<String, Object> attributes;
	/**
	 * FIFO of pending output; the head may be partly sent.
	 */
	private ConcurrentLinkedQueue<NetDataBuffer> writeQueue;
	/**
	 * Kept between 8 and 65536 by shrinkBuffer and expandBuffer, starting at 1024.
	 */
	private int bufferSize;
	/**
	 * Set from the first write request until NetProcessor.doWrite clears it.
	 */
	private AtomicBoolean writePending;
	private long lastReadTime;
	private long lastWriteTime;
	private long lastActiveTime;
	private int readBytes;
	private int writtenBytes;
	private int groupId;
	/**
	 * Volatile so a close on one thread stops onMessage on others.
	 */
	private volatile boolean active;
	
	public NetSession(int sessionId, SelectionKey selectionKey, Processor processor,
			NetFilter filter, NetFilterEncodeProduct encodeProduct, HandlerExecutor handlerExecutor, int groupId) {
		this.sessionId = sessionId;
		this.selectionKey = selectionKey;
		this.processor = processor;
		this.filter = filter;
		this.encodeProduct = encodeProduct;
		this.handlerExecutor = handlerExecutor;
		this.attributes = new HashMap<String, Object>();
		this.writeQueue = new ConcurrentLinkedQueue<NetDataBuffer>();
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
	
	public ConcurrentLinkedQueue<NetDataBuffer> getBufferQueue() {
		return writeQueue;
	}
	
	@Override
	public void setAttribute(String key, Object value) {
		this.attributes.put(key, value);
	}

	@Override
	public Object getAttribute(String key) {
		return this.attributes.get(key);
	}

	@Override
	public void removeAttribute(String key) {
		this.attributes.remove(key);
	}

	/**
	 * Once closed, messages are dropped; a throwable from the filter goes to the handler executor,
	 * not the caller.
	 */
	@Override
	public void onMessage(Object message) {
		try {
			if (active) {
				filter.filter(this, message, encodeProduct);
			}
		} catch (Throwable e) {
			handlerExecutor.fireExceptionCaught(this, e);
		}
	}

	@Override
	public void close(boolean immediate) {
		active = false;
		// Either way the session turns inactive first, so no new messages are filtered.
		if (immediate) {
			clearBuffers();
			// Read once into a local so a concurrent reset cannot null it between check and use.
			SelectionKey selectionKey = this.selectionKey;
			if (selectionKey != null) {
				processor.closeLater(selectionKey);
			}
		} else {
			// Data queued before this marker is still sent; doWrite closes the key on reaching it.
			writeQueue.offer(NetDataBuffer.EMPTY);
			setWritePending(true);
		}
	}

	/**
	 * Empties the write queue, closing each buffer so that no file stays open.
	 */
	void clearBuffers() {
		NetDataBuffer buffer;
		while ((buffer = writeQueue.poll()) != null) {
			try {
				buffer.close();
			} catch (Throwable e) {
				Logger.logError("close buffer error", e);
			}
		}
	}

	@Override
	public long getLastReadTime() {
		return lastReadTime;
	}

	@Override
	public long getLastWriteTime() {
		return lastWriteTime;
	}

	@Override
	public long getLastActiveTime() {
		return lastActiveTime;
	}
	
	@Override
	public void setLastReadTime(long lastReadTime) {
		this.lastReadTime = lastReadTime;
	}

	@Override
	public void setLastWriteTime(long lastWriteTime) {
		this.lastWriteTime = lastWriteTime;
	}

	@Override
	public void setLastActiveTime(long lastActiveTime) {
		this.lastActiveTime = lastActiveTime;
	}

	@Override
	public void addReadBytes(int bytes) {
		this.readBytes += bytes;
	}

	@Override
	public void addWrittenBytes(int bytes) {
		this.writtenBytes += bytes;
	}

	@Override
	public SocketAddress getRemoteAddress() {
		return ((SocketChannel) selectionKey.channel()).socket().getRemoteSocketAddress();
	}

	@Override
	public SocketAddress getLocalAddress() {
		return ((SocketChannel) selectionKey.channel()).socket().getLocalSocketAddress();
	}

	/**
	 * Final and throwing because this session has no ByteBuffer queue; callers use getBufferQueue.
	 */
	@Override
	public final ConcurrentLinkedQueue<ByteBuffer> getWriteQueue() {
		throw new UnsupportedOperationException();
	}

	@Override
	public int getBufferSize() {
		return bufferSize;
	}

	/**
	 * Doubles while below 65536, e.g. 1024, 2048, ... 65536.
	 */
	@Override
	public void expandBuffer() {
		if (bufferSize < 64 * 1024) {
			bufferSize <<= 1;
		}
	}

	/**
	 * Halves while above 8: 16 becomes 8, and 8 stays.
	 */
	@Override
	public void shrinkBuffer() {
		if (bufferSize > 8) {
			bufferSize >>>= 1;
		}
	}

	@Override
	public int getSessionId() {
		return sessionId;
	}
	
	/**
	 * Only the call that moves the flag from false to true calls requestWrite, so several writes
	 * before a drain cause one request; false just clears the flag.
	 */
	@Override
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
	
	@Override
	public int getGroupId() {
		return groupId;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	/**
	 * With the key nulled, later close and write requests skip the processor.
	 */
	@Override
	public void reset() {
		attributes.clear();
		writeQueue.clear();
		selectionKey = null;
	}
	
	public String toString() {
		return super.toString() + "(" + getLocalAddress() + "," + getRemoteAddress() + ")";
	}
}
