package com.jalvirex.garlalin.sn.baidu.push;

import android.app.Notification;
import android.content.Context;
import android.content.res.Resources;

import com.baidu.android.pushservice.CustomPushNotificationBuilder;
import com.baidu.android.pushservice.PushManager;
import com.jalvirex.adf.tools.ConfigStore;

/**
 * Starts Baidu push and installs a custom notification style.
 */
public class PushHelper {
	
	public static void startPush(Context context) {
		PushManager.startWork(context,
                0, 
                ConfigStore.baiduApiKey());
		
		//设置自定义的通知样式，如果想使用系统默认的可以不加这段代码
		Resources resource = context.getResources();
		String pkgName = context.getPackageName();
		// getIdentifier returns 0 for a name missing from this package, so these layout, id and
		// drawable names must exist in the app resources.
		CustomPushNotificationBuilder cBuilder = new CustomPushNotificationBuilder(
				context, 
				resource.getIdentifier("notification_custom_builder", "layout", pkgName),
				resource.getIdentifier("notification_icon", "id", pkgName),
				resource.getIdentifier("notification_title", "id", pkgName),
				resource.getIdentifier("notification_text", "id", pkgName));
		// Tapped notifications are removed. Sound and vibration use the system defaults.
		cBuilder.setNotificationFlags(Notification.FLAG_AUTO_CANCEL);
		cBuilder.setNotificationDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
		cBuilder.setStatusbarIcon(context.getApplicationInfo().icon);
		cBuilder.setLayoutDrawable(resource.getIdentifier("simple_notification_icon", "drawable", pkgName));
		//通知栏样式设置为自定义的通知样式，1为自定义样式的id
		PushManager.setNotificationBuilder(context, 1, cBuilder);
	}
	
	public static void resumePush(Context context) {
		PushManager.resumeWork(context);
	}

}
