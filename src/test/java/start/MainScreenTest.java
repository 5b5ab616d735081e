package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.RadioButton;

import com.jalvirex.android.event.R;
import com.jalvirex.android.price.activities.PriceActivity;
import com.jalvirex.android.sn.application.MyApplication;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.EnergyFragment;
import com.jalvirex.garlalin.fragments.InfoFragment;
import com.jalvirex.garlalin.fragments.ValmelioFragment;
import com.jalvirex.garlalin.fragments.MoreFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;

/** Job 7, the main screen with its info and market pages and its bottom tabs, job 9, the double-Back exit, and job 10, the kick-out. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

  @BeforeClass
  public static void server() throws Exception {
    AppHost.startServer();
  }

  @Before
  public void host() {
    AppHost.prepareHost();
  }

  @Test
  public void theMainScreenHostsTheInfoPageAndItsTabsStartTheirScreens() throws Exception {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    AppHost.settle(300);
    Fragment info = main.getSupportFragmentManager().findFragmentByTag("infoFragment");
    Fragment market = main.getSupportFragmentManager().findFragmentByTag("valmelioFragment");
    assertTrue(info instanceof InfoFragment && info.isVisible());
    assertTrue(market instanceof ValmelioFragment && market.isHidden());

    main.findViewById(R.id.tb_market).performClick();
    AppHost.settle(100);
    assertTrue(market.isVisible() && info.isHidden());
    main.findViewById(R.id.tb_info).performClick();
    AppHost.settle(100);
    assertTrue(info.isVisible() && market.isHidden());
    assertTrue(MainActivity.getInstance() == main);

    // Each of the other tabs starts its own screen, which comes up.
    Object[][] tabs = {{R.id.tb_valmelio, PriceActivity.class}, {R.id.tb_subscription, EnergyFragment.class},
        {R.id.tb_more, MoreFragment.class}};
    for (Object[] tab : tabs) {
      ((RadioButton) main.findViewById((Integer) tab[0])).setChecked(true);
      Intent started = shadowOf(main).getNextStartedActivity();
      assertEquals(((Class) tab[1]).getName(), started.getComponent().getClassName());
      assertNotNull(Robolectric.buildActivity((Class<? extends Activity>) tab[1], started).setup().get());
    }
    assertNull(shadowOf(main).getNextStartedActivity());
  }

  /** Catches System.exit, which the app calls to end itself. */
  private static class ExitCaught extends SecurityException {
    final int status;

    ExitCaught(int status) {
      this.status = status;
    }
  }

  private static int runCatchingExit(Runnable action) {
    SecurityManager before = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager() {
      @Override
      public void checkPermission(Permission perm) {
      }

      @Override
      public void checkExit(int status) {
        throw new ExitCaught(status);
      }
    });
    try {
      action.run();
      return Integer.MIN_VALUE;
    } catch (RuntimeException e) {
      for (Throwable t = e; t != null; t = t.getCause()) {
        if (t instanceof ExitCaught) {
          return ((ExitCaught) t).status;
        }
      }
      throw e;
    } finally {
      System.setSecurityManager(before);
    }
  }

  @Test
  public void aSecondBackWithinTwoSecondsExitsTheApp() throws Exception {
    final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    final MainActivity main = controller.get();
    AppHost.settle(300);
    int status = runCatchingExit(new Runnable() {
      @Override
      public void run() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
      }
    });
    assertEquals("the first Back only warns", Integer.MIN_VALUE, status);
    assertFalse(main.isFinishing());

    status = runCatchingExit(new Runnable() {
      @Override
      public void run() {
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
      }
    });
    assertEquals(-1, status);
    assertTrue(main.isFinishing());
    assertNull(MyApplication.activityStack);
  }

  @Test
  public void loginElsewhereWarnsThenEndsTheApp() throws Exception {
    final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    MyApplication.notifyLoginElsewhere();
    int status = runCatchingExit(new Runnable() {
      @Override
      public void run() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
      }
    });
    assertNotNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    assertEquals(-1, status);
    assertTrue(main.isFinishing());
  }
}
