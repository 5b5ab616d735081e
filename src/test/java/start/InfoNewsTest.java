package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.CommentActivity;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs 29, 32 and 35: the info tab's lists, an article and its comments, from the main screen. */
public class InfoNewsTest extends StartTestBase {

  /** The main screen after the start, with the user logged in when mobile is given. */
  static MainActivity start(String mobile) throws Exception {
    if (mobile != null) {
      register(mobile, "secret1");
      storeUser(mobile, "secret1");
    }
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    MainActivity main = (MainActivity) follow(AppHost.awaitStartedActivity(15000), MainActivity.class);
    AppHost.settle(1000);
    return main;
  }

  /** Taps the tab, waits for its list and taps the list's row (1 = first, after the header). */
  private static Intent openRow(Activity main, int tab, int list, int row) throws Exception {
    main.findViewById(tab).performClick();
    ListView view = (ListView) main.findViewById(list);
    until(() -> rows(view) > 0);
    view.performItemClick(view.getChildAt(row), row, row);
    return shadowOf(main).getNextStartedActivity();
  }

  @Test
  public void aMacroRowOpensTheArticleWhichIsCollectedOnce() throws Exception {
    MainActivity main = start("13900000801");
    Activity info = follow(openRow(main, R.id.rb_macroscopic, R.id.lv_hg, 1), InfoActivity.class);
    loaded(info);
    // The newest macro article of the data, with its text, a view report and others also read.
    assertEquals("监管层表态推动中长期资金入市", ((TextView) info.findViewById(R.id.info_item_title)).getText().toString());
    assertTrue(((TextView) info.findViewById(R.id.info_item_content)).getText().toString().startsWith("监管层表示"));
    assertEquals("0", lastForm("205003").get("operate"));
    assertTrue(((ListView) info.findViewById(R.id.lv_info_other)).getAdapter().getCount() > 0);

    info.findViewById(R.id.lay_collect).performClick();
    AppHost.settle(800);
    assertEquals("1", ((TextView) info.findViewById(R.id.collect_num)).getText().toString());
    info.findViewById(R.id.lay_collect).performClick();
    AppHost.settle(800);
    assertEquals("您已收藏，不能重复收藏！", ShadowToast.getTextOfLatestToast());
    assertEquals("1", lastForm("205003").get("operate"));
  }

  /** A guest taps the article's one-key register twice, then leaves the article. */
  @Test
  public void theOneKeyRegisterKeepsOneSmsReceiverAndNoneOnceTheArticleCloses() throws Exception {
    Intent intent = new Intent(app(), InfoActivity.class).putExtra("article_id", 1001)
        .putExtra("product_id", "2").putExtra("productName", "上证早知道");
    ActivityController<InfoActivity> article = Robolectric.buildActivity(InfoActivity.class, intent).setup();
    AppHost.settle(1500);
    article.get().findViewById(R.id.onekey_register).performClick();
    article.get().findViewById(R.id.onekey_register).performClick();
    assertEquals(1, shadowOf((android.app.Application) app()).getReceiversForIntent(new Intent("sms_sent")).size());
    article.pause().stop().destroy();
    assertEquals(0, shadowOf((android.app.Application) app()).getReceiversForIntent(new Intent("sms_sent")).size());
  }

  @Test
  public void aPostedCommentIsListedAndVotedOnce() throws Exception {
    MainActivity main = start("13900000802");
    Activity info = follow(openRow(main, R.id.rb_trade, R.id.lv_trade, 1), InfoActivity.class);
    AppHost.settle(1000);
    info.findViewById(R.id.lay_comment).performClick();
    CommentActivity comments = (CommentActivity) follow(shadowOf(info).getNextStartedActivity(), CommentActivity.class);
    AppHost.settle(800);
    assertEquals(String.valueOf(info.getIntent().getIntExtra("article_id", 0)), lastForm("205014").get("other_id"));
    assertEquals("没有相关评论呢？马上评论吧！", ShadowToast.getTextOfLatestToast());

    comments.findViewById(R.id.img_comment).performClick();
    assertEquals("评论内容不能为空，请您填写需要评论的内容！", ShadowToast.getTextOfLatestToast());
    ((TextView) comments.findViewById(R.id.et_comment)).setText("看好后市");
    comments.findViewById(R.id.img_comment).performClick();
    AppHost.settle(1000);
    assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
    List<String> texts = AppHost.visibleTexts(comments);
    assertEquals("     看好后市", texts.get(texts.indexOf("13900000802   ") + 2));

    assertTrue(AppHost.tap(comments, "支持"));
    AppHost.settle(800);
    assertEquals("支持成功！", ShadowToast.getTextOfLatestToast());
    assertTrue(AppHost.tap(comments, "支持"));
    AppHost.settle(800);
    assertEquals("您已支持，不能重复支持！", ShadowToast.getTextOfLatestToast());
  }

  /** Searches the shown tab for keyword, as a person does through the filter menu. */
  private static void search(MainActivity main, String keyword) throws Exception {
    main.findViewById(R.id.rg_rank).performClick();
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    menu.getContentView().findViewById(R.id.rb_info_pp_search).performClick();
    assertTrue(AppHost.act(main, "关键字=" + keyword));
    assertTrue(AppHost.tap(main, "搜索"));
    AppHost.settle(1500);
  }

  /** Runs the main looper until condition holds (the server's answers came), at most 10 s. */
  static void until(java.util.function.BooleanSupplier condition) throws Exception {
    for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
      AppHost.settle(100);
    }
    AppHost.settle(200);
  }

  /** A person's pull down on the list's top. */
  static void pullDown(View list) {
    long now = android.os.SystemClock.uptimeMillis();
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 10, 0));
    for (int y = 40; y <= 400; y += 30) {
      list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
    }
    list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 400, 0));
  }

  /** Waits until the article screen shows its article's title. */
  static void loaded(Activity info) throws Exception {
    until(() -> ((TextView) info.findViewById(R.id.info_item_title)).getText().length() > 0);
  }

  static int rows(ListView list) {
    return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
  }

  @Test
  public void aKeywordOrAProductNarrowsTheMacroListAndAnUnknownKeywordEmptiesIt() throws Exception {
    MainActivity main = start(null);
    main.findViewById(R.id.rb_macroscopic).performClick();
    ListView list = (ListView) main.findViewById(R.id.lv_hg);
    until(() -> rows(list) > 0);
    assertEquals(5, rows(list));
    search(main, "央行");
    assertEquals("央行", lastForm("205046").get("keyword"));
    assertEquals(1, rows(list));
    assertTrue(AppHost.visibleTexts(main).contains("央行开展逆回购操作 市场流动性合理充裕"));
    search(main, "没有这个词");
    assertEquals(0, rows(list));

    // The menu's 早报 keeps the morning product's macro articles.
    main.findViewById(R.id.rg_rank).performClick();
    PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    menu.getContentView().findViewById(R.id.rb_info_pp_zao).performClick();
    until(() -> rows(list) > 0);
    assertTrue(lastForm("205046").get("product_and_date").startsWith("2,"));
    assertEquals(1, rows(list));
  }

  @Test
  public void theStockListLoadsItsNextPage() throws Exception {
    MainActivity main = start(null);
    main.findViewById(R.id.rb_single).performClick();
    ListView list = (ListView) main.findViewById(R.id.lv_single);
    until(() -> rows(list) > 0);
    assertEquals(10, rows(list));
    // The footer's 查看更多 asks for the next page, which holds the last stock article.
    ((XListView) list).startLoadMore();
    until(() -> rows(list) > 10);
    assertEquals("2", lastForm("205046").get("cur_num"));
    assertEquals(11, rows(list));
    ((XListView) list).startLoadMore();
    AppHost.settle(800);
    assertEquals(11, rows(list));
    assertEquals("亲！已经是最后一页了...", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void aSecondTapOnTheFooterWhileTheNextPageLoadsAddsItOnce() throws Exception {
    MainActivity main = start(null);
    main.findViewById(R.id.rb_single).performClick();
    ListView list = (ListView) main.findViewById(R.id.lv_single);
    until(() -> rows(list) > 0);
    AppHost.startServer().hold("205046");
    try {
      ((XListView) list).startLoadMore();
      AppHost.settle(300);
      ((XListView) list).startLoadMore();
      AppHost.settle(300);
    } finally {
      AppHost.startServer().release("205046");
    }
    until(() -> rows(list) > 10);
    AppHost.settle(800);
    assertEquals(11, rows(list));
  }

  @Test
  public void aStockArticleShowsItsQuoteFromTheStoredCopyAndTheQuoteOpensTheStock() throws Exception {
    MainActivity main = start(null);
    main.findViewById(R.id.rb_single).performClick();
    AppHost.settle(2000);
    int sent = AppHost.startServer().received().size();
    Activity info = follow(openRow(main, R.id.rb_single, R.id.lv_single, 1), InfoActivity.class);
    loaded(info);
    // The list stored the article when it loaded: it opens without asking the server again.
    assertEquals("海康威视推出新一代智能产品", ((TextView) info.findViewById(R.id.info_item_title)).getText().toString());
    for (Map<String, String> form : AppHost.startServer().received().subList(sent, AppHost.startServer().received().size())) {
      assertTrue(!"205001".equals(form.get("funcid")));
    }
    // Its stock's quote (20000) under 相关行情.
    ListView quotes = (ListView) info.findViewById(R.id.lv_info_stock);
    assertEquals(1, quotes.getAdapter().getCount());
    List<String> texts = AppHost.visibleTexts(info);
    assertEquals("海康威视", texts.get(texts.indexOf("相关行情") + 1));
    quotes.performItemClick(quotes.getChildAt(0), 0, 0);
    Intent stock = shadowOf(info).getNextStartedActivity();
    assertEquals(StockActivity.class.getName(), stock.getComponent().getClassName());
    assertEquals("002415", stock.getStringExtra("code"));
    // Logged out, collecting is refused before any request.
    info.findViewById(R.id.lay_collect).performClick();
    assertEquals("您还没有登录，不能收藏！", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theAttentionListShowsArticlesOfTheWatchedStock() throws Exception {
    register("13900000805", "secret1");
    String userId = InfoNotificationTest.post("funcid", "205005", "login_id", "13900000805", "password", "secret1")
        .getJSONArray("results").getJSONObject(0).getString("user_id");
    InfoNotificationTest.post("funcid", "205009", "user_id", userId, "market", "SZ", "stock_code", "300015", "operate_type", "0");
    MainActivity main = start("13900000805");
    main.findViewById(R.id.rb_attention).performClick();
    until(() -> {
      try {
        return lastForm("205017") != null;
      } catch (java.io.IOException e) {
        throw new AssertionError(e);
      }
    });
    // The list follows whichever of the stock and industry lists comes back last; a pull on it
    // asks for both again.
    ListView list = (ListView) main.findViewById(R.id.lv_attention);
    pullDown(list);
    until(() -> rows(list) > 0);
    // The watched stock (205017) picks the articles (205046 by stock codes).
    assertEquals("SZ:300015", lastForm("205046").get("stock_codes"));
    assertEquals(1, rows(list));
    list.performItemClick(list.getChildAt(1), 1, 1);
    assertEquals(1017, shadowOf(main).getNextStartedActivity().getIntExtra("article_id", 0));
  }

  @Test
  public void aPullOnTheAttentionListWithoutNetworkSaysSo() throws Exception {
    MainActivity main = start("13900000806");
    main.findViewById(R.id.rb_attention).performClick();
    AppHost.settle(1500);
    // The phone goes offline.
    for (NetworkInfo network : ((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
      shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }
    pullDown(main.findViewById(R.id.lv_attention));
    AppHost.settle(800);
    assertEquals("网络不给力！", ShadowToast.getTextOfLatestToast());
  }
}
