/*
 * Describes one paragraph of text found in an image: its text, an AppRect box, and layout values
 * such as row count, font size, line spacing, alignment, first-line indent and angle. writeTo
 * encodes these under tags 0 to 7 in declaration order. It skips text, rect or textAlignment when
 * null and always writes the five numeric fields. readFrom reads every tag as optional and passes
 * in each numeric field's current value, so a missing tag keeps that value. The nested rect is
 * decoded using the static AppRect template cache_rect. equals compares all eight fields, and
 * clone is shallow and shares the rect.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppImageScanParagraph extends JceStruct implements Cloneable {
    public String text = "";
    /**
     * Null by default, which leaves tag 1 out of the encoded form until a box is set.
     */
    public AppRect rect = null;
    /**
     * Defaults to 1, not 0, so a new paragraph that never receives tag 2 reports one row.
     */
    public int rowCount = 1;
    public int fontSize = 0;
    public int lineSpace = 0;
    /**
     * Free-form string under tag 5; this class does not check its value.
     */
    public String textAlignment = "";
    public int firstLineHeadIndent = 0;
    /**
     * Encoded as a double under tag 7.
     */
    public double angle = 0.0D;

    public AppImageScanParagraph() {
    }

    public AppImageScanParagraph(String text, AppRect rect, int rowCount, int fontSize, int lineSpace, String textAlignment, int firstLineHeadIndent, double angle) {
        this.text = text;
        this.rect = rect;
        this.rowCount = rowCount;
        this.fontSize = fontSize;
        this.lineSpace = lineSpace;
        this.textAlignment = textAlignment;
        this.firstLineHeadIndent = firstLineHeadIndent;
        this.angle = angle;
    }

    public String className() {
        return "QB.AppImageScanParagraph";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanParagraph";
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

    public int getRowCount() {
        return this.rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getFontSize() {
        return this.fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getLineSpace() {
        return this.lineSpace;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public String getTextAlignment() {
        return this.textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public int getFirstLineHeadIndent() {
        return this.firstLineHeadIndent;
    }

    public void setFirstLineHeadIndent(int firstLineHeadIndent) {
        this.firstLineHeadIndent = firstLineHeadIndent;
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
                AppImageScanParagraph paragraph = (AppImageScanParagraph)o;
                // The nested rect takes part in the comparison, so two paragraphs with the same
                // text but different boxes are not equal.
                if (JceUtil.equals(this.text, paragraph.text) && JceUtil.equals(this.rect, paragraph.rect) && JceUtil.equals(this.rowCount, paragraph.rowCount) && JceUtil.equals(this.fontSize, paragraph.fontSize) && JceUtil.equals(this.lineSpace, paragraph.lineSpace) && JceUtil.equals(this.textAlignment, paragraph.textAlignment) && JceUtil.equals(this.firstLineHeadIndent, paragraph.firstLineHeadIndent) && JceUtil.equals(this.angle, paragraph.angle)) {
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
     * Shallow copy: the clone and the original hold the same AppRect, so changing that rect
     * through one shows in the other.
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
     * Tags 0 to 7 follow field declaration order; a new field needs the next free tag, 8, in both
     * writeTo and readFrom.
     */
    public void writeTo(JceOutputStream stream) {
        if (null != this.text) {
            stream.write(this.text, 0);
        }

        if (null != this.rect) {
            stream.write(this.rect, 1);
        }

        stream.write(this.rowCount, 2);
        stream.write(this.fontSize, 3);
        stream.write(this.lineSpace, 4);
        if (null != this.textAlignment) {
            stream.write(this.textAlignment, 5);
        }

        stream.write(this.firstLineHeadIndent, 6);
        stream.write(this.angle, 7);
    }

    /**
     * Static template for tag 1, shared by all instances; stream.read receives it so it can decode
     * the nested struct as an AppRect.
     */
    static AppRect cache_rect = new AppRect();

    public void readFrom(JceInputStream stream) {
        this.text = stream.readString(0, false);
        this.rect = (AppRect) stream.read(cache_rect, 1, false);
        // Example: if tag 2 is absent, the call returns the rowCount passed in, so a new instance
        // keeps 1.
        this.rowCount = stream.read(this.rowCount, 2, false);
        this.fontSize = stream.read(this.fontSize, 3, false);
        this.lineSpace = stream.read(this.lineSpace, 4, false);
        this.textAlignment = stream.readString(5, false);
        this.firstLineHeadIndent = stream.read(this.firstLineHeadIndent, 6, false);
        this.angle = stream.read(this.angle, 7, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.text, "text");
        displayer.display(this.rect, "rect");
        displayer.display(this.rowCount, "rowCount");
        displayer.display(this.fontSize, "fontSize");
        displayer.display(this.lineSpace, "lineSpace");
        displayer.display(this.textAlignment, "textAlignment");
        displayer.display(this.firstLineHeadIndent, "firstLineHeadIndent");
        displayer.display(this.angle, "angle");
    }

    public void displaySimple(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.displaySimple(this.text, true);
        displayer.displaySimple(this.rect, true);
        displayer.displaySimple(this.rowCount, true);
        displayer.displaySimple(this.fontSize, true);
        displayer.displaySimple(this.lineSpace, true);
        displayer.displaySimple(this.textAlignment, true);
        displayer.displaySimple(this.firstLineHeadIndent, true);
        // Only angle, the last field, passes false; a field added after it must switch this call
        // to true.
        displayer.displaySimple(this.angle, false);
    }
}
