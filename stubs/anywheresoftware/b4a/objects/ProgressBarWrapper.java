// Stand-in for the B4A Core library's ProgressBar (anywheresoftware.b4a.objects.ProgressBarWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected ProgressBar createView(Context context) {
        return new ProgressBar(context);
    }

    public void setIndeterminate(boolean value) {
        getObject().setIndeterminate(value);
    }
}
