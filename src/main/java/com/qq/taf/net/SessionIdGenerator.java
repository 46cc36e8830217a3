/*
 * Hands out session ids 0, 1, 2, ... from an atomic counter, so concurrent callers get distinct
 * values.
 */
package com.qq.taf.net;

import java.util.concurrent.atomic.AtomicInteger;

public class SessionIdGenerator {

	private AtomicInteger counter;
	
	public SessionIdGenerator(){
		counter = new AtomicInteger(0);
	}
	
	public int nextId(){
		return counter.getAndIncrement();
	}
}
