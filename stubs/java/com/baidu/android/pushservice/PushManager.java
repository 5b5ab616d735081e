// Stand-in for Baidu push (com.baidu.android.pushservice), which is not available here.
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Push service control. No push server is reached: startWork binds this install (an app id from
 * the api key, a user and channel id made once and kept) and answers with a bind result broadcast
 * to the app's push receiver, as the push service does; setTags answers likewise. Messages and
 * notifications reach the receiver only as broadcasts of the actions below, which a test (or the
 * start) sends itself.
 */
public class PushManager {
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_NOTIFICATION_ARRIVED = "com.baidu.android.pushservice.action.notification.ARRIVED";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR = "error_msg";
    public static final String EXTRA_MESSAGE = "message_string";
    public static final String EXTRA_TITLE = "notification_title";
    public static final String EXTRA_CONTENT = "notification_content";
    public static final String EXTRA_CUSTOM_CONTENT = "extra_extra_custom_content";
    public static final String METHOD_BIND = "method_bind";
    public static final String METHOD_UNBIND = "method_unbind";
    public static final String METHOD_SET_TAGS = "method_set_tags";

    private static CustomPushNotificationBuilder builder;

    public static void startWork(Context context, int loginType, String apiKey) {
        SharedPreferences prefs = context.getSharedPreferences("push_standin", Context.MODE_PRIVATE);
        if (!prefs.contains("channel_id")) {
            // the push service's channel ids are 19-digit numbers
            prefs.edit().putString("user_id", idOf(UUID.randomUUID().toString()))
                    .putString("channel_id", String.valueOf(1000000000000000000L
                            + Math.floorMod(UUID.randomUUID().getLeastSignificantBits(), 8000000000000000000L))).commit();
        }
        boolean known = apiKey != null && apiKey.length() > 0;
        Intent result = answer(context, METHOD_BIND, known ? 0 : 10001);
        result.putExtra("app_id", known ? idOf(apiKey) : null);
        result.putExtra("user_id", known ? prefs.getString("user_id", null) : null);
        result.putExtra("channel_id", known ? prefs.getString("channel_id", null) : null);
        context.sendBroadcast(result);
    }

    public static void resumeWork(Context context) {
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
        PushManager.builder = builder;
    }

    public static void setTags(Context context, List<String> tags) {
        Intent result = answer(context, METHOD_SET_TAGS, 0);
        result.putStringArrayListExtra("tags", new ArrayList<String>(tags));
        context.sendBroadcast(result);
    }

    private static Intent answer(Context context, String method, int errorCode) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_METHOD, method);
        intent.putExtra(EXTRA_ERROR, errorCode);
        intent.putExtra("request_id", UUID.randomUUID().toString());
        return intent;
    }

    private static String idOf(String text) {
        return String.valueOf(Math.abs((long) text.hashCode()));
    }
}
