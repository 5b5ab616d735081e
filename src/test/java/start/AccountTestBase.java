package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import app.account.UserSession;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.fragments.MoreFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** What the account tests share: the More page as the main screen's tab opens it, and a login. */
abstract class AccountTestBase extends StartTestBase {

  /** Each test starts as a guest, as in a new process: the app keeps its user in a singleton. */
  @Before
  public void guest() {
    asGuest();
  }

  static void asGuest() {
    UserSession.getInstance().getUser().clear();
    DataCache.getInstance().getCache().addCacheItem("loginList", null);
  }

  /** The More page, as the main screen's 更多 tab starts it (MainScreenTest follows that tab). */
  static MoreFragment openMore() {
    return Robolectric.buildActivity(MoreFragment.class, new Intent(app(), MoreFragment.class)).setup().get();
  }

  /** Taps the view whose text begins with label and brings up the screen it starts. */
  static <T extends Activity> T open(Activity from, String label, Class<T> screen) {
    assertTrue("no " + label + " in " + AppHost.visibleTexts(from), AppHost.act(from, label));
    return (T) follow(shadowOf(from).getNextStartedActivity(), screen);
  }

  /** Registers mobile and logs in with it, the way the login screen does (UserSession). */
  static void loggedIn(String mobile, String password) throws Exception {
    register(mobile, password);
    Parameter param = new Parameter();
    param.addParameter("funcid", "205005");
    param.addParameter("login_id", mobile);
    param.addParameter("password", password);
    List<Map<String, String>> received = AppHost.startServer().received();
    int before = received.size();
    UserSession.getInstance().loginWithParameters(param, null);
    // The login ends with the user's info (205024), which it stores on the user.
    for (int i = 0; i < 200 && !sentSince(before, "205024"); i++) {
      AppHost.settle(50);
    }
    AppHost.settle(300);
    assertNotNull(UserSession.getInstance().getUser().getUserid());
  }

  private static boolean sentSince(int index, String funcid) throws Exception {
    List<Map<String, String>> received = AppHost.startServer().received();
    synchronized (received) {
      for (int i = index; i < received.size(); i++) {
        if (funcid.equals(received.get(i).get("funcid"))) {
          return true;
        }
      }
    }
    return false;
  }

  /** Runs the looper until the server has received funcid, at most five seconds. */
  static Map<String, String> awaitSent(String funcid) throws Exception {
    for (int i = 0; i < 100 && lastForm(funcid) == null; i++) {
      AppHost.settle(50);
    }
    AppHost.settle(300);
    return lastForm(funcid);
  }

  static String text(Activity activity, int id) {
    return ((TextView) activity.findViewById(id)).getText().toString();
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast();
  }

  /** Runs the looper until the latest toast says expected (at most eight seconds), then checks it. */
  static void awaitToast(String expected) throws InterruptedException {
    for (int i = 0; i < 160 && !expected.equals(toast()); i++) {
      AppHost.settle(50);
    }
    assertEquals(expected, toast());
  }

  /** The message of the open dialog, if one is showing. */
  static String dialogMessage() {
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    return dialog == null || !dialog.isShowing() ? null
        : shadowOf(dialog).getMessage().toString();
  }

  static void assertShows(Activity activity, String text) {
    assertTrue(text + " not in " + AppHost.visibleTexts(activity),
        AppHost.visibleTexts(activity).contains(text));
  }

  static void assertNextScreen(Activity from, Class<? extends Activity> screen) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen started", next);
    assertEquals(screen.getName(), next.getComponent().getClassName());
  }
}
