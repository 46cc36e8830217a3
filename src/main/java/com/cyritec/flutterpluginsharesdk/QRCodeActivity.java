/*
 * Shows a QR-code login screen. It starts a signature request, then waits for broadcasts carrying
 * the QR image, a failure, a scan finish or a close order. Each broadcast except close is turned
 * into a message on messageHandler. That handler updates the spinner, hint texts, retry button and
 * image. The image bytes travel through the static qrCodeBytes field, which the receiver sets just
 * before sending the message. The retry button restarts the request through the shared
 * QRCodeHandler.
 */
package com.cyritec.flutterpluginsharesdk;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public class QRCodeActivity extends Activity {
    /**
     * Static, and shared between the receiver and messageHandler. It must be set before
     * RECEIVED_QRCODE is handled, because decoding reads it.
     */
    private static byte[] qrCodeBytes;
    private ImageView qrCodeView;
    private ImageView backButton;
    private ImageView scanSuccessView;
    private ImageView retryView;
    private ProgressBar loadingView;
    private TextView firstHintView;
    private TextView secondHintView;
    private TextView titleView;

    private BroadcastReceiver receiver;
    private QRCodeHandler handler;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity,
     * which is the main thread, so these view changes run there.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 展示二维码
            if (msg.what == QRCodeHandler.RECEIVED_QRCODE) {
                loadingView.setVisibility(View.INVISIBLE);
                firstHintView.setText("请使用手机微信扫描二维码");
                secondHintView.setText("授权登录以下应用");

                // The QR image is decoded, and the logo resource is drawn in its centre before
                // display.
                Bitmap bitmap = BitmapFactory.decodeByteArray(qrCodeBytes, 0, qrCodeBytes.length);
                Bitmap logoBitmap = BitmapFactory.decodeResource(QRCodeActivity.this.getResources(), R.drawable.logo);
                Bitmap resultBitmap = overlayLogo(bitmap, logoBitmap);

                qrCodeView.setImageBitmap(resultBitmap);
            } else if (msg.what == QRCodeHandler.REQUEST_FAILED){
                loadingView.setVisibility(View.INVISIBLE);
                retryView.setVisibility(View.VISIBLE);
                firstHintView.setText("二维码获取失败");
                secondHintView.setText("请重试");
            } else if (msg.what == QRCodeHandler.SCAN_FINISH) {
                // 展示下一步提示
                firstHintView.setText("扫描成功");
                secondHintView.setText("正在跳转...");
                scanSuccessView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);

        // The singleton is created here only if none exists yet. Otherwise the existing instance
        // keeps the activity it was first given, and that activity is used for broadcasts and for
        // starting requests.
        handler = QRCodeHandler.getInstance(QRCodeActivity.this);
        qrCodeView = findViewById(R.id.img_qrcode);
        backButton = findViewById(R.id.img_back);
        scanSuccessView = findViewById(R.id.img_scan_success);
        retryView = findViewById(R.id.img_retry);
        loadingView = findViewById(R.id.img_qrcode_loading);
        firstHintView = findViewById(R.id.tv_first);
        secondHintView = findViewById(R.id.tv_second);
        titleView = findViewById(R.id.tv_title);

        // These action names must match the strings QRCodeHandler sends through sendLocal.
        IntentFilter filter = new IntentFilter();
        filter.addAction("CLOSE_QRCODE");
        filter.addAction("SCAN_FINISH");
        filter.addAction("RECEIVED_DATA");
        filter.addAction("REQUEST_FAILED");

        // From Android 13 the receiver is registered as not exported. Older versions instead
        // require senders to hold this package's PUSH_BIND permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(createReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(createReceiver(), filter, getPackageName() + ".permission.PUSH_BIND", null);
        }

        // A missing or empty title extra falls back to a default title.
        String title = null;
        try {
            title = getIntent().getStringExtra("title");

            if (TextUtils.isEmpty(title)) {
                title = "扫码登录";
            }

            titleView.setText(title);
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both back and CLOSE_QRCODE finish the activity with a fade instead of the
                // default transition.
                QRCodeActivity.this.finish();
                QRCodeActivity.this.overridePendingTransition(android.R.anim.fade_in,
                        android.R.anim.fade_out);
            }
        });

        retryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryView.setVisibility(View.INVISIBLE);
                loadingView.setVisibility(View.VISIBLE);
                firstHintView.setText("请使用手机微信扫描二维码");
                secondHintView.setText("授权登录以下应用");
                QRCodeHandler.getInstance(QRCodeActivity.this).startSignatureRequest();
            }
        });

        handler.startSignatureRequest();
    }

    /**
     * Stores the new receiver in the receiver field, so onDestroy can unregister the same object
     * that was registered.
     */
    private BroadcastReceiver createReceiver() {
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // An intent without an action makes getAction() null. equals then throws, and
                    // the catch only prints the stack trace.
                    if (intent.getAction().equals("CLOSE_QRCODE")) {
                        QRCodeActivity.this.finish();
                        QRCodeActivity.this.overridePendingTransition(android.R.anim.fade_in,
                                android.R.anim.fade_out);
                    } else if (intent.getAction().equals("SCAN_FINISH")) {
                        messageHandler.sendEmptyMessage(QRCodeHandler.SCAN_FINISH);
                    } else if (intent.getAction().equals("RECEIVED_DATA")) {
                        // The bytes are stored before the message is queued, so the handler finds
                        // them when it runs.
                        qrCodeBytes = intent.getByteArrayExtra("code");
                        messageHandler.sendEmptyMessage(QRCodeHandler.RECEIVED_QRCODE);
                    } else if (intent.getAction().equals("REQUEST_FAILED")) {
                        messageHandler.sendEmptyMessage(QRCodeHandler.REQUEST_FAILED);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        return receiver;
    }

    @Override
    protected void onDestroy() {
        if (receiver != null) {
            unregisterReceiver(receiver);
        }

        // Only this activity's reference is cleared; the QRCodeHandler singleton itself stays
        // alive.
        if (handler != null) {
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Returns a new ARGB_8888 copy of bitmap with logo drawn at its centre. The logo is halved
     * repeatedly until it fits within a fifth of the QR width and height.
     */
    private Bitmap overlayLogo(Bitmap bitmap, Bitmap logo) {
        int bmpWidth = bitmap.getWidth();
        int bmpHeight = bitmap.getHeight();
        int logWidth = logo.getWidth();
        int logHeight = logo.getHeight();
        Bitmap newBitmap = Bitmap.createBitmap(bmpWidth, bmpHeight, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(newBitmap);
        cv.drawBitmap(bitmap, 0, 0, null);
        // save and restore bracket the scale so it applies only to the logo, not to the QR image
        // already drawn.
        cv.save(Canvas.ALL_SAVE_FLAG);
        // 根据缩放比例，把图片logo缩放到指定大小范围
        float scale = 1.0f;
        // For a 500x500 code the limit is 500 / 5 = 100. A 300x300 logo gives 300 at scale 1, 150
        // at 2 and 75 at 4, so it is drawn at a quarter of its size.
        while (logWidth / scale > bmpWidth / 5 || logHeight / scale > bmpHeight / 5) {
            scale *= 2;
        }
        // Scaling about the bitmap centre keeps the logo centred. It is drawn at its unscaled
        // centred position, which shrinks toward that centre.
        cv.scale(1 / scale, 1 / scale, bmpWidth / 2, bmpHeight / 2);
        cv.drawBitmap(logo, (bmpWidth - logWidth) / 2, (bmpHeight - logHeight) / 2, null);
        cv.restore();
        return newBitmap;
    }
}
