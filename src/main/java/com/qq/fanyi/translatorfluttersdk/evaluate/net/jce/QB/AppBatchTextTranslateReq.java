/*
 * Carries a batch text translation request as a JCE struct: a list of source strings plus several
 * plain strings. writeTo encodes six fields under tags 0 to 5 and skips any that are null.
 * readFrom reads them back from the same tags without requiring any. The static list prototype
 * lets readFrom decode tag 1 as a list of strings. Because every field is a reference, an instance
 * whose fields are all null encodes to nothing.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppBatchTextTranslateReq extends JceStruct implements Cloneable {
    public String sessionUuid = "";
    /**
     * Null by default, unlike the string fields, so a request left unset sends no tag 1 at all.
     */
    public ArrayList<String> sourceTexts = null;
    public String source = "";
    public String target = "";
    public String engine = "";
    public String strategy = "";

    public AppBatchTextTranslateReq() {
    }

    public AppBatchTextTranslateReq(String sessionUuid, ArrayList<String> sourceTexts, String source, String target, String engine, String strategy) {
        this.sessionUuid = sessionUuid;
        this.sourceTexts = sourceTexts;
        this.source = source;
        this.target = target;
        this.engine = engine;
        this.strategy = strategy;
    }

    public String className() {
        return "QB.AppBatchTextTranslateReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppBatchTextTranslateReq";
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public ArrayList<String> getSourceTexts() {
        return sourceTexts;
    }

    public void setSourceTexts(ArrayList<String> sourceTexts) {
        this.sourceTexts = sourceTexts;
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

    public String getStrategy() {
        return strategy;
    }

    public void setStrategy(String strategy) {
        this.strategy = strategy;
    }

    public boolean equals(Object o) {
        if (null == o) return false;
        AppBatchTextTranslateReq t = (AppBatchTextTranslateReq) o;
        // Compares all six fields with JceUtil.equals, including the list of texts. A null
        // argument returns false.
        return (JceUtil.equals(sessionUuid, t.sessionUuid) && JceUtil.equals(sourceTexts, t.sourceTexts) && JceUtil.equals(source, t.source) && JceUtil.equals(target, t.target) && JceUtil.equals(engine, t.engine) && JceUtil.equals(strategy, t.strategy));
    }

    /**
     * Prints a stack trace and returns 0 whatever the fields hold.
     */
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
            assert false; // never happen
        }
        return o;
    }

    /**
     * Example: with only sourceTexts set to a two-element list and the strings left at their empty
     * defaults, all six tags are written, since empty strings are not null.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sessionUuid) {
            _os.write(sessionUuid, 0);
        }
        if (null != sourceTexts) {
            _os.write(sourceTexts, 1);
        }
        if (null != source) {
            _os.write(source, 2);
        }
        if (null != target) {
            _os.write(target, 3);
        }
        if (null != engine) {
            _os.write(engine, 4);
        }
        if (null != strategy) {
            _os.write(strategy, 5);
        }
    }

    /**
     * One empty-string element tells the stream the list holds strings. The prototype is a type
     * template rather than data.
     */
    static ArrayList<String> cache_sourceTexts;

    static {
        cache_sourceTexts = new ArrayList<String>();
        cache_sourceTexts.add("");
    }

    /**
     * Tag order must mirror writeTo. The unchecked cast relies on the prototype's element type.
     */
    public void readFrom(JceInputStream _is) {
        sessionUuid = _is.readString(0, false);
        sourceTexts = (ArrayList<String>) _is.read(cache_sourceTexts, 1, false);
        source = _is.readString(2, false);
        target = _is.readString(3, false);
        engine = _is.readString(4, false);
        strategy = _is.readString(5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sessionUuid, "sessionUuid");
        _ds.display(sourceTexts, "sourceTexts");
        _ds.display(source, "source");
        _ds.display(target, "target");
        _ds.display(engine, "engine");
        _ds.display(strategy, "strategy");
    }

    /**
     * Writes values only, with the flag true on every field but strategy, the last.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(sessionUuid, true);
        _ds.displaySimple(sourceTexts, true);
        _ds.displaySimple(source, true);
        _ds.displaySimple(target, true);
        _ds.displaySimple(engine, true);
        _ds.displaySimple(strategy, false);
    }

}
