package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalvirex.android.event.R;
import com.jalvirex.garlalin.activitys.CheckUpdateActivity;
import com.jalvirex.garlalin.activitys.MainActivity;
import com.jalvirex.garlalin.fragments.MoreFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.zip.ZipFile;

/** Job 63: the main screen's version check, and the More page's check, dialog and download. */
public class VersionCheckTest extends StartTestBase {

  /** The More tab starts the More page, which comes in front of the main screen. */
  private static MoreFragment morePage(ActivityController<MainActivity> main) {
    ((RadioButton) main.get().findViewById(R.id.tb_more)).setChecked(true);
    Intent started = shadowOf(main.get()).getNextStartedActivity();
    main.pause().stop();
    return (MoreFragment) Robolectric.buildActivity(MoreFragment.class, started).setup().get();
  }

  @Test
  public void aNewerVersionLightsTheHintAndTheMorePageDownloadsItAndAsksToInstall() throws Exception {
    // as the launch screen starts it
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
        new Intent(app(), MainActivity.class).putExtra("fromLaunch", "000")).setup();
    MainActivity main = screen.get();
    SharedPreferences history = app().getSharedPreferences("UPDATE_HISTORY", 0);
    AppHost.settleUntil(() -> history.contains("SETTING_HAVE_NEW_UPDATE"), 10000);
    assertTrue(history.getBoolean("SETTING_HAVE_NEW_UPDATE", false));
    assertEquals("24", history.getString("vCode", null));
    assertEquals("2.4.0", history.getString("vName", null));
    assertEquals(AppHost.startServer().baseUrl() + "/download/GoodSoon-2.4.0.apk", history.getString("url", null));
    assertTrue(history.getBoolean("is_point_visible", false));
    TextView hint = (TextView) main.findViewById(R.id.tv_new_hint);
    assertEquals(View.VISIBLE, hint.getVisibility());
    assertEquals("1", hint.getText().toString());

    MoreFragment more = morePage(screen);
    assertTrue(AppHost.tap(more, "版本信息"));
    AppHost.settleUntil(() -> AppHost.visibleTexts(more).contains("软件更新"), 10000);
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    assertTrue(AppHost.visibleTexts(more).contains("1. 行情页加入板块排行\n2. 资讯推送可按产品设置\n3. 修复若干问题"));
    assertTrue(AppHost.tap(more, "立即更新"));
    AppHost.settleUntil(() -> !history.getBoolean("SETTING_HAVE_NEW_UPDATE", true), 10000);

    File apk = new File(Environment.getExternalStorageDirectory(), "download/GoodSoon.apk");
    try (ZipFile zip = new ZipFile(apk)) {
      assertTrue(new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), "UTF-8").startsWith("2.4.0 24\n"));
    }
    Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, install.getAction());
    assertEquals("application/vnd.android.package-archive", install.getType());
    assertEquals("file://" + apk, install.getDataString());
    assertFalse(history.getBoolean("SETTING_HAVE_NEW_UPDATE", true));
  }

  @Test
  public void theNewestVersionIsToldItIsCurrent() throws Exception {
    shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 24;
    // the More tab's screen, as the tab starts it
    MoreFragment more = Robolectric.buildActivity(MoreFragment.class, new Intent(app(), MoreFragment.class)).setup().get();
    assertTrue(AppHost.tap(more, "版本信息"));
    AppHost.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000);
    assertEquals(app().getString(R.string.soft_update_no), ShadowToast.getTextOfLatestToast());
  }

  /**
   * CheckUpdateActivity (no launcher): its check shows the dialog and downloads the package, whose
   * installer opens only for an archive signed as the installed app, which the server's is not.
   */
  @Test
  public void theUpdateScreenDownloadsButInstallsOnlyAPackageSignedAsTheApp() throws Exception {
    CheckUpdateActivity screen = Robolectric.buildActivity(CheckUpdateActivity.class).setup().get();
    assertTrue(AppHost.visibleTexts(screen).contains("版本：2.3.1"));
    assertTrue(AppHost.tap(screen, "检查更新"));
    AppHost.settleUntil(() -> AppHost.visibleTexts(screen).contains("软件更新"), 10000);
    assertTrue(AppHost.visibleTexts(screen).contains("1. 行情页加入板块排行\n2. 资讯推送可按产品设置\n3. 修复若干问题"));
    assertTrue(AppHost.tap(screen, "立即更新"));
    AppHost.settleUntil(() -> today().equals(app().getSharedPreferences("UPDATE_HISTORY", 0).getString("DATE", null))
        && !ShadowDialog.getLatestDialog().isShowing(), 10000);

    assertTrue(new File(Environment.getExternalStorageDirectory(), "download/GoodSoon.apk").length() > 0);
    assertEquals(today(), app().getSharedPreferences("UPDATE_HISTORY", 0).getString("DATE", null));
    assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }
}
