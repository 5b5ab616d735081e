package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.price.activities.PriceBusinessListActivity;
import com.jalvirex.android.price.activities.PriceExponentActivity;
import com.jalvirex.android.price.activities.PriceHuShenActivity;
import com.jalvirex.android.price.activities.PriceOptionalActivity;
import com.jalvirex.android.price.activities.PriceListActivity;
import com.jalvirex.android.price.activities.PriceMoreActivity;
import com.jalvirex.android.price.activities.PriceRoundTheWorldActivity;
import com.jalvirex.android.price.activities.PriceStocksActivity;
import com.jalvirex.android.price.activities.SearchStockActivity;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.others.DownloadStockService;
import com.jalvirex.android.price.views.CustomizationScrollView;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;

import android.database.sqlite.SQLiteDatabase;

import app.account.TimeManager;
import app.account.UserSession;
import com.jalvirex.android.price.beans.StkStateDateInFo;
import app.history.OptionalStockDao;
import app.history.SearchHistoryDao;
import app.history.StockDao;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.android.price.beans.PriceInfo;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Jobs 11-17, 20 and 26, the quotes tab: its four pages, rankings, boards, search, code table. */
public class QuotesTest extends StartTestBase {
  private ActivityController<PriceActivity> quotes;

  /** The main screen's 行情 tab, as a person opens it. */
  private PriceActivity openQuotes() throws Exception {
    guideSeen();
    // Created only: the info page's own loading is no part of this tab.
    return openQuotes(Robolectric.buildActivity(MainActivity.class).create().get());
  }

  private PriceActivity openQuotes(MainActivity main) throws Exception {
    ((RadioButton) main.findViewById(R.id.tb_valmelio)).setChecked(true);
    Intent next = shadowOf(main).getNextStartedActivity();
    assertEquals(PriceActivity.class.getName(), next.getComponent().getClassName());
    quotes = Robolectric.buildActivity(PriceActivity.class, next).setup();
    AppHost.settle(500);
    return quotes.get();
  }

  /**
   * A person leaves the tab: its pages' refresh timers stop. The next test is a new app, as after
   * the process ends, so a timer an answer set after the pause is stopped too.
   */
  @After
  public void leave() throws Exception {
    if (quotes != null) {
      quotes.pause();
      AppHost.settle(500);
      for (java.util.Timer timer : new java.util.Timer[] {PriceOptionalActivity.getInstance().timer,
          PriceHuShenActivity.getInstance().refreshTimer, PriceExponentActivity.getInstance().refreshTimer}) {
        if (timer != null) {
          timer.cancel();
        }
      }
    }
  }

  /** Runs the looper until the screen shows text (or 5 s pass); gives the shown texts. */
  static List<String> await(Activity screen, String text) throws Exception {
    for (int i = 0; i < 50 && !AppHost.visibleTexts(screen).contains(text); i++) {
      AppHost.settle(100);
    }
    return AppHost.visibleTexts(screen);
  }

  static Activity tapToScreen(Activity screen, String text, Class<? extends Activity> expected)
      throws Exception {
    assertTrue("no " + text, AppHost.tap(screen, text));
    return follow(AppHost.awaitStartedActivity(3000), expected);
  }

  static Intent tapToIntent(Activity screen, String text) throws Exception {
    assertTrue("no " + text, AppHost.tap(screen, text));
    return AppHost.awaitStartedActivity(3000);
  }

  @Test
  public void theWatchlistIsEmptyAtFirstAndShowsAStockAddedFromSearch() throws Exception {
    PriceActivity screen = openQuotes();
    assertTrue(await(screen, "您还没有自选股").contains("您还没有自选股"));
    // The trading state (29999) is kept for the other quote screens.
    StkStateDateInFo state = (StkStateDateInFo) DataCache.getInstance().getCache().getCacheItem("stkStateDateRequest");
    assertTrue(state.getServerDate().startsWith(today().replace("-", "")));

    Activity search = tapToScreen(screen, "添加自选股", SearchStockActivity.class);
    assertTrue(AppHost.type(search, "600036"));
    assertTrue(await(search, "招商银行").contains("招商银行"));
    assertEquals("600036", lastForm("20007").get("q"));
    assertTrue(AppHost.tap(search, "加自选"));
    assertTrue(AppHost.visibleTexts(search).contains("已添加"));

    // Back on the quotes tab, the watchlist shows the stock with its quote.
    search.finish();
    quotes.pause().resume();
    List<String> texts = await(screen, "33.12");
    assertTrue(texts.toString(), texts.contains("招商银行") && texts.contains("33.12"));
    assertEquals("SH:600036|", lastForm("20000").get("stock_list"));
    Intent detail = tapToIntent(screen, "招商银行");
    assertEquals(StockActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("600036", detail.getStringExtra("code"));
  }

  @Test
  public void aWatchlistSavedBeforeAnUpdateIsStillShown() throws Exception {
    // As the database's first version left it: version 1, without the up and zsz columns.
    app().getDatabasePath("touzitong.db").getParentFile().mkdirs();
    SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(app().getDatabasePath("touzitong.db"), null);
    db.execSQL("create table optional(id integer primary key autoincrement,name varchar(20),market varchar(20),"
        + "code varchar(20),now String,uppercent String,sort integer,type String,open String)");
    db.execSQL("insert into optional(name,market,code,now,uppercent,sort,type,open) values(?,?,?,?,?,?,?,?)",
        new Object[] {"招商银行", "SH", "600036", "0", "0", 0, "9", "0"});
    db.setVersion(1);
    db.close();
    List<String> texts = await(openQuotes(), "33.12");
    assertTrue(texts.toString(), texts.contains("招商银行"));
  }

  /** Once the tab closes, its pages take no more pushed quotes. */
  @Test
  public void aClosedTabsPagesLeaveNoQuoteReceiver() throws Exception {
    openQuotes();
    leave();
    quotes.stop().destroy();
    quotes = null;
    for (ShadowApplication.Wrapper registered : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
      String name = registered.getBroadcastReceiver().getClass().getSimpleName();
      assertFalse(name, name.equals("PriceOptionalSocketReceiver") || name.equals("PriceHuShenSocketReceiver"));
    }
  }

  @Test
  public void theOverviewShowsTheIndexesAndRankingsAndMoreOpensTheFullRanking() throws Exception {
    PriceActivity screen = openQuotes();
    AppHost.tap(screen, "沪深");
    List<String> texts = await(screen, "上证指数");
    assertTrue(texts.toString(), texts.contains("上证指数") && texts.contains("深证成指") && texts.contains("创业板指"));
    // Gainers first: the biggest rise of the server's stocks heads the list.
    assertTrue(texts.toString(), texts.indexOf("东方财富") < texts.indexOf("中国神华"));
    Map<String, String> form = lastForm("21000");
    assertEquals("1", form.get("sort"));
    Intent index = tapToIntent(screen, "创业板指");
    assertEquals(StockDetailsActivity.class.getName(), index.getComponent().getClassName());
    assertEquals("399006", index.getStringExtra("code"));
    // The other rankings: turnover (field 8) and amplitude (field 16), each in its column.
    AppHost.tap(screen, "换手率榜");
    AppHost.settle(1000);
    assertTrue(AppHost.visibleTexts(screen).contains("换手率"));
    AppHost.tap(screen, "振幅榜");
    AppHost.settle(1000);
    assertTrue(AppHost.visibleTexts(screen).contains("振幅"));
    boolean turnover = false;
    boolean amplitude = false;
    for (Map<String, String> sent : AppHost.startServer().received()) {
      turnover |= "21000".equals(sent.get("funcno")) && "8".equals(sent.get("sort"));
      amplitude |= "21000".equals(sent.get("funcno")) && "16".equals(sent.get("sort"));
    }
    assertTrue(turnover && amplitude);
    AppHost.tap(screen, "涨跌幅榜");
    AppHost.settle(500);

    Activity list = tapToScreen(screen, "查看更多", PriceListActivity.class);
    texts = await(list, "东方财富");
    assertTrue(texts.toString(), texts.contains("涨幅榜") && texts.indexOf("东方财富") < texts.indexOf("中国神华"));
    // The sort toggle asks for the other order: the biggest fall first.
    AppHost.tap(list, "涨跌幅");
    AppHost.settle(1500);
    texts = AppHost.visibleTexts(list);
    assertEquals("1", lastForm("21000").get("order"));
    assertTrue(texts.toString(), texts.indexOf("中国石油") < texts.indexOf("贵州茅台"));
    // Pulled up at the end, the list asks for ten more rows.
    ((PriceListActivity) list).onLoadMore();
    AppHost.settle(1500);
    assertEquals("20", lastForm("21000").get("rowOfPage"));
    assertEquals(20, ((PriceListActivity) list).dataList.size());
  }

  @Test
  public void anIndexsFullRankingListsItsMembersOnly() throws Exception {
    // As the index screen's "more" builds it (StockDetailsListener).
    Intent intent = new Intent(app(), PriceListActivity.class).putExtra("ONE", "ONE")
        .putExtra("sort", "1").putExtra("order", "0").putExtra("title_name", "涨幅")
        .putExtra("stockIndex", "SZ:399006");
    Activity list = Robolectric.buildActivity(PriceListActivity.class, intent).setup().get();
    List<String> texts = await(list, "东方财富");
    assertEquals("SZ:399006", lastForm("21002").get("stockIndex"));
    assertTrue(texts.toString(), texts.indexOf("东方财富") < texts.indexOf("宁德时代")
        && !texts.contains("浦发银行"));
  }

  @Test
  public void aFullRankingLoadsOnAPhoneWhoseDecimalMarkIsAComma() throws Exception {
    java.util.Locale before = java.util.Locale.getDefault();
    java.util.Locale.setDefault(java.util.Locale.GERMANY);
    try {
      Intent intent = new Intent(app(), PriceListActivity.class).putExtra("ONE", "ONE")
          .putExtra("sort", "1").putExtra("order", "0").putExtra("title_name", "涨幅")
          .putExtra("stockIndex", "SZ:399006");
      Activity list = Robolectric.buildActivity(PriceListActivity.class, intent).setup().get();
      List<String> texts = await(list, "东方财富");
      assertTrue(texts.toString(), texts.contains("东方财富"));
    } finally {
      java.util.Locale.setDefault(before);
    }
  }

  @Test
  public void theIndexListShowsTheIndexesAndOpensOne() throws Exception {
    PriceActivity screen = openQuotes();
    AppHost.tap(screen, "指数");
    List<String> texts = await(screen, "沪深300");
    assertTrue(texts.toString(), texts.contains("上证指数") && texts.contains("沪深300"));
    Intent detail = tapToIntent(screen, "沪深300");
    assertEquals(StockDetailsActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("000300", detail.getStringExtra("code"));
  }

  @Test
  public void aBoardOpensItsStocksInTheAskedOrder() throws Exception {
    PriceActivity screen = openQuotes();
    AppHost.tap(screen, "行业");
    List<String> texts = await(screen, "银行");
    // The board's leading stock: its code cut out of the server's MARKET:CODE.
    assertTrue(texts.toString(), texts.contains("中国银行") && texts.contains("601988"));
    Activity board = tapToScreen(screen, "银行", PriceBusinessListActivity.class);
    texts = await(board, "中国银行");
    assertEquals("BK0475", lastForm("21100").get("bk_code"));
    assertTrue(texts.toString(), texts.indexOf("中国银行") < texts.indexOf("浦发银行"));
    AppHost.tap(board, "涨跌幅");
    AppHost.settle(1500);
    texts = AppHost.visibleTexts(board);
    assertEquals("1", lastForm("21100").get("order"));
    assertTrue(texts.toString(), texts.indexOf("工商银行") < texts.indexOf("兴业银行"));
  }

  @Test
  public void aSearchByPinyinIsRememberedAndAnUnknownCodeFindsNothing() throws Exception {
    PriceActivity screen = openQuotes();
    Activity search = tapToScreen(screen, "搜索股票", SearchStockActivity.class);
    AppHost.type(search, "ZSYH");
    assertTrue(await(search, "招商银行").contains("招商银行"));
    Intent detail = tapToIntent(search, "招商银行");
    assertEquals(StockActivity.class.getName(), detail.getComponent().getClassName());

    // Opened again, the search shows its history.
    search = tapToScreen(screen, "搜索股票", SearchStockActivity.class);
    List<String> texts = AppHost.visibleTexts(search);
    assertTrue(texts.toString(), texts.contains("招商银行") && texts.contains("清空历史"));
    AppHost.tap(search, "清空历史");
    AppHost.settle(300);
    assertFalse(AppHost.visibleTexts(search).contains("招商银行"));
    assertEquals(Long.valueOf(0), new SearchHistoryDao(app()).countHistory());

    AppHost.type(search, "999999");
    await(search, "-");
    assertEquals("无数据,请检查股票信息输入是否正确！", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void theNewsModeSearchesArticlesAndOpensOne() throws Exception {
    PriceActivity screen = openQuotes();
    Activity search = tapToScreen(screen, "搜索股票", SearchStockActivity.class);
    AppHost.tap(search, "股票");
    assertTrue(AppHost.act(search, "输入资讯关键字=银行"));
    AppHost.tap(search, "搜索资讯");
    List<String> texts = await(search, "银行股分红季来临 高股息策略受青睐");
    assertEquals("银行", lastForm("205046").get("keyword"));
    assertTrue(texts.toString(), texts.contains("银行板块承压 息差收窄压力仍存"));
    Intent article = tapToIntent(search, "银行股分红季来临");
    assertEquals(InfoActivity.class.getName(), article.getComponent().getClassName());
    assertNotNull(article.getExtras().get("article_id"));
  }

  @Test
  public void theCodeTableIsDownloadedIntoTheStockTable() throws Exception {
    PriceActivity screen = openQuotes();
    // The table check runs 2 s after the tab opens.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    Intent service;
    do {
      service = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedService();
    } while (!DownloadStockService.class.getName().equals(service.getComponent().getClassName()));
    Robolectric.buildService(DownloadStockService.class, service).create();
    StockDao dao = new StockDao(app());
    for (int i = 0; i < 50 && screen.getLoadDate().isEmpty(); i++) {
      AppHost.settle(100);
    }
    assertEquals(50, dao.count());
    assertEquals("", lastForm("20007").get("save_to_db"));
    assertEquals(today(), screen.getLoadDate());
  }

  @Test
  public void withAFullTableTheDaysNewCodesLoadAndSearchIsLocal() throws Exception {
    // As after an earlier download: over 9000 codes in gpcx.db, 招商银行 among them.
    new StockDao(app()).count();
    SQLiteDatabase db = SQLiteDatabase.openDatabase(app().getDatabasePath("gpcx.db").getPath(), null, 0);
    db.beginTransaction();
    for (int i = 0; i < 9001; i++) {
      db.execSQL("insert into t_stock_info(_stock_code,_stock_name,_market_code,_type,_abbreviation,_open)"
          + " values(?,?,?,?,?,?)", new Object[] {i == 0 ? "600036" : String.format("8%05d", i),
          i == 0 ? "招商银行" : "股" + i, "SH", "9", i == 0 ? "ZSYH" : "G" + i, "0"});
    }
    db.setTransactionSuccessful();
    db.endTransaction();
    db.close();

    PriceActivity screen = openQuotes();
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
    boolean open = Integer.parseInt(Utilities.parseTimeToString(TimeManager.getInstance().getCurrentDate(), false)
        .replace(":", "")) >= 930;
    for (int i = 0; i < 50 && open && screen.getLoadDate().isEmpty(); i++) {
      AppHost.settle(100);
    }
    // After 09:30 the day's new codes are asked for (from the start on the first load) and stored.
    assertEquals(open ? today() : "", screen.getLoadDate());
    assertEquals(open ? 9001 + 50 : 9001, new StockDao(app()).count());
    if (open) {
      assertEquals("", lastForm("21003").get("startDate"));
    }

    int asked = AppHost.startServer().received().size();
    Activity search = tapToScreen(screen, "搜索股票", SearchStockActivity.class);
    AppHost.type(search, "ZSYH");
    assertTrue(await(search, "招商银行").contains("招商银行"));
    for (Map<String, String> form : AppHost.startServer().received().subList(asked,
        AppHost.startServer().received().size())) {
      assertFalse("searched the server", "20007".equals(form.get("funcno")));
    }
  }

  @Test
  public void theMoreIndexesGridOpensACategory() throws Exception {
    // No line of the app starts this screen; it loads when scrolled to its bottom.
    PriceMoreActivity more = Robolectric.buildActivity(PriceMoreActivity.class).setup().get();
    ((CustomizationScrollView.OnScrollListener) more.refreshListener).onScrollToBottom();
    List<String> texts = await(more, "深证A股");
    assertTrue(texts.toString(), texts.contains("中小板") && texts.contains("+1.94%"));
    Activity stocks = tapToScreen(more, "深证A股", PriceStocksActivity.class);
    texts = await(stocks, "平安银行");
    assertEquals("0", lastForm("21000").get("type"));
    assertTrue(texts.toString(), texts.contains("深证A股") && !texts.contains("浦发银行"));
    // The market filter: the label opens the markets, a market reloads the list.
    assertTrue(AppHost.tap(stocks, "切换市场"));
    PriceStocksActivity category = (PriceStocksActivity) stocks;
    assertTrue(category.popupWindow.isShowing());
    category.popupWindow.getContentView().findViewById(R.id.stock_sh_a).performClick();
    texts = await(stocks, "浦发银行");
    assertEquals("9", lastForm("21000").get("type"));
    assertTrue(texts.toString(), texts.contains("上证A股") && !texts.contains("平安银行"));
  }

  /** A registered user logged in at start, as StartupLoginTest does. */
  private static MainActivity logIn(String mobile) throws Exception {
    register(mobile, "secret1");
    storeUser(mobile, "secret1");
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    MainActivity main = (MainActivity) follow(AppHost.awaitStartedActivity(15000), MainActivity.class);
    AppHost.settle(500);
    return main;
  }

  /** A stock added to the user's server watchlist, as from another device. */
  private static void watchOnServer(String userId, String market, String code) throws Exception {
    Parameter param = new Parameter();
    param.addParameter("funcid", "205009");
    param.addParameter("user_id", userId);
    param.addParameter("market", market);
    param.addParameter("stock_code", code);
    param.addParameter("operate_type", "0");
    assertNotNull(new HttpRequest().post(ConfigStore.getInfoUrl(), param));
  }

  private static void watchHere(String market, String code, String name, String type) {
    PriceInfo stock = new PriceInfo();
    stock.setMarket(market);
    stock.setCode(code);
    stock.setName(name);
    stock.setType(type);
    // As the search's add button stores it.
    stock.setSort(0);
    stock.setUp(0.0);
    stock.setZsz("0");
    new OptionalStockDao(app()).insertStock(stock);
  }

  @Test
  public void aLoggedInUsersServerWatchlistIsMergedWithTheLocalOne() throws Exception {
    MainActivity main = logIn("13900000061");
    String userId = UserSession.getInstance().getUser().getUserid();
    watchOnServer(userId, "SZ", "000001");
    watchHere("SH", "600036", "招商银行", "9");
    watchHere("SH", "000300", "沪深300", "7");
    PriceActivity screen = openQuotes(main);
    List<String> texts = await(screen, "平安银行");
    assertTrue(texts.toString(), texts.contains("平安银行") && texts.contains("11.22"));
    AppHost.settle(500);
    // The local stock the server lacks is sent to it.
    boolean sent = false;
    for (Map<String, String> form : AppHost.startServer().received()) {
      sent |= "205009".equals(form.get("funcid")) && "600036".equals(form.get("stock_code"))
          && "0".equals(form.get("operate_type")) && userId.equals(form.get("user_id"));
    }
    assertTrue(sent);
    texts = await(screen, "招商银行");
    assertTrue(texts.toString(), texts.contains("招商银行"));
    // An index in the watchlist opens the index screen.
    Intent detail = tapToIntent(screen, "沪深300");
    assertEquals(StockDetailsActivity.class.getName(), detail.getComponent().getClassName());
  }

  @Test
  public void theEditPopupDeletesTheCheckedStocksHereAndOnTheServer() throws Exception {
    PriceActivity screen = openQuotes(logIn("13900000062"));
    // A new user's server watchlist is empty (205017 answers null results).
    assertTrue(await(screen, "您还没有自选股").contains("您还没有自选股"));
    Activity search = tapToScreen(screen, "搜索股票", SearchStockActivity.class);
    AppHost.type(search, "600519");
    await(search, "贵州茅台");
    AppHost.tap(search, "加自选");
    AppHost.settle(500);
    assertEquals("0", lastForm("205009").get("operate_type"));
    AppHost.type(search, "600000");
    await(search, "浦发银行");
    AppHost.tap(search, "加自选");
    search.finish();
    quotes.pause().resume();
    await(screen, "浦发银行");

    AppHost.tap(screen, "编辑自选");
    assertTrue(screen.editPopup.isShowing());
    assertEquals("自选股编辑", screen.titleText.getText().toString());
    // The one-touch sort orders the list by code and stores that order.
    AppHost.tap(screen, "排序");
    assertTrue(AppHost.tap(screen, "确认"));
    AppHost.settle(300);
    List<PriceInfo> stored = new OptionalStockDao(app()).listStocksSortedBySort(0, 2);
    assertEquals("600000", stored.get(0).getCode());
    assertEquals("600519", stored.get(1).getCode());

    screen.checkLayout.performClick();
    assertEquals("删除(2)", screen.deleteText.getText().toString());
    screen.deleteLayout.performClick();
    assertTrue(AppHost.tap(screen, "确认"));
    AppHost.settle(1000);
    Map<String, String> sent = lastForm("205009");
    assertEquals("1", sent.get("operate_type"));
    assertEquals("600519", sent.get("stock_code"));
    assertEquals(Long.valueOf(0), new OptionalStockDao(app()).countStocks());
  }

  @Test
  public void roundTheWorldOpens() throws Exception {
    Activity round = Robolectric.buildActivity(PriceRoundTheWorldActivity.class).setup().get();
    assertTrue(AppHost.visibleTexts(round).contains("按角色选择"));
  }
}
