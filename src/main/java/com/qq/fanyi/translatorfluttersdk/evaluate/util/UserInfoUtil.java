package com.qq.fanyi.translatorfluttersdk.evaluate.util;

import android.text.TextUtils;

import java.util.UUID;

/**
 * The user that evaluations are made for: the id Dart sets, or an id of this install until then.
 */
public class UserInfoUtil {
    /**
     * A new random id each time the class loads, so it lasts only as long as the process and
     * differs on every start.
     */
    private static final String INSTALL_TAG = UUID.randomUUID().toString();
    private static String userId = "";

    public static void setUserId(String id) {
        // Null is kept as "", so getUserId never returns null and getUserTag falls back to
        // INSTALL_TAG.
        userId = id == null ? "" : id;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * The tag that requests and logs carry for the user.
     */
    public static String getUserTag() {
        // An empty id, whether never set or cleared with null or "", gives the random tag.
        return TextUtils.isEmpty(userId) ? INSTALL_TAG : userId;
    }
}
