/*
 * Server side of the echo test. RequestFilter.filterRead cuts the incoming byte stream into
 * EchoRequest frames and hands them to the message receiver. EchoHandler answers each request with
 * an EchoResponse that carries the same sequence. RequestFilter.filter then encodes that response
 * as a header plus a file buffer for the session to send.
 */
package com.qq.taf.net.file.test;

import com.qq.jutil.j4log.Logger;
import com.qq.taf.net.Handler;
import com.qq.taf.net.MessageReceiver;
import com.qq.taf.net.Session;
import com.qq.taf.net.file.NetByteBuffer;
import com.qq.taf.net.file.NetFileBuffer;
import com.qq.taf.net.file.NetFilter;
import com.qq.taf.net.file.NetFilterEncodeProduct;
import com.qq.taf.net.file.NetMixBuffer;
import com.qq.taf.net.file.NetSession;

import java.io.IOException;
import java.nio.ByteBuffer;

public class EchoServer {

	static final class RequestFilter extends NetFilter {
		RequestFilter() {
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

			// Same framing as the client: length (counting itself), sequence, payload. With 4 or
			// fewer bytes left the loop stops and the tail is kept.
			while (wholeBuff.remaining() > 4) {
				int frameLen = wholeBuff.getInt(wholeBuff.position());
				if (frameLen < 4 + 4) {
					throw new IOException("invalid packet length: " + frameLen);
				}
				if (wholeBuff.remaining() < frameLen) {
					break;
				}
				int packetLen = wholeBuff.getInt();
				int sequence = wholeBuff.getInt();
				byte[] bytes = new byte[packetLen - 4 - 4];
				wholeBuff.get(bytes);
				EchoRequest req = new EchoRequest();
				req.sequence = sequence;
				req.payload = bytes;
				mr.receiveMessage(session, req);
			}

			// The saved tail is prepended by the next filterRead on this session.
			if (wholeBuff.hasRemaining())
				session.setAttribute("buff", (ByteBuffer) ByteBuffer.allocate(
						wholeBuff.remaining()).put(wholeBuff).flip());
		}
		@Override
		public void filter(NetSession session, Object data, NetFilterEncodeProduct out) throws Throwable {
			EchoResponse res = (EchoResponse) data;
			NetFileBuffer fb = new NetFileBuffer("e:/data", 1, 7);
			ByteBuffer buff = ByteBuffer.allocate(8);
			// The header holds the constant 15 and the echoed sequence, and goes ahead of the file
			// buffer in one NetMixBuffer.
			buff.putInt(15).putInt(res.sequence).flip();
			NetByteBuffer nbb = new NetByteBuffer(buff);
			NetMixBuffer mixBuff = new NetMixBuffer(nbb, fb);
			out.write(session, mixBuff);
		}
	}

	static final class EchoHandler extends Handler {
		EchoHandler() {
		}

		byte[] payload;
		Logger logger;
		@Override
		public void messageReceived(Session session, Object msg)
				throws Throwable {
			EchoRequest req = (EchoRequest) msg;

			EchoResponse res = new EchoResponse();
			res.sequence = req.sequence;
			// The reply reuses the handler's own payload array rather than the request bytes. It
			// keeps the request sequence so the client can match it.
			res.payload = payload;

			session.onMessage(res);
			logger.info("" + req.sequence);
		}

		@Override
		public void exceptionCaught(Session session, Throwable t)
				throws Throwable {
			// Any error closes the session, passing true to close.
			session.close(true);
		}
	}
}
