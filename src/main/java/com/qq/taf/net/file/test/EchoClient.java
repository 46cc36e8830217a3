package com.qq.taf.net.file.test;

import java.util.concurrent.atomic.AtomicInteger;

public class EchoClient {

	static int responseCount = 0;
	
	/**
	 * Unsynchronized; fit only for a single sender thread.
	 */
	private static class SingleThreadCounter implements Counter {
		private int count = 0;
		@Override
		public int next() {
			return count ++;
		}		
	}
	
	/**
	 * Atomic, so concurrent senders never receive the same sequence number.
	 */
	private static class MultiThreadsCounter implements Counter {
		private AtomicInteger count = new AtomicInteger(0);
		@Override
		public int next() {
			return count.getAndIncrement();
		}		
	}
	
	interface Counter {
		public int next();
	}
}
