/*
 * Response struct for image recognition carrying a session id, an error code and message, and a
 * list of recognized text strings, encoded with JCE tags 0 to 3 in that order. writeTo always
 * writes errCode but leaves out sessionUuid, errMsg or texts when null. readFrom treats every tag
 * as optional, unlike AppGetWordExamplesRsp, where the error code is required. It decodes the
 * string list through the static list cache_texts, seeded with one empty string. equals compares
 * all four fields, and clone copies references only.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppImageRecognizeRsp extends JceStruct implements Cloneable {
    public String sessionUuid = "";
    /**
     * Sits at tag 1 here, not at tag 0 as in AppGetWordExamplesRsp, so the two response layouts
     * are not interchangeable.
     */
    public int errCode = 0;
    public String errMsg = "";
    /**
     * Null until set, which leaves tag 3 out of the encoded form.
     */
    public ArrayList<String> texts = null;

    public AppImageRecognizeRsp() {
    }

    public AppImageRecognizeRsp(String sessionUuid, int errCode, String errMsg, ArrayList<String> texts) {
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.texts = texts;
    }

    public String className() {
        return "QB.AppImageRecognizeRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageRecognizeRsp";
    }

    public String getSessionUuid() {
        return this.sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public int getErrCode() {
        return this.errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public ArrayList<String> getTexts() {
        return this.texts;
    }

    public void setTexts(ArrayList<String> texts) {
        this.texts = texts;
    }

    public boolean equals(Object o) {
        boolean equal;
        check: {
            if (o != null) {
                AppImageRecognizeRsp rsp = (AppImageRecognizeRsp)o;
                if (JceUtil.equals(this.sessionUuid, rsp.sessionUuid) && JceUtil.equals(this.errCode, rsp.errCode) && JceUtil.equals(this.errMsg, rsp.errMsg) && JceUtil.equals(this.texts, rsp.texts)) {
                    equal = true;
                    break check;
                }
            }

            equal = false;
        }

        return equal;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The shallow copy shares the texts list with the original.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }

        return o;
    }

    /**
     * Writes follow tag order 0 to 3, and readFrom must read the same tag for each field.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.sessionUuid) {
            stream.write(this.sessionUuid, 0);
        }

        stream.write(this.errCode, 1);
        if (null != this.errMsg) {
            stream.write(this.errMsg, 2);
        }

        if (null != this.texts) {
            stream.write(this.texts, 3);
        }

    }

    /**
     * Static template for tag 3, shared by every instance and seeded in the static block.
     */
    static ArrayList<String> cache_texts = new ArrayList();

    public void readFrom(JceInputStream stream) {
        this.sessionUuid = stream.readString(0, false);
        // Because the flag is false, the current errCode is passed in as the fallback: 0 for a new
        // instance when tag 1 is missing.
        this.errCode = stream.read(this.errCode, 1, false);
        this.errMsg = stream.readString(2, false);
            this.texts = (ArrayList<String>) stream.read(cache_texts, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sessionUuid, "sessionUuid");
        displayer.display(this.errCode, "errCode");
        displayer.display(this.errMsg, "errMsg");
        displayer.display(this.texts, "texts");
    }

    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.sessionUuid, true);
        displayer.displaySimple(this.errCode, true);
        displayer.displaySimple(this.errMsg, true);
        // Only the last field passes false; a new trailing field must switch this call to true.
        displayer.displaySimple(this.texts, false);
    }

    static {
        // One empty string marks the template list's element type as String.
        cache_texts.add("");
    }
}
