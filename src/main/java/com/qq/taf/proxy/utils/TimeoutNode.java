/*
 * One cached key/value pair with its access time, timeout and expiry handler. Its prev/next links
 * are what TimeoutNodeList uses to chain nodes in both directions.
 */
package com.qq.taf.proxy.utils;

public final class TimeoutNode<K, V> {
    K key;
    V value;
    long accessTime;
    long timeout;
    TimeoutHandler<K, V> handler;
    TimeoutNode<K, V> prev;
    TimeoutNode<K, V> next;

    TimeoutNode(K key, V value, TimeoutHandler<K, V> handler, long cur, long timeout) {
        this.key = key;
        this.value = value;
        this.accessTime = cur;
        this.timeout = timeout;
        this.handler = handler;
    }

    public K getKey() {
        return key;
    }

    public V getValue() {
        return value;
    }

}
