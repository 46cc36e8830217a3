/*
 * Holds the result of an image scan: the echoed session id, an error code and message, and two
 * lists of scan records and paragraphs. Fields map to JCE tags 0 to 4 in declaration order, and
 * writeTo, readFrom, display and displaySimple all walk them in that same order. The static cache
 * lists act as type templates for decoding the two lists, and every instance shares them.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 识别图片
 */
public final class AppImageScanRsp extends JceStruct implements Cloneable {

    /**
     * Each cache list holds exactly one blank element, which the reader uses to learn the element
     * type for tag 3 or tag 4, since the list's generic type is erased at run time.
     */
    static ArrayList<AppImageScanRecord> cache_records;
    static ArrayList<AppImageScanParagraph> cache_paragraphs;

    static {
        cache_records = new ArrayList<>();
        AppImageScanRecord record = new AppImageScanRecord();
        cache_records.add(record);
        cache_paragraphs = new ArrayList<>();
        AppImageScanParagraph paragraph = new AppImageScanParagraph();
        cache_paragraphs.add(paragraph);
    }

    public String sessionUuid = "";

    /**
     * Zero by default; as a primitive it is always written, unlike the nullable fields.
     */
    public int errCode = 0;

    public String errMsg = "";

    /**
     * Null until set or read; a null list is omitted from the output.
     */
    public ArrayList<AppImageScanRecord> records = null;

    public ArrayList<AppImageScanParagraph> paragraphs = null;

    public String className() {
        return "QB.AppImageScanRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanRsp";
    }

    public AppImageScanRsp() {
    }

    /**
     * Arguments are stored as given, so the lists are shared with the caller, not copied.
     */
    public AppImageScanRsp(String sessionUuid, int errCode, String errMsg, ArrayList<AppImageScanRecord> records, ArrayList<AppImageScanParagraph> paragraphs) {
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.records = records;
        this.paragraphs = paragraphs;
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

    public ArrayList<AppImageScanRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<AppImageScanRecord> records) {
        this.records = records;
    }

    public ArrayList<AppImageScanParagraph> getParagraphs() {
        return paragraphs;
    }

    public void setParagraphs(ArrayList<AppImageScanParagraph> paragraphs) {
        this.paragraphs = paragraphs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppImageScanRsp typeClass = (AppImageScanRsp) o;
        return JceUtil.equals(this.sessionUuid, typeClass.sessionUuid) && JceUtil.equals(this.errCode, typeClass.errCode) && JceUtil.equals(this.errMsg, typeClass.errMsg) && JceUtil.equals(this.records, typeClass.records) && JceUtil.equals(this.paragraphs, typeClass.paragraphs);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.sessionUuid != null) {
            jceoutputstream.write(this.sessionUuid, 0);
        }
        // errCode has no null check because an int cannot be null, so tag 1 is present in every
        // encoded response.
        jceoutputstream.write(this.errCode, 1);
        if (this.errMsg != null) {
            jceoutputstream.write(this.errMsg, 2);
        }
        if (this.records != null) {
            jceoutputstream.write(this.records, 3);
        }
        if (this.paragraphs != null) {
            jceoutputstream.write(this.paragraphs, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.sessionUuid = jceinputstream.readString(0, false);
        // The current errCode is passed as the fallback value, so a missing tag 1 leaves the field
        // as it was, for example 0 on a fresh instance.
        this.errCode = jceinputstream.read(this.errCode, 1, false);
        this.errMsg = jceinputstream.readString(2, false);
        // Unchecked cast: the decoded list's entries follow the type of the one element in
        // cache_records, and paragraphs below do the same with cache_paragraphs.
        this.records = (ArrayList<AppImageScanRecord>) jceinputstream.read(cache_records, 3, false);
        this.paragraphs = (ArrayList<AppImageScanParagraph>) jceinputstream.read(cache_paragraphs, 4, false);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sessionUuid, "sessionUuid");
        jcedisplayer.display(this.errCode, "errCode");
        jcedisplayer.display(this.errMsg, "errMsg");
        jcedisplayer.display(this.records, "records");
        jcedisplayer.display(this.paragraphs, "paragraphs");
    }

    @Override
    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(this.sessionUuid, true);
        jcedisplayer.displaySimple(this.errCode, true);
        jcedisplayer.displaySimple(this.errMsg, true);
        // records passes true and paragraphs, the last field, passes false, keeping the flag
        // pattern used by the other fields.
        jcedisplayer.displaySimple(this.records, true);
        jcedisplayer.displaySimple(this.paragraphs, false);
    }
}
