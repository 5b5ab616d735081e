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

import java.util.Map;

/** Jobs 1, 2, 3, 5 and 6 on a fresh install: splash, device report, stock-code table, the guide once, main screen. */
public class FreshInstallStartTest extends StartTestBase {

  @Test
  public void splashFetchesTheStockTableAndShowsTheGuideOnceThenTheMainScreen() throws Exception {
    LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    assertEquals("版本: V2.3", ((TextView) launch.findViewById(R.id.tv_version)).getText().toString());

    Activity guide = follow(AppHost.awaitStartedActivity(15000), UserGuideActivity.class);
    // The device report (I 205054) went out with the phone's model and the app's version.
    Map<String, String> report = null;
    for (Map<String, String> form : AppHost.startServer().received()) {
      if ("205054".equals(form.get("funcid"))) {
        report = form;
      }
    }
    assertEquals("2.3.1", report.get("version"));
    assertEquals(android.os.Build.MODEL, report.get("model"));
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
