/*
 * Carries a session string, an int sequence number and a status byte, and converts them to and
 * from the JCE tag-based binary format. writeTo and readFrom must agree on tags 0, 1 and 2 for
 * sessionUuid, seq and status, so that peers encoding the same struct can exchange it. display and
 * displaySimple render the same three fields in the same order as text.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class StreamAckRsp extends JceStruct implements Cloneable {
    /**
     * 会话
     */
    public String sessionUuid;
    /**
     * session 序列号
     */
    public int seq;
    public byte status;

    public String className() {
        return "QB.StreamAckRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.StreamAckRsp";
    }

    /**
     * Defaults give an empty session string and zero seq and status, so a fresh object writes all
     * three tags, since "" is not null.
     */
    public StreamAckRsp() {
        sessionUuid = "";
        seq = 0;
        status = 0;
    }

    public StreamAckRsp(String sessionUuid, int seq, byte status) {
        this.sessionUuid = sessionUuid;
        this.seq = seq;
        this.status = status;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public byte getStatus() {
        return status;
    }

    public void setStatus(byte status) {
        this.status = status;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        StreamAckRsp t = (StreamAckRsp) o;
        return (JceUtil.equals(sessionUuid, t.sessionUuid)) &&
                (JceUtil.equals(seq, t.seq)) &&
                (JceUtil.equals(status, t.status));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // A null session string is left out of the stream entirely, while seq and status are
        // primitives and are always written.
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        _os.write(this.seq, 1);
        _os.write(this.status, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false as the required flag; seq and status pass their current value as
        // the fallback used when the tag is missing.
        this.sessionUuid = _is.readString(0, false);
        this.seq = _is.read(this.seq, 1, false);
        this.status = _is.read(this.status, 2, false);
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(seq, "seq");
        _ds.display(status, "status");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // The flag is true for every field except the last, so a field appended after status must
        // take false and status must then switch to true.
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(seq, true);
        _ds.displaySimple(status, false);
    }

}
