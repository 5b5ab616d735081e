// Stand-in for Baidu Frontia push (com.baidu.frontia.api), which is not available here.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Receiver of push results and messages. The push service (here the stand-in PushManager, or a
 * test's own broadcast) sends it the actions PushManager names; onReceive hands each to its
 * callback.
 */
public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String custom = intent.getStringExtra(PushManager.EXTRA_CUSTOM_CONTENT);
        if (PushManager.ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(PushManager.EXTRA_MESSAGE), custom);
        } else if (PushManager.ACTION_NOTIFICATION_ARRIVED.equals(action)) {
            onNotificationArrived(context, intent.getStringExtra(PushManager.EXTRA_TITLE),
                    intent.getStringExtra(PushManager.EXTRA_CONTENT), custom);
        } else if (PushManager.ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra(PushManager.EXTRA_TITLE),
                    intent.getStringExtra(PushManager.EXTRA_CONTENT), custom);
        } else if (PushManager.ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra(PushManager.EXTRA_METHOD);
            int errorCode = intent.getIntExtra(PushManager.EXTRA_ERROR, 0);
            String requestId = intent.getStringExtra("request_id");
            List<String> tags = intent.getStringArrayListExtra("tags");
            if (tags == null) {
                tags = new ArrayList<String>();
            }
            if (PushManager.METHOD_BIND.equals(method)) {
                onBind(context, errorCode, intent.getStringExtra("app_id"), intent.getStringExtra("user_id"),
                        intent.getStringExtra("channel_id"), requestId);
            } else if (PushManager.METHOD_UNBIND.equals(method)) {
                onUnbind(context, errorCode, requestId);
            } else if (PushManager.METHOD_SET_TAGS.equals(method)) {
                onSetTags(context, errorCode, errorCode == 0 ? tags : new ArrayList<String>(),
                        errorCode == 0 ? new ArrayList<String>() : tags, requestId);
            }
        }
    }

    public abstract void onBind(Context context, int errorCode, String appId, String userId, String channelId,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
            String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> sucessTags, List<String> failTags,
            String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationArrived(Context context, String title, String description,
            String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);
}
