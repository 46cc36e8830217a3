/*
 * Carries a session id and one image as a JCE struct for an image scan request. writeTo puts
 * sessionUuid at tag 0 and image at tag 1, and readFrom reads those same tags back, so the tag
 * numbers on both sides must stay matched. Fields left null are skipped on write, and neither tag
 * is required on read.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 识别图片
 */
public final class AppImageScanReq extends JceStruct implements Cloneable {

    /**
     * Shared prototype passed to the stream reader so it knows to decode tag 1 as an AppImageData;
     * it is built once in the static block.
     */
    static AppImageData cache_image;

    static {
        cache_image = new AppImageData();
    }

    public String sessionUuid = "";

    public AppImageData image = null;

    public String className() {
        return "QB.AppImageScanReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageScanReq";
    }

    public AppImageScanReq() {
    }

    public AppImageScanReq(String sessionUuid, AppImageData image) {
        this.sessionUuid = sessionUuid;
        this.image = image;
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        AppImageScanReq typeClass = (AppImageScanReq) o;
        return JceUtil.equals(this.sessionUuid, typeClass.sessionUuid) && JceUtil.equals(this.image, typeClass.image);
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
        // Null strings and structs are left out of the output rather than written, and a reader
        // then sees that tag as absent.
        if (this.sessionUuid != null) {
            jceoutputstream.write(this.sessionUuid, 0);
        }
        if (this.image != null) {
            jceoutputstream.write(this.image, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        this.sessionUuid = jceinputstream.readString(0, false);
        // The cast relies on the reader returning the same type as cache_image.
        this.image = (AppImageData) jceinputstream.read(cache_image, 1, false);
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.display(this.sessionUuid, "sessionUuid");
        jcedisplayer.display(this.image, "image");
    }

    @Override
    public void displaySimple(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        // Every field but the last passes true; image, being last, passes false.
        jcedisplayer.displaySimple(this.sessionUuid, true);
        jcedisplayer.displaySimple(this.image, false);
    }
}
