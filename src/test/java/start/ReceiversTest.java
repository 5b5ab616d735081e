package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.jalvirex.garlalin.sn.service_broadcast.BootService;

import org.junit.Test;

import java.util.Collections;

/** Job 62: the boot, unlock and screen receivers (the SMS result receivers: AccountLoginTest). */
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
}
