package start;

import static org.junit.Assert.assertEquals;

import app.articledb.StockInfoDao;

import com.jalvirex.garlalin.entitys.StockInfoEntity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Job 5's rule: a full stock table (over 1000 rows) is fetched again only on every third day. */
public class StockTableRuleTest extends StartTestBase {

  @Test
  public void aFullTableIsFetchedAgainOnlyOnDaysDivisibleByThree() throws Exception {
    List<StockInfoEntity> rows = new ArrayList<StockInfoEntity>();
    for (int i = 0; i < 1001; i++) {
      StockInfoEntity row = new StockInfoEntity();
      row.setStockname("股" + i);
      row.setStockmarket("SZ");
      row.setStockcode(String.format("%06d", i));
      row.setAbbreviation("G" + i);
      row.setType("0");
      rows.add(row);
    }
    StockInfoDao dao = new StockInfoDao(app());
    dao.recreateTable();
    dao.beginTransaction();
    dao.insertAll(rows);
    dao.endTransaction();
    dao.close();
    guideSeen();

    Robolectric.buildActivity(LaunchActivity.class).setup();
    AppHost.awaitStartedActivity(15000);
    boolean reloadDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH) % 3 == 0;
    for (int i = 0; i < 50 && reloadDay && storedStocks() == 1001; i++) {
      AppHost.settle(100);
    }
    AppHost.settle(500);
    // The stand-in server has fewer than 1000 stocks, so a fetch replaces the 1001 rows.
    assertEquals(reloadDay, storedStocks() != 1001);
  }
}
