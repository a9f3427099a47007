/*
 * Creates payment launchers behind the PayLauncher interface, always returning a PayLauncherImpl.
 */
package unnamed;

import android.app.Activity;

public class PayLauncherFactory {

  public static PayLauncher create(Activity activity, String label, String payload) {
    return new PayLauncherImpl(activity, label, payload);
  }
}
