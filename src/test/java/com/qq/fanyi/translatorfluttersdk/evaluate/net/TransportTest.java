/*
 * Checks the evaluation transport under Robolectric: the JCE codec on primitives, maps, lists and
 * nested structs, the WUP packet wrapper, and both network paths against one shared local
 * EvaluationServer. The network tests install a callback that appends every result, stream ack and
 * error to the shared answers list. await polls that list and removes the first entry of the
 * wanted type, so answers can be taken in a different order from the one they arrived in. Every
 * request comes from request(), built over tone() audio.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.qq.fanyi.translatorfluttersdk.evaluate.model.AuditLogData;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppAudioUploadReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.StreamAckRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateWord;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ErrorMsgEntity;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.EvaluateRequestManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.EvaluateWebsocketRequest;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.ExceptionType;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.manager.IEvaluateRequestCallback;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.websocket.WebSocketManager;
import com.qq.fanyi.translatorfluttersdk.evaluate.util.NetUtil;
import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceDecodeException;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import evalserver.EvaluationServer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The JCE/WUP codec, the websocket and WUP paths, against the evaluation server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TransportTest {
  /**
   * Passed as the same third argument to both the evaluate half and the upload half in request().
   */
  private static final int PCM = 146;
  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Callback threads append to this list while await reads and removes on the test thread, so a
   * copy-on-write list lets both run without locking.
   */
  private final List<Object> answers = new CopyOnWriteArrayList<>();
  /**
   * Static, so one server lives for the whole JVM across test instances; server() creates it on
   * first use.
   */
  private static EvaluationServer shared;

  /**
   * The evaluation server stand-in, one for all tests: the websocket's reconnects never meet a
   * server that is going away. The app's addresses are pointed at it again.
   */
  public static synchronized EvaluationServer server() throws Exception {
    if (shared == null) {
      shared = new EvaluationServer();
    }
    return shared.use();
  }

  /** Connects the app's websocket; an attempt already under way may take its full timeout. */
  public static void connectWebsocket(Context context) throws InterruptedException {
    // Tries up to 400 times at 100 ms, about 40 seconds in all, unpausing and asking to connect on
    // each pass, and stops as soon as isConnected is true. Running out of time does not fail here;
    // a later await then reports the missing answer.
    for (int i = 0; i < 400 && !WebSocketManager.getInstance().isConnected(); i++) {
      WebSocketManager.getInstance().setPaused(false);
      WebSocketManager.getInstance().connect(context);
      Thread.sleep(100);
    }
  }

  @Test
  public void codecRoundTripsEveryType() {
    // Each value is written under its own tag. Tag 10 is never written and the list jumps to tag
    // 20, so the reader must find tags with gaps between them.
    JceOutputStream out = new JceOutputStream();
    out.write(true, 0);
    out.write((byte) -5, 1);
    out.write((short) 3000, 2);
    out.write(0, 3);
    // 123456789000 is well past the int limit of 2147483647, so this only passes if the full long
    // width is kept.
    out.write(123456789L * 1000, 4);
    out.write(1.5f, 5);
    out.write(-2.25, 6);
    out.write("文字 text", 7);
    out.write(new byte[] {1, 2, 3}, 8);
    out.write(Map.of("k", 7), 9);
    out.write(Arrays.asList("a", "b"), 20);
    JceInputStream in = new JceInputStream(out.toByteArray());
    // Each read passes a default of the wanted type, the tag, and whether the tag is required.
    assertEquals(true, in.read(false, 0, true));
    assertEquals(-5, in.read((byte) 0, 1, true));
    assertEquals(3000, in.read((short) 0, 2, true));
    // The default 9 differs from the written 0, so a pass shows the stored value was read rather
    // than the default handed back.
    assertEquals(0, in.read(9, 3, true));
    assertEquals(123456789000L, in.read(0L, 4, true));
    assertEquals(1.5f, in.read(0f, 5, true), 0);
    assertEquals(-2.25, in.read(0d, 6, true), 0);
    assertEquals("文字 text", in.readString(7, true));
    assertArrayEquals(new byte[] {1, 2, 3}, in.read(new byte[1], 8, true));
    // The one-entry map and list given as defaults supply the key, value and element types the
    // reader decodes into.
    assertEquals(Map.of("k", 7), in.read(Map.of("", 0), 9, true));
    // Tag 10 is absent and not required, so the read returns the default 7 instead of failing.
    assertEquals(7, in.read(7, 10, false));
    assertEquals(List.of("a", "b"), in.read(List.of(""), 20, true));
  }

  @Test
  public void structsRoundTripWithNestedListsDefaultsAndRequiredTags() {
    // Builds a response with one line holding one word, two lists deep, and leaves uploadRsp null
    // so an absent optional struct is also checked.
    AppSpeechEvaluateRsp rsp = new AppSpeechEvaluateRsp();
    rsp.errCode = 0;
    rsp.score = 81.5f;
    rsp.sessionUuid = "s1";
    rsp.lines = new ArrayList<>();
    speechEvaluateWord word = new speechEvaluateWord();
    word.text = "good";
    word.isBad = true;
    word.phones = new ArrayList<>();
    com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateLines line =
        new com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.speechEvaluateLines();
    line.text = "good";
    line.words = new ArrayList<>(List.of(word));
    rsp.lines.add(line);
    AppSpeechUploadEvaluateRsp both = new AppSpeechUploadEvaluateRsp("s1", rsp, null);
    JceOutputStream out = new JceOutputStream();
    both.writeTo(out);
    AppSpeechUploadEvaluateRsp back = new AppSpeechUploadEvaluateRsp();
    back.readFrom(new JceInputStream(out.toByteArray()));
    // Equality reaches into the nested lines and words, so a field dropped by writeTo or readFrom
    // fails here.
    assertEquals(both, back);
    assertNull(back.uploadRsp);
    assertEquals("good", back.evalRsp.lines.get(0).words.get(0).text);
    assertTrue(back.evalRsp.lines.get(0).words.get(0).isBad);

    AppSpeechEvaluateReq empty = new AppSpeechEvaluateReq();
    // Zero bytes leave every field at its default, which this struct sets to seq -1 and posBits 5.
    empty.readFrom(new JceInputStream(new byte[0]));
    assertEquals(-1, empty.seq);
    assertEquals(5, empty.posBits);
    try {
      // errCode is read as a required tag, so an empty buffer must raise JceDecodeException rather
      // than give defaults.
      new AppSpeechEvaluateRsp().readFrom(new JceInputStream(new byte[0]));
      fail("errCode is required");
    } catch (JceDecodeException expected) {
    }
  }

  @Test
  public void wupPacketRoundTrips() {
    AppSpeechUploadEvaluateReq req = request("s2", "hello", tone(0.5), 5);
    // Encoded by the app's NetUtil and decoded by a fresh UniPacket with UTF-8 named, so the
    // function name and the req entry must survive both sides.
    byte[] bytes = NetUtil.buildWupPacket(app, "QB.TranslatorApp", "speechUploadEvaluate", req).encode();
    UniPacket packet = new UniPacket();
    packet.setEncodeName("UTF-8");
    packet.decode(bytes);
    assertEquals("speechUploadEvaluate", packet.getFuncName());
    assertEquals(req, packet.get("req", new AppSpeechUploadEvaluateReq()));
    // Asking for a key that was never put returns null, showing the packet holds no rsp entry.
    assertNull(packet.get("rsp", new AppSpeechUploadEvaluateReq()));
  }

  @Test
  public void websocketJoinsBothHalvesAndAuditsEach() throws Exception {
    server();
    connectWebsocket(app);
    EvaluateWebsocketRequest request = new EvaluateWebsocketRequest(app);
    request.setCallback(callback());
    // tone(1.2) is 19200 samples, 38400 bytes. The first request carries bytes 0 to 16000, half a
    // second, with posBits 1; the second carries the remaining 22400 bytes with posBits 4, both
    // under session ws1.
    byte[] audio = tone(1.2);
    request.sendRequest(app, request("ws1", "good morning", Arrays.copyOf(audio, 16000), 1));
    request.sendRequest(app, request("ws1", "good morning", Arrays.copyOfRange(audio, 16000, audio.length), 4));
    // The joined result is awaited before the acks even if the acks arrived first, because await
    // scans the whole list by type.
    AppSpeechUploadEvaluateRsp rsp = (AppSpeechUploadEvaluateRsp) await(AppSpeechUploadEvaluateRsp.class);
    assertEquals("ws1", rsp.getSessionUuid());
    assertEquals(0, rsp.evalRsp.errCode);
    assertEquals("good", rsp.evalRsp.lines.get(0).words.get(0).text);
    assertEquals("morning", rsp.evalRsp.lines.get(0).words.get(1).text);
    assertTrue(rsp.evalRsp.score > 0);
    assertTrue(rsp.uploadRsp.audioUrl, rsp.uploadRsp.audioUrl.endsWith("/audio/ws1.wav"));
    // Two acks are expected, with seq 1 then 2, each taken as the first ack left in the list.
    assertEquals(1, ((StreamAckRsp) await(StreamAckRsp.class)).seq);
    assertEquals(2, ((StreamAckRsp) await(StreamAckRsp.class)).seq);
    // The second half's audit is broadcast just after the joined result is handed on.
    for (int i = 0; i < 1000 && audits().size() < 2; i++) {
      Thread.sleep(10);
    }
    assertEquals(List.of("QB.AppSpeechEvaluateRsp", "QB.AppAudioUploadRsp"), audits());
  }

  /** The rspName of each audit broadcast so far, read from a copy while the websocket may add. */
  private List<String> audits() {
    List<String> audits = new ArrayList<>();
    for (Intent intent : new ArrayList<>(shadowOf(app).getBroadcastIntents())) {
      if ("onReceiveWebsocketResponse".equals(intent.getAction())) {
        // Only broadcasts with this action carry the AuditLogData extra; other broadcasts are
        // skipped.
        audits.add(((AuditLogData) intent.getSerializableExtra("AuditLogData")).getRspName());
      }
    }
    return audits;
  }

  @Test
  public void wupPathAnswersResultsAndErrors() throws Exception {
    // Four requests: one success, then three failures of different kinds, namely an empty text, a
    // path the server does not serve, and a closed port.
    EvaluationServer server = server();
    EvaluateRequestManager manager = new EvaluateRequestManager(app);
    manager.setCallback(callback());
    manager.sendWupRequest(app, request("w1", "good morning", tone(1.0), 5));
    AppSpeechUploadEvaluateRsp rsp = (AppSpeechUploadEvaluateRsp) await(AppSpeechUploadEvaluateRsp.class);
    assertEquals(2, rsp.evalRsp.lines.get(0).words.size());
    assertTrue(rsp.evalRsp.fluency > 0 && rsp.evalRsp.integrity > 0);

    // An empty reference text is expected to come back as an error inside the WUP response, not as
    // a transport failure.
    manager.sendWupRequest(app, request("w2", "", tone(1.0), 5));
    assertEquals(ExceptionType.WUP_RESPONSE_HAS_ERROR, ((ErrorMsgEntity) await(ErrorMsgEntity.class)).type);
    // The property is global, so it stays set for later tests in the same JVM.
    System.setProperty("evaluate.wupUrl", server.wupUrl() + "/nothing");
    manager.sendWupRequest(app, request("w3", "good", tone(1.0), 5));
    assertEquals(ExceptionType.WUP_UNPACK_ERROR, ((ErrorMsgEntity) await(ErrorMsgEntity.class)).type);
    // Nothing is expected to listen on port 1 of the loopback address, so the send fails before
    // any reply and gives a network error rather than an unpack error.
    System.setProperty("evaluate.wupUrl", "http://127.0.0.1:1/wup");
    manager.sendWupRequest(app, request("w4", "good", tone(1.0), 5));
    assertEquals(ExceptionType.WUP_NETWORK_ERROR, ((ErrorMsgEntity) await(ErrorMsgEntity.class)).type);
  }

  private IEvaluateRequestCallback callback() {
    return new IEvaluateRequestCallback() {
      @Override public void onResult(AppSpeechUploadEvaluateRsp rsp) { answers.add(rsp); }
      @Override public void onStreamAck(StreamAckRsp ack) { answers.add(ack); }
      @Override public void onError(ErrorMsgEntity error) { answers.add(error); }
    };
  }

  /** The first answer of this type, taken off the list. */
  private Object await(Class<?> type) throws InterruptedException {
    // Polls every 10 ms for up to 1000 rounds, about ten seconds, then fails with what did arrive.
    for (int i = 0; i < 1000; i++) {
      for (int j = 0; j < answers.size(); j++) {
        if (type.isInstance(answers.get(j))) {
          // remove(int) returns the element it takes, so one answer can never satisfy two awaits.
          return answers.remove(j);
        }
      }
      Thread.sleep(10);
    }
    throw new AssertionError("no " + type.getSimpleName() + " in " + answers);
  }

  private static AppSpeechUploadEvaluateReq request(String session, String text, byte[] audio, int posBits) {
    // posBits goes into both halves as a byte; the argument after it is 1 when posBits is 1 and 2
    // otherwise, so 4 or 5 give 2.
    AppSpeechEvaluateReq eval = new AppSpeechEvaluateReq(text, audio, PCM, "en", "", "sentence_follow", session,
        (byte) posBits, posBits == 1 ? 1 : 2, 0, 1);
    // The last argument is the audio length in bytes, 32000 for tone(1.0).
    AppAudioUploadReq upload = new AppAudioUploadReq(session, audio, PCM, (byte) posBits, "", audio.length);
    return new AppSpeechUploadEvaluateReq(session, eval, upload);
  }

  /** 16 kHz 16-bit PCM: a tenth of a second of silence, then a tone. */
  static byte[] tone(double seconds) {
    // Whole samples times two bytes: tone(0.5) gives 8000 samples, 16000 bytes, little-endian as
    // 16-bit PCM is stored.
    ByteBuffer pcm = ByteBuffer.allocate((int) (seconds * 16000) * 2).order(ByteOrder.LITTLE_ENDIAN);
    for (int i = 0; i < seconds * 16000; i++) {
      // The first 1600 samples, a tenth of a second at 16000 Hz, are zero; after them comes a 220
      // Hz sine at amplitude 8000, well inside a short's range.
      pcm.putShort(i < 1600 ? 0 : (short) (8000 * Math.sin(2 * Math.PI * 220 * i / 16000)));
    }
    return pcm.array();
  }
}
