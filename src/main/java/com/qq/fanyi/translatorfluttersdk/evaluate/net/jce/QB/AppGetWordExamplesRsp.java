/*
 * Response struct for a word-examples request, encoded with the JCE tag-based format. writeTo
 * emits errCode, errMsg, text and jsonExamples under tags 0 to 3, and readFrom reads them back by
 * the same tags. Only errCode is read as required, and a null string or list is left out on write.
 * The static list cache_jsonExamples is shared by every instance and is passed to the reader as
 * the template for tag 3. equals compares all four fields through JceUtil, and clone returns a
 * shallow copy.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class AppGetWordExamplesRsp extends JceStruct implements Cloneable {
    /**
     * Written on every writeTo call, even when 0, and read under tag 0 as the one required field.
     */
    public int errCode = 0;
    public String errMsg = "";
    public String text = "";
    /**
     * Starts null, so writeTo leaves tag 3 out until a list is set; an empty list is still
     * written.
     */
    public ArrayList<String> jsonExamples = null;

    public AppGetWordExamplesRsp() {
    }

    public AppGetWordExamplesRsp(int errCode, String errMsg, String text, ArrayList<String> jsonExamples) {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.text = text;
        this.jsonExamples = jsonExamples;
    }

    public String className() {
        return "QB.AppGetWordExamplesRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppGetWordExamplesRsp";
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

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public ArrayList<String> getJsonExamples() {
        return this.jsonExamples;
    }

    public void setJsonExamples(ArrayList<String> jsonExamples) {
        this.jsonExamples = jsonExamples;
    }

    public boolean equals(Object o) {
        boolean equal;
        check: {
            if (o != null) {
                AppGetWordExamplesRsp rsp = (AppGetWordExamplesRsp)o;
                if (JceUtil.equals(this.errCode, rsp.errCode) && JceUtil.equals(this.errMsg, rsp.errMsg) && JceUtil.equals(this.text, rsp.text) && JceUtil.equals(this.jsonExamples, rsp.jsonExamples)) {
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
     * Relies on Object.clone, so the copy shares the same errMsg, text and jsonExamples
     * references; adding to the list through one instance shows in the other.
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
     * Tag numbers must stay in step with readFrom: 0 errCode, 1 errMsg, 2 text, 3 jsonExamples. A
     * null reference is skipped, so its tag is absent from the output rather than written empty.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.errCode, 0);
        if (null != this.errMsg) {
            stream.write(this.errMsg, 1);
        }

        if (null != this.text) {
            stream.write(this.text, 2);
        }

        if (null != this.jsonExamples) {
            stream.write(this.jsonExamples, 3);
        }

    }

    /**
     * Static template handed to stream.read for tag 3 and shared by all instances; the static
     * block gives it one empty string so the list's element type is String.
     */
    static ArrayList<String> cache_jsonExamples = new ArrayList();

    public void readFrom(JceInputStream stream) {
        // The true flag makes tag 0 mandatory, while tags 1 to 3 pass false and may be missing
        // from the input.
        this.errCode = stream.read(this.errCode, 0, true);
        this.errMsg = stream.readString(1, false);
        this.text = stream.readString(2, false);
            this.jsonExamples = (ArrayList<String>) stream.read(cache_jsonExamples, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.errCode, "errCode");
        displayer.display(this.errMsg, "errMsg");
        displayer.display(this.text, "text");
        displayer.display(this.jsonExamples, "jsonExamples");
    }

    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.errCode, true);
        displayer.displaySimple(this.errMsg, true);
        displayer.displaySimple(this.text, true);
        // Every field passes true except the last; a field appended later must switch this call to
        // true and pass false itself.
        displayer.displaySimple(this.jsonExamples, false);
    }

    static {
        // A single element is enough, since the template is used for its element type and not for
        // its content.
        cache_jsonExamples.add("");
    }
}
