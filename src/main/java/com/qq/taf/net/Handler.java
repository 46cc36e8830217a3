/*
 * No-op session and message callbacks for subclasses to override; both executors invoke them and
 * send thrown errors to exceptionCaught.
 */
package com.qq.taf.net;

public class Handler {
  
  public void sessionOpened(Session session) throws Throwable {
    
  }
  
  public void sessionClosed(Session session) throws Throwable {
    
  }

  public void messageReceived(Session session, Object message) throws Throwable {

  }

  public void exceptionCaught(Session session, Throwable cause) throws Throwable {

  }
  
}
