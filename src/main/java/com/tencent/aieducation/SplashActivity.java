/*
 * Splash screen that shows a layout and closes itself after two seconds, via a delayed message to
 * a Handler that holds the activity only weakly. The root view is kept in a static field so the
 * static fadeBackgroundToBlack can animate its background from transparent to black over three
 * seconds.
 */
package com.tencent.aieducation;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

public class SplashActivity extends Activity {
    private final MyHandler mHandler = new MyHandler(this);
    private static RelativeLayout view_root;
    private static int tran = Color.TRANSPARENT;
    private static int end = Color.BLACK;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        //Handler 在 2秒后结束该Activity
        view_root = findViewById(R.id.view_root);
        // The message's what value is never inspected; any message finishes the activity.
        mHandler.sendEmptyMessageDelayed(0,2000);

    }

    //背景色从透明渐变为黑色
    public static void fadeBackgroundToBlack(){
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(view_root, "backgroundColor",tran,end);
       valueAnimator.setDuration(3000);
       // ArgbEvaluator interpolates each colour channel separately rather than treating the colour
       // as one plain integer.
       valueAnimator.setEvaluator(new ArgbEvaluator());
       valueAnimator.start();
    }

   //Handler 弱引用
    private static class MyHandler extends Handler{
        private final WeakReference<SplashActivity> mActivity;

        public MyHandler(SplashActivity activity){
            mActivity = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity splashActivity = mActivity.get();
            // Once the activity has been collected the reference returns null, and the message is
            // ignored.
            if(splashActivity != null){
                splashActivity.finish();
            }
        }
    }
}
