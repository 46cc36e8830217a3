package com.qq.taf.net.file.test;

/**
 * Outer type of the server filter and handler below.
 */
public class EchoServer {
}
