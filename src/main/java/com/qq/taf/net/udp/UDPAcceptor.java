/*
 * Public class in the UDP package with no fields or methods.
 */
package com.qq.taf.net.udp;

public class UDPAcceptor {


}
