/*
 * Holds a request's sequence number and payload bytes as public fields.
 */
package com.qq.taf.net.file.test;

public class EchoRequest {
	public int sequence;
	public byte[] payload;
}
