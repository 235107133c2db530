// Stand-in for Andrew Graham's Reflection library (anywheresoftware.b4a.agraham.reflection.Reflection).
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/** Members act on Target. Type names are class names or primitive names, with or without "java.lang." ("java.lang.int"). */
public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return new JavaObject().InitializeContext(ba).getObject();
    }

    public Object GetActivityBA(BA ba) {
        if (ba.activity != null) return ba;
        return ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
    }

    public Object GetActivity(BA ba) {
        BA activityBA = (BA) GetActivityBA(ba);
        return activityBA == null ? null : activityBA.activity;
    }

    public Object CreateObject(String className) throws Exception {
        return Class.forName(className).getConstructor().newInstance();
    }

    public Object GetField(String name) throws Exception {
        for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                accessible(f);
                return f.get(Target);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(Target.getClass().getName() + "." + name);
    }

    public Object GetStaticField(String className, String name) throws Exception {
        return Class.forName(className).getField(name).get(null);
    }

    public Object RunMethod(String name) throws Exception {
        return invoke(Target.getClass(), Target, name, new Object[0], new String[0]);
    }

    /** One argument given as a string and converted to the named type. */
    public Object RunMethod2(String name, String arg, String type) throws Exception {
        Class<?> t = type(type);
        Object value = t == int.class ? (Object) (int) Double.parseDouble(arg)
                : t == boolean.class ? (Object) Boolean.parseBoolean(arg) : arg;
        return invoke(Target.getClass(), Target, name, new Object[] {value}, new String[] {type});
    }

    public Object RunMethod4(String name, Object[] args, String[] types) throws Exception {
        return invoke(Target.getClass(), Target, name, args, types);
    }

    public Object RunStaticMethod(String className, String name, Object[] args, String[] types) throws Exception {
        return invoke(Class.forName(className), null, name, args, types);
    }

    /** Raises "<subName>"(view, action, x, y, motionEvent) on each touch; the sub's Boolean says whether the touch is consumed. */
    public void SetOnTouchListener(BA ba, String subName) {
        String event = subName.toLowerCase(Locale.ROOT);
        ((View) Target).setOnTouchListener((v, e) -> {
            // The sub's first argument here is the touched view itself, where the Reflection
            // library passes that view's Tag.
            Object r = ba.raiseEvent(v, event, v, e.getAction(), e.getX(), e.getY(), e);
            return r instanceof Boolean && (Boolean) r;
        });
    }

    private static Object invoke(Class<?> cls, Object target, String name, Object[] args, String[] types) throws Exception {
        Class<?>[] paramTypes = new Class<?>[types.length];
        for (int i = 0; i < types.length; i++) paramTypes[i] = type(types[i]);
        Method m = method(cls, name, paramTypes);
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception) throw (Exception) e.getCause();
            throw e;
        }
    }

    private static Method method(Class<?> cls, String name, Class<?>[] paramTypes) throws NoSuchMethodException {
        Method m = cls.getMethod(name, paramTypes);
        accessible(m);
        return m;
    }

    /**
     * Only "int" and "boolean", alone or after "java.lang.", become primitive classes; any other
     * primitive name, such as "float" or "java.lang.long", goes to Class.forName and throws
     * ClassNotFoundException, unlike the Reflection library, which accepts the other primitive
     * types too.
     */
    private static Class<?> type(String name) throws ClassNotFoundException {
        switch (name.startsWith("java.lang.") ? name.substring(10) : name) {
            case "int": return int.class;
            case "boolean": return boolean.class;
            default: return Class.forName(name);
        }
    }

    private static void accessible(AccessibleObject o) {
        try {
            o.setAccessible(true);
        } catch (RuntimeException ignored) {
            // public members of JDK classes need no access change
        }
    }
}
