package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Service;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.baidu.android.pushservice.PushManager;

import standin.StandInServer;

/**
 * The host's part of running the app under Robolectric: the stand-in server, running the main
 * looper while the app's own threads work, following startActivity, reading and drawing a screen.
 */
public final class AppHost {
  private static StandInServer server;

  private AppHost() {
  }

  /**
   * Starts the stand-in server once per JVM on a free loopback port and points the sidi getters at
   * it. The app keeps the URLs it reads, so they never change afterwards.
   */
  public static synchronized StandInServer startServer() throws java.io.IOException {
    if (server == null) {
      server = new StandInServer(0, new File("stubs/server/data.json"));
      server.start();
      String base = server.baseUrl();
      System.setProperty("sidi.infoUrl", base + "/i");
      System.setProperty("sidi.infoUrlS", base + "/s");
      System.setProperty("sidi.infoUrlT", base + "/t");
      System.setProperty("sidi.infoUrlF", base + "/f");
      System.setProperty("sidi.infoUrlFi", base + "/fi");
    }
    return server;
  }

  /**
   * Android's part that Robolectric does differently: a service whose onBind gives null (the app's
   * BootService) is never connected, so its ServiceConnection is not called back; the shared
   * storage is mounted, and the app's task is listed while it shows an activity, as on a device. Run it after
   * the application is created, before the app binds.
   */
  public static void prepareHost() {
    shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(
        RuntimeEnvironment.getApplication(), "com.jalvirex.garlalin.sn.service_broadcast.BootService"));
    // a device's shared storage is mounted
    org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
    // ActivityManager lists the app's task while one of its activities is shown
    RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ShownActivities());
    Object thread = ReflectionHelpers.callStaticMethod(ActivityThread.class, "currentActivityThread");
    if (ReflectionHelpers.getField(thread, "mSystemContext") == null) {
      ReflectionHelpers.setField(thread, "mSystemContext", RuntimeEnvironment.getApplication().getBaseContext());
    }
  }

  /** Runs the main looper until an activity is started, or gives null after timeoutMillis. */
  public static Intent awaitStartedActivity(long timeoutMillis) throws InterruptedException {
    long end = System.currentTimeMillis() + timeoutMillis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (next != null) {
        return next;
      }
      Thread.sleep(50);
    }
    return null;
  }

  /** Runs the main looper for a while, so that the app's threads can hand their results back. */
  public static void settle(long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(50);
    }
  }

  /** Runs the main looper until done holds, or for at most millis; gives whether it holds. */
  public static boolean settleUntil(java.util.function.BooleanSupplier done, long millis) throws InterruptedException {
    long end = System.currentTimeMillis() + millis;
    boolean holds;
    while (!(holds = done.getAsBoolean()) && System.currentTimeMillis() < end) {
      settle(100);
    }
    return holds;
  }

  /** The texts of the screen's (or its open dialog's) shown TextViews, buttons included, in view order. */
  public static List<String> visibleTexts(Activity activity) {
    List<String> texts = new ArrayList<String>();
    collect(root(activity), texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (!view.isShown()) {
      return;
    }
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (onPage(group, i)) {
          collect(group.getChildAt(i), texts);
        }
      }
    }
  }

  /**
   * Clicks the first shown view whose text (or an image's description) begins with prefix; false
   * when there is none. As a person's tap does, a label with no click of its own clicks the
   * clickable layout around it, or else the list row it is in. A tab that only checks (a
   * RadioButton with no click listener) counts as tapped.
   */
  public static boolean tap(Activity activity, String prefix) {
    View view = labelled(activity, prefix);
    if (view == null) {
      return false;
    }
    View row = view;
    while (!row.hasOnClickListeners() && row.getParent() instanceof View
        && !(row.getParent() instanceof android.widget.AdapterView)) {
      row = (View) row.getParent();
    }
    if (row.hasOnClickListeners()) {
      // A label inside a clickable layout: the tap lands on the layout.
      row.performClick();
      return true;
    }
    if (row.getParent() instanceof android.widget.AdapterView) {
      android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
      int position = list.getPositionForView(row);
      return list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }
    view.performClick();
    return true;
  }

  /** Types text into the first shown edit field of the screen; false when there is none. */
  public static boolean type(Activity activity, String text) {
    View field = findEdit(root(activity));
    if (field != null) {
      ((TextView) field).setText(text);
    }
    return field != null;
  }

  private static View findEdit(View view) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof android.widget.EditText) {
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = onPage(group, i) ? findEdit(group.getChildAt(i)) : null;
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Whether child i of group is shown: a pager shows only its current page. */
  private static boolean onPage(ViewGroup group, int i) {
    View child = group.getChildAt(i);
    if (!(group instanceof android.support.v4.view.ViewPager) || group.getWidth() == 0) {
      return true;
    }
    int left = ((android.support.v4.view.ViewPager) group).getCurrentItem() * group.getWidth();
    return child.getLeft() < left + group.getWidth() && child.getRight() > left;
  }

  /**
   * A person's step: HINT=VALUE types VALUE into the shown field whose hint begins with HINT,
   * 长按:TEXT long-presses as {@link #longPress}, 滑到底 scrolls as {@link #scrollToEnd}, 返回键
   * presses Back, anything else taps as {@link #tap}. Looks in the window on top (a dialog or
   * popup the screen opened), if there is one.
   */
  public static boolean act(Activity activity, String step) {
    if (step.startsWith("长按:")) {
      return longPress(activity, step.substring(3));
    }
    if (step.equals("滑到底")) {
      return scrollToEnd(activity);
    }
    if (step.equals("返回键")) {
      pressBack(activity);
      return true;
    }
    int eq = step.indexOf('=');
    if (eq < 0) {
      return tap(activity, step);
    }
    View field = find(activity, step.substring(0, eq), true, false);
    if (field == null) {
      return false;
    }
    ((TextView) field).setText(step.substring(eq + 1));
    return true;
  }

  /**
   * The window on top: the open dialog's or the open popup's (of this screen), whichever was
   * shown last, else the activity's.
   */
  private static View root(Activity activity) {
    android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
    View top = dialog != null && dialog.getWindow().getDecorView().isShown() ? dialog.getWindow().getDecorView() : null;
    android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    if (popup != null && popup.isShowing() && ((android.view.WindowManager.LayoutParams) popup.getContentView()
        .getRootView().getLayoutParams()).token == activity.getWindow().getDecorView().getApplicationWindowToken()) {
      // the window manager's list of windows is in the order they were shown
      List<View> windows = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
      View shown = popup.getContentView().getRootView();
      top = top == null || windows.indexOf(shown) > windows.indexOf(top) ? shown : top;
    }
    return top != null ? top : activity.getWindow().getDecorView();
  }

  /**
   * A person's long press on the first shown view whose text (or description) is, or else begins
   * with, text: the view (or the layout around it) that takes long clicks gets it, else the list
   * row it is in, as a list tells its item long-click listener. False when there is no such view.
   */
  public static boolean longPress(Activity activity, String text) {
    View view = labelled(activity, text);
    if (view == null) {
      return false;
    }
    View row = view;
    while (!row.isLongClickable() && row.getParent() instanceof View
        && !(row.getParent() instanceof android.widget.AdapterView)) {
      row = (View) row.getParent();
    }
    if (row.isLongClickable() || !(row.getParent() instanceof android.widget.AdapterView)) {
      return row.performLongClick();
    }
    android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) row.getParent();
    int position = list.getPositionForView(row);
    if (list.getOnItemLongClickListener() != null) {
      list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }
    return true;
  }

  /**
   * A person's swipes up on the largest shown list or scroll view until it shows its end, the
   * last one pulling at the end: touch events, so the view's own scroll and pull code runs.
   */
  public static boolean scrollToEnd(Activity activity) {
    View view = scrollable(root(activity), null);
    for (int i = 0; view != null && i < 30; i++) {
      swipeUp(view);
      if (!view.canScrollVertically(1)) {
        break;
      }
    }
    return view != null;
  }

  private static View scrollable(View view, View largest) {
    if (!view.isShown()) {
      return largest;
    }
    if ((view instanceof android.widget.AbsListView || view instanceof android.widget.ScrollView) && (largest == null
        || view.getWidth() * view.getHeight() > largest.getWidth() * largest.getHeight())) {
      largest = view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        largest = onPage(group, i) ? scrollable(group.getChildAt(i), largest) : largest;
      }
    }
    return largest;
  }

  /** A finger down low on the view, moved up most of its height, held still and lifted: no fling. */
  private static void swipeUp(View view) {
    float x = view.getWidth() / 2f;
    float from = view.getHeight() * 0.9f;
    float to = view.getHeight() * 0.1f;
    long down = android.os.SystemClock.uptimeMillis();
    touch(view, down, 0, android.view.MotionEvent.ACTION_DOWN, x, from);
    for (int i = 1; i <= 10; i++) {
      touch(view, down, i * 10, android.view.MotionEvent.ACTION_MOVE, x, from + (to - from) * i / 10);
    }
    touch(view, down, 300, android.view.MotionEvent.ACTION_MOVE, x, to);
    touch(view, down, 310, android.view.MotionEvent.ACTION_UP, x, to);
  }

  private static void touch(View view, long down, long after, int action, float x, float y) {
    android.view.MotionEvent event = android.view.MotionEvent.obtain(down, down + after, action, x, y, 0);
    view.dispatchTouchEvent(event);
    event.recycle();
  }

  /** The Back key pressed and let go, on the window on top (a dialog, a popup or the screen). */
  public static void pressBack(Activity activity) {
    View window = root(activity);
    long down = android.os.SystemClock.uptimeMillis();
    window.dispatchKeyEvent(new android.view.KeyEvent(down, down, android.view.KeyEvent.ACTION_DOWN,
        android.view.KeyEvent.KEYCODE_BACK, 0));
    window.dispatchKeyEvent(new android.view.KeyEvent(down, down + 100, android.view.KeyEvent.ACTION_UP,
        android.view.KeyEvent.KEYCODE_BACK, 0));
  }

  /**
   * The first shown view whose text (or description) is the step, else the first whose text begins
   * with it (the button "确认" before the title "确认删除？").
   */
  private static View labelled(Activity activity, String step) {
    View view = find(activity, step, false, true);
    return view != null ? view : find(activity, step, false, false);
  }

  /**
   * Finds as below in the window on top, and then, under a popup that lets touches outside it
   * through to the screen (one that takes no focus), in the screen's own window.
   */
  private static View find(Activity activity, String prefix, boolean byHint, boolean whole) {
    View top = root(activity);
    View found = find(top, prefix, byHint, whole);
    if (found == null && top != activity.getWindow().getDecorView() && (((android.view.WindowManager.LayoutParams)
        top.getLayoutParams()).flags & android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0) {
      found = find(activity.getWindow().getDecorView(), prefix, byHint, whole);
    }
    return found;
  }

  private static View find(View view, String prefix, boolean byHint, boolean whole) {
    if (!view.isShown()) {
      return null;
    }
    if (view instanceof TextView) {
      CharSequence text = byHint ? ((TextView) view).getHint() : ((TextView) view).getText();
      if (text != null && (whole ? text.toString().equals(prefix) : text.toString().startsWith(prefix))) {
        return view;
      }
    } else if (!byHint && view.getContentDescription() != null && (whole
        ? view.getContentDescription().toString().equals(prefix)
        : view.getContentDescription().toString().startsWith(prefix))) {
      // An image button is found by the words that describe it.
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = onPage(group, i) ? find(group.getChildAt(i), prefix, byHint, whole) : null;
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** Draws the screen into a PNG file (needs Robolectric's native graphics). */
  public static void screenshot(Activity activity, File file) throws IOException {
    View root = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }

  /**
   * Android's part after SmsManager.sendTextMessage, which Robolectric only records: the last
   * message's sent and delivered PendingIntents are broadcast with these result codes, as the
   * phone does once the network answers (the receivers read getResultCode()).
   */
  public static org.robolectric.shadows.ShadowSmsManager.TextSmsParams answerLastSms(int sentResult,
      int deliveredResult) {
    org.robolectric.shadows.ShadowSmsManager.TextSmsParams sms =
        shadowOf(android.telephony.SmsManager.getDefault()).getLastSentTextMessageParams();
    android.content.Context app = RuntimeEnvironment.getApplication();
    app.sendOrderedBroadcast(shadowOf(sms.getSentIntent()).getSavedIntent(), null, null, null,
        sentResult, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    app.sendOrderedBroadcast(shadowOf(sms.getDeliveryIntent()).getSavedIntent(), null, null, null,
        deliveredResult, null, null);
    shadowOf(Looper.getMainLooper()).idle();
    return sms;
  }

  /** The services the host has created and not yet destroyed, by class name. */
  private static final Map<String, ServiceController<? extends Service>> services =
      new LinkedHashMap<String, ServiceController<? extends Service>>();
  private static Object servicesApp;

  /**
   * Android's part for services, which Robolectric only records: each stopService destroys the
   * running service, each startService (explicit, or by an action the manifest declares) creates
   * the service when it is not running and hands it the start; the running ones are what
   * ActivityManager lists. Repeats until no start or stop is left, and gives the services started.
   */
  public static List<String> runServices() {
    if (servicesApp != RuntimeEnvironment.getApplication()) {
      // a test's new application runs none of the last one's services
      services.clear();
      servicesApp = RuntimeEnvironment.getApplication();
    }
    List<String> started = new ArrayList<String>();
    org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (int round = 0; round < 20; round++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent stop = app.getNextStoppedService();
      Intent start = stop == null ? app.getNextStartedService() : null;
      if (stop == null && start == null) {
        break;
      }
      String name = serviceOf(stop != null ? stop : start);
      if (name == null) {
        continue;
      }
      ServiceController<? extends Service> running = services.get(name);
      if (stop != null) {
        if (running != null) {
          services.remove(name);
          listRunning();
          running.destroy();
        }
        continue;
      }
      if (running == null) {
        try {
          running = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), start);
        } catch (ClassNotFoundException e) {
          throw new IllegalStateException(e);
        }
        services.put(name, running);
        listRunning();
        running.create();
      }
      running.withIntent(start).startCommand(0, round);
      started.add(name);
    }
    return started;
  }

  /** The running service of cls, or null. */
  public static <T extends Service> T service(Class<T> cls) {
    ServiceController<? extends Service> running = services.get(cls.getName());
    return running == null ? null : cls.cast(running.get());
  }

  private static String serviceOf(Intent intent) {
    if (intent.getComponent() != null) {
      return intent.getComponent().getClassName();
    }
    Context app = RuntimeEnvironment.getApplication();
    ResolveInfo info = app.getPackageManager().resolveService(intent.setPackage(app.getPackageName()), 0);
    return info == null ? null : info.serviceInfo.name;
  }

  private static void listRunning() {
    Context app = RuntimeEnvironment.getApplication();
    List<ActivityManager.RunningServiceInfo> list = new ArrayList<ActivityManager.RunningServiceInfo>();
    for (String name : services.keySet()) {
      ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
      info.service = new ComponentName(app, name);
      list.add(info);
    }
    shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
  }

  /**
   * What the push service does when a message for this install arrives: a broadcast to the app's
   * push receiver (the manifest's, by its action), delivered on the main looper.
   */
  public static void push(String message) {
    broadcast(new Intent(PushManager.ACTION_MESSAGE).putExtra(PushManager.EXTRA_MESSAGE, message));
  }

  /**
   * What the push service does with a notification message: tells the receiver it arrived (action
   * ARRIVED) or, when the person taps it, that it was clicked (action CLICK).
   */
  public static void pushNotification(String action, String title, String description) {
    broadcast(new Intent(action).putExtra(PushManager.EXTRA_TITLE, title)
        .putExtra(PushManager.EXTRA_CONTENT, description));
  }

  private static void broadcast(Intent intent) {
    Context app = RuntimeEnvironment.getApplication();
    app.sendBroadcast(intent.setPackage(app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Keeps ActivityManager's task list to the app's task while any of its activities is started. */
  private static final class ShownActivities implements android.app.Application.ActivityLifecycleCallbacks {
    private final List<Activity> shown = new ArrayList<Activity>();

    @Override
    public void onActivityStarted(Activity activity) {
      shown.remove(activity);
      shown.add(activity);
      list(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
      shown.remove(activity);
      list(activity);
    }

    private void list(Activity activity) {
      List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<ActivityManager.RunningTaskInfo>();
      if (!shown.isEmpty()) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = shown.get(0).getComponentName();
        task.topActivity = shown.get(shown.size() - 1).getComponentName();
        tasks.add(task);
      }
      shadowOf((ActivityManager) activity.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE))
          .setTasks(tasks);
    }

    @Override
    public void onActivityCreated(Activity activity, android.os.Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, android.os.Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
  }
}
