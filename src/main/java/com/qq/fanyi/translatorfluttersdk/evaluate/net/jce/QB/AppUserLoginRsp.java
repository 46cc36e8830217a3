/*
 * Carries a login result as a JCE struct with one integer error code and five string fields.
 * writeTo sends the fields under the fixed tags 0 to 5, and readFrom rebuilds them from those same
 * tags, so the two methods must keep each field on the same tag. display and displaySimple print
 * the same fields into a caller's StringBuilder, and className and fullClassName return the
 * struct's short and full names.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

public final class AppUserLoginRsp extends com.qq.taf.jce.JceStruct implements Cloneable
{

    /**
     * Every string field starts empty rather than null, so a default-constructed instance writes
     * all six tags.
     */
    public int errCode = 0;
    public String errMsg = "";
    public String tid = "";
    public String uid = "";
    public String avatar = "";
    public String nickname = "";

    public AppUserLoginRsp()
    {
    }

    /**
     * Stores the arguments as given with no null check; a null string passed here makes writeTo
     * leave out that field's tag.
     */
    public AppUserLoginRsp(int errCode, String errMsg, String tid, String uid, String avatar, String nickname)
    {
        this.errCode = errCode;
        this.errMsg = errMsg;
        this.tid = tid;
        this.uid = uid;
        this.avatar = avatar;
        this.nickname = nickname;
    }

    public int getErrCode()
    {
        return errCode;
    }

    public void setErrCode(int errCode)
    {
        this.errCode = errCode;
    }

    public String getErrMsg()
    {
        return errMsg;
    }

    public void setErrMsg(String errMsg)
    {
        this.errMsg = errMsg;
    }

    public String getTid()
    {
        return tid;
    }

    public void setTid(String tid)
    {
        this.tid = tid;
    }

    public String getUid()
    {
        return uid;
    }

    public void setUid(String uid)
    {
        this.uid = uid;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public String getNickname()
    {
        return nickname;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == null)
        {
            return false;
        }

        AppUserLoginRsp t = (AppUserLoginRsp) o;
        // Compares the six fields through JceUtil.equals in declaration order and stops at the
        // first mismatch.
        return (com.qq.taf.jce.JceUtil.equals(this.errCode, t.errCode))
                && (com.qq.taf.jce.JceUtil.equals(this.errMsg, t.errMsg)) 
                && (com.qq.taf.jce.JceUtil.equals(this.tid, t.tid))
                && (com.qq.taf.jce.JceUtil.equals(this.uid, t.uid))
                && (com.qq.taf.jce.JceUtil.equals(this.avatar, t.avatar))
                && (com.qq.taf.jce.JceUtil.equals(this.nickname, t.nickname));
    }

    @Override
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            // The copy is shallow: the new instance refers to the same String objects as the
            // original.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            // Because the class implements Cloneable, this branch is not expected to run; if it
            // did, o would stay null and null would be returned when assertions are disabled.
            assert false;
        }
        return o;
    }

    public void writeTo(com.qq.taf.jce.JceOutputStream _os)
    {
        // errCode is written under tag 0 on every call, which matches readFrom reading that tag as
        // required.
        _os.write(this.errCode, 0);
        // A null string is left out rather than written, so its tag is simply absent from the
        // stream.
        if (null != this.errMsg)
        {
            _os.write(this.errMsg, 1);
        }
        if (null != this.tid)
        {
            _os.write(this.tid, 2);
        }
        if (null != this.uid)
        {
            _os.write(this.uid, 3);
        }
        if (null != this.avatar)
        {
            _os.write(this.avatar, 4);
        }
        if (null != this.nickname)
        {
            _os.write(this.nickname, 5);
        }
    }

    @Override
    public void readFrom(com.qq.taf.jce.JceInputStream _is)
    {

        // Tag 0 is read as required and tags 1 to 5 as optional, mirroring writeTo, which always
        // writes errCode but may skip null strings.
        this.errCode = _is.read(this.errCode, 0, true);
        this.errMsg = _is.readString(1, false);
        this.tid = _is.readString(2, false);
        this.uid = _is.readString(3, false);
        this.avatar = _is.readString(4, false);
        this.nickname = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        // Each value is labelled with its field name and listed in tag order.
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);

        _ds.display(this.errCode, "errCode");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.tid, "tid");
        _ds.display(this.uid, "uid");
        _ds.display(this.avatar, "avatar");
        _ds.display(this.nickname, "nickname");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level)
    {
        com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);

        // displaySimple prints bare values; the flag is true for every field but nickname, so the
        // output has no trailing separator.
        _ds.displaySimple(this.errCode, true);
        _ds.displaySimple(this.errMsg, true);
        _ds.displaySimple(this.tid, true);
        _ds.displaySimple(this.uid, true);
        _ds.displaySimple(this.avatar, true);
        _ds.displaySimple(this.nickname, false);
    }

	/**
	 * Returns the name qualified only by the QB prefix, while fullClassName below returns the Java
	 * package path.
	 */
	public String className() {
		return "QB.AppUserLoginRsp";
	}

	public String fullClassName() {
		return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppUserLoginRsp";
	}
}
