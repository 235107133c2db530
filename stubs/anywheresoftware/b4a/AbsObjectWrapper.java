// Stand-in for the B4A Core runtime's AbsObjectWrapper (anywheresoftware.b4a.AbsObjectWrapper).
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> implements ObjectWrapper<T> {
	private T object;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static ObjectWrapper ConvertToWrapper(ObjectWrapper ow, Object o) {
		ow.setObject(o);
		return ow;
	}

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}

	public T getObjectOrNull() {
		return object;
	}

	public void setObject(T object) {
		this.object = object;
	}

	public boolean IsInitialized() {
		return object != null;
	}

	@Override
	public boolean equals(Object o) {
		Object other = o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).object : o;
		return object == null ? other == null : object.equals(other);
	}

	@Override
	public int hashCode() {
		return object == null ? 0 : object.hashCode();
	}

	@Override
	public String toString() {
		return "(" + getClass().getSimpleName() + ") " + (object == null ? "Not initialized" : object.toString());
	}
}
