/*
 * Concurrent key-value store whose Expirer thread scans all keys over and over. Each value
 * reporting isExpired is removed and passed to the listener, then the thread sleeps checkInterval
 * milliseconds.
 */
package com.qq.taf.net.udp;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ExpireMap<K, V extends Expirable> {

	private Map<K, V> map = new ConcurrentHashMap<K, V>();
	private int checkInterval;

	private ExpireListener<V> listener;

	public V put(K k, V v) {
		return this.map.put(k, v);
	}

	public V get(K k) {
		return this.map.get(k);
	}

	private class Expirer extends Thread {

		ExpireMap map;

		@Override
		public void run() {
			while (true) {
				try {
					// ConcurrentHashMap's key view allows removal during iteration without
					// ConcurrentModificationException.
					for (Object k : this.map.map.keySet()) {
						V v = (V) this.map.map.get(k);
						if (v != null && v.isExpired()) {
							this.map.map.remove(k);
							this.map.listener.onExpired(v);
						}
					}
					sleep(this.map.checkInterval);
				} catch (Throwable e) {
					// Errors are printed and the scan loop keeps running.
					e.printStackTrace();
				}
			}
		}
	}

}
