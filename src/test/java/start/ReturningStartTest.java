package start;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 2 and 5 on a later start: no guide, and no second table fetch on the same day. */
public class ReturningStartTest extends StartTestBase {

  @Test
  public void aSeenGuideIsSkippedAndATableFetchedTodayIsNotFetchedAgain() throws Exception {
    guideSeen();
    app().getSharedPreferences("update_data", 0).edit().putBoolean(today(), true).commit();

    Robolectric.buildActivity(LaunchActivity.class).setup();
    Intent next = AppHost.awaitStartedActivity(15000);
    follow(next, MainActivity.class);
    assertEquals("000", next.getStringExtra("fromLaunch"));

    AppHost.settle(1500);
    assertEquals(0, storedStocks());
  }
}
