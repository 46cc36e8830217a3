/*
 * Drives the flutter_plugin_share_sdk channel through the Dart helper under Robolectric and checks
 * how each WeChat or QQ request is answered. A WeChat reply is made by broadcasting a "sendResp"
 * intent with string extras. A QQ reply is made by feeding an activity result to the request that
 * was started for QQ. In both cases the pending Dart.Reply is filled only after the main looper is
 * idled. What was handed to WeChat is read back from the last WXAPI log line, and packages
 * installed on the shadow package manager decide whether either app counts as installed.
 */
package com.cyritec.flutterpluginsharesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.aieducation.Dart;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareSdkPluginTest {
  private static final String CHANNEL = "flutter_plugin_share_sdk";
  /**
   * The Robolectric application; its shadow grants permissions and installs packages for the
   * tests.
   */
  private final Application app = RuntimeEnvironment.getApplication();
  private final Dart dart = new Dart();

  @Test
  public void registrationAndInstalledApps() {
    assertEquals("Android 15", dart.value(CHANNEL, "getPlatformVersion"));
    // Registration answers true even before either package is installed, while the install checks
    // answer false until install() adds the package.
    assertEquals(true, dart.value(CHANNEL, "registerAppForWeChat", "appid", "wx1"));
    assertEquals(true, dart.value(CHANNEL, "registerAppForQQ", "appid", "qq1"));
    assertEquals(false, dart.value(CHANNEL, "isInstalledWeChat"));
    assertEquals(false, dart.value(CHANNEL, "isInstalledQQ"));
    // These two package names are the ones the install checks for WeChat and QQ look up.
    install("com.tencent.mm");
    install("com.tencent.mobileqq");
    assertEquals(true, dart.value(CHANNEL, "isInstalledWeChat"));
    assertEquals(true, dart.value(CHANNEL, "isInstalledQQ"));
    // A method the plug-in does not handle is answered with the notImplemented kind, not an error.
    assertEquals("notImplemented", dart.call(CHANNEL, "unknown", null).kind);
  }

  @Test
  public void weChatSharesAreAnsweredByTheSendRespBroadcast() throws Exception {
    install("com.tencent.mm");
    // A 400x400 PNG of random pixels, far larger than the 31 KB that the thumbnail sent to WeChat
    // is checked against.
    String image = image(400);
    Dart.Reply page = dart.call(CHANNEL, "shareWebPageToWeChat", Dart.map("pageUrl", "https://example.com/p",
        "title", "T", "description", "D", "previewImageURL", image, "scene", 1));
    // A null kind means no answer yet, because the share stays pending until WeChat's response
    // broadcast arrives.
    assertNull(page.kind);
    Matcher sent = lastRequest();
    assertEquals("1", sent.group(1));
    // Integer division turns the thumbnail's byte count into whole KB. For example, 32767 bytes
    // gives 31 and passes, and 32768 gives 32 and fails.
    assertTrue(sent.group(0), Integer.parseInt(sent.group(2)) / 1024 <= 31);
    sendResp("type", "ShareResp", "resultCode", "0");
    // resultCode 0 maps to status 0, and the code is echoed back.
    assertEquals(Map.of("status", 0, "code", 0), page.value);

    Dart.Reply picture = dart.call(CHANNEL, "shareImageToWeChat", Dart.map("imagePath", image, "scene", 2));
    // Scene 2 is passed to WeChat unchanged.
    assertEquals("2", lastRequest().group(1));
    sendResp("type", "ShareResp", "resultCode", "-2");
    // resultCode -2 maps to status 1.
    assertEquals(Map.of("status", 1, "code", -2), picture.value);

    Dart.Reply other = dart.call(CHANNEL, "shareImageToWeChat", Dart.map("imagePath", image(20), "scene", 7));
    // Scene 7 is not kept: the request goes out with scene 0.
    assertEquals("0", lastRequest().group(1));
    sendResp("type", "ShareResp", "resultCode", "-3");
    // Any other code, here -3, maps to status 2 with the code echoed back.
    assertEquals(Map.of("status", 2, "code", -3), other.value);
  }

  @Test
  public void weChatLoginIsAnsweredWithTheAuthCode() {
    install("com.tencent.mm");
    // The login request is seen only as the last WXAPI log line, a SendAuth with scope
    // snsapi_userinfo and state login.
    Dart.Reply login = dart.call(CHANNEL, "requestLoginWeChat", null);
    assertTrue(ShadowLog.getLogsForTag("WXAPI").get(ShadowLog.getLogsForTag("WXAPI").size() - 1).msg
        .endsWith("SendAuth scope=snsapi_userinfo state=login"));
    sendResp("type", "SendAuthResp", "resultCode", "0", "code", "c0de");
    // The code extra of the SendAuthResp comes back as code, and resultCode 0 gives status 0 and
    // errorCode 0.
    assertEquals(Map.of("code", "c0de", "status", 0, "errorCode", 0), login.value);
  }

  @Test
  public void qqShareAndLoginAreAnsweredFromQqsActivityResult() {
    // The appid registered here is the client_id extra of the request started for QQ.
    assertEquals(true, dart.value(CHANNEL, "registerAppForQQ", "appid", "2202"));
    Dart.Reply share = dart.call(CHANNEL, "shareWebPageToQQ", Dart.map("pageUrl", "https://example.com/p", "title", "T"));
    assertEquals("2202", qqExtra("client_id"));
    // RESULT_OK with ret 0 in the key_response extra maps to status 0 and code 0.
    qqAnswers(Activity.RESULT_OK, "{\"ret\":0}");
    assertEquals(Map.of("status", 0, "code", 0), share.value);

    // Registering again replaces the appid, so the next request carries 3303.
    assertEquals(true, dart.value(CHANNEL, "registerAppForQQ", "appid", "3303"));
    Dart.Reply cancelled = dart.call(CHANNEL, "shareWebPageToQQ", Dart.map("pageUrl", "https://example.com/p"));
    assertEquals("3303", qqExtra("client_id"));
    // A cancelled result with no data maps to status 1 with code 0.
    qqAnswers(Activity.RESULT_CANCELED, null);
    assertEquals(Map.of("status", 1, "code", 0), cancelled.value);

    // Login uses the last registered appid, and the access_token and openid of the response come
    // back as accessToken and openId.
    Dart.Reply login = dart.call(CHANNEL, "requestLoginQQ", null);
    assertEquals("3303", qqExtra("client_id"));
    qqAnswers(Activity.RESULT_OK, "{\"access_token\":\"tok\",\"openid\":\"oid\"}");
    assertEquals(Map.of("status", 0, "accessToken", "tok", "openId", "oid", "errorCode", 0), login.value);
  }

  /**
   * A login response without an access token is answered with status 2 alone, with no other
   * fields.
   */
  @Test
  public void qqLoginWithoutATokenAnswersStatusTwo() {
    Dart.Reply login = dart.call(CHANNEL, "requestLoginQQ", null);
    qqAnswers(Activity.RESULT_OK, "{\"ret\":100}");
    assertEquals(Map.of("status", 2), login.value);
  }

  @Test
  public void qqImageShareAsksForStorageFirstThenSendsALocalCopy() throws Exception {
    // Without the storage permission the share stays pending and asks for camera, write and read
    // storage, in that order. A second share made before that ask is answered gets 2 at once.
    String image = image(20);
    Dart.Reply first = dart.call(CHANNEL, "shareImageToQQ", Dart.map("imagePath", image));
    assertNull(first.kind);
    ShadowActivity.PermissionsRequest asked = shadowOf(dart.activity).getLastRequestedPermission();
    assertEquals(List.of(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE), List.of(asked.requestedPermissions));
    assertEquals(2, dart.value(CHANNEL, "shareImageToQQ", "imagePath", image));

    // Refusing every permission of the earlier ask answers the share now pending with 2.
    Dart.Reply refused = dart.call(CHANNEL, "shareImageToQQ", Dart.map("imagePath", image));
    dart.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {-1, -1, -1});
    assertEquals(2, refused.value);

    // The write permission alone lets the share through, and QQ's request carries a non-empty
    // local .jpg file as imageLocalUrl.
    shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    Dart.Reply shared = dart.call(CHANNEL, "shareImageToQQ", Dart.map("imagePath", image));
    String local = qqExtra("imageLocalUrl");
    assertTrue(local, local.endsWith(".jpg") && new File(local).length() > 0);
    qqAnswers(Activity.RESULT_OK, "{\"ret\":0}");
    assertEquals(Map.of("status", 0, "code", 0), shared.value);
  }

  @Test
  public void qrCodeScreenFollowsTheLoginBroadcasts() throws Exception {
    // The title extra becomes the screen's title, and the loading image stays visible until a
    // broadcast changes it.
    Intent intent = new Intent(app, QRCodeActivity.class).putExtra("title", "T");
    QRCodeActivity screen = Robolectric.buildActivity(QRCodeActivity.class, intent).setup().get();
    assertEquals("T", text(screen, R.id.tv_title));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.img_qrcode_loading).getVisibility());

    // REQUEST_FAILED swaps the loading image for the retry image and the failure text, and tapping
    // retry goes back to loading.
    broadcast(new Intent("REQUEST_FAILED"));
    assertEquals(View.INVISIBLE, screen.findViewById(R.id.img_qrcode_loading).getVisibility());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.img_retry).getVisibility());
    assertEquals("二维码获取失败 请重试", text(screen, R.id.tv_first) + " " + text(screen, R.id.tv_second));
    screen.findViewById(R.id.img_retry).performClick();
    assertEquals(View.INVISIBLE, screen.findViewById(R.id.img_retry).getVisibility());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.img_qrcode_loading).getVisibility());

    // RECEIVED_DATA carries the QR code as PNG bytes in the code extra. The screen shows these
    // bytes in img_qrcode, hides the loading image and shows the scan prompt.
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
    broadcast(new Intent("RECEIVED_DATA").putExtra("code", png.toByteArray()));
    assertEquals(View.INVISIBLE, screen.findViewById(R.id.img_qrcode_loading).getVisibility());
    assertTrue(((ImageView) screen.findViewById(R.id.img_qrcode)).getDrawable() != null);
    assertEquals("请使用手机微信扫描二维码", text(screen, R.id.tv_first));

    // SCAN_FINISH shows the success image and text, and CLOSE_QRCODE finishes the screen.
    broadcast(new Intent("SCAN_FINISH"));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.img_scan_success).getVisibility());
    assertEquals("扫描成功 正在跳转...", text(screen, R.id.tv_first) + " " + text(screen, R.id.tv_second));
    broadcast(new Intent("CLOSE_QRCODE"));
    assertTrue(screen.isFinishing());

    // Without a title extra the screen shows its default title, and the back button finishes it.
    QRCodeActivity other = Robolectric.buildActivity(QRCodeActivity.class).setup().get();
    assertEquals("扫码登录", text(other, R.id.tv_title));
    other.findViewById(R.id.img_back).performClick();
    assertTrue(other.isFinishing());
  }

  /**
   * The local server answers every path with HTTP 500 and an rsp object that has no fields, and
   * the handler must report onError(-1) to its listener within five seconds.
   */
  @Test
  public void aSignatureAnswerWithoutItsFieldsIsAnError() throws Exception {
    // Port 0 lets the system pick a free port, which is read back to build the URL.
    HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    server.createContext("/", exchange -> {
      byte[] body = "{\"rsp\":{}}".getBytes();
      exchange.sendResponseHeaders(500, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    server.start();
    // The queue lets the test wait, with a timeout, for whichever listener callback comes first.
    BlockingQueue<Object> answers = new LinkedBlockingQueue<>();
    QRCodeHandler handler = QRCodeHandler.getInstance(dart.activity);
    handler.setListener(new IEventListener() {
      @Override public void onSuccess(Map<String, Object> data) { answers.add(data); }
      @Override public void onError(int errCode) { answers.add(errCode); }
    });
    handler.setUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/signature");
    handler.startSignatureRequest();
    assertEquals(-1, answers.poll(5, TimeUnit.SECONDS));
    server.stop(0);
  }

  /**
   * Adds a bare PackageInfo to the shadow package manager so that the package counts as installed.
   */
  private void install(String packageName) {
    PackageInfo info = new PackageInfo();
    info.packageName = packageName;
    shadowOf(app.getPackageManager()).installPackage(info);
  }

  /**
   * Writes a size x size PNG of opaque random pixels to a temp file and returns its path. Because
   * the size is the seed, each size gives the same image on every run.
   */
  private String image(int size) throws Exception {
    Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
    Random random = new Random(size);
    for (int y = 0; y < size; y++) {
      for (int x = 0; x < size; x++) {
        // 0xff000000 sets full alpha, and nextInt(0xffffff) supplies the RGB bits.
        bitmap.setPixel(x, y, 0xff000000 | random.nextInt(0xffffff));
      }
    }
    File file = File.createTempFile("share", ".png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return file.getPath();
  }

  /** The scene and thumbnail size of the last request handed to WeChat. */
  private static Matcher lastRequest() {
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("WXAPI");
    // Group 1 is the scene and group 2 is the thumbnail's byte count, both taken from the last
    // WXAPI log line; a failed find fails the test with that line as the message.
    Matcher matcher = Pattern.compile("scene=(\\d+) .* thumb=(\\d+) bytes").matcher(logs.get(logs.size() - 1).msg);
    assertTrue(logs.get(logs.size() - 1).msg, matcher.find());
    return matcher;
  }

  /**
   * Extras come in name-value pairs, so an odd count would throw on the missing value.
   */
  private void sendResp(String... extras) {
    Intent intent = new Intent("sendResp");
    for (int i = 0; i < extras.length; i += 2) {
      intent.putExtra(extras[i], extras[i + 1]);
    }
    broadcast(intent);
  }

  /**
   * Idling the main looper runs the receivers, so the reply is set before the caller asserts on
   * it.
   */
  private void broadcast(Intent intent) {
    app.sendBroadcast(intent);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Answers the next activity started for a result, which is QQ's request, with the given code.
   * Unless response is null, it also adds a key_response extra, then idles so that the reply
   * reaches Dart.
   */
  private void qqAnswers(int resultCode, String response) {
    ShadowActivity.IntentForResult request = shadowOf(dart.activity).getNextStartedActivityForResult();
    Intent data = response == null ? null : new Intent().putExtra("key_response", response);
    shadowOf(dart.activity).receiveResult(request.intent, resultCode, data);
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** An extra of the request that waits for QQ's answer. */
  private String qqExtra(String name) {
    // peek leaves the request queued, so that qqAnswers can still take it afterwards.
    return shadowOf(dart.activity).peekNextStartedActivityForResult().intent.getStringExtra(name);
  }

  private static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }
}
