/*
 * Passes messages between processes through files, with one file per MsgType under
 * files/tmdual/fob. notifyMsg overwrites a type's file with a fresh UUID line followed by the
 * value. A FileObserver started in each process watches that directory; on MODIFY it reads the
 * file and drops it if the first line matches the last key seen for that type. It then calls the
 * listeners registered for the type. Listener lists and delivery are guarded by syncObj; start
 * must run before messages arrive, and removing the last listener stops watching.
 */
package pelmelix.common;

import android.os.FileObserver;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kcsdkint.cw;
import kcsdkint.hk;

public class MutilProcessMsgService {

    private static final String TAG = "kc_test";
    private volatile static MutilProcessMsgService sInstance;
    /**
     * Raw map from MsgType to a plain ArrayList of listeners. Each list is changed only while
     * syncObj is held.
     */
    Map listeners = new ConcurrentHashMap();
    /**
     * The file name each constant carries is the routing key: a write to that file is delivered as
     * that type.
     */
    public  enum MsgType {
        TO_FORE_RESULT_CHANGED("b_r_c.dat"),// 查卡结果变更
        TO_BASE_MANUALLY_LOGIN_IMPL("m_l_i.dat"),// 可手动查卡下的 登录
        TO_BASE_REQUEST_REFRESH_TOKEN("f_r_t.dat"),// 刷新token
        TO_BASE_FORCE_CHECK("f_c.dat"),// 强制查卡
        TO_FORE_REFRESHED_TOKEN("b_r_t.dat"); // 请求刷新token的结果

        String msgType;
        MsgType(String type) {
            msgType = type;
        }

        public String getMsgType(){
            return msgType;
        }
    }

    public interface OnMsgListener {
        void onEvent(MsgType msgType, String value);
    }
    Object syncObj = new Object();
    /**
     * Makes start idempotent; stop clears it so a later start watches again.
     */
    boolean isStart = false;
    /**
     * Built from cw.a().getFilesDir() when the class initialises.
     */
    final static String BASE_FILE = cw.a().getFilesDir()
            + File.separator + "tmdual" + File.separator + "fob";
    private FileObserver observer;

    /**
     * Creates missing parents and the file, then overwrites it. The new UUID makes every write a
     * distinct message, so sending the same value twice is still delivered twice. Failures are
     * swallowed and the sender is not told.
     */
    public void notifyMsg(MsgType type, String value) {

        hk.a(TAG, "notifyMsg: " + type + " content: " + value);
        try {
            File file = new File(BASE_FILE, type.msgType);
            if (!file.exists()) {
                File parent = file.getParentFile();
                if (!parent.exists()) {
                    parent.mkdirs();
                }
                file.createNewFile();
            }
            // Closed on every path, a failed write too.
            try (FileWriter writer = new FileWriter(file, false)) {
                writer.write(UUID.randomUUID().toString() + "\n");
                writer.write(value);
            }
        } catch (Throwable e) {
        }
    }
    private MutilProcessMsgService() {
    }

    public static MutilProcessMsgService getInstance() {
        if (sInstance == null) {
            synchronized (MutilProcessMsgService.class) {
                if (sInstance == null) {
                    sInstance = new MutilProcessMsgService();
                }
            }
        }
        return sInstance;
    }

    /**
     * A null or empty list or a null listener does nothing. Otherwise start runs first, then each
     * type is registered.
     */
    public void registerListener(List<MsgType> tos, OnMsgListener listener) {

        if (tos == null
                || tos.size() == 0
                || listener == null) {
            return;
        }
        start();
        for (MsgType msgType : tos) {
            registerListener(msgType, listener);
        }
    }

    /**
     * Does not call start itself. A listener already present for the type is not added again.
     */
    public void registerListener(MsgType to, OnMsgListener listener) {

        if (to == null || listener == null) {
            return;
        }
        synchronized (syncObj) {
            List<OnMsgListener> listenerList = (List<OnMsgListener>) listeners.get(to);
            if (listenerList == null) {
                listenerList = new ArrayList();
            }

            if (listenerList.contains(listener)) {
                return;
            }
            listenerList.add(listener);
            listeners.put(to, listenerList);
        }
    }

    /**
     * Last first-line key seen per type in this process, used to drop repeat events for the same
     * write.
     */
    Map cachedMsgs = new ConcurrentHashMap();
    /**
     * values[0] gets the first line. All later lines are joined with no separator, so a value
     * "a\nb" arrives as "ab". On a read failure the remaining entries stay null, and the caller
     * drops a null key.
     */
    final void getMsgContent(File file, String[] values) {

        // The reader is closed once the file is read, or fails to be.
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            StringBuffer content = new StringBuffer();
            values[0] = br.readLine();// 首行为消息标识
            String readerLine = null;
            while((readerLine=br.readLine())!=null){
                content.append(readerLine);
            }
            values[1] = content.toString();
        } catch (Throwable e){
        }
    }

    /**
     * The directory is created first so there is something to watch.
     */
    public void start(){


        if (isStart) {
            return;
        }
        isStart = true;

        File file = new File(BASE_FILE);
        if (!file.exists()) {
            file.mkdirs();
        }
        observer = new FileObserver(file.getAbsolutePath()) {

            @Override
            public void onEvent(int event, String path) {

                // Masks to ALL_EVENTS and keeps only events equal to exactly MODIFY.
                if ((event & FileObserver.ALL_EVENTS) != FileObserver.MODIFY) {
                    return;
                }

                try {
                    // path is relative to the watched directory; a name matching no MsgType falls
                    // out of the loop without delivery.
                    File f = new File(BASE_FILE, path);
                    String name = f.getName();
                    for (MsgType msgType : MsgType.values()) {
                        if (name.equals(msgType.msgType)) {
                            synchronized (syncObj) {
                                String[] values = new String[2];
                                getMsgContent(f, values);
                                String key = values[0];
                                String content = values[1];
                                // The key is recorded before listeners run, so a later event for
                                // the same write is dropped even if a listener throws.
                                if (TextUtils.isEmpty(key) || key.equals(cachedMsgs.get(msgType))) {
                                    return;
                                }

                                cachedMsgs.put(msgType, key);

                                hk.a(TAG, "ononEvent  baseProcess: "
                                        + KcInner.getInstance().isBaseProcess()
                                        + "  MsgType: " + msgType);

                                List<OnMsgListener> listenerList = (List<OnMsgListener>) listeners.get(msgType);
                                if (listenerList == null
                                        || listenerList.size() == 0) {
                                    return;
                                }
                                // Listeners run while syncObj is held on the observer thread, so a
                                // listener that registers or unregisters here re-enters the same
                                // lock without blocking; a copy is walked, so every listener is told.
                                for (OnMsgListener l : new ArrayList<OnMsgListener>(listenerList)) {
                                    l.onEvent(msgType, content);
                                }
                            }
                            return;
                        }
                    }
                } catch (Throwable e) {
                }
            }
        };
        observer.startWatching();
    }


    /**
     * Stops watching and drops the observer; the next start builds a new one. cachedMsgs is kept.
     */
    public void stop() {

        if (!isStart) {
            return;
        }
        isStart = false;
        if (observer == null) {
            return;
        }
        observer.stopWatching();
        observer = null;
    }

    /**
     * With a null type the listener is removed from every type, and types left empty are dropped;
     * with a type only that list is changed. Removing inside the entrySet loop is allowed on
     * ConcurrentHashMap. When no type has listeners left, stop runs and no events arrive until
     * start is called again.
     */
    public void unRegisterCallback(MsgType to, OnMsgListener listener) {

        if (listener == null) {
            return;
        }
        synchronized (syncObj) {

            //移除所有
            if (to == null) {
                for (Object entry : listeners.entrySet()) {
                    Map.Entry<MsgType, List<OnMsgListener>> e =
                            (Map.Entry<MsgType, List<OnMsgListener>>) entry;
                    List<OnMsgListener> listenerList = e.getValue();
                    if (listenerList == null) {
                        continue;
                    }
                    listenerList.remove(listener);
                    if (listenerList.size() == 0) {
                        listeners.remove(e.getKey());
                    }
                }
            } else {
                List<OnMsgListener> listenerList = (List<OnMsgListener>) listeners.get(to);
                if (listenerList == null) {
                    return;
                }
                listenerList.remove(listener);
                if (listenerList.size() == 0) {
                    listeners.remove(to);
                }
            }
            if (listeners.size() == 0) {
                stop();
            }
        }
    }

    public void unRegisterCallback(OnMsgListener listener) {
        unRegisterCallback(null, listener);
    }
}
