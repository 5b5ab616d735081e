package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.v3.activitys.InfoV3Activity;
import com.jalvirex.garlalin.v3.activitys.LiveInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.Map;

/** Jobs 8, 30 and 31: the v3 info screen (opened by its intent, it has no launcher) and its live ticker. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoLiveTest extends StartTestBase {

  @Test
  public void theLiveTabListsTheTickerNewestFirstAndAnItemOpens() throws Exception {
    guideSeen();
    Activity v3 = Robolectric.buildActivity(InfoV3Activity.class, new Intent(app(), InfoV3Activity.class)).setup().get();
    AppHost.settle(500);
    assertTrue(AppHost.tap(v3, "直播"));
    // The pager scrolls to the page as the clock runs.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    Fragment live = ((FragmentActivity) v3).getSupportFragmentManager()
        .findFragmentByTag("android:switcher:" + R.id.mypager + ":2");
    ListView list = (ListView) live.getView().findViewById(R.id.lv_hg);
    InfoNewsTest.until(() -> InfoNewsTest.rows(list) > 0);
    AppHost.settle(1000);
    // The server's newest item first (the list's row 0 is its pull-down header), then the timer's
    // refresh asks for items newer than it.
    View first = list.getChildAt(1);
    assertEquals("明日将有3只新股申购,均为科创板公司。(财联社)", ((TextView) first.findViewById(R.id.content)).getText().toString());
    boolean refreshed = false;
    for (Map<String, String> form : AppHost.startServer().received()) {
      refreshed |= "id>24".equals(form.get("where"));
    }
    assertTrue(refreshed);

    list.performItemClick(first, 1, 1);
    Activity item = follow(shadowOf(v3).getNextStartedActivity(), LiveInfoActivity.class);
    assertEquals("明日将有3只新股申购，均为科创板公司。(财联社)", ((TextView) item.findViewById(R.id.content)).getText().toString());
  }

  @Test
  public void aBottomTabClosesTheScreenWithItsFlag() throws Exception {
    Activity v3 = Robolectric.buildActivity(InfoV3Activity.class, new Intent(app(), InfoV3Activity.class)).setup().get();
    assertTrue(AppHost.tap(v3, "更多"));
    assertTrue(v3.isFinishing());
    assertEquals("moreFragment", shadowOf(v3).getResultIntent().getStringExtra("FRAGEMENT_FLAG"));
  }
}
