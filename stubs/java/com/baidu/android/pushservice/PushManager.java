// Stand-in for Baidu push (com.baidu.android.pushservice), which is not available here.
package com.baidu.android.pushservice;

import android.content.Context;

import java.util.List;

/**
 * Push service control; the stand-in connects to no push service, so nothing is delivered.
 */
public class PushManager {
    public static void startWork(Context context, int loginType, String apiKey) {
    }

    public static void resumeWork(Context context) {
    }

    public static void setNotificationBuilder(Context context, int id, CustomPushNotificationBuilder builder) {
    }

    public static void setTags(Context context, List<String> tags) {
    }
}
