// Stand-in for the B4A Core runtime's IOnActivityResult (anywheresoftware.b4a.IOnActivityResult).
package anywheresoftware.b4a;

import android.content.Intent;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, Intent data);
}
