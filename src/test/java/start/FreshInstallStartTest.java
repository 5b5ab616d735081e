package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.UserGuideActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Jobs 1, 2, 5 and 6 on a fresh install: splash, stock-code table, the guide once, main screen. */
public class FreshInstallStartTest extends StartTestBase {

  @Test
  public void splashFetchesTheStockTableAndShowsTheGuideOnceThenTheMainScreen() throws Exception {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    assertEquals("版本: V2.3", ((TextView) launch.findViewById(R.id.tv_version)).getText().toString());

    Activity guide = follow(AppHost.awaitStartedActivity(15000), UserGuideActivity.class);
    assertEquals(VERSION_CODE, app().getSharedPreferences("UPDATE_HISTORY", 0).getInt("versionCode", 0));

    // Fewer than 1000 stored rows: the table is fetched (S 20007) and today is marked.
    for (int i = 0; i < 100 && storedStocks() == 0; i++) {
      AppHost.settle(100);
    }
    assertTrue("stock rows: " + storedStocks(), storedStocks() > 20);
    assertTrue(app().getSharedPreferences("update_data", 0).getBoolean(today(), false));

    assertTrue(AppHost.tap(guide, "跳过"));
    follow(AppHost.awaitStartedActivity(5000), MainActivity.class);
    assertTrue(guide.isFinishing());
  }
}
