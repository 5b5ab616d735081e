package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.xListView.XListView;
import com.jalvirex.garlalin.activitys.ExpressDetailActivity;
import com.jalvirex.garlalin.activitys.ValmelioInfoActivity;
import com.jalvirex.garlalin.entitys.ExpressInfo;
import com.jalvirex.garlalin.v3.activitys.InfoV3Activity;
import com.jalvirex.garlalin.v3.activitys.LiveInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.information.LiveNewsFetcher;

/**
 * Screens no code starts, opened by their intents: jobs 8, 30 and 31, the v3 info screen with its
 * live ticker; job 36, the stock-related article list; job 34's express article detail.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoUnlaunchedTest extends StartTestBase {

  @Test
  public void theLiveTabListsTheTickerNewestFirstAndAnItemOpens() throws Exception {
    guideSeen();
    Activity v3 = Robolectric.buildActivity(InfoV3Activity.class, new Intent(app(), InfoV3Activity.class)).setup().get();
    AppHost.settle(500);
    assertTrue(AppHost.tap(v3, "直播"));
    // The pager scrolls to the page as the clock runs.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    Fragment live = ((FragmentActivity) v3).getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.mypager + ":2");
    ListView list = (ListView) live.getView().findViewById(R.id.lv_hg);
    InfoNewsTest.until(() -> InfoNewsTest.rows(list) > 0);
    AppHost.settle(1000);
    // The server's newest item first (the list's row 0 is its pull-down header), then the timer's
    // refresh asks for items newer than it.
    View first = list.getChildAt(1);
    assertEquals("明日将有3只新股申购,均为科创板公司。(财联社)", ((TextView) first.findViewById(R.id.content)).getText().toString());
    boolean refreshed = false;
    for (Map<String, String> form : AppHost.startServer().received()) {
      refreshed |= "id>24".equals(form.get("where"));
    }
    assertTrue(refreshed);

    list.performItemClick(first, 1, 1);
    Activity item = follow(shadowOf(v3).getNextStartedActivity(), LiveInfoActivity.class);
    assertEquals("明日将有3只新股申购，均为科创板公司。(财联社)", ((TextView) item.findViewById(R.id.content)).getText().toString());
  }

  @Test
  public void theLiveTabWithoutItsTickerShowsItsListAndIsLeftWhileItAsks() throws Exception {
    guideSeen();
    String ticker = LiveNewsFetcher.apiUrl;
    // The ticker's service takes each request and gives no answer until the test closes it.
    try (java.net.ServerSocket silent = new java.net.ServerSocket(0)) {
      silent.setSoTimeout(10000);
      LiveNewsFetcher.apiUrl = "http://127.0.0.1:" + silent.getLocalPort() + "/live";
      ActivityController<InfoV3Activity> screen = Robolectric.buildActivity(InfoV3Activity.class,
          new Intent(app(), InfoV3Activity.class)).setup();
      AppHost.settle(500);
      assertTrue(AppHost.tap(screen.get(), "直播"));
      shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
      View page = screen.get().getSupportFragmentManager()
          .findFragmentByTag("android:switcher:" + R.id.mypager + ":2").getView();
      ListView list = (ListView) page.findViewById(R.id.lv_hg);
      // The first load comes back empty: the spinner gives way to the list, whose 查看更多 asks
      // again.
      silent.accept().close();
      InfoNewsTest.until(() -> list.getVisibility() == View.VISIBLE);
      assertEquals(View.GONE, page.findViewById(R.id.pb).getVisibility());
      assertEquals(View.VISIBLE, list.getVisibility());
      ((XListView) list).startLoadMore();
      java.net.Socket asked = silent.accept();
      // The screen is left before that answer comes.
      assertTrue(AppHost.tap(screen.get(), "更多"));
      screen.pause().stop().destroy();
      asked.close();
      Thread.sleep(500);
      assertTrue(uncaught.isEmpty());
    } finally {
      LiveNewsFetcher.apiUrl = ticker;
    }
  }

  @Test
  public void theMacroPageListsMacroArticles() throws Exception {
    // As after the app's start, the product list (205002) is loaded, so a free reader's range of
    // each product ends at its delay; else the earlier tests' loaders leave it in any state.
    app.info2.InfoProductManager.getInstance().loadProducts();
    app.account.InfoProductManager.getInstance().setProducts(app.info2.InfoProductManager.getInstance().getProducts());
    Activity v3 = Robolectric.buildActivity(InfoV3Activity.class, new Intent(app(), InfoV3Activity.class)).setup().get();
    assertTrue(AppHost.tap(v3, "宏观"));
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    Fragment macro = ((FragmentActivity) v3).getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.mypager + ":1");
    ListView list = (ListView) macro.getView().findViewById(R.id.lv_hg);
    InfoNewsTest.until(() -> InfoNewsTest.rows(list) > 0);
    // The macro articles of the server (205046, category 1), newest first.
    assertEquals("1", lastForm("205046").get("category"));
    assertEquals(5, InfoNewsTest.rows(list));
    assertTrue(AppHost.visibleTexts(v3).contains("央行开展逆回购操作 市场流动性合理充裕"));
  }

  @Test
  public void aBottomTabClosesTheScreenWithItsFlag() throws Exception {
    Activity v3 = Robolectric.buildActivity(InfoV3Activity.class, new Intent(app(), InfoV3Activity.class)).setup().get();
    assertTrue(AppHost.tap(v3, "更多"));
    assertTrue(v3.isFinishing());
    assertEquals("moreFragment", shadowOf(v3).getResultIntent().getStringExtra("FRAGEMENT_FLAG"));
  }

  @Test
  public void theStockArticleListShowsTheArticlesOfItsStocks() throws Exception {
    Intent intent = new Intent(app(), ValmelioInfoActivity.class).putExtra("stock_codes", "SZ:300750");
    Activity list = Robolectric.buildActivity(ValmelioInfoActivity.class, intent).setup().get();
    InfoNewsTest.until(() -> AppHost.visibleTexts(list).contains("宁德时代发布新一代电池技术"));
    assertEquals("SZ:300750", lastForm("205000").get("stock_codes"));
    assertTrue(AppHost.visibleTexts(list).contains("宁德时代发布新一代电池技术"));
  }

  /** A stock no article names: the list stops loading and stays as it was. */
  @Test
  public void aStockWithoutArticlesStopsLoadingAndAddsNoRow() throws Exception {
    Intent intent = new Intent(app(), ValmelioInfoActivity.class).putExtra("stock_codes", "SH:601111");
    ValmelioInfoActivity list = Robolectric.buildActivity(ValmelioInfoActivity.class, intent).setup().get();
    int shown = list.getInfoAdapter().getCount();
    InfoNewsTest.until(() -> !list.findViewById(R.id.valmelio_info_layout).isShown());
    assertEquals("SH:601111", lastForm("205000").get("stock_codes"));
    // the loading view gives way to the list, which gains no row
    assertFalse(list.findViewById(R.id.valmelio_info_layout).isShown());
    assertEquals(shown, list.getInfoAdapter().getCount());
  }

  @Test
  public void theExpressDetailShowsItsArticleAndCountsACollect() throws Exception {
    register("13900000806", "secret1");
    InfoNewsTest.start("13900000806");
    Parcel parcel = Parcel.obtain();
    for (String value : new String[] {"1012", "国际油价回落 石油石化板块走弱", "2025-06-18 10:30:00", "国际油价回落。"}) {
      parcel.writeString(value);
    }
    parcel.setDataPosition(0);
    Intent intent = new Intent(app(), ExpressDetailActivity.class)
        .putExtra("expressInfo", (ExpressInfo) ExpressInfo.CREATOR.createFromParcel(parcel));
    Activity detail = Robolectric.buildActivity(ExpressDetailActivity.class, intent).setup().get();
    InfoNewsTest.until(() -> ((TextView) detail.findViewById(R.id.tv_content)).isShown());
    AppHost.settle(500);
    // The article from the intent, its 205001 view and others also read.
    assertEquals("1012", lastForm("205001").get("article_id"));
    assertTrue(AppHost.visibleTexts(detail).contains("国际油价回落 石油石化板块走弱"));
    detail.findViewById(R.id.lay_collect).performClick();
    AppHost.settle(800);
    assertEquals("1", ((TextView) detail.findViewById(R.id.collect_num)).getText().toString());
    detail.findViewById(R.id.lay_collect).performClick();
    AppHost.settle(800);
    assertEquals("您已收藏，不能重复收藏！", ShadowToast.getTextOfLatestToast());
  }
}
