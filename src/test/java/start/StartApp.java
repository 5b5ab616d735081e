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
 * {@code mvn test -Dtest=StartApp}; it is not one of the tests. With -Dstart.tap=TEXT[,TEXT...], a
 * screen that starts nothing by itself gets a tap on its first shown view whose text begins with
 * one of the texts, each text once.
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
    List<String> taps = new ArrayList<String>(Arrays.asList(System.getProperty("start.tap", "").split(",")));
    taps.remove("");
    long wait = Long.getLong("start.wait", 15000);
    Activity screen = Robolectric.buildActivity(LaunchActivity.class).setup().get();
    for (int n = 1; ; n++) {
      System.out.println("screen " + n + ": " + screen.getClass().getName());
      Intent next = AppHost.awaitStartedActivity(wait);
      show(n, screen);
      for (int t = 0; next == null && t < taps.size(); t++) {
        if (AppHost.tap(screen, taps.get(t))) {
          // A person's tap on the view whose text begins with it, e.g. the guide's skip button.
          System.out.println("  tapped: " + taps.remove(t));
          next = AppHost.awaitStartedActivity(wait);
        }
      }
      if (next == null) {
        break;
      }
      screen = Robolectric.buildActivity(
          (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }
  }

  private static void show(int n, Activity screen) throws Exception {
    AppHost.settle(500);
    File picture = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
    AppHost.screenshot(screen, picture);
    System.out.println("  texts: " + AppHost.visibleTexts(screen));
    System.out.println("  picture: " + picture);
  }
}
