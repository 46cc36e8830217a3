/*
 * Routes shark calls to two ISharkInterface implementations held in static fields: an external one
 * taken from KcInner and an internal SharkInternalManager instance reached by reflection.
 * initShark must run first, since it fills both fields and the loaded class; before that, getGuid
 * returns null, hasSharkQueuq returns false and the seven-argument sendShark returns null. Most
 * methods call the external interface first and then the internal one, but only the internal
 * result is returned. setNetwork reaches only the internal interface.
 */
package pelmelix.common;

import android.net.Network;

import com.qq.taf.jce.JceStruct;

import dualsim.common.InitCallback;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import kcsdkint.db;
import kcsdkint.hk;

import pelmelix.common.sharknetwork.ISharkCallBack;
import pelmelix.common.sharknetwork.ISharkCallBackPro;

public class SharkContext {

    private static final String TAG = "SharkContext";

    /**
     * Set by initShark from KcInner and may stay null, in which case every call skips it.
     */
    private static ISharkInterface mIExtSharkInterface  = null;
    /**
     * Null until initShark loads it reflectively; its values are the ones the getters and the
     * ident lookup return.
     */
    private static ISharkInterface mIIntSharkInterface = null;
    // 通过classLoader获取Class对象
    private static Class<?> mSharkInternalManagerClazz = null;

    public static String getGuid() {
        if (mIExtSharkInterface != null) {
            // The external value is discarded, so only the internal interface decides the result.
            mIExtSharkInterface.getGuid();
        }
        if (mIIntSharkInterface != null) {
            return mIIntSharkInterface.getGuid();
        }
        return null;
    }

    public static boolean hasSharkQueuq() {
        if (mIExtSharkInterface != null) {
            mIExtSharkInterface.hasSharkQueuq();
        }
        if (mIIntSharkInterface != null) {
            return mIIntSharkInterface.hasSharkQueuq();
        }
        return false;
    }

    public static int initShark(InitCallback initCallback) {
        try {
            mIExtSharkInterface = KcInner.getInstance().getSharkInterface();
            if (mIExtSharkInterface != null) {
                mIExtSharkInterface.initShark(initCallback);
            }
            // The internal manager is found by name through this class loader and its getInstance
            // is invoked, so a load or lookup failure falls to the outer catch and returns 0.
            ClassLoader classLoader = KcSdkManager.class.getClassLoader();
            mSharkInternalManagerClazz = classLoader.loadClass("pelmelix.common.SharkInternalManager");
            // 通过Method获取getInstance类方法
            Method method = mSharkInternalManagerClazz.getDeclaredMethod("getInstance");
            // 通过method反射执行这个getInstance类方法，获取实例对象
            mIIntSharkInterface = (ISharkInterface)method.invoke(null);
            hk.c(TAG, "mIIntSharkInterface: " + mIIntSharkInterface);
            if (mIIntSharkInterface != null) {
                // Records an event before the attempt; the outcome is recorded below as "0" or
                // "-1".
                db.a().a(399339, 0); //init shark
                int result;
                // One retry after a two-second pause: if the first attempt throws and the second
                // returns 0, "0" is recorded and 0 is returned; if both throw, "-1" is recorded
                // and 0 is returned. An interrupted sleep goes to the outer catch, which returns 0
                // without recording.
                try {
                    result = mIIntSharkInterface.initShark(initCallback);
                } catch (Throwable t1) {
                    // 失败后等待再重试一次
                    Thread.sleep(2 * 1000);
                    try {
                        result = mIIntSharkInterface.initShark(initCallback);
                    } catch (Throwable t2) {
                        db.a().a(399340, "-1");
                        return 0;
                    }
                }
                db.a().a(399340, "0");
                return result;
            }
        } catch (Throwable t) {
            hk.c(TAG, "e: " + t);
        }
        return 0;
    }

    /**
     * The overloads fill workQueueKey and id with 0L and end in the seven-argument version.
     */
    public static WeakReference sendShark(int cmd, JceStruct jceRequest, JceStruct jceResponse, int appCheck, ISharkCallBack sharkCallBack) {
        return sendShark(cmd, jceRequest, jceResponse, appCheck, sharkCallBack, 0L);
    }

    public static WeakReference sendShark(int cmd, JceStruct jceRequest, JceStruct jceResponse, int appCheck, ISharkCallBack sharkCallBack, long workQueueKey) {
        return sendShark(cmd, jceRequest, jceResponse, appCheck, sharkCallBack, workQueueKey, 0L);
    }

    /**
     * The external call takes the internal interface's ident, or its own when the internal one
     * could not be loaded.
     */
    public static WeakReference sendShark(int cmd, JceStruct jceRequest, JceStruct jceResponse, int appCheck, ISharkCallBack sharkCallBack, long workQueueKey, long id) {
        hk.a(TAG, "sendShark 3...");
        if (mIExtSharkInterface != null) {
            mIExtSharkInterface.sendShark(android.os.Process.myPid(), 0, 0, 0,
                    (mIIntSharkInterface != null ? mIIntSharkInterface : mIExtSharkInterface).getIdent(), cmd, jceRequest, null, jceResponse, appCheck,
                    sharkCallBack, null, workQueueKey, id);
        }
        if (mIIntSharkInterface != null) {
            hk.a(TAG, "sendShark mIIntSharkInterface:" + mIIntSharkInterface);
            // The method is looked up on the class loaded in initShark, and arguments are matched
            // by position to SharkInternalManager.sendShark, so workQueueKey and id fill its last
            // two long parameters and appCheck fills maxRetryTimes. Any throwable, including one
            // raised inside the queue, yields null.
            try {
                // 通过Method获取sendShark方法
                Method method = mSharkInternalManagerClazz.getDeclaredMethod("sendShark", int.class, int.class, int.class, long.class,
                        long.class, int.class, JceStruct.class, byte[].class, JceStruct.class, int.class,
                        ISharkCallBack.class, ISharkCallBackPro.class, long.class, long.class);
                hk.a(TAG, "sendShark sendSharkMethod:" + method);
                // 通过method反射执行sendShark方法
                return (WeakReference)method.invoke(mIIntSharkInterface, android.os.Process.myPid(), 0, 0, 0, mIIntSharkInterface.getIdent(), cmd, jceRequest, null, jceResponse, appCheck,
                        sharkCallBack, null, workQueueKey, id);
            } catch (Throwable throwable) {
                return null;
            }
        }
        return null;
    }

    /**
     * Unlike the seven-argument version, passes every argument unchanged to both interfaces
     * directly through ISharkInterface, without reflection, and returns nothing.
     */
    public static void sendShark(final int pid, final int appChannel, final int businessId, long seq, long ident, int cmd, JceStruct jceRequest, byte[] rawData, JceStruct jceResponse, int maxRetryTimes,
                       ISharkCallBack callback, ISharkCallBackPro sharkCallBackPro, long workQueueKey, long id) {
        if (mIExtSharkInterface != null) {
            mIExtSharkInterface.sendShark(pid, appChannel, businessId, seq, ident, cmd, jceRequest, rawData, jceResponse, maxRetryTimes, callback, sharkCallBackPro, workQueueKey, id);
        }
        if (mIIntSharkInterface != null) {
            mIIntSharkInterface.sendShark(pid, appChannel, businessId, seq, ident, cmd, jceRequest, rawData, jceResponse, maxRetryTimes, callback, sharkCallBackPro, workQueueKey, id);
        }
    }

    public static void setNetwork(Network network) {
        if (mIIntSharkInterface != null) {
            mIIntSharkInterface.setNetwork(network);
        }
    }
}
