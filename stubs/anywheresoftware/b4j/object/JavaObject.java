// Stand-in for the B4A JavaObject library (anywheresoftware.b4j.object.JavaObject): calls Java members by reflection.
package anywheresoftware.b4j.object;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** Wraps an object, or a Class for static members (InitializeStatic). */
public class JavaObject extends AbsObjectWrapper<Object> {

    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(findClass(className));
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] a = args == null ? new Object[0] : args;
        for (Constructor<?> c : findClass(className).getConstructors()) {
            if (matches(c.getParameterTypes(), a)) {
                setObject(call(() -> c.newInstance(a)));
                return this;
            }
        }
        throw new NoSuchMethodException("No constructor of " + className + " takes these arguments");
    }

    /** The current activity of the BA's process when there is one, else the BA's own context. */
    public JavaObject InitializeContext(BA ba) {
        BA activityBA = ba.activity != null ? ba
                : ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        setObject(activityBA != null && activityBA.activity != null ? activityBA.activity : ba.context);
        return this;
    }

    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        Object instance = target instanceof Class ? null : target;
        Object[] a = args == null ? new Object[0] : args;
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(name) && matches(m.getParameterTypes(), a)) {
                accessible(m);
                return call(() -> m.invoke(instance, a));
            }
        }
        throw new NoSuchMethodException(cls.getName() + "." + name + " with " + a.length + " matching argument(s)");
    }

    public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
        JavaObject jo = new JavaObject();
        jo.setObject(RunMethod(name, args));
        return jo;
    }

    public Object GetField(String name) throws Exception {
        Object target = getObject();
        return field(target, name).get(target instanceof Class ? null : target);
    }

    public void SetField(String name, Object value) throws Exception {
        Object target = getObject();
        field(target, name).set(target instanceof Class ? null : target, value);
    }

    /** A proxy for the interface; each call raises "<eventName>_event"(methodName, args) and returns the sub's result. */
    public Object CreateEvent(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        String event = eventName.toLowerCase(Locale.ROOT) + "_event";
        return proxy(interfaceName, defaultReturn, (method, args) -> {
            Object r = ba.raiseEvent2(this, true, event, false, method, args);
            return r == null ? defaultReturn : r;
        });
    }

    /** As CreateEvent, but the event is raised later on the main thread and the call returns defaultReturn. */
    public Object CreateEventFromUI(BA ba, String interfaceName, String eventName, Object defaultReturn) throws ClassNotFoundException {
        String event = eventName.toLowerCase(Locale.ROOT) + "_event";
        return proxy(interfaceName, defaultReturn, (method, args) -> {
            ba.raiseEventFromUI(this, event, method, args);
            return defaultReturn;
        });
    }

    private interface EventCall {
        Object raise(String method, Object[] args);
    }

    private Object proxy(String interfaceName, Object defaultReturn, EventCall call) throws ClassNotFoundException {
        Class<?> iface = findClass(interfaceName);
        return Proxy.newProxyInstance(iface.getClassLoader(), new Class<?>[] {iface}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                switch (method.getName()) {
                    case "equals": return proxy == args[0];
                    case "hashCode": return System.identityHashCode(proxy);
                    default: return iface.getName() + "@proxy";
                }
            }
            return call.raise(method.getName(), args == null ? new Object[0] : args);
        });
    }

    /** Accepts binary names and names with dots before nested classes (android.provider.Settings.Global). */
    private static Class<?> findClass(String name) throws ClassNotFoundException {
        ClassLoader loader = JavaObject.class.getClassLoader();
        String n = name;
        while (true) {
            try {
                return Class.forName(n, true, loader);
            } catch (ClassNotFoundException e) {
                int dot = n.lastIndexOf('.');
                if (dot < 0) throw new ClassNotFoundException(name);
                n = n.substring(0, dot) + "$" + n.substring(dot + 1);
            }
        }
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        Class<?> cls = target instanceof Class ? (Class<?>) target : target.getClass();
        try {
            return cls.getField(name);
        } catch (NoSuchFieldException e) {
            for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    accessible(f);
                    return f;
                } catch (NoSuchFieldException ignored) {
                }
            }
            throw e;
        }
    }

    private static boolean matches(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] == null ? types[i].isPrimitive() : !box(types[i]).isInstance(args[i])) return false;
        }
        return true;
    }

    /**
     * Only int, long and boolean parameters accept their wrapper objects here, so a method or
     * constructor with a double, float, short, byte or char parameter never matches in this stub,
     * unlike the JavaObject library, which accepts those wrappers too.
     */
    private static Class<?> box(Class<?> c) {
        if (c == int.class) return Integer.class;
        if (c == long.class) return Long.class;
        if (c == boolean.class) return Boolean.class;
        return c;
    }

    private static void accessible(AccessibleObject o) {
        try {
            o.setAccessible(true);
        } catch (RuntimeException ignored) {
            // members of JDK classes outside java.base's open packages stay as they are
        }
    }

    private interface Invocation {
        Object run() throws Exception;
    }

    /** Reflection wraps exceptions; the caller gets the original one. */
    private static Object call(Invocation inv) throws Exception {
        try {
            return inv.run();
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) throw (Exception) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw e;
        }
    }
}
