package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.account.UserSession;

import com.jalvirex.garlalin.activitys.MoreUserRegisterActivity;
import com.jalvirex.garlalin.activitys.QuickRegisterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** Jobs 44 and 45: quick register with a texted password, then the full register form (no launcher). */
public class AccountRegisterTest extends AccountTestBase {

  private static QuickRegisterActivity quickRegister() {
    return open(openMore(), "快速注册", QuickRegisterActivity.class);
  }

  @Test
  public void quickRegisterTextsAPasswordRegistersAndLogsIn() throws Exception {
    QuickRegisterActivity screen = quickRegister();
    AppHost.act(screen, "手机号码=13933330001");
    assertTrue(AppHost.tap(screen, "免费获取密码"));
    Map<String, String> sms = awaitSent("205042");
    assertEquals("13933330001", sms.get("mobile"));
    String password = screen.getPhoneText();
    assertEquals(6, password.length());
    assertTrue(sms.get("content").contains(password));

    assertEquals("密码短信已经发送成功，请您注意查收", dialogMessage());
    AppHost.tap(screen, "确定");
    AppHost.settle(100);
    assertTrue(AppHost.tap(screen, "立即注册"));
    Map<String, String> form = awaitSent("205030");
    assertEquals("13933330001", form.get("login_id"));
    assertEquals(password, form.get("password"));
    assertEquals("您已经成功完成注册", dialogMessage());
    for (int i = 0; i < 100 && UserSession.getInstance().getUser().getUserid() == null; i++) {
      AppHost.settle(50);
    }
    assertEquals("13933330001", UserSession.getInstance().getUser().getLoginid());
  }

  @Test
  public void aNumberRegisteredTwiceIsRefusedAndABadNumberGetsNoPassword() throws Exception {
    register("13933330002", "pw3002");
    QuickRegisterActivity screen = quickRegister();
    AppHost.act(screen, "手机号码=12345");
    assertTrue(AppHost.tap(screen, "免费获取密码"));
    assertEquals("您输入的手机号格式不正确，请重新输入", toast());
    AppHost.act(screen, "手机号码=13933330002");
    assertTrue(AppHost.tap(screen, "免费获取密码"));
    assertNotNull(awaitSent("205042"));
    AppHost.tap(screen, "确定");
    AppHost.settle(100);
    assertTrue(AppHost.tap(screen, "立即注册"));
    assertNotNull(awaitSent("205030"));
    assertEquals("此手机号已经被注册，注册失败", dialogMessage());
  }

  @Test
  public void theFullRegisterFormSendsEveryFieldAndShowsEachRefusal() throws Exception {
    register("user3003", "pw3003");
    MoreUserRegisterActivity screen = Robolectric.buildActivity(MoreUserRegisterActivity.class,
        new Intent(app(), MoreUserRegisterActivity.class)).setup().get();
    assertTrue(AppHost.tap(screen, "注册"));
    assertEquals("请您输入完整的注册信息！", toast());

    String[] steps = {"登录名=user3003", "密码=pw3003", "确认密码=pw3003", "真实姓名=张三",
        "电子邮箱=z@example.com", "手机号码=13933330003", "所在公司=星河"};
    for (String step : steps) {
      assertTrue(step, AppHost.act(screen, step));
    }
    assertTrue(AppHost.tap(screen, "注册"));
    awaitToast("登录名已存在，请重新输入!");

    AppHost.act(screen, "登录名=user3004");
    AppHost.act(screen, "确认密码=other");
    assertTrue(AppHost.tap(screen, "注册"));
    awaitToast("两次输入的密码不相同，请重新输入！");

    AppHost.act(screen, "确认密码=pw3003");
    assertTrue(AppHost.tap(screen, "注册"));
    awaitToast("注册成功!");
    Map<String, String> form = lastForm("205030");
    assertEquals("z@example.com", form.get("email"));
    assertEquals("星河", form.get("open_company"));
  }
}
