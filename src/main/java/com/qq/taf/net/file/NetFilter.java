/*
 * Base for filters that encode a message into NetDataBuffers and hand them to the encode product;
 * NetSession.onMessage calls filter, and the inherited ByteBuffer path is closed off.
 */
package com.qq.taf.net.file;

import com.qq.taf.net.Filter;
import com.qq.taf.net.Session;
import com.qq.taf.net.SessionWriter;

public class NetFilter extends Filter {

	/**
	 * Subclasses override this; as shown it does nothing, so no data is queued.
	 */
	public void filter(NetSession session, Object message, NetFilterEncodeProduct encodeProduct) throws Throwable {

	}

	// 禁用此方法，不允许实现
	@Override
	public final void filterWrite(Session session, Object message, SessionWriter writer) throws Throwable {
		throw new UnsupportedOperationException();
	}
}
