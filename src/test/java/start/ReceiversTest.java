package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;

import app.articledb.SystemPropertyDao;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.MoreUserLoginActivity;
import com.jalvirex.garlalin.sn.service_broadcast.BootService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Job 62: the boot, unlock and screen receivers, and the results of a text message sent. */
public class ReceiversTest extends StartTestBase {

  @Test
  public void bootAndUnlockStartTheBootService() throws Exception {
    // the application has started it already
    assertEquals(Collections.singletonList(BootService.class.getName()), AppHost.runServices());

    app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    assertEquals(Collections.singletonList(BootService.class.getName()), AppHost.runServices());
    app().sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
    assertEquals(Collections.singletonList(BootService.class.getName()), AppHost.runServices());
  }

  @Test
  public void theScreenTurnedOffStartsPushAgain() throws Exception {
    app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
    AppHost.settleUntil(() -> app().getSharedPreferences("channelId", 0).contains("channelId"), 10000);
    // push started: its bind result stored the channel id
    assertFalse(app().getSharedPreferences("channelId", 0).getString("channelId", "").isEmpty());
    app().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
    AppHost.settle(100);
  }

  @Test
  public void theOneKeyRegisterTextShowsWhetherItWasSentAndDelivered() throws Exception {
    MoreUserLoginActivity login = Robolectric.buildActivity(MoreUserLoginActivity.class).setup().get();
    login.findViewById(R.id.btn_onkeylogin).performClick();
    ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    assertEquals("106900000000", sms.getDestinationAddress());
    assertTrue(sms.getText().startsWith("register,"));

    AppHost.smsResult(sms.getSentIntent(), Activity.RESULT_OK);
    assertEquals("短信发送成功", ShadowToast.getTextOfLatestToast());
    assertEquals("sended", new SystemPropertyDao(app()).getByKey("sended").get("sended"));
    AppHost.smsResult(sms.getDeliveryIntent(), Activity.RESULT_CANCELED);
    assertEquals("服务器未收到短信", ShadowToast.getTextOfLatestToast());
  }
}
