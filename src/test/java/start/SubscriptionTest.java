package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.account.UserSession;
import app.pay.signing.AlipayConfig;
import app.pay.signing.RsaSigner;

import com.alipay.sdk.app.PayTask;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ApplySuccessActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.MySubscriptionActivity;
import com.jalvirex.garlalin.activitys.PaySuccessActivity;
import com.jalvirex.garlalin.activitys.SubscribeProductActivity;
import com.jalvirex.garlalin.activitys.WXPayActivity;
import com.jalvirex.garlalin.entitys.MySubscriptionEntity;
import com.jalvirex.garlalin.fragments.MoreFragment;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Jobs 54-56: my subscriptions, subscribing and paying, the trial. */
public class SubscriptionTest extends StartTestBase {

  @After
  public void unpaid() {
    PayTask.answerPaid(false);
  }

  /** Starts the app (mobile logged in at start when not null) and opens the More page. */
  static Activity morePage(String mobile) throws Exception {
    MainActivity main = mainScreen(mobile);
    ((RadioButton) main.findViewById(R.id.tb_more)).setChecked(true);
    return follow(shadowOf(main).getNextStartedActivity(), MoreFragment.class);
  }

  /** My subscriptions, opened from the More page by the user mobile. */
  static Activity mySubscriptions(String mobile) throws Exception {
    Activity more = morePage(mobile);
    more.findViewById(R.id.user_ying_lay).performClick();
    Activity list = follow(shadowOf(more).getNextStartedActivity(), MySubscriptionActivity.class);
    AppHost.settle(500);
    return list;
  }

  /** The texts of the row of product in My subscriptions. */
  static List<String> row(Activity list, String product) {
    ListView rows = (ListView) list.findViewById(R.id.lv_my_subscription);
    List<String> texts = new ArrayList<String>();
    for (int n = 0; n < rows.getChildCount(); n++) {
      if (((TextView) rows.getChildAt(n).findViewById(R.id.tv_product_name)).getText().toString().equals(product)) {
        for (int id : new int[] {R.id.tv_product_name, R.id.tv_product_type, R.id.tv_end_date}) {
          texts.add(((TextView) rows.getChildAt(n).findViewById(id)).getText().toString());
        }
      }
    }
    return texts;
  }

  /** Taps the Subscribe button of the row of product and gives the screen it opens. */
  static SubscribeProductActivity open(Activity list, String product) throws Exception {
    ListView rows = (ListView) list.findViewById(R.id.lv_my_subscription);
    for (int n = 0; n < rows.getChildCount(); n++) {
      if (((TextView) rows.getChildAt(n).findViewById(R.id.tv_product_name)).getText().toString().equals(product)) {
        rows.getChildAt(n).findViewById(R.id.btn_subscribe).performClick();
      }
    }
    SubscribeProductActivity screen = (SubscribeProductActivity) follow(
        shadowOf(list).getNextStartedActivity(), SubscribeProductActivity.class);
    AppHost.settle(1500);
    return screen;
  }

  /** How many forms of funcid the logged-in user has posted. */
  static int posted(String funcid) throws Exception {
    String user = UserSession.getInstance().getUser().getUserid();
    int count = 0;
    for (Map<String, String> form : new ArrayList<Map<String, String>>(AppHost.startServer().received())) {
      count += funcid.equals(form.get("funcid")) && user.equals(form.get("user_id")) ? 1 : 0;
    }
    return count;
  }

  @Test
  public void mySubscriptionsListsTheProductsWithNoneSubscribed() throws Exception {
    Activity list = mySubscriptions("13911000001");
    assertEquals(List.of("上证早知道", "免费版", "——"), row(list, "上证早知道"));
    assertEquals(List.of("上证决策参考", "免费版", "——"), row(list, "上证决策参考"));
  }

  @Test
  public void aProductShowsItsPriceAndAlipayAnswersUnpaid() throws Exception {
    Activity list = mySubscriptions("13911000002");
    SubscribeProductActivity screen = open(list, "上证早知道");
    assertEquals("上证早知道", screen.getTitleText().getText().toString());
    assertEquals("498.0元", screen.getYearPriceText().getText().toString());
    assertEquals("498.0元", screen.getBillCountText().getText().toString());

    assertTrue(AppHost.tap(screen, "支付宝支付"));
    AppHost.settle(2000);
    assertEquals("订阅失败", ShadowToast.getTextOfLatestToast());
    assertEquals(1, posted("205039"));
    assertEquals(0, posted("205041"));
    // The order string is signed with the key the server's 205043 gave.
    String payInfo = PayTask.lastPayInfo();
    assertTrue(payInfo.startsWith("partner=\"2088000000000011\"") && payInfo.contains("total_fee=\"498.0\""));
    int at = payInfo.indexOf("&sign=\"");
    String sign = URLDecoder.decode(payInfo.substring(at + 7, payInfo.indexOf('"', at + 7)), "UTF-8");
    assertTrue(RsaSigner.verify(payInfo.substring(0, at), sign, AlipayConfig.getInstance().getAlipayPublicKey()));

    screen.finish();
    list.finish();
    Activity again = mySubscriptions(null);
    assertEquals(List.of("上证早知道", "免费版", "——"), row(again, "上证早知道"));
  }

  @Test
  public void noYearsChosenIsNotOrdered() throws Exception {
    Activity list = mySubscriptions("13911000007");
    SubscribeProductActivity screen = open(list, "上证早知道");
    screen.getDecreaseYearButton().performClick();
    assertTrue(AppHost.tap(screen, "支付宝支付"));
    assertEquals("您的套餐数量为0，不能进行订阅", ShadowToast.getTextOfLatestToast());
    AppHost.settle(500);
    assertEquals(0, posted("205039"));
  }

  @Test
  public void aPaidAnswerMarksTheOrderPaidAndSubscribes() throws Exception {
    PayTask.answerPaid(true);
    Activity list = mySubscriptions("13911000003");
    SubscribeProductActivity screen = open(list, "上证决策参考");
    assertTrue(AppHost.tap(screen, "支付宝支付"));
    AppHost.settle(3000);
    assertEquals(1, posted("205041"));
    List<MySubscriptionEntity> subscriptions = UserSession.getInstance().getUser().getSubscriptions();
    assertEquals(1, subscriptions.size());
    assertEquals(3, subscriptions.get(0).getProductId());
    assertEquals('1', subscriptions.get(0).getType());
    String nextYear = String.valueOf(Integer.parseInt(today().substring(0, 4)) + 1);
    assertTrue(subscriptions.get(0).getEndDate().startsWith(nextYear));

    // PaySuccessActivity has no launcher; opened by its intent it shows the order and re-reads
    // the subscriptions, and its button leads back to My subscriptions.
    screen.finish();
    list.finish();
    Activity paid = follow(new Intent(app(), PaySuccessActivity.class), PaySuccessActivity.class);
    AppHost.settle(1000);
    assertTrue(AppHost.visibleTexts(paid).contains("4996.0"));
    assertTrue(AppHost.tap(paid, "确定"));
    Activity again = follow(shadowOf(paid).getNextStartedActivity(), MySubscriptionActivity.class);
    List<String> row = row(again, "上证决策参考");
    assertEquals("VIP版", row.get(1));
    assertTrue(row.get(2).startsWith(nextYear));
  }

  @Test
  public void aTrialShowsItsEndDateAndASecondOneIsRefused() throws Exception {
    Activity list = mySubscriptions("13911000004");
    SubscribeProductActivity screen = open(list, "上证早知道");
    AppHost.tap(screen, "免费试用");
    assertTrue(AppHost.tap(screen, "支付宝支付"));
    ApplySuccessActivity applied = (ApplySuccessActivity) follow(AppHost.awaitStartedActivity(5000),
        ApplySuccessActivity.class);
    AppHost.settle(1500);
    String end = applied.getEndDateView().getText().toString();
    assertTrue(end, end.matches("\\d{4}-\\d\\d-\\d\\d.*"));
    assertTrue(AppHost.visibleTexts(applied).contains("您已成功申请上证早知道试用版，试用期内可免费接收该产品推送的资讯。"));
    // its button leads to My subscriptions, which shows the trial
    assertTrue(AppHost.tap(applied, "确定"));
    Activity mine = follow(shadowOf(applied).getNextStartedActivity(), MySubscriptionActivity.class);
    assertEquals(List.of("上证早知道", "试用版", end), row(mine, "上证早知道"));

    AppHost.tap(screen, "免费试用");
    assertTrue(AppHost.tap(screen, "支付宝支付"));
    AppHost.settle(1500);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(AppHost.visibleTexts(screen).contains("对不起，您已经试用过该产品，不能再次试用！请您选择付费版进行订阅"));
  }

  @Test
  public void weChatPayTellsItIsNotSupported() throws Exception {
    Activity list = mySubscriptions("13911000005");
    SubscribeProductActivity screen = open(list, "上证早知道");
    assertTrue(AppHost.tap(screen, "微信支付"));
    Activity pay = follow(shadowOf(screen).getNextStartedActivity(), WXPayActivity.class);
    assertTrue(AppHost.tap(pay, "立即支付"));
    assertEquals("当前微信版本不支持支付", ShadowToast.getTextOfLatestToast());
  }

  /** The main screen after start, mobile logged in when not null. */
  static MainActivity mainScreen(String mobile) throws Exception {
    if (mobile != null) {
      register(mobile, "secret11");
      storeUser(mobile, "secret11");
    }
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    MainActivity main = (MainActivity) follow(AppHost.awaitStartedActivity(15000), MainActivity.class);
    AppHost.settle(2000);
    return main;
  }

  @Test
  public void theInfoTabsSubscribeButtonOpensMySubscriptions() throws Exception {
    MainActivity main = mainScreen("13911000006");
    assertTrue(AppHost.tap(main, "订阅"));
    Activity list = follow(shadowOf(main).getNextStartedActivity(), MySubscriptionActivity.class);
    AppHost.settle(500);
    assertEquals(List.of("上证早知道", "免费版", "——"), row(list, "上证早知道"));
  }

  @Test
  public void loggedOutTheSubscribeButtonsAskToLogIn() throws Exception {
    MainActivity main = mainScreen(null);
    assertTrue(AppHost.tap(main, "订阅"));
    Intent login = shadowOf(main).getNextStartedActivity();
    assertEquals(MoreUserLoginActivity.class.getName(), login.getComponent().getClassName());
    assertTrue(login.getBooleanExtra("main", false));

    ((RadioButton) main.findViewById(R.id.tb_more)).setChecked(true);
    Activity more = follow(shadowOf(main).getNextStartedActivity(), MoreFragment.class);
    more.findViewById(R.id.user_ying_lay).performClick();
    assertEquals(" 请您登录后再查看我的订阅 ", ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(more).getNextStartedActivity());
  }
}
