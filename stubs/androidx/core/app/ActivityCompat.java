// Stand-in for androidx.core's ActivityCompat, which no registry here serves: hands on to the
// framework's permission request and rationale.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    /**
     * Calls the framework directly, unlike androidx, which below API 23 delivers the results to
     * the activity's callback itself.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
