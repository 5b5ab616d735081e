package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import app.articledb.FtInfoDao;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.InfoSubscriptionActivity;
import com.jalvirex.garlalin.tools.InfoNotificationHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Job 37: a pushed article's notification opens its screen, behind the subscription check. */
public class InfoNotificationTest extends StartTestBase {

  /** Posts a form to the I server as the app's tasks do. */
  static JSONObject post(String... pairs) throws Exception {
    Parameter param = new Parameter();
    for (int i = 0; i < pairs.length; i += 2) {
      param.addParameter(pairs[i], pairs[i + 1]);
    }
    return new JSONObject(new String(new HttpRequest().post(ConfigStore.getInfoUrl(), param), "UTF-8"));
  }

  /** The notification for the pushed article of product, and the screen it opens. */
  private static Intent notify(int product, String articleId) throws Exception {
    Map<String, String> push = new HashMap<String, String>();
    push.put("article_id", articleId);
    push.put("title", "推送资讯");
    push.put("publish_date", "2025-06-19");
    InfoNotificationHelper.showArticleNotification(app(), push, product, "isExist");
    Notification notification = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
        .getNotification(10000);
    return shadowOf(notification.contentIntent).getSavedIntent();
  }

  @Test
  public void aPushedArticleOpensForTheTrialProductOnly() throws Exception {
    // A user who took the express product's trial (205045) starts the app.
    register("13900000804", "secret1");
    String userId = post("funcid", "205005", "login_id", "13900000804", "password", "secret1")
        .getJSONArray("results").getJSONObject(0).getString("user_id");
    assertEquals(0, post("funcid", "205045", "product_id", "4", "user_id", userId).getInt("errorNo"));
    InfoNewsTest.start("13900000804");

    FtInfoDao store = FtInfoDao.getInstance();
    store.openReadable();
    assertEquals(0, store.queryByArticleId("1017").size());
    store.closeDatabase();
    Intent express = notify(4, "1017");
    assertTrue(express.getBooleanExtra("push", false));
    // The pushed article is fetched (205001) into the offline list store.
    AppHost.settle(500);
    store.openReadable();
    assertEquals(1, store.queryByArticleId("1017").size());
    store.closeDatabase();
    Activity info = follow(express, InfoActivity.class);
    InfoNewsTest.loaded(info);
    assertEquals("爱尔眼科低开 医疗服务板块调整", ((TextView) info.findViewById(R.id.info_item_title)).getText().toString());

    // Product 13 has no subscription: the article does not open.
    Intent special = notify(13, "1018");
    Activity refused = follow(special, InfoActivity.class);
    AppHost.settle(800);
    assertEquals("无法查看，请检查是否登录或者订阅!", ShadowToast.getTextOfLatestToast());
    assertEquals("", ((TextView) refused.findViewById(R.id.info_item_title)).getText().toString());

    // Products 2, 3 and 14 open the full edition of the pushed date.
    Intent edition = notify(14, "1015");
    assertEquals(InfoSubscriptionActivity.class.getName(), edition.getComponent().getClassName());
    assertEquals("2025-06-19", edition.getStringExtra("date"));
  }
}
