/*
 * Drives one selector thread, started by the constructor, that owns its non-blocking channels and
 * attaches a Session to each key. Other threads pass in work only through three concurrent queues
 * (new channels, keys to flush, keys to close) and wake the selector. Each pass drains these
 * queues in a fixed order: registrations, ready reads, writes, closes, then an idle sweep about
 * every five seconds. Received bytes go through the filter to the MessageReceiver, and lifecycle
 * events and errors go to the HandlerExecutor.
 */
package com.qq.taf.net;

import com.qq.taf.proxy.TafLoggerCenter;
import com.qq.taf.proxy.utils.Millis100TimeProvider;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

public class Processor implements Runnable {

  protected Selector selector;

  protected ConcurrentLinkedQueue<SelectionKey> closingKeys;
  
  protected ConcurrentLinkedQueue<Ternary<Integer, SocketChannel, Integer>> registerQueue;
  
  protected ConcurrentLinkedQueue<SelectionKey> writeQueue;
  
  protected long lastCheckTime;
  
  private Filter filter;
  
  protected SessionWriter sessionWriter;
  
  protected MessageReceiver messageReceiver;
  
  protected HandlerExecutor handlerExecutor;
  
  public Processor(String name, Filter filter, SessionWriter sessionWriter,
      MessageReceiver messageReceiver, HandlerExecutor handlerExecutor, int index) {
    super();
    try {
      this.filter = filter;
      this.sessionWriter = sessionWriter;
      this.messageReceiver = messageReceiver;
      this.handlerExecutor = handlerExecutor;
      this.selector = Selector.open();
      this.closingKeys = new ConcurrentLinkedQueue<SelectionKey>();
      this.registerQueue = new ConcurrentLinkedQueue<Ternary<Integer, SocketChannel, Integer>>();
      this.writeQueue = new ConcurrentLinkedQueue<SelectionKey>();
      // The thread starts last, after every field is set, so run never sees an unset selector or
      // queue.
      Thread processorThread = new Thread(this, name + "-Processor-" + index);
      processorThread.start();
    } catch (Throwable e) {
      Logger.logError("processor init error", e);
      Exception.rethrow(e);
    }
  }


  public void run() {
    try {
      lastCheckTime = Millis100TimeProvider.INSTANCE.currentTimeMillis();
      while (true) {
        // The 100 ms limit lets the loop service its queues and the idle sweep even when no socket
        // is ready.
        int n = selector.select(100);
        long now = Millis100TimeProvider.INSTANCE.currentTimeMillis();
        
        // register newly queued sockets
        Ternary<Integer, SocketChannel, Integer> value = null;
        // Registration happens on this thread because register can block while another thread is
        // inside select on the same selector.
        while ((value = registerQueue.poll()) != null) {
          doRegister(value, now);
        }
        
        // handle readable and writable sockets
        if (n > 0) {
          Iterator<SelectionKey> it = selector.selectedKeys().iterator();
          long timeNow = Millis100TimeProvider.INSTANCE.currentTimeMillis();
          while (it.hasNext()) {
            SelectionKey key = it.next();
            if (key.isReadable()) {
              handleRead(key, timeNow);
            }
            // Writability only raises the session's write-pending flag; no bytes are written in
            // this step.
            if (key.isWritable()) {
              ((Session) key.attachment()).setWritePending(true);
            }
            it.remove();
          }
        }
        
        // handle requested writes
        SelectionKey key = null;
        long writeTimeNow = Millis100TimeProvider.INSTANCE.currentTimeMillis();
        while ((key = writeQueue.poll()) != null) {
          doWrite(key, writeTimeNow);
        }

        // handle closing sockets
        while ((key = closingKeys.poll()) != null) {
          closeKey(key);
        }

        long timerNow = Millis100TimeProvider.INSTANCE.currentTimeMillis();
        // lastCheckTime moves only when a sweep runs, so sweeps are spaced just over 5000 ms
        // apart.
        if (timerNow - lastCheckTime > 5000) { // 对socket进行超时检查
          lastCheckTime = timerNow;
          Set<SelectionKey> keys = selector.keys();
          for (SelectionKey selectionKey : keys) {
            checkTimeout(selectionKey, timerNow);
          }
        }
      }
    } catch (Throwable e) {
      Logger.logError("processor run error", e);
    }
  }

  /**
   * Closes a valid key's session when its latest read, write or activity time is older than the
   * getGroupId value in ms; a negative value turns the check off for that key.
   */
  private void checkTimeout(SelectionKey s, long now) {
    // closeKey cancels before detaching, so a key with no attachment fails isValid and is skipped.
    if (s.isValid()) {
      Session session = (Session) s.attachment();
      int timeOut = session.getGroupId();    //客户端点对点连接超时时间
      if (timeOut >= 0) {
        long lastIo = Math.max(session.getLastReadTime(),
                               Math.max(session.getLastWriteTime(),
                                        session.getLastActiveTime()));
        long gap = now - lastIo;
        // For example, with timeout 30000, latest I/O at 100000 and now 131000, the gap of 31000
        // exceeds the timeout and the session closes.
        if (gap > timeOut) {
        	TafLoggerCenter.info("connection io timeout|" + timeOut + "ms|" +session.getLocalAddress()+"|"+session.getRemoteAddress());//只记录超时，不抛出exception。
          session.close(true);
        }
      }
    }
  }

  /**
   * Reads everything available into a fresh buffer of the session's current size, passes it to the
   * filter, then adapts that size for the next read.
   */
  private void handleRead(SelectionKey key, long timeNow) {
    int receivedBytes = 0;
    Session session = (Session) key.attachment();
    
    try {
      int r = 0;
      SocketChannel socketChannel = (SocketChannel) key.channel();
      int capacity = session.getBufferSize();
      ByteBuffer buf = ByteBuffer.allocate(capacity);
      while ((r = socketChannel.read(buf)) > 0) {
        receivedBytes += r;
      }
      if (receivedBytes > 0) {
        ((Buffer) buf).flip();
        filter.filterRead(session, buf, messageReceiver);
        // With capacity 4096: 4096 bytes grows the buffer, 1000 (under 2048) shrinks it, and 3000
        // leaves it as is.
        if (receivedBytes == capacity) {
          session.expandBuffer();
        } else if (receivedBytes < (capacity >>> 1)) {
          session.shrinkBuffer();
        }
        session.setLastReadTime(timeNow);
        session.addReadBytes(receivedBytes);
      } else {
        session.shrinkBuffer();
      }
      // End of stream (-1) closes the session, but only after any bytes from this read were
      // filtered.
      if (r < 0) {
        session.close(false);
      }
    } catch (Throwable e) {
      // Any read or filter failure closes the session and reports the error to the handler.
      session.close(true);
      handlerExecutor.fireExceptionCaught(session, e);
    }
  }

  /**
   * 发送消息统一入口
   */
  public void requestWrite(SelectionKey key) {
    // A non-empty queue means an earlier caller already woke the selector, and the loop drains the
    // whole queue; select's 100 ms timeout still bounds how long a key waits.
    boolean needWakeup = writeQueue.isEmpty();
    writeQueue.offer(key);
    if (needWakeup) {
      selector.wakeup();  // writeQueue只在列表为空时才会提醒唤醒
    }
  }
  
  /**
   * Flushes the session's buffers in order, keeping a partly sent buffer at the head and re-arming
   * write interest only when data is left.
   */
  protected void doWrite(SelectionKey key, long timenow) {
    if (key.isValid())       // 只处理仍然有效的SelectionKey
    {
      Session session = (Session) key.attachment();
      try {
        session.setWritePending(false);
        setWriteInterest(key, false);
        SocketChannel socketChannel = (SocketChannel) key.channel();
        // This local is the session's buffer queue and shadows the processor's queue of keys.
        ConcurrentLinkedQueue<ByteBuffer> writeQueue = session.getWriteQueue();
        ByteBuffer byteBuffer = null;
        int written = 0;
        int totalWritten = 0;
        while ((byteBuffer = writeQueue.peek()) != null) {//只要写队列不为空，就把队头的缓存发送出去。
          // The sentinel is matched by identity. It drops any buffers still queued and schedules
          // the close, and byteBuffer is nulled so write interest is not re-armed.
          if (byteBuffer == Session.EMPTY_BUFFER) {
            writeQueue.clear();

            closeLater(key);

            byteBuffer = null;
            break;
          }
          int retry = 0;
          do {
            written = socketChannel.write(byteBuffer);
            if (written > 0) {
              break;
            }
          } while (++retry < 32);//写入数量不大于0时重试，最多写32次。
          // Still 0 after 32 tries means the socket takes no more for now. For example, a 10 KB
          // buffer of which 6 KB went out stays at the head with 4 KB remaining.
          if (written == 0)
            break;
          totalWritten += written;
          if (!byteBuffer.hasRemaining()) {
            writeQueue.poll();
          }

        }
        if (totalWritten > 0) {
          session.setLastActiveTime(timenow);
          session.addWrittenBytes(totalWritten);
        }
        if (byteBuffer != null) {
          setWriteInterest(key, true);
          session.setWritePending(true);
        }
      } catch (Throwable e) {
        session.close(true);
        handlerExecutor.fireExceptionCaught(session, e);
      }
    }

  }

  /**
   * Callable from any thread; the processor closes the key during the close step of a loop pass.
   */
  public void closeLater(SelectionKey key) {
    closingKeys.offer(key);
  }

  /**
   * Cancels and detaches the key, closes its channel and fires sessionClosed with the session read
   * before detaching. An already invalid key is skipped, so duplicates in the close queue are
   * reported once.
   */
  protected void closeKey(SelectionKey key) {
    try {
      if (key.isValid()) {
        Session session = (Session) key.attachment();
        key.cancel();
        key.attach(null);
        SocketChannel socketChannel = (SocketChannel) key.channel();
        socketChannel.close();
        handlerExecutor.fireSessionClosed(session);
      }
    } catch (Throwable e) {
      Logger.logError("processor cancel error", e);
    }
  }

  /**
   * Called by the accepting and connecting threads; the wakeup lets the loop register the channel
   * without waiting out the select timeout.
   */
  public void enqueueChannel(SocketChannel channel, int sessionId, int timeout) {
    registerQueue.offer(new Ternary<Integer, SocketChannel, Integer>(sessionId, channel, timeout));
    selector.wakeup();
  }
  
  protected void doRegister(Ternary<Integer, SocketChannel, Integer> value, long now) {
    try {
      int channelId = value.first;
      SocketChannel channel = value.second;
      int timeout = value.third;
      // Non-blocking mode must be set before register, which otherwise throws.
      channel.configureBlocking(false);
      channel.socket().setReuseAddress(true);
      channel.socket().setTcpNoDelay(true);
      channel.socket().setKeepAlive(true);
      // Interest starts as read only; setWriteInterest adds write when output is left over.
      SelectionKey key = channel.register(selector, SelectionKey.OP_READ);
      Session session = new Session(channelId, key, this, filter, sessionWriter, handlerExecutor, timeout);
      key.attach(session);
      session.setLastReadTime(now);//注册完成后更新连接的时间戳。
      handlerExecutor.fireSessionOpened(session);
    } catch (Throwable t) {
      Logger.logError("processor register error", t);
      // No session holds the channel, so it is closed here.
      try {
        value.second.close();
      } catch (Throwable ignored) {
      }
    }

  }

  /**
   * Replaces the whole interest set and always keeps read: true gives read plus write, and false
   * gives read alone.
   */
  protected void setWriteInterest(SelectionKey key, boolean isWatch) {
    key.interestOps(isWatch ? SelectionKey.OP_READ | SelectionKey.OP_WRITE : SelectionKey.OP_READ);
  }
}
