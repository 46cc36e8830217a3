/*
 * Preallocates a power-of-two array of ObjectSynchronizer slots and stores a sequence ceiling; the
 * defaults are Long.MAX_VALUE and 1024.
 */
package com.qq.taf.net;

public class ObjectSequenceSynchronizer<T> {

  private ObjectSynchronizer<T>[] synchronizers;
  
  private int capacity;
  
  private long maxSequence;
  
  public ObjectSequenceSynchronizer()
  {
    this(Long.MAX_VALUE, 1024);
  }
  
  public ObjectSequenceSynchronizer(long maxSequence, int max)
  {
    this.maxSequence = maxSequence;
    // capacity is the smallest power of two (at least 2) not below max
    int c = 2;
    // For max 1000, c doubles 2, 4, ..., 512, 1024; for max 1 it stays 2.
    while(c < max)
    {
      c = c << 1;
    }
    this.capacity = c;
    this.synchronizers = new ObjectSynchronizer[capacity];
    for (int i = 0; i < capacity; i++)
    {
      synchronizers[i] = new ObjectSynchronizer<T>();
    }
  }

}
