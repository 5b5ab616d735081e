package start;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowTabActivity;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * Android's part that Robolectric replaces: its TabActivity, TabHost and TabSpec shadows keep the
 * tabs in lists of their own and never start a tab's screen. These shadows let Android's own code
 * run instead, so a TabActivity's tab host starts each tab's activity (FeedBackTabActivity), and
 * getCurrentActivity names the one shown. Listed in robolectric.properties.
 */
public final class HostTabs {
  private HostTabs() {
  }

  /** TabActivity's own tab host: the one in its layout. */
  @Implements(value = TabActivity.class, isInAndroidSdk = false)
  public static class Activity extends ShadowTabActivity {
    @RealObject TabActivity real;

    @Implementation
    protected TabHost getTabHost() {
      return reflector(ActivityReflector.class, real).getTabHost();
    }

    @Implementation
    protected TabWidget getTabWidget() {
      return reflector(ActivityReflector.class, real).getTabWidget();
    }

    @Implementation
    protected android.app.Activity getCurrentActivity() {
      return reflector(GroupReflector.class, real).getCurrentActivity();
    }
  }

  /** TabHost as Android runs it. */
  @Implements(value = TabHost.class, isInAndroidSdk = false)
  public static class Host extends ShadowTabHost {
    @RealObject TabHost real;

    private HostReflector direct() {
      return reflector(HostReflector.class, real);
    }

    @Implementation
    protected TabHost.TabSpec newTabSpec(String tag) {
      return direct().newTabSpec(tag);
    }

    @Implementation
    protected void addTab(TabHost.TabSpec spec) {
      direct().addTab(spec);
    }

    @Implementation
    protected void setCurrentTab(int index) {
      direct().setCurrentTab(index);
    }

    @Implementation
    protected void setCurrentTabByTag(String tag) {
      direct().setCurrentTabByTag(tag);
    }

    @Implementation
    protected int getCurrentTab() {
      return direct().getCurrentTab();
    }

    @Implementation
    protected String getCurrentTabTag() {
      return direct().getCurrentTabTag();
    }

    @Implementation
    protected void setOnTabChangedListener(TabHost.OnTabChangeListener listener) {
      direct().setOnTabChangedListener(listener);
    }

    @Implementation
    protected View getCurrentView() {
      return direct().getCurrentView();
    }

    @Implementation
    protected TabWidget getTabWidget() {
      return direct().getTabWidget();
    }
  }

  /** TabSpec as Android runs it. */
  @Implements(value = TabHost.TabSpec.class, isInAndroidSdk = false)
  public static class Spec extends ShadowTabHost.ShadowTabSpec {
    @RealObject TabHost.TabSpec real;

    private SpecReflector direct() {
      return reflector(SpecReflector.class, real);
    }

    @Implementation
    protected TabHost.TabSpec setIndicator(View view) {
      return direct().setIndicator(view);
    }

    @Implementation
    protected TabHost.TabSpec setIndicator(CharSequence label) {
      return direct().setIndicator(label);
    }

    @Implementation
    protected TabHost.TabSpec setIndicator(CharSequence label, Drawable icon) {
      return direct().setIndicator(label, icon);
    }

    @Implementation
    protected TabHost.TabSpec setContent(Intent intent) {
      return direct().setContent(intent);
    }

    @Implementation
    protected TabHost.TabSpec setContent(TabHost.TabContentFactory factory) {
      return direct().setContent(factory);
    }

    @Implementation
    protected TabHost.TabSpec setContent(int viewId) {
      return direct().setContent(viewId);
    }

    @Implementation
    protected String getTag() {
      return direct().getTag();
    }
  }

  @ForType(TabActivity.class)
  interface ActivityReflector {
    @Direct
    TabHost getTabHost();

    @Direct
    TabWidget getTabWidget();
  }

  @ForType(android.app.ActivityGroup.class)
  interface GroupReflector {
    @Direct
    android.app.Activity getCurrentActivity();
  }

  @ForType(TabHost.class)
  interface HostReflector {
    @Direct
    TabHost.TabSpec newTabSpec(String tag);

    @Direct
    void addTab(TabHost.TabSpec spec);

    @Direct
    void setCurrentTab(int index);

    @Direct
    void setCurrentTabByTag(String tag);

    @Direct
    int getCurrentTab();

    @Direct
    String getCurrentTabTag();

    @Direct
    void setOnTabChangedListener(TabHost.OnTabChangeListener listener);

    @Direct
    View getCurrentView();

    @Direct
    TabWidget getTabWidget();
  }

  @ForType(TabHost.TabSpec.class)
  interface SpecReflector {
    @Direct
    TabHost.TabSpec setIndicator(View view);

    @Direct
    TabHost.TabSpec setIndicator(CharSequence label);

    @Direct
    TabHost.TabSpec setIndicator(CharSequence label, Drawable icon);

    @Direct
    TabHost.TabSpec setContent(Intent intent);

    @Direct
    TabHost.TabSpec setContent(TabHost.TabContentFactory factory);

    @Direct
    TabHost.TabSpec setContent(int viewId);

    @Direct
    String getTag();
  }
}
