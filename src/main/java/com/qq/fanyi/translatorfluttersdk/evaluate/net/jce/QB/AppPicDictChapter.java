/*
 * Describes one chapter: an id, titles in source and target languages, an optional logo as raw
 * bytes, a dictionary provider id and a list of AppPicDictCategory objects, each of which nests
 * its own sections. The eight fields map to tags 0 to 7 in writeTo and readFrom. Here logoImage
 * takes tag 5 and dictProvider tag 6, the reverse of AppPicDictCategory, so the two layouts cannot
 * be swapped. Static samples tell readFrom which types to decode for the byte array and the list,
 * and building the list sample also loads AppPicDictCategory and, through it, AppPicDictSection.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 教材内容
 */
public final class AppPicDictChapter extends JceStruct implements Cloneable {

    /**
     * Sample passed to in.read so that tag 5 is decoded as a byte array; the static block sets its
     * one byte to 0.
     */
    static byte[] cache_logoImage = new byte[1];

    /**
     * Sample list for tag 7, holding one empty AppPicDictCategory so the stream knows to decode
     * each element as that struct.
     */
    static ArrayList<AppPicDictCategory> cache_categories;

    /**
     * 教材 ID
     */
    public String chapterId = "";

    /**
     * 教材 title 源语言
     */
    public String sourceTitle = "";

    /**
     * 教材 title 目标语言
     */
    public String targetTitle = "";

    /**
     * 教材 title 源语言
     */
    public String source = "";

    /**
     * 教材 title 目标语言
     */
    public String target = "";

    /**
     * 课本 Logo 图标
     */
    public byte[] logoImage = null;

    /**
     * 词典 ID
     */
    public String dictProvider = "";

    /**
     * 专题
     */
    public ArrayList<AppPicDictCategory> categories = null;

    /**
     * Keeps the defaults: empty strings, and a null logoImage and categories, which writeTo then
     * omits.
     */
    public AppPicDictChapter() {
    }

    /**
     * The argument order follows the field order, with logoImage before dictProvider; references
     * are stored as given.
     */
    public AppPicDictChapter(String chapterId, String sourceTitle, String targetTitle, String source,
                             String target, byte[] logoImage, String dictProvider,
                             ArrayList<AppPicDictCategory> categories) {
        this.chapterId = chapterId;
        this.sourceTitle = sourceTitle;
        this.targetTitle = targetTitle;
        this.source = source;
        this.target = target;
        this.logoImage = logoImage;
        this.dictProvider = dictProvider;
        this.categories = categories;
    }

    public String className() {
        return "QB.AppPicDictChapter";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppPicDictChapter";
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getSourceTitle() {
        return sourceTitle;
    }

    public void setSourceTitle(String sourceTitle) {
        this.sourceTitle = sourceTitle;
    }

    public String getTargetTitle() {
        return targetTitle;
    }

    public void setTargetTitle(String targetTitle) {
        this.targetTitle = targetTitle;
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

    public byte[] getLogoImage() {
        return this.logoImage;
    }

    public void setLogoImage(byte[] logoImage) {
        this.logoImage = logoImage;
    }

    public String getDictProvider() {
        return dictProvider;
    }

    public void setDictProvider(String dictProvider) {
        this.dictProvider = dictProvider;
    }

    /**
     * Returns the live list, so changes to it change what writeTo sends.
     */
    public ArrayList<AppPicDictCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<AppPicDictCategory> categories) {
        this.categories = categories;
    }

    /**
     * True only when all eight fields match by JceUtil.equals, checked in declaration order. The
     * list check relies on AppPicDictCategory.equals for its elements, and a null argument gives
     * false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            AppPicDictChapter objChapter = (AppPicDictChapter) obj;
            if (JceUtil.equals(this.chapterId, objChapter.chapterId)) {
                if (JceUtil.equals(this.sourceTitle, objChapter.sourceTitle)) {
                    if (JceUtil.equals(this.targetTitle, objChapter.targetTitle)) {
                        if (JceUtil.equals(this.source, objChapter.source)) {
                            if (JceUtil.equals(this.target, objChapter.target)) {
                                if (JceUtil.equals(this.logoImage, objChapter.logoImage)) {
                                    if (JceUtil.equals(this.dictProvider, objChapter.dictProvider)) {
                                        if (JceUtil.equals(this.categories, objChapter.categories)) {
                                            isEqual = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return isEqual;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return object;
    }

    /**
     * Writes each non-null field under its tag, and the tags for logoImage (5) and dictProvider
     * (6) must stay as readFrom expects them. A null field is left out, while an empty string is
     * still passed to out.write.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.chapterId != null) {
            out.write(this.chapterId, 0);
        }

        if (this.sourceTitle != null) {
            out.write(this.sourceTitle, 1);
        }

        if (this.targetTitle != null) {
            out.write(this.targetTitle, 2);
        }

        if (this.source != null) {
            out.write(this.source, 3);
        }

        if (this.target != null) {
            out.write(this.target, 4);
        }

        if (this.logoImage != null) {
            out.write(this.logoImage, 5);
        }

        if (this.dictProvider != null) {
            out.write(this.dictProvider, 6);
        }

        if (this.categories != null) {
            out.write(this.categories, 7);
        }
    }

    /**
     * Reads tags 0 to 7 in ascending order, all optional. The casts trust the samples to produce a
     * byte array and a list of AppPicDictCategory.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.chapterId = in.readString(0, false);
        this.sourceTitle = in.readString(1, false);
        this.targetTitle = in.readString(2, false);
        this.source = in.readString(3, false);
        this.target = in.readString(4, false);
        this.logoImage = (byte[]) in.read(cache_logoImage, 5, false);
        this.dictProvider = in.readString(6, false);
        this.categories = (ArrayList<AppPicDictCategory>) in.read(cache_categories, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.chapterId, "chapterId");
        disp.display(this.sourceTitle, "sourceTitle");
        disp.display(this.targetTitle, "targetTitle");
        disp.display(this.source, "source");
        disp.display(this.target, "target");
        disp.display(this.logoImage, "logoImage");
        disp.display(this.dictProvider, "dictProvider");
        disp.display(this.categories, "categories");
    }

    /**
     * Lists the values without labels in tag order, with a separator after each one except
     * categories.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.displaySimple(this.chapterId, true);
        disp.displaySimple(this.sourceTitle, true);
        disp.displaySimple(this.targetTitle, true);
        disp.displaySimple(this.source, true);
        disp.displaySimple(this.target, true);
        disp.displaySimple(this.logoImage, true);
        disp.displaySimple(this.dictProvider, true);
        disp.displaySimple(this.categories, false);
    }

    static {
        // Fills the samples at class load, before any readFrom. Creating an AppPicDictCategory
        // here also runs that class's own static block.
        cache_logoImage[0] = (byte)0;

        cache_categories = new ArrayList<>();
        AppPicDictCategory category = new AppPicDictCategory();
        cache_categories.add(category);
    }
}
