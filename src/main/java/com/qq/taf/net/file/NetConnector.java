/*
 * Lazily builds the file-sending processors: a handler executor, one encode product and one
 * message receiver, and processorCount NetProcessors that all share them. start runs its setup
 * once, checking started again inside the lock so two concurrent callers do not both build
 * processors.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.Connector;
import com.qq.taf.net.Handler;
import com.qq.taf.net.HandlerExecutor;
import com.qq.taf.net.HandlerPseudoExecutor;
import com.qq.taf.net.MessageReceiver;
import com.qq.taf.net.Processor;

public class NetConnector extends Connector {

	/**
	 * Kept typed as NetFilter because NetProcessor requires that type.
	 */
	private NetFilter filter;
	
	@Override
	protected void start() {
		
		if (!started) {
			synchronized (this) {
				if (!started) {
					HandlerExecutor handlerExecutor = null;
					// A negative executorSize selects HandlerPseudoExecutor; zero or more builds a
					// HandlerExecutor of that size.
					if (executorSize >= 0) {
						handlerExecutor = new HandlerExecutor(name, executorSize, handler);
					} else {
						handlerExecutor = new HandlerPseudoExecutor(handler);
					}
					NetFilterEncodeProduct product = new NetFilterEncodeProduct();
					MessageReceiver receiver = new MessageReceiver(handlerExecutor);
					
					int processorCount;
					if (this.processorCount > 0) {
						processorCount = this.processorCount;
					} else {
						// A non-positive setting means one per core plus one, for example 9 on an
						// 8-core machine.
						processorCount = Runtime.getRuntime().availableProcessors() + 1;
					}

					processors = new Processor[processorCount];
					for (int i = 0; i < processorCount; i++) {
						processors[i] = new NetProcessor(name, filter, product, receiver, handlerExecutor, i);
					}
					started = true;
				}
			}
		}
	}
	
	/**
	 * Leaves name, filter and handler null and both counts zero.
	 */
	protected NetConnector() {
		super(null, null, null, 0, 0);
	}

	public NetConnector(String name, NetFilter filter, Handler handler, int processorCount, int executorSize) {
		super(name, filter, handler, processorCount, executorSize);
		this.filter = filter;
	}
}
