package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.invocation.http.HttpRequest;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.InfoActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;
import com.jalvirex.garlalin.sz.service_broadcast.BootService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.FileInputStream;
import java.io.PrintStream;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** Job 60: the polling boot service, started when a user logs in, notifies new articles. */
public class PollingServiceTest extends StartTestBase {
  private static final TimeZone ZONE = TimeZone.getDefault();

  /** The device's clock reads 10:00, inside the push windows of products 2, 3, 4 and 13. */
  @Before
  public void tenOClock() {
    clockAt(10);
  }

  @After
  public void clock() {
    TimeZone.setDefault(ZONE);
  }

  /** The device's time zone is one where it is now hour o'clock. */
  static void clockAt(int hour) {
    long day = 24L * 3600 * 1000;
    long offset = Math.floorMod(hour * 3600 * 1000 - System.currentTimeMillis() % day, day);
    TimeZone.setDefault(new SimpleTimeZone((int) (offset > day / 2 ? offset - day : offset), "Device"));
  }

  static Notification article() {
    NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    return shadowOf(manager).getNotification(10000);
  }

  /** What an earlier run of the service left: the time of the last article it saw. */
  static void watermark(String file, String time) throws Exception {
    try (PrintStream out = new PrintStream(app().openFileOutput(file, 0))) {
      out.println(time);
    }
  }

  static String watermark(String file) throws Exception {
    try (FileInputStream in = app().openFileInput(file)) {
      return new String(in.readAllBytes()).trim();
    }
  }

  /** A user who registered and took the trial of a product in an earlier session. */
  static String subscribed(String mobile, int productId) throws Exception {
    register(mobile, "secret1");
    Parameter login = new Parameter();
    login.addParameter("funcid", "205005");
    login.addParameter("login_id", mobile);
    login.addParameter("password", "secret1");
    JSONObject answer = new JSONObject(new String(new HttpRequest().post(ConfigStore.getInfoUrl(), login), "UTF-8"));
    Parameter trial = new Parameter();
    trial.addParameter("funcid", "205045");
    trial.addParameter("user_id", answer.getJSONArray("results").getJSONObject(0).getString("user_id"));
    trial.addParameter("product_id", String.valueOf(productId));
    new HttpRequest().post(ConfigStore.getInfoUrl(), trial);
    return trial.getString("user_id");
  }

  @Test
  public void aLoginStartsTheServiceWhichNotifiesANewArticleOfASubscribedProductOnce() throws Exception {
    watermark("garlalin_time5.bin", "2025-06-19 12:00:00");
    watermark("garlalin_time4.bin", "2025-06-19 12:00:00");
    logInAsSubscriberOf(13, "13900001210");

    AppHost.settleUntil(() -> article() != null, 15000);
    Notification shown = article();
    assertNotNull(shown);
    assertEquals("示例特供: 中国平安前5月保费收入稳步增长", shown.tickerText.toString());
    assertEquals("2025-06-19 14:05:00", watermark("garlalin_time5.bin"));
    shown.contentIntent.send();
    Intent opened = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(InfoActivity.class.getName(), opened.getComponent().getClassName());
    assertEquals(1018, opened.getIntExtra("article_id", 0));
    // the app was in front (its login screen shown)
    assertEquals("isExist", opened.getStringExtra("mainactivity_isExist"));
    // product 4 is not subscribed: its newer article is not shown and its watermark stays
    assertEquals("2025-06-19 12:00:00", watermark("garlalin_time4.bin"));

    // not again for the same article
    ((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    AppHost.settle(2500);
    assertNull(article());
  }

  /**
   * The stored user is logged in at start, then logs in on the login screen as a user (mobile + 1)
   * with a trial of productId; the login restarts the polling service.
   */
  static void logInAsSubscriberOf(int productId, String mobile) throws Exception {
    logInAsSubscriberOf(productId, mobile, false);
  }

  /** As above; with noticesOff the subscriber has turned notices off (205032 head_notice 1). */
  static void logInAsSubscriberOf(int productId, String mobile, boolean noticesOff) throws Exception {
    String other = String.valueOf(Long.parseLong(mobile) + 1);
    register(mobile, "secret1");
    storeUser(mobile, "secret1");
    String userId = subscribed(other, productId);
    if (noticesOff) {
      Parameter setting = new Parameter();
      setting.addParameter("funcid", "205032");
      setting.addParameter("user_id", userId);
      setting.addParameter("head_notice", "1");
      new HttpRequest().post(ConfigStore.getInfoUrl(), setting);
    }
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    Intent main = AppHost.awaitStartedActivity(15000);
    assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

    MoreUserLoginActivity login = Robolectric.buildActivity(MoreUserLoginActivity.class).setup().get();
    ((EditText) login.findViewById(R.id.user_name_edt)).setText(other);
    ((EditText) login.findViewById(R.id.user_password_edt)).setText("secret1");
    login.findViewById(R.id.login_button).performClick();
    assertTrue(AppHost.settleUntil(() -> AppHost.runServices().contains(BootService.class.getName()), 15000));
  }
}
