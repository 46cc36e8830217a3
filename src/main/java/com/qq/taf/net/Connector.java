/*
 * Opens outbound TCP connections and hands each connected channel to one of a set of processors,
 * chosen by session id. The first connect builds the shared handler executor, writer, receiver and
 * processor threads once, and later calls reuse them. connect draws the id from the generator,
 * while connectWithId takes one from the caller.
 */
package com.qq.taf.net;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.channels.SocketChannel;

public class Connector {

  /**
   * Volatile so the double-checked start publishes the built array to other connecting threads.
   */
  protected volatile Processor[] processors;
  
  protected volatile boolean started = false;

  protected String name;
  
  protected int executorSize;
  
  protected int processorCount;
  
  protected SessionIdGenerator sessionIdGenerator;
  
  private Filter filter;//过滤器
  
  protected Handler handler;//处理接口
  
  public Connector(String name, Filter filter, Handler handler, int processorCount,
      int executorSize) {

    this.name = name;
    this.filter = filter;
    this.handler = handler;
    this.processorCount = processorCount;
    this.executorSize = executorSize;
    this.sessionIdGenerator = new SessionIdGenerator();
  }
  
  public void setSessionIdGenerator(SessionIdGenerator sessionIdGenerator)
  {
	  this.sessionIdGenerator = sessionIdGenerator;
  }
  
  public int connect(InetSocketAddress address, int timeout) {
    int sessionId = sessionIdGenerator.nextId();
    connectWithId(address, timeout, sessionId);
    return sessionId;
  }

  public void connectWithId(InetSocketAddress address, int timeout, int sessionId) {
	start();
    SocketChannel channel = null;
    try {
      channel = SocketChannel.open();
      // The connect blocks the calling thread. A non-positive timeout becomes 30000 ms for
      // connecting, but only exactly 0 is replaced when the timeout is passed to the processor, so
      // a negative value arrives there unchanged.
      channel.socket().connect(address, timeout > 0 ? timeout : 30000);
      // Sessions map to processors by id; for example, id 10 with 4 processors goes to processor
      // 2.
      int index = Math.abs(sessionId) % processors.length;
      processors[index].enqueueChannel(channel, sessionId, timeout == 0 ? 30000 : timeout);
      return;
    } catch (Throwable e) {
      Logger.logError("connector connect error, addr=" + address, e);
      // The channel of a failed connect is closed, so no descriptor is left open.
      if (channel != null) {
        try {
          channel.close();
        } catch (IOException ignored) {
        }
      }
      Exception.rethrow(e);
    }
  }

  protected void start() {
	  if(!started){
		  synchronized (this) {
			  if(!started){///二次检查
				  HandlerExecutor handlerExecutor;
				  // A size of 0 or more gives a thread pool (0 means a cached pool); a negative
				  // size runs handlers inline on the calling thread.
				  if(executorSize >= 0){
					  handlerExecutor = new HandlerExecutor(name, executorSize, handler);
				  }else{
					  handlerExecutor = new HandlerPseudoExecutor(handler);
				  }
				  SessionWriter sessionWriter = new SessionWriter();
				  MessageReceiver messageReceiver = new MessageReceiver(handlerExecutor);
				  int pCount;
				  if (processorCount > 0) {
					  pCount = processorCount;
				  } else {
					  // With no processor count given, 8 available cores yield 9 processors.
					  pCount = Runtime.getRuntime().availableProcessors() + 1;
				  }
				  
				  processors = new Processor[pCount];
				  for (int i = 0; i < pCount; i++) {
					  Processor processor = new Processor(name, filter, sessionWriter, messageReceiver, handlerExecutor, i);
					  processors[i] = processor;

				  }
				  started = true;
			  }
		  }
	  }
    }
}
