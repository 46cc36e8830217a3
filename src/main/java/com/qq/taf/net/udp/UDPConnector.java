/*
 * Client side of the UDP layer: each connect call opens one connected DatagramChannel, and the
 * channels are spread over a fixed set of UDPConnectorProcessor threads. The processors are built
 * in the constructor but started only on the first connect, which also creates the shared handler
 * executor. connect then picks a processor round-robin, takes a session id from the generator and
 * hands the channel to that processor.
 */
package com.qq.taf.net.udp;

import com.qq.taf.net.Filter;
import com.qq.taf.net.Handler;
import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.HandlerPseudoExecutor;
import com.qq.taf.net.SessionIdGenerator;
import com.qq.taf.net.SessionWriter;

import java.net.SocketAddress;
import java.nio.channels.DatagramChannel;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class UDPConnector {

	private final String name;
	private AtomicInteger roundRobin;
	private AtomicBoolean started;
	private HandlerExecutor handlerExecutor;
	private int handlerThreadCount;
	private Handler handler;

	private UDPConnectorProcessor[] processors;
	private SessionWriter sessionWriter;
	private SessionIdGenerator sessionIdGenerator;

	public UDPConnector(String name, Filter filter, Handler handler,
			int processorsCount, int handlerThreadCount) {
		this.name = name;
		int processorCount;
		// Zero or negative means one processor per available CPU, such as 8 on an eight-core
		// machine.
		if (processorsCount <= 0) {
			processorCount = Runtime.getRuntime().availableProcessors();
		} else {
			processorCount = processorsCount;
		}
		this.roundRobin = new AtomicInteger(0);
		this.started = new AtomicBoolean(false);
		this.handlerThreadCount = handlerThreadCount;
		this.handler = handler;

		this.processors = new UDPConnectorProcessor[processorCount];
		this.sessionWriter = new SessionWriter();
		this.sessionIdGenerator = new SessionIdGenerator();

		for (int i = 0; i < this.processors.length; i++) {
			try {
				this.processors[i] = new UDPConnectorProcessor(name
						+ "-UDPConnectorProcessor-" + i, filter, handler,
						this.sessionWriter);
			} catch (Throwable e) {
				Logger.infoError("create processor error", e);
				this.processors[i].releaseResources();
			}
		}
	}

	/**
	 * Replaces the default generator; only ids taken by later connect calls come from it.
	 */
	public void setSessionIdGenerator(SessionIdGenerator sessionIdGenerator) {
		this.sessionIdGenerator = sessionIdGenerator;
	}

	/**
	 * Double-checked start guarded by the started flag's monitor. started becomes true only after
	 * every processor has been given the executor, so a concurrent caller waits on the lock
	 * instead of seeing a half-started connector.
	 */
	private void initHandlerExecutor() {
		if (!this.started.get()) {
			synchronized (this.started) {
				if (!this.started.get()) {
					// A negative thread count selects HandlerPseudoExecutor; zero or more builds a
					// HandlerExecutor, passing that count.
					if (this.handlerThreadCount >= 0) {
						this.handlerExecutor = new HandlerExecutor(this.name
								+ "-UDPHandlerExecutor",
								this.handlerThreadCount, this.handler);
					} else {
						this.handlerExecutor = new HandlerPseudoExecutor(
								this.handler);
					}

					for (int i = 0; i < this.processors.length; i++) {
						this.processors[i].startProcessor(this.handlerExecutor);
					}
					this.started.set(true);
				}
			}
		}
	}

	private DatagramChannel openChannel() throws Throwable {
		DatagramChannel dc = DatagramChannel.open();
		Config.DEFAULT.configure(dc);
		return dc;
	}

	public int connect(SocketAddress remote, int timeout) {
		int sessionId = 0;
		DatagramChannel dc = null;

		try {
			initHandlerExecutor();
			dc = openChannel();
			// A connected channel only exchanges datagrams with this remote address.
			dc.connect(remote);

			// Masking with 1023 keeps the index non-negative after the counter overflows. For
			// example, a counter of 1029 gives 5, and with 4 processors 5 % 4 picks processor 1.
			UDPProcessor processor = this.processors[(this.roundRobin
					.getAndIncrement() & 1023)
					% this.processors.length];
			sessionId = this.sessionIdGenerator.nextId();
			processor.addChannel(dc, remote, timeout, sessionId);

		} catch (Throwable e) {
			Logger.infoError("connect error|" + remote, e);
			// The channel of a failed connect is closed, so no descriptor is left open.
			if (dc != null) {
				try {
					dc.close();
				} catch (Throwable ignored) {
				}
			}
			com.qq.taf.net.Exception.handle(e);
		}

		return sessionId;
	}

}
