package com.qq.taf.net;

/**
 * Empty class, separate from MessageReceiver, which is what Processor uses.
 */
public class MessageReciever {
}
