package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.RadioGroup;

import app.account.UserSession;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreUserInfoActivity;
import com.jalvirex.garlalin.activitys.MsgNoticeActivity;

import org.junit.Test;

/** Jobs 47 and 49: user info (email, password) and the notice settings, kept on the server's user. */
public class UserSettingsTest extends AccountTestBase {

  @Test
  public void theEmailIsChangedAndKeptForTheNextLogin() throws Exception {
    loggedIn("13955550001", "pw5001");
    MoreUserInfoActivity info = open(openMore(), "个人信息", MoreUserInfoActivity.class);
    assertShows(info, "13955550001");
    assertTrue(AppHost.tap(info, "编辑"));
    AppHost.act(info, "邮箱=bad-address");
    assertTrue(AppHost.tap(info, "完成"));
    assertEquals("您输入的邮箱地址格式不正确，请重新输入", toast());
    assertTrue(AppHost.tap(info, "编辑"));
    AppHost.act(info, "邮箱=li@example.com");
    assertTrue(AppHost.tap(info, "完成"));
    awaitToast("您的基本信息已经修改成功");
    assertEquals("li@example.com", lastForm("205032").get("email"));

    asGuest();
    loggedIn("13955550001", "pw5001");
    assertEquals("li@example.com", UserSession.getInstance().getUser().getEmail());
  }

  @Test
  public void thePasswordChangesOnlyWithTheRightOldPassword() throws Exception {
    loggedIn("13955550002", "pw5002");
    MoreUserInfoActivity info = open(openMore(), "个人信息", MoreUserInfoActivity.class);
    assertTrue(AppHost.tap(info, "修改密码"));
    AppHost.act(info, "原密码=wrong");
    AppHost.act(info, "新密码=pw5003");
    AppHost.act(info, "确认新密码=pw5003");
    assertTrue(AppHost.tap(info, "确认修改"));
    awaitToast("提示：原密码输入错误！");
    AppHost.act(info, "确认新密码=other");
    assertTrue(AppHost.tap(info, "确认修改"));
    assertEquals("提示：新密码与确认密码输入不一致！", toast());
    AppHost.act(info, "原密码=pw5002");
    AppHost.act(info, "确认新密码=pw5003");
    assertTrue(AppHost.tap(info, "确认修改"));
    awaitToast("密码修改成功！");

    asGuest();
    loggedIn("13955550002", "pw5003");
  }

  @Test
  public void noticeSettingsAreSavedOnTheUserAndShownAfterTheNextLogin() throws Exception {
    loggedIn("13955550004", "pw5004");
    MsgNoticeActivity notice = open(openMore(), "消息通知", MsgNoticeActivity.class);
    CheckBox push = (CheckBox) notice.findViewById(R.id.user_notify_top);
    assertTrue(push.isChecked());
    assertEquals(R.id.user_notify_important, ((RadioGroup) notice.findViewById(R.id.rg_advice)).getCheckedRadioButtonId());

    AppHost.tap(notice, "接收资讯推送通知");
    assertEquals("1", awaitSent("205032").get("head_notice"));
    assertEquals("设置已成功保存!", dialogMessage());
    AppHost.tap(notice, "确定");
    AppHost.settle(100);
    AppHost.tap(notice, "全部资讯");
    for (int i = 0; i < 100 && !"1".equals(lastForm("205032").get("sent_sms_state")); i++) {
      AppHost.settle(50);
    }
    assertEquals("1", lastForm("205032").get("sent_sms_state"));
    AppHost.settle(300);
    AppHost.tap(notice, "确定");

    asGuest();
    loggedIn("13955550004", "pw5004");
    notice = open(openMore(), "消息通知", MsgNoticeActivity.class);
    assertFalse(((CheckBox) notice.findViewById(R.id.user_notify_top)).isChecked());
    assertEquals(R.id.user_notify_all, ((RadioGroup) notice.findViewById(R.id.rg_advice)).getCheckedRadioButtonId());
  }
}
