package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.history.OptionalStockDao;

import cn.limc.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.BigStockChartActivity;
import com.jalvirex.android.price.activities.NewsContentActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity;
import com.jalvirex.android.price.activities.NewsMoreActivity2;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.beans.MinuteInfo;
import com.jalvirex.android.price.beans.StkNewsInfo;
import com.jalvirex.android.price.utils.NumberUtils;
import com.jalvirex.android.price.views.KLineChartView;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Job 21, the stock detail screen: quote, minute chart, order book, K-lines, news, shareholders,
 * watchlist and the buy hand-off; job 23, the big chart; job 24, the stock's news list and
 * article; job 25, its reports list.
 */
public class StockDetailTest extends StartTestBase {
  private final MemberCache cache = DataCache.getInstance().getCache();
  private ActivityController<StockActivity> screen;
  private ActivityController<PriceActivity> quotes;

  /** As a ranking row opens a stock (PriceHuShenListener). */
  StockActivity open(String name, String code, String market, String type) throws Exception {
    Intent intent = new Intent(app(), StockActivity.class);
    intent.putExtra("name", name).putExtra("code", code).putExtra("market", market).putExtra("type", type);
    screen = Robolectric.buildActivity(StockActivity.class, intent).setup();
    AppHost.settle(2500);
    return screen.get();
  }

  /** Whether the server received a form with these fields (name, value, name, value...). */
  static boolean received(String... fields) throws Exception {
    for (Map<String, String> form : AppHost.startServer().received()) {
      boolean all = true;
      for (int i = 0; i < fields.length; i += 2) {
        all &= fields[i + 1].equals(form.get(fields[i]));
      }
      if (all) {
        return true;
      }
    }
    return false;
  }

  /**
   * Leaves the screen. A quote answered before onPause may have scheduled the five-second refresh
   * (once per answer, each on its own timer): it is let run while this test's app is still up.
   */
  @After
  public void leave() throws Exception {
    if (screen != null) {
      screen.pause().stop().destroy();
      Thread.sleep(5200);
    }
    if (quotes != null) {
      quotes.pause().stop().destroy();
    }
  }

  @Test
  public void aStockShowsItsQuoteMinuteChartOrderBookAndReports() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    List<String> texts = AppHost.visibleTexts(stock);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("贵州茅台(600519)",
        "1462.82", "-57.18", "-3.76%", "卖5", "1462.87", "买1", "贵州茅台早盘走强 白酒板块集体上扬")));
    List<MinuteInfo> minutes = (List<MinuteInfo>) cache.getCacheItem("minuteInfoListSH:600519");
    assertEquals(240, minutes.size());
    assertEquals(570, minutes.get(0).getMinute());
    assertEquals(1462.82, minutes.get(239).getNow(), 0.001);
    // the reports tab is shown first: its row opens the article
    ((ListView) stock.findViewById(R.id.news_listview)).performItemClick(null, 0, 0);
    Intent report = shadowOf(stock).getNextStartedActivity();
    assertEquals(InfoActivity.class.getName(), report.getComponent().getClassName());
    assertTrue(report.getIntExtra("article_id", 0) > 0);
  }

  @Test
  public void theReportsShowWhenTheNewsIsAnsweredBeforeThem() throws Exception {
    // leaving a stock with back clears the screen's cache; on the next one the reports (205046)
    // are held back until the news (200100) has been answered and shown
    open("贵州茅台", "600519", "SH", "9").onKeyDown(KeyEvent.KEYCODE_BACK, null);
    screen.pause().stop().destroy();
    AppHost.startServer().hold("205046");
    StockActivity stock;
    try {
      stock = open("宁德时代", "300750", "SZ", "18");
      assertTrue(cache.getCacheItem("StockDetailsActivityNews1Request") != null
          && cache.getCacheItem("ZixunInfoRuquest") == null);
    } finally {
      AppHost.startServer().release("205046");
    }
    assertTrue(AppHost.settleUntil(() -> AppHost.visibleTexts(stock).contains("宁德时代发布新一代电池技术"), 5000));
  }

  @Test
  public void dayWeekAndMonthTabsDrawKLinesOfTheServersHistory() throws Exception {
    StockActivity stock = open("浦发银行", "600000", "SH", "9");
    int[] sizes = new int[3];
    String[] types = {"day", "week", "month"};
    int[] tabs = {R.id.rb_day_k, R.id.rb_week_k, R.id.rb_month_k};
    for (int i = 0; i < 3; i++) {
      stock.findViewById(tabs[i]).performClick();
      AppHost.settle(1500);
      List<OHLCEntity> bars = (List<OHLCEntity>) cache.getCacheItem("SH:600000|OHLC|" + types[i]);
      sizes[i] = bars.size();
      // the newest bar is the quote day: close 7.39, high 7.59
      assertEquals(7.39, bars.get(bars.size() - 1).getClose(), 0.001);
      assertEquals(20250620, bars.get(bars.size() - 1).getDate());
    }
    assertEquals(100, sizes[0]);
    assertTrue(sizes[0] > sizes[1] && sizes[1] > sizes[2] && sizes[2] > 1);
  }

  @Test
  public void aNewsRowOpensTheArticleWithItsBodyAndTheFontButtonEnlargesIt() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    stock.findViewById(R.id.rb_news).performClick();
    AppHost.settle(1500);
    ListView list = (ListView) stock.findViewById(R.id.news_listview);
    list.performItemClick(null, 0, 0);
    NewsContentActivity article = (NewsContentActivity) follow(
        shadowOf(stock).getNextStartedActivity(), NewsContentActivity.class);
    AppHost.settle(1500);
    List<String> texts = AppHost.visibleTexts(article);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("贵州茅台召开股东大会 管理层回应渠道问题",
        "贵州茅台召开年度股东大会，管理层就渠道价格与分红等问题回答了投资者提问。")));
    float before = article.contentText.getTextSize();
    article.findViewById(R.id.text_size_small).performClick();
    assertTrue(article.contentText.getTextSize() > before);
  }

  @Test
  public void theStockholderTabListsTheTopHoldersAndFunds() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    stock.findViewById(R.id.rb_stockholder).performClick();
    AppHost.settle(1500);
    List<String> texts = AppHost.visibleTexts(stock);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("十大流通股东",
        "中国贵州茅台酒厂(集团)有限责任公司", "54.07%", "基金持股", "易方达蓝筹精选混合")));
    assertTrue(texts.toString(), texts.contains("股东总数") && texts.contains("20.54万"));
  }

  @Test
  public void aStockWithoutNoticesShowsAnEmptyListAndNoLoading() throws Exception {
    StockActivity stock = open("浦发银行", "600000", "SH", "9");
    stock.findViewById(R.id.rb_notice).performClick();
    AppHost.settle(1500);
    assertEquals(0, ((ListView) stock.findViewById(R.id.news_listview)).getAdapter().getCount());
    assertTrue(!stock.loadingLayout.isShown() && !stock.newsErrorLayout.isShown());
  }

  @Test
  public void anArticleTheServerDoesNotKnowKeepsItsTitleAndNoBody() throws Exception {
    StkNewsInfo info = new StkNewsInfo();
    info.setTitle("已撤下的新闻");
    info.setGathertime("2025-06-19 10:00:00");
    Intent intent = new Intent(app(), NewsContentActivity.class);
    intent.putExtra("id", "n000000x").putExtra("newsInfo", info).putExtra("type", "1");
    NewsContentActivity article = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();
    AppHost.settle(1000);
    assertTrue(AppHost.visibleTexts(article).contains("已撤下的新闻"));
    assertEquals("", article.contentText.getText().toString());
  }

  @Test
  public void addingToTheWatchlistStoresTheStockAndRemovingTakesItOff() throws Exception {
    // a user logged in at start opens the quotes tab, from whose lists a stock is opened
    register("13900000007", "secret7");
    storeUser("13900000007", "secret7");
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    follow(AppHost.awaitStartedActivity(15000), MainActivity.class);
    AppHost.settle(500);
    quotes = Robolectric.buildActivity(PriceActivity.class).setup();
    StockActivity stock = open("招商银行", "600036", "SH", "9");
    OptionalStockDao dao = new OptionalStockDao(app());
    stock.findViewById(R.id.add_optional_layout).performClick();
    assertEquals("招商银行", dao.getStockByNameMarketCode("招商银行", "SH", "600036").getName());
    assertEquals(1L, (long) dao.countStocks());
    assertEquals("取消自选", stock.addOptionalText.getText().toString());
    stock.findViewById(R.id.add_optional_layout).performClick();
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    assertTrue(AppHost.tap(stock, "确认"));
    AppHost.settle(300);
    assertEquals(0L, (long) dao.countStocks());
    List<String> operations = new ArrayList<String>();
    for (Map<String, String> form : AppHost.startServer().received()) {
      if ("205009".equals(form.get("funcid")) && "600036".equals(form.get("stock_code"))) {
        operations.add(form.get("operate_type"));
      }
    }
    assertEquals(Arrays.asList("0", "1"), operations);
  }

  @Test
  public void buyHandsTheOrderToTheTradingPageAndCloses() throws Exception {
    StockActivity stock = open("平安银行", "000001", "SZ", "0");
    stock.findViewById(R.id.buy_layout).performClick();
    assertEquals("pageCode=buy&pageRegion=stock&stockCode=000001", cache.getCacheItem("TRANSACTION_PARAM"));
    assertTrue(stock.isFinishing());
  }

  @Test
  public void moreNewsListsTheStocksNewsPageByPageAndARowOpensTheArticle() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    stock.findViewById(R.id.rb_news).performClick();
    AppHost.settle(1500);
    assertTrue(stock.findViewById(R.id.tv_news_more).isShown());
    stock.findViewById(R.id.tv_news_more).performClick();
    NewsMoreActivity more = (NewsMoreActivity) follow(shadowOf(stock).getNextStartedActivity(),
        NewsMoreActivity.class);
    AppHost.settle(1000);
    List<String> texts = AppHost.visibleTexts(more);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("新闻",
        "贵州茅台召开股东大会 管理层回应渠道问题")));
    more.onLoadMore();
    AppHost.settle(1000);
    assertTrue(received("funcNo", "200100", "stock_code", "600519", "curpage", "2"));
    ((ListView) more.findViewById(R.id.news_more_lv)).performItemClick(null, 1, 0);
    Intent article = shadowOf(more).getNextStartedActivity();
    assertEquals(NewsContentActivity.class.getName(), article.getComponent().getClassName());
    assertEquals("n600519a", article.getStringExtra("id"));
  }

  @Test
  public void moreReportsListsTheStocksReportsAndARowOpensTheArticle() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    // the reports tab is shown first, without its "more"; back on it from the news tab, it has one
    stock.findViewById(R.id.rb_news).performClick();
    AppHost.settle(1000);
    stock.findViewById(R.id.rb_yanbao).performClick();
    AppHost.settle(500);
    assertTrue(stock.findViewById(R.id.tv_news_more).isShown());
    stock.findViewById(R.id.tv_news_more).performClick();
    NewsMoreActivity2 more = (NewsMoreActivity2) follow(shadowOf(stock).getNextStartedActivity(),
        NewsMoreActivity2.class);
    AppHost.settle(1500);
    List<String> texts = AppHost.visibleTexts(more);
    assertTrue(texts.toString(), texts.contains("贵州茅台早盘走强 白酒板块集体上扬"));
    // the list's own request: 20 a page
    assertTrue(received("funcid", "205046", "stock_codes", "SH:600519", "page_num", "20"));
    ((ListView) more.findViewById(R.id.news_more_lv)).performItemClick(null, 1, 0);
    Intent article = shadowOf(more).getNextStartedActivity();
    assertEquals(InfoActivity.class.getName(), article.getComponent().getClassName());
    assertTrue(article.getIntExtra("article_id", 0) > 0);
  }

  @Test
  public void theMinuteChartOpensTheBigChartWhichDrawsTheWeekLines() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    stock.findViewById(R.id.ll_fenshi_view).performClick();
    BigStockChartActivity chart = (BigStockChartActivity) follow(shadowOf(stock).getNextStartedActivity(),
        BigStockChartActivity.class);
    // the quote and the order book, then on its 明细 tab the latest minute details (14:59 at the close)
    List<String> shown = Arrays.asList("贵州茅台", "1462.82", "卖5", "1462.87");
    AppHost.settleUntil(() -> AppHost.visibleTexts(chart).containsAll(shown), 10000);
    List<String> texts = AppHost.visibleTexts(chart);
    assertTrue(texts.toString(), texts.containsAll(shown));
    assertTrue(AppHost.tap(chart, "明细"));
    AppHost.settleUntil(() -> AppHost.visibleTexts(chart).contains("14:59"), 10000);
    texts = AppHost.visibleTexts(chart);
    assertTrue(texts.toString(), texts.contains("14:59"));
    chart.findViewById(R.id.rb_week_k).performClick();
    AppHost.settle(1500);
    assertTrue(received("funcno", "20002", "stock_code", "600519", "type", "week"));
    texts = AppHost.visibleTexts(chart);
    assertTrue(texts.toString(), texts.contains("2025-02-07 ~ 2025-06-20"));
    chart.finish();
  }

  @Test
  public void touchingAWeekBarOfTheBigChartShowsItsChangeFromTheWeekBefore() throws Exception {
    StockActivity stock = open("浦发银行", "600000", "SH", "9");
    stock.findViewById(R.id.ll_fenshi_view).performClick();
    BigStockChartActivity chart = (BigStockChartActivity) follow(shadowOf(stock).getNextStartedActivity(),
        BigStockChartActivity.class);
    chart.findViewById(R.id.rb_week_k).performClick();
    AppHost.settle(1500);
    KLineChartView kline = chart.getKLineChart();
    long now = SystemClock.uptimeMillis();
    kline.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
        kline.getWidth() / 2f, kline.getHeight() / 3f, 0));
    int index = kline.getSelectedIndex();
    List<OHLCEntity> bars = (List<OHLCEntity>) cache.getCacheItem("SH:600000|OHLC|week");
    // a week of this stock moves by less than one yuan
    double up = bars.get(index).getClose() - bars.get(index - 1).getClose();
    assertEquals((up > 0 ? "+" : "") + NumberUtils.formatPrice(up),
        ((TextView) chart.findViewById(R.id.tv_up)).getText().toString());
    chart.finish();
  }

  @Test
  public void liftingTheFingerFromTheBigMinuteChartShowsTheDaysChangeAgain() throws Exception {
    StockActivity stock = open("贵州茅台", "600519", "SH", "9");
    stock.findViewById(R.id.ll_fenshi_view).performClick();
    BigStockChartActivity chart = (BigStockChartActivity) follow(shadowOf(stock).getNextStartedActivity(),
        BigStockChartActivity.class);
    AppHost.settleUntil(() -> AppHost.visibleTexts(chart).contains("1462.82"), 10000);
    View minutes = chart.findViewById(R.id.sslv_single_stock_large_view);
    long now = SystemClock.uptimeMillis();
    float x = minutes.getWidth() / 2f;
    float y = minutes.getHeight() / 3f;
    minutes.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
    minutes.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
    // the close 1462.82 against the previous close 1520.00
    assertEquals("-57.18", ((TextView) chart.findViewById(R.id.tv_up)).getText().toString());
    chart.finish();
  }
}
