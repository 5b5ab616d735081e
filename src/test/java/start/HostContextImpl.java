package start;

import android.content.Intent;
import android.os.Build;
import android.util.Log;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android's part that Robolectric does differently: an app that targets an SDK before 21 (this
 * one targets 19) may start and stop a service by an implicit intent; Android only logs a warning.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class HostContextImpl extends ShadowContextImpl {

  @Implementation
  @Override
  protected void validateServiceIntent(Intent service) {
    if (service.getComponent() == null && service.getPackage() == null
        && RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.LOLLIPOP) {
      Log.w("ContextImpl", "Implicit intents with startService are not safe: " + service);
      return;
    }
    super.validateServiceIntent(service);
  }
}
