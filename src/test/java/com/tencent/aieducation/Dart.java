package com.tencent.aieducation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Plays the Dart side in tests: the app's MainActivity with its plug-ins, and channel calls on it. */
public class Dart {
  /**
   * Each Dart builds and sets up its own MainActivity when it is constructed.
   */
  public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
  public final MainActivity activity = controller.get();

  /** What a call answered: "success", "error" or "notImplemented", with its value or error code. */
  public static class Reply implements MethodChannel.Result {
    public String kind;
    public Object value;

    @Override public void success(Object result) { kind = "success"; value = result; }
    /**
     * Only the error code is kept. The message and details are dropped.
     */
    @Override public void error(String code, String message, Object details) { kind = "error"; value = code; }
    @Override public void notImplemented() { kind = "notImplemented"; }
  }

  public Reply call(String channel, String method, Object arguments) {
    Reply reply = new Reply();
    activity.getFlutterView().invokeMethod(channel, method, arguments, reply);
    // Runs what the handler posted to the main looper. If it answers later than that, kind is
    // still null.
    shadowOf(Looper.getMainLooper()).idle();
    return reply;
  }

  /** The value of a call that must succeed. */
  public Object value(String channel, String method, Object... keysAndValues) {
    Reply reply = call(channel, method, map(keysAndValues));
    if (!"success".equals(reply.kind)) {
      throw new AssertionError(channel + " " + method + " answered " + reply.kind + " " + reply.value);
    }
    return reply.value;
  }

  public static Map<String, Object> map(Object... keysAndValues) {
    Map<String, Object> map = new HashMap<>();
    // Keys must be Strings. A trailing key without a value is ignored.
    for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }
}
