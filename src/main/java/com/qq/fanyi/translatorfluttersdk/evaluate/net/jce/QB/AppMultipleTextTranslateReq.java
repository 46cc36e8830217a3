/*
 * Carries a list of text translation request items under one session id as a JCE struct. writeTo
 * encodes the session id at tag 0 and the list at tag 1. readFrom decodes both, relying on a
 * static one-item template list to learn the element type. A null list is not written at all,
 * which differs from writing an empty list.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppMultipleTextTranslateReq extends com.qq.taf.jce.JceStruct implements Cloneable {
    /**
     * translateList starts null, so a default request encodes only its empty session id until a
     * list is set.
     */
    public AppMultipleTextTranslateReq() {
        this.sessionUuid = "";
        this.translateList = null;
    }

    public AppMultipleTextTranslateReq(String sessionUuid, java.util.ArrayList<AppTextTranslateReqItem> translateList) {
        this.sessionUuid = sessionUuid;
        this.translateList = translateList;
    }

    public String className() {
        return "QB.AppMultipleTextTranslateReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppMultipleTextTranslateReq";
    }


    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }


    public java.util.ArrayList<AppTextTranslateReqItem> getTranslateList() {
        return translateList;
    }

    public void setTranslateList(java.util.ArrayList<AppTextTranslateReqItem> translateList) {
        this.translateList = translateList;
    }


    /**
     * Equality checks the session id and then the whole item list through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppMultipleTextTranslateReq t = (AppMultipleTextTranslateReq) o;
        return (com.qq.taf.jce.JceUtil.equals(this.sessionUuid, t.sessionUuid)
                && com.qq.taf.jce.JceUtil.equals(this.translateList, t.translateList));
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
     * The list is written as one value under tag 1; skipping it when null keeps tag 1 out of the
     * stream entirely.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        if (null != this.translateList) {
            _os.write(this.translateList, 1);
        }
    }
    /**
     * Static template list holding one default item so readFrom knows which element type to
     * decode. It is shared by all instances.
     */
    static java.util.ArrayList<AppTextTranslateReqItem> cache_translateList = new java.util.ArrayList<AppTextTranslateReqItem>();

    static {
        AppTextTranslateReqItem tmp_cache_translateList = new AppTextTranslateReqItem();
        cache_translateList.add(tmp_cache_translateList);
    }


    /**
     * The tags must match writeTo. Both reads pass false, so a request without tag 1 decodes
     * without failing.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        this.translateList = (java.util.ArrayList<AppTextTranslateReqItem>) _is.read(cache_translateList, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.translateList, "translateList");
    }

    /**
     * Unlabelled form; translateList is last and passes false, so no separator follows it.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.translateList, false);
    }

    public String sessionUuid;
    public java.util.ArrayList<AppTextTranslateReqItem> translateList;

}
