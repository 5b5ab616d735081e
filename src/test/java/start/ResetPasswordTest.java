package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.activitys.ResetPasswordActivity;
import com.jalvirex.garlalin.sn.baidu.push.PushHelper;
import com.jalvirex.garlalin.v3.activitys.NewResetPasswordActivity;

import org.junit.Test;

/** Job 46: reset a forgotten password with the texted security code, then log in with the new one. */
public class ResetPasswordTest extends AccountTestBase {

  /** As after the start bound this device to the push service and the user once logged in on it. */
  private static void usedOnThisDevice(String mobile, String password) throws Exception {
    PushHelper.startPush(app());
    assertTrue(AppHost.settleUntil(() -> app().getSharedPreferences("channelId", 0).contains("channelId"), 10000));
    loggedIn(mobile, password);
    assertEquals(MyApplication.channelId, lastForm("205005").get("channel_id"));
    asGuest();
  }

  private static ResetPasswordActivity resetScreen() {
    MoreUserLoginActivity login = open(openMore(), "登录/注册", MoreUserLoginActivity.class);
    return open(login, "忘记密码", ResetPasswordActivity.class);
  }

  @Test
  public void theTextedCodeLetsTheUserSetANewPassword() throws Exception {
    usedOnThisDevice("13944440001", "old001");
    ResetPasswordActivity reset = resetScreen();
    AppHost.act(reset, "注册的手机号码=13944440001");
    assertTrue(AppHost.tap(reset, "获取验证码"));
    assertEquals("13944440001", awaitSent("205067").get("mobile"));
    for (int i = 0; i < 100 && MyApplication.userToken == null; i++) {
      AppHost.settle(50);
    }
    String code = MyApplication.userToken;
    assertTrue(code, code.matches("\\d{6}"));

    AppHost.act(reset, "短信验证码=" + (code.equals("000000") ? "111111" : "000000"));
    assertTrue(AppHost.tap(reset, "下一步"));
    assertEquals("验证码有误或者已经失效", toast());
    AppHost.act(reset, "短信验证码=" + code);
    assertTrue(AppHost.tap(reset, "下一步"));
    Intent next = shadowOf(reset).getNextStartedActivity();
    assertEquals("13944440001", next.getStringExtra("phoneNumber"));
    NewResetPasswordActivity newPassword = (NewResetPasswordActivity) follow(next, NewResetPasswordActivity.class);
    assertTrue(AppHost.visibleTexts(newPassword).contains("13944440001"));

    AppHost.act(newPassword, "新密码=new001");
    AppHost.act(newPassword, "再次输入新密码=new002");
    assertTrue(AppHost.tap(newPassword, "提交"));
    assertEquals("密码输入有误", toast());
    AppHost.act(newPassword, "再次输入新密码=new001");
    assertTrue(AppHost.tap(newPassword, "提交"));
    awaitToast("密码重置成功");
    assertTrue(!lastForm("205068").get("password").contains("new001"));

    loggedIn("13944440001", "new001");
  }

  @Test
  public void anUnregisteredNumberGetsNoCode() throws Exception {
    ResetPasswordActivity reset = resetScreen();
    AppHost.act(reset, "注册的手机号码=13944449999");
    assertTrue(AppHost.tap(reset, "获取验证码"));
    assertNotNull(awaitSent("205067"));
    awaitToast("手机号码不存在");
  }
}
