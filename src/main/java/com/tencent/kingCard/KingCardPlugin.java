/*
 * Flutter plugin on the "king_card" channel around the KcSdkManager SDK. "initialize" reads the
 * key and code arguments and starts the SDK in the base process, with its log lines sent to Log.e.
 * "checkKingCard" parks its result in the shared FlutterResultManager under ON_CHECK_KING_CARD and
 * then calls check. check reads the SDK's current OrderCheckResult and answers with a map holding
 * isKingCard and activationUrl. The constructor also registers activity lifecycle callbacks on the
 * Application, and all of their methods are empty.
 */
package com.tencent.kingCard;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import dualsim.common.IKingCardInterface;
import dualsim.common.ILogPrint;
import dualsim.common.OrderCheckResult;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

import pelmelix.common.KcSdkManager;

public class KingCardPlugin implements IKingCardInterface.OnChangeListener, MethodChannel.MethodCallHandler {
    private final Activity activity;
    private final String TAG = KingCardPlugin.class.getSimpleName();
    private FlutterResultManager flutterResultManager;
    private static KingCardPlugin plugin;
    private static PluginRegistry.Registrar registrar;

    private KingCardPlugin(Activity activity,PluginRegistry.Registrar registrar){
        this.activity = activity;
        KingCardPlugin.registrar = registrar;
        // Registered on the Application, so the callbacks get events for every activity of the
        // app, not only this one.
        activity.getApplication().registerActivityLifecycleCallbacks(mLifecycleCallbacks);
        flutterResultManager = FlutterResultManager.getInstance();

    }

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        final MethodChannel methodChannel = new MethodChannel(registrar.messenger(), "king_card");
        final Activity activity = registrar.activity();
        plugin = new KingCardPlugin(activity, registrar);
        methodChannel.setMethodCallHandler(plugin);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (call.method.equals("initialize")) {
            initKingCard(call);
            // Success is sent whatever initInBaseProcess returned; that outcome is only logged.
            result.success(null);
        } else if (call.method.equals("checkKingCard")){
            // Stored before check runs so check can answer through the manager. If check finds no
            // result, this reply stays pending until a later check delivers one.
            flutterResultManager.addResult(FlutterResultManager.ON_CHECK_KING_CARD,result);
            check();
        } else {
            result.notImplemented();
        }
    }

    private void initKingCard(MethodCall call){
        String key = call.argument("key");
        String code = call.argument("code");
        KcSdkManager.getInstance().setPELMELIXLogEnable(false);
        KcSdkManager.getInstance().setLogPrint(new ILogPrint() {
            @Override
            public void print(String s) {
                // Null lines are logged as empty strings.
                Log.e(TAG, s==null?"":s);
            }
        });
        boolean result = KcSdkManager.getInstance().initInBaseProcess(activity.getApplicationContext(),code,key);
        Log.i(TAG, String.format("初始化大王卡:code=%s,结果=%s",code,result));
    }


    public void check(){
        Log.i(TAG, "开始检查大王卡");
        // Takes whatever result the SDK's card manager holds at this moment.
        OrderCheckResult orderCheckResult = KcSdkManager.getInstance().getKingCardManager().getResult();
        if (orderCheckResult != null){
            String info = orderCheckResult.toString();
            Log.i(TAG,info);
            Map<String,Object> res = new HashMap<>();
            // isKingCard is true only when field a equals 1, and any other value gives false.
            // activationUrl passes field e through unchanged.
            res.put("isKingCard", orderCheckResult.a==1);
            res.put("activationUrl",orderCheckResult.e);
            flutterResultManager.resultMessage(FlutterResultManager.ON_CHECK_KING_CARD,res);
        }
    }

    private Application.ActivityLifecycleCallbacks mLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    public void onChanged(OrderCheckResult orderCheckResult) {
        // Only logs the change; no pending Flutter result is answered from here.
        Log.i(TAG, "大王卡onChanged:"+orderCheckResult.toString());
    }
}
