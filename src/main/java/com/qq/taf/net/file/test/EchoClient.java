/*
 * Test client for a length-prefixed echo protocol over the file-network layer. SenderThread
 * connects through a NetConnector and takes the opened session from a SessionSynchronizer, which
 * ResponseHandler fills in sessionOpened. It then pushes EchoRequest objects into that session.
 * ResponseFilter.filter encodes each outgoing request, and filterRead splits incoming bytes into
 * EchoResponse frames for ResponseHandler. Sequence numbers come from a Counter that sender
 * threads can share, and responseCount tallies responses across all handlers.
 */
package com.qq.taf.net.file.test;

import com.qq.jutil.j4log.Logger;
import com.qq.taf.net.Handler;
import com.qq.taf.net.MessageReceiver;
import com.qq.taf.net.Session;
import com.qq.taf.net.SessionSynchronizer;
import com.qq.taf.net.file.NetByteBuffer;
import com.qq.taf.net.file.NetConnector;
import com.qq.taf.net.file.NetFileBuffer;
import com.qq.taf.net.file.NetFilter;
import com.qq.taf.net.file.NetFilterEncodeProduct;
import com.qq.taf.net.file.NetMixBuffer;
import com.qq.taf.net.file.NetSession;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public class EchoClient {

	/**
	 * Incremented and printed by ResponseHandler for each decoded response, and shared by every
	 * handler instance.
	 */
	static int responseCount = 0;
	
	private static class SingleThreadCounter implements Counter {
		private int count = 0;
		@Override
		public int next() {
			// Returns the current value, then advances, so a fresh counter yields 0, 1, 2. The
			// plain int is not atomic, so MultiThreadsCounter is the one to share between threads.
			return count ++;
		}		
	}
	
	private static class MultiThreadsCounter implements Counter {
		private AtomicInteger count = new AtomicInteger(0);
		@Override
		public int next() {
			// getAndIncrement gives each caller a distinct value even when several sender threads
			// share this counter.
			return count.getAndIncrement();
		}		
	}
	
	interface Counter {
		public int next();
	}

	static final class ResponseFilter extends NetFilter {
		ResponseFilter() {
		}

		@Override
		public void filterRead(Session session, ByteBuffer buff, MessageReceiver mr) throws Throwable {
			// Frames are length-prefixed; an incomplete tail is kept in the session until the next read.
			ByteBuffer preBuff = (ByteBuffer)session.getAttribute("buff");
			ByteBuffer wholeBuff;
			if (preBuff != null) {
				session.removeAttribute("buff");
				wholeBuff = (ByteBuffer) ByteBuffer.allocate(
						preBuff.remaining() + buff.remaining())
						.put(preBuff).put(buff).flip();
			} else
				wholeBuff = buff;

			// A frame is length, sequence, payload, and the length counts itself, so a length of
			// 12 means a 4-byte payload. getInt at the position only peeks; the loop needs more
			// than 4 bytes to start a frame.
			while (wholeBuff.remaining() > 4) {
				int frameLen = wholeBuff.getInt(wholeBuff.position());
				// Anything below 8 cannot hold the length and the sequence, so the stream is
				// rejected.
				if (frameLen < 4 + 4) {
					throw new IOException("invalid packet length: " + frameLen);
				}
				// A partial frame stops the loop and is kept for the next read.
				if (wholeBuff.remaining() < frameLen) {
					break;
				}
				int packetLen = wholeBuff.getInt();
				int sequence = wholeBuff.getInt();
				byte[] bytes = new byte[packetLen - 4 - 4];
				wholeBuff.get(bytes);
				EchoResponse req = new EchoResponse();
				req.sequence = sequence;
				req.payload = bytes;
				mr.receiveMessage(session, req);
			}

			// Leftover bytes, including a tail of 4 or fewer, are copied into a new buffer and
			// stored under "buff". The next call prepends them.
			if (wholeBuff.hasRemaining())
				session.setAttribute("buff", (ByteBuffer) ByteBuffer.allocate(
						wholeBuff.remaining()).put(wholeBuff).flip());
		}
		@Override
		public void filter(NetSession session, Object data, NetFilterEncodeProduct out) throws Throwable {
			EchoRequest req = (EchoRequest) data;
			// The 8-byte header, holding the constant 15 and the request sequence, goes out ahead
			// of this file buffer as one NetMixBuffer.
			NetFileBuffer fb = new NetFileBuffer("e:/data", 1, 7);
			ByteBuffer buff = ByteBuffer.allocate(8);
			buff.putInt(15).putInt(req.sequence).flip();
			NetByteBuffer nbb = new NetByteBuffer(buff);
			NetMixBuffer mixBuff = new NetMixBuffer(nbb, fb);
			out.write(session, mixBuff);
		}
	}

	static final class ResponseHandler extends Handler {
		ResponseHandler() {
		}

		SessionSynchronizer synchronizer;
		Logger logger;
		@Override
		public void sessionOpened(Session session)
				throws Throwable {
			// Publishes the new session so SenderThread can take it by the id that connect
			// returned.
			synchronizer.putSession(session);
		}
		@Override
		public void messageReceived(Session session, Object msg)
				throws Throwable {
			EchoResponse res = (EchoResponse) msg;
			logger.info("res|" + res.sequence + "|" + new String(res.payload));
			System.out.println(++EchoClient.responseCount);
		}

		@Override
		public void exceptionCaught(Session session, Throwable t)
				throws Throwable {
			// Any error closes the session, passing true to close.
			session.close(true);
		}
	}

	static final class SenderThread extends Thread {
		SenderThread() {
		}

		NetConnector connector;
		InetSocketAddress address;
		SessionSynchronizer synchronizer;
		int count;
		EchoClient.Counter counter;
		byte[] payload;
		int sleepInterval;
		int sleepMillis;
		@Override
		public void run() {
			try {
				// Connects with timeout argument 0, then takes the matching session from the
				// synchronizer that ResponseHandler fills.
				int sessionId = connector.connect(address, 0);
				Session session = synchronizer.takeSession(sessionId);
				for (int i = 0; i < count; i++) {
					EchoRequest req = new EchoRequest();
					req.sequence = counter.next();
					req.payload = payload;
					session.onMessage(req);
					// Pauses after sequences divisible by sleepInterval; with an interval of 100
					// it sleeps after 0, 100 and 200. sleepInterval must be nonzero, or the modulo
					// throws ArithmeticException and the catch below ends the thread.
					if (req.sequence % sleepInterval == 0) {
						sleep(sleepMillis);
					}
				}
			} catch (Throwable e) {
				System.err.print("thread run() error");
				e.printStackTrace();
			}
		}
	}
}
