package com.qq.taf.net.file.test;

import com.qq.jutil.j4log.Logger;
import com.qq.taf.net.Handler;
import com.qq.taf.net.Session;
import com.qq.taf.net.SessionSynchronizer;

/**
 * Registers opened sessions for the sending thread and counts every response received.
 */
final class EchoClient$2 extends Handler {
    EchoClient$2() {
    }
    
    SessionSynchronizer synchronizer;
    Logger logger;
    @Override
    public void sessionOpened(Session session)
    		throws Throwable {
    	// The sender thread takes this session from the synchronizer by its id.
    	synchronizer.putSession(session);
    }
    @Override
    public void messageReceived(Session session, Object msg)
    		throws Throwable {
    	EchoResponse res = (EchoResponse) msg;
    	logger.info("res|" + res.sequence + "|" + new String(res.payload));
    	// Static counter shared by all sessions, incremented without a lock.
    	System.out.println(++EchoClient.responseCount);
    }
    
    @Override
    public void exceptionCaught(Session session, Throwable t)
    		throws Throwable {
    	session.close(true);
    }
}
