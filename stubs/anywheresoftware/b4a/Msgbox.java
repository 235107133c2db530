// Stand-in for the B4A Core runtime's Msgbox (anywheresoftware.b4a.Msgbox): the dialogs open on the current activity.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.util.ArrayList;

public class Msgbox {
	public static boolean isDismissing;
	public static final ArrayList<Dialog> dialogs = new ArrayList<Dialog>();

	public static void dismiss(boolean onPause) {
		isDismissing = true;
		for (Dialog d : new ArrayList<Dialog>(dialogs))
			d.dismiss();
		dialogs.clear();
	}
}
