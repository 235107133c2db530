// Stand-in for the B4A Core library's View wrapper (anywheresoftware.b4a.objects.ConcreteViewWrapper).
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
