package start;

import android.content.Intent;
import android.os.Build;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

/**
 * Android's part that Robolectric does differently: an app whose manifest targets an SDK before
 * Lollipop (this one targets 19) may start and stop a service by an implicit intent (Android only
 * logs a warning); Robolectric refuses it whatever the target. UserInfoLoader's
 * ServiceRestartCallBack makes such a call after a login. Listed in robolectric.properties.
 */
@Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
public class HostServiceContext extends ShadowContextImpl {
  @Override
  protected void validateServiceIntent(Intent service) {
    if (RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion
        >= Build.VERSION_CODES.LOLLIPOP) {
      super.validateServiceIntent(service);
    }
  }
}
