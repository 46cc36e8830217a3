package com.qq.taf.net.file.test;

import com.qq.taf.net.Session;
import com.qq.taf.net.SessionSynchronizer;
import com.qq.taf.net.file.NetConnector;

import java.net.InetSocketAddress;

final class EchoClient$3 extends Thread {
    EchoClient$3() {
    }
    
    NetConnector connector;
    InetSocketAddress address;
    SessionSynchronizer synchronizer;
    int count;
    EchoClient.Counter counter;
    byte[] payload;
    int sleepInterval;
    int sleepMillis;
    @Override
    public void run() {
        try {
            // The session comes from the synchronizer, which the handler fills in sessionOpened.
            int sessionId = connector.connect2(address, 0);
            Session session = synchronizer.takeSession(sessionId);
            for (int i = 0; i < count; i++) {
                EchoRequest req = new EchoRequest();
                req.sequence = counter.next();
                req.payload = payload;
                session.onMessage(req);
                // sleepInterval must be nonzero or the modulo throws; pauses follow every
                // sleepInterval-th number of the shared counter.
                if (req.sequence % sleepInterval == 0) {
                    sleep(sleepMillis);
                }
            }
        } catch (Throwable e) {
            System.err.print("thread run() error");
            e.printStackTrace();
        }
    }
}
