/*
 * Holds the summary of a chapter: the same id, title, logo and dictionary provider fields as
 * AppPicDictChapter, but without its category list. writeTo and readFrom use tags 0 to 6 in the
 * same order as AppPicDictChapter, with logoImage at 5 and dictProvider at 6. The only static
 * sample is a one-byte array that tells readFrom to decode tag 5 as bytes.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 教材概要
 */
public final class AppPicDictChapterAbstract extends JceStruct implements Cloneable {

    /**
     * Sample passed to in.read so that tag 5 is read as a byte array; the static block sets its
     * one byte to 0 at class load.
     */
    static byte[] cache_logoImage = new byte[1];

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
     * 教程 title 源语言
     */
    public String source = "";

    /**
     * 教程 title 目标语言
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
     * Keeps empty strings and a null logoImage, so writeTo sends tags 0 to 4 and 6, but not 5
     * until a logo is set.
     */
    public AppPicDictChapterAbstract() {
    }

    /**
     * Stores each argument as given; a null string makes writeTo skip its tag.
     */
    public AppPicDictChapterAbstract(String chapterId, String sourceTitle, String targetTitle, String source,
                                     String target, byte[] logoImage, String dictProvider) {
        this.chapterId = chapterId;
        this.sourceTitle = sourceTitle;
        this.targetTitle = targetTitle;
        this.source = source;
        this.target = target;
        this.logoImage = logoImage;
        this.dictProvider = dictProvider;
    }

    public String className() {
        return "QB.AppPicDictChapterAbstract";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppPicDictChapterAbstract";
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

    /**
     * Returns the stored array itself, so writing into it changes this object.
     */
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
     * Equal only when all seven fields match by JceUtil.equals, checked in declaration order; a
     * null argument gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            AppPicDictChapterAbstract apdca = (AppPicDictChapterAbstract) obj;
            if (JceUtil.equals(this.chapterId, apdca.chapterId)) {
                if (JceUtil.equals(this.sourceTitle, apdca.sourceTitle)) {
                    if (JceUtil.equals(this.targetTitle, apdca.targetTitle)) {
                        if (JceUtil.equals(this.source, apdca.source)) {
                            if (JceUtil.equals(this.target, apdca.target)) {
                                if (JceUtil.equals(this.logoImage, apdca.logoImage)) {
                                    if (JceUtil.equals(this.dictProvider, apdca.dictProvider)) {
                                        isEqual = true;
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
     * Writes only non-null fields, each under the tag readFrom expects; an empty string still
     * produces its tag.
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
    }

    /**
     * Reads tags 0 to 6 in ascending order, all optional; cache_logoImage tells the stream to
     * decode tag 5 as bytes.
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
    }

    /**
     * Adds each field with its name as a label at the given indent level, in tag order.
     */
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
    }

    /**
     * Appends the values without labels in tag order, with a separator after each one except
     * dictProvider.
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
        disp.displaySimple(this.dictProvider, false);
    }

    static {
        // Runs once at class load, so the sample is ready before any readFrom.
        cache_logoImage[0] = (byte)0;
    }
}
