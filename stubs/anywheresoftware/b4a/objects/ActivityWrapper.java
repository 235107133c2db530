// Stand-in for the B4A Core library's Activity object (anywheresoftware.b4a.objects.ActivityWrapper).
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

/** The activity's root layout; its views and layouts are handled as a panel's. */
public class ActivityWrapper extends PanelWrapper {

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String eventName) {
        setObject(ba.vg);
    }

    public void reinitializeForShell(BA ba, String eventName) {
    }

    private Activity activity() {
        return (Activity) getObject().getContext();
    }

    public void Finish() {
        activity().finish();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        w.setObject(activity().getIntent());
        return w;
    }

    public CharSequence getTitle() {
        return activity().getTitle();
    }

    public void setTitle(CharSequence title) {
        activity().setTitle(title);
    }

    public void setTitleColor(int color) {
        activity().setTitleColor(color);
    }
}
