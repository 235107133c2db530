// Stand-in for the B4A Core runtime's BA (anywheresoftware.b4a.BA): subs by name, events, Wait For, pause queue.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4AException;

public class BA {
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Application applicationContext;
	public static String packageName;
	public static final Locale cul = Locale.US;
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	private static WeakReference<BA> lastActivityBA;
	private static final HashMap<Integer, IOnActivityResult> resultCallbacks = new HashMap<Integer, IOnActivityResult>();
	private static int nextRequestCode = 1;
	private static int depth;
	private static boolean inErrorHandler;

	public Context context;
	public Activity activity;
	public BALayout vg;
	public Object eventTarget;
	public BA processBA;
	public SharedProcessBA sharedProcessBA;
	public HashMap<String, Method> htSubs;
	public Service service;
	private final boolean isActivityBA;

	/** Process BA (processBA == null) or activity BA of a module. */
	public BA(Context context, BALayout vg, BA processBA, String pkg, String className) {
		this.context = context;
		applicationContext = (Application) context.getApplicationContext();
		packageName = pkg;
		Common.Density = context.getResources().getDisplayMetrics().density;
		if (processBA == null) {
			sharedProcessBA = new SharedProcessBA();
			htSubs = new HashMap<String, Method>();
			isActivityBA = false;
		} else {
			this.processBA = processBA;
			this.activity = (Activity) context;
			this.vg = vg;
			sharedProcessBA = processBA.sharedProcessBA;
			htSubs = processBA.htSubs;
			isActivityBA = true;
		}
	}

	/** BA of a class-module instance. */
	public BA(BA otherBA, Object eventTarget, HashMap<String, Method> htSubs, String className) {
		this.context = otherBA.context;
		this.activity = otherBA.activity;
		this.vg = otherBA.vg;
		this.eventTarget = eventTarget;
		this.processBA = otherBA.processBA == null ? otherBA : otherBA.processBA;
		this.sharedProcessBA = otherBA.sharedProcessBA;
		this.htSubs = htSubs == null ? new HashMap<String, Method>() : htSubs;
		isActivityBA = false;
	}

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public Exception lastException;
		boolean isActivityPaused;
		final ArrayList<Runnable> queue = new ArrayList<Runnable>();
		final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
	}

	public abstract static class ResumableSub {
		public int state;
		public int catchState;
		public BA waitForBA;
		public boolean completed;
		public Object returnValue;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);
		int getSize();
	}

	public interface SubDelegator {
		Object SubNotFound = new Object();
		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	static final class Waiter {
		final String event;
		final ResumableSub rs;
		final BA ba;
		final Object filter, raw;

		Waiter(String event, ResumableSub rs, BA ba, Object filter, Object raw) {
			this.event = event;
			this.rs = rs;
			this.ba = ba;
			this.filter = filter;
			this.raw = raw;
		}

		boolean matches(String key, Object sender) {
			if (!event.equals(key))
				return false;
			if (raw == null || raw == sender || filter == sender)
				return true;
			return sender instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) sender).getObjectOrNull() == raw;
		}
	}

	public void loadHtSubs(Class<?> cls) {
		if (htSubs == null)
			htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_"))
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
		}
	}

	public boolean subExists(String sub) {
		return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub for the event, or resumes a Wait For on it; while paused only Wait For resumptions are kept (queued). */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
			final Object... params) {
		if (isActivityBA)
			return processBA.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		boolean paused = sharedProcessBA.isActivityPaused && !allowDuringPause;
		String key = event.toLowerCase(cul);
		Waiter w = null;
		for (Waiter x : sharedProcessBA.waiters) {
			if (x.matches(key, sender)) {
				w = x;
				break;
			}
		}
		final Method m = htSubs == null ? null : htSubs.get(key);
		if (w != null)
			sharedProcessBA.waiters.remove(w);
		else if (m == null)
			return null;
		if (paused) {
			if (w != null)
				w.ba.resumeWhenActive(w.rs, params);
			else
				LogInfo("ignoring event: " + key);
			return null;
		}
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (w != null) {
				resumeNow(w.rs, w.ba, params);
				return null;
			}
			return runSub(this, new Callable<Object>() {
				public Object call() throws Exception {
					return m.invoke(eventTarget, params);
				}
			});
		} finally {
			senderHolder.set(prev);
		}
	}

	/** Raises the event later on the main thread; while paused it waits until the activity is resumed. */
	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				if (sharedProcessBA.isActivityPaused)
					sharedProcessBA.queue.add(this);
				else
					raiseEvent2(sender, false, event, false, params);
			}
		});
	}

	public Object raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
			boolean throwErrorIfMissingSub, Object[] params) {
		raiseEventFromUI(sender, event, params);
		return null;
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		Method m = htSubs == null ? null : htSubs.get(hook);
		if (m == null)
			return false;
		try {
			return Boolean.TRUE.equals(m.invoke(eventTarget, args));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void setActivityPaused(boolean paused) {
		SharedProcessBA sp = sharedProcessBA;
		sp.isActivityPaused = paused;
		if (paused)
			return;
		if (sp.activityBA != null && sp.activityBA.get() != null)
			lastActivityBA = sp.activityBA;
		ArrayList<Runnable> q = new ArrayList<Runnable>(sp.queue);
		sp.queue.clear();
		for (Runnable r : q)
			handler.post(r);
	}

	public void setLastException(Exception e) {
		Throwable t = unwrap(e);
		sharedProcessBA.lastException = t instanceof Exception ? (Exception) t : e;
	}

	/** Registers a Wait For: the next matching event raised on a BA of this process resumes rs. */
	public void waitFor(String event, ResumableSub rs, Object senderFilter) {
		Object raw = senderFilter instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) senderFilter).getObjectOrNull()
				: senderFilter;
		for (int i = sharedProcessBA.waiters.size() - 1; i >= 0; i--) {
			if (sharedProcessBA.waiters.get(i).rs == rs)
				sharedProcessBA.waiters.remove(i);
		}
		sharedProcessBA.waiters.add(new Waiter(event.toLowerCase(cul), rs, this, senderFilter, raw));
		if (raw instanceof ResumableSub) {
			final ResumableSub child = (ResumableSub) raw;
			child.waitForBA = this;
			if (child.completed) {
				handler.post(new Runnable() {
					public void run() {
						raiseEvent(child, "complete", child.returnValue);
					}
				});
			}
		}
	}

	/** Resumes rs now, or once the activity of this process is no longer paused. */
	public void resumeWhenActive(final ResumableSub rs, final Object[] result) {
		if (sharedProcessBA.isActivityPaused) {
			sharedProcessBA.queue.add(new Runnable() {
				public void run() {
					resumeWhenActive(rs, result);
				}
			});
			return;
		}
		resumeNow(rs, this, result);
	}

	private static void resumeNow(final ResumableSub rs, final BA ba, final Object[] result) {
		runSub(ba, new Callable<Object>() {
			public Object call() throws Exception {
				rs.resume(ba, result);
				return null;
			}
		});
	}

	private static Object runSub(BA ba, Callable<Object> c) {
		Throwable err;
		depth++;
		try {
			return c.call();
		} catch (Throwable t) {
			err = unwrap(t);
		} finally {
			depth--;
		}
		if (depth > 0) {
			if (err instanceof RuntimeException)
				throw (RuntimeException) err;
			if (err instanceof Error)
				throw (Error) err;
			throw new RuntimeException(err);
		}
		handleUncaught(ba, err);
		return null;
	}

	private static Throwable unwrap(Throwable t) {
		while (t.getCause() != null
				&& (t instanceof InvocationTargetException || t.getClass() == RuntimeException.class))
			t = t.getCause();
		return t;
	}

	private static void handleUncaught(BA ba, Throwable t) {
		StringWriter sw = new StringWriter();
		t.printStackTrace(new PrintWriter(sw));
		Log.e("B4A", "Error occurred: " + sw);
		t.printStackTrace();
		Exception e = t instanceof Exception ? (Exception) t : new RuntimeException(t);
		ba.setLastException(e);
		if (inErrorHandler)
			return;
		BA starter;
		try {
			starter = componentBA(Class.forName(packageName + ".starter"));
		} catch (ClassNotFoundException cnf) {
			return;
		}
		if (starter == null || !starter.subExists("application_error"))
			return;
		B4AException be = new B4AException();
		be.setObject(e);
		inErrorHandler = true;
		try {
			starter.raiseEvent2(null, true, "application_error", false, be, sw.toString());
		} finally {
			inErrorHandler = false;
		}
	}

	/** The module's activity when it has one that is not finishing, else the activity that was last resumed. */
	public static Activity currentActivity(BA ba) {
		Activity a = ba == null ? null : activityOf(ba.sharedProcessBA.activityBA);
		return a != null ? a : activityOf(lastActivityBA);
	}

	private static Activity activityOf(WeakReference<BA> ref) {
		BA b = ref == null ? null : ref.get();
		Activity a = b == null ? null : b.activity;
		return a == null || a.isFinishing() || a.isDestroyed() ? null : a;
	}

	public void startActivityForResult(IOnActivityResult callback, Intent intent) {
		Activity a = currentActivity(this);
		if (a == null)
			throw new RuntimeException("No activity to start the intent from.");
		int code = nextRequestCode++;
		resultCallbacks.put(code, callback);
		a.startActivityForResult(intent, code);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		IOnActivityResult callback = resultCallbacks.remove(requestCode);
		if (callback != null)
			callback.ResultArrived(resultCode, data);
	}

	/** BA on which events of a component are raised: a module Class (its static processBA) or a class instance. */
	public static BA componentBA(Object component) {
		if (component instanceof String) {
			try {
				component = Class.forName(packageName + "." + ((String) component).toLowerCase(cul));
			} catch (ClassNotFoundException e) {
				return null;
			}
		}
		if (component instanceof B4AClass.ImplB4AClass)
			return ((B4AClass.ImplB4AClass) component).ba;
		if (component instanceof Class) {
			try {
				return (BA) ((Class<?>) component).getField("processBA").get(null);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}

	/**
	 * Always false in this stub; the real runtime answers true when the app runs in the B4A rapid
	 * debugger's shell.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	public static void LogInfo(String text) {
		Log.i("B4A", text);
	}

	public static String NumberToString(double value) {
		if (Double.isNaN(value) || Double.isInfinite(value))
			return String.valueOf(value);
		return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(float value) {
		if (Float.isNaN(value) || Float.isInfinite(value))
			return String.valueOf(value);
		return new BigDecimal(Float.toString(value)).stripTrailingZeros().toPlainString();
	}

	public static String NumberToString(int value) {
		return String.valueOf(value);
	}

	public static String NumberToString(long value) {
		return String.valueOf(value);
	}

	public static String ObjectToString(Object o) {
		return String.valueOf(o);
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static long ObjectToLongNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).longValue();
		String s = String.valueOf(o).trim();
		try {
			return Long.parseLong(s);
		} catch (NumberFormatException e) {
			return (long) Double.parseDouble(s);
		}
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (test == null ? values[i] == null : test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
		return Enum.valueOf(cls, name);
	}

	public static String TypeToString(Object o, boolean unused) {
		StringBuilder sb = new StringBuilder("[");
		for (Field f : o.getClass().getFields()) {
			if (Modifier.isStatic(f.getModifiers()))
				continue;
			if (sb.length() > 1)
				sb.append(", ");
			try {
				sb.append(f.getName()).append('=').append(f.get(o));
			} catch (IllegalAccessException e) {
				throw new RuntimeException(e);
			}
		}
		return sb.append(']').toString();
	}
}
