/*
 * Starts the app under Robolectric and checks what its start-up sets up: a plug-in answering over
 * a method channel, a default uncaught-exception handler writing reports under files/bugly, push
 * actions answered by broadcast or recorded under the XGPushManager log tag, and the splash
 * screen's delay. The tests reach the app only through broadcasts and the main looper, idled after
 * each step so queued receivers and delayed messages run.
 */
package com.tencent.aieducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void startRegistersPluginsAndReportsCrashes() throws Exception {
    // The runner builds the application class the manifest names, so MyApplication's start-up has
    // run before any test body.
    assertTrue(app instanceof MyApplication);
    Dart dart = new Dart();
    assertEquals("Android 15", dart.value("bugly", "getPlatformVersion"));

    // The handler is called directly instead of throwing, so the test thread lives on; the report
    // is then read from the last entry listFiles gives.
    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
    File[] reports = new File(app.getFilesDir(), "bugly").listFiles();
    String report = new String(Files.readAllBytes(reports[reports.length - 1].toPath()), StandardCharsets.UTF_8);
    assertTrue(report, report.contains("channel=default\nversion=1.0.0.1\n"));
    assertTrue(report, report.contains("IllegalStateException: boom"));
  }

  @Test
  public void registerPushAnswersWithABroadcast() {
    app.sendBroadcast(new Intent("registerPush"));
    // sendBroadcast only queues delivery on the main looper, so idle() is what runs the receiver.
    shadowOf(Looper.getMainLooper()).idle();
    Intent answer = last("registerPushResult");
    assertTrue(answer.getBooleanExtra("result", false));
  }

  @Test
  public void bindAndUnbindReachThePushService() {
    push("bindAccount", "u1", "1");
    push("bindAccount", "t1", "2");
    push("unBindAccount", "u1", "1");
    push("unBindAccount", "t1", "2");
    // The bind with no bindType and the one with type 3 are expected to log nothing, leaving four
    // lines: type 1 binds or deletes an account, type 2 sets or deletes a tag.
    push("bindAccount", "x", null);
    push("bindAccount", "y", "3");
    List<String> told = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("XGPushManager")) {
      told.add(item.msg);
    }
    assertEquals(List.of("bindAccount u1", "setTag t1", "delAccount u1", "deleteTag t1"), told);
  }

  @Test
  public void splashFinishesAfterTwoSeconds() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // 1900 ms is short of two seconds and 2100 ms in all is past them, bracketing the delay by 100
    // ms on each side.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    assertFalse(splash.isFinishing());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    assertTrue(splash.isFinishing());
  }

  private void push(String action, String identifier, String bindType) {
    Intent intent = new Intent(action).putExtra("identifier", identifier);
    // bindType is left out when null, so the receiver sees a missing extra rather than an empty
    // one.
    if (bindType != null) {
      intent.putExtra("bindType", bindType);
    }
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Keeps the last match, so a repeated action gives its newest broadcast, or null when none was
   * sent.
   */
  private Intent last(String action) {
    Intent found = null;
    for (Intent intent : shadowOf(app).getBroadcastIntents()) {
      if (action.equals(intent.getAction())) {
        found = intent;
      }
    }
    return found;
  }
}
