package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.After;
import org.junit.Test;

import java.util.TimeZone;

/** Job 60's rule: a user who turned notices off (head_notice 1) gets no notification. */
public class PollingNoticeOffTest extends StartTestBase {
  private final TimeZone zone = TimeZone.getDefault();

  @After
  public void clock() {
    TimeZone.setDefault(zone);
  }

  @Test
  public void noNotificationWithNoticesOff() throws Exception {
    PollingServiceTest.clockAt(10);
    PollingServiceTest.watermark("garlalin_time5.bin", "2025-06-19 12:00:00");
    PollingServiceTest.logInAsSubscriberOf(13, "13900001230", true);
    AppHost.settle(4000);
    assertNull(PollingServiceTest.article());
    assertEquals("2025-06-19 12:00:00", PollingServiceTest.watermark("garlalin_time5.bin"));
  }
}
