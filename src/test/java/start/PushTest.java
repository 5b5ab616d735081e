package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.v3.activitys.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 59: push bind at start, a pushed article's notification, stored and tapped notifications. */
public class PushTest extends StartTestBase {

  private static Notification article() {
    NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).getNotification(10000);
  }

  private static void startLoggedIn(String mobile) throws Exception {
    register(mobile, "secret1");
    storeUser(mobile, "secret1");
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    Intent main = AppHost.awaitStartedActivity(15000);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
  }

  @Test
  public void theStartBindsPushAndAPushedArticleNotifiesAndOpensIt() throws Exception {
    startLoggedIn("13900001201");
    // the bind result stored the channel id, which the login sent to the server
    String channelId = app().getSharedPreferences("channelId", 0).getString("channelId", "");
    assertFalse(channelId.isEmpty());
    assertTrue(app().getSharedPreferences("channelId", 0).getBoolean("bind_flag", false));
    String sent = null;
    for (Map<String, String> form : AppHost.startServer().received()) {
      if ("205005".equals(form.get("funcid"))) {
        sent = form.get("channel_id");
      }
    }
    assertEquals(channelId, sent);

    // a message without its article description shows nothing
    AppHost.push("{\"title\":\"两市成交额放大 券商股午前拉升\"}");
    assertNull(article());
    AppHost.push("{\"title\":\"两市成交额放大 券商股午前拉升\",\"description\":{\"article_id\":1008,"
        + "\"publish_date\":\"2025-06-17 11:05:00\",\"product_id\":4}}");
    Notification shown = article();
    assertNotNull(shown);
    assertEquals("示例实时速递: 两市成交额放大 券商股午前拉升", shown.tickerText.toString());
    shown.contentIntent.send();
    Intent opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(InfoActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(1008, opened.getIntExtra("article_id", 0));
    assertEquals("4", opened.getStringExtra("product_id"));
  }

  @Test
  public void aNotificationIsKeptInMessagesAndItsTapOpensThem() throws Exception {
    AppHost.pushNotification(PushManager.ACTION_NOTIFICATION_ARRIVED, "系统通知", "今晚系统升级");
    assertEquals(1, app().getSharedPreferences("message", 0).getInt("count", 0));
    assertTrue(app().getSharedPreferences("message", 0).getString("msg", "")
        .equals("今晚系统升级------系统通知------" + today() + "------null--------"));

    AppHost.pushNotification(PushManager.ACTION_NOTIFICATION_CLICK, "系统通知", "今晚系统升级");
    Intent opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MyMessageActivity.class.getName(), opened.getComponent().getClassName());
    assertTrue(opened.getBooleanExtra("push", false));
    MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, opened).setup().get();
    AppHost.settle(300);
    assertTrue(AppHost.visibleTexts(messages).containsAll(java.util.Arrays.asList("系统通知", today(), "今晚系统升级")));
  }
}
