package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.SmsManager;
import android.widget.Toast;

import com.jalvirex.garlalin.launch.activitys.LaunchActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Starts the app the way Android does: the manifest's application, then the launcher activity,
 * with the stand-in server running. It follows each startActivity to the next screen, printing
 * the screen's class and texts and saving a picture of it under target/screens/; when the shown
 * screen finishes, the one below it is resumed. Run it with {@code mvn test -Dtest=StartApp}; it
 * is not one of the tests. With -Dstart.tap=STEP[,STEP...], a screen that starts nothing by itself
 * gets the steps in order, as {@link AppHost#act} takes them; 打开:CLASS opens that declared
 * screen. Each step is shown as its own picture, with the toasts shown and the texts the app sent,
 * which are answered as the radio does. -Dstart.type=TEXT types TEXT into the first edit field of
 * the first waiting screen that has one; -Dstart.screen=CLASS starts at that declared screen
 * instead of the launcher, with -Dstart.extra=KEY=VALUE[,...] as its extras (KEY:int=VALUE an
 * int). A service the app starts is run, as Android runs it. With -Dstart.push=JSON, the last
 * screen then gets JSON as a push message and each notification it shows is tapped.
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

  /** The screens started and not finished, the shown one last, as Android's back stack. */
  private final List<ActivityController<? extends Activity>> stack =
      new ArrayList<ActivityController<? extends Activity>>();
  /** The request code each screen was started with by startActivityForResult. */
  private final Map<Intent.FilterComparison, Integer> requestCodes = new HashMap<Intent.FilterComparison, Integer>();

  @Test
  public void start() throws Exception {
    List<String> steps = new ArrayList<String>(Arrays.asList(System.getProperty("start.tap", "").split(",")));
    steps.remove("");
    long wait = Long.getLong("start.wait", 15000);
    long tapWait = Long.getLong("start.tapWait", 3000);
    String typed = System.getProperty("start.type", "");
    // A screen the manifest declares can be started by name, as Android's activity manager can.
    Activity screen = open(named(System.getProperty("start.screen", LaunchActivity.class.getName())));
    System.out.println("screen 1: " + screen.getClass().getName());
    Intent next = AppHost.awaitStartedActivity(wait);
    show(1, screen);
    for (int n = 2; next != null || !steps.isEmpty() || !typed.isEmpty() || screen.isFinishing(); n++) {
      if (next == null && screen.isFinishing()) {
        // The screen finished: the one below it is resumed and shown, as Android does.
        screen = back();
        if (screen == null) {
          System.out.println("  no screen is left: the app is closed");
          break;
        }
        System.out.println("screen " + n + ": back to " + screen.getClass().getName());
        next = AppHost.awaitStartedActivity(tapWait);
        show(n, screen);
        continue;
      }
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
        if (step.startsWith("打开:")) {
          // a declared screen started by name, as Android's activity manager can
          next = named(step.substring(3));
          System.out.println("  did: " + step);
        } else {
          // {短信} stands for the digits of the last text the server sent, as read off the phone
          List<org.json.JSONObject> texts = AppHost.startServer().texts();
          step = texts.isEmpty() ? step : step.replace("{短信}",
              texts.get(texts.size() - 1).getString("content").replaceAll("\\D", ""));
          System.out.println((AppHost.act(screen, step) ? "  did: " : "  not found: ") + step);
          next = AppHost.awaitStartedActivity(tapWait);
        }
        if (next != null && next.getComponent() == null) {
          // an intent for the system (the package installer...), which the host only records
          System.out.println("  started for the system: " + next);
          next = null;
        }
        if (next == null) {
          if (screen.isFinishing()) {
            n--; // the screen below is shown under this number
          } else {
            show(n, screen);
          }
          continue;
        }
      }
      screen = open(next);
      System.out.println("screen " + n + ": " + screen.getClass().getName());
      next = AppHost.awaitStartedActivity(wait);
      show(n, screen);
      if (next == null && steps.isEmpty() && System.getProperty("start.push") != null) {
        // -Dstart.push=JSON: the push service delivers JSON as a message to the app's receiver;
        // a notification it shows is tapped, which starts its screen.
        AppHost.push(System.clearProperty("start.push"));
        android.app.NotificationManager manager = (android.app.NotificationManager) screen
            .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (android.app.Notification shown : shadowOf(manager).getAllNotifications()) {
          System.out.println("  notification: " + shown.tickerText);
          shown.contentIntent.send();
        }
        next = AppHost.awaitStartedActivity(tapWait);
      }
    }
  }

  /**
   * The intent for a declared screen, with -Dstart.extra's KEY=VALUE pairs as string extras
   * (KEY:int=VALUE as an int extra).
   */
  private static Intent named(String screen) throws ClassNotFoundException {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(screen));
    for (String extra : System.getProperty("start.extra", "").split(",")) {
      int eq = extra.indexOf('=');
      if (eq < 0) {
        continue;
      }
      String key = extra.substring(0, eq);
      if (key.endsWith(":int")) {
        intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(extra.substring(eq + 1)));
      } else {
        intent.putExtra(key, extra.substring(eq + 1));
      }
    }
    return intent;
  }

  /**
   * Starts the screen of intent over the shown one, as Android does: the shown one is paused,
   * the new one created and resumed, then the shown one stopped (and destroyed if it finished).
   */
  private Activity open(Intent intent) throws ClassNotFoundException {
    ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
    if (below != null) {
      ShadowActivity.IntentForResult started;
      while ((started = shadowOf(below.get()).getNextStartedActivityForResult()) != null) {
        requestCodes.put(new Intent.FilterComparison(started.intent), started.requestCode);
      }
      below.pause();
    }
    ActivityController<? extends Activity> controller = Robolectric.buildActivity(
        (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    stack.add(controller);
    if (below != null) {
      below.stop();
      if (below.get().isFinishing()) {
        stack.remove(below);
        destroy(below);
      }
    }
    return controller.get();
  }

  /**
   * The shown screen finished: it is paused and destroyed, and the screen below it restarted,
   * given its result if it asked for one, and resumed. Null when no screen is left.
   */
  private Activity back() {
    ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
    finished.pause();
    while (!stack.isEmpty() && stack.get(stack.size() - 1).get().isFinishing()) {
      destroy(stack.remove(stack.size() - 1));
    }
    if (stack.isEmpty()) {
      destroy(finished.stop());
      return null;
    }
    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
    below.restart();
    Integer requestCode = requestCodes.remove(new Intent.FilterComparison(finished.get().getIntent()));
    if (requestCode != null && requestCode >= 0) {
      ShadowActivity shadow = shadowOf(finished.get());
      shadowOf(below.get()).receiveResult(finished.get().getIntent(),
          shadow.getResultCode(), shadow.getResultIntent());
    }
    below.resume();
    destroy(finished.stop());
    return below.get();
  }

  /** Destroys the screen and, as Android does, removes the windows it left open (its dialogs). */
  private static void destroy(ActivityController<? extends Activity> screen) {
    screen.destroy();
    android.view.WindowManagerGlobal.getInstance().closeAll(
        ReflectionHelpers.getField(screen.get(), "mToken"), screen.get().getClass().getName(), "Activity");
  }

  private static ShadowSmsManager.TextSmsParams answeredSms;
  private static int toastsShown;
  private static int textsReceived;

  private static void show(int n, Activity screen) throws Exception {
    // A text the app sent is answered as the radio does: sent, then delivered.
    ShadowSmsManager.TextSmsParams sms = shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams();
    if (sms != null && sms != answeredSms) {
      answeredSms = sms;
      System.out.println("  text sent to " + sms.getDestinationAddress() + ": " + sms.getText());
      AppHost.answerLastSms(Activity.RESULT_OK, Activity.RESULT_OK);
    }
    AppHost.settle(500);
    // Lets animations (a pager's scroll to the tapped tab) end, as a second on a device does.
    shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    for (String service : AppHost.runServices()) {
      System.out.println("  service started: " + service);
    }
    File picture = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
    AppHost.screenshot(screen, picture);
    List<org.json.JSONObject> texts = AppHost.startServer().texts();
    for (; textsReceived < texts.size(); textsReceived++) {
      System.out.println("  the server texted " + texts.get(textsReceived).getString("mobile") + ": "
          + texts.get(textsReceived).getString("content"));
    }
    List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
    for (; toastsShown < toasts.size(); toastsShown++) {
      System.out.println("  toast: " + ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text"));
    }
    System.out.println("  texts: " + AppHost.visibleTexts(screen));
    System.out.println("  picture: " + picture);
  }
}
