package com.qq.fanyi.translatorfluttersdk.evaluate.util;

import java.util.Map;

/**
 * Reports evaluation events (errors, timeouts) with their parameters to the log.
 */
public class DataReport {
    private static DataReport instance;

    /**
     * Created on first use; synchronized so that two threads cannot create two instances.
     */
    public static synchronized DataReport getInstance() {
        if (instance == null) {
            instance = new DataReport();
        }
        return instance;
    }

    public void report(String eventName, Map<String, String> params) {
        // Reports only go to the error log.
        Logcat.error("report " + eventName + " " + params);
    }
}
