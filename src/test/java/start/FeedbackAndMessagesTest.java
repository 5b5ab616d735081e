package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import app.account.UserSession;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.FAQActivity;
import com.jalvirex.garlalin.activitys.FeedBackTabActivity;
import com.jalvirex.garlalin.activitys.JianJieActivity;
import com.jalvirex.garlalin.activitys.MoreFeedbackActivity;
import com.jalvirex.garlalin.activitys.ProductIntroduceActivity;
import com.jalvirex.garlalin.activitys.SystemMsgDetailActivity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.sn.baidu.push.MyPushMessageReceiver;
import com.jalvirex.garlalin.v3.activitys.MyCodeExchange;
import com.jalvirex.garlalin.v3.activitys.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Jobs 50 to 53: feedback and FAQ, system and pushed messages, promo codes, the static pages. */
public class FeedbackAndMessagesTest extends AccountTestBase {

  /** The screen of the tab host's current tab, once it is up. */
  private static Activity tab(FeedBackTabActivity tabs, Class<? extends Activity> screen) throws Exception {
    for (int i = 0; i < 100 && !screen.isInstance(tabs.getCurrentActivity()); i++) {
      AppHost.settle(50);
    }
    return tabs.getCurrentActivity();
  }

  @Test
  public void feedbackIsSentAndListedAndTheFaqIsRead() throws Exception {
    loggedIn("13966660001", "pw6001");
    FeedBackTabActivity tabs = open(openMore(), "意见反馈", FeedBackTabActivity.class);
    Activity feedback = tab(tabs, MoreFeedbackActivity.class);
    assertTrue(AppHost.tap(feedback, "提交反馈"));
    assertEquals("反馈内容不能为空！", toast());
    AppHost.act(feedback, "请输入您的意见或建议=行情刷新太慢");
    assertTrue(AppHost.tap(feedback, "提交反馈"));
    awaitToast("意见反馈成功，您可以在此界面查看我们客户的答复！");
    assertEquals("行情刷新太慢", lastForm("205028").get("suggestion"));

    // Opened again, the list comes from the feedback the server received (205029).
    tabs = open(openMore(), "意见反馈", FeedBackTabActivity.class);
    feedback = tab(tabs, MoreFeedbackActivity.class);
    for (int i = 0; i < 100 && !AppHost.visibleTexts(feedback).contains("行情刷新太慢"); i++) {
      AppHost.settle(50);
    }
    assertShows(feedback, "行情刷新太慢");

    AppHost.tap(tabs, "常见问题");
    Activity faq = tab(tabs, FAQActivity.class);
    for (int i = 0; i < 100 && !AppHost.visibleTexts(faq).contains("忘记密码怎么办？"); i++) {
      AppHost.settle(50);
    }
    assertEquals("50", lastForm("205027").get("row_num"));
    assertShows(faq, "忘记密码怎么办？");
  }

  @Test
  public void promoCodesGiveASubscriptionOnce() throws Exception {
    loggedIn("13966660002", "pw6002");
    MyCodeExchange exchange = open(openMore(), "优惠码兑换", MyCodeExchange.class);
    AppHost.act(exchange, "请输入6位优惠码=ABC");
    assertTrue(AppHost.tap(exchange, "兑换"));
    assertEquals("优惠码格式不正确!", toast());
    AppHost.act(exchange, "请输入6位优惠码=ZZ9999");
    assertTrue(AppHost.tap(exchange, "兑换"));
    awaitToast("优惠码不存在");
    AppHost.act(exchange, "请输入6位优惠码=GS2026");
    assertTrue(AppHost.tap(exchange, "兑换"));
    awaitToast("兑换成功!");
    assertTrue(exchange.isFinishing());
    List subscriptions = UserSession.getInstance().getUser().getSubscriptions();
    assertEquals(2, ((MySubscriptionEntity) subscriptions.get(0)).getProductId());
    assertEquals('4', ((MySubscriptionEntity) subscriptions.get(0)).getType());

    exchange = open(openMore(), "优惠码兑换", MyCodeExchange.class);
    AppHost.act(exchange, "请输入6位优惠码=GS2026");
    assertTrue(AppHost.tap(exchange, "兑换"));
    awaitToast("优惠码已被使用");
  }

  @Test
  public void pushedMessagesAreListedAndASystemMessageIsRead() throws Exception {
    new MyPushMessageReceiver().onNotificationArrived(app(), "早盘提示", "今日关注券商板块", null);
    loggedIn("13966660003", "pw6003");
    MyMessageActivity messages = open(openMore(), "我的消息", MyMessageActivity.class);
    AppHost.settle(200);
    assertShows(messages, "早盘提示");
    assertShows(messages, "今日关注券商板块");
    new MyPushMessageReceiver().onNotificationClicked(app(), "早盘提示", "今日关注券商板块", null);
    Intent clicked = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(MyMessageActivity.class.getName(), clicked.getComponent().getClassName());
    assertTrue(clicked.getBooleanExtra("push", false));

    Activity detail = Robolectric.buildActivity(SystemMsgDetailActivity.class,
        new Intent(app(), SystemMsgDetailActivity.class).putExtra("msg_id", "2")).setup().get();
    assertEquals("2", awaitSent("205026").get("msg_id"));
    for (int i = 0; i < 100 && text(detail, R.id.tv_system_msg_title).isEmpty(); i++) {
      AppHost.settle(50);
    }
    assertEquals("系统维护通知", text(detail, R.id.tv_system_msg_title));
    assertTrue(text(detail, R.id.tv_system_msg_content).contains("系统维护"));
  }

  @Test
  public void theProductIntroductionAndAboutPagesShowTheirTexts() throws Exception {
    ProductIntroduceActivity intro = open(openMore(), "产品介绍", ProductIntroduceActivity.class);
    assertTrue(AppHost.visibleTexts(intro).toString().contains("上证早知道"));
    JianJieActivity about = open(openMore(), "关于我们", JianJieActivity.class);
    WebView page = (WebView) about.findViewById(R.id.webview);
    assertEquals("file:///android_asset/shenniu.html", shadowOf(page).getLastLoadedUrl());
    java.io.InputStream html = about.getAssets().open("shenniu.html");
    assertTrue(new String(html.readAllBytes(), "UTF-8").contains("关于星河资讯"));
    html.close();
  }
}
