package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.account.UserSession;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Job 4: the stored user is logged in at start with what the server answers. */
public class StartupLoginTest extends StartTestBase {

  @Test
  public void theStoredUserIsLoggedInAndCached() throws Exception {
    register("13900000001", "secret1");
    storeUser("13900000001", "secret1");
    guideSeen();

    Robolectric.buildActivity(LaunchActivity.class).setup();
    follow(AppHost.awaitStartedActivity(15000), MainActivity.class);
    AppHost.settle(500);

    UserEntity user = UserSession.getInstance().getUser();
    assertTrue(user.isIslogined());
    Map login = (Map) DataCache.getInstance().getCache().getCacheItem("loginList");
    assertEquals("13900000001", login.get("login_id"));
    assertEquals(user.getUserid(), login.get("user_id"));
    assertEquals(login.get("unique_key"), DataCache.getInstance().getCache().getCacheItem("unique_key"));
  }
}
