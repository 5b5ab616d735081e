package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.activitys.RecommendFriendActivity;
import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Job 57: recommending a friend. The screen has no launcher in the app; it is opened by the
 * intent its manifest entry answers.
 */
public class RecommendFriendTest extends StartTestBase {

  static Activity recommendScreen(String mobile) throws Exception {
    register(mobile, "secret57");
    storeUser(mobile, "secret57");
    guideSeen();
    Robolectric.buildActivity(LaunchActivity.class).setup();
    follow(AppHost.awaitStartedActivity(15000), MainActivity.class);
    AppHost.settle(1000);
    return follow(new Intent(app(), RecommendFriendActivity.class), RecommendFriendActivity.class);
  }

  static void recommend(Activity screen, String phone) throws Exception {
    AppHost.act(screen, "请输入好友的手机号码=" + phone);
    assertTrue(screen.findViewById(R.id.btn_recommend).performClick());
    AppHost.settle(4000);
  }

  static List<Map<String, String>> posted(String funcid) throws Exception {
    List<Map<String, String>> forms = new ArrayList<Map<String, String>>();
    for (Map<String, String> form : new ArrayList<Map<String, String>>(AppHost.startServer().received())) {
      if (funcid.equals(form.get("funcid"))) {
        forms.add(form);
      }
    }
    return forms;
  }

  @Test
  public void aNewNumberGetsTheSmsAndIsRecorded() throws Exception {
    Activity screen = recommendScreen("13957000001");
    recommend(screen, "13957000009");
    List<Map<String, String>> sms = posted("205042");
    assertEquals("13957000009", sms.get(sms.size() - 1).get("mobile"));
    assertTrue(sms.get(sms.size() - 1).get("content").contains("13957000001"));
    Map<String, String> record = posted("205049").get(posted("205049").size() - 1);
    assertEquals("13957000001", record.get("from_user_no"));
    assertEquals("13957000009", record.get("to_user_no"));
    assertTrue(AppHost.visibleTexts(screen).contains("您的推荐好友请求已经成功受理"));
  }

  @Test
  public void aWrongRegisteredOrAlreadyRecommendedNumberIsRefused() throws Exception {
    register("13957000002", "other");
    Activity screen = recommendScreen("13957000003");
    recommend(screen, "12345");
    assertEquals("手机号格式错误，请重新输入", ShadowToast.getTextOfLatestToast());
    recommend(screen, "13957000002");
    assertEquals("该好友已注册，推荐其他好友吧~", ShadowToast.getTextOfLatestToast());

    recommend(screen, "13957000008");
    assertTrue(AppHost.tap(screen, "确定"));
    AppHost.settle(300);
    recommend(screen, "13957000008");
    assertEquals("该好友已经被其他用户推荐，请您重新选择其他好友", ShadowToast.getTextOfLatestToast());
  }
}
