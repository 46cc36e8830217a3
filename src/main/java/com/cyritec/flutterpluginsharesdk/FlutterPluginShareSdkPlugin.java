/*
 * Connects the Flutter method channel "flutter_plugin_share_sdk" to the WeChat and QQ Android
 * SDKs. It registers app ids, checks whether the apps are installed, starts logins and shares
 * images or web pages. Every incoming call stores its Result in the static pendingResult. The
 * reply is sent either straight away or later by the callback that finishes the action: the
 * "sendResp" broadcast receiver for WeChat, the static qqShareListener for QQ shares, or a
 * BaseUiListener for QQ login. Because pendingResult is a single shared slot, a new call replaces
 * any reply that is still waiting. Images are read from a local file path, re-encoded as JPEG at
 * quality 30 and downsampled until the WeChat thumbnail fits the size limit.
 */
package com.cyritec.flutterpluginsharesdk;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Only register creates an instance, and that instance becomes the channel's handler. Its context
 * and activity are the ones the registrar returned at registration.
 */
public class FlutterPluginShareSdkPlugin implements MethodCallHandler {
    private Context context;
    private Activity activity;


    //============wechat相关变量===========
    private IWXAPI wxApi = null;
    /**
     * Used only through defaultWxAppId, for the constructor's API and the isInstalledWeChat
     * fallback. registerAppForWeChat replaces wxApi but leaves this field unchanged.
     */
    private String wxAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Field initializers run in declaration order, so this copies wxAppId before the constructor
     * reads it.
     */
    private String defaultWxAppId = wxAppId;
    //缩略图大小限制 单位:kb
    private final int thumbSizeLimitKb = 31;

    //==============QQ相关变量===============
    Tencent tencent;
    /**
     * Replaced by registerAppForQQ. Every later Tencent.createInstance call, including the lazy
     * ones in the share methods, uses the current value.
     */
    private String qqAppId = "YOUR_QQ_APP_ID";
    private int qqDefaultFlag = 1;
    /**
     * Sent as "cflag" for QQ web page shares. No shown code changes it from 0.
     */
    private int qqShareFlag = 0;
    /**
     * Static, so the ShareToQqDelegate added in register and both QQ share methods report through
     * the same object. Each callback answers the waiting call once, with status 0 for complete, 2
     * for error and 1 for cancel, always with code 0.
     */
    private static IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Log.e("FlutterShareSdkPlugin", "QQ share onComplete," + response);
            // The reply may already have been sent, or replaced by a later call. The null check
            // and the reset below make sure a Result is answered at most once.
            if (pendingResult != null) {
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("status", 0);
                resultMap.put("code", 0);
                pendingResult.success(resultMap);
                pendingResult = null;
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.e("FlutterShareSdkPlugin", "QQ share onError," + uiError);
            if (pendingResult != null) {
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("status", 2);
                resultMap.put("code", 0);
                pendingResult.success(resultMap);
                pendingResult = null;
            }
        }

        @Override
        public void onCancel() {
            Log.e("FlutterShareSdkPlugin", "QQ share onCancel");
            if (pendingResult != null) {
                Map<String, Object> resultMap = new HashMap<String, Object>();
                resultMap.put("status", 1);
                resultMap.put("code", 0);
                pendingResult.success(resultMap);
                pendingResult = null;
            }
        }
    };
    //==============结束================

    private static MethodChannel.Result pendingResult;
    /**
     * Kept static so requestCameraPermissionAndShare can reach the registrar's current activity
     * when it asks for permissions.
     */
    private static PluginRegistry.Registrar registrar;

    /**
     * Builds and registers a WeChat API with the default id, so wxApi is non-null before any
     * channel call arrives.
     */
    private FlutterPluginShareSdkPlugin(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
        //微信
        wxApi = WXAPIFactory.createWXAPI(this.context, defaultWxAppId, true);
        wxApi.registerApp(defaultWxAppId);
    }

    /**
     * Order matters. The static registrar is set first, because the constructor path and later
     * permission requests rely on it. Then the handler is attached, and only after that are the
     * broadcast, activity-result and permission listeners added.
     */
    public static void register(PluginRegistry.Registrar registrar) {
        FlutterPluginShareSdkPlugin.registrar = registrar;
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "flutter_plugin_share_sdk");
        channel.setMethodCallHandler(new FlutterPluginShareSdkPlugin(registrar.context(), registrar.activity()));

        // 准备接受share的返回结果的BroadcastReceiver
        IntentFilter sFilter = new IntentFilter();
        sFilter.addAction("sendResp");
        // On Android 13 (TIRAMISU) and later the receiver is registered as not exported. On older
        // versions, senders must hold this package's PUSH_BIND permission for the broadcast to be
        // delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registrar.context().registerReceiver(FlutterPluginShareSdkPlugin.createShareResponseReceiver(), sFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registrar.context().registerReceiver(FlutterPluginShareSdkPlugin.createShareResponseReceiver(), sFilter,
                    registrar.context().getPackageName() + ".permission.PUSH_BIND", null);
        }

        // 准备接受QQ授权的回调
        registrar.addActivityResultListener(new ShareToQqDelegate(qqShareListener));

        // Runs the QQ image share that was parked while the storage permission dialog was open.
        registrar.addRequestPermissionsResultListener(new ShareRequestPermissionsListener());
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        System.out.println("==== call.method = " + call.method);
        pendingResult = result;
        if (call.method.equals("getPlatformVersion")) {
            System.out.println("getPlatformVersion");
            pendingResult.success("Android " + android.os.Build.VERSION.RELEASE);
            pendingResult = null;
            //=================微信相关===============
        } else if (call.method.equals("registerAppForWeChat")) {
            String appId = call.argument("appid");
            // A new IWXAPI for the given id replaces the one built in the constructor. ret is true
            // whenever createWXAPI returned an object, not when registration itself succeeded.
            wxApi = WXAPIFactory.createWXAPI(this.context, appId, true);
            wxApi.registerApp(appId);
            boolean ret = wxApi != null;
            pendingResult.success(ret);
            pendingResult = null;
        } else if (call.method.equals("isInstalledWeChat")) {
            // Only reached if wxApi is null. In that case a fresh API is built on the default id
            // and an empty SendAuth request is sent before the installation check.
            if (wxApi == null) {
                wxApi = WXAPIFactory.createWXAPI(this.context, defaultWxAppId, false);
                SendAuth.Req req = new SendAuth.Req();
                wxApi.sendReq(req);
            }
            boolean ret = wxApi != null ? wxApi.isWXAppInstalled() : true;
            pendingResult.success(ret);
            pendingResult = null;
        } else if (call.method.equals("shareTextToWeChat")) {//默认回话是0 朋友圈是1
        } else if (call.method.equals("shareImageToWeChat")) {
            String imagePath = call.argument("imagePath");
            // call.argument returns an Integer that is unboxed here. A missing "scene" argument
            // therefore throws NullPointerException before any share starts.
            int scene = call.argument("scene");
            Log.e("FlutterShareSdkPlugin", "imagePath = " + imagePath);
            // The int returned is not forwarded. The reply comes from the broadcast receiver when
            // it gets a "ShareResp" intent.
            shareImageToWeChat(imagePath, scene);
        } else if (call.method.equals("shareWebPageToWeChat")) {
            String pageUrl = call.argument("pageUrl");
            String title = call.argument("title");
            String description = call.argument("description");
            String previewImageURL = call.argument("previewImageURL");
            int scene = call.argument("scene");
            Log.e("FlutterShareSdkPlugin", "pageUrl = " + pageUrl + " title = " + title + " description = " + description);
            shareWebPageToWeChat(pageUrl, title, description, previewImageURL, scene);
        } else if (call.method.equals("requestLoginWeChat")) {
            String scope = call.argument("scope");
            // If Dart sends no scope, the default is "snsapi_userinfo". Likewise, the default
            // state is "login".
            scope = scope == null ? "snsapi_userinfo" : scope;
            String state = call.argument("state");
            state = state == null ? "login" : state;
            // The login result reaches Dart through the broadcast receiver's "SendAuthResp"
            // branch, which includes the authorization code.
            requestWeChatLogin(scope, state);
        } else if (call.method.equals("registerAppForQQ")) {
            String appId = call.argument("appid");
            qqAppId = appId;
            // The Tencent instance is bound to the activity captured at construction time.
            tencent = Tencent.createInstance(qqAppId, activity);
            pendingResult.success(true);
            pendingResult = null;
            //======================以下是QQ相关==================
        } else if (call.method.equals("isInstalledQQ")) {
            if (tencent == null) {
                tencent = Tencent.createInstance(qqAppId, activity);
            }
            // Detection is done by scanning installed packages, so the answer does not depend on
            // the Tencent instance created above.
            boolean installed = isQQInstalled();
            pendingResult.success(installed);
            pendingResult = null;
        } else if (call.method.equals("shareTextToQQ")) {
            // 未实现
        } else if (call.method.equals("shareImageToQQ")) {
            String imagePath = call.argument("imagePath");
            Log.e("FlutterShareSdkPlugin", "imagePath = " + imagePath);
            // The share may start now, or only after the user answers the permission dialog. It
            // can also be refused with 2 if a request is already pending.
            requestCameraPermissionAndShare(imagePath);
        } else if (call.method.equals("shareWebPageToQQ")) {
            String pageUrl = call.argument("pageUrl");
            String title = call.argument("title");
            String description = call.argument("description");
            String previewImageURL = call.argument("previewImageURL");
            Log.e("FlutterShareSdkPlugin", "pageUrl = " + pageUrl + " title = " + title + " description = " + description + " previewImageURL = " + previewImageURL);
            // The reply arrives through qqShareListener once the QQ activity result is delivered
            // to the delegate.
            shareWebPageToQQ(pageUrl, title, description);
        } else if (call.method.equals("requestLoginQQ")) {
            // A new Tencent instance is created for every login request. Login starts only when
            // that instance has no valid session. The reply comes from BaseUiListener, which adds
            // the token fields for "requestLoginQQ".
            tencent = Tencent.createInstance(qqAppId, activity);
            if (!tencent.isSessionValid()) {
                tencent.login(this.activity, "snsapi_userinfo", new BaseUiListener("requestLoginQQ"));
            }
            //=================end===============
        } else {
            result.notImplemented();
        }
    }

    /**
     * 发起微信登陆
     *
     * @param scope 授权的scope
     * @param state 本次登陆的state值的参考值，返回结果中会有相同的值
     * @return 如果没有安装微信，则返回-1，否则返回0
     */
    private int requestWeChatLogin(String scope, String state) {
        // Stays -1 when WeChat is not installed. It becomes 0 only after the auth request has been
        // sent.
        int ret = -1;
        if (!wxApi.isWXAppInstalled()) {
            // 没有安装微信
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = scope;
            req.state = state;
            wxApi.sendReq(req);
            ret = 0;
        }
        return ret;
    }

    /**
     * 将分享到的类型 转成 微信的类型
     */
    private int convertWeChatScene(int share_type) {
        // Maps 0 to a chat session, 1 to the timeline and 2 to favourites. Any other value, such
        // as 5, keeps the session default.
        int ret = SendMessageToWX.Req.WXSceneSession;
        if (share_type == 0) {
            ret = SendMessageToWX.Req.WXSceneSession;
        } else if (share_type == 1) {
            ret = SendMessageToWX.Req.WXSceneTimeline;
        } else if (share_type == 2) {
            ret = SendMessageToWX.Req.WXSceneFavorite;
        }
        return ret;
    }

    /**
     * The full bitmap becomes the image object. The thumbnail is the same bitmap encoded as JPEG
     * at quality 30, shrunk further only if it is over the limit. For example, an 80 KB encoding
     * is compressed, while a 20 KB one is used as is. The method returns -1 when the file cannot
     * be decoded and 0 otherwise.
     */
    private int shareImageToWeChat(String imagePath, int share_type) {
        int ret = 0;
        WXMediaMessage msg = new WXMediaMessage();
        Bitmap bmp = loadBitmap(imagePath);
        if (bmp != null) {
            // 初始化一个WXImageObject对象
            WXImageObject imgObj = new WXImageObject(bmp);
            msg.mediaObject = imgObj;
            // Integer division truncates, so up to 32767 bytes (31.99 KB) counts as 31 and is not
            // over the 31 KB limit.
            if (bitmapToBytes(bmp, false).length / 1024 > thumbSizeLimitKb) {
                msg.thumbData = compressThumbnail(bmp, thumbSizeLimitKb);
            } else {
                msg.thumbData = bitmapToBytes(bmp, false);
            }
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The current time in milliseconds serves as the request's transaction string.
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = convertWeChatScene(share_type); //是否朋友圈还是好友
            wxApi.sendReq(req);
        } else {
            Log.e("FlutterShareSdkPlugin", "shareImageToWechat bitmap is null");
            ret = -1;
        }
        return ret;
    }

    /**
     * The thumbnail always goes through compressThumbnail. If the preview cannot be loaded, the
     * bitmap is null and thumbData stays null. The method always returns 0.
     */
    private int shareWebPageToWeChat(String pageUrl, String title, String description, String previewImageURL, int share_type) {
        int ret = 0;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = pageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // loadBitmap opens a File, so previewImageURL must be a local file path, not a remote
        // address.
        Bitmap bitmap = loadBitmap(previewImageURL);
        msg.thumbData = compressThumbnail(bitmap, thumbSizeLimitKb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = convertWeChatScene(share_type); //是否朋友圈还是好友
        wxApi.sendReq(req);
        return ret;
    }

    /**
     * Copies the whole file into memory in 1 KB chunks, then decodes it. Any exception, such as a
     * missing file or a null path, yields null. decodeByteArray also returns null for bytes it
     * cannot decode.
     */
    private Bitmap loadBitmap(String path) {
        Bitmap shareBmp = null;
        try {
            File file = new File(path);
            BufferedInputStream in = new BufferedInputStream(new FileInputStream(file),  // 从文件读取
                    1024);
            ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
            BufferedOutputStream output = new  // 读取到内存中供使用
                    BufferedOutputStream(dataStream, 1024);
            copyStream(in, output);
            // The flush pushes bytes still held in the BufferedOutputStream into dataStream.
            // Without it, toByteArray could miss the last partial chunk.
            output.flush();

            byte[] data = dataStream.toByteArray();
            shareBmp = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
            shareBmp = null;
        }

        return shareBmp;
    }

    /**
     * 把图片压缩到maxSize以内,作为微信的缩略图
     *
     * @param image   原图片
     * @param maxSize 压缩目标大小 单位:kb
     */
    private byte[] compressThumbnail(Bitmap image, int maxSize) {
        // Returns null for a null image. Otherwise it returns JPEG bytes at quality 30,
        // downsampled if needed.
        byte[] ret = null;
        if (null != image) {
            int options = 30;//压缩质量
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
            // A first quality-30 encoding that already fits is returned directly, with no
            // downsampling.
            if (baos.toByteArray().length / 1024 > maxSize) {// 判断如果图片大于maxSize,进行压缩避免在生成图片（BitmapFactory.decodeStream）时溢出
                ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
                BitmapFactory.Options newOpts = new BitmapFactory.Options();
                // Doubled before the first decode, so decoding starts at sample size 2, then 4, 8
                // and so on. Each step halves both width and height. For example, 1600x1200
                // becomes 800x600, then 400x300.
                newOpts.inSampleSize = 1;//设置缩放比例
                Bitmap be = null;
                // 每次把缩放比例加倍，直到结果不超过maxSize
                do {
                    // The previous attempt's bitmap is freed before the next, smaller decode.
                    if (be != null && !be.isRecycled()) {
                        be.recycle();
                    }
                    newOpts.inSampleSize *= 2;
                    be = BitmapFactory.decodeStream(isBm, null, newOpts);//重新读入图片
                    // decodeStream consumed the old stream, so the next iteration needs a new
                    // stream over the same compressed bytes.
                    isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
                } while (bitmapToBytes(be, false) != null && bitmapToBytes(be, false).length / 1024 > maxSize);

                try {
                    baos.close();
                    isBm.close();
                } catch (Exception e) {
                }

                // The last decoded bitmap is re-encoded at quality 30. This is null if that decode
                // failed, because the loop also stops when bitmapToBytes returns null.
                ret = bitmapToBytes(be, false);
            } else {
                ret = baos.toByteArray();
                try {
                    baos.close();
                } catch (Exception e) {
                }
            }
        }
        return ret;
    }

    /**
     * 把Bitmap转Byte,isRecyle为true时会顺便回收bitmap
     */
    public byte[] bitmapToBytes(Bitmap bitmap, boolean isRecyle) {
        // Returns null for a null bitmap. It uses the same JPEG quality 30 as compressThumbnail,
        // so size checks in both methods measure the same encoding.
        byte[] ret = null;
        if (null == bitmap) {
            return ret;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
        // The bitmap is recycled only after compress has written its bytes, so the output is
        // complete.
        if (isRecyle) {
            bitmap.recycle();
        }
        ret = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Copies until read returns -1. Neither stream is closed here, so closing is left to the
     * caller.
     */
    private static void copyStream(InputStream input, OutputStream output)
            throws IOException {
        byte[] buffer = new byte[1024];
        int length;
        while ((length = input.read(buffer)) != -1) {
            output.write(buffer, 0, length);
        }
    }

    /**
     * Below API 23 (M), permissions are granted at install time. From M on, either the write or
     * the read storage permission is enough.
     */
    private boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            int permissionCamera = activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCamera == PackageManager.PERMISSION_GRANTED)
                return true;
            permissionCamera = activity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionCamera == PackageManager.PERMISSION_GRANTED)
                return true;
            return false;
        }
    }

    /**
     * A non-null value means one QQ image share is waiting for a permission answer. Being static,
     * it limits that to one at a time across the plugin.
     */
    private static Runnable pendingCameraAction;

    private void requestCameraPermissionAndShare(final String imagePath) {
        // A second request made while one is pending is answered at once with 2. The pending
        // action is not touched.
        if (pendingCameraAction != null) {
            // 有一个请求正在进行
            if (pendingResult != null) {
                pendingResult.success(2);
                pendingResult = null;
            }
            System.out.println("jdoe  Camera permission request ongoing");
            return;
        }
        pendingCameraAction = new Runnable() {
            @Override
            public void run() {
                // Cleared first, so a new request can start even if the share below fails.
                pendingCameraAction = null;
                // The check is repeated because the user may have denied the dialog. A denial
                // answers with 2 instead of sharing.
                if (!hasStoragePermission()) {
                    if (pendingResult != null) {
                        pendingResult.success(2);
                        pendingResult = null;
                    }
                } else {
                    doShareImageToQQ(imagePath);
                }
            }
        };

        // When permission is already held, the action runs synchronously on this call.
        if (hasStoragePermission()) {
            pendingCameraAction.run();
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // This request code must match the case in ShareRequestPermissionsListener, or the
                // parked action would never run.
                registrar.activity().requestPermissions(
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                        5201314);
            }
        }
    }

    /**
     * The bitmap is first inserted into MediaStore. The returned content URI is then resolved to a
     * file path through the DATA column, and that path is handed to QQ as "imageLocalUrl".
     */
    private void doShareImageToQQ(String imagePath) {

        Bitmap bmp = loadBitmap(imagePath);
        String imageUrl = insertImageToMediaStore(activity, bmp, "share");
        System.out.println("=========== asmith imageUrl = " + imagePath + " resultUri = " + imageUrl);

        String resultPath = getFilePathFromUriString(activity, imageUrl);
        System.out.println("=========== asmith imageUrl = " + imagePath + " realFilePath = " + resultPath);

        Bundle params = new Bundle();
        params.putString("imageLocalUrl", resultPath);
        params.putString("appName", "示例应用");
        params.putInt("req_type", 5);
        params.putInt("cflag", 0x00000002);
        // Created lazily in case neither registerAppForQQ nor isInstalledQQ has run yet.
        if (tencent == null) {
            tencent = Tencent.createInstance(qqAppId, activity);
        }
        tencent.shareToQQ(this.activity, params, qqShareListener);
    }

    /**
     * Shares a link with title and summary and no local image. It always returns 0, and the real
     * outcome goes through qqShareListener.
     */
    private int shareWebPageToQQ(String webPageURL, String title, String description) {

        Bundle params = new Bundle();
        params.putString("title", title);
        params.putString("targetUrl", webPageURL);
        params.putString("summary", description);
        params.putString("imageLocalUrl", null);
        params.putString("appName", "示例应用");
        params.putInt("cflag", qqShareFlag);
        params.putInt("req_type", 1);
        if (tencent == null) {
            tencent = Tencent.createInstance(qqAppId, activity);
        }
        tencent.shareToQQ(this.activity, params, qqShareListener);
        return 0;
    }

    public String insertImageToMediaStore(Context context, Bitmap source, String title) {
        // insertImage returns the new row's content URI as a string. The description is fixed as
        // "test".
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), source, title, "test");
    }

    public String getFilePathFromUriString(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        return getFilePathFromUri(context, uri);
    }

    /**
     * Reads the DATA column of the first row. If the query returns no cursor, the result is null.
     */
    public String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursor.close();
        }
        return filePath;
    }


    /**
     * Scans the installed package list and returns true on the first of four QQ-family package
     * names. An empty list, or one with no match, gives false.
     */
    public boolean isQQInstalled() {
        PackageManager manager = context.getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (null == pkgList)
            return false;
        for (int i = 0; i < pkgList.size(); i++) {
            PackageInfo pI = pkgList.get(i);
            String packageName = pI.packageName;
            if (!TextUtils.isEmpty(packageName)) {
                if (packageName.equals("com.tencent.mobileqq") ||
                        packageName.equals("com.tencent.mobileqqi") ||
                        packageName.equals("com.tencent.tim") ||
                        packageName.equals("com.tencent.qqlite")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Each call builds a new receiver. It reads the "type" and "resultCode" extras from "sendResp"
     * broadcasts and answers pendingResult for auth or share responses.
     */
    private static BroadcastReceiver createShareResponseReceiver() {
        BroadcastReceiver shareResponseReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("type")) {
                    String type = intent.getStringExtra("type");
                    System.out.println(type);
                    // Stays empty when the "resultCode" extra is missing. An empty extra becomes
                    // "2". The Integer.parseInt calls below need a numeric string.
                    String resultCode = "";
                    if (intent.hasExtra("resultCode")) {
                        resultCode = intent.getStringExtra("resultCode");
                        if (resultCode.isEmpty()) {
                            resultCode = "2";
                        }
                    }
                    //回调是Auth
                    if (type != "" && type.equals("SendAuthResp")) {
                        Map<String, Object> resultMap = new HashMap<String, Object>();
                        // For auth, status comes from the adjusted resultCode, while errorCode is
                        // parsed again from the raw extra.
                        String code = intent.getStringExtra("code");
                        resultMap.put("code", code);
                        resultMap.put("status", Integer.parseInt(resultCode));
                        resultMap.put("errorCode", Integer.parseInt(intent.getStringExtra("resultCode")));
                        if (pendingResult != null) {
                            pendingResult.success(resultMap);
                            pendingResult = null;
                        }
                    }
                    //回调是ShareResp
                    else if (type != "" && type.equals("ShareResp")) {
                        System.out.println(resultCode);
                        int code = Integer.parseInt(resultCode);
                        Map<String, Object> resultMap = new HashMap<String, Object>();
                        int status;
                        // For example, ERR_OK gives status 0 and ERR_USER_CANCEL gives 1. Any
                        // other code gives 2. The raw code is still returned under "code".
                        if (code == BaseResp.ErrCode.ERR_OK) {
                            status = 0;
                        } else if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {
                            status = 1;
                        } else {
                            status = 2;
                        }
                        resultMap.put("status", status);
                        resultMap.put("code", code);
                        if (pendingResult != null) {
                            pendingResult.success(resultMap);
                            pendingResult = null;
                        }
                    }
                }
            }
        };
        return shareResponseReceiver;
    }

    /**
     * callerMethod decides what goes into a successful reply, and only "requestLoginQQ" adds the
     * token fields. Each instance has its own resultMap, which the error and cancel paths clear
     * before refilling.
     */
    public class BaseUiListener implements IUiListener {
        Map<String, Object> resultMap;
        JSONObject loginResponse;
        String callerMethod;

        BaseUiListener(String callerMethod) {
            this.callerMethod = callerMethod;
            resultMap = new HashMap<String, Object>();
        }

        @Override
        public void onComplete(Object response) {
            Log.i("FlutterShareSdkPlugin", "QQ login Success");
            try {
                // The response's toString is parsed as JSON. A missing "access_token" or "openid"
                // throws and falls into the catch, which answers with status 2.
                loginResponse = new JSONObject(response.toString());
                if (callerMethod.equals("requestLoginQQ")) {
                    resultMap.put("status", 0);
                    resultMap.put("accessToken", loginResponse.getString("access_token"));
                    resultMap.put("openId", loginResponse.getString("openid"));
                    resultMap.put("errorCode", 0);
                }
                if (pendingResult != null) {
                    pendingResult.success(resultMap);
                    pendingResult = null;
                }
            } catch (Exception e) {
                Log.i("FlutterShareSdkPlugin", "QQ login Exception,");
                e.printStackTrace();
                resultMap.clear();
                resultMap.put("status", 2);
                pendingResult.success(resultMap);
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.i("FlutterShareSdkPlugin", "QQ login Error," + uiError);
            resultMap.clear();
            resultMap.put("status", 2);
            resultMap.put("errorCode", 0);
            pendingResult.success(resultMap);
        }

        @Override
        public void onCancel() {
            Log.e("FlutterShareSdkPlugin", "QQ login Cancel");
            resultMap.clear();
            resultMap.put("status", 1);
            resultMap.put("errorCode", 0);
            pendingResult.success(resultMap);
        }
    }

    /**
     * Handles only the share request code. It returns true only when it actually ran the parked
     * action, so other listeners can still claim the other request codes.
     */
    private static class ShareRequestPermissionsListener implements PluginRegistry.RequestPermissionsResultListener {
        @Override
        public boolean onRequestPermissionsResult(
                int requestCode, String[] permissions, int[] grantResults) {
            boolean handled = true;
            switch (requestCode) {
                case 5201314:
                    if (pendingCameraAction != null) {
                        pendingCameraAction.run();
                    } else {
                        handled = false;
                    }
                    break;
                default:
                    handled = false;

            }
            return handled;
        }
    }
}
