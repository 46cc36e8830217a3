/*
 * No-op read and write hooks for subclasses; Processor hands filterRead each received buffer,
 * already flipped.
 */
package com.qq.taf.net;

import java.nio.ByteBuffer;

public class Filter {

  public void filterWrite(Session session, Object message, SessionWriter sessionWriter)
      throws Throwable {

  }

  public void filterRead(Session session, ByteBuffer in, MessageReceiver messageReceiver)
      throws Throwable {

  }

}
