// Stand-in for the B4A Core library's LayoutValues (anywheresoftware.b4a.keywords.LayoutValues).
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width;
	public int Height;
	public float Scale;
}
