/*
 * Pairs an image recognition reply with a batch text translation reply under one session id as a
 * JCE struct. writeTo encodes the session id, the image reply and the translation reply under tags
 * 0, 1 and 2. readFrom reads the same tags back, with static template objects naming the nested
 * types. A null nested reply is left out of the encoding, so a reader may find only some of the
 * tags.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppImageTranslateRsp extends com.qq.taf.jce.JceStruct implements Cloneable {
    /**
     * Nested replies start null, so until they are set a default object writes nothing but tag 0.
     */
    public AppImageTranslateRsp() {
        this.sessionUuid = "";
        this.imageRsp = null;
        this.translateRsp = null;
    }

    public AppImageTranslateRsp(String sessionUuid, AppImageRecognizeRsp imageRsp, AppBatchTextTranslateRsp translateRsp) {
        this.sessionUuid = sessionUuid;
        this.imageRsp = imageRsp;
        this.translateRsp = translateRsp;
    }

    public String className() {
        return "QB.AppImageTranslateRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageTranslateRsp";
    }


    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }


    public AppImageRecognizeRsp getImageRsp() {
        return imageRsp;
    }

    public void setImageRsp(AppImageRecognizeRsp imageRsp) {
        this.imageRsp = imageRsp;
    }


    public AppBatchTextTranslateRsp getTranslateRsp() {
        return translateRsp;
    }

    public void setTranslateRsp(AppBatchTextTranslateRsp translateRsp) {
        this.translateRsp = translateRsp;
    }


    /**
     * Checks the session id and both nested replies with JceUtil.equals, in tag order.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppImageTranslateRsp t = (AppImageTranslateRsp) o;
        return (com.qq.taf.jce.JceUtil.equals(this.sessionUuid, t.sessionUuid)
                && com.qq.taf.jce.JceUtil.equals(this.imageRsp, t.imageRsp)
                && com.qq.taf.jce.JceUtil.equals(this.translateRsp, t.translateRsp));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    /**
     * Tags 0, 1 and 2 are written in ascending order; any null reference is skipped instead of
     * written empty.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        if (null != this.imageRsp) {
            _os.write(this.imageRsp, 1);
        }
        if (null != this.translateRsp) {
            _os.write(this.translateRsp, 2);
        }
    }
    /**
     * Shared templates that give readFrom the struct types for tags 1 and 2. Every instance reads
     * through these same objects.
     */
    static AppImageRecognizeRsp cache_imageRsp = new AppImageRecognizeRsp();
    static AppBatchTextTranslateRsp cache_translateRsp = new AppBatchTextTranslateRsp();

    /**
     * Mirrors writeTo tag for tag; each read passes false, so an absent nested reply does not stop
     * the decode.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        this.imageRsp = (AppImageRecognizeRsp) _is.read(cache_imageRsp, 1, false);
        this.translateRsp = (AppBatchTextTranslateRsp) _is.read(cache_translateRsp, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.imageRsp, "imageRsp");
        _ds.display(this.translateRsp, "translateRsp");
    }

    /**
     * Unlabelled form; the last field passes false so no separator trails translateRsp.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.imageRsp, true);
        _ds.displaySimple(this.translateRsp, false);
    }

    public String sessionUuid;
    public AppImageRecognizeRsp imageRsp;
    public AppBatchTextTranslateRsp translateRsp;

}
