/*
 * Exercises the app_common channel under Robolectric through the Dart helper: channel info read
 * from assets/channel.ini, version and platform strings, permission status for each named type,
 * the screens the channel starts, and the status bar flag. A channel file is added at run time by
 * zipping it into a temp APK and adding that APK as an asset path through reflection. Started
 * screens are read back, one by one, from the activity's shadow.
 */
package com.example.appcommon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.provider.Settings;
import android.view.WindowManager;

import com.tencent.aieducation.Dart;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppCommonPluginTest {
  private final Dart dart = new Dart();
  private final Application app = RuntimeEnvironment.getApplication();

  /**
   * Without channel.ini both channels are default. Once a file names huawei, only the current
   * channel follows it, and the first install channel keeps the value it had.
   */
  @Test
  public void channelInfoKeepsTheFirstInstallChannel() throws Exception {
    assertEquals(Map.of("first_install_channel", "default", "current_install_channel", "default"),
        dart.value("app_common", "getChannelInfo"));
    addChannelIni("channel=huawei");
    assertEquals(Map.of("first_install_channel", "default", "current_install_channel", "huawei"),
        dart.value("app_common", "getChannelInfo"));
  }

  /**
   * The file's text a=b=c splits into three parts on '=', not two, so both channels fall back to
   * 666.
   */
  @Test
  public void channelFallsBackWithoutExactlyOneEquals() throws Exception {
    addChannelIni("a=b=c");
    assertEquals(Map.of("first_install_channel", "666", "current_install_channel", "666"),
        dart.value("app_common", "getChannelInfo"));
  }

  @Test
  public void versionsAndPlatform() {
    assertEquals("Android 15", dart.value("app_common", "getPlatformVersion"));
    assertEquals("1.0.0", dart.value("app_common", "getBundleShortVersion"));
    assertEquals("1", dart.value("app_common", "getBundleVersion"));
    assertEquals("", dart.value("app_common", "getAssetPathPrefix"));
  }

  @Test
  public void permissionStatusBeforeAndAfterAGrantAndAfterTheCacheIsCleared() {
    // An argument that is not a map is answered with the error kind and the message "parameters
    // are not found".
    Dart.Reply notAMap = dart.call("app_common", "getPermissionStatus", "record");
    assertEquals("error parameters are not found", notAMap.kind + " " + notAMap.value);
    // record checks RECORD_AUDIO. Its status is undetermined before any grant or denial and
    // granted or denied after one. It is undetermined again once userLeaving clears the cached
    // status.
    assertEquals("undetermined", dart.value("app_common", "getPermissionStatus", "type", "record"));
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    assertEquals("granted", dart.value("app_common", "getPermissionStatus", "type", "record"));
    // cameraRecord also needs the camera, so a granted microphone alone leaves it undetermined.
    assertEquals("undetermined", dart.value("app_common", "getPermissionStatus", "type", "cameraRecord"));
    shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
    assertEquals("denied", dart.value("app_common", "getPermissionStatus", "type", "record"));
    dart.controller.userLeaving();
    assertEquals("undetermined", dart.value("app_common", "getPermissionStatus", "type", "record"));

    // When a rationale should be shown, a camera permission that was never granted counts as
    // denied rather than undetermined.
    shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
    assertEquals("denied", dart.value("app_common", "getPermissionStatus", "type", "camera"));
    // album and storage need both storage permissions, phone needs READ_PHONE_STATE, and push
    // answers granted here.
    shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE);
    assertEquals("granted", dart.value("app_common", "getPermissionStatus", "type", "album"));
    assertEquals("granted", dart.value("app_common", "getPermissionStatus", "type", "storage"));
    assertEquals("granted", dart.value("app_common", "getPermissionStatus", "type", "phone"));
    assertEquals("granted", dart.value("app_common", "getPermissionStatus", "type", "push"));
  }

  /**
   * The initial request for cameraRecord asks for CAMERA and then RECORD_AUDIO, in that order, and
   * is answered granted.
   */
  @Test
  public void initialRequestAsksForTheTypesPermissions() {
    assertEquals("granted", dart.value("app_common", "initialRequestAuthorization", "type", "cameraRecord"));
    assertEquals(Manifest.permission.CAMERA + "," + Manifest.permission.RECORD_AUDIO,
        String.join(",", shadowOf(dart.activity).getLastRequestedPermission().requestedPermissions));
  }

  /**
   * Each call answers null and starts one activity, taken in order from the shadow: wireless
   * settings, the app's details page for both push and camera, the given URL, and the market page
   * for the app's package.
   */
  @Test
  public void screensOpenedFromTheChannel() {
    assertEquals(null, dart.value("app_common", "launchNoNetwork"));
    assertEquals(Settings.ACTION_WIRELESS_SETTINGS, started().getAction());

    assertEquals(null, dart.value("app_common", "systemSettingPage", "type", "push"));
    Intent details = started();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
    assertEquals("package:com.tencent.aieducation", details.getDataString());
    assertEquals(null, dart.value("app_common", "systemSettingPage", "type", "camera"));
    assertEquals("package:com.tencent.aieducation", started().getDataString());

    dart.value("app_common", "openUrlSchema", "url", "https://example.com/a");
    assertEquals("https://example.com/a", started().getDataString());

    assertEquals(null, dart.value("app_common", "jumpToAndroidMarketToComment"));
    assertEquals("market://details?id=com.tencent.aieducation", started().getDataString());
  }

  /**
   * isHidden true sets FLAG_FULLSCREEN on the window and false clears it, and both answer an empty
   * string.
   */
  @Test
  public void statusBarHidesAndShows() {
    assertEquals("", dart.value("app_common", "setStatusBarStatus", "isHidden", true));
    assertTrue((dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    assertEquals("", dart.value("app_common", "setStatusBarStatus", "isHidden", false));
    assertEquals(0, dart.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
  }

  /**
   * Takes the next started activity's intent, so each call consumes one intent.
   */
  private Intent started() {
    return shadowOf(dart.activity).getNextStartedActivity();
  }

  /** Ships a channel.ini as an added asset path, as a channel build of the app would. */
  private void addChannelIni(String text) throws Exception {
    // Inside the added APK, the asset manager finds the file at assets/channel.ini. addAssetPath
    // is not public API, so it is called by reflection on the activity's assets.
    File apk = File.createTempFile("channel", ".apk");
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      zip.putNextEntry(new ZipEntry("assets/channel.ini"));
      zip.write(text.getBytes(StandardCharsets.UTF_8));
    }
    AssetManager.class.getMethod("addAssetPath", String.class).invoke(dart.activity.getAssets(), apk.getPath());
  }
}
