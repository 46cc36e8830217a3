/*
 * Describes a client device and app in the JCE tagged form. It holds identifiers, location as
 * strings, a network type number, platform, version, address, device model and extra text. writeTo
 * puts these eleven fields under tags 0 to 10, and readFrom reads them back by the same tags, so
 * any change to the numbering must be made in both methods and on the peer. netType is the only
 * int and is written every time, while each string is written only when non-null. display and
 * displaySimple print the fields in tag order.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppUserDesc extends JceStruct implements Cloneable {
    public String guid = "";
    /**
     * Longitude and latitude are held as text, so no parsing or range check happens here.
     */
    public String longitude = "";
    public String latitude = "";
    /**
     * The only int field; writeTo always emits it under tag 3, even when it is 0.
     */
    public int netType = 0;
    public String platform = "";
    public String clientVersion = "";
    public String ip = "";
    public String moreInfo = "";
    public String deviceModel = "";
    public String tid = "";
    public String appid = "";

    public String className() {
        return "QB.AppUserDesc";
    }

    public String fullClassName() {
        return "com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppUserDesc";
    }

    public AppUserDesc() {
    }

    /**
     * Takes the eleven values in tag order and stores them as given, nulls included.
     */
    public AppUserDesc(String guid, String longitude, String latitude, int netType, String platform, String clientVersion, String ip, String moreInfo, String deviceModel, String tid, String appid) {
        this.guid = guid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.netType = netType;
        this.platform = platform;
        this.clientVersion = clientVersion;
        this.ip = ip;
        this.moreInfo = moreInfo;
        this.deviceModel = deviceModel;
        this.tid = tid;
        this.appid = appid;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public int getNetType() {
        return netType;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMoreInfo() {
        return moreInfo;
    }

    public void setMoreInfo(String moreInfo) {
        this.moreInfo = moreInfo;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    /**
     * Returns false on null; otherwise casts o to AppUserDesc and compares every field in tag
     * order through JceUtil.equals, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        AppUserDesc aux = (AppUserDesc) o;
        return JceUtil.equals(guid, aux.guid)
                && JceUtil.equals(longitude, aux.longitude)
                && JceUtil.equals(latitude, aux.latitude)
                && JceUtil.equals(netType, aux.netType)
                && JceUtil.equals(platform, aux.platform)
                && JceUtil.equals(clientVersion, aux.clientVersion)
                && JceUtil.equals(ip, aux.ip)
                && JceUtil.equals(moreInfo, aux.moreInfo)
                && JceUtil.equals(deviceModel, aux.deviceModel)
                && JceUtil.equals(tid, aux.tid)
                && JceUtil.equals(appid, aux.appid);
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
     * Shallow copy from Object.clone; every field is an immutable String or an int, so the copy
     * shares no mutable state with the original.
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
     * Uses tags 0 to 10 in declaration order, with netType at 3; a null string leaves its tag out,
     * so the reader sees that tag as absent. Example: with platform set to null, the output holds
     * tags 0 to 3 and 5 to 10.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != guid) {
            _os.write(guid, 0);
        }
        if (null != longitude) {
            _os.write(longitude, 1);
        }
        if (null != latitude) {
            _os.write(latitude, 2);
        }
        _os.write(netType, 3);
        if (null != platform) {
            _os.write(platform, 4);
        }
        if (null != clientVersion) {
            _os.write(clientVersion, 5);
        }
        if (null != ip) {
            _os.write(ip, 6);
        }
        if (null != moreInfo) {
            _os.write(moreInfo, 7);
        }
        if (null != deviceModel) {
            _os.write(deviceModel, 8);
        }
        if (null != tid) {
            _os.write(tid, 9);
        }
        if (null != appid) {
            _os.write(appid, 10);
        }
    }


    /**
     * Reads the eleven tags in the order they were written, each one optional; the current netType
     * is passed in as the fallback for a missing tag 3.
     */
    public void readFrom(JceInputStream _is) {
        guid = _is.readString(0, false);
        longitude = _is.readString(1, false);
        latitude = _is.readString(2, false);
        netType = _is.read(netType, 3, false);
        platform = _is.readString(4, false);
        clientVersion = _is.readString(5, false);
        ip = _is.readString(6, false);
        moreInfo = _is.readString(7, false);
        deviceModel = _is.readString(8, false);
        tid = _is.readString(9, false);
        appid = _is.readString(10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the name and value of each field, in tag order, into the shared builder at the
        // given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(guid, "guid");
        _ds.display(longitude, "longitude");
        _ds.display(latitude, "latitude");
        _ds.display(netType, "netType");
        _ds.display(platform, "platform");
        _ds.display(clientVersion, "clientVersion");
        _ds.display(ip, "ip");
        _ds.display(moreInfo, "moreInfo");
        _ds.display(deviceModel, "deviceModel");
        _ds.display(tid, "tid");
        _ds.display(appid, "appid");
    }

    @Override
    public void displaySimple(StringBuilder _os, int _level) {
        // Compact form without names; only appid, the last field, gets false as the second
        // argument, and all the others get true.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.displaySimple(guid, true);
        _ds.displaySimple(longitude, true);
        _ds.displaySimple(latitude, true);
        _ds.displaySimple(netType, true);
        _ds.displaySimple(platform, true);
        _ds.displaySimple(clientVersion, true);
        _ds.displaySimple(ip, true);
        _ds.displaySimple(moreInfo, true);
        _ds.displaySimple(deviceModel, true);
        _ds.displaySimple(tid, true);
        _ds.displaySimple(appid, false);
    }
}
