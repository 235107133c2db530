// Stand-in for the B4A RuntimePermissions library (anywheresoftware.b4a.objects.RuntimePermissions).
package anywheresoftware.b4a.objects;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
	public static final String PERMISSION_CAMERA = Manifest.permission.CAMERA;
	public static final String PERMISSION_READ_EXTERNAL_STORAGE = Manifest.permission.READ_EXTERNAL_STORAGE;
	private static int nextRequestCode = 1;

	public boolean Check(String permission) {
		return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
	}

	public void CheckAndRequest(BA ba, String permission) {
		Activity a = BA.currentActivity(ba);
		if (Check(permission) || a == null) {
			ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
					new Object[] { permission, Check(permission) });
			return;
		}
		a.requestPermissions(new String[] { permission }, nextRequestCode++);
	}
}
