/*
 * Asks for an image to be scanned and translated, carrying a session id, the image, source and
 * target strings, a mode string and a candidateLangs string. The six fields map to JCE tags 0
 * through 5 in declaration order, and every serialising and display method follows that order. All
 * six are reference types, so writeTo null-checks each one and an unset field simply leaves its
 * tag out. The static cache_image tells the reader how to decode tag 1.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 识别图片并翻译
 */
public final class AppImageScanTranslateReq extends JceStruct implements Cloneable {

    /**
     * Shared template for decoding tag 1, created once in the static block; it has the same role
     * as the field of that name in AppImageScanReq, with image at tag 1 in both.
     */
    static AppImageData cache_image;

    static {
        cache_image = new AppImageData();
    }

    public String sessionUuid = "";

    /**
     * Null by default while every string field starts as an empty string, so a default instance
     * writes tags 0, 2, 3, 4 and 5 but not tag 1.
     */
    public AppImageData image = null;

    public String source = "";

    public String target = "";

    public String mode = "";

    public String candidateLangs = "";

    public String className() {
        return "QB.AppImageScanTranslateReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanTranslateReq";
    }

    public AppImageScanTranslateReq() {
    }

    /**
     * Five of the six arguments are Strings, so callers must keep the order sessionUuid, image,
     * source, target, mode, candidateLangs; the values are stored as given.
     */
    public AppImageScanTranslateReq(String sessionUuid, AppImageData image, String source, String target, String mode, String candidateLangs) {
        this.sessionUuid = sessionUuid;
        this.image = image;
        this.source = source;
        this.target = target;
        this.mode = mode;
        this.candidateLangs = candidateLangs;
    }

    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }

    public AppImageData getImage() {
        return image;
    }

    public void setImage(AppImageData image) {
        this.image = image;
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

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getCandidateLangs() {
        return candidateLangs;
    }

    public void setCandidateLangs(String candidateLangs) {
        this.candidateLangs = candidateLangs;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppImageScanTranslateReq typeClass = (AppImageScanTranslateReq) o;
        return JceUtil.equals(this.sessionUuid, typeClass.sessionUuid) && JceUtil.equals(this.image, typeClass.image) && JceUtil.equals(this.source, typeClass.source) && JceUtil.equals(this.target, typeClass.target) && JceUtil.equals(this.mode, typeClass.mode) && JceUtil.equals(this.candidateLangs, typeClass.candidateLangs);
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
        // Each guard means a field set to null is dropped from the output instead of failing, and
        // the reader then treats that tag as missing.
        if (this.sessionUuid != null) {
            jceoutputstream.write(this.sessionUuid, 0);
        }
        if (this.image != null) {
            jceoutputstream.write(this.image, 1);
        }
        if (this.source != null) {
            jceoutputstream.write(this.source, 2);
        }
        if (this.target != null) {
            jceoutputstream.write(this.target, 3);
        }
        if (this.mode != null) {
            jceoutputstream.write(this.mode, 4);
        }
        if (this.candidateLangs != null) {
            jceoutputstream.write(this.candidateLangs, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // Every tag is read with the required flag false, so a message missing any of them still
        // decodes.
        this.sessionUuid = jceinputstream.readString(0, false);
        // The cast assumes the reader builds the result as the same type as cache_image.
        this.image = (AppImageData) jceinputstream.read(cache_image, 1, false);
        this.source = jceinputstream.readString(2, false);
        this.target = jceinputstream.readString(3, false);
        this.mode = jceinputstream.readString(4, false);
        this.candidateLangs = jceinputstream.readString(5, false);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sessionUuid, "sessionUuid");
        jcedisplayer.display(this.image, "image");
        jcedisplayer.display(this.source, "source");
        jcedisplayer.display(this.target, "target");
        jcedisplayer.display(this.mode, "mode");
        jcedisplayer.display(this.candidateLangs, "candidateLangs");
    }

    @Override
    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.displaySimple(this.sessionUuid, true);
        jcedisplayer.displaySimple(this.image, true);
        jcedisplayer.displaySimple(this.source, true);
        jcedisplayer.displaySimple(this.target, true);
        jcedisplayer.displaySimple(this.mode, true);
        // candidateLangs, the last field, is the only one passed false.
        jcedisplayer.displaySimple(this.candidateLangs, false);
    }
}
