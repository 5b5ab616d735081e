package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.account.UserSession;
import app.articledb.UserInfoDao;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.FeedBackTabActivity;
import com.jalvirex.garlalin.activitys.JianJieActivity;
import com.jalvirex.garlalin.activitys.MoreUserInfoActivity;
import com.jalvirex.garlalin.activitys.MsgNoticeActivity;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;
import com.jalvirex.garlalin.activitys.ProductIntroduceActivity;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;
import com.jalvirex.garlalin.activitys.UserGuideActivity;
import com.jalvirex.garlalin.fragments.MoreFragment;
import com.jalvirex.garlalin.v3.activitys.MyCodeExchange;
import com.jalvirex.garlalin.v3.activitys.MyMessageActivity;
import com.jalvirex.garlalin.v3.activitys.MySharePointActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 48: the More page's entries, its guest and logged-in states, the new-version dot, and logout. */
public class MorePageTest extends AccountTestBase {

  private static Intent tap(Activity more, String label) {
    assertTrue(label, AppHost.tap(more, label));
    return shadowOf(more).getNextStartedActivity();
  }

  private static void assertOpens(Activity more, String label, Class<?> screen) {
    Intent next = tap(more, label);
    assertNotNull(label + " opened nothing", next);
    assertEquals(screen.getName(), next.getComponent().getClassName());
  }

  @Test
  public void aGuestOpensThePublicEntriesAndIsAskedToLogInForTheOthers() throws Exception {
    MoreFragment more = openMore();
    assertEquals("游客", text(more, R.id.user_name));
    assertOpens(more, "快速注册", QuickRegisterActivity.class);
    assertOpens(more, "产品介绍", ProductIntroduceActivity.class);
    assertOpens(more, "关于我们", JianJieActivity.class);
    assertOpens(more, "意见反馈", FeedBackTabActivity.class);
    Intent guide = tap(more, "用户指南");
    assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());
    assertTrue(guide.getBooleanExtra("more", false));
    for (String label : new String[] {"个人信息", "我的消息", "优惠码兑换", "消息通知", "分享积分"}) {
      assertNull(label, tap(more, label));
      assertEquals(" 请您先注册并登录! ", toast());
    }
    tap(more, "版本信息");
    assertEquals("4", awaitSent("205038").get("type"));
  }

  @Test
  public void aLoggedInUserSeesTheNameAndOpensEachEntry() throws Exception {
    loggedIn("13922220001", "pw2001");
    MoreFragment more = openMore();
    assertEquals("13922220001", text(more, R.id.user_name));
    assertEquals(View.GONE, more.findViewById(R.id.btn_user_register).getVisibility());
    Intent info = tap(more, "个人信息");
    assertEquals(MoreUserInfoActivity.class.getName(), info.getComponent().getClassName());
    assertEquals(UserSession.getInstance().getUser().getUserid(), info.getStringExtra("user_id"));
    assertOpens(more, "我的订阅", MySubscriptionActivity.class);
    assertOpens(more, "分享积分", MySharePointActivity.class);
    assertOpens(more, "我的消息", MyMessageActivity.class);
    assertOpens(more, "优惠码兑换", MyCodeExchange.class);
    assertOpens(more, "消息通知", MsgNoticeActivity.class);
  }

  @Test
  public void aNewVersionShowsTheDot() {
    app().getSharedPreferences(MoreFragment.UPDATE_HISTORY_PREF, 0).edit()
        .putBoolean(MoreFragment.HAVE_NEW_UPDATE_KEY, true).commit();
    MoreFragment more = openMore();
    assertEquals(View.VISIBLE, more.findViewById(R.id.iv_have_new_update).getVisibility());
    assertEquals("1", text(more, R.id.iv_have_new_update));
  }

  @Test
  public void logoutTellsTheServerAndLeavesAGuest() throws Exception {
    loggedIn("13922220002", "pw2002");
    ActivityController<MoreFragment> screen =
        Robolectric.buildActivity(MoreFragment.class, new Intent(app(), MoreFragment.class)).setup();
    MoreFragment more = screen.get();
    assertTrue(AppHost.tap(more, "退出登录"));
    assertEquals("13922220002", awaitSent("205057").get("login_id"));
    assertEquals("游客", text(more, R.id.user_name));
    assertNull(UserSession.getInstance().getUser().getUserid());
    assertNull(DataCache.getInstance().getCache().getCacheItem("loginList"));
    UserInfoDao dao = UserInfoDao.getInstance();
    assertEquals(0, dao.getAllUsers().size());
    dao.close();
    // Back on the page, the guest may register again.
    screen.pause().resume();
    assertEquals(View.VISIBLE, more.findViewById(R.id.btn_user_register).getVisibility());

    assertTrue(AppHost.tap(more, "退出登录"));
    assertEquals("您当前未登录，无须注销", toast());
  }
}
