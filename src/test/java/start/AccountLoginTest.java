package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import app.account.UserSession;
import app.articledb.SystemPropertyDao;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.fragments.MoreFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowSmsManager;

/** Job 43: login from the More page, its refusals, a switch of account, and the one-key login by SMS. */
public class AccountLoginTest extends AccountTestBase {

  private static MoreUserLoginActivity loginScreen() {
    boolean guest = UserSession.getInstance().getUser().getUserid() == null;
    return open(openMore(), guest ? "登录/注册" : "切换账户", MoreUserLoginActivity.class);
  }

  private static void typeAndLogin(Activity login, String name, String password) {
    AppHost.act(login, "手机号/登录名=" + name);
    AppHost.act(login, "密码=" + password);
    assertTrue(AppHost.tap(login, "登录"));
  }

  @Test
  public void aRegisteredUserLogsInAndTheMorePageShowsTheName() throws Exception {
    register("13911110001", "pw0001");
    MoreUserLoginActivity login = loginScreen();
    typeAndLogin(login, "13911110001", "pw0001");
    for (int i = 0; i < 160 && !login.isFinishing(); i++) {
      AppHost.settle(50);
    }
    assertTrue("back to the main screen", login.isFinishing());
    assertEquals("13911110001", UserSession.getInstance().getUser().getLoginid());

    MoreFragment more = openMore();
    assertEquals("13911110001", text(more, R.id.user_name));
    assertEquals("切换账户", text(more, R.id.user_login));
  }

  @Test
  public void aWrongPasswordAndAnUnknownUserAreRefusedWithTheirMessages() throws Exception {
    register("13911110002", "pw0002");
    MoreUserLoginActivity login = loginScreen();
    typeAndLogin(login, "13911110002", "wrong");
    awaitToast("密码不正确");
    typeAndLogin(login, "13911119999", "pw0002");
    awaitToast("用户不存在");
    typeAndLogin(login, "", "pw0002");
    assertEquals("用户名不能为空！", toast());
    assertEquals(null, UserSession.getInstance().getUser().getUserid());
  }

  @Test
  public void switchingAccountLoadsTheNewUsersWatchlistsAndInfo() throws Exception {
    loggedIn("13911110003", "pw0003");
    register("13911110004", "pw0004");
    MoreUserLoginActivity login = loginScreen();
    typeAndLogin(login, "13911110004", "wrong");
    awaitToast("密码错误，登录失败！");

    typeAndLogin(login, "13911110004", "pw0004");
    assertNotNull(awaitSent("205018"));
    String userId = UserSession.getInstance().getUser().getUserid();
    assertEquals("13911110004", UserSession.getInstance().getUser().getLoginid());
    assertEquals(userId, lastForm("205017").get("user_id"));
    assertEquals(userId, awaitSent("205024").get("user_id"));
  }

  @Test
  public void oneKeyLoginTextsTheRegistrationAndShowsTheResult() throws Exception {
    MoreUserLoginActivity login = loginScreen();
    assertTrue(AppHost.tap(login, "一键登录"));
    ShadowSmsManager.TextSmsParams sms = AppHost.answerLastSms(Activity.RESULT_OK, Activity.RESULT_OK);
    assertEquals("106900000000", sms.getDestinationAddress());
    assertTrue(sms.getText().startsWith("register,"));
    assertEquals("短信发送成功", toast());
    assertTrue(new SystemPropertyDao(login).getByKey("sended").containsKey("sended"));

    assertTrue(AppHost.tap(login, "一键登录"));
    AppHost.answerLastSms(Activity.RESULT_OK, Activity.RESULT_CANCELED);
    assertEquals("服务器未收到短信", toast());
  }
}
