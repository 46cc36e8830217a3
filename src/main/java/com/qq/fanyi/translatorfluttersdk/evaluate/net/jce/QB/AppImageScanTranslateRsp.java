/*
 * Holds the reply to an image-scan translation as a JCE struct. It carries a session id, a numeric
 * error code with its message, a list of record structs, and three strings: source, target and
 * engine. writeTo encodes these fields under fixed tags 0 to 6, and readFrom decodes the same tags
 * back into the same fields, so the two methods must stay in step. display and displaySimple
 * render the same seven fields into a StringBuilder in that tag order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppImageScanTranslateRsp extends com.qq.taf.jce.JceStruct implements Cloneable {
    /**
     * Every string starts empty and records starts null, so a default reply writes tag 3 only once
     * a list has been set.
     */
    public AppImageScanTranslateRsp() {
        this.sessionUuid = "";
        this.errCode = 0;
        this.errMsg = "";

        this.records = null;

        this.source = "";

        this.target = "";

        this.engine = "";
    }

    /**
     * Arguments are stored as given, nulls included; a null string or list means writeTo leaves
     * that tag out.
     */
    public AppImageScanTranslateRsp(String sessionUuid, int errCode, String errMsg, java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord> records, String source, String target, String engine) {
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.records = records;
        this.source = source;
        this.target = target;
        this.engine = engine;
    }

    /**
     * Returns the name with the QB module prefix; fullClassName gives the Java package path
     * instead.
     */
    public String className() {
        return "QB.AppImageScanTranslateRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRsp";
    }


    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }


    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }


    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }


    public java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord> getRecords() {
        return records;
    }

    public void setRecords(java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord> records) {
        this.records = records;
    }


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }


    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }


    public String getEngine() {
        return engine;
    }

    public void setEngine(String engine) {
        this.engine = engine;
    }


    /**
     * Compares all seven fields through JceUtil.equals in tag order, and the && chain stops at the
     * first mismatch.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppImageScanTranslateRsp t = (AppImageScanTranslateRsp) o;
        return (com.qq.taf.jce.JceUtil.equals(this.sessionUuid, t.sessionUuid)
                && com.qq.taf.jce.JceUtil.equals(this.errCode, t.errCode)
                && com.qq.taf.jce.JceUtil.equals(this.errMsg, t.errMsg)
                && com.qq.taf.jce.JceUtil.equals(this.records, t.records)
                && com.qq.taf.jce.JceUtil.equals(this.source, t.source)
                && com.qq.taf.jce.JceUtil.equals(this.target, t.target)
                && com.qq.taf.jce.JceUtil.equals(this.engine, t.engine));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Writes each field under its own tag, 0 to 6, in ascending order; null references are
     * skipped, so a reader finds those tags absent.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        // An int has no null state, so tag 1 is written for every reply, even when errCode is 0.
        _os.write(this.errCode, 1);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 2);
        }
        if (null != this.records) {
            _os.write(this.records, 3);
        }
        if (null != this.source) {
            _os.write(this.source, 4);
        }
        if (null != this.target) {
            _os.write(this.target, 5);
        }
        if (null != this.engine) {
            _os.write(this.engine, 6);
        }
    }
    /**
     * Template list for decoding tag 3. It holds one default record, which gives the reader the
     * element type to build. It is static and shared by every instance, so it must not be altered.
     */
    static java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord> cache_records = new java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord>();

    static {
        com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord tmp_cache_records = new com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord();
        cache_records.add(tmp_cache_records);
    }


    /**
     * Reads tags 0 to 6 in the same order writeTo writes them. Each read passes false, so a tag
     * missing from the stream does not fail the decode.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        // The current errCode is passed as the value to keep if tag 1 is absent, so an object made
        // with the default constructor keeps 0.
        this.errCode = _is.read(this.errCode, 1, false);
        this.errMsg = _is.readString(2, false);
        // The cast is unchecked; the element type comes from the single record placed in
        // cache_records.
        this.records = (java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord>) _is.read(cache_records, 3, false);
        this.source = _is.readString(4, false);
        this.target = _is.readString(5, false);
        this.engine = _is.readString(6, false);
    }

    /**
     * Labelled form: each value is written next to its field name, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.records, "records");
        _ds.display(this.source, "source");
        _ds.display(this.target, "target");
        _ds.display(this.engine, "engine");
    }

    /**
     * Unlabelled form. Every field but the last passes true to ask for a separator after it;
     * engine passes false, so none trails the output.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, true);
        _ds.displaySimple(this.records, true);
        _ds.displaySimple(this.source, true);
        _ds.displaySimple(this.target, true);
        _ds.displaySimple(this.engine, false);
    }

    /**
     * The serializers read and write these public fields directly. A new field needs an unused
     * tag, added in the same place in writeTo, readFrom and both display methods.
     */
    public String sessionUuid;
    public int errCode;
    public String errMsg;
    public java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord> records;
    public String source;
    public String target;
    public String engine;

}
