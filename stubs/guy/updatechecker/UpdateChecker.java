/*
 * Stand-in for the UpdateChecker library: it asks the Play store for a newer version, a service
 * that cannot be had here. This one never finds an update.
 */
package guy.updatechecker;

import android.app.Activity;

public class UpdateChecker {

    public static void checkForUpdate(Activity activity) {
    }
}
