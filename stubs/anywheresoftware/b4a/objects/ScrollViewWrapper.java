// Stand-in for the B4A Core library's ScrollView (anywheresoftware.b4a.objects.ScrollViewWrapper).
package anywheresoftware.b4a.objects;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    /** The inner panel; a ScrollView without one gets a BALayout as wide and high as itself. */
    public PanelWrapper getPanel() {
        ScrollView sv = getObject();
        if (sv.getChildCount() == 0)
            sv.addView(new BALayout(sv.getContext()), new FrameLayout.LayoutParams(getWidth(), getHeight()));
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) sv.getChildAt(0));
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }
}
