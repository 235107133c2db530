// Stand-in for the B4A Core runtime's B4AActivity (anywheresoftware.b4a.B4AActivity), implemented by activity modules.
package anywheresoftware.b4a;

public interface B4AActivity {
	void addMenuItem(B4AMenuItem item);
}
