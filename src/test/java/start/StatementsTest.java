package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvirex.android.price.activities.BalanceSheetActivity;
import com.jalvirex.android.price.activities.CashFlowActivity;
import com.jalvirex.android.price.beans.CashFlowInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * Job 27, the balance sheet and cash-flow screens, which no screen of the app starts. Drawn with
 * native graphics: their expandable lists lay out rows only with real text sizes.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StatementsTest extends StartTestBase {


  /** The value of the statement item `key` for a period, as the server computes it. */
  private static String figure(String sheet, String key, String year, int quarter) throws Exception {
    org.json.JSONObject company = new org.json.JSONObject(new String(java.nio.file.Files.readAllBytes(
        new File("stubs/server/data.json").toPath()), "UTF-8")).getJSONObject("statements").getJSONObject("SH:600519");
    org.json.JSONArray periods = company.getJSONArray("periods");
    for (int i = 0; i < periods.length(); i++) {
      if (periods.getJSONArray(i).getString(0).equals(year) && periods.getJSONArray(i).getInt(1) == quarter) {
        return String.format("%.2f", company.getJSONObject(sheet).getDouble(key)
            * periods.getJSONArray(i).getDouble("balance".equals(sheet) ? 2 : 3));
      }
    }
    return null;
  }

  /** The texts once the screen has drawn its next frames, when the lists lay out their rows. */
  private static List<String> shown(android.app.Activity screen) {
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    return AppHost.visibleTexts(screen);
  }

  private static boolean asked(String funcNo, String quarter) throws Exception {
    boolean asked = false;
    for (Map<String, String> form : AppHost.startServer().received()) {
      asked |= funcNo.equals(form.get("funcNo")) && quarter.equals(form.get("quarter_type"))
          && "600519".equals(form.get("stcok_code"));
    }
    return asked;
  }

  @Test
  public void theBalanceSheetShowsTheFirstQuarterAndAnotherQuarterWhenChosen() throws Exception {
    BalanceSheetActivity sheet = Robolectric.buildActivity(BalanceSheetActivity.class,
        new Intent(app(), BalanceSheetActivity.class).putExtra("code", "600519").putExtra("name", "贵州茅台"))
        .setup().get();
    AppHost.settle(3000);
    assertTrue(asked("200008", "1"));
    List<String> texts = shown(sheet);
    assertTrue(texts.toString(), texts.contains("现金及存放中央银行款项"));
    assertEquals(figure("balance", "cash_depositinc_bank", "2026", 1),
        texts.get(texts.indexOf("现金及存放中央银行款项") + 1));
    AppHost.tap(sheet, "三季度");
    AppHost.settle(3000);
    assertTrue(asked("200008", "3"));
    texts = shown(sheet);
    assertTrue(texts.toString(), texts.contains("现金及存放中央银行款项"));
    assertEquals(figure("balance", "cash_depositinc_bank", "2026", 3),
        texts.get(texts.indexOf("现金及存放中央银行款项") + 1));
  }

  @Test
  public void theCashFlowStatementShowsTheFirstQuarterAndEachPeriodWhenChosen() throws Exception {
    CashFlowActivity cash = Robolectric.buildActivity(CashFlowActivity.class,
        new Intent(app(), CashFlowActivity.class).putExtra("code", "600519").putExtra("name", "贵州茅台"))
        .setup().get();
    AppHost.settle(3000);
    assertTrue(asked("200009", "1"));
    List<String> texts = shown(cash);
    assertTrue(texts.toString(), texts.contains("经营活动产生的现金流量"));
    assertEquals(figure("cash_flow", "crsgstoor", "2026", 1),
        texts.get(texts.indexOf("销售商品,提供劳务收到的现金") + 1));
    // the closing line, ending cash, is the report's own
    android.widget.ExpandableListView groups = org.robolectric.util.ReflectionHelpers.getField(cash, "cashFlowList1");
    assertEquals(figure("cash_flow", "final_balance_equivalent", "2026", 1),
        ((CashFlowInfo) groups.getExpandableListAdapter().getGroup(6)).getGroupFigure());
    // each period shows its latest report: 年报 of 2025, the others of 2026
    String[][] periods = {{"年报", "4", "2025"}, {"中报", "2", "2026"}, {"一季度", "1", "2026"}, {"三季度", "3", "2026"}};
    for (String[] period : periods) {
      AppHost.tap(cash, period[0]);
      AppHost.settle(3000);
      assertTrue(period[0], asked("200009", period[1]));
      texts = shown(cash);
      assertEquals(period[0], figure("cash_flow", "crsgstoor", period[2], Integer.parseInt(period[1])),
          texts.get(texts.indexOf("销售商品,提供劳务收到的现金") + 1));
    }
  }
}
