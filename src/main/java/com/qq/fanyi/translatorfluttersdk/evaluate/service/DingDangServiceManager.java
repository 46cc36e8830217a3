/*
 * Connects to a remote voice service over AIDL and records its audio to files. The singleton's
 * constructor adds its main-thread Handler to the audio-event and callback listeners, broadcasts a
 * launch request and binds; onServiceConnected stores the service and registers both listeners
 * with it. startRecord asks the service to record and starts a worker that waits on dataLock until
 * an EVENT_DATA_READABLE message sets dataReady, then reads 2048-byte blocks into a PCM file.
 * stopRecord clears recording and wakes the worker, which closes its files, turns the PCM into a
 * WAV at startRecord's path, denoised by default, and calls onRecordEnd.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.os.SystemClock;

import com.ktcp.aiagent.device.aidl.IDeviceCallbackAidl;
import com.ktcp.aiagent.device.aidl.IDeviceVoiceServiceAidl;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.AacEncode;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.FileUtil;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;
import com.tencent.webrtc.ns.WebRTCNoiseSuppression;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class DingDangServiceManager implements Handler.Callback {
    /**
     * Holds the manager built by the first getInstance call; the Context given in later calls is
     * not used.
     */
    private static DingDangServiceManager instance;
    private Handler handler = null;
    /**
     * True from a successful startRecord until stopRecord; the worker loop runs only while it
     * holds.
     */
    private volatile boolean recording = false;
    /**
     * Set by EVENT_DATA_READABLE and cleared by EVENT_DATA_END; while true the worker reads block
     * after block without waiting.
     */
    private volatile boolean dataReady = false;
    private Object dataLock = new Object();
    private Thread recordThread;

    /**
     * sampleRate and bitsPerSample are passed to FileUtil.pcmToWav when the worker builds the WAV.
     */
    private int sampleRate = 16000;
    private int bitsPerSample = 16;
    private int channelCount = 2;

    private Context context = null;
    private IDeviceVoiceServiceAidl voiceService;
    private IDeviceAudioEventAidlImpl audioEventListener;
    private IDeviceCallbackAidlImpl callbackListener;
    private IDingDangRecorderCallback recorderCallback;

    //AAC
    private AacEncode aacEncoder = new AacEncode();
    /**
     * Read once when the singleton is built; every recording overwrites the same PCM and AAC
     * files, while wavPath is replaced by each startRecord.
     */
    private String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    private String aacPath = storageDir + File.separator + "aieducation_default.aac";
    private String pcmPath = storageDir + File.separator + "aieducation_default.pcm";
    private String wavPath = storageDir + File.separator + "aieducation_default.wav";
    /**
     * Size in bytes of each block read from the service, also passed to pcmToWav.
     */
    private final int bufferSize = 2048;
    /**
     * With these defaults a recording writes only the PCM file, and the WAV goes through noise
     * suppression.
     */
    private boolean saveAac = false;
    private boolean denoise = true;

    private int errorCount = 0;

    /**
     * Calls android.os.SystemProperties.get by reflection; any failure, such as the class or
     * method being absent, prints the trace and returns defaultValue.
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = defaultValue;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class, String.class);
            value = (String) (get.invoke(c, key, defaultValue));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * A missing property yields the empty default and so false.
     */
    public static boolean isDingDangDevice() {
        String productname = getSystemProperty("persist.build.tencent.productname", "");
        return productname.equals("dingdang_aiedu");
    }


    /**
     * After the first call every caller gets the same manager, whose constructor has already
     * started a bind.
     */
    public static DingDangServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new DingDangServiceManager(context);
        }
        return instance;
    }

    public IDeviceVoiceServiceAidl getVoiceService() {
        // Waits until onServiceConnected sets voiceService, trying again every 100 ms. That
        // callback is delivered on the main thread, so there it asks once and may give null.
        while (voiceService == null) {
            Logcat.debug("getDeviceVoiceService");
            // Each pass re-sends the launch broadcast and, with voiceService still null, asks to
            // bind again.
            connectService();
            if (Looper.myLooper() == Looper.getMainLooper()) {
                break;
            }
            SystemClock.sleep(100);
        }
        return voiceService;
    }

    /**
     * Handlers sit in a plain list, so a handler added twice receives every event twice.
     */
    public void addAudioEventHandler(Handler handler) {
        audioEventListener.addHandler(handler);
    }

    public void addCallbackHandler(Handler handler) {
        callbackListener.addHandler(handler);
    }

    //AIDL绑定
    private static final String SCREEN_SPEAKER_BINDER_ACTION_NEW = "com.tencent.dingdang.screenspeaker.BINDER_POOL_SERVICE";
    private static final String SCREENSPEAKER_3RD_PKG = "com.tencent.dingdang.screenspeaker";
    private static final String ACTION_START_THIRD_PARTY_APP = "com.tencent.dingdang.screenspeaker.ACTION_START_THIRD_PARTY_DEMO";
    private static final String ACTION_START_MAIN_ACTIVITY = "com.tencent.aieducation.ACTION_START_MAIN_ACTIVITY";
    private static final String EXTRA_PACKAGE_NAME = "com.tencent.dingdang.screenspeaker.EXTRA_PACKAGE_NAME";
    private static final String EXTRA_LAUNCH_TYPE = "com.tencent.dingdang.screenspeaker.EXTRA_LAUNCH_TYPE";
    private static final String EXTRA_LAUNCH_ACTION = "com.tencent.dingdang.screenspeaker.EXTRA_LAUNCH_ACTION";
    private static final String LAUNCH_TYPE_ACTIVITY = "activity";
    private boolean bound = false;


    /**
     * The listeners are created before the bind because onServiceConnected registers them with the
     * service.
     */
    private DingDangServiceManager (Context context) {
        this.context = context;
        handler = new Handler(context.getMainLooper(), this);
        audioEventListener = new IDeviceAudioEventAidlImpl();
        callbackListener = new IDeviceCallbackAidlImpl();
        addAudioEventHandler(handler);
        addCallbackHandler(handler);
        // Binding is asynchronous: voiceService stays null until onServiceConnected runs on the
        // main thread.
        connectService();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            Logcat.debug("onServiceConnected");
            voiceService = IDeviceVoiceServiceAidl.Stub.a(service);
            try {
                // Both registrations share one try, so if the first throws the second is skipped;
                // the error is only logged and voiceService stays set, so getVoiceService does not
                // retry.
                JSONObject jsonObject = new JSONObject();
                // The audio-event listener is registered with the config
                // {"noiseSuppressing":true}.
                jsonObject.put("noiseSuppressing", true);
                String config = jsonObject.toString();
                //注册音频事件回调接口
                voiceService.a(config, audioEventListener);
                //注册超级音箱回调指令
                voiceService.a(callbackListener);
            } catch (Exception e) {Logcat.error(e.toString());}
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            // With voiceService null again, the next getVoiceService call broadcasts and binds
            // anew.
            voiceService = null;
        }
    };


    /**
     * Returns true on every path; whether a bind was requested shows only in bound and the log.
     */
    private boolean connectService() {
        // 先通知叮当启动
        Intent startIntent = new Intent(ACTION_START_THIRD_PARTY_APP);
        startIntent.putExtra(EXTRA_PACKAGE_NAME, "com.tencent.aieducation");
        startIntent.putExtra(EXTRA_LAUNCH_TYPE, LAUNCH_TYPE_ACTIVITY);
        startIntent.putExtra(EXTRA_LAUNCH_ACTION, ACTION_START_MAIN_ACTIVITY);
        startIntent.setPackage(SCREENSPEAKER_3RD_PKG);
        // The launch broadcast goes out on every call, even when the service is already connected.
        context.sendBroadcast(startIntent);

        //绑定叮当语音服务
        if(voiceService == null) {
            Logcat.debug("connectService: start");
            //android 5.0以上要改成显式
            Intent implicitIntent = new Intent(SCREEN_SPEAKER_BINDER_ACTION_NEW);
            implicitIntent.setPackage(SCREENSPEAKER_3RD_PKG);
            Intent intentObj = resolveServiceIntent(context, implicitIntent);
            if (intentObj != null) {
                Intent intent = new Intent(intentObj);
                // bound keeps bindService's result, which release checks before unbinding.
                bound = context.getApplicationContext().bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
                Logcat.debug("connectService: SUCCESS");
            }
            else{
                Logcat.debug("connectService: ERROR");
            }
        }
        return true;
    }

    public void release(){
        //当语音服务不需要时，通知叮当，取消注册回调并解绑服务
        try {
            // These calls go through getVoiceService, so releasing while disconnected first
            // reconnects and waits; on the main thread there is no service to tell then.
            getVoiceService().a();
            Logcat.info("通知叮当不再需要语音服务");
        } catch (RemoteException | NullPointerException e) {
            Logcat.error(e.toString());
        }
        try {
            getVoiceService().a((IDeviceCallbackAidl) null);
            Logcat.info("通知叮当不再需要监听相关事件");
        } catch (RemoteException | NullPointerException e) {
            Logcat.error(e.toString());
        }

        // serviceConnection is nulled after unbinding, so a second release skips the unbind.
        if(bound && serviceConnection != null) {
            try {
                context.getApplicationContext().unbindService(serviceConnection);
                serviceConnection = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //findService uses implicit intent, and android 5.0 or later requires explicit.
    private static Intent resolveServiceIntent(Context context, Intent implicitIntent) {
        PackageManager pm = context.getPackageManager();
        List<ResolveInfo> resolveInfos = pm.queryIntentServices(implicitIntent, 0);
        // Exactly one matching service is required; none or several give null and connectService
        // binds nothing.
        if (resolveInfos == null || resolveInfos.size() != 1) {
            return null;
        }
        ResolveInfo serviceInfo = resolveInfos.get(0);
        String packageName = serviceInfo.serviceInfo.packageName;
        String className = serviceInfo.serviceInfo.name;
        ComponentName component = new ComponentName(packageName, className);
        //Create a new intent. Use the old one for extras and such reuse
        Intent explicitIntent = new Intent(implicitIntent);
        explicitIntent.setComponent(component);
        return explicitIntent;
    }


    //AIDL注册后接收音频事件
    @Override
    public boolean handleMessage(Message msg) {
        // Runs on the main thread for both listeners' messages; every what value returns true.
        switch (msg.what) {
            case 1: // EVENT_DATA_READABLE
                postLog("receive EVENT_DATA_READABLE event...");
                // Setting the flag and notifying inside dataLock pairs with the worker's
                // check-then-wait on the same lock, so a wakeup cannot slip between them.
                synchronized (dataLock) {
                    dataReady = true;
                    dataLock.notify();
                }
                // 通知录音开始回调
                if(recorderCallback != null) {
                    recorderCallback.onRecordStart();
                    Logcat.debug("执行叮当录音开始回调");
                }
                break;

            case 2: // EVENT_DATA_END
                postLog("receive EVENT_DATA_END event...");
                // Cleared without the lock; the worker waits again on its next pass if it finds
                // the flag false while still recording.
                dataReady = false;
                break;
            case 3: // EVENT_ASR_TEXT_RESULT
                postLog("receive EVENT_ASR_TEXT_RESULT event... result: " + msg.obj);
                break;

            case 1000: // 日志消息
                Date date = new Date();
                Logcat.debug(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(date) + " - " + msg.obj);
                break;

            case 1001: // EVENT_HANDLE_CALLBACK
                Logcat.debug("EVENT_HANDLE_CALLBACK");
                Bundle bundle = (Bundle)msg.obj;
                handleCallback(bundle.getString("method"), bundle.getString("params"));
                break;

        }
        return true;
    }

    //AIDL注册后接收回调事件
    private void handleCallback(String method, String jsonData) {
        Logcat.debug("handleCallback method: " + method + ", jsonData: " + jsonData);
        // A null method throws NullPointerException from the String switch; names not listed are
        // only logged above.
        switch (method) {
            case "ON_GUIDANCE_BAR_SHOWN":
                postLog("receive CALLBACK_GUIDANCE_BAR_SHOWN event..." + jsonData);
                break;
            case "ON_GUIDANCE_BAR_HIDED":
                postLog("receive CALLBACK_GUIDANCE_BAR_HIDED event...");
                break;
            case "ON_GUIDANCE_BAR_CLICKED":
                postLog("receive CALLBACK_GUIDANCE_BAR_CLICKED event..." + jsonData);
                break;
            case "ON_WAKEUP_DETECTED":
                postLog("receive EVENT_WAKEUP_DETECTED event...");
                break;
            case "ON_ENTER_FOREGROUND":
                postLog("receive EVENT_ENTER_FOREGROUND event...");
                break;
            case "ON_ENTER_BACKGROUND":
                postLog("receive EVENT_ENTER_BACKGROUND event...");
                break;
            case "ON_EXIT_APP":
                postLog("receive EVENT_EXIT_APP event...");
                // stopRecord runs while the service is still bound, then release unregisters and
                // unbinds, and the KILL_APP broadcast comes last.
                stopRecord();
                release();
                sendKillAppBroadcast();
                break;
        }
    }
    private void sendKillAppBroadcast()
    {
        Intent intent = new Intent();
        // No package or component is set, so the broadcast reaches any receiver registered for the
        // KILL_APP action.
        intent.setAction("KILL_APP");
        context.sendBroadcast(intent);
        Logcat.debug("广播关闭英语君APP");
    }
    private void postLog(String content) {
        // Log lines go through the main-thread handler so they print with a timestamp in posting
        // order.
        Message m = handler.obtainMessage();
        m.what = 1000;
        m.obj = content;
        handler.sendMessage(m);
    }

    public boolean startRecord(IDingDangRecorderCallback recorderCallback, String wavPath)
    {
        // Only one recording runs at a time; a second start is refused while a recording is in
        // progress, or while the last one's thread is still writing its WAV.
        if(recording || (recordThread != null && recordThread.isAlive()))
            return false;
        try {
            // wavPath and the callback are stored before the service starts, so the worker and the
            // first readable event see them.
            this.wavPath = wavPath;
            this.recorderCallback = recorderCallback;
            // STOP_RECORD goes first so any recording the service still has running ends before
            // START_RECORD.
            getVoiceService().a("STOP_RECORD", "");
            String result = getVoiceService().a("START_RECORD", "");
            Logcat.debug("打开叮当语音录制:" + result);
            // recording is set only after both calls return; if either throws, false is returned
            // and no worker starts.
            recording = true;
            recordThread = new Thread(new AudioRecordThread());
            recordThread.start();
            return true;
        }
        catch (Exception e)
        {
            Logcat.error(e.toString());
            return false;
        }
    }

    public void stopRecord()
    {
        // The flag is cleared under the recorder thread's lock, before notify, so that thread
        // either sees it before waiting or is woken.
        synchronized (dataLock) {
            recording = false;
            dataLock.notify();
        }

        try {
            // This goes through getVoiceService, so off the main thread it waits for a connection
            // first.
            Logcat.debug("关闭叮当语音录制:" + getVoiceService().a("STOP_RECORD", ""));
        } catch (RemoteException | NullPointerException e) {
            Logcat.error(e.toString());
        }
    }

    /**
     * Runs once per startRecord on its own thread, owns both output streams and builds the WAV
     * when the loop ends.
     */
    private class AudioRecordThread implements Runnable {
        @Override
        public void run() {
            File aacFile = new File(aacPath);
            File pcmFile = new File(pcmPath);
            FileOutputStream pcmOut = null;
            try {
                // If this fails the loop still reads and drops the data, and no onRecordEnd is
                // called.
                pcmOut = new FileOutputStream(pcmFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            FileOutputStream aacOut = null;
            try {
                if(saveAac)
                    aacOut = new FileOutputStream(aacFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // recording is volatile, so this thread sees the change made by stopRecord.
            while (recording) {

                try {
                    synchronized (dataLock) {
                        // recording is rechecked under the lock so a stopRecord that already ran
                        // is not followed by a wait.
                        if (dataReady == false && recording) {
                            // Woken by a readable event or by stopRecord; after a stop wakeup one
                            // more read and write happen before the loop test ends it.
                            dataLock.wait();
                        }
                    }
                    // A new block each pass; readsize decides how much of it reaches the PCM file.
                    byte[] audiodata = new byte[bufferSize];
                    int readsize = getVoiceService().a(audiodata);
                    if(saveAac) {
                        // The whole 2048-byte block is encoded whatever readsize was.
                        byte[] aacbytes = aacEncoder.encode(audiodata);
                        if (aacOut != null) {
                            if (aacbytes.length > 0) {
                                aacOut.write(aacbytes, 0, aacbytes.length);
                                Logcat.debug("写入AAC文件");
                            }
                        } else
                            Logcat.error("写入AAC文件失败！！！");
                    }
                    if (pcmOut != null) {
                        // A readsize below 0 or above 2048 makes write throw; the catch below logs
                        // it and the loop goes on.
                        pcmOut.write(audiodata, 0, readsize);
                        pcmOut.flush();
                        Logcat.debug("写入PCM文件");
                    } else {
                        Logcat.error("写入PCM文件失败！！！");
                    }
                    Logcat.debug("readsize:" + readsize);
                } catch (Exception e) {
                    Logcat.error(e.toString());
                }
            }
            if (aacOut != null) {
                try {
                    aacOut.close();//关闭写入流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (pcmOut != null) {
                try {
                    pcmOut.close();//关闭写入流
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            recording = false;
            // Without the PCM file there is nothing to build the WAV from: no end is reported.
            if (pcmOut == null) {
                recorderCallback = null;
                return;
            }
            // For example take.wav gives take_tmp.wav; a path without .wav leaves both names
            // equal.
            String tmpWavPath = wavPath.replace(".wav","_tmp.wav");
            // With denoise, the raw WAV goes to the temporary path and WebRTCNoiseSuppression
            // writes its output to wavPath.
            if(denoise) {
                FileUtil.pcmToWav(sampleRate, bitsPerSample, bufferSize, pcmPath, tmpWavPath);
                WebRTCNoiseSuppression.process(tmpWavPath, wavPath, 2);
            }
            else
                FileUtil.pcmToWav(sampleRate, bitsPerSample, bufferSize, pcmPath, wavPath);
            // onRecordEnd runs on this worker thread, not the main thread, after pcmToWav and any
            // noise suppression return.
            if(recorderCallback != null) {
                recorderCallback.onRecordEnd();
                Logcat.debug("执行叮当录音结束回调");
            }
            // Clearing it means readable events after this recording call no onRecordStart.
            recorderCallback = null;
        }
    }

}
