// Stand-in for the B4A Core library's KeyCodes (anywheresoftware.b4a.keywords.constants.KeyCodes).
package anywheresoftware.b4a.keywords.constants;

import android.view.KeyEvent;

public class KeyCodes {
	public static final int KEYCODE_BACK = KeyEvent.KEYCODE_BACK;
}
