/*
 * Walks a TimeoutCache's linked nodes from head to tail and hands out each one as a key/value
 * Map.Entry. The constructor reads the head under the cache's read lock, and advance() reads each
 * successor the same way. The lock is held only for that one pointer read, not across the whole
 * walk. remove() passes the node last returned by next() back to the cache to be removed.
 */
package com.qq.taf.proxy.utils;

import java.util.Iterator;
import java.util.Map;

/**
 * 遍历节点时加读锁
 **/
final class TimeoutCacheIterator<K, V> implements Iterator {
    private TimeoutCache<K, V> cache;


    private TimeoutNode<K, V> nextNode;

    /**
     * The node that next() returned last; remove() drops it.
     */
    private TimeoutNode<K, V> lastReturned;


    public void remove() {
        cache.removeNode(lastReturned);
    }


    public Object next() {
        return nextEntry();
    }


    public TimeoutCacheIterator(TimeoutCache<K, V> cache) {
        this.cache = cache;
        cache.lock.readLock().lock();
        try {
            nextNode = cache.nodeList.head;
        } finally {
            cache.lock.readLock().unlock();
        }
    }


    public boolean hasNext() {
        return nextNode != null;
    }

    public TimeoutNode<K, V> advance() {
        TimeoutNode<K, V> result = nextNode;
        lastReturned = result;
        cache.lock.readLock().lock();
        try {
            nextNode = nextNode.next;
        } finally {
            cache.lock.readLock().unlock();
        }
        return result;
    }

    public Entry<K, V> nextEntry() {
        TimeoutNode<K, V> result = advance();

        // The key and value are copied into a detached Entry, so setValue changes only this entry
        // and not the cached node.
        return new Entry<K, V>(result.key, result.value);
    }

    private static class Entry<Key, Value> implements Map.Entry<Key, Value> {
        private Key key;
        private Value value;

        public Entry(Key key, Value value) {
            this.key = key;
            this.value = value;
        }

        public Key getKey() {
            return key;
        }

        public Value getValue() {
            return value;
        }

        public Value setValue(Value value) {
            Value oldValue = this.value;
            this.value = value;
            return oldValue;
        }

    }
}
