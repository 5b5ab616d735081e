package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.SingleStockSearchActivity;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.entitys.StockInfoEntity;

import app.articledb.StockInfoDao;

import org.junit.Test;
import org.robolectric.Robolectric;


/** Job 41: the stock search of the market page's 个股 tab (SingleStockSearchActivity) and job 40's stock screen it opens. */
public class SingleStockSearchTest extends StartTestBase {

  @Test
  public void aSearchFindsAStockThatOpensItsChartScreen() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launched()).setup().get();
    AppHost.settle(300);
    main.findViewById(R.id.tb_market).performClick();
    main.findViewById(R.id.rb_stock_single).performClick();
    AppHost.settle(1500);
    main.findViewById(R.id.btn_search_single).performClick();
    SingleStockSearchActivity search = (SingleStockSearchActivity) follow(shadowOf(main).getNextStartedActivity(),
        SingleStockSearchActivity.class);

    // an unknown code finds nothing and says so
    AppHost.act(search, "股票代码=NOSUCH");
    search.findViewById(R.id.btn_search).performClick();
    AppHost.settle(1500);
    ListView results = (ListView) search.findViewById(R.id.lv_single_stock_search_result);
    assertEquals(0, results.getAdapter().getCount());
    assertTrue(search.findViewById(R.id.tv_search_result_hint).isShown());

    AppHost.act(search, "股票代码=ZSYH");
    search.findViewById(R.id.btn_search).performClick();
    AppHost.settle(1500);
    assertEquals("ZSYH", lastForm("20007").get("q"));
    assertEquals(1, results.getAdapter().getCount());
    View row = results.getAdapter().getView(0, null, results);
    assertEquals("招商银行", ((TextView) row.findViewById(R.id.tv_stock_name)).getText().toString());

    results.performItemClick(row, 0, 0);
    AppHost.settle(1500);
    assertEquals("SH:600036", lastForm("20000").get("stock_list"));
    Intent next = shadowOf(search).getNextStartedActivity();
    ValmelioSingleActivity stock = (ValmelioSingleActivity) follow(next, ValmelioSingleActivity.class);
    assertEquals("招商银行", ((TextView) stock.findViewById(R.id.txt_title_xq)).getText().toString());
    AppHost.settle(1500);
    // the charts' data are asked for this stock: minutes and 100 day K-lines
    assertEquals("600036", lastForm("20001").get("stock_code"));
    assertEquals("day", lastForm("20002").get("type"));

    // refresh shows the server's price; adding needs a login
    ((TextView) stock.findViewById(R.id.tv_stockchart_ggcurrentprice)).setText("");
    stock.findViewById(R.id.but_ggtitlebar_refresh).performClick();
    AppHost.settle(1500);
    assertEquals("33.12", ((TextView) stock.findViewById(R.id.tv_stockchart_ggcurrentprice)).getText().toString());
    stock.findViewById(R.id.but_ggtitlebar_select).performClick();
    assertEquals("您尚未登陆，不能添加自选！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

  }

  @Test
  public void typingSearchesTheStoredStockTableFirst() throws Exception {
    // as after a start that stored the stock table
    StockInfoEntity stock = new StockInfoEntity();
    stock.setStockname("招商银行");
    stock.setStockmarket("SH");
    stock.setStockcode("600036");
    stock.setAbbreviation("ZSYH");
    stock.setType("9");
    StockInfoDao dao = new StockInfoDao(app());
    dao.beginTransaction();
    dao.insert(stock);
    dao.endTransaction();
    dao.close();
    SingleStockSearchActivity search = Robolectric.buildActivity(SingleStockSearchActivity.class).setup().get();
    int sent = AppHost.startServer().received().size();

    AppHost.act(search, "股票代码=zsy");
    AppHost.settle(1000);
    ListView results = (ListView) search.findViewById(R.id.lv_single_stock_search_result);
    assertEquals(1, results.getAdapter().getCount());
    assertEquals(sent, AppHost.startServer().received().size());
  }

  @Test
  public void aStoredStockWithoutAQuoteShowsTheNotFoundHint() throws Exception {
    // a stored stock that the server has no quote for
    StockInfoEntity stock = new StockInfoEntity();
    stock.setStockname("测试股份");
    stock.setStockmarket("SZ");
    stock.setStockcode("300999");
    stock.setAbbreviation("CSGF");
    stock.setType("18");
    StockInfoDao dao = new StockInfoDao(app());
    dao.beginTransaction();
    dao.insert(stock);
    dao.endTransaction();
    dao.close();
    SingleStockSearchActivity search = Robolectric.buildActivity(SingleStockSearchActivity.class).setup().get();

    AppHost.act(search, "股票代码=csgf");
    AppHost.settle(1000);
    ListView results = (ListView) search.findViewById(R.id.lv_single_stock_search_result);
    assertEquals(1, results.getAdapter().getCount());
    results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
    AppHost.settle(1500);
    assertEquals("SZ:300999", lastForm("20000").get("stock_list"));
    assertEquals(null, shadowOf(search).getNextStartedActivity());
    assertTrue(search.findViewById(R.id.tv_search_result_hint).isShown());
  }
}
