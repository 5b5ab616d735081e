package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.StockDetailsActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.entitys.ValmelioSingleEntity;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.pullDownView.PullDownView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** Job 38: the market page (市场) of the main screen: its index, board and single-stock tabs. */
public class MarketPageTest extends StartTestBase {

  private MainActivity openMarket() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class, launched()).setup().get();
    AppHost.settle(300);
    main.findViewById(R.id.tb_market).performClick();
    AppHost.settle(1500);
    return main;
  }

  @Test
  public void theTabsShowIndexesBoardsAndStocksPageByPage() throws Exception {
    MainActivity main = openMarket();
    List<String> texts = AppHost.visibleTexts(main);
    assertTrue(texts.toString(), texts.contains("上证指数") && texts.contains("3438.88"));
    ListView indexes = (ListView) main.findViewById(R.id.lv_dapan);
    indexes.performItemClick(indexes.getAdapter().getView(0, null, indexes), 0, 0);
    Intent index = shadowOf(main).getNextStartedActivity();
    assertEquals(StockDetailsActivity.class.getName(), index.getComponent().getClassName());
    assertEquals("000001", index.getStringExtra("code"));

    main.findViewById(R.id.rb_manage_trade).performClick();
    AppHost.settle(1500);
    assertTrue(lastForm("20100").get("bk_list").contains("BK0475"));
    texts = AppHost.visibleTexts(main);
    assertTrue(texts.toString(), texts.contains("银行") && texts.contains("601988"));

    main.findViewById(R.id.rb_stock_single).performClick();
    AppHost.settle(1500);
    ListView stocks = ((PullDownView) main.findViewById(R.id.lv_hq_single)).getListView();
    assertEquals(14, stocks.getAdapter().getCount() - stocks.getFooterViewsCount());
    assertEquals("中国神华", name(stocks, 0));
    // the footer under the last row: 更多
    ViewGroup footer = (ViewGroup) stocks.getAdapter().getView(stocks.getAdapter().getCount() - 1, null, stocks);
    assertEquals("更多", ((TextView) footer.getChildAt(0)).getText().toString());
    footer.getChildAt(0).performClick();
    AppHost.settle(1500);
    assertEquals("2", lastForm("21000").get("curPage"));
    // the second page takes the list's place: the last 7 of the server's 21 A shares
    assertEquals(7, stocks.getAdapter().getCount() - stocks.getFooterViewsCount());

    AppHost.tap(main, "沪深A股");
    fragment(main).getSAView().performClick();
    AppHost.settle(1500);
    assertEquals("0", lastForm("21000").get("type"));
    assertEquals("深证A股", ((TextView) main.findViewById(R.id.single_stock_name)).getText().toString());
    for (int i = 0; i < stocks.getAdapter().getCount() - stocks.getFooterViewsCount(); i++) {
      assertTrue(((ValmelioSingleEntity) stocks.getAdapter().getItem(i)).getStock_code().startsWith("00"));
    }
  }

  private static ValmelioFragment fragment(MainActivity main) {
    return (ValmelioFragment) main.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
  }

  private static String name(ListView list, int row) {
    return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.stock_name)).getText().toString();
  }
}
