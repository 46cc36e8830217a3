/*
 * Runs one selector thread that owns UDP datagram channels: it turns each registered channel into
 * a UDPSession, passes received datagrams to the filter, and drains each session's write queue
 * when the session is scheduled. Other threads reach the selector thread only through three
 * concurrent queues. addChannel queues registrations, scheduleSession queues sessions with pending
 * writes, and closeSession queues sessions to release. Each pass handles registrations first, then
 * ready keys, then ready sessions, then closing sessions. Releasing a session cancels its key on
 * this thread and hands the channel close to a ChannelIniter helper thread; startProcessor
 * supplies the handler executor and receiver that registration and reads use.
 */
package com.qq.taf.net.udp;

import com.qq.taf.net.Filter;
import com.qq.taf.net.Handler;
import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.MessageReceiver;
import com.qq.taf.net.SessionWriter;
import com.qq.taf.proxy.utils.Millis100TimeProvider;

import java.io.IOException;
import java.net.SocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class UDPConnectorProcessor extends Thread implements UDPProcessor{
	private MessageReceiver receiver;

	/**
	 * Number of ChannelIniter helper threads; it must be declared before channelIniters because
	 * field initializers run in declaration order.
	 */
	private int channelIniterCount = 1;

	/**
	 * Round-robin counter for picking a helper; only releaseSession touches it, on the selector
	 * thread.
	 */
	private int dispatchIndex = 0;

	private final ChannelIniter[] channelIniters = new ChannelIniter[channelIniterCount];

	public UDPConnectorProcessor(String name, Filter filter, Handler handler,
			SessionWriter sessionWriter) throws IOException
	{
		super(name);
		for (int i = 0; i < channelIniters.length; i++) {
			// For a processor named "udp", the helpers are named "udp-0-ChannelIniter" and so on.
			channelIniters[i] = new ChannelIniter(name + "-" + i);
		}
		// A failure here is logged and releaseResources is called; the constructor does not throw
		// it.
		try {
			readySessions = new ConcurrentLinkedQueue<UDPSession>();
			closingSessions = new ConcurrentLinkedQueue<UDPSession>();
			pendingRegistrations = new ConcurrentLinkedQueue<Quin<DatagramChannel, SocketAddress, SocketAddress, Integer, Integer>>();
			selector = Selector.open();
			this.sessionWriter = sessionWriter;
			this.filter = filter;
			// Left unset until startProcessor supplies the executor.
			this.handlerExecutor = null;
		} catch (Throwable e) {
			Logger.infoError("create UDPConnectorProcessor error", e);
			releaseResources();
		}
	}

	/**
	 * Sessions with queued writes, filled by scheduleSession and drained on the selector thread.
	 */
	private ConcurrentLinkedQueue<UDPSession> readySessions;

	private ConcurrentLinkedQueue<UDPSession> closingSessions;

	/**
	 * Holds channel, remote address, local address, idle timeout and type, so register runs on the
	 * selector thread; register blocks while another thread is inside select.
	 */
	private ConcurrentLinkedQueue<Quin<DatagramChannel, SocketAddress, SocketAddress, Integer, Integer>> pendingRegistrations;

	private Selector selector;

	private SessionWriter sessionWriter;

	private Filter filter;

	/**
	 * Volatile because it is set by the thread calling startProcessor and read by the selector
	 * thread.
	 */
	protected volatile HandlerExecutor handlerExecutor;

	@Override
	public void closeSession(UDPSession session)
	{
		// Only enqueues; the release happens on the selector thread in processClosingSessions.
		closingSessions.offer(session);
	}

	private void processClosingSessions()
	{
		for (;;) {
			UDPSession session = closingSessions.poll();
			if (session == null)
				break;
			releaseSession(session);
		}
	}

	private void releaseSession(UDPSession session)
	{
		try {
			// Cancelling the key stops selection at once; the slower channel close goes to a
			// helper. The mask keeps the index in 0..1023 even after the counter overflows, and
			// with one helper the modulo always gives 0.
			session.getSelectionKey().cancel();
			channelIniters[((++dispatchIndex) & 1023)
					% channelIniters.length].addSession(session);
		} catch (Throwable e) {
			Logger.infoError("close session error", e);
		}
	}

	private void processPendingRegistrations()
	{
		for (;;) {
			Quin<DatagramChannel, SocketAddress, SocketAddress, Integer, Integer> q = pendingRegistrations
					.poll();
			if (q == null)
				break;
			registerChannel(q.first, q.second, q.third, q.fourth, q.fifth);
		}
	}

	private void registerChannel(DatagramChannel channel,
			SocketAddress remoteAddress, SocketAddress localAddress,
			int idleTimeout, int type)
	{
		try
		{
			// Reads only at first; setWriteInterest adds OP_WRITE later. The attached session is
			// how handleRead and the write path find it.
			SelectionKey key = channel.register(selector, SelectionKey.OP_READ);
			UDPSession session = new UDPSession(type, remoteAddress, localAddress, idleTimeout, key, filter, sessionWriter, this, handlerExecutor);
			key.attach(session);
			handlerExecutor.fireSessionOpened(session);
		} catch (Throwable e)
		{
			try
			{
				// On any failure the channel is closed and no session is reported opened.
				channel.close();
				Logger.infoError("connect " + remoteAddress + " error", e);
			} catch (Throwable ee)
			{
				Logger.infoError("connect " + remoteAddress + " error", ee);
			}
		}
	}

	public void startProcessor(HandlerExecutor executor)
	{
		this.handlerExecutor = executor;
		receiver = new MessageReceiver(this.handlerExecutor);
		for (int i = 0; i < channelIniters.length; i++) {
			channelIniters[i].start();
		}
		super.start();
	}

	public void releaseResources()
	{
		try {
			readySessions.clear();
			pendingRegistrations.clear();
			selector.close();
		} catch (Throwable e) {
			Logger.infoError("processor destory error", e);
		}
	}

	/**
	 * Drains ready sessions, writing one buffer each. head marks the first entry; meeting it again
	 * after the first step ends the pass. The pass also stops when a write returns 0, or when the
	 * total reaches the configured max send size. For example, with a 64K limit and three 30K
	 * datagrams, the pass stops after the third (90K), and later sessions wait for the next pass.
	 */
	private void processReadySessions()
	{
		UDPSession head = readySessions.peek();
		UDPSession session = null;
		try {
			long now = Millis100TimeProvider.INSTANCE.currentTimeMillis();
			boolean firstSession = true;
			int allCount = 0;
			while ((session = readySessions.poll()) != null) {
				// Clearing the flag first lets scheduleSession queue this session again while it
				// is being written.
				session.setWriting(false);
				if (session == head && firstSession == false) {
					break;
				}
				session.setWriteInterest(false);
				if (!session.isActive()) {
					closeSession(session);
				}
				int count = writePending(session, now);
				if (firstSession) {
					firstSession = false;
				}
				// A negative count means the close marker was reached, so nothing is counted.
				if (count < 0) {
					continue;
				}
				allCount += count;
				if (count == 0) {
					session.setWriteInterest(true);
					break;
				}
				if (allCount >= Config.DEFAULT.getMaxSendSize()) {
					session.setWriteInterest(true);
					break;
				}
			}
		} catch (Throwable e) {
			handlerExecutor.fireExceptionCaught(session, e);
		}
	}

	/**
	 * Writes at most one buffer and returns its byte count, 0 when the socket cannot take it, or
	 * -1 when the queue head is the close marker. A datagram is sent whole or not at all, so only
	 * a positive count removes the buffer. The marker is matched by reference and only reached
	 * after all earlier buffers are sent. If data remains, write interest is set again so an
	 * OP_WRITE event reschedules the session.
	 */
	private int writePending(UDPSession session, long now)
	{
		int count = 0;
		try {
			session.setWriteInterest(false);
			ConcurrentLinkedQueue<ByteBuffer> q = session.getWriteQueue();
			DatagramChannel channel = (DatagramChannel) session
					.getSelectionKey().channel();
			ByteBuffer buffer = q.peek();
			if (buffer == UDPSession.EMPTY_BUFFER2) {
				closeSession(session);
				return -1;
			}
			if (buffer != null) {
				count = channel.write(buffer);
				if (count > 0) {
					q.poll();
				}
				if (count == 0) {
					session.setWriteInterest(true);
				} else {
					session.setLastActiveTime(now);
				}
			}
		} catch (Throwable e) {
			session.close(true);
			handlerExecutor.fireExceptionCaught(session, e);
		}
		if (!session.getWriteQueue().isEmpty()) {
			session.setWriteInterest(true);
		}
		return count;
	}

	/**
	 * Reads one datagram into a fresh buffer sized by the configured read size. A negative count
	 * closes gracefully, so queued writes still go out. A missing attachment is thrown, but since
	 * session is then null, nothing is closed or reported.
	 */
	private void handleRead(SelectionKey key, long now)
	{
		UDPSession session = null;
		try {
			DatagramChannel channel = ((DatagramChannel) key.channel());
			session = (UDPSession) key.attachment();
			if (session == null) {
				throw new Exception("key is not attach session");
			}
			ByteBuffer buf = ByteBuffer.allocate(Config.DEFAULT
					.getReadBufferSize());
			int count = channel.read(buf);
			if (count < 0) {
				Logger.info("read " + count);
				session.close(false);
			}
			if (count > 0) {
				((Buffer) buf).flip();
				filter.filterRead(session, buf, receiver);
				session.setLastActiveTime(now);
			}

		} catch (Throwable e) {
			if (session != null) {
				session.close(true);
				handlerExecutor.fireExceptionCaught(session, e);
			}
		}
	}

	@Override
	public void run()
	{
		for (;;) {
			try {
				// The 100 ms timeout makes queued work get handled even when no wakeup arrives.
				int num = selector.select(100L);
				processPendingRegistrations();
				if (num > 0) {
					Iterator<SelectionKey> keys = selector.selectedKeys()
							.iterator();
					long now = Millis100TimeProvider.INSTANCE.currentTimeMillis();
					while (keys.hasNext()) {
						SelectionKey key = keys.next();
						if (key.isValid() && key.isReadable()) {
							handleRead(key, now);
						}
						if (key.isValid() && key.isWritable()) {
							UDPSession session = (UDPSession) key.attachment();
							// Writable keys are only queued here; the bytes are written in
							// processReadySessions.
							scheduleSession(session);
						}
						// The selector never clears its selected set, so a key left in it would be
						// handled again.
						keys.remove();
					}
				}
				processReadySessions();
				processClosingSessions();
			} catch (Throwable e) {
				Logger.infoError("UDPConnector run error", e);
			}
		}
	}

	/**
	 * 会话未处于写状态时才放入待写队列并唤醒selector，否则返回false
	 */
	@Override
	public boolean scheduleSession(UDPSession session)
	{
		boolean mark = true;
		// setWriting(true) is a compare-and-set, so concurrent callers queue a session only once
		// until processReadySessions clears the flag.
		if (session.setWriting(true)) {
			readySessions.offer(session);
			selector.wakeup();
		} else {
			mark = false;
		}
		return mark;
	}

	/**
	 * Closes released sessions' channels away from the selector thread. It polls its queue and
	 * sleeps 100 ms when the queue is empty.
	 */
	private class ChannelIniter extends Thread {
		private LinkedBlockingQueue<UDPSession> pendingSessions = new LinkedBlockingQueue<UDPSession>();

		public ChannelIniter(String name)
		{
			super(name + "-ChannelIniter");
		}

		@Override
		public void run()
		{
			for (;;) {
				try {
					while (true) {
						try {
							UDPSession s = pendingSessions.poll();
							if (s != null) {
								closeChannel(s);
							} else {
								Thread.sleep(100L);
							}
						} catch (InterruptedException e) {
						}
					}
				} catch (Throwable e) {
					Logger.infoError("ChannelIniter run error", e);
				}
			}
		}

		public void addSession(UDPSession session)
		{
			// Interrupting only when the queue was empty cuts the sleep short; the resulting
			// InterruptedException is swallowed by the run loop.
			boolean wake = pendingSessions.isEmpty();
			pendingSessions.offer(session);
			if (wake) {
				this.interrupt();
			}
		}

		private void closeChannel(UDPSession session)
		{
			try {
				// close(true) fires the closed event only if the session was not already closed;
				// the key is then detached before the channel closes.
				session.close(true);
				session.getSelectionKey().attach(null);
				session.getSelectionKey().channel().close();
			} catch (Throwable e) {
				Logger.infoError("close session error", e);
			}
		}
	}

	@Override
	public int addChannel(DatagramChannel channel, SocketAddress remoteAddress,
			int idleTimeoutInMillis, int type)
	{
		// A wakeup is only needed when the queue was empty; otherwise the queue is drained on a
		// pass that select's 100 ms timeout bounds.
		boolean wake = pendingRegistrations.isEmpty();
		pendingRegistrations.offer(new Quin<DatagramChannel, SocketAddress, SocketAddress, Integer, Integer>(
				channel, remoteAddress, channel.socket().getLocalSocketAddress(), idleTimeoutInMillis,
				type));
		if (wake) {
			selector.wakeup();
		}
		return 0;
	}
}
