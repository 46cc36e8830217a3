/*
 * Drives the translator_flutter_sdk channel through the Dart helper. beginEvaluate records the
 * sound placed in Start.mic, and endEvaluate answers later with the scores from the server that
 * TransportTest starts, over the websocket or over WUP when WUP is forced. Each test starts with
 * the flags set, the microphone and speaker plugged, audio and storage granted, and the websocket
 * connected. The failure tests point WUP at a socket that accepts requests and never replies, then
 * close it or cancel, to see which answer, if any, reaches Dart. Answers come through the main
 * looper, which the tests idle while polling.
 */
package com.qq.fanyi.translatorfluttersdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;

import com.qq.fanyi.translatorfluttersdk.evaluate.config.NetConfig;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.TransportTest;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket.WebSocketManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.record.IQTAudioRecorderCallback;
import com.qq.fanyi.translatorfluttersdk.evaluate.record.QTAudioRecorder;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.FileUtil;
import com.tencent.aieducation.Dart;
import com.tencent.aieducation.Start;

import io.flutter.plugin.common.EventChannel;

import java.io.File;
import java.net.ServerSocket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The translator_flutter_sdk channel: record, evaluate and score against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EvaluatePluginTest {
  private static final String CHANNEL = "translator_flutter_sdk";
  private final Application app = RuntimeEnvironment.getApplication();
  private Dart dart;

  /**
   * Tests that need WUP turn it on again through silentWup, configParams or setForceWup.
   */
  @Before
  public void start() throws Exception {
    TransportTest.server();
    NetConfig.setForceWup(false);
    NetConfig.setWebsocketAck(true);
    Start.plugMicrophone();
    Start.plugSpeaker();
    // Start.mic gets the speech() buffer as the sound the microphone records.
    Start.mic = speech();
    shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    dart = new Dart();
    TransportTest.connectWebsocket(app);
  }

  @Test
  public void evaluatesOverTheWebsocketWithTheLogStream() throws Exception {
    List<Object> events = new CopyOnWriteArrayList<>();
    // Each event on the log channel is a map whose rspName names the logged message.
    dart.activity.getFlutterView().listen("translator_flutter_evaluate_log", null, new EventChannel.EventSink() {
      @Override public void success(Object event) { events.add(event); }
      @Override public void error(String code, String message, Object details) { }
      @Override public void endOfStream() { }
    });
    Map<?, ?> scores = evaluate("s1", "good morning");
    assertEquals(0, scores.get("errCode"));
    assertEquals("s1", scores.get("sessionUuid"));
    assertTrue((String) scores.get("audioUrl"), ((String) scores.get("audioUrl")).endsWith("/audio/s1.wav"));
    assertEquals(List.of("good", "morning"), words(scores));
    assertTrue((float) scores.get("score") > 0);
    List<String> names = new ArrayList<>();
    // Polls for up to 200 rounds of 10 ms, idling the main looper and rebuilding the list of names
    // each round, until the audio upload response shows up.
    for (int i = 0; i < 200 && !names.contains("QB.AppAudioUploadRsp"); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
      names.clear();
      for (Object event : events) {
        names.add((String) ((Map<?, ?>) event).get("rspName"));
      }
    }
    // The first logged message is the upload request, and its posBits, seq and offset are the
    // strings 1, 1 and 0.
    assertEquals("QB.AppSpeechUploadEvaluateReq", names.get(0));
    assertEquals(Map.of("posBits", "1", "seq", "1", "offset", "0"),
        Map.of("posBits", ((Map<?, ?>) events.get(0)).get("posBits"), "seq", ((Map<?, ?>) events.get(0)).get("seq"),
            "offset", ((Map<?, ?>) events.get(0)).get("offset")));
    assertTrue(names.toString(), names.contains("QB.AppSpeechEvaluateRsp") && names.contains("QB.AppAudioUploadRsp"));
    // After a recording with voice in it, the power level read back is above zero.
    assertTrue((double) dart.value(CHANNEL, "getAudioPowerLevel") > 0);
  }

  /**
   * strategy wupOnly forces WUP and evaluate test leaves the product flag off; strategy auto with
   * evaluate product turns WUP forcing off and the product flag on.
   */
  @Test
  public void evaluatesOverWupWhenConfigured() throws Exception {
    assertEquals(null, dart.value(CHANNEL, "configParams", "strategy", "wupOnly", "evaluate", "test"));
    assertTrue(NetConfig.isForceWup());
    assertTrue(!NetConfig.isProduct());
    Map<?, ?> scores = evaluate("w1", "good morning");
    assertEquals(List.of("good", "morning"), words(scores));
    assertTrue(((String) scores.get("audioUrl")).endsWith("/audio/w1.wav"));
    dart.call(CHANNEL, "configParams", Dart.map("strategy", "auto", "evaluate", "product"));
    assertTrue(!NetConfig.isForceWup() && NetConfig.isProduct());
  }

  /**
   * For the text "..." the result has no lines, so the answer holds only errCode -3 and the
   * session id, with no score.
   */
  @Test
  public void aResultWithoutLinesAnswersOnlyItsErrCode() throws Exception {
    assertEquals(Map.of("errCode", -3, "sessionUuid", "e1"), evaluate("e1", "..."));
  }

  /**
   * WUP never replies, so endEvaluate is answered with -8000 within 12 s, on the main thread.
   * Closing the socket afterwards must not add a second answer.
   */
  @Test
  public void timeoutAnswersOnceAndALateFailureIsIgnored() throws Exception {
    try (ServerSocket silent = silentWup()) {
      begin("t1", "good morning");
      List<Object> answers = new CopyOnWriteArrayList<>();
      dart.activity.getFlutterView().invokeMethod(CHANNEL, "endEvaluate", null, new Dart.Reply() {
        @Override public void success(Object result) { answers.add(result); answers.add(Looper.myLooper() == Looper.getMainLooper()); }
      });
      // accept returns once the request has reached the silent server.
      java.net.Socket client = silent.accept();
      waitFor(answers, 2, 12000);
      assertEquals("answered on the main thread", List.of(Map.of("errCode", -8000, "sessionUuid", "t1"), true), answers);
      client.close();
      // Half a second and an idle give a late failure time to arrive before the answers are
      // counted.
      Thread.sleep(500);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(2, answers.size());
    }
  }

  /**
   * The failure of session old comes after session new has begun, so it gets no answer and is only
   * logged as EVALUATE_SESSION_ID_INVALID.
   */
  @Test
  public void aStaleSessionsFailureIsIgnored() throws Exception {
    try (ServerSocket silent = silentWup()) {
      begin("old", "good morning");
      List<Object> answers = end();
      java.net.Socket client = silent.accept();
      Thread.sleep(300);
      begin("new", "good morning");
      client.close();
      Thread.sleep(500);
      shadowOf(Looper.getMainLooper()).idle();
      assertEquals(List.of(), answers);
      assertTrue(ShadowLog.getLogsForTag("TRANSLATOR_SDK").stream()
          .anyMatch(log -> log.msg.equals("report EVALUATE_SESSION_ID_INVALID {sessionUuid=old}")));
    }
  }

  /**
   * cancelEvaluate answers true and at the same time answers the pending end with -8001, with no
   * looper idle in between.
   */
  @Test
  public void cancelAnswersAPendingEndAsFailed() throws Exception {
    try (ServerSocket silent = silentWup()) {
      begin("c1", "good morning");
      List<Object> answers = end();
      java.net.Socket client = silent.accept();
      assertEquals(true, dart.value(CHANNEL, "cancelEvaluate"));
      assertEquals(List.of(Map.of("errCode", -8001, "sessionUuid", "c1")), answers);
      client.close();
    }
  }

  /**
   * With WUP pointed at port 1 on localhost the request fails, and the failure is answered with
   * -8001.
   */
  @Test
  public void aFailedRequestAnswersErrCode8001() throws Exception {
    NetConfig.setForceWup(true);
    System.setProperty("evaluate.wupUrl", "http://127.0.0.1:1/wup");
    assertEquals(Map.of("errCode", -8001, "sessionUuid", "f1"), evaluate("f1", "good morning"));
  }

  /**
   * Empty text is answered with the error PARAM_ERROR. With RECORD_AUDIO denied, beginEvaluate
   * stays pending and asks for the permission with request code 100001.
   */
  @Test
  public void beginChecksItsParametersAndTheAudioPermission() {
    Dart.Reply empty = dart.call(CHANNEL, "beginEvaluate", Dart.map("text", "", "language", "en",
        "type", "sentence_follow", "uuid", "p1", "guid", "g1", "filePath", "", "mockData", false));
    assertEquals("error", empty.kind);
    assertEquals("PARAM_ERROR", empty.value);
    assertEquals("granted", dart.value(CHANNEL, "audioAuthorization"));
    shadowOf(app).denyPermissions(Manifest.permission.RECORD_AUDIO);
    assertEquals("denied", dart.value(CHANNEL, "audioAuthorization"));
    Dart.Reply asked = dart.call(CHANNEL, "beginEvaluate", Dart.map("text", "good", "language", "en",
        "type", "sentence_follow", "uuid", "p2", "guid", "g1", "filePath", "", "mockData", false));
    assertNull(asked.kind);
    assertEquals(100001, shadowOf(dart.activity).getLastRequestedPermission().requestCode);
  }

  @Test
  public void recordingIsKeptAsWavPlayedAndCancelled() throws Exception {
    // The recording is written to qt_record_file.wav in the audio dir. Deleting the file first
    // means any file found was written by this test.
    File wav = new File(FileUtil.getAudioDir(), "qt_record_file.wav");
    wav.delete();
    // From API 33 the storage write permission is never granted; recording goes on without it.
    shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    begin("r1", "good morning");
    Thread.sleep(600);
    assertEquals(true, dart.value(CHANNEL, "cancelEvaluate"));
    ByteBuffer header = ByteBuffer.allocate(0);
    // Waits up to 3 s until the data size at byte 40 equals the bytes after the 44-byte header,
    // which is when the file is complete.
    for (int i = 0; i < 300 && (header.limit() < 44 || header.getInt(40) != header.limit() - 44); i++) {
      Thread.sleep(10);
      header = ByteBuffer.wrap(wav.exists() ? Files.readAllBytes(wav.toPath()) : new byte[0]).order(ByteOrder.LITTLE_ENDIAN);
    }
    assertEquals("RIFF", new String(header.array(), 0, 4));
    // The RIFF size is the file length less 8. Offset 22 holds one channel, and the samples are
    // 16000 Hz at 16 bits.
    assertEquals(wav.length() - 8, header.getInt(4));
    assertEquals("WAVEfmt ", new String(header.array(), 8, 8));
    assertEquals(1, header.getShort(22));
    assertEquals(16000, header.getInt(24));
    assertEquals(16, header.getShort(34));
    int data = header.getInt(40);
    assertTrue(data > 0);
    assertEquals("data is whole 640-byte buffers", 0, data % 640);
    Start.speaker.clear();
    assertEquals("Play Record.", dart.value(CHANNEL, "playRecord"));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    // Playback is logged as path and duration. At 16000 Hz, 16 bits and one channel the data runs
    // 32000 bytes a second, so 19200 data bytes give 600 ms.
    assertEquals(List.of(wav.getPath() + " " + data * 1000 / 32000 + " ms"), Start.speaker);
    assertEquals(FileUtil.getAudioDir(), dart.value(CHANNEL, "getLocalStorePath"));
    assertTrue(FileUtil.getAudioDir().endsWith("/com.tencent.aieducation/audio"));
  }

  /**
   * onRecordEnd comes only after the WAV is written, so the file's length already exceeds the
   * 44-byte header.
   */
  @Test
  public void theRecordingsEndIsToldOnceItsWavIsWritten() throws Exception {
    File wav = new File(FileUtil.getAudioDir(), "qt_record_file.wav");
    wav.delete();
    BlockingQueue<Long> ended = new LinkedBlockingQueue<>();
    QTAudioRecorder recorder = new QTAudioRecorder(app);
    recorder.setCallback(new IQTAudioRecorderCallback() {
      @Override public void onRecordEnd() { ended.add(wav.length()); }
      @Override public void onVolumeChanged(double volume) { }
      @Override public void onAudioData(byte[] audioData, int length, long timestamp, long headerLen,
          int sampleRate, int channelCount, long bitrate, int format) { }
      @Override public boolean onEncodedData(byte[] output, int length) { return true; }
    });
    assertTrue(recorder.start("", "e"));
    Thread.sleep(300);
    recorder.stop();
    assertTrue(ended.poll(5, TimeUnit.SECONDS) > 44);
  }

  /**
   * Force-stopping drops the connection, which is polled for up to 1 s, and reconnecting brings it
   * back within at most 10 s.
   */
  @Test
  public void websocketCanBeStoppedAndReconnected() throws Exception {
    assertEquals(null, dart.value(CHANNEL, "prepareEvaluate"));
    assertEquals(null, dart.value(CHANNEL, "releaseEvaluate"));
    assertEquals(true, dart.value(CHANNEL, "websocketIsReachable"));
    assertEquals(null, dart.value(CHANNEL, "forceStopWebsocket", "forceStop", true));
    for (int i = 0; i < 100 && WebSocketManager.getInstance().isConnected(); i++) {
      Thread.sleep(10);
    }
    assertEquals(false, dart.value(CHANNEL, "websocketIsReachable"));
    assertEquals(null, dart.value(CHANNEL, "reconnectWebsocket"));
    for (int i = 0; i < 1000 && !WebSocketManager.getInstance().isConnected(); i++) {
      Thread.sleep(10);
    }
    assertEquals(true, dart.value(CHANNEL, "websocketIsReachable"));
    assertEquals("Android 15", dart.value(CHANNEL, "getPlatformVersion"));
  }

  /**
   * Starts a sentence_follow evaluation of English text under the given uuid, and beginEvaluate
   * must answer true.
   */
  private void begin(String uuid, String text) {
    assertEquals(true, dart.value(CHANNEL, "beginEvaluate", "text", text, "language", "en", "type", "sentence_follow",
        "uuid", uuid, "guid", "g1", "filePath", "", "mockData", false));
  }

  /**
   * Records for 1.4 s, which covers the 0.2 s of silence and 1 s of voice in speech(), then waits
   * up to 5 s for the single answer to endEvaluate.
   */
  private Map<?, ?> evaluate(String uuid, String text) throws Exception {
    begin(uuid, text);
    Thread.sleep(1400);
    List<Object> answers = end();
    waitFor(answers, 1, 5000);
    return (Map<?, ?>) answers.get(0);
  }

  /** Evaluations go over WUP to this server, which takes each request and never answers. */
  private static ServerSocket silentWup() throws java.io.IOException {
    // Port 0 picks a free port, and the evaluate.wupUrl system property points WUP requests at it.
    NetConfig.setForceWup(true);
    ServerSocket silent = new ServerSocket(0);
    System.setProperty("evaluate.wupUrl", "http://127.0.0.1:" + silent.getLocalPort() + "/wup");
    return silent;
  }

  /** Calls endEvaluate, whose answer comes later: the list gets it. */
  private List<Object> end() {
    // The reply is not awaited here, so callers poll the list with waitFor or check it after
    // idling the looper.
    List<Object> answers = new CopyOnWriteArrayList<>();
    dart.activity.getFlutterView().invokeMethod(CHANNEL, "endEvaluate", null, new Dart.Reply() {
      @Override public void success(Object result) { answers.add(result); }
    });
    return answers;
  }

  /**
   * Runs at most ms/10 rounds, for example 1200 for 12000, and idles the main looper each round.
   * It then requires exactly count answers, so an extra answer fails the test as well.
   */
  private static void waitFor(List<Object> answers, int count, int ms) throws InterruptedException {
    for (int i = 0; i < ms / 10 && answers.size() < count; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    assertEquals(answers.toString(), count, answers.size());
  }

  /**
   * Collects each word's text from every line, in order.
   */
  private static List<String> words(Map<?, ?> scores) {
    List<String> words = new ArrayList<>();
    for (Object line : (List<?>) scores.get("lines")) {
      for (Object word : (List<?>) ((Map<?, ?>) line).get("words")) {
        words.add((String) ((Map<?, ?>) word).get("text"));
      }
    }
    return words;
  }

  /** A second of voice after a short silence, as 16 kHz 16-bit samples. */
  private static ByteBuffer speech() {
    // 16000 samples a second x 2 bytes x 6/5 = 38400 bytes, or 1.2 s. The first 3200 samples (0.2
    // s) are silent, and the rest is a 180 Hz sine with amplitude 7000. flip then makes the
    // written bytes readable from the start.
    ByteBuffer pcm = ByteBuffer.allocate(16000 * 2 * 6 / 5).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; pcm.remaining() > 0; i++) {
      pcm.putShort(i < 3200 ? 0 : (short) (7000 * Math.sin(2 * Math.PI * 180 * i / 16000.0)));
    }
    pcm.flip();
    return pcm;
  }
}
