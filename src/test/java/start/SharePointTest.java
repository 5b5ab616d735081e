package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;
import com.jalvirex.garlalin.v3.activitys.MySharePointActivity;
import com.jalvirex.garlalin.v3.activitys.SharePointActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


/** Job 58: share points, their balance and history, and paying with them. */
public class SharePointTest extends StartTestBase {

  @Test
  public void myPointsShowTheBalanceAndTheExchanges() throws Exception {
    Activity more = SubscriptionTest.morePage("13958000001");
    more.findViewById(R.id.user_share_point).performClick();
    Activity points = follow(shadowOf(more).getNextStartedActivity(), MySharePointActivity.class);
    AppHost.settle(1500);
    assertEquals("13958000001", lastForm("205060").get("login_id"));
    assertEquals(lastForm("205060").get("user_id"), lastForm("205062").get("user_id"));
    assertTrue(AppHost.visibleTexts(points).contains("0"));
    assertEquals(View.GONE, points.findViewById(R.id.pb_point_history).getVisibility());
    assertEquals(0, ((ListView) points.findViewById(R.id.lv_point_history)).getCount());
  }

  @Test
  public void tooFewPointsCannotPayForAProduct() throws Exception {
    Activity list = SubscriptionTest.mySubscriptions("13958000002");
    SubscribeProductActivity screen = SubscriptionTest.open(list, "上证早知道");
    // 498 yuan at the server's 100 points a yuan; the new user has none, so the button is off.
    assertTrue(AppHost.visibleTexts(screen).contains("兑换需49800积分"));
    assertFalse(screen.getSharePointButton().isClickable());

    // The exchange screen as the button's listener opens it, confirmed: the server refuses.
    screen.getSharePointButton().performClick();
    Activity exchange = follow(shadowOf(screen).getNextStartedActivity(), SharePointActivity.class);
    assertTrue(AppHost.visibleTexts(exchange).containsAll(java.util.List.of("上证早知道", "年", "1", "49800", "-49800")));
    assertTrue(AppHost.tap(exchange, "确认兑换"));
    AppHost.settle(1500);
    assertEquals("兑换失败", ShadowToast.getTextOfLatestToast());
    assertTrue(exchange.isFinishing());
    assertEquals("2", lastForm("205061").get("product_id"));
    assertEquals("2", lastForm("205061").get("subscribe_type"));
  }
}
