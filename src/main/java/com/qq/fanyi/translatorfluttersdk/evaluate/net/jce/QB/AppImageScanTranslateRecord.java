/*
 * Describes one block of translated text from an image: the source and target strings, a bounding
 * AppRect, and layout values such as row count, font size, line space, alignment, first-line
 * indent and angle. The nine fields map to JCE tags 0 through 8 in declaration order, and writeTo,
 * readFrom, equals, display and displaySimple each visit them in that order. String and rect
 * fields are written only when non-null, while the five numeric fields are written every time. The
 * static cache_rect is the template the reader uses to decode tag 2.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 图片翻译内容
 */
public final class AppImageScanTranslateRecord extends JceStruct implements Cloneable {

    /**
     * Built once when the class loads and shared by all instances; readFrom passes it only as a
     * type template for decoding rect.
     */
    static AppRect cache_rect;

    static {
        cache_rect = new AppRect();
    }

    public String sourceText = "";

    public String targetText = "";

    /**
     * Null by default, unlike the string fields, so an instance made with the no-arg constructor
     * writes no tag 2.
     */
    public AppRect rect = null;

    public int rowCount = 0;

    public int fontSize = 0;

    public int lineSpace = 0;

    public String textAlignment = "";

    public int firstLineHeadIndent = 0;

    /**
     * The only floating-point field; it goes out at tag 8 as a double, so readers on the other
     * side must expect that type at that tag.
     */
    public double angle = 0;

    public String className() {
        return "QB.AppImageScanTranslateRecord";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateRecord";
    }

    public AppImageScanTranslateRecord() {
    }

    /**
     * Argument order follows tag order 0 to 8; a caller swapping rowCount, fontSize or lineSpace
     * gets no compile error since all three are int.
     */
    public AppImageScanTranslateRecord(String sourceText, String targetText, AppRect rect, int rowCount, int fontSize, int lineSpace, String textAlignment, int firstLineHeadIndent, double angle) {
        this.sourceText = sourceText;
        this.targetText = targetText;
        this.rect = rect;
        this.rowCount = rowCount;
        this.fontSize = fontSize;
        this.lineSpace = lineSpace;
        this.textAlignment = textAlignment;
        this.firstLineHeadIndent = firstLineHeadIndent;
        this.angle = angle;
    }

    public String getSourceText() {
        return sourceText;
    }

    public void setSourceText(String sourceText) {
        this.sourceText = sourceText;
    }

    public String getTargetText() {
        return targetText;
    }

    public void setTargetText(String targetText) {
        this.targetText = targetText;
    }

    public AppRect getRect() {
        return rect;
    }

    public void setRect(AppRect rect) {
        this.rect = rect;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public int getLineSpace() {
        return lineSpace;
    }

    public void setLineSpace(int lineSpace) {
        this.lineSpace = lineSpace;
    }

    public String getTextAlignment() {
        return textAlignment;
    }

    public void setTextAlignment(String textAlignment) {
        this.textAlignment = textAlignment;
    }

    public int getFirstLineHeadIndent() {
        return firstLineHeadIndent;
    }

    public void setFirstLineHeadIndent(int firstLineHeadIndent) {
        this.firstLineHeadIndent = firstLineHeadIndent;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppImageScanTranslateRecord typeClass = (AppImageScanTranslateRecord) o;
        // Compares all nine fields through JceUtil.equals, including the double angle, so two
        // records differing only in angle are unequal.
        return JceUtil.equals(this.sourceText, typeClass.sourceText) && JceUtil.equals(this.targetText, typeClass.targetText) && JceUtil.equals(this.rect, typeClass.rect) && JceUtil.equals(this.rowCount, typeClass.rowCount) && JceUtil.equals(this.fontSize, typeClass.fontSize) && JceUtil.equals(this.lineSpace, typeClass.lineSpace) && JceUtil.equals(this.textAlignment, typeClass.textAlignment) && JceUtil.equals(this.firstLineHeadIndent, typeClass.firstLineHeadIndent) && JceUtil.equals(this.angle, typeClass.angle);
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
        if (this.sourceText != null) {
            jceoutputstream.write(this.sourceText, 0);
        }
        if (this.targetText != null) {
            jceoutputstream.write(this.targetText, 1);
        }
        if (this.rect != null) {
            jceoutputstream.write(this.rect, 2);
        }
        // The int fields at tags 3, 4, 5 and 7 and the double at tag 8 have no null check and
        // always appear in the output, for example a fresh record still writes rowCount 0.
        jceoutputstream.write(this.rowCount, 3);
        jceoutputstream.write(this.fontSize, 4);
        jceoutputstream.write(this.lineSpace, 5);
        if (this.textAlignment != null) {
            jceoutputstream.write(this.textAlignment, 6);
        }
        jceoutputstream.write(this.firstLineHeadIndent, 7);
        jceoutputstream.write(this.angle, 8);
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.sourceText = jceinputstream.readString(0, false);
        this.targetText = jceinputstream.readString(1, false);
        // The cast depends on cache_rect being an AppRect, which fixes the decoded type of tag 2.
        this.rect = (AppRect) jceinputstream.read(cache_rect, 2, false);
        // Each numeric read passes the current field value as the fallback, so an absent tag keeps
        // it, for instance 0 from the field initialiser.
        this.rowCount = jceinputstream.read(this.rowCount, 3, false);
        this.fontSize = jceinputstream.read(this.fontSize, 4, false);
        this.lineSpace = jceinputstream.read(this.lineSpace, 5, false);
        this.textAlignment = jceinputstream.readString(6, false);
        this.firstLineHeadIndent = jceinputstream.read(this.firstLineHeadIndent, 7, false);
        // angle uses the double overload of read, chosen by the type of this.angle.
        this.angle = jceinputstream.read(this.angle, 8, false);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sourceText, "sourceText");
        jcedisplayer.display(this.targetText, "targetText");
        jcedisplayer.display(this.rect, "rect");
        jcedisplayer.display(this.rowCount, "rowCount");
        jcedisplayer.display(this.fontSize, "fontSize");
        jcedisplayer.display(this.lineSpace, "lineSpace");
        jcedisplayer.display(this.textAlignment, "textAlignment");
        jcedisplayer.display(this.firstLineHeadIndent, "firstLineHeadIndent");
        jcedisplayer.display(this.angle, "angle");
    }

    @Override
    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(this.sourceText, true);
        jcedisplayer.displaySimple(this.targetText, true);
        jcedisplayer.displaySimple(this.rect, true);
        jcedisplayer.displaySimple(this.rowCount, true);
        jcedisplayer.displaySimple(this.fontSize, true);
        jcedisplayer.displaySimple(this.lineSpace, true);
        jcedisplayer.displaySimple(this.textAlignment, true);
        jcedisplayer.displaySimple(this.firstLineHeadIndent, true);
        // angle is the last field and the only one passed false.
        jcedisplayer.displaySimple(this.angle, false);
    }
}
