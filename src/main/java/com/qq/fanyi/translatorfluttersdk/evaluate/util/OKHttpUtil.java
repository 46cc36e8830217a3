/*
 * One OkHttpClient with 10-second connect and read timeouts serves every call. setCurrentRequestId
 * must run before enqueue for a call to carry the new id.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.util;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * One HTTP client for the SDK. Each request is tagged with the current request id, so that a
 * later request can cancel it.
 */
public class OKHttpUtil {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Volatile, so an id set on one thread is the tag used by an enqueue on another thread.
     */
    private static volatile String currentRequestId = "";

    public static void setCurrentRequestId(String requestId) {
        currentRequestId = requestId;
    }

    public static String getCurrentRequestId() {
        return currentRequestId;
    }

    public static void enqueue(Request request, Callback callback) {
        // newBuilder copies the request with the tag added, and the caller's Request stays as it
        // was.
        client.newCall(request.newBuilder().tag(currentRequestId).build()).enqueue(callback);
    }

    /**
     * Both queued and running calls are scanned, so a matching call is cancelled whether or not it
     * has started. A null requestId throws at the first call checked.
     */
    public static void cancelRequest(String requestId) {
        for (Call call : client.dispatcher().queuedCalls()) {
            if (requestId.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (requestId.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
