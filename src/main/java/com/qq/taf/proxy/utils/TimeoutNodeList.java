/*
 * Doubly linked list of TimeoutNodes with head and tail pointers: new nodes always go in front,
 * and any node can be removed in constant time.
 */
package com.qq.taf.proxy.utils;

final class TimeoutNodeList<K, V> {
    TimeoutNode<K, V> head;
    TimeoutNode<K, V> tail;


    /**
     * Splices the node out by relinking its neighbours to each other; if it was the tail or the
     * head, that end moves to its neighbour. The node's own prev/next are left unchanged.
     */
    public void unlink(TimeoutNode<K, V> TimeoutNode) {
        if (TimeoutNode.next != null) {
            TimeoutNode.next.prev = TimeoutNode.prev;
        } else {
            tail = TimeoutNode.prev;
            if (tail != null) {
                tail.next = null;
            }
        }
        if (TimeoutNode.prev != null) {
            TimeoutNode.prev.next = TimeoutNode.next;
        } else {
            head = TimeoutNode.next;
            if (head != null) {
                head.prev = null;
            }
        }
    }


    public void addFirst(TimeoutNode<K, V> TimeoutNode) {
        if (head == null) {
            // A node added again after unlink still holds its old links; alone in the list it has
            // neither predecessor nor successor.
            TimeoutNode.prev = null;
            TimeoutNode.next = null;
            head = TimeoutNode;
            tail = TimeoutNode;
        } else {
            TimeoutNode.next = head;
            head.prev = TimeoutNode;
            head = TimeoutNode;
            head.prev = null;
        }
    }
}
