// Stand-in for the speech evaluation server (a server that can't be had, and no package scores
// speech: plain), on this machine's loopback. Over the websocket it reads WSPackageReq packages of
// QB.AppSpeechUploadEvaluateReq, answers QB.StreamAckRsp for each that asks for an ack, keeps the
// session's audio, and on the package that ends the utterance answers QB.AppSpeechEvaluateRsp and
// QB.AppAudioUploadRsp; over HTTP it answers a WUP "speechUploadEvaluate" call with
// AppSpeechUploadEvaluateRsp, and serves each session's audio as a WAV under /audio/. Scores are
// computed from the audio received (its voiced frames against the words of the text), never fixed;
// an empty text or no audio gives a non-zero errCode.
package evalserver;

import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AbstractType;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppAudioUploadRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.AppSpeechUploadEvaluateRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.StreamAckRsp;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageReq;
import com.qq.fanyi.translatorfluttersdk.evaluate.net.jce.QB.WSPackageRsp;
import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.extensions.IExtension;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.protocols.IProtocol;
import org.java_websocket.protocols.Protocol;
import org.java_websocket.server.WebSocketServer;
import org.xiph.speex.SpeexDecoder;
import org.xiph.speex.SpeexEncoder;

public class EvaluationServer {
    private static final int POS_END = 4;
    private static final int SPEEX_WB_7 = 0x92 | 1 << 24;
    private static final int SAMPLE_RATE = 16000;
    /** 20 ms of 16 kHz samples: one speex frame, and one frame of the voice analysis. */
    private static final int FRAME = 320;

    private final Map<String, ByteArrayOutputStream> audio = new ConcurrentHashMap<>();
    private final Map<String, byte[]> wavs = new ConcurrentHashMap<>();
    private final HttpServer http;
    private final WebSocketServer websocket;

    /** Starts both servers on free loopback ports. */
    public EvaluationServer() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handleHttp);
        http.start();
        List<IProtocol> protocols = new ArrayList<>();
        protocols.add(new Protocol("appproxy"));
        protocols.add(new Protocol(""));
        List<Draft> drafts = Collections.<Draft>singletonList(
                new Draft_6455(Collections.<IExtension>emptyList(), protocols));
        websocket = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0), drafts) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
            }

            @Override
            public void onMessage(WebSocket conn, ByteBuffer message) {
                byte[] bytes = new byte[message.remaining()];
                message.get(bytes);
                handlePackage(conn, bytes);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
                ex.printStackTrace();
            }

            @Override
            public void onStart() {
            }
        };
        websocket.setReuseAddr(true);
        websocket.start();
        while (websocket.getPort() == 0) {
            Thread.sleep(5);
        }
    }

    public String wsUrl() {
        return "ws://127.0.0.1:" + websocket.getPort() + "/";
    }

    public String wupUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/wup";
    }

    /** Points the app's evaluation addresses at this server. */
    public EvaluationServer use() {
        System.setProperty("evaluate.wsUrl", wsUrl());
        System.setProperty("evaluate.wupUrl", wupUrl());
        return this;
    }

    public void stop() throws InterruptedException {
        websocket.stop(1000);
        http.stop(0);
    }

    private void handlePackage(WebSocket conn, byte[] bytes) {
        WSPackageReq pkg = new WSPackageReq();
        pkg.readFrom(reader(bytes));
        if (pkg.data == null || !"QB.AppSpeechUploadEvaluateReq".equals(pkg.data.typeName)) {
            return;
        }
        AppSpeechUploadEvaluateReq req = new AppSpeechUploadEvaluateReq();
        req.readFrom(reader(pkg.data.data));
        AppSpeechEvaluateReq eval = req.evalReq == null ? new AppSpeechEvaluateReq() : req.evalReq;
        if (eval.needAck == 1) {
            send(conn, "QB.StreamAckRsp", new StreamAckRsp(req.sessionUuid, eval.seq, (byte) 0), pkg.packageId);
        }
        AppSpeechUploadEvaluateRsp rsp = receive(req);
        if (rsp != null) {
            send(conn, "QB.AppSpeechEvaluateRsp", rsp.evalRsp, pkg.packageId);
            send(conn, "QB.AppAudioUploadRsp", rsp.uploadRsp, pkg.packageId);
        }
    }

    private void send(WebSocket conn, String typeName, JceStruct struct, String packageId) {
        WSPackageRsp rsp = new WSPackageRsp(new AbstractType(typeName, encode(struct)), packageId);
        conn.send(encode(rsp));
    }

    private void handleHttp(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body;
        int status = 200;
        if (path.startsWith("/audio/") && wavs.containsKey(path.substring(7))) {
            body = wavs.get(path.substring(7));
            exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        } else if (path.equals("/wup") && "POST".equals(exchange.getRequestMethod())) {
            body = answerWup(readAll(exchange.getRequestBody()));
            status = body == null ? 400 : 200;
            body = body == null ? new byte[0] : body;
        } else {
            status = 404;
            body = new byte[0];
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private byte[] answerWup(byte[] request) {
        UniPacket in = new UniPacket();
        in.setEncodeName("UTF-8");
        try {
            in.decode(request);
        } catch (RuntimeException e) {
            return null;
        }
        AppSpeechUploadEvaluateReq req = (AppSpeechUploadEvaluateReq) in.get("req", new AppSpeechUploadEvaluateReq());
        if (!"speechUploadEvaluate".equals(in.getFuncName()) || req == null) {
            return null;
        }
        if (req.evalReq != null) {
            // A WUP call carries the whole utterance: it always ends it.
            req.evalReq.posBits |= POS_END;
        }
        AppSpeechUploadEvaluateRsp rsp = receive(req);
        UniPacket out = new UniPacket();
        out.setEncodeName("UTF-8");
        out.setRequestId(in.getRequestId());
        out.setServantName(in.getServantName());
        out.setFuncName(in.getFuncName());
        out.put("rsp", rsp);
        return out.encode();
    }

    /** Keeps the packet's audio; the answer when the packet ends the utterance, else null. */
    private AppSpeechUploadEvaluateRsp receive(AppSpeechUploadEvaluateReq req) {
        AppSpeechEvaluateReq eval = req.evalReq == null ? new AppSpeechEvaluateReq() : req.evalReq;
        String session = req.sessionUuid == null || req.sessionUuid.isEmpty() ? eval.sessionUuid : req.sessionUuid;
        ByteArrayOutputStream kept = audio.computeIfAbsent(session, s -> new ByteArrayOutputStream());
        if (eval.audio != null) {
            synchronized (kept) {
                kept.write(eval.audio, 0, eval.audio.length);
            }
        }
        if ((eval.posBits & POS_END) == 0) {
            return null;
        }
        audio.remove(session);
        short[] pcm = eval.audioFormat == SPEEX_WB_7 ? decodeSpeex(kept.toByteArray()) : toShorts(kept.toByteArray());
        wavs.put(session + ".wav", wav(pcm));
        AppSpeechEvaluateRsp result = Scorer.score(eval.text, pcm, SAMPLE_RATE, FRAME);
        result.sessionUuid = session;
        result.seq = eval.seq;
        result.evaluateKey = "eval-" + session;
        AppAudioUploadRsp upload = new AppAudioUploadRsp(pcm.length == 0 ? -4 : 0,
                pcm.length == 0 ? "no audio" : "", session,
                pcm.length == 0 ? "" : "http://127.0.0.1:" + http.getAddress().getPort() + "/audio/" + session + ".wav");
        return new AppSpeechUploadEvaluateRsp(session, result, upload);
    }

    private static short[] decodeSpeex(byte[] data) {
        SpeexEncoder probe = new SpeexEncoder();
        probe.init(1, 7, SAMPLE_RATE, 1);
        probe.processData(new short[FRAME], 0, FRAME);
        int frameBytes = probe.getProcessedDataByteSize();
        SpeexDecoder decoder = new SpeexDecoder();
        decoder.init(1, SAMPLE_RATE, 1, false);
        short[] pcm = new short[data.length / frameBytes * FRAME];
        short[] frame = new short[FRAME];
        for (int i = 0; i + frameBytes <= data.length; i += frameBytes) {
            try {
                decoder.processData(data, i, frameBytes);
            } catch (IOException e) {
                break;
            }
            int n = decoder.getProcessedData(frame, 0);
            System.arraycopy(frame, 0, pcm, i / frameBytes * FRAME, Math.min(n, FRAME));
        }
        return pcm;
    }

    private static short[] toShorts(byte[] data) {
        short[] pcm = new short[data.length / 2];
        ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(pcm);
        return pcm;
    }

    private static byte[] wav(short[] pcm) {
        ByteBuffer wav = ByteBuffer.allocate(44 + pcm.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes()).putInt(36 + pcm.length * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt(pcm.length * 2);
        for (short sample : pcm) {
            wav.putShort(sample);
        }
        return wav.array();
    }

    private static JceInputStream reader(byte[] bytes) {
        JceInputStream in = new JceInputStream(bytes);
        in.setServerEncoding("UTF-8");
        return in;
    }

    private static byte[] encode(JceStruct struct) {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
