/*
 * Shows a web page in a WebView under a title bar, taking the URL and title from a serialized
 * WebviewInfo extra. An activation interface from KcSdkManager can push URLs into the view and can
 * accept JavaScript confirm dialogs. Page downloads are handed to DownloadManager on a background
 * thread, which picks the file name, skips a file already being fetched and installs one already
 * on disk. A receiver registered at the first download matches completed download ids in
 * downloadingMap and opens the package installer for the saved file.
 */
package com.tencent.aieducation.mediaservice;

import android.Manifest;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.tencent.aieducation.mediaservice.model.WebviewInfo;
import com.tencent.aieducation.mediaservice.util.BarUtils;
import com.tencent.aieducation.mediaservice.util.Util;

import dualsim.common.IKcActivationInterface;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pelmelix.common.KcSdkManager;

public class WebViewActivity extends AppCompatActivity {
    private WebView webView;
    /**
     * Created in onCreate before the callback and chrome client that use it are installed.
     */
    private IKcActivationInterface mInterface;
    /**
     * Folder name under the external storage root; each download is saved as that folder plus the
     * chosen file name.
     */
    private static final String DOWNLOAD_DIR = "com.tencent.aieducation";
    private Context mContext;
    /**
     * Maps a download id to the absolute path of a transfer still running. The download thread
     * writes to it and the receiver reads it on the main thread, hence the concurrent map. An
     * entry is removed when its completion broadcast arrives.
     */
    private Map<Long, String> downloadingMap = new ConcurrentHashMap<>();
    private WebviewInfo webviewInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the extra is absent this yields null. A wrong type throws in the cast, is caught
            // here and also leaves the field null, and the later getUrl and getTitle calls depend
            // on it.
            webviewInfo = (WebviewInfo) getIntent().getSerializableExtra("WebviewInfo");
        } catch (Exception e) {
            e.printStackTrace();
        }
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_webview);
        mContext = this;
        webView = findViewById(R.id.my_webview);
        // Must exist before the setCallback and onJsConfirm code below runs.
        mInterface = KcSdkManager.getInstance().getKingCardManager().generateActivationInterface(this);
        // Remote debugging only in a debuggable build: it exposes the page's content and cookies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        // The interface drives navigation by handing back URLs, which the view loads.
        mInterface.setCallback(new IKcActivationInterface.Callback() {
            public void loadUrl(String fileUrl) {
                webView.loadUrl(fileUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // If the interface takes the confirm, it is accepted without a dialog; otherwise
                // the default handling applies.
                if (mInterface.onJsConfirm(url, message)) {
                    result.confirm();
                    return true;
                }
                return super.onJsConfirm(view, url, message, result);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The older String form loads every link in this same view and returns true, so no
                // outside app is started. The request form keeps the default behaviour.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, final String contentDisposition, final String mimetype, long contentLength) {

                // The receiver is registered lazily on the first download and kept in mReceiver,
                // so later downloads do not register it again.
                if (mReceiver == null) initReceiver();// 注册下载广播

                // File checks and the enqueue run off the main thread; user feedback is posted
                // back through showToast.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {

                            // Default name used when the header gives no usable name: "Kc" plus
                            // the current milliseconds plus ".apk".
                            String fileName = "Kc" + System.currentTimeMillis() + ".apk";
                            if (contentDisposition != null) {
                                // For "attachment; filename=app.apk" the index is 12, the
                                // substring starts at 21 and the name is "app.apk". getName keeps
                                // only the last path part, so "filename=../x.apk" gives "x.apk". A
                                // header that starts with "filename=" gives index 0 and keeps the
                                // default.
                                int index = contentDisposition.indexOf("filename=");
                                if (index > 0) {
                                    String name = new File(contentDisposition.substring(index + 9)).getName();
                                    if (!name.isEmpty() && !name.equals(".") && !name.equals("..")) {
                                        fileName = name;
                                    }
                                }
                            }

                            // This only informs the user; the steps below still run.
                            if (!hasStoragePermission()) {
                                showToast("请打开存储权限后重试");
                            }

                            String filePath = Environment.getExternalStorageDirectory() + File.separator + DOWNLOAD_DIR + File.separator + fileName;
                            final File file = new File(filePath);

                            // A path already in the map means the same file is still being
                            // fetched, so no second request is queued.
                            Iterator<String> iterator = downloadingMap.values().iterator();
                            while (iterator.hasNext()) {
                                String path = iterator.next();
                                if (path.equals(file.getAbsolutePath())) {
                                    showToast("文件已经在下载中...");
                                    return;
                                }
                            }

                            // A file with that name already on disk is installed directly instead
                            // of being downloaded again.
                            if (file.exists()) {
                                showToast("安装包已存在，开始安装");
                                startInstall(file.getAbsolutePath());
                                return;
                            }

                            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(DOWNLOAD_SERVICE);
                            Uri uri = Uri.parse(url);
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            // From API 29 a public directory must be a standard one: name the file itself.
                            request.setDestinationUri(Uri.fromFile(file));
                            //设置允许使用的网络类型，这里是移动网络和wifi都可以
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                            //下载过程和下载完成后通知栏有通知消息
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            //显示下载ui
                            request.setVisibleInDownloadsUi(true);
                            // The title and the description show in the notification and the
                            // downloads UI.
                            request.setTitle("下载" + fileName);
                            request.setDescription("王卡个人中心");
                            request.setMimeType("application/vnd.android.package-archive");

                            //将下载请求加入下载队列，加入下载队列后会给该任务返回一个long型的id，通过该id可以取消任务，重启任务、获取下载的文件等等
                            long downloadId = downloadManager.enqueue(request);

                            // Stored once enqueue returns the id, so the receiver can match this
                            // transfer's completion broadcast to its path.
                            downloadingMap.put(downloadId, file.getAbsolutePath());
                            showToast("开始下载");
                        } catch (Throwable e) {

                        }
                    }
                }).start();

            }
        });

        // JavaScript, DOM storage and database storage are enabled for the page's scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setGeolocationEnabled(true);  //启用地理定位
        // getDir creates the private directory if needed; the geolocation data is kept there.
        String dir = this.getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
        webView.getSettings().setGeolocationDatabasePath(dir);  //设置定位的数据库路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets some insecure content load on secure pages.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the page set and send cookies for other sites in this view.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // 移除系统注入的 JavaScript 接口
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // If this method is missing, getDeclaredMethod throws into the catch, so none of
                // the three removals are tried.
                WebView.class.getDeclaredMethod("removeJavascriptInterface", String.class);
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Throwable e) {
        }

        // Loaded only after the clients, listener and settings are set, so the first page already
        // uses them.
        webView.loadUrl(webviewInfo.getUrl());

        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs after setContentView, since it looks up views from the layout.
        initView();
    }

    private void initView() {
        RelativeLayout rl_app_bar = findViewById(R.id.rl_app_bar);
        TextView tv_back = findViewById(R.id.tv_back);
        TextView tv_title = findViewById(R.id.tv_title);

        RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) rl_app_bar.getLayoutParams();
        // The bar height, padding and text sizes are scaled by Util.flexible; the height and
        // padding are then converted from dp to pixels.
        marginLayoutParams.height = Util.dip2px(this, (float) Util.flexible(this, 44.0));
        rl_app_bar.setLayoutParams(marginLayoutParams);
        rl_app_bar.setPadding(Util.dip2px(this, (float) Util.flexible(this, 16.0)), 0, 0, 0);
        tv_back.setTextSize((float) Util.flexible(this, 20.0));
        tv_title.setTextSize((float) Util.flexible(this, 18.0));
        // Reads webviewInfo again, so it relies on the same non-null extra as onCreate.
        tv_title.setText(webviewInfo.getTitle());

        // The back label uses the plugin's icon font when one is set, and keeps its default
        // typeface otherwise.
        Typeface iconfont = MediaServicePlugin.getInstance().getTypeface();
        if (iconfont != null) {
            tv_back.setTypeface(iconfont);
        }

    }


    @Override
    public void onBackPressed() {
        // Back steps through the page history first and leaves the activity only when there is
        // none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }


    private boolean hasStoragePermission() {
        // Before API 23 permissions are granted at install time, so the check returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int writePermission = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return writePermission == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private BroadcastReceiver mReceiver = null;

    private void initReceiver() {
        try {
            if (mReceiver == null) {
                mReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            if (intent != null) {
                                String action = intent.getAction();
                                if (action != null && action.equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                                    // If the id extra is missing, -1 finds no entry in the map, so
                                    // nothing is installed.
                                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);

                                    String path = downloadingMap.get(id);
                                    if (path != null) {
                                        startInstall(path);
                                    }
                                    // Removed whether or not a path was found, so a finished id
                                    // never stays in the map.
                                    downloadingMap.remove(id);

                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };

                IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                // Registered on the activity context that is held in mContext.
                mContext.registerReceiver(mReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 安装
     */
    private void startInstall(String path) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK together with the read grant lets the installer open the content Uri from
            // its own task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From Android 7 a file:// Uri may not leave the app: the installer reads the package
            // through the app's FileProvider.
            Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", new File(path))
                    : Uri.fromFile(new File(path));
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // Any failure to build the Uri or to start the installer falls through to the catch
            // below.
            mContext.startActivity(intent);
        } catch (Throwable e) {
            try {
                // Deleting the file means a later download of the same name is fetched again
                // instead of going through the existing-file branch.
                new File(path).delete();
            } catch (Throwable tt) {

            }

        }
    }


    private void showToast(final String msg) {
        // A toast needs a looper thread; posting to the main looper lets the download thread call
        // this method.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                } catch (Throwable e) {

                }
            }
        });
    }

}
