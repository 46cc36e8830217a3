/*
 * Bundles an image recognition request and a batch text translation request under one session id
 * as a JCE struct. writeTo encodes the session id and the two nested requests under tags 0, 1 and
 * 2. readFrom decodes the same tags, using static template objects to know which nested struct
 * types to build. Either nested request may be null, and then its tag is simply not written.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppImageTranslateReq extends com.qq.taf.jce.JceStruct implements Cloneable {
    /**
     * Both nested requests start null, so a default object encodes only its empty session id.
     */
    public AppImageTranslateReq() {
        this.sessionUuid = "";
        this.imageReq = null;
        this.translateReq = null;
    }

    public AppImageTranslateReq(String sessionUuid, AppImageRecognizeReq imageReq, AppBatchTextTranslateReq translateReq) {
        this.sessionUuid = sessionUuid;
        this.imageReq = imageReq;
        this.translateReq = translateReq;
    }

    public String className() {
        return "QB.AppImageTranslateReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppImageTranslateReq";
    }


    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }


    public AppImageRecognizeReq getImageReq() {
        return imageReq;
    }

    public void setImageReq(AppImageRecognizeReq imageReq) {
        this.imageReq = imageReq;
    }


    public AppBatchTextTranslateReq getTranslateReq() {
        return translateReq;
    }

    public void setTranslateReq(AppBatchTextTranslateReq translateReq) {
        this.translateReq = translateReq;
    }


    /**
     * Equality compares the session id and both nested requests through JceUtil.equals, stopping
     * at the first difference.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppImageTranslateReq t = (AppImageTranslateReq) o;
        return (com.qq.taf.jce.JceUtil.equals(this.sessionUuid, t.sessionUuid)
                && com.qq.taf.jce.JceUtil.equals(this.imageReq, t.imageReq)
                && com.qq.taf.jce.JceUtil.equals(this.translateReq, t.translateReq));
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
     * Each nested struct is written whole under its tag; a null one is skipped rather than encoded
     * as an empty struct.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        if (null != this.imageReq) {
            _os.write(this.imageReq, 1);
        }
        if (null != this.translateReq) {
            _os.write(this.translateReq, 2);
        }
    }
    /**
     * Static default instances tell readFrom which struct type to decode for tags 1 and 2. They
     * are shared by every instance of this class.
     */
    static AppImageRecognizeReq cache_imageReq = new AppImageRecognizeReq();
    static AppBatchTextTranslateReq cache_translateReq = new AppBatchTextTranslateReq();

    /**
     * The tags must match writeTo: 0 for the session id, 1 for the image request and 2 for the
     * translation request. None of them is required.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        this.imageReq = (AppImageRecognizeReq) _is.read(cache_imageReq, 1, false);
        this.translateReq = (AppBatchTextTranslateReq) _is.read(cache_translateReq, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.imageReq, "imageReq");
        _ds.display(this.translateReq, "translateReq");
    }

    /**
     * Unlabelled form; translateReq, the last field, passes false so no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.imageReq, true);
        _ds.displaySimple(this.translateReq, false);
    }

    public String sessionUuid;
    public AppImageRecognizeReq imageReq;
    public AppBatchTextTranslateReq translateReq;

}
