/*
 * Tests the king_card channel and WebViewActivity under Robolectric: the plugin's replies and log,
 * the page's title, its URL loading and back handling, and the WebView download listener. The
 * listener names the saved file from Content-Disposition, refuses a second download of a name
 * already downloading, and starts an install when the APK already exists on external storage. The
 * download path shows toasts and starts activities from another thread. toast() and started()
 * therefore poll, idling the main looper, until the effect shows or about two seconds pass. open()
 * builds each page from a WebviewInfo whose private fields are set by reflection.
 */
package com.tencent.kingCard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.widget.TextView;

import com.tencent.aieducation.Dart;
import com.tencent.aieducation.mediaservice.R;
import com.tencent.aieducation.mediaservice.WebViewActivity;
import com.tencent.aieducation.mediaservice.model.WebviewInfo;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class KingCardAndWebPageTest {

  @Test
  public void kingCardInitialisesAndAnswersTheCheck() {
    Dart dart = new Dart();
    assertEquals("Android 15", dart.value("king_card", "getPlatformVersion"));
    assertEquals(null, dart.value("king_card", "initialize", "key", "k", "code", "c"));
    // Index 1 is the second line logged under KingCardPlugin. It echoes the code "c" that was
    // passed in, with the result true.
    assertEquals("初始化大王卡:code=c,结果=true", ShadowLog.getLogsForTag("KingCardPlugin").get(1).msg);
    Map<String, Object> unknown = new HashMap<>();
    unknown.put("isKingCard", false);
    unknown.put("activationUrl", null);
    // HashMap equality needs the activationUrl key to be present with a null value, not merely
    // absent.
    assertEquals(unknown, dart.value("king_card", "checkKingCard"));
    assertEquals("notImplemented", dart.call("king_card", "other", null).kind);
  }

  @Test
  public void webPageShowsTitleLoadsUrlAndGoesBack() throws Exception {
    WebViewActivity page = open("file:///android_asset/index.html", "Card");
    WebView web = page.findViewById(R.id.my_webview);
    assertEquals("Card", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    // The page loads the url taken from the WebviewInfo extra.
    assertEquals("file:///android_asset/index.html", shadowOf(web).getLastLoadedUrl());

    // While the WebView has history, back calls goBack once and leaves the activity running.
    // Without history, the same back press finishes it.
    shadowOf(web).setCanGoBack(true);
    page.onBackPressed();
    assertEquals(1, shadowOf(web).getGoBackInvocations());
    assertFalse(page.isFinishing());
    shadowOf(web).setCanGoBack(false);
    page.onBackPressed();
    assertTrue(page.isFinishing());

    WebViewActivity other = open("https://example.com/", "T");
    // Clicking the ll_back view finishes the page, with no WebView history involved.
    other.findViewById(R.id.ll_back).performClick();
    assertTrue(other.isFinishing());
  }

  @Test
  public void downloadsNameTheFileFromTheContentDisposition() throws Exception {
    // The permission is granted before the page opens, so every download below runs with it held.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    WebViewActivity page = open("https://example.com/", "T");
    // The activity registers this listener on its WebView, and the test calls it directly instead
    // of loading a page.
    DownloadListener listener = shadowOf((WebView) page.findViewById(R.id.my_webview)).getDownloadListener();
    DownloadManager downloads = (DownloadManager) page.getSystemService(Context.DOWNLOAD_SERVICE);

    // The folder part of "dir/card.apk" is dropped, so the destination ends in "card.apk".
    listener.onDownloadStart("https://example.com/a.apk", "ua", "attachment; filename=dir/card.apk", "x", 1);
    assertEquals("开始下载", toast());
    Uri destination = shadowOf(shadowOf(downloads).getRequest(0)).getDestination();
    assertEquals("card.apk", destination.getLastPathSegment());
    listener.onDownloadStart("https://example.com/a.apk", "ua", "attachment; filename=card.apk", "x", 1);
    assertEquals("文件已经在下载中...", toast());

    listener.onDownloadStart("https://example.com/b.apk", "ua", "attachment; filename=..", "x", 1);
    assertEquals("开始下载", toast());
    assertTrue(shadowOf(shadowOf(downloads).getRequest(1)).getDestination().getLastPathSegment().matches("Kc\\d+\\.apk"));

    // A file already under external storage at com.tencent.aieducation/old.apk makes the listener
    // install it instead of queuing a download.
    File present = new File(Environment.getExternalStorageDirectory(), "com.tencent.aieducation/old.apk");
    present.getParentFile().mkdirs();
    present.createNewFile();
    listener.onDownloadStart("https://example.com/c.apk", "ua", "attachment; filename=old.apk", "x", 1);
    assertEquals("安装包已存在，开始安装", toast());
    Intent install = started();
    // The install intent uses a FileProvider content URI (authority
    // com.tencent.aieducation.fileprovider, path download/old.apk) and grants read permission on
    // it. The existing file is kept.
    assertEquals(Uri.parse("content://com.tencent.aieducation.fileprovider/download/old.apk"), install.getData());
    assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
    assertTrue(present.exists());
    // Exactly two requests were queued: card.apk and the generated name. The duplicate and old.apk
    // added none.
    assertEquals(2, shadowOf(downloads).getRequestCount());
  }

  private static WebViewActivity open(String url, String title) throws Exception {
    WebviewInfo info = new WebviewInfo();
    // getDeclaredField only finds fields declared on WebviewInfo itself, not on a superclass.
    for (String[] field : new String[][] {{"url", url}, {"title", title}}) {
      Field f = WebviewInfo.class.getDeclaredField(field[0]);
      f.setAccessible(true);
      f.set(info, field[1]);
    }
    // The extra key "WebviewInfo" is the one the activity reads. putExtra with this object
    // compiles only if WebviewInfo is Parcelable or Serializable.
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("WebviewInfo", info);
    // setup() takes the activity through create, start, postCreate, resume and visible, so its
    // views and WebView exist on return.
    return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
  }

  /** Waits for the activity that the download thread starts after its toast. */
  private static Intent started() throws InterruptedException {
    // getNextStartedActivity removes the intent it returns. The loop makes up to 200 tries 10 ms
    // apart and returns null if nothing starts.
    Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    for (int i = 0; i < 200 && started == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
    return started;
  }

  /** Waits for the download thread's toast. */
  private static String toast() throws InterruptedException {
    // The count before waiting is the baseline. On timeout, the text returned is that of the
    // latest earlier toast, not a new one.
    int shown = ShadowToast.shownToastCount();
    for (int i = 0; i < 200 && ShadowToast.shownToastCount() == shown; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    return ShadowToast.getTextOfLatestToast();
  }
}
