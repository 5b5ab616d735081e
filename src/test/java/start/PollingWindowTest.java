package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/** Job 60's rule: outside a product's push window (08:00-21:00 for 特供) nothing is notified. */
public class PollingWindowTest extends StartTestBase {
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void clock() {
    TimeZone.setDefault(zone);
  }

  @Test
  public void noNotificationOutsideThePushWindow() throws Exception {
    PollingServiceTest.clockAt(22);
    PollingServiceTest.watermark("garlalin_time5.bin", "2025-06-19 12:00:00");
    PollingServiceTest.logInAsSubscriberOf(13, "13900001220");
    AppHost.settle(4000);
    assertNull(PollingServiceTest.article());
    assertEquals("2025-06-19 12:00:00", PollingServiceTest.watermark("garlalin_time5.bin"));
  }
}
