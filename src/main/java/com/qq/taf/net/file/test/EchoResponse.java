/*
 * Holds a decoded response's sequence and payload, plus a fixed path string.
 */
package com.qq.taf.net.file.test;

public class EchoResponse {
	public int sequence;
	public byte[] payload;
	
	public String dataPath = "e:/data";
}
