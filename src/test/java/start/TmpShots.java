package start;

import android.app.Activity;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import java.io.File;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TmpShots extends StartTestBase {
  @Test
  public void shots() throws Exception {
    Activity list = SubscriptionTest.mySubscriptions("13911000099");
    AppHost.screenshot(list, new File("target/screens/t-list.png"));
    Activity screen = SubscriptionTest.open(list, "上证早知道");
    AppHost.screenshot(screen, new File("target/screens/t-product.png"));
    Activity s2 = SubscriptionTest.open(list, "上证实时速递");
    AppHost.screenshot(s2, new File("target/screens/t-product4.png"));
    AppHost.tap(screen, "免费试用");
    AppHost.tap(screen, "支付宝支付");
    Activity applied = follow(AppHost.awaitStartedActivity(5000), com.jalvirex.garlalin.activitys.ApplySuccessActivity.class);
    AppHost.settle(1500);
    AppHost.screenshot(applied, new File("target/screens/t-applied.png"));
  }
}
