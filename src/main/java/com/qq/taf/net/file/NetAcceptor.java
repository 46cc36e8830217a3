/*
 * Acceptor subtype for the file-sending package that adds nothing of its own.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.Acceptor;

public class NetAcceptor extends Acceptor {
}
