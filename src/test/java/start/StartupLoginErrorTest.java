package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import app.account.UserSession;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 4's error path: a refused login (-20500504) leaves no session, and the app still opens. */
public class StartupLoginErrorTest extends StartTestBase {

  @Test
  public void aWrongStoredPasswordLeavesNoSession() throws Exception {
    register("13900000002", "secret2");
    storeUser("13900000002", "not-the-password");
    guideSeen();

    Robolectric.buildActivity(LaunchActivity.class).setup();
    follow(AppHost.awaitStartedActivity(15000), MainActivity.class);

    assertFalse(UserSession.getInstance().getUser().isIslogined());
    assertNull(DataCache.getInstance().getCache().getCacheItem("loginList"));
  }
}
