/*
 * Runs a blocking accept loop over a selector of listening sockets. Each new connection is
 * screened by the accepted-callback. Connections that pass are handed round-robin to the
 * processors, each with a sequential id and the timeout attached to its listening key.
 */
package com.qq.taf.net;

import com.qq.taf.proxy.TafLoggerCenter;

import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

public class Acceptor implements Runnable {
  
  protected Selector selector;  
  
  protected Processor[] processors;
  
  protected TCPAcceptedCallBack acceptedCallBack;
  
  public void run() {
    try {
      int channelId = 0;
      for (;;) {
        int n = selector.select();
        if (n > 0) {
          Iterator<SelectionKey> it = selector.selectedKeys().iterator();
          while (it.hasNext()) {
            SelectionKey key = it.next();
            ServerSocketChannel ssc = (ServerSocketChannel) key.channel();
            SocketChannel channel = ssc.accept();
            // A rejected connection is logged with its remote address, closed and not counted, so
            // ids stay consecutive across the accepted ones.
            if(!acceptedCallBack.accept(channel))
            {
              TafLoggerCenter.info("ConnectionIpForbidden "+channel.socket().getInetAddress());
              channel.close();
              it.remove();
              continue;
            }
            // Round-robin: with 3 processors, ids 0, 1, 2, 3 go to processors 0, 1, 2, 0.
            int pIndex = Math.abs(channelId) % (processors.length);
            // Each listening key must carry an Integer timeout as its attachment.
            int timeout = (Integer)key.attachment();
            processors[pIndex].enqueueChannel(channel, channelId, timeout);
            it.remove();
            channelId++;
          }
        }
      }
    } catch (Throwable e) {
      Logger.logError("acceptor run error", e);
    }
  }
  
}
