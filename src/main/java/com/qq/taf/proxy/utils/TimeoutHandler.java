/*
 * Callback that receives an expired entry's key, its value and the current time.
 */
package com.qq.taf.proxy.utils;

public interface TimeoutHandler<K, V> {
    public abstract void onTimeout(K key, V value, long nowTime);
}
