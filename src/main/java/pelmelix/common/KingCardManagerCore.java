/*
 * Singleton that runs order checks and passes their results to change listeners, both in the
 * process where it runs and in other processes. In the base process it registers one receiver for
 * hotspot, connectivity and SIM broadcasts. Hotspot changes start or stop an NSD server; the other
 * events go to notifyCheck, which debounces them on a work handler into AutoCheckOrderTask. The
 * task's result goes through checkChange, which compares it with the previous result from
 * dn.a().X() and calls notifyChange. notifyChange writes a TO_FORE_RESULT_CHANGED file message,
 * and other processes react to it by re-reading dn.a().X() and notifying their own listeners.
 */
package pelmelix.common;

import android.content.Context;
import android.content.Intent;
import android.net.nsd.NsdServiceInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import dualsim.common.IKcActivationInterface;
import dualsim.common.IKcActivationViewer;
import dualsim.common.IKingCardInterface;
import dualsim.common.KcActivationView;
import dualsim.common.OrderCheckResult;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;

import kcsdkint.cf;
import kcsdkint.cw;
import kcsdkint.db;
import kcsdkint.dl;
import kcsdkint.dn;
import kcsdkint.dp;
import kcsdkint.dy;
import kcsdkint.ef;
import kcsdkint.eq;
import kcsdkint.fp;
import kcsdkint.fx;
import kcsdkint.go;
import kcsdkint.gr;
import kcsdkint.hk;
import kcsdkint.hr;
import kcsdkint.hv;

import kingcardsdk.common.gourd.vine.IMessageCenter;

import pelmelix.common.nsd.KingCardNsdServerCallback;

/**
 * Also serves as the file message listener: base processes receive request messages and other
 * processes receive result-changed notices.
 */
public class KingCardManagerCore implements
        IKingCardInterface, MutilProcessMsgService.OnMsgListener {

    private static final String TAG = "kc_test";
    /**
     * Raw Vector of OnChangeListener; registration refuses nulls and duplicates.
     */
    private Vector onChangeListeners = new Vector();

    /**
     * Last hotspot state acted on. It starts false, so a first "off" report does nothing and only
     * a switch to on starts the server.
     */
    private final AtomicBoolean lastTetheringState = new AtomicBoolean(false);
    private static final String WIFI_AP_STATE_CHANGED_ACTION
            = "android.net.wifi.WIFI_AP_STATE_CHANGED";
    /**
     * Compared with the "wifi_state" broadcast extra; any other value, including the default 0 for
     * a missing extra, counts as off.
     */
    private static final int WIFI_AP_STATE_ENABLED = 13;
    private static final String CONNECTIVITY_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";
    private static final String SIM_CHANGE_ACTION = "android.intent.action.SIM_STATE_CHANGED";
    private static volatile KingCardManagerCore sInstance;
    /**
     * 3000 ms; each notifyCheck cancels the pending check, so a burst of events closer together
     * than this yields one check.
     */
    private static final long AUTO_CHECK_DELAY = 3 * 1000L;
    /**
     * Created lazily by startServer and reused afterwards; stopServer does not discard it.
     */
    dy mNsdServer;
    private final static int WHAT_AUTO_CHECK = 1;
    private Handler workHandler;

    private KingCardManagerCore() {

        // NSD 系统支持
        if (KcInner.getInstance().isBaseProcess()) {
            // On a base process without NSD support this return leaves the constructor before
            // fileObserver, so no file message listeners are registered there.
            try {
                if (!isNsdSystemSupport()) {
                    return;
                }
                // When hasCallbackDone is not yet set, initMsgCenter is handed to go.a().a as a
                // Runnable named "makeSureInitDone" instead of being called here.
                if (KcInner.hasCallbackDone.get()) {
                    initMsgCenter();
                } else {
                    // 设置 网络变更监听
                    go.a().a(new Runnable() {
                        @Override
                        public void run() {
                            initMsgCenter();
                        }
                    }, "makeSureInitDone");
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // 文件监听
        fileObserver();
    }

    /**
     * Starts the shared file message service, then subscribes by process role. Base processes take
     * the three TO_BASE request types and other processes take TO_FORE_RESULT_CHANGED.
     */
    private void fileObserver() {
        MutilProcessMsgService.getInstance().start();
        if (KcInner.getInstance().isBaseProcess()) {

            // 待办消息监听
            List<MutilProcessMsgService.MsgType> msgTypes = new ArrayList();
            msgTypes.add(MutilProcessMsgService.MsgType.TO_BASE_REQUEST_REFRESH_TOKEN);
            msgTypes.add(MutilProcessMsgService.MsgType.TO_BASE_MANUALLY_LOGIN_IMPL);
            msgTypes.add(MutilProcessMsgService.MsgType.TO_BASE_FORCE_CHECK);
            MutilProcessMsgService.getInstance().
                     registerListener(msgTypes, KingCardManagerCore.this);

        } else {

            // 通知消息监听
            MutilProcessMsgService.getInstance().
                    registerListener(MutilProcessMsgService.MsgType.TO_FORE_RESULT_CHANGED,
                            KingCardManagerCore.this);
        }
    }

    /**
     * result.a is 0 when rst.a is nonzero; otherwise it is 1 or -1 by rst.c. For example, rst.a=0
     * and rst.c=true give 1. result.d is -2 for an empty rst.i, and result.b is 0 when rst.l is
     * null.
     */
    final OrderCheckResult getCheckResult(dp rst) {
        OrderCheckResult result = new OrderCheckResult();
        if (rst.a != 0) {
            result.a = 0;
        } else {
            result.a = rst.c ? 1 : -1;
        }

        result.d = TextUtils.isEmpty(rst.i) ? -2 : hr.a(rst.i);
        result.b = rst.l != null ? rst.l.a() : 0;
        result.c = rst.h;
        result.e = fx.a(rst, false);
        return result;
    }

    /**
     * Double-checked lazy singleton. sInstance is volatile, so no thread sees it half built.
     */
    public static KingCardManagerCore getInstance() {
        if (sInstance == null) {
            synchronized (KingCardManagerCore.class) {
                if (sInstance == null) {
                    sInstance = new KingCardManagerCore();
                }
            }
        }
        return sInstance;
    }

    /**
     * Lazily built Handler on the looper from gr.a(). It runs only WHAT_AUTO_CHECK messages whose
     * obj is a Runnable and ignores everything else.
     */
    private Handler getWorkHandler() {
        if (workHandler == null) {
            workHandler = new Handler(gr.a()) {

                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    switch (msg.what) {
                    case WHAT_AUTO_CHECK:

                        Object obj = msg.obj;
                        if (obj instanceof Runnable) {
                            ((Runnable) obj).run();
                        }
                        break;
                    }
                }
            };
        }
        return workHandler;
    }

    /**
     * The read-compare-set happens under the lock, so repeated broadcasts of the same state do
     * nothing. The sequence on, on, off starts the server once and stops it once. The lock is
     * released before start/stop, and every Throwable is swallowed.
     */
    final void handleWifiTetheringState(Context ctx, boolean isOn) {
        try {
            synchronized(lastTetheringState) {
                boolean lastState = lastTetheringState.get();
                if (lastState == isOn) {
                    return;
                }
                lastTetheringState.set(isOn);
            }
            hk.c(TAG, "Tethering is:" + (isOn ? "On" : "Off"));
            if (isOn) {
                startServer(ctx.getApplicationContext(), new KingCardNsdServerCallback(){
                    @Override
                    public void registerFinished(NsdServiceInfo info, int resultCode) {
                        hk.c(TAG, "registerFinished[" + resultCode + "]:" + info);
                    }

                    @Override
                    public void unregisterFinished(NsdServiceInfo info,
                                                   int resultCode) {
                        hk.c(TAG, "unregisterFinished");
                    }
                });
                db.a().a(399319, 0);
            } else {
                stopServer(ctx.getApplicationContext());
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Registers msgReceiver for the three actions. When dl.a().B() is true it also reads the
     * current hotspot state, so a hotspot already on at init starts the server without waiting for
     * a broadcast.
     */
    final void initMsgCenter() {
        try {
            // wifi 热点变更
            cf.a().regMsg(WIFI_AP_STATE_CHANGED_ACTION, msgReceiver);
            // 网络变更
            cf.a().regMsg(CONNECTIVITY_ACTION, msgReceiver);
            // sim 卡 变更
            cf.a().regMsg(SIM_CHANGE_ACTION, msgReceiver);

            if (dl.a().B()) {
                boolean isOn = isWifiTetheringOn(cw.a());
                handleWifiTetheringState(cw.a(), isOn);
            }
        } catch (Throwable e) {
            hk.a(TAG, e);
        }
    }

    /**
     * Hotspot broadcasts are acted on only while dl.a().B() is true, and only when an intent is
     * present. Connectivity, SIM and manual-check messages all go to notifyCheck with
     * immediate=false, so they share one debounced check.
     */
    private IMessageCenter.AbsMessageReceiver msgReceiver = new IMessageCenter.AbsMessageReceiver() {
        @Override
        public void onReceive(Context ctx, String msg, Intent intent) {

            if (TextUtils.isEmpty(msg)) {
                return;
            }

            switch (msg) {

            case WIFI_AP_STATE_CHANGED_ACTION:  // wifi 热点变更

                if (!dl.a().B()) {
                    break;
                }
                if (intent != null) {
                    try {
                        int state = intent.getIntExtra("wifi_state", 0);
                        boolean isOn = state == WIFI_AP_STATE_ENABLED;
                        handleWifiTetheringState(ctx, isOn);
                    } catch (Throwable e) {
                        hk.a(TAG, e);
                    }
                }
                break;

            case CONNECTIVITY_ACTION: // 网络变更
            case SIM_CHANGE_ACTION:   // sim 卡变更
            case MANUAL_CHECK_RESULT: //手动触发查卡步骤
                notifyCheck(msg, false);
                break;

            default:
                break;
            }
        }
    };



    /**
     * Returns true when exactly one side is null or any compared field differs. A Throwable while
     * reading l.a() on either side, such as from a null l, also counts as a difference.
     */
    private boolean isDiff(dp oldResult, dp newResult) {

        if (oldResult == null && newResult != null ||
                oldResult != null && newResult == null) {
            return true;
        }
        if (oldResult.a != newResult.a) {
            return true;
        }

        if (oldResult.c != newResult.c) {
            return true;
        }

        if (hv.a(oldResult.h, newResult.h)) {
            return true;
        }

        if (hv.a(oldResult.i, newResult.i)) {
            return true;
        }

        boolean smscDiff = false;
        try {
            smscDiff = oldResult.l.a() != newResult.l.a();
        } catch (Throwable e) {
            smscDiff = true;
        }
        if (smscDiff) {
            return true;
        }
        return false;
    }


    /**
     * Allows SDK levels above KitKat (19), and KitKat only when the release string is exactly "4.4.4".
     */
    private static boolean isNsdSystemSupport() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            return true;
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.KITKAT && Build.VERSION.RELEASE.equals("4.4.4")) {
            return true;
        }
        return false;
    }

    /**
     * Calls WifiManager's non-public isWifiApEnabled through reflection. Any Exception leaves the
     * answer false.
     */
    private boolean isWifiTetheringOn(Context ctx) {
        boolean isOn = false;
        try {
            WifiManager manager =
                    (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            Method method = manager.getClass().getDeclaredMethod("isWifiApEnabled");
            method.setAccessible(true);
            isOn = (Boolean) method.invoke(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isOn;
    }

    /**
     * In the base process it first writes a fresh timestamp to the TO_FORE_RESULT_CHANGED file so
     * other processes re-read the result. Local listeners are then called on the caller's thread,
     * over a copy so they may unregister during the callback.
     */
    final void notifyChange(final OrderCheckResult info) {

        if (KcInner.getInstance().isBaseProcess()) {
            MutilProcessMsgService.getInstance().notifyMsg(
                    MutilProcessMsgService.MsgType.TO_FORE_RESULT_CHANGED,
                    System.currentTimeMillis() + "");
        }

            if (onChangeListeners.size() == 0) {
                return;
            }

            for (IKingCardInterface.OnChangeListener l
                    : new ArrayList<IKingCardInterface.OnChangeListener>(onChangeListeners)) {
                l.onChanged(info);
            }
    }

    /**
     * Returns early without NSD support or when dl.a().B() is false. Otherwise it makes sure the
     * server exists and then runs the eq.a query.
     */
    private void startServer(Context ctx, final KingCardNsdServerCallback cb) {
        try {
            if (!isNsdSystemSupport()) {
                return;
            }
            if (!dl.a().B()) {
                return;
            }
            if (mNsdServer == null) {
                mNsdServer = new dy(ctx);
                mNsdServer.a();
            }

            if (mNsdServer != null) {
                eq.a(cw.a(), cw.c, cw.b, new ef() {
                    @Override
                    public void onFinish(dp queryResult) {
                        try {
                            hk.c(TAG, "Error code:" + queryResult.a());
                            hk.c(TAG, "Sub Error code:" + queryResult.b());
                            hk.c(TAG, "isKingCard:" + queryResult.c);
                            // A nonzero queryResult.a() is reported to cb with a null info. This
                            // can happen alongside the registration below when queryResult.c is
                            // also true.
                            if (queryResult.a() != 0 && cb != null) {
                                cb.registerFinished(null, queryResult.a());
                            }
                            if (queryResult.c) {
                                mNsdServer.a(cb);
                                db.a().a(399320, 0);
                            }
                        } catch ( Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded the same way as startServer; mNsdServer is kept so a later start reuses it.
     */
    private void stopServer(Context ctx) {
        try {
            if (!isNsdSystemSupport()) {
                return;
            }
            if (!dl.a().B()) {
                return;
            }
            if (mNsdServer != null) {
                mNsdServer.b();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs first, and a logging failure is ignored. When info.a is 0, X() is read before c(info),
     * so the comparison is against the previous value; listeners hear only real differences.
     */
    public void checkChange(dp info) {
        try {
            KcInner.getInstance().getLogPrint().print(info.c());
        } catch (Throwable e) { }

        if (info.a == 0) {
            dp oldInfo = dn.a().X();
            boolean diff = isDiff(oldInfo, info);
            dn.a().c(info);
            if (diff) {
                notifyChange(getCheckResult(info));
            }
        } else {
            // For an error result, c(info) and a notification happen only when there is no
            // previous value or dn.a().d(oldInfo) is false. Otherwise the error is neither passed
            // on nor announced.
            final dp oldInfo = dn.a().X();
            OrderCheckResult errorResult = null;
            if (oldInfo == null) {
                errorResult = getCheckResult(info);
                dn.a().c(info);
            } else if (!dn.a().d(oldInfo)) {
                dn.a().c(info);
                errorResult = getCheckResult(info);
            }
            if (errorResult != null) {
                notifyChange(errorResult);
            }
        }
    }

    /**
     * Reads "kc_c_c_m_s_c" with default -1. Any value except 0, including the default when the key
     * is absent, calls dn.a().f(true).
     */
    public void clearKingCardCache() {
        try {
            int isFirstCheck = dl.a().b().a("kc_c_c_m_s_c", -1);
            if (isFirstCheck != 0) {
                dn.a().f(true);
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public IKcActivationInterface generateActivationInterface(Context ctx) {
        return new fp(ctx);
    }

    public IKcActivationViewer generateActivationView(Context ctx) {
        return new KcActivationView(ctx);
    }

    /**
     * Returns "" when SharkContext has no queue, and null when anything throws.
     */
    public String getGuid(){
        try {
            if (!SharkContext.hasSharkQueuq()) {
                return "";
            }
            return SharkContext.getGuid();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * With nothing from dn.a().X(), callers get a freshly constructed OrderCheckResult rather than
     * null.
     */
    @Override
    public OrderCheckResult getResult() {

        dp orginResult = dn.a().X();
        if (orginResult != null) {
            return getCheckResult(orginResult);
        }
        return new OrderCheckResult();
    }

    /**
     * Message strings passed to notifyCheck; MANUAL_CHECK_RESULT is also matched in msgReceiver.
     */
    public final static String MANUAL_CHECK_RESULT = "MANUAL_CHECK_RESULT";
    public final static String CLOAD_CLEAR_CACHE = "CLOAD_CLEAR_CACHE";
    public final static String MANAUL_LOGOUT = "MANAUL_LOGOUT";
    private final static String FIRST_REGISTER_LISTENER ="FIRST_REGISTER_LISTENER";

    /**
     * removeMessages drops any pending check, so only the newest request runs. Two calls one
     * second apart give a single check 3 s after the second; immediate=true uses a 0 delay
     * instead.
     */
    public void notifyCheck(String msg, boolean immediate) {
        hk.a(TAG,"notifyCheck msg: " + msg + "   immediate: " + immediate);
        // 移除让自动查卡消息
        getWorkHandler().removeMessages(WHAT_AUTO_CHECK);
        // 发送新的查卡消息
        AutoCheckOrderTask autoTask = new AutoCheckOrderTask(msg);
        Message message = Message.obtain(getWorkHandler(), WHAT_AUTO_CHECK, autoTask);
        getWorkHandler().sendMessageDelayed(message, (immediate) ? 0L : AUTO_CHECK_DELAY);
    }

    /**
     * Runs on the file observer thread of the receiving process, while MutilProcessMsgService
     * holds its syncObj lock.
     */
    @Override
    public void onEvent(final MutilProcessMsgService.MsgType msgType, String value) {

        hk.a(TAG, "onEvent baseProcess: " + KcInner.getInstance().isBaseProcess()
                    + "  msgType: " + msgType + "  content: " + value);
        final String content = value;
        switch (msgType) {
            // 查卡结果变更
            case TO_FORE_RESULT_CHANGED:

                // Sleeps 300 ms on a go.a() task before reading dn.a().X(). notifyChange here does
                // not write the file again, because TO_FORE_RESULT_CHANGED listeners are
                // registered only outside the base process.
                go.a().a(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(300);
                        } catch (Throwable e) {
                        }
                        dp orginResult = dn.a().X();
                        if (orginResult != null) {
                            notifyChange(getCheckResult(orginResult));
                        }
                    }
                }, "notify_changed");
                break;

            // 刷新token
            case TO_BASE_REQUEST_REFRESH_TOKEN:

                hk.a(TAG, "start refresh token");
                // When fx.a finishes the Runnable, the base process answers with a
                // TO_FORE_REFRESHED_TOKEN message carrying a timestamp.
                fx.a(content, new Runnable() {
                    @Override
                    public void run() {
                        hk.a(TAG, "refresh token end");
                        MutilProcessMsgService.getInstance().notifyMsg(
                                         MutilProcessMsgService.MsgType.TO_FORE_REFRESHED_TOKEN,
                                         System.currentTimeMillis() + "");
                    }
                });
                break;
                // 可手动查卡下的 激活过程
            case TO_BASE_MANUALLY_LOGIN_IMPL:

                hk.a(TAG, "start refresh token");
                eq.a(content);
                break;
            case TO_BASE_FORCE_CHECK:

                hk.a(TAG, "start refresh token");
                // The message content becomes the notifyCheck message string, so forced checks are
                // debounced like local events.
                notifyCheck(content, false);
                break;
        }
    }

    /**
     * Runs on the work handler thread. eq.a() is called synchronously there and its result goes to
     * checkChange; a Throwable is swallowed, so one failed check does not stop later ones.
     */
    class AutoCheckOrderTask implements Runnable {

        private String msgType;

        public AutoCheckOrderTask(String msg) {
            msgType = msg;
        }

        public void run() {

            try {
                dp info = eq.a();
                checkChange(info);
            } catch (Throwable e) {
            }
        }
    }

    /**
     * In the base process every newly added listener also schedules a check. Several registrations
     * within 3 s still yield one check because notifyCheck debounces.
     */
    public void registerOnChangeListener
            (final IKingCardInterface.OnChangeListener changedListener) {

        boolean isBaseProcess = KcInner.getInstance().isBaseProcess();

        if (changedListener != null
                && !onChangeListeners.contains(changedListener)) {
                onChangeListeners.add(changedListener);
                // 只请求一次
                if (isBaseProcess) {
                    notifyCheck(FIRST_REGISTER_LISTENER, false);
                }
        }
    }

    /**
     * Null or unknown listeners are ignored.
     */
    public void unRegisterOnChangeListener
                    (final IKingCardInterface.OnChangeListener changeListener) {

        if (changeListener != null
                && onChangeListeners.contains(changeListener))
            onChangeListeners.remove(changeListener);
    }
}
