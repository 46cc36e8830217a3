/*
 * Single selector thread for the accepting side of UDP. Each loop selects for up to 100 ms and
 * turns every readable key into one received datagram. It finds or creates the UDPSession for that
 * datagram's local and remote addresses and feeds the bytes to the session's filter. Then
 * processPending drains the write queues of sessions queued by scheduleSession. scheduleSession
 * queues a session and wakes the selector, while sendPending runs only from this thread's loop.
 */
package com.qq.taf.net.udp;

import com.qq.taf.net.Filter;
import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.MessageReceiver;
import com.qq.taf.net.SessionWriter;
import com.qq.taf.proxy.TafLoggerCenter;
import com.qq.taf.proxy.utils.Millis100TimeProvider;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

public class UDPAcceptorProcessor extends Thread implements UDPProcessor {

	private SessionRecycler sessionRecycler;

	private ConcurrentLinkedQueue<UDPSession> pendingSessions;

	private Selector selector;

	private SessionWriter sessionWriter;

	private MessageReceiver messageReceiver;

	private Filter filter;

	protected volatile HandlerExecutor handlerExecutor;

	private UDPAcceptedCallBack acceptedCallBack;

	public UDPAcceptorProcessor(String name, Filter filter, SessionWriter sessionWriter,
			MessageReceiver messageReceiver, HandlerExecutor handlerExecutor) throws IOException {
		super(name);
		this.sessionRecycler = new SessionRecycler();
		this.pendingSessions = new ConcurrentLinkedQueue<UDPSession>();
		this.selector = Selector.open();
		this.filter = filter;
		this.sessionWriter = sessionWriter;
		this.messageReceiver = messageReceiver;
		this.handlerExecutor = handlerExecutor;
		this.acceptedCallBack = new UDPAcceptedCallBack();
	}

	private void handleReadable(SelectionKey key) throws Throwable {
		// One buffer per datagram, sized by the config; DatagramChannel.receive discards whatever
		// part of a datagram does not fit.
		ByteBuffer bb = ByteBuffer.allocate(Config.DEFAULT.getReadBufferSize());
		DatagramChannel dc = (DatagramChannel) key.channel();

		// A non-blocking receive returns null when no datagram is waiting, and the key is then
		// left alone.
		SocketAddress remote = dc.receive(bb);
		if (remote != null) {
			SocketAddress local = dc.socket().getLocalSocketAddress();

			if (!this.acceptedCallBack.accept(local, remote)) {
				TafLoggerCenter.info("ConnectionIpForbidden " + remote);
				// Cancelling the key stops this selector from reporting the channel at all, not
				// just this source.
				key.cancel();
			} else {

				UDPSession session = sessionRecycler.get(local, remote);
				if (session == null) {

					// Configuration runs only when a new session is created for an address pair.
					Config.DEFAULT.configure((DatagramChannel) key.channel());

					int timeout = ServerTimeOutGetter.getTimeOut(local, 3000);

					// The session id is 0. The timeout is 3000 unless ServerTimeOutGetter holds
					// one for the local address.
					session = new UDPSession(0, remote, local, timeout, key,
							filter, sessionWriter, this, handlerExecutor);

					handlerExecutor.fireSessionOpened(session);
				}

				// Stored again even when found, rewriting the same entry.
				sessionRecycler.put(local, remote, session);

				// flip limits the buffer to the received bytes and rewinds it for the filter.
				bb.flip();
				session.setLastActiveTime(Millis100TimeProvider.INSTANCE.currentTimeMillis());
				session.getFilter().filterRead(session, bb, messageReceiver);
			}
		}
	}

	/**
	 * Serves sessions in queue order; the head leaves only when it is not writing and its queue is
	 * empty, so it holds back the rest until then. A head that cannot send all now ends the round.
	 */
	private void processPending() {
		UDPSession session = null;
		while (true) {
			try {
				session = pendingSessions.peek();
				if (session == null) {
					break;
				}

				session.setWriteInterest(false);

				if (!sendPending(session)) {
					break;
				}

				if (!session.isWriting()) {
					if (session.getWriteQueue().isEmpty()) {
						pendingSessions.poll();
					}
				}
			} catch (Throwable e) {
				// The failing session is reported and left at the head of the queue, and the round
				// ends.
				this.handlerExecutor.fireExceptionCaught(session, e);
				break;
			}
		}
	}

	/**
	 * Sends buffers from the session's write queue to its remote address. It stops when the queue
	 * is empty, a close marker is reached, the socket takes nothing, or the round's byte count
	 * reaches getMaxSendSize. It returns false in the last two cases and on an exception, and then
	 * sets write interest. Example with 10000-byte buffers: counts 10000 to 40000 continue, and
	 * the fifth send reaches 50000, which is at least 43008. The round then stops with that buffer
	 * already polled.
	 */
	private boolean sendPending(UDPSession session) {
		session.setWriteInterest(false);
		boolean sent = true;
		try {
			int count = 0;
			DatagramChannel ch = (DatagramChannel) session.getSelectionKey()
					.channel();
			while (true) {
				ByteBuffer byteBuffer = (ByteBuffer) session.getWriteQueue().peek();
				if (byteBuffer == null
						|| byteBuffer == UDPSession.EMPTY_BUFFER2) {
					// The close marker leaves the queue once the data before it is sent.
					if (byteBuffer != null) {
						session.getWriteQueue().poll();
						closeSession(session);
					}
					break;
				}

				// In non-blocking mode send returns 0 when the datagram cannot go now, so the
				// buffer stays at the head for the next round.
				int ret = ch.send(byteBuffer, session.getRemoteAddress());

				count += ret;

				if (ret > 0) {
					session.getWriteQueue().poll();
				}

				// Stop when the socket is full or this round's send budget is used up
				if (ret == 0 || count >= Config.DEFAULT.getMaxSendSize()) {
					session.setWriteInterest(true);
					sent = false;
					break;
				}else{
					session.setWriteInterest(false);
				}
			}

			if (count > 0) {
				session.setLastActiveTime(Millis100TimeProvider.INSTANCE.currentTimeMillis());
			}

		} catch (Throwable t) {
			this.handlerExecutor.fireExceptionCaught(session, t);
			sent = false;
		}

		// The writing flag is cleared on every exit, so a later scheduleSession can set it again.
		session.setWriting(false);

		return sent;
	}

	@Override
	public int addChannel(DatagramChannel ch, SocketAddress local, int timeout,
			int sessionId) {
		// The accepting side only receives on channels it already owns, so adding an outbound
		// channel is refused.
		throw new UnsupportedOperationException(
				"UDPAcceptor can't scheduleConnect");
	}

	@Override
	public boolean scheduleSession(UDPSession s) {
		if (s.setWriting(true)) {
			pendingSessions.offer(s);
			// wakeup makes a select in progress return at once, so the queued session is served
			// without waiting out the 100 ms timeout.
			selector.wakeup();
			return true;
		}
		return false;
	}

	@Override
	public void run() {
		while (true) {
			try {
				// The 100 ms timeout lets the loop reach processPending even when no key is ready.
				int r = selector.select(100);
				if (r > 0) {
					Iterator<SelectionKey> iter = selector.selectedKeys()
							.iterator();
					while (iter.hasNext()) {
						SelectionKey key = iter.next();
						if (key.isReadable()) {
							handleReadable(key);
							// Handled keys are removed from the selected set so the next select
							// can report them again.
							iter.remove();
						}

					}
				}

				processPending();
			} catch (Throwable t) {
				// Errors are logged and the loop continues with the next select.
				com.qq.taf.net.Logger.logError("processor runnnig error ", t);
			}
		}

	}

	@Override
	public void closeSession(UDPSession s) {

	}

}
