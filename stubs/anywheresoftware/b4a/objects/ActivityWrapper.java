// Stand-in for the B4A Core library's Activity object (anywheresoftware.b4a.objects.ActivityWrapper).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutValues;

public class ActivityWrapper extends ViewWrapper<BALayout> {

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

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        w.setObject(getObject().getChildAt(index));
        return w;
    }

    public BA.IterableList GetAllViewsRecursive() {
        return PanelWrapper.allViews(getObject());
    }

    public LayoutValues LoadLayout(String name, BA ba) throws Exception {
        return PanelWrapper.loadLayout(getObject(), getWidth(), getHeight(), name, ba);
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
