// Stand-in for the WUP runtime's com.qq.jce.wup.UniPacket (written from its callers): a request or
// response packet to a servant's function, carrying named structs. Encoded as a 4-byte length and
// then JCE fields: version (1), request id (4), servant name (5), function name (6) and the named
// values (7).
package com.qq.jce.wup;

import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;

public class UniPacket extends OldUniAttribute {
    private static final short VERSION = 3;
    private int requestId;
    private String servantName = "";
    private String funcName = "";

    public void setRequestId(int requestId) {
        this.requestId = requestId;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public int getRequestId() {
        return requestId;
    }

    public String getServantName() {
        return servantName;
    }

    public String getFuncName() {
        return funcName;
    }

    /** Encodes the packet. */
    public byte[] encode() {
        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding(encodeName);
        os.write(VERSION, 1);
        os.write(requestId, 4);
        os.write(servantName, 5);
        os.write(funcName, 6);
        os.write(data, 7);
        byte[] body = os.toByteArray();
        return ByteBuffer.allocate(4 + body.length).putInt(4 + body.length).put(body).array();
    }

    /** Decodes a packet made by encode(). */
    @SuppressWarnings("unchecked")
    public void decode(byte[] buffer) {
        if (buffer.length < 4 || ByteBuffer.wrap(buffer).getInt() != buffer.length) {
            throw new JceDecodeException("not a WUP packet");
        }
        byte[] body = new byte[buffer.length - 4];
        System.arraycopy(buffer, 4, body, 0, body.length);
        JceInputStream is = new JceInputStream(body);
        is.setServerEncoding(encodeName);
        if (is.read((short) 0, 1, true) != VERSION) {
            throw new JceDecodeException("unknown WUP version");
        }
        requestId = is.read(0, 4, true);
        servantName = is.readString(5, true);
        funcName = is.readString(6, true);
        data = (HashMap<String, byte[]>) is.read(Collections.singletonMap("", new byte[0]), 7, true);
    }
}
