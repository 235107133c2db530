// Stand-in for the B4A Phone library's PackageManagerWrapper (anywheresoftware.b4a.phone.PackageManagerWrapper).
package anywheresoftware.b4a.phone;

import java.util.ArrayList;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {

    private static PackageManager pm() {
        return BA.applicationContext.getPackageManager();
    }

    /** The launch intent of the package; uninitialized when it has none. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        IntentWrapper w = new IntentWrapper();
        w.setObject(pm().getLaunchIntentForPackage(packageName));
        return w;
    }

    public String GetApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return pm().getApplicationLabel(pm().getApplicationInfo(packageName, 0)).toString();
    }

    /** The package names. */
    public List GetInstalledPackages() {
        ArrayList<Object> names = new ArrayList<>();
        for (PackageInfo p : pm().getInstalledPackages(0)) names.add(p.packageName);
        List l = new List();
        l.setObject(names);
        return l;
    }

    public int GetVersionCode(String packageName) throws PackageManager.NameNotFoundException {
        return (int) pm().getPackageInfo(packageName, 0).getLongVersionCode();
    }

    public String GetVersionName(String packageName) throws PackageManager.NameNotFoundException {
        return pm().getPackageInfo(packageName, 0).versionName;
    }
}
