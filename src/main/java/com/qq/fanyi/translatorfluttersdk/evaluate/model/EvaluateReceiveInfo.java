/*
 * Holds the action, session id and audio URL of one evaluation message, each starting as an empty
 * string, and turns them into a string map.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class EvaluateReceiveInfo implements Serializable {

    private String action = "";
    /**
     * 会话标识符
     */
    private String sessionId = "";

    /**
     * 音频地址
     */
    private String audioUrl = "";

    /**
     * Builds a new HashMap with the keys action, sessionId and audioUrl through the getters; a
     * null set through a setter goes in as a null value.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        map.put("action", getAction());
        map.put("sessionId", getSessionId());
        map.put("audioUrl", getAudioUrl());
        return map;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }
}
