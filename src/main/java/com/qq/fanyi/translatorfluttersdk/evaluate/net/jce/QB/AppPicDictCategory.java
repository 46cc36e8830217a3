/*
 * Describes one category: an id, parent and own titles in source and target languages, a
 * dictionary provider id, an optional logo as raw bytes and a list of AppPicDictSection entries.
 * writeTo and readFrom map the eight fields to tags 0 to 7 in declaration order, so logoImage sits
 * at tag 6 and sections at tag 7. The static block fills two sample values, a one-byte array and a
 * one-element list, which readFrom passes to the stream so it knows which types to decode for
 * those tags. Building that list also loads AppPicDictSection.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 专题目录
 */
public final class AppPicDictCategory extends JceStruct implements Cloneable {

    /**
     * Sample passed to in.read so that tag 6 is decoded as a byte array; the static block sets its
     * one byte to 0.
     */
    static byte[] cache_logoImage = new byte[1];

    /**
     * Sample list passed to in.read for tag 7. The single AppPicDictSection added in the static
     * block tells the stream which element type to decode, and the field is null until that block
     * runs at class load.
     */
    static ArrayList<AppPicDictSection> cache_sections;

    /**
     * 专题目录 ID
     */
    public String categoryId = "";

    /**
     * 父专题 (课本) title 源语言
     */
    public String sourceTitle = "";

    /**
     * 父专题 (课本) title 目标语言
     */
    public String targetTitle = "";

    /**
     * 专题目录 title 源语言
     */
    public String source = "";

    /**
     * 专题目录 title 目标语言
     */
    public String target = "";

    /**
     * 词典 ID
     */
    public String dictProvider = "";

    /**
     * 课本 Logo 图标
     */
    public byte[] logoImage = null;

    /**
     * 专题
     */
    public ArrayList<AppPicDictSection> sections = null;

    /**
     * Leaves the strings empty and logoImage and sections null, so writeTo skips tags 6 and 7
     * until they are set.
     */
    public AppPicDictCategory() {
    }

    /**
     * Stores every argument reference as given, including the byte array and the list, so later
     * changes by the caller show through this object.
     */
    public AppPicDictCategory(String categoryId, String sourceTitle, String targetTitle,
                              String source, String target, String dictProvider,
                              byte[] logoImage, ArrayList<AppPicDictSection> sections) {
        this.categoryId = categoryId;
        this.sourceTitle = sourceTitle;
        this.targetTitle = targetTitle;
        this.source = source;
        this.target = target;
        this.dictProvider = dictProvider;
        this.logoImage = logoImage;
        this.sections = sections;
    }

    public String className() {
        return "QB.AppPicDictCategory";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppPicDictCategory";
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getDictProvider() {
        return dictProvider;
    }

    public void setDictProvider(String dictProvider) {
        this.dictProvider = dictProvider;
    }

    public byte[] getLogoImage() {
        return this.logoImage;
    }

    public void setLogoImage(byte[] logoImage) {
        this.logoImage = logoImage;
    }

    /**
     * Returns the live list rather than a copy, so changes to it alter what writeTo sends.
     */
    public ArrayList<AppPicDictSection> getSections() {
        return sections;
    }

    public void setSections(ArrayList<AppPicDictSection> sections) {
        this.sections = sections;
    }

    /**
     * Compares all eight fields in declaration order with JceUtil.equals and stops at the first
     * mismatch. The list comparison depends on each section's own equals, and a null argument
     * gives false.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null) {
            AppPicDictCategory objCategory = (AppPicDictCategory) obj;
            if (JceUtil.equals(categoryId, objCategory.categoryId)) {
                if (JceUtil.equals(sourceTitle, objCategory.sourceTitle)) {
                    if (JceUtil.equals(targetTitle, objCategory.targetTitle)) {
                        if (JceUtil.equals(source, objCategory.source)) {
                            if (JceUtil.equals(target, objCategory.target)) {
                                if (JceUtil.equals(dictProvider, objCategory.dictProvider)) {
                                    if (JceUtil.equals(logoImage, objCategory.logoImage)) {
                                        if (JceUtil.equals(sections, objCategory.sections)) {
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
     * Each field goes out under its fixed tag only when non-null. An empty string still reaches
     * out.write, while a null one leaves its tag absent.
     */
    @Override
    public void writeTo(JceOutputStream out) {
        if (this.categoryId != null) {
            out.write(this.categoryId, 0);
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

        if (this.dictProvider != null) {
            out.write(this.dictProvider, 5);
        }

        // logoImage and sections default to null, so a freshly built category sends only tags 0 to
        // 5.
        if (this.logoImage != null) {
            out.write(this.logoImage, 6);
        }

        if (this.sections != null) {
            out.write(this.sections, 7);
        }
    }

    /**
     * Reads tags 0 to 7 as optional in ascending order, matching writeTo. The cast on tag 7 is
     * unchecked and relies on cache_sections to steer the decoded element type.
     */
    @Override
    public void readFrom(JceInputStream in) {
        this.categoryId = in.readString(0, false);
        this.sourceTitle = in.readString(1, false);
        this.targetTitle = in.readString(2, false);
        this.source = in.readString(3, false);
        this.target = in.readString(4, false);
        this.dictProvider = in.readString(5, false);
        this.logoImage = (byte[]) in.read(cache_logoImage, 6, false);
        this.sections = (ArrayList<AppPicDictSection>) in.read(cache_sections, 7, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.display(this.categoryId, "categoryId");
        disp.display(this.sourceTitle, "sourceTitle");
        disp.display(this.targetTitle, "targetTitle");
        disp.display(this.source, "source");
        disp.display(this.target, "target");
        disp.display(this.dictProvider, "dictProvider");
        disp.display(this.logoImage, "logoImage");
        disp.display(this.sections, "sections");
    }

    /**
     * Appends the values without labels in tag order, with a separator after each one except
     * sections.
     */
    @Override
    public void displaySimple(StringBuilder sb, int level) {
        JceDisplayer disp = new JceDisplayer(sb, level);
        disp.displaySimple(this.categoryId, true);
        disp.displaySimple(this.sourceTitle, true);
        disp.displaySimple(this.targetTitle, true);
        disp.displaySimple(this.source, true);
        disp.displaySimple(this.target, true);
        disp.displaySimple(this.dictProvider, true);
        disp.displaySimple(this.logoImage, true);
        disp.displaySimple(this.sections, false);
    }

    /**
     * Runs once at class load, before any readFrom can use the samples; creating the
     * AppPicDictSection here also initializes that class.
     */
    static
    {
        cache_logoImage[0] = (byte)0;

        cache_sections = new ArrayList<>();
        AppPicDictSection section = new AppPicDictSection();
        cache_sections.add(section);
    }
}
