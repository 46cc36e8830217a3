/*
 * Holds Flutter method-channel results by request id until a later answer arrives, then replies to
 * each once and forgets it.
 */
package com.cyritec.flutterpluginsharesdk;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterResultManager {
    // 回调结果
    private HashMap<String, MethodChannel.Result> pendingResults = new HashMap<>();

    /**
     * A reused id overwrites the earlier result, which is then never answered.
     */
    public void registerResult(String requestId, MethodChannel.Result result) {
        pendingResults.put(requestId, result);
    }

    public void resolveResult(String requestId, Object data) {
        if (pendingResults.containsKey(requestId)) {
            pendingResults.get(requestId).success(data);
            pendingResults.remove(requestId);
        }
    }
}
