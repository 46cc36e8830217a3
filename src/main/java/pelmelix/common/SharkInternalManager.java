/*
 * Singleton ISharkInterface that wraps one static queue field, plus static per-slot IMSI strings
 * and a dual-SIM flag. initShark builds the queue; getGuid, getIdent and sendShark dereference it
 * and throw NullPointerException until that has happened, which hasSharkQueuq lets callers check.
 */
package pelmelix.common;

import android.net.Network;

import com.qq.taf.jce.JceStruct;

import dualsim.common.InitCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kcsdkint.cw;
import kcsdkint.hk;
import kcsdkint.iv;
import kcsdkint.jj;
import kcsdkint.jr;

import pelmelix.common.sharknetwork.ISharkCallBack;
import pelmelix.common.sharknetwork.ISharkCallBackPro;

/**
 * 与服务器进行传输的界面
 */
public class SharkInternalManager implements ISharkInterface {
    private static final String TAG = "SharkInternalManager";
    private static SharkInternalManager mInstance = null;

    public static final int DEFAULT_SIM_SLOT = -1;
    public static final int FIRST_SIM_SLOT = 0, SECOND_SIM_SLOT = 1;
    /**
     * Indexed by SIM slot and grows only through setIMSI.
     */
    private static List imsis = new ArrayList(2);

    private static boolean isDualSimCards = false;

    private static jr mSharkQueue = null;



    private SharkInternalManager() {
    }

    public static SharkInternalManager getInstance() {
        // Double-checked locking so that concurrent first calls share one instance.
        if (mInstance == null) {
            synchronized (SharkInternalManager.class) {
                if (mInstance == null) {
                    mInstance = new SharkInternalManager();
                }
            }
        }
        hk.c(TAG, "SharkInternalManager: " + mInstance);
        return mInstance;
    }

    /** 获取SharkQueue的guid */
    @Override
    public String getGuid() {
        return mSharkQueue.b();
    }

    @Override
    public long getIdent() {
        return mSharkQueue.a();
    }

    /** 获取整个SharkQueue */
    public jr getSharkQueue() {
        return mSharkQueue;
    }

    /**
     * Empty string for a slot that holds no IMSI, such as the default slot -1.
     */
    public String getSlotIMSI(int slot) {
        // The bounds check covers negative slots and slots past the list, for example slot 1 when
        // only slot 0 was set.
        if (slot >= 0 && slot < imsis.size()) {
            return (String) imsis.get(slot);
        }
        return "";
    }

    @Override
    public boolean hasSharkQueuq() {
        return mSharkQueue != null;
    }

    /** 进行SharkQueue的初始化 */
    @Override
    public int initShark(InitCallback initCallback) {
        hk.c(TAG, "initShark");
        // Each call replaces the queue, so a repeated init drops the previous one.
        mSharkQueue = new jr(1L);
        jr.a(jj.o());
        iv.b(cw.a(cw.a(), "tcp_server_address"));
        jr.a(initCallback);
        // Returns 0 whenever no call above throws.
        return 0;
    }

    public boolean isDualSimCards() {
        return isDualSimCards;
    }

    /** 发送数据到服务器的接口 */
    @Override
    public WeakReference sendShark(final int uin, final int appChannel, final int bussnessID, long workQueueKey, final long id, int reqId,
            JceStruct jceRequest, byte[] rawData, JceStruct jceResponse, int maxRetryTimes, ISharkCallBack callback, ISharkCallBackPro sharkCallBackPro, long timeOutMs, long maxWaitDuration) {
        hk.c(TAG, "sendShark");
        // Arguments reach the queue in the same order; when this is called from SharkContext, a
        // throw here is caught there and turned into null.
        return mSharkQueue.a(uin, appChannel, bussnessID, workQueueKey, id, reqId, jceRequest, rawData, jceResponse, maxRetryTimes, callback, sharkCallBackPro, timeOutMs, maxWaitDuration);
    }

    public void setDual(boolean isDualSimCards) {
        SharkInternalManager.isDualSimCards = isDualSimCards;
    }

    /**
     * Replaces the slot's IMSI; slots below it that were never set hold an empty string.
     */
    public void setIMSI(int slot, String imsi) {
        // On an empty list, setIMSI(1, x) appends two empty strings and then sets index 1, giving
        // ["", x]. A negative slot skips the loop, and set then throws IndexOutOfBoundsException.
        while (imsis.size() <= slot) {
            imsis.add("");
        }
        imsis.set(slot, imsi);
    }

    /** 设置Network */
    @Override
    public void setNetwork(Network network) {
        iv.a(network);
    }
}
