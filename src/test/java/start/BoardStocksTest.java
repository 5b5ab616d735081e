package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.ValmelioSingleActivity;
import com.jalvirex.garlalin.activitys.ValmelioTradeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Job 39: a board of the market page's 行业 tab opens its constituents (ValmelioTradeActivity). */
public class BoardStocksTest extends StartTestBase {

  @Test
  public void aBoardRowOpensItsStocks() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launched()).setup().get();
    AppHost.settle(300);
    main.findViewById(R.id.tb_market).performClick();
    AppHost.settle(1000);
    main.findViewById(R.id.rb_manage_trade).performClick();
    AppHost.settle(1500);
    ListView boards = (ListView) main.findViewById(R.id.lv_trade_stock);
    boards.performItemClick(boards.getAdapter().getView(0, null, boards), 0, 0);
    ValmelioTradeActivity trade = (ValmelioTradeActivity) follow(shadowOf(main).getNextStartedActivity(),
        ValmelioTradeActivity.class);
    AppHost.settle(1500);

    Map<String, String> sent = lastForm("21100");
    assertEquals("BK0475", sent.get("bk_code"));
    assertEquals("1", sent.get("curPage"));
    ListView stocks = trade.getPullDownView().getListView();
    List<String> names = new ArrayList<String>();
    for (int i = 0; i < stocks.getAdapter().getCount() - stocks.getFooterViewsCount(); i++) {
      names.add(((TextView) stocks.getAdapter().getView(i, null, stocks).findViewById(R.id.stock_name)).getText().toString());
    }
    // the server's 银行 board: six banks, the biggest rise first
    assertEquals(6, names.size());
    assertTrue(names.toString(), names.contains("招商银行") && names.contains("平安银行"));

    // a stock opens its chart screen
    stocks.performItemClick(stocks.getAdapter().getView(0, null, stocks), 0, 0);
    ValmelioSingleActivity stock = (ValmelioSingleActivity) follow(shadowOf(trade).getNextStartedActivity(),
        ValmelioSingleActivity.class);
    assertEquals(names.get(0), ((TextView) stock.findViewById(R.id.txt_title_xq)).getText().toString());
  }
}
