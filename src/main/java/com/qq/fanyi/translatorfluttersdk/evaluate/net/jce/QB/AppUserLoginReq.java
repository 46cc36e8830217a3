/*
 * Holds a login request made of nine string fields and converts it to and from the JCE tagged
 * form. writeTo assigns tags 0 to 8 in declaration order and readFrom reads the same tags, so the
 * tag numbers must stay aligned in both methods and with the receiver. Every field is a String
 * that starts empty, so a default request writes all nine tags, while a request with null fields
 * omits those tags. The constructors and accessors only read and write the public fields.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppUserLoginReq extends JceStruct implements Cloneable {
    public String type = "";
    public String code = "";
    public String A2 = "";
    public String uin = "";
    public String avatar = "";
    public String nickname = "";
    public String skey = "";
    public String openid = "";
    public String accessToken = "";

    public String className() {
        return "QB.AppUserLoginReq";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppUserLoginReq";
    }

    public AppUserLoginReq() {
    }

    /**
     * The arguments follow tag order 0 to 8, and each one is stored as given, nulls included.
     */
    public AppUserLoginReq(String type, String code, String A2, String uin, String avatar, String nickname, String skey, String openid, String accessToken) {
        this.type = type;
        this.code = code;
        this.A2 = A2;
        this.uin = uin;
        this.avatar = avatar;
        this.nickname = nickname;
        this.skey = skey;
        this.openid = openid;
        this.accessToken = accessToken;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String A2) {
        this.A2 = A2;
    }

    public String getUin() {
        return uin;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSkey() {
        return skey;
    }

    public void setSkey(String skey) {
        this.skey = skey;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * Returns false for null; otherwise casts o to AppUserLoginReq and requires all nine strings
     * to match through JceUtil.equals, in tag order.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppUserLoginReq oo = (AppUserLoginReq) o;
        return JceUtil.equals(type, oo.type)
                && JceUtil.equals(code, oo.code)
                && JceUtil.equals(A2, oo.A2)
                && JceUtil.equals(uin, oo.uin)
                && JceUtil.equals(avatar, oo.avatar)
                && JceUtil.equals(nickname, oo.nickname)
                && JceUtil.equals(skey, oo.skey)
                && JceUtil.equals(openid, oo.openid)
                && JceUtil.equals(accessToken, oo.accessToken);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Shallow copy; since every field is a String, the copy and the original can be reassigned
     * independently.
     */
    @Override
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
     * Writes only the non-null strings, each under its tag. There is no int field, so a request
     * whose fields are all null writes nothing at all.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != type) {
            _os.write(type, 0);
        }
        if (null != code) {
            _os.write(code, 1);
        }
        if (null != A2) {
            _os.write(A2, 2);
        }
        if (null != uin) {
            _os.write(uin, 3);
        }
        if (null != avatar) {
            _os.write(avatar, 4);
        }
        if (null != nickname) {
            _os.write(nickname, 5);
        }
        if (null != skey) {
            _os.write(skey, 6);
        }
        if (null != openid) {
            _os.write(openid, 7);
        }
        if (null != accessToken) {
            _os.write(accessToken, 8);
        }
    }


    /**
     * Reads tags 0 to 8 in the order writeTo produced them, none of them required.
     */
    public void readFrom(JceInputStream _is) {
        type = _is.readString(0, false);
        code = _is.readString(1, false);
        A2 = _is.readString(2, false);
        uin = _is.readString(3, false);
        avatar = _is.readString(4, false);
        nickname = _is.readString(5, false);
        skey = _is.readString(6, false);
        openid = _is.readString(7, false);
        accessToken = _is.readString(8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the name and value of all nine fields in tag order into the given builder.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(code, "code");
        _ds.display(A2, "A2");
        _ds.display(uin, "uin");
        _ds.display(avatar, "avatar");
        _ds.display(nickname, "nickname");
        _ds.display(skey, "skey");
        _ds.display(openid, "openid");
        _ds.display(accessToken, "accessToken");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Prints values only; the flag is true for each field except accessToken, the last one.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(type, true);
        _ds.displaySimple(code, true);
        _ds.displaySimple(A2, true);
        _ds.displaySimple(uin, true);
        _ds.displaySimple(avatar, true);
        _ds.displaySimple(nickname, true);
        _ds.displaySimple(skey, true);
        _ds.displaySimple(openid, true);
        _ds.displaySimple(accessToken, false);
    }
}
