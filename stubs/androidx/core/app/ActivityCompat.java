// Stand-in for androidx.core's ActivityCompat (androidx is not on Maven Central); modsupport reaches it by reflection.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
