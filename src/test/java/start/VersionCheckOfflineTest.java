package start;

import static org.junit.Assert.assertTrue;

import com.jalvirex.garlalin.activitys.CheckUpdateActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 63's error path: without an answer from the server, the check says so. */
public class VersionCheckOfflineTest extends StartTestBase {

  @Test
  public void noAnswerAsksToTryAgain() throws Exception {
    CheckUpdateActivity screen = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
    AppHost.startServer().stop();
    assertTrue(AppHost.tap(screen, "检查更新"));
    AppHost.settleUntil(() -> AppHost.visibleTexts(screen).contains("网络不给力，请重试"), 10000);
    assertTrue(AppHost.visibleTexts(screen).contains("网络不给力，请重试"));
  }
}
