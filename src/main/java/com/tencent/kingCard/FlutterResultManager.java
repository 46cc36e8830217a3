/*
 * Holds Flutter call results that are answered later, keyed by a type string. The shared instance
 * from getInstance lets the call handler park a result and another code path reply to it. Each
 * result is answered once and then dropped.
 */
package com.tencent.kingCard;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public class FlutterResultManager {
    private  HashMap<String, MethodChannel.Result> pendingResults;
    private static FlutterResultManager instance = null;
    public FlutterResultManager(){
        pendingResults = new HashMap<>();
    }
    public static FlutterResultManager getInstance(){
        if (instance==null)
            instance = new FlutterResultManager();
        return instance;
    }

    /**
     * Adding under a key that is already pending replaces the earlier result.
     */
    public void addResult(String type, MethodChannel.Result result){
            pendingResults.put(type, result);
    }

    public void resultMessage(String type, Object msg){
        // With nothing pending for the type, the message is discarded.
        if (pendingResults.containsKey(type)){
            pendingResults.get(type).success(msg);
            pendingResults.remove(type);
        }
    }

    public static final String ON_CHECK_KING_CARD = "ON_CHECK_KING_CARD";
}
