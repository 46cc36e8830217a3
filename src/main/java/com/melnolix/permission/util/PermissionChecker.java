/*
 * Turns permission-group names sent from the Flutter side into Android permission strings and runs
 * permission requests through the AndPermission library, answering the Flutter call through the
 * MethodChannel.Result passed in. A caller first maps names with resolvePermissions and then hands
 * the resulting array to requestPermissions; the other request methods take no names. Each
 * callback sends one reply: "granted", "undetermined", or, only from requestPermissions, "denied".
 * Every request uses the Activity held since construction.
 */
package com.melnolix.permission.util;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    /**
     * Passed to every library call made here, both to build the requests and for the checks and
     * log text inside the callbacks.
     */
    private final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Appends the names in the order given; a null list or an empty argument list adds nothing.
     * Duplicates are not filtered, so asking for "callPhone" twice yields CALL_PHONE twice.
     */
    private void addPermissions(List<String> list, String... permissions) {
        if (null == list || permissions.length < 1) {
            return;
        }
        String permission = null;
        for (int i = 0; i < permissions.length; i++) {
            permission = permissions[i];
            list.add(permission);
        }
    }

    /**
     * Single-name form of addPermissions; a null name is skipped rather than stored.
     */
    private void addPermission(List<String> list, String permission) {
        if (null == list || null == permission) {
            return;
        }
        list.add(permission);
    }

    /**
     * 将前台传过来的权限组转换成底层权限
     */
    private List<String> toPermissions(String group) {
        // Each call fills a fresh list. A name with no case, including one that differs only in
        // letter case such as "Camera", falls to default and gives an empty list. A null group
        // throws when the switch is reached.
        List<String> list = new ArrayList<String>();

        switch (group) {
            case "record":
                // Cases that use a Permission.Group constant add all of its entries at once; the
                // other cases add literal manifest permission names.
                addPermissions(list, Permission.Group.e);
                break;
            case "camera":
                addPermissions(list, Permission.Group.b);
                break;
            case "cameraRecord":
                // The only case that lists two literal names, so camera and microphone access are
                // asked for in one request.
                addPermissions(list, "android.permission.CAMERA", "android.permission.RECORD_AUDIO");
                break;
            case "storage":
                addPermissions(list, Permission.Group.i);
                break;
            case "phone":
                addPermission(list, "android.permission.READ_PHONE_STATE");
                break;
            case "callPhone":
                addPermission(list, "android.permission.CALL_PHONE");
                break;
            case "readCallRecord":
                addPermission(list, "android.permission.READ_CALL_LOG");
                break;
            case "writeCallRecord":
                addPermission(list, "android.permission.WRITE_CALL_LOG");
                break;
            case "useSip":
                addPermission(list, "android.permission.USE_SIP");
                break;
            case "allPhone":
                addPermissions(list, Permission.Group.f);
                break;
            case "processOutgoingCall":
                addPermission(list, "android.permission.PROCESS_OUTGOING_CALLS");
                break;
            case "location":
                addPermissions(list, Permission.Group.d);
                break;
            case "readContacts":
                addPermission(list, "android.permission.READ_CONTACTS");
                break;
            case "writeContacts":
                addPermission(list, "android.permission.WRITE_CONTACTS");
                break;
            case "getAccounts":
                addPermission(list, "android.permission.GET_ACCOUNTS");
                break;
            case "contacts":
                addPermissions(list, Permission.Group.c);
                break;
            case "calendar":
                addPermissions(list, Permission.Group.a);
                break;
            case "sensors":
                addPermissions(list, Permission.Group.g);
                break;
            case "sendSms":
                addPermission(list, "android.permission.SEND_SMS");
                break;
            case "receiveSms":
                addPermission(list, "android.permission.RECEIVE_SMS");
                break;
            case "readSms":
                addPermission(list, "android.permission.READ_SMS");
                break;
            case "receiveWapPush":
                addPermission(list, "android.permission.RECEIVE_WAP_PUSH");
                break;
            case "allSms":
                addPermissions(list, Permission.Group.h);
                break;
            default:
                break;
        }
        // Logs, for example, "phone:[android.permission.READ_PHONE_STATE]", since List.toString
        // wraps the entries in brackets.
        Logcat.debug(group+":"+list);
        return list;
    }

    /**
     * 解析权限
     */
    public String[] resolvePermissions(List<String> permissionList) {
        // Concatenates the lists for each name in input order: ["phone", "callPhone"] gives
        // {READ_PHONE_STATE, CALL_PHONE}. Unknown names add nothing, so the array can be empty. A
        // null list throws on iteration.
        List<String> list = new ArrayList<>();
        for (String permission : permissionList) {
            List<String> perms = toPermissions(permission);
            list.addAll(perms);
        }
        Logcat.debug("权限组:" + list);
        // The array is sized to the list, so toArray fills and returns that same array.
        return list.toArray(new String[list.size()]);
    }

    /**
     * 请求权限授权
     */
    public void requestPermissions(final MethodChannel.Result result, String... permissions) {
        // The reply comes from whichever callback the library invokes: the first handler sends
        // "granted", and the second chooses between "denied" and "undetermined".
        AndPermission.a(activity)
                .a()
                .a(permissions)
                .a(new Action<List<String>>() {
                    @Override
                    public void a(List<String> data) {
                        Logcat.debug("授权成功：" + Permission.a(activity, data));
                        result.success("granted");
                    }
                })
                .b(new Action<List<String>>() {
                    @Override
                    public void a(@NonNull List<String> data) {
                        // 用户否勾选了不再提示并且拒绝授权。
                        if (AndPermission.a(activity, data)) {
                            Logcat.debug("授权被永久拒绝：" + Permission.a(activity, data));
                            // When the check is true the refusal is reported as "denied"; a
                            // refusal that fails the check is sent as "undetermined", so the two
                            // cases stay apart on the Flutter side.
                            result.success("denied");
                        } else {
                            Logcat.debug("授权被拒绝：" + Permission.a(activity, data));
                            result.success("undetermined");
                        }
                    }
                })
                .k_();
    }

    /**
     * 请求通知权限
     */
    public void requestNotificationPermission(final MethodChannel.Result result) {
        // Both callbacks take Void rather than a permission list, and a refusal is reported only
        // as "undetermined", never as "denied".
        AndPermission.a(activity)
                .c()
                .a()
                .a(new Action<Void>() {
                    @Override
                    public void a(Void data) {
                        Logcat.debug("通知权限授权成功");
                        result.success("granted");
                    }
                })
                .b(new Action<Void>() {
                    @Override
                    public void a(Void data) {
                        Logcat.debug("通知权限被拒绝");
                        result.success("undetermined");
                    }
                }).e();
    }

    /**
     * 请求安装应用权限
     */
    public void requestInstallPermission(final MethodChannel.Result result) {
        // Asks for the same Permission.Group.i entries that the "storage" group uses in
        // toPermissions, and reports any refusal as "undetermined".
        AndPermission.a(activity)
                .a()
                .a(Permission.Group.i)
                .a(new Action<List<String>>() {
                    @Override
                    public void a(List<String> data) {
                        Logcat.debug("安装应用权限授权成功");
                        result.success("granted");
                    }
                })
                .b(new Action<List<String>>() {
                    @Override
                    public void a(List<String> data) {
                        Logcat.debug("安装应用权限被拒绝");
                        result.success("undetermined");
                    }
                })
                .k_();
    }

    /**
     * 请求显示悬浮窗权限
     */
    public void requestOverlayPermission(final MethodChannel.Result result) {
        // Only a grant has a side effect; a refusal just logs and replies.
        AndPermission.a(activity)
                .b()
                .a(new Action<Void>() {
                    @Override
                    public void a(Void data) {
                        Logcat.debug("显示悬浮窗权限成功");
                        // Broadcasts a custom action before replying, so receivers registered for
                        // that action learn of the grant.
                        Intent localIntent = new Intent();
                        localIntent.setAction("com.melnolix.oritz.ALERT_WINDOW");
                        activity.sendBroadcast(localIntent);
                        result.success("granted");
                    }
                })
                .b(new Action<Void>() {
                    @Override
                    public void a(Void data) {
                        Logcat.debug("显示悬浮窗权限被拒绝");
                        result.success("undetermined");
                    }
                })
                .e();
    }

    /**
     * 请求修改系统设置权限
     */
    public void requestSystemSettingsPermission(final MethodChannel.Result result) {
        // Same reply scheme as the notification request: "granted" or "undetermined", with Void
        // callbacks.
        AndPermission.a(activity)
                .d()
                .a()
                .a(new Action<Void>() {
                    @Override
                    public void a(Void data) {
                        Logcat.debug("系统设置权限授权成功");
                        result.success("granted");
                    }
                })
                .b(new Action<Void>() {
                    @Override
                    public void a(Void data) {
                        Logcat.debug("系统设置权限被拒绝");
                        result.success("undetermined");
                    }
                }).l_();
    }
}
