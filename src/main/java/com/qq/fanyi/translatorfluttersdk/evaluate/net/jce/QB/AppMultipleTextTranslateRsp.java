/*
 * Holds the reply to a multi-text translation as a JCE struct: a session id, an error code with
 * its message, and a list of per-text result items. writeTo encodes these four fields under tags 0
 * to 3, and readFrom decodes the same tags. A static one-item template list lets the reader build
 * result items of the right type. display and displaySimple print the fields in tag order for
 * inspection.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppMultipleTextTranslateRsp extends com.qq.taf.jce.JceStruct implements Cloneable {
    /**
     * Strings start empty and errCode 0, while resultList starts null, so a default reply writes
     * tags 0, 1 and 2 only.
     */
    public AppMultipleTextTranslateRsp() {
        this.sessionUuid = "";
        this.errCode = 0;
        this.errMsg = "";

        this.resultList = null;
    }

    /**
     * Stores every argument as passed; a null here later drops that field's tag from the encoding.
     */
    public AppMultipleTextTranslateRsp(String sessionUuid, int errCode, String errMsg, java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem> resultList) {
        this.sessionUuid = sessionUuid;
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.resultList = resultList;
    }

    public String className() {
        return "QB.AppMultipleTextTranslateRsp";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppMultipleTextTranslateRsp";
    }


    public String getSessionUuid() {
        return sessionUuid;
    }

    public void setSessionUuid(String sessionUuid) {
        this.sessionUuid = sessionUuid;
    }


    public int getErrCode() {
        return errCode;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }


    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }


    public java.util.ArrayList<AppTextTranslateRspItem> getResultList() {
        return resultList;
    }

    public void setResultList(java.util.ArrayList<AppTextTranslateRspItem> resultList) {
        this.resultList = resultList;
    }


    /**
     * Compares the four fields through JceUtil.equals in tag order, ending at the first mismatch.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppMultipleTextTranslateRsp t = (AppMultipleTextTranslateRsp) o;
        return (com.qq.taf.jce.JceUtil.equals(this.sessionUuid, t.sessionUuid)
                && com.qq.taf.jce.JceUtil.equals(this.errCode, t.errCode)
                && com.qq.taf.jce.JceUtil.equals(this.errMsg, t.errMsg)
                && com.qq.taf.jce.JceUtil.equals(this.resultList, t.resultList));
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
     * Writes tags 0 to 3 in ascending order; null strings and a null list are skipped.
     */
    public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
        if (null != this.sessionUuid) {
            _os.write(this.sessionUuid, 0);
        }
        // errCode is a primitive, so tag 1 is written in every reply, including when it holds 0.
        _os.write(this.errCode, 1);
        if (null != this.errMsg) {
            _os.write(this.errMsg, 2);
        }
        if (null != this.resultList) {
            _os.write(this.resultList, 3);
        }
    }
    /**
     * Template list with one default result item. It tells readFrom the element type for tag 3 and
     * is shared by every instance.
     */
    static java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem> cache_resultList = new java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem>();

    static {
        com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem tmp_cache_resultList = new com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem();
        cache_resultList.add(tmp_cache_resultList);
    }


    /**
     * Reads the four tags in writeTo's order; none is required, so a partial stream still decodes.
     */
    public void readFrom(com.qq.taf.jce.JceInputStream _is) {
        this.sessionUuid = _is.readString(0, false);
        // Passing the current errCode means it is kept when tag 1 is missing; for a fresh object
        // that value is 0.
        this.errCode = _is.read(this.errCode, 1, false);
        this.errMsg = _is.readString(2, false);
        // Unchecked cast: the element type of the decoded list comes from the single item in
        // cache_resultList.
        this.resultList = (java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem>) _is.read(cache_resultList, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.sessionUuid, "sessionUuid");
        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.resultList, "resultList");
    }

    /**
     * Unlabelled form; resultList is last and passes false, so only the first three values get a
     * separator after them.
     */
    public void displaySimple(StringBuilder _os, int _level) {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
        _ds.displaySimple(this.sessionUuid, true);
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, true);
        _ds.displaySimple(this.resultList, false);
    }

    /**
     * The serializers touch these public fields directly. Adding a field means adding an unused
     * tag in writeTo, readFrom and both display methods together.
     */
    public String sessionUuid;
    public int errCode;
    public String errMsg;
    public java.util.ArrayList<com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppTextTranslateRspItem> resultList;

}
