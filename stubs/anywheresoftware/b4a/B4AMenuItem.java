// Stand-in for the B4A Core runtime's B4AMenuItem (anywheresoftware.b4a.B4AMenuItem).
package anywheresoftware.b4a;

import android.graphics.drawable.BitmapDrawable;

public class B4AMenuItem {
	public String title;
	public BitmapDrawable drawable;
	public String eventName;
	public boolean addToBar;
}
