package com.qq.fanyi.translatorfluttersdk.evaluate.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.qq.fanyi.translatorfluttersdk.evaluate.config.NetConfig;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AbstractType;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppUserDesc;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageReq;
import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Builds the packets sent to the evaluation server.
 */
public class NetUtil {
    /**
     * Shared by all packets, so ids stay distinct across threads in this process; the first id is
     * 1.
     */
    private static final AtomicInteger requestId = new AtomicInteger();

    /**
     * A WUP call of the servant's function, carrying the request struct as "req".
     */
    public static UniPacket buildWupPacket(Context context, String servantName, String funcName, JceStruct req) {
        UniPacket packet = new UniPacket();
        // Strings in the packet are encoded as UTF-8.
        packet.setEncodeName("UTF-8");
        packet.setRequestId(requestId.incrementAndGet());
        packet.setServantName(servantName);
        packet.setFuncName(funcName);
        packet.put("req", req);
        return packet;
    }

    /**
     * A websocket package: the user's description and the encoded struct under its type name, with
     * an id of its own. Null when there is nothing to send.
     */
    public static WSPackageReq buildWSPackageReq(Context context, String typeName, byte[] data) {
        // Callers get null when either the type name or the data is missing, and must handle it.
        if (typeName == null || data == null) {
            return null;
        }
        // A random UUID gives each package its own id.
        return new WSPackageReq(buildUserDesc(context), new AbstractType(typeName, data), UUID.randomUUID().toString());
    }

    private static AppUserDesc buildUserDesc(Context context) {
        AppUserDesc desc = new AppUserDesc();
        desc.guid = UserInfoUtil.getUserTag();
        desc.platform = "android";
        try {
            // When the package info is not found, the version is sent empty.
            desc.clientVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            desc.clientVersion = "";
        }
        desc.deviceModel = Build.MODEL;
        desc.appid = NetConfig.getAppName();
        return desc;
    }
}
