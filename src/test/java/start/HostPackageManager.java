package start;

import android.app.ApplicationPackageManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowApplicationPackageManager;

/**
 * Android's part that Robolectric lacks: the package manager names the SDK sandbox package, which
 * Android asks for when an activity is started inside another one (LocalActivityManager).
 */
@Implements(value = ApplicationPackageManager.class, isInAndroidSdk = false)
public class HostPackageManager extends ShadowApplicationPackageManager {

  @Implementation
  protected String getSdkSandboxPackageName() {
    return "com.android.sdksandbox";
  }
}
