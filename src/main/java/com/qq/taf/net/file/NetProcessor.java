/*
 * Drains each NetSession's NetDataBuffer queue into its socket and registers new channels as
 * NetSessions. doWrite sends queued buffers in order, removing and closing each once spent, and
 * turns write interest back on when the socket stops taking data. doRegister turns an accepted
 * channel into a NetSession attached to its key.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.Logger;
import com.qq.taf.net.MessageReceiver;
import com.qq.taf.net.Processor;
import com.qq.taf.net.Ternary;

import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetProcessor extends Processor implements Runnable {

	private NetFilter filter;

	public NetProcessor(String name, NetFilter filter, NetFilterEncodeProduct encodeProduct, MessageReceiver receiver,
			HandlerExecutor handlerExecutor, int index) {
		super(name, filter, encodeProduct, receiver, handlerExecutor, index);
		this.filter = filter;
	}

	@Override
	protected void doWrite(SelectionKey key, long currentTime) {
		if (!key.isValid()) {
			return;
		}

		NetSession session = (NetSession) key.attachment();
		try {
			// The flag is cleared before draining so data offered meanwhile can request a new
			// write through setWritePending instead of being missed.
			session.setWritePending(false);
			setWriteInterest(key, false);

			SocketChannel channel = (SocketChannel) key.channel();
			ConcurrentLinkedQueue<NetDataBuffer> writeQueue = session.getBufferQueue();

			int writtenBytes = 0;
			NetDataBuffer buffer = null;

			while ((buffer = writeQueue.peek()) != null) {
				// Everything ahead of the close(false) marker has been sent. The rest is closed
				// and dropped and the key is closed; buffer is nulled so the re-arm below is skipped.
				if (buffer == NetDataBuffer.EMPTY) {
					session.clearBuffers();
					closeLater(key);
					buffer = null;
					break;
				}

				long nWritten = 0;
				// Up to 32 tries per buffer for a nonzero write; if all return 0 the socket is
				// taken as full.
				for (int i = 0; i < 32; i++) {
					if ((nWritten = buffer.writeTo(channel)) > 0) {
						break;
					}
				}

				// Leaves the loop with buffer still set, so write interest is turned back on
				// below.
				if (nWritten == 0) {
					break;
				}

				writtenBytes += nWritten;

				// A partly sent buffer, such as a file buffer with bytes left, stays at the head
				// and is resumed on the next call.
				if (!buffer.hasData()) {
					writeQueue.poll();
					buffer.close();
				}
			}

			if (writtenBytes > 0) {
				session.setLastActiveTime(currentTime);
				session.addWrittenBytes(writtenBytes);
			}

			if (buffer != null) {
				setWriteInterest(key, true);
				session.setWritePending(true);
			}
		} catch (Throwable e) {
			// Any failure closes the session at once, which closes queued buffers, and then
			// reports the error.
			session.close(true);
			handlerExecutor.fireExceptionCaught(session, e);
		}
	}

	@Override
	protected void doRegister(Ternary<Integer, SocketChannel, Integer> value, long currentTime) {
		try {
			int sessionId = value.first;
			SocketChannel channel = value.second;
			int groupId = value.third;
			// Non-blocking mode is required before registering with the selector.
			channel.configureBlocking(false);
			channel.socket().setReuseAddress(true);
			channel.socket().setTcpNoDelay(true);
			channel.socket().setKeepAlive(true);
			SelectionKey selectionKey = channel.register(selector, SelectionKey.OP_READ);
			NetSession session = new NetSession(sessionId, selectionKey, this, filter, (NetFilterEncodeProduct) sessionWriter, handlerExecutor, groupId);
			selectionKey.attach(session);
			// Starts the read clock at registration rather than at zero.
			session.setLastReadTime(currentTime);
			handlerExecutor.fireSessionOpened(session);
		} catch (Throwable t) {
			Logger.logError("processor register error", t);
			// No session holds the channel, so it is closed here.
			try {
				value.second.close();
			} catch (Throwable ignored) {
			}
		}
	}
}
