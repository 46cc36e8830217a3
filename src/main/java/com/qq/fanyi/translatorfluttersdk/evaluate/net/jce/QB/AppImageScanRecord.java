/*
 * Holds one recognized text item from an image with its text, an AppRect box and an angle, encoded
 * under JCE tags 0, 1 and 3. writeTo leaves out null text or rect but always writes angle.
 * readFrom reads all three tags as optional and decodes the nested rect through the static
 * template cache_rect. equals compares the three fields, and clone shares the rect with the copy.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppImageScanRecord extends JceStruct implements Cloneable {
    public String text = "";
    /**
     * Null by default, so tag 1 is omitted on write until a box is set.
     */
    public AppRect rect = null;
    /**
     * Encoded under tag 3, not 2; this struct uses no tag 2, and writeTo and readFrom must both
     * keep 3.
     */
    public double angle = 0.0D;

    public AppImageScanRecord() {
    }

    public AppImageScanRecord(String text, AppRect rect, double angle) {
        this.text = text;
        this.rect = rect;
        this.angle = angle;
    }

    public String className() {
        return "QB.AppImageScanRecord";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanRecord";
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public AppRect getRect() {
        return this.rect;
    }

    public void setRect(AppRect rect) {
        this.rect = rect;
    }

    public double getAngle() {
        return this.angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    public boolean equals(Object o) {
        boolean equal;
        check: {
            if (o != null) {
                AppImageScanRecord record = (AppImageScanRecord)o;
                if (JceUtil.equals(this.text, record.text) && JceUtil.equals(this.rect, record.rect) && JceUtil.equals(this.angle, record.angle)) {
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
     * Object.clone copies the rect reference, so both records share one AppRect.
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

    public void writeTo(JceOutputStream stream) {
        if (null != this.text) {
            stream.write(this.text, 0);
        }

        if (null != this.rect) {
            stream.write(this.rect, 1);
        }

        // Tag 3 matches the read in readFrom; using 2 here would leave angle unread on decode.
        stream.write(this.angle, 3);
    }

    /**
     * Separate from the template of the same name in AppImageScanParagraph, though both are empty
     * AppRect instances passed to the reader.
     */
    static AppRect cache_rect = new AppRect();

    public void readFrom(JceInputStream stream) {
        this.text = stream.readString(0, false);
        this.rect = (AppRect) stream.read(cache_rect, 1, false);
        // If tag 3 is missing, the angle passed in is kept: 0.0 for a new record.
        this.angle = stream.read(this.angle, 3, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.text, "text");
        displayer.display(this.rect, "rect");
        displayer.display(this.angle, "angle");
    }

    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.text, true);
        displayer.displaySimple(this.rect, true);
        // Passes false because angle is the last field displayed.
        displayer.displaySimple(this.angle, false);
    }
}
