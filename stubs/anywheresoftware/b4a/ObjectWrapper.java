// Stand-in for the B4A Core runtime's ObjectWrapper (anywheresoftware.b4a.ObjectWrapper).
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
	T getObject();

	void setObject(T object);
}
