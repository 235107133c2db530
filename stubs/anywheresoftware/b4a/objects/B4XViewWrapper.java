// Stand-in for the XUI library's B4XView (anywheresoftware.b4a.objects.B4XViewWrapper).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    public B4XViewWrapper getScrollViewInnerPanel() {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(((ViewGroup) getObject()).getChildAt(0));
        return w;
    }

    public void setColor(int color) {
        ((View) getObject()).setBackgroundColor(color);
    }
}
