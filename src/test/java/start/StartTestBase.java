package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.articledb.StockInfoDao;
import app.articledb.UserInfoDao;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.garlalin.sz.entitys.UserEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What the start tests share: the stand-in server, the host's part, and steps a person or an
 * earlier run of the app would have taken. Each test class runs in its own JVM (one app process).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StartTestBase {
  /** The manifest's version code. */
  static final int VERSION_CODE = 23;

  @BeforeClass
  public static void server() throws Exception {
    AppHost.startServer();
  }

  /** What the app's other threads threw and did not catch while this test ran. */
  static final List<Throwable> uncaught = new CopyOnWriteArrayList<Throwable>();

  /**
   * The app ends its process on an exception no thread catches (MyApplication), which here would
   * end the JVM with the class's other tests: the test that sees one fails instead.
   */
  @Before
  public void host() {
    AppHost.prepareHost();
    uncaught.clear();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      System.err.println("Uncaught in " + thread.getName() + ":");
      e.printStackTrace();
      uncaught.add(e);
    });
  }

  /**
   * The app's requests still under way are answered before this test's app is torn down, which
   * drops what they post to the main thread; else it runs in the next test's set-up, with no app.
   * The server is waited on until nothing new comes; the main thread is not run, as what it ran
   * could start more.
   */
  @After
  public void quiet() throws Exception {
    int seen = -1;
    for (int i = 0; i < 20 && seen != AppHost.startServer().received().size(); i++) {
      seen = AppHost.startServer().received().size();
      Thread.sleep(150);
    }
    if (!uncaught.isEmpty()) {
      throw new AssertionError("a thread of the app threw", uncaught.get(0));
    }
  }

  /** The last form the server received with this funcid or funcno, or null. */
  static Map<String, String> lastForm(String id) throws java.io.IOException {
    List<Map<String, String>> received = AppHost.startServer().received();
    for (int i = received.size() - 1; i >= 0; i--) {
      if (id.equals(received.get(i).get("funcid")) || id.equals(received.get(i).get("funcno"))) {
        return received.get(i);
      }
    }
    return null;
  }

  static Context app() {
    return RuntimeEnvironment.getApplication();
  }

  static String today() {
    return Utilities.parseDateTimeToString(new Date(), false);
  }

  /** As after an earlier start of this version: the guide has been shown. */
  static void guideSeen() {
    app().getSharedPreferences("UPDATE_HISTORY", 0).edit().putInt("versionCode", VERSION_CODE).commit();
  }

  static Activity follow(Intent next, Class<? extends Activity> expected) {
    assertNotNull("no screen was started", next);
    assertEquals(expected.getName(), next.getComponent().getClassName());
    return Robolectric.buildActivity(expected, next).setup().get();
  }

  /** Registers a user on the stand-in server, as the register screen does. */
  static void register(String mobile, String password) throws Exception {
    Parameter param = new Parameter();
    param.addParameter("funcid", "205030");
    param.addParameter("login_id", mobile);
    param.addParameter("mobile", mobile);
    param.addParameter("name", mobile);
    param.addParameter("password", password);
    param.addParameter("repassword", password);
    assertNotNull(new HttpRequest().post(ConfigStore.getInfoUrl(), param));
  }

  /** As after an earlier login: the user is stored in userinfo.db. */
  static void storeUser(String loginId, String password) {
    UserEntity user = new UserEntity();
    user.setLoginid(loginId);
    user.setPassword(password);
    ArrayList users = new ArrayList();
    users.add(user);
    UserInfoDao dao = UserInfoDao.getInstance();
    dao.beginTransaction();
    dao.insertOrUpdateUsers(users, false);
    dao.endTransaction();
    dao.close();
  }

  static int storedStocks() {
    StockInfoDao dao = new StockInfoDao(app());
    int count = dao.getAllStocks().size();
    dao.close();
    return count;
  }

  /** The main screen as LaunchActivity starts it. */
  static Intent launched() {
    return new Intent(app(), com.jalvirex.garlalin.activitys.MainActivity.class).putExtra("fromLaunch", "000");
  }
}
