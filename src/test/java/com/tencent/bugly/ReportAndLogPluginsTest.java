/*
 * Tests drive the bugly, beacon_flutter_sdk and flutter_xlog channels through one Dart helper
 * under Robolectric, then check what each leaves behind: a crash report file, log lines under the
 * tag UserAction, and an xlog file. JUnit 4 builds a new test instance for each test method, so
 * each test gets its own Dart from the field. In the bugly test, the user settings are made before
 * the crash so that the report written afterwards can carry them.
 */
package com.tencent.bugly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.tencent.aieducation.Dart;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The bugly, beacon_flutter_sdk and flutter_xlog channels. */
@RunWith(RobolectricTestRunner.class)
public class ReportAndLogPluginsTest {
  private final Dart dart = new Dart();

  @Test
  public void buglyCrashReportCarriesUserAndPathPairsInOrder() throws Exception {
    assertEquals("Android 15", dart.value("bugly", "getPlatformVersion"));
    assertEquals(null, dart.value("bugly", "initialize"));
    dart.value("bugly", "setUserId", "userId", "u7");
    dart.value("bugly", "setUserSceneTag", "tagId", 12);
    dart.value("bugly", "setUserPathInfo", "keys", "home#cart", "values", "1#2");
    dart.value("bugly", "setUserPathInfo", "keys", "pay#tab", "values", "3#");
    // The crash is caught here, so it would never reach the default uncaught-exception handler on
    // its own. The test passes it to that handler itself, and the handler writes the report read
    // below.
    try {
      dart.call("bugly", "createCrash", null);
      fail("createCrash must crash");
    } catch (RuntimeException crash) {
      Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
    }
    // If the bugly folder does not exist, listFiles gives null and the next line fails. The test
    // reads the last entry that listFiles returns.
    File[] reports = new File(dart.activity.getFilesDir(), "bugly").listFiles();
    String report = new String(Files.readAllBytes(reports[reports.length - 1].toPath()), StandardCharsets.UTF_8);
    // The tag id goes in as the int 12 and comes back as the text "12". Each entry ends with a
    // newline.
    assertTrue(report, report.contains("userId=u7\nsceneTag=12\n"));
    assertTrue(report, report.contains("userData.home=1\nuserData.cart=2\nuserData.pay=3\nuserData.tab=\nextra=Extra data.\n"));
    // An unknown method gives a result whose kind is "notImplemented".
    assertEquals("notImplemented", dart.call("bugly", "nothing", null).kind);
  }

  @Test
  public void beaconReportsOnlyEventsWithAKey() {
    assertEquals("Android 15", dart.value("beacon_flutter_sdk", "getPlatformVersion"));
    // A report without an eventKey returns null, and the log list checked below has no
    // onUserAction line for it.
    assertEquals(null, dart.value("beacon_flutter_sdk", "report", "k", "v"));
    // The empty app key leaves no "setAppKey" line in the expected log, unlike key1 on the next
    // call.
    dart.value("beacon_flutter_sdk", "setAppKey", "appKey", "");
    dart.value("beacon_flutter_sdk", "setAppKey", "appKey", "key1");
    dart.value("beacon_flutter_sdk", "setChannel", "channel", "c1");
    // setGuid and setUserId both log as "setUserID", in call order.
    dart.value("beacon_flutter_sdk", "setGuid", "guid", "g1");
    dart.value("beacon_flutter_sdk", "setUserId", "userId", "u1");
    assertEquals(null, dart.value("beacon_flutter_sdk", "report", "eventKey", "e1", "k", "v"));
    List<String> told = new ArrayList<>();
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UserAction")) {
      told.add(item.msg);
    }
    // In the final line, the event map holds eventKey together with the other pairs. The user
    // shown is u1, so the later setUserId call wins over setGuid.
    assertEquals(List.of("initUserAction com.tencent.aieducation", "setAppKey key1", "setChannelID c1",
        "setUserID g1", "setUserID u1",
        "onUserAction e1 {eventKey=e1, k=v} appKey=key1 channel=c1 user=u1 succeed=true"), told);
  }

  @Test
  public void xlogWritesLinesAndAppStateIntoItsFile() throws Exception {
    assertEquals("", dart.value("flutter_xlog", "init", "fileName", ""));
    assertEquals("", dart.value("flutter_xlog", "write", "level", 2, "tag", "a", "text", "hello"));
    // Starting and then stopping a Robolectric activity takes the app to the foreground and then
    // the background. The log file is expected to record both as state lines.
    Robolectric.buildActivity(Activity.class).setup().stop();
    assertEquals("", dart.value("flutter_xlog", "flush"));
    String path = (String) dart.value("flutter_xlog", "getLogFilePath");
    assertTrue(path, new File(path).getName().startsWith("app_"));
    String log = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
    // With (?s), .* spans newlines, so the pattern only asks for these three lines in this order,
    // with anything between them. The tag is written in brackets before the text.
    assertTrue(log, log.matches("(?s).*\\[a\\] hello\n.*state FOREGROUND\n.*state BACKGROUND\n.*"));
  }
}
