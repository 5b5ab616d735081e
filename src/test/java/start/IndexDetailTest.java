package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.limc.androidcharts.entity.OHLCEntity;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.StockActivity;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.android.price.beans.MinuteInfo;

import app.history.OptionalStockDao;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Job 22, the index detail screen: quote, minute chart, day lines and the ranked constituents. */
public class IndexDetailTest extends StartTestBase {
  private final MemberCache cache = DataCache.getInstance().getCache();
  private ActivityController<StockDetailsActivity> screen;

  @After
  public void leave() throws Exception {
    if (screen != null) {
      screen.pause().stop().destroy();
      Thread.sleep(5200);
    }
  }

  /** As the overview's index grid opens an index (PriceHuShenListener). */
  @Test
  public void anIndexShowsItsQuoteAndItsConstituentsRankedAndMoreOpensTheFullRanking() throws Exception {
    screen = Robolectric.buildActivity(StockDetailsActivity.class, index("上证指数", "000001", "SH", "7")).setup();
    StockDetailsActivity index = screen.get();
    AppHost.settle(2500);
    List<String> texts = AppHost.visibleTexts(index);
    assertTrue(texts.toString(), texts.containsAll(Arrays.asList("上证指数(000001)",
        "3438.88", "+58.63", "+1.73%")));
    // the Shanghai members ranked by gain: the first is the one that rose most
    assertEquals("云赛B股", texts.get(texts.lastIndexOf("涨幅") + 1));

    // its minute chart and, on the day tab, its day lines
    List<MinuteInfo> minutes = (List<MinuteInfo>) cache.getCacheItem("minuteInfoListSH:000001");
    assertEquals(240, minutes.size());
    index.findViewById(R.id.rb_day_k).performClick();
    AppHost.settle(1500);
    List<OHLCEntity> days = (List<OHLCEntity>) cache.getCacheItem("SH:000001|OHLC|day");
    assertEquals(3438.88, days.get(days.size() - 1).getClose(), 0.001);

    index.findViewById(R.id.rb_godown_stk).performClick();
    AppHost.settle(1500);
    assertTrue(StockDetailTest.received("funcno", "21000", "sort", "16", "order", "0"));
    texts = AppHost.visibleTexts(index);
    // ranked by amplitude: 长江电力 moved 7.29% of its close between its high and low
    assertEquals("长江电力", texts.get(texts.lastIndexOf("振幅") + 1));

    index.findViewById(R.id.footer_ll).performClick();
    Intent more = shadowOf(index).getNextStartedActivity();
    assertEquals("com.jalvirex.android.price.activities.PriceListActivity", more.getComponent().getClassName());
    assertEquals("SH:000001", more.getStringExtra("stockIndex"));
    assertEquals("16", more.getStringExtra("sort"));
  }

  /** As an article's related stock opens an index (InfoStockClickListener) before the quotes tab ever opened. */
  @Test
  public void anIndexOpenedBeforeTheQuotesTabIsAddedToTheWatchlist() throws Exception {
    screen = Robolectric.buildActivity(StockDetailsActivity.class, index("上证指数", "000001", "SH", "7")).setup();
    StockDetailsActivity index = screen.get();
    AppHost.settle(2500);
    index.findViewById(R.id.add_optional_layout).performClick();
    assertEquals("添加自选成功", ShadowToast.getTextOfLatestToast());
    assertEquals(1L, (long) new OptionalStockDao(app()).countStocks());
  }

  /** The error view's retry asks again for the ranking of the checked tab. */
  @Test
  public void theRetryOfTheAmplitudeTabAsksForTheAmplitudeRanking() throws Exception {
    screen = Robolectric.buildActivity(StockDetailsActivity.class, index("上证指数", "000001", "SH", "7")).setup();
    StockDetailsActivity index = screen.get();
    AppHost.settle(2500);
    index.findViewById(R.id.rb_godown_stk).performClick();
    AppHost.settle(1500);
    index.findViewById(R.id.ll_loading_details_error).performClick();
    AppHost.settle(1500);
    assertEquals("16", lastForm("21000").get("sort"));
    List<String> texts = AppHost.visibleTexts(index);
    assertEquals("长江电力", texts.get(texts.lastIndexOf("振幅") + 1));
  }

  /** A member index opened from the first (StockDetailsListener, type 15) and closed again. */
  @Test
  public void backFromAMemberIndexTheTabsRankTheFirstIndexAgain() throws Exception {
    screen = Robolectric.buildActivity(StockDetailsActivity.class, index("上证指数", "000001", "SH", "7")).setup();
    StockDetailsActivity index = screen.get();
    AppHost.settle(2500);
    screen.pause().stop();
    ActivityController<StockDetailsActivity> second =
        Robolectric.buildActivity(StockDetailsActivity.class, index("深证成指", "399001", "SZ", "15")).setup();
    AppHost.settle(2500);
    second.pause().stop().destroy();
    screen.restart().start().resume();
    AppHost.settle(1500);
    index.findViewById(R.id.rb_godown_stk).performClick();
    AppHost.settle(1500);
    List<String> texts = AppHost.visibleTexts(index);
    assertEquals("长江电力", texts.get(texts.lastIndexOf("振幅") + 1));
  }

  /** 上证指数 and 平安银行 share the code 000001: each draws its own day lines. */
  @Test
  public void theSameCodeInTheOtherMarketDrawsItsOwnDayLines() throws Exception {
    Intent bank = new Intent(app(), StockActivity.class).putExtra("name", "平安银行").putExtra("code", "000001")
        .putExtra("market", "SZ").putExtra("type", "0");
    ActivityController<StockActivity> stock = Robolectric.buildActivity(StockActivity.class, bank).setup();
    AppHost.settle(2500);
    stock.get().findViewById(R.id.rb_day_k).performClick();
    AppHost.settle(1500);
    screen = Robolectric.buildActivity(StockDetailsActivity.class, index("上证指数", "000001", "SH", "7")).setup();
    AppHost.settle(2500);
    screen.get().findViewById(R.id.rb_day_k).performClick();
    AppHost.settle(1500);
    List<OHLCEntity> days = (List<OHLCEntity>) cache.getCacheItem("SH:000001|OHLC|day");
    assertEquals(3438.88, days.get(days.size() - 1).getClose(), 0.001);
    stock.pause().stop().destroy();
  }

  /** The intent the quote screens open an index with. */
  private static Intent index(String name, String code, String market, String type) {
    return new Intent(app(), StockDetailsActivity.class).putExtra("name", name).putExtra("code", code)
        .putExtra("market", market).putExtra("type", type);
  }
}
