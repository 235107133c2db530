// Stand-in for the B4A IME library's IME object (anywheresoftware.b4a.objects.IME).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import anywheresoftware.b4a.BA;

public class IME {
    /** The keyboard events are not used by the app, so there is nothing to set up. */
    public void Initialize(String eventName) {
    }

    /** Hides the soft keyboard of the current activity. */
    public void HideKeyboard(BA ba) {
        Activity act = BA.currentActivity(ba);
        if (act == null)
            return;
        View v = act.getCurrentFocus() != null ? act.getCurrentFocus() : act.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
