package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.jalvirex.garlalin.sn.service_broadcast.BootService;
import com.jalvirex.garlalin.sn.service_broadcast.PushService;
import com.jalvirex.garlalin.sn.service_broadcast.WatchService;

import org.junit.Test;

import java.util.Collections;

/**
 * Job 61: the services no line of the app starts, started by an explicit intent as Android would
 * start them if something did.
 */
public class WatchedServicesTest extends StartTestBase {
  private static final String POLLING_SERVICE = com.jalvirex.garlalin.sz.service_broadcast.BootService.class.getName();

  @Test
  public void theWatchServiceStartsTheBootServiceOnceTheAppsBootServiceIsGone() throws Exception {
    // the application has started its (sn) boot service
    assertEquals(Collections.singletonList(BootService.class.getName()), AppHost.runServices());
    app().startService(new Intent(app(), WatchService.class));
    assertTrue(AppHost.runServices().contains(WatchService.class.getName()));
    // while the boot service runs, each second's check starts nothing
    AppHost.settle(1500);
    assertFalse(AppHost.runServices().contains(POLLING_SERVICE));

    app().stopService(new Intent(app(), BootService.class));
    // the BOOT_SERVICE action starts the polling boot service
    assertTrue(AppHost.settleUntil(() -> AppHost.runServices().contains(POLLING_SERVICE), 5000));
    assertNull(AppHost.service(BootService.class));
  }

  @Test
  public void thePushServiceStartsTheBootServiceAgainWhenStopped() throws Exception {
    AppHost.runServices();
    app().stopService(new Intent(app(), BootService.class));
    app().startService(new Intent(app(), PushService.class));
    assertTrue(AppHost.runServices().contains(PushService.class.getName()));
    assertNull(AppHost.service(BootService.class));

    app().stopService(new Intent(app(), PushService.class));
    assertTrue(AppHost.runServices().contains(BootService.class.getName()));
    assertNull(AppHost.service(PushService.class));
    assertNotNull(AppHost.service(BootService.class));
  }
}
