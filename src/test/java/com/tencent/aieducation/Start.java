/*
 * Runs the whole app as an interactive harness: it starts the local EvaluationServer, plugs a
 * file-fed microphone and a timing speaker into the shadow AudioRecord and MediaPlayer, builds
 * MainActivity, then reads commands from standard input. Each line is either a harness command or,
 * when the first word matches none, a method-channel call whose optional third word is JSON. After
 * every line the main looper is idled and only what changed since the previous line is printed:
 * new broadcasts, started activities, a new toast, and the views of activities opened with start.
 * Exceptions from a command go to the app's default uncaught-exception handler.
 */
package com.tencent.aieducation;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioRecord;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import evalserver.EvaluationServer;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodChannel;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioSystem;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The start: launches the app under Robolectric (MyApplication, then MainActivity with every
 * plug-in registered), then plays the Dart side and the OS from standard input, one command a
 * line (README.md lists them), printing what comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  /**
   * Package prefix for model extras: in intent(), a JSON object under key X is built as an
   * instance of the class MODELS plus X.
   */
  private static final String MODELS = "com.tencent.aieducation.mediaservice.model.";

  /** The microphone (a device: plain stand-in): the WAV's 16-bit samples at the real rate, then silence. */
  public static volatile ByteBuffer mic = ByteBuffer.allocate(0);
  /** What the speaker (a device: plain stand-in) played: each file with its length. */
  public static final List<String> speaker = new CopyOnWriteArrayList<>();

  public static void main(String[] args) {
    // Lets the harness run as a plain program; the exit code is 0 only when run() passes.
    System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
  }

  @Test
  public void run() throws Exception {
    // Sends Android log output, the app's own included, to standard output next to the command
    // echoes.
    ShadowLog.stream = System.out;
    EvaluationServer server = new EvaluationServer().use();
    System.out.println("evaluation server " + server.wsUrl() + " " + server.wupUrl());
    plugMicrophone();
    plugSpeaker();
    Application app = RuntimeEnvironment.getApplication();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    BinaryMessenger messenger = main.getFlutterView();
    System.out.println("started " + app.getClass().getName() + ", " + main.getClass().getName());
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
    // Broadcasts sent during start-up count as already seen, so only later ones are printed.
    int broadcasts = shadowOf(app).getBroadcastIntents().size();
    int toasts = 0;
    // Each activity opened by start maps to its last printed description, empty at first so the
    // first pass always prints it.
    Map<Activity, String> activities = new HashMap<>();
    String line;
    while ((line = in.readLine()) != null) {
      // At most three words: the command, one argument, and the rest kept whole so JSON with
      // spaces survives; rest is everything after the command, for commands taking one free-form
      // argument.
      String[] words = line.trim().split("\\s+", 3);
      if (words[0].isEmpty()) {
        continue;
      }
      System.out.println("> " + line.trim());
      String rest = line.trim().substring(words[0].length()).trim();
      try {
        if (words[0].equals("wait")) {
          // Sleeps in real time and advances the looper clock by the same step, so background
          // threads and posted messages both move; wait 25 runs steps of 10, 10 and 5 ms.
          for (long left = Long.parseLong(rest); left > 0; left -= 10) {
            Thread.sleep(Math.min(10, left));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, left)));
          }
        } else if (words[0].equals("grant")) {
          shadowOf(app).grantPermissions(rest.split("\\s+"));
        } else if (words[0].equals("install")) {
          PackageInfo info = new PackageInfo();
          info.packageName = rest;
          // Registers a package with only its name set, so the app finds it installed.
          shadowOf(app.getPackageManager()).installPackage(info);
        } else if (words[0].equals("result")) {
          // Takes, rather than peeks at, the next activity started for a result, and answers it
          // with words[1] as the result code and extras from the optional JSON.
          ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
          if (request == null) {
            System.out.println("no activity waits to answer");
          } else {
            shadowOf(main).receiveResult(request.intent, Integer.parseInt(words[1]),
                intent(new Intent(), words.length > 2 ? words[2] : null));
          }
        } else if (words[0].equals("permissions")) {
          // Android answers a permission request as the result of the activity that asked the user
          ShadowActivity.IntentForResult request = shadowOf(main).peekNextStartedActivityForResult();
          if (request == null || !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(request.intent.getAction())) {
            System.out.println("no permission request waits");
          } else {
            // Only now is the request taken off the queue, after the action check, so any other
            // pending request is left for the result command.
            shadowOf(main).getNextStartedActivityForResult();
            String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            int[] states = new int[names.length];
            for (int i = 0; i < names.length; i++) {
              // Each state is whatever grant has set so far, so grant must come before permissions
              // to answer yes.
              states[i] = app.checkSelfPermission(names[i]);
            }
            shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, states));
          }
        } else if (words[0].equals("mic")) {
          byte[] wav = Files.readAllBytes(Paths.get(rest));
          // Skips the 44-byte canonical WAV header without checking the format; slice() makes
          // position 0 the first sample, and the new buffer replaces the old one for the next
          // read.
          mic = ByteBuffer.wrap(wav, 44, wav.length - 44).slice();
        } else if (words[0].equals("listen")) {
          // Subscribes with no arguments; every event, error and end of stream is printed with the
          // channel name.
          messenger.listen(rest, null, new EventChannel.EventSink() {
            @Override public void success(Object event) { System.out.println("event " + rest + ": " + event); }
            @Override public void error(String code, String message, Object details) {
              System.out.println("event error " + rest + ": " + code + " " + message + " " + details);
            }
            @Override public void endOfStream() { System.out.println("event end " + rest); }
          });
        } else if (words[0].equals("broadcast")) {
          app.sendBroadcast(intent(new Intent(words[1]), words.length > 2 ? words[2] : null));
          // Counted here so the harness's own broadcast is not printed back as one the app sent.
          broadcasts++;
        } else if (words[0].equals("start")) {
          // The intent carries the JSON extras, and setup() runs the activity through to resumed
          // and visible before it is tracked.
          Intent intent = intent(new Intent(app, Class.forName(words[1])), words.length > 2 ? words[2] : null);
          Activity activity = Robolectric.buildActivity(Class.forName(words[1]).asSubclass(Activity.class), intent)
              .setup().get();
          activities.put(activity, "");
        } else {
          // Any other first word is a channel name and words[1] the method. The third word is
          // wrapped as {"v": ...} so any JSON value, even a bare number or string, parses and is
          // converted by value(); without it the arguments are null.
          final String call = words[0] + " " + (words.length > 1 ? words[1] : "");
          messenger.invokeMethod(words[0], words.length > 1 ? words[1] : "",
              words.length > 2 ? value(new JSONObject("{\"v\":" + words[2] + "}").get("v")) : null,
              new MethodChannel.Result() {
                @Override public void success(Object result) { System.out.println(call + " -> " + result); }
                @Override public void error(String code, String message, Object details) {
                  System.out.println(call + " -> error " + code + " " + message + " " + details);
                }
                @Override public void notImplemented() { System.out.println(call + " -> notImplemented"); }
              });
        }
      } catch (Throwable e) {
        // An exception on the main thread reaches the app's uncaught-exception handler, as on a device.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Without a handler the trace is printed and the loop goes on to the next line.
        if (handler != null) {
          handler.uncaughtException(Thread.currentThread(), e);
        } else {
          e.printStackTrace(System.out);
        }
      }
      shadowOf(Looper.getMainLooper()).idle();
      List<Intent> sent = shadowOf(app).getBroadcastIntents();
      // broadcasts indexes the growing list of sent intents, so each is printed once.
      for (; broadcasts < sent.size(); broadcasts++) {
        System.out.println("broadcast " + sent.get(broadcasts).getAction() + " " + sent.get(broadcasts).getExtras());
      }
      for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
        System.out.println("started activity " + started.toUri(0));
      }
      List<Toast> shown = shadowOf(app).getShownToasts();
      // Only the newest toast's text is printed, even if several appeared since the last line.
      if (toasts < shown.size()) {
        toasts = shown.size();
        System.out.println("toast " + ShadowToast.getTextOfLatestToast());
      }
      for (Iterator<Map.Entry<Activity, String>> it = activities.entrySet().iterator(); it.hasNext(); ) {
        Map.Entry<Activity, String> screen = it.next();
        // Reprinted only when the description changed; a finished activity prints once as finished
        // and is then dropped from the map.
        String now = describe(screen.getKey());
        if (!now.equals(screen.getValue())) {
          System.out.print(now);
          screen.setValue(now);
        }
        if (screen.getKey().isFinishing()) {
          it.remove();
        }
      }
    }
  }

  /** Plugs the microphone into Robolectric's AudioRecord. */
  public static void plugMicrophone() {
    // Every AudioRecord gets a source that reads mic through fill(), whichever read method the app
    // calls.
    ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
      @Override
      public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
        return fill(record, ByteBuffer.wrap(data, offset, size), size);
      }

      @Override
      public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
        // size shorts need size*2 bytes, read as little-endian pairs; the count returned is in
        // shorts.
        ByteBuffer bytes = ByteBuffer.allocate(size * 2);
        int read = fill(record, bytes, size * 2);
        bytes.order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(data, offset, read / 2);
        return read / 2;
      }

      @Override
      public int readInDirectBuffer(ByteBuffer buffer, int size, boolean blocking) {
        return fill(record, buffer, size);
      }
    });
  }

  /** Plugs the speaker into Robolectric's MediaPlayer: a WAV file plays for its real length. */
  public static void plugSpeaker() {
    ShadowMediaPlayer.setMediaInfoProvider(source -> {
      try {
        // The path sits in DataSource's private dataSource field, read by reflection; only files
        // the Java sound API can parse get media info.
        Field path = DataSource.class.getDeclaredField("dataSource");
        path.setAccessible(true);
        String file = (String) path.get(source);
        AudioFileFormat wav = AudioSystem.getAudioFileFormat(new File(file));
        // Frames times 1000 over the frame rate: 48000 frames at 16000 Hz give 3000 ms.
        int ms = (int) (wav.getFrameLength() * 1000L / (long) wav.getFormat().getFrameRate());
        ShadowMediaPlayer.MediaInfo info = new ShadowMediaPlayer.MediaInfo(ms, 0);
        // events run after their offset: the first millisecond tells that it plays. Robolectric
        // schedules it twice when start() runs in onPrepared, as here: the copy is dropped.
        info.scheduleEventAtOffset(1, (player, shadow) -> {
          shadow.getHandler().removeMessages(ShadowMediaPlayer.MEDIA_EVENT);
          String played = file + " " + ms + " ms";
          speaker.add(played);
          System.out.println("speaker " + played);
        });
        return info;
      } catch (Exception e) {
        // Any failure, such as a file that is not audio, gives null instead of media info.
        return null;
      }
    });
  }

  private static int fill(AudioRecord record, ByteBuffer out, int size) {
    try {
      // Sleeps as long as the bytes take at the record's rate, taking 2 bytes a sample: 3200 bytes
      // at 16000 Hz mono wait 100 ms, so audio arrives at real speed.
      Thread.sleep(size * 1000L / (2L * record.getSampleRate() * record.getChannelCount()));
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    // mic is read once into a local because the mic command may replace it while this read runs.
    ByteBuffer samples = mic;
    int n = Math.min(size, samples.remaining());
    // Fills all size bytes, padding with zeros once the WAV runs out, and always reports size
    // read, so the stream never ends by itself.
    for (int i = 0; i < size; i++) {
      out.put(i < n ? samples.get() : 0);
    }
    return size;
  }

  private static Intent intent(Intent intent, String json) throws Exception {
    // No JSON gives no extras. An object becomes a model whose fields are set by name, an array
    // becomes a byte array, booleans and ints keep their type, and any other value becomes its
    // string form.
    JSONObject extras = new JSONObject(json == null ? "{}" : json);
    for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
      String key = keys.next();
      Object value = extras.get(key);
      if (value instanceof JSONObject) {
        // Needs a no-argument constructor; values are set as JSON parsed them, such as Integer,
        // String or Boolean, so each field must accept that type.
        Serializable model = (Serializable) Class.forName(MODELS + key).getDeclaredConstructor().newInstance();
        for (Iterator<String> names = ((JSONObject) value).keys(); names.hasNext(); ) {
          String name = names.next();
          Field field = model.getClass().getDeclaredField(name);
          field.setAccessible(true);
          field.set(model, ((JSONObject) value).get(name));
        }
        intent.putExtra(key, model);
      } else if (value instanceof JSONArray) {
        byte[] bytes = new byte[((JSONArray) value).length()];
        for (int i = 0; i < bytes.length; i++) {
          // Each element is cut to a byte, so 255 becomes -1.
          bytes[i] = (byte) ((JSONArray) value).getInt(i);
        }
        intent.putExtra(key, bytes);
      } else if (value instanceof Boolean) {
        intent.putExtra(key, (Boolean) value);
      } else if (value instanceof Integer) {
        intent.putExtra(key, (Integer) value);
      } else {
        intent.putExtra(key, String.valueOf(value));
      }
    }
    return intent;
  }

  /** JSON as the Flutter codec hands it to Java: maps, lists, numbers, strings, null. */
  private static Object value(Object json) throws Exception {
    if (json instanceof JSONObject) {
      Map<String, Object> map = new HashMap<>();
      for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, value(((JSONObject) json).get(key)));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < ((JSONArray) json).length(); i++) {
        list.add(value(((JSONArray) json).get(i)));
      }
      return list;
    }
    // JSONObject.NULL becomes Java null; numbers, strings and booleans pass through as parsed.
    return json == JSONObject.NULL ? null : json;
  }

  /** The activity's views: their names, visibility, texts and loaded URLs. */
  private static String describe(Activity activity) {
    StringBuilder text = new StringBuilder("activity " + activity.getClass().getName()
        + (activity.isFinishing() ? " finished" : "") + "\n");
    if (!activity.isFinishing()) {
      describe(activity.getWindow().getDecorView(), activity, text);
    }
    return text.toString();
  }

  private static void describe(View view, Activity activity, StringBuilder text) {
    // Only views with an id in the app's own resource range are printed, each on an indented line;
    // children are walked whatever their own id.
    if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
      String visibility = view.getVisibility() == View.VISIBLE ? "visible"
          : view.getVisibility() == View.GONE ? "gone" : "invisible";
      text.append("  ").append(activity.getResources().getResourceEntryName(view.getId())).append(' ').append(visibility)
          .append(view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "")
          .append(view instanceof WebView ? " " + shadowOf((WebView) view).getLastLoadedUrl() : "").append('\n');
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        describe(((ViewGroup) view).getChildAt(i), activity, text);
      }
    }
  }
}
