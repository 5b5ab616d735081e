package start;

import android.app.Activity;
import android.content.Intent;

import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app the way Android does: the manifest's application, then the launcher activity,
 * with the stand-in server running. It follows each startActivity to the next screen, printing
 * the screen's class and texts and saving a picture of it under target/screens/. Run it with
 * {@code mvn test -Dtest=StartApp}; it is not one of the tests. With -Dstart.tap=STEP[,STEP...], a
 * screen that starts nothing by itself gets the steps in order: TEXT taps the first shown view
 * (in the open dialog, if any) whose text begins with TEXT; HINT=VALUE types VALUE into the field
 * whose hint begins with HINT. Each step is shown as its own picture. A tap on a list row's text
 * clicks the row. -Dstart.type=TEXT types TEXT into the first edit field of the first waiting
 * screen that has one; -Dstart.screen=CLASS starts at that declared screen instead of the
 * launcher. A service the app starts is run, as Android runs it. With -Dstart.push=JSON, the
 * last screen then gets JSON as a push message and each notification it shows is tapped.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @BeforeClass
  public static void server() throws Exception {
    System.out.println("stand-in server: " + AppHost.startServer().baseUrl());
  }

  @Before
  public void host() {
    AppHost.prepareHost();
  }

  @Test
  public void start() throws Exception {
    List<String> steps = new ArrayList<String>(Arrays.asList(System.getProperty("start.tap", "").split(",")));
    steps.remove("");
    long wait = Long.getLong("start.wait", 15000);
    long tapWait = Long.getLong("start.tapWait", 3000);
    String typed = System.getProperty("start.type", "");
    // A screen the manifest declares can be started by name, as Android's activity manager can.
    Class<? extends Activity> first = (Class<? extends Activity>) Class.forName(
        System.getProperty("start.screen", LaunchActivity.class.getName()));
    Activity screen = Robolectric.buildActivity(first, new Intent(
        org.robolectric.RuntimeEnvironment.getApplication(), first)).setup().get();
    System.out.println("screen 1: " + screen.getClass().getName());
    Intent next = AppHost.awaitStartedActivity(wait);
    show(1, screen);
    for (int n = 2; next != null || !steps.isEmpty() || !typed.isEmpty(); n++) {
      if (next == null) {
        // A person's step on a screen that waits: a tap on the view whose text begins with it, or
        // HINT=VALUE typed into the field whose hint begins with HINT.
        if (!typed.isEmpty() && AppHost.type(screen, typed)) {
          // -Dstart.type: the first waiting screen with an edit field gets the text typed in.
          System.out.println("  typed: " + typed);
          typed = "";
          next = AppHost.awaitStartedActivity(tapWait);
          show(n, screen);
          continue;
        }
        if (steps.isEmpty()) {
          break;
        }
        String step = steps.remove(0);
        System.out.println((AppHost.act(screen, step) ? "  did: " : "  not found: ") + step);
        next = AppHost.awaitStartedActivity(tapWait);
        if (next != null && next.getComponent() == null) {
          // an intent for the system (the package installer...), which the host only records
          System.out.println("  started for the system: " + next);
          next = null;
        }
        if (next == null) {
          show(n, screen);
          continue;
        }
      }
      screen = Robolectric.buildActivity(
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
      System.out.println("screen " + n + ": " + screen.getClass().getName());
      next = AppHost.awaitStartedActivity(wait);
      show(n, screen);
      if (next == null && steps.isEmpty() && System.getProperty("start.push") != null) {
        // -Dstart.push=JSON: the push service delivers JSON as a message to the app's receiver;
        // a notification it shows is tapped, which starts its screen.
        AppHost.push(System.clearProperty("start.push"));
        android.app.NotificationManager manager = (android.app.NotificationManager) screen
            .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification shown : org.robolectric.Shadows.shadowOf(manager).getAllNotifications()) {
          System.out.println("  notification: " + shown.tickerText);
          shown.contentIntent.send();
        }
        next = AppHost.awaitStartedActivity(tapWait);
      }
    }
  }

  private static void show(int n, Activity screen) throws Exception {
    AppHost.settle(500);
    // Lets animations (a pager's scroll to the tapped tab) end, as a second on a device does.
    org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    for (String service : AppHost.runServices()) {
      System.out.println("  service started: " + service);
    }
    File picture = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
    AppHost.screenshot(screen, picture);
    System.out.println("  texts: " + AppHost.visibleTexts(screen));
    System.out.println("  picture: " + picture);
  }
}
