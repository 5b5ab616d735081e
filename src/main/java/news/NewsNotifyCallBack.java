/*
 * Shows a notification for the newest info entry. When the key is "true" and the context's class
 * is exactly MainActivity, it takes the first entity from the wrapped list and posts notification
 * 2. The notification opens InfoActivity with that entity's article_id and product_id, and the
 * list is cleared afterwards. Key "null" does nothing. Any exception, such as a missing key, is
 * printed and ignored.
 */
package news;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.InfoListEntity;

import java.util.ArrayList;

class NewsNotifyCallBack implements CallBack.MessageCallBack {
	final ReferenceCallbackFactory factory;

	NewsNotifyCallBack(ReferenceCallbackFactory factory) {
		this.factory = factory;
	}

	@Override
	public void handler(Context context, int what, Bundle bundle) {
		try {
			String key = bundle.getString("key");
			// Compares classes with equals, so a subclass of MainActivity, or any other context,
			// gets no notification.
			if (key.equals("true") && context.getClass().equals(MainActivity.class)) {
				MainActivity activity = (MainActivity) context;
				// the first element of "list" holds the list of entities
				ArrayList list = (ArrayList) (Object) bundle.getIntegerArrayList("list").get(0);
				// An empty list means there is no entry to show, so nothing is posted.
				if (list.size() != 0) {
					Intent intent = new Intent(activity, InfoActivity.class);
					intent.putExtra("article_id", ((InfoListEntity) list.get(0)).getArticle_id());
					intent.putExtra("product_id", ((InfoListEntity) list.get(0)).getProduct_id());
					// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent, so its
					// extras become the latest article.
					PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
					String title = ((InfoListEntity) list.get(0)).getTitle();
					Notification notification = new Notification();
					notification.icon = R.drawable.logo;
					notification.tickerText = "财经晨报:" + title;
					notification.when = System.currentTimeMillis();
					notification.defaults = Notification.DEFAULT_VIBRATE;
					// FLAG_AUTO_CANCEL removes the notification when the user taps it, and
					// DEFAULT_VIBRATE vibrates on arrival.
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.setLatestEventInfo(activity, "财经晨报", "[头条]" + title, pendingIntent);
					NotificationManager manager = (NotificationManager) activity.getSystemService("notification");
					// The id is fixed at 2, so each new notification replaces the one posted
					// before it.
					manager.notify(2, notification);
					list.clear();
				}
			} else if (key.equals("null") && context.getClass().equals(MainActivity.class)) {
				;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
