package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.ValmelioDapanActivity;
import com.jalvirex.garlalin.activitys.ValmelioZixuanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/**
 * Job 40's chart screens that no line of the app starts (ValmelioZixuanActivity, ValmelioDapanActivity),
 * opened with the extras their listeners would send: each asks for its stock's minute chart (20001
 * without start) and day K-lines (20002); the index screen shows the index it was given.
 */
public class StockChartScreensTest extends StartTestBase {

  private static Intent stock(Class<? extends Activity> screen, String name, String market, String code) {
    return new Intent(app(), screen).putExtra("stock_name", name).putExtra("stock_code", code)
        .putExtra("market_code", market).putExtra("current_price", "33.12").putExtra("yesterday_price", "33.10")
        .putExtra("zuiGaoJia", "33.40").putExtra("zuiDiJia", "32.80").putExtra("opening_price", "33.00")
        .putExtra("total_amount", "2000000000").putExtra("zongLiang", "600000").putExtra("code_type", "9")
        .putExtra("change", "0.02").putExtra("pricechange", "0.0006").putExtra("zongliang", "600000");
  }

  @Test
  public void theMyStockAndIndexChartScreensAskForTheirStocksCharts() throws Exception {
    Activity mine = Robolectric.buildActivity(ValmelioZixuanActivity.class,
        stock(ValmelioZixuanActivity.class, "招商银行", "SH", "600036")).setup().get();
    AppHost.settle(1500);
    assertCharts("600036");

    Activity index = Robolectric.buildActivity(ValmelioDapanActivity.class,
        stock(ValmelioDapanActivity.class, "上证指数", "SH", "000001")).setup().get();
    AppHost.settle(1500);
    assertEquals("上证指数", ((TextView) index.findViewById(R.id.txt_title_xq)).getText().toString());
    assertCharts("000001");
  }

  @Test
  public void theMyStockScreenHeaderShowsTheStockAndItsChange() throws Exception {
    Activity mine = Robolectric.buildActivity(ValmelioZixuanActivity.class,
        stock(ValmelioZixuanActivity.class, "招商银行", "SH", "600036")).setup().get();
    assertEquals("招商银行", ((TextView) mine.findViewById(R.id.stock_name_xq)).getText().toString());
    assertEquals("600036", ((TextView) mine.findViewById(R.id.stock_code_xq)).getText().toString());
    assertEquals("33.12", ((TextView) mine.findViewById(R.id.current_price_xq)).getText().toString());
    assertEquals("0.02", ((TextView) mine.findViewById(R.id.zhangdie_xq)).getText().toString());
    assertEquals("0.06%", ((TextView) mine.findViewById(R.id.zhangfu_xq)).getText().toString());
  }

  private static void assertCharts(String code) throws Exception {
    Map<String, String> minutes = lastForm("20001");
    assertEquals(code, minutes.get("stock_code"));
    assertFalse(minutes.containsKey("start"));
    assertEquals(code, lastForm("20002").get("stock_code"));
  }
}
