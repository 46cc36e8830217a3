/*
 * Runs Handler callbacks off the I/O thread. Each fire method wraps the event in a small Runnable
 * and submits it to a pool. There, a failing callback is logged and passed to
 * handler.exceptionCaught, and anything that call throws is only logged. A positive size gives a
 * fixed pool, and any other size a cached one. Because tasks can run on different pool threads,
 * callbacks for one session are not guaranteed to run in submission order unless the pool has a
 * single thread.
 */
package com.qq.taf.net;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class HandlerExecutor {

  private ExecutorService executorService;

  private Handler handler;

  /**
   * Leaves the pool and handler null; HandlerPseudoExecutor uses this constructor and overrides
   * every fire method, so neither field is touched.
   */
  public HandlerExecutor() {
  }

  public HandlerExecutor(String name, int executorSize, Handler handler) {
    ExecutorThreadFactory threadFactory = new ExecutorThreadFactory(name);
    if(executorSize > 0){
      executorService = Executors.newFixedThreadPool(executorSize, threadFactory);
    }else{
      executorService = Executors.newCachedThreadPool(threadFactory);
    }
    this.handler = handler;
  }

  public void fireExceptionCaught(Session session, Throwable cause) {
    executorService.submit(new ExceptionCaught(session, cause));
  }

  public void fireMessageReceived(Session session, Object message) {
    executorService.submit(new MessageReceived(session, message));
  }

  public void fireSessionClosed(Session session) {
    executorService.submit(new SessionClosed(session));
  }

  public void fireSessionOpened(Session session) {
    executorService.submit(new SessionOpened(session));
  }

  /**
   * Shared by all task types. Catching here keeps a failing exceptionCaught inside the task
   * instead of letting it be held unseen in the Future that submit returns.
   */
  private void handleException(Session session, Throwable cause)
  {
	  try {
		  Logger.logError("common caught error", cause);
		  handler.exceptionCaught(session, cause);
	  } catch (Throwable error) {
		  Logger.logError("handler exceptionCaught error", error);
	  }
  }
  
  private static class ExecutorThreadFactory implements ThreadFactory {

    private AtomicInteger threadNumber = new AtomicInteger(0);
    private String namePrefix;

    public ExecutorThreadFactory(String namePrefix) {
      this.namePrefix = namePrefix;
    }

    public Thread newThread(Runnable r) {
      // Threads are named prefix-Executor-0, prefix-Executor-1, and so on.
      return new Thread(r, namePrefix + "-Executor-" + threadNumber.getAndIncrement());
    }

  }

  private class SessionOpened implements Runnable {
    private Session session;

    public SessionOpened(Session session) {
      this.session = session;
    }

    public void run() {
      try {
        HandlerExecutor.this.handler.sessionOpened(session);
      } catch (Throwable e) {
        handleException(session, e);
      }
    }
  }

  private class SessionClosed implements Runnable {
    private Session session;

    public SessionClosed(Session session) {
      this.session = session;
    }

    public void run() {
      try {
        HandlerExecutor.this.handler.sessionClosed(session);
      } catch (Throwable e) {
        handleException(session, e);
      }finally{
    	  // Reset runs after sessionClosed even when that callback throws, so the handler sees the
    	  // session before reset.
    	  session.reset();
      }
    }
  }

  private class MessageReceived implements Runnable {
    private Session session;

    private Object message;

    public MessageReceived(Session session, Object message) {
      this.session = session;
      this.message = message;
    }

    public void run() {
      try {
        HandlerExecutor.this.handler.messageReceived(session, message);
      } catch (Throwable e) {
        handleException(session, e);
      }
    }
  }

  private class ExceptionCaught implements Runnable {
    private Session session;

    private Throwable cause;

    public ExceptionCaught(Session session, Throwable cause) {
      this.session = session;
      this.cause = cause;
    }

    public void run() {
      handleException(session, cause);
    }
  }
}
