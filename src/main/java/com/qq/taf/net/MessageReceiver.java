/*
 * Forwards each decoded message to the handler executor; a null message is dropped and no callback
 * runs.
 */
package com.qq.taf.net;

public class MessageReceiver {

  private HandlerExecutor executor;
  
  public MessageReceiver(HandlerExecutor executor)
  {
    this.executor = executor;
  }
  
  public void receiveMessage(Session session, Object message)
  {
	  if(message!=null){
		  executor.fireMessageReceived(session, message);
	  }
  }
}
