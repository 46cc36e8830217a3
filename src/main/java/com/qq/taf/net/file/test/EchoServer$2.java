package com.qq.taf.net.file.test;

import com.qq.jutil.j4log.Logger;
import com.qq.taf.net.Handler;
import com.qq.taf.net.Session;

final class EchoServer$2 extends Handler {
    EchoServer$2() {
    }
    
    byte[] payload;
    Logger logger;
    @Override
    public void messageReceived(Session session, Object msg)
    		throws Throwable {
    	// Echoes the sequence, but replies with the server's own payload rather than the received
    	// bytes.
    	EchoRequest req = (EchoRequest) msg;
    	
    	EchoResponse res = new EchoResponse();
    	res.sequence = req.sequence;
    	res.payload = payload;

    	session.onMessage(res);
    	// Logged after the reply is queued.
    	logger.info("" + req.sequence);
    }
    
    @Override
    public void exceptionCaught(Session session, Throwable t)
    		throws Throwable {
    	session.close(true);
    }
}
