/*
 * Holds process-wide evaluation network settings in static fields and derives server addresses and
 * the reported app name from them. setEnvironment switches the environment enum and the production
 * flag together, and the address getters read those plus system properties that override the WUP
 * and websocket addresses. Setters log each change; the fields are plain statics with no
 * synchronization, so a change made on one thread may not be seen at once on another.
 */
package com.qq.fanyi.translatorfluttersdk.evaluate.config;

import com.qq.fanyi.translatorfluttersdk.evaluate.util.Logcat;

public class NetConfig {
    public enum EVALUATE_ENV {
        test,
        gray,
        product
    }

    /**
     * The default flags seed the live fields below once at class load; later setters change only
     * the live copies.
     */
    private static boolean defaultProduct = true;
    private static boolean defaultForceWup = false;
    private static boolean defaultForceWebsocket = false;
    private static boolean defaultWebsocketAck = true;
    private static boolean useInsecureSocket = false;

    private static EVALUATE_ENV env = EVALUATE_ENV.product;
    private static boolean isProduct = defaultProduct;
    private static boolean forceWup = defaultForceWup;
    private static boolean forceWebsocket = defaultForceWebsocket;
    private static boolean websocketAck = defaultWebsocketAck;

    public static boolean isProduct() {
        return isProduct;
    }

    /**
     * A null argument matches no branch, so the environment stays as it was and an empty label is
     * logged.
     */
    public static void setEnvironment(EVALUATE_ENV _env) {
        String msg = "";
        if (_env == EVALUATE_ENV.product) {
            isProduct = true;
            env = EVALUATE_ENV.product;
            msg = "线上";
        } else if (_env == EVALUATE_ENV.gray) {
            env = EVALUATE_ENV.gray;
            isProduct = false;
            msg = "灰度";
        } else if (_env == EVALUATE_ENV.test) {
            env = EVALUATE_ENV.test;
            isProduct = false;
            msg = "测试";
        }

        Logcat.error("切换语音评测环境：" + msg);
    }

    public static void setWebsocketAck(boolean ack) {
        websocketAck = ack;
        Logcat.error("是否支持 websocket ack 机制：" + (ack ? "YES" : "NO"));
    }

    public static boolean isWebsocketAck() {
        return websocketAck;
    }

    public static boolean isForceWup() {
        return forceWup;
    }

    public static boolean isForceWebsocket() {
        Logcat.debug("isForceWebsocket:" + forceWebsocket);
        return forceWebsocket;
    }

    public static void setForceWebsocket(boolean isForceWebsocket) {
        forceWebsocket = isForceWebsocket;
        Logcat.error("切换 websocket 评测：" + (isForceWebsocket ? "强制" : "自动"));
    }

    public static void setForceWup(boolean isForceWup) {
        forceWup = isForceWup;
        Logcat.error("切换 wup 评测：" + (isForceWup ? "强制" : "自动"));
    }

    /**
     * Passes type 1, so outside production this returns the staging address.
     */
    public static String getWupUrl() {
        return getWupUrl(1);
    }

    /*
     * @type 0 : 线上地址， 1 灰度地址
     */
    public static String getWupUrl(int type) {
        // A setting may point every address at a server on this machine.
        if (System.getProperty("evaluate.wupUrl") != null) {
            return System.getProperty("evaluate.wupUrl");
        }
        // In production type is ignored; otherwise type 0 picks the production address and any
        // other value, including 1, picks staging.
        if (isProduct()) {
            return "https://api.example";
        }

        switch (type) {
            case 0:
                return "https://api.example";
            case 1:
                return "https://api-staging.example";
            default:
                return "https://api-staging.example";
        }
    }

    // 返回给服务器的APPNAME
    public static String getAppName() {
        // Passes type 2, so outside production the test app name is sent; in production it is
        // always translatorapp.
        return getAppName(2);
    }

    public static String getAppName(int type) {
        if (isProduct()) {
            return "translatorapp";
        }
        switch (type) {
            case 0:
                return "translatorapp";
            case 2:
                return "translatorapptest";
            // Type 1 or any value other than 2 falls back to the production name even outside
            // production.
            default:
                return "translatorapp";
        }
    }

    // websocket
    public static String getWsUrl() {
        // A set evaluate.wsUrl property wins over environment and scheme choices.
        if (System.getProperty("evaluate.wsUrl") != null) {
            return System.getProperty("evaluate.wsUrl");
        }
        if (isProduct()) {
            // useInsecureSocket picks the ws scheme over wss for whichever host the environment
            // selects.
            return useInsecureSocket ? "ws://ws.example/" : "wss://ws.example/";
        }
        if (EVALUATE_ENV.test == env) {
            return useInsecureSocket ? "ws://ws-test.example/" : "wss://ws-test.example/";
        } else if (EVALUATE_ENV.gray == env) {
            return useInsecureSocket ? "ws://ws-gray.example/" : "wss://ws-gray.example/";
        } else {
            // Reached only when env is product yet isProduct is false, a pair setEnvironment never
            // leaves behind.
            return useInsecureSocket ? "ws://ws.example/" : "wss://ws.example/";
        }
    }

    // The WUP servant that evaluates speech: the TranslatorApp interface of module QB
    public static String getWupServiceName() {
        return "QB.TranslatorApp";
    }

    public static String getProxyName() {
        return "appproxy";
    }
}
