// Stand-in for the B4A Core library's keywords (anywheresoftware.b4a.keywords.Common).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/**
	 * Stays 1 unless code assigns it, so DipToCurrent returns its argument unchanged
	 * (DipToCurrent(10) gives 10); B4A sets Density from the display instead, for example 2 on a
	 * screen with twice the baseline density.
	 */
	public static float Density = 1f;
	public static B4AApplication Application;
	public static Bit Bit;
	public static Colors Colors;
	public static DateTime DateTime;
	public static DialogResponse DialogResponse;
	public static anywheresoftware.b4a.objects.streams.File File;
	public static Gravity Gravity;
	public static KeyCodes KeyCodes;
	public static Regex Regex;
	public static TypefaceWrapper Typeface;
	private static ProgressDialog progressDialog;

	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
		ba.waitFor(event, rs, senderFilter);
	}

	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				rs.completed = true;
				rs.returnValue = value;
				if (rs.waitForBA != null)
					rs.waitForBA.raiseEvent(rs, "complete", value);
			}
		});
	}

	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				ba.resumeWhenActive(rs, null);
			}
		}, milliseconds);
	}

	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		return callSub(ba, component, sub);
	}

	public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) throws Exception {
		return callSub(ba, component, sub, argument);
	}

	public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2)
			throws Exception {
		return callSub(ba, component, sub, argument1, argument2);
	}

	private static Object callSub(BA ba, Object component, String sub, Object... args) throws Exception {
		sub = sub.toLowerCase(BA.cul);
		if (component instanceof BA.SubDelegator) {
			Object r = ((BA.SubDelegator) component).callSub(sub, ba.eventTarget, args);
			if (r != BA.SubDelegator.SubNotFound)
				return r;
		}
		BA target = BA.componentBA(component);
		return target == null ? null : target.raiseEvent2(ba.eventTarget, false, sub, false, args);
	}

	public static boolean SubExists(BA ba, Object component, String sub) {
		BA target = BA.componentBA(component);
		return target != null && target.subExists(sub);
	}

	public static Object Sender(BA ba) {
		return BA.senderHolder.get();
	}

	public static B4AException LastException(BA ba) {
		B4AException e = new B4AException();
		e.setObject(ba.sharedProcessBA.lastException);
		return e;
	}

	/**
	 * Only the message reaches Logcat, under the tag "B4A"; lineId and color are ignored, while
	 * B4A uses color to tint the line in its IDE log.
	 */
	public static void LogImpl(String lineId, String message, int color) {
		Log.i("B4A", message);
	}

	public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
		showMsgbox(message, title, "OK", "", "", null, ba, true);
	}

	public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
		return showMsgbox(message, title, positive, cancel, negative, icon == null ? null : icon.getObjectOrNull(), ba,
				cancelable);
	}

	private static AlertDialog showMsgbox(CharSequence message, CharSequence title, String positive, String cancel,
			String negative, Bitmap icon, final BA ba, boolean cancelable) {
		Activity a = BA.currentActivity(ba);
		if (a == null) {
			ba.raiseEventFromUI(null, "msgbox_result", DialogResponse.CANCEL);
			return null;
		}
		final boolean[] answered = new boolean[1];
		DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				answered[0] = true;
				ba.raiseEventFromUI(d, "msgbox_result", which);
			}
		};
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(message).setCancelable(cancelable);
		if (positive.length() > 0)
			b.setPositiveButton(positive, click);
		if (cancel.length() > 0)
			b.setNeutralButton(cancel, click);
		if (negative.length() > 0)
			b.setNegativeButton(negative, click);
		if (icon != null)
			b.setIcon(new BitmapDrawable(a.getResources(), icon));
		final AlertDialog d = b.create();
		d.setOnDismissListener(new DialogInterface.OnDismissListener() {
			public void onDismiss(DialogInterface di) {
				Msgbox.dialogs.remove(d);
				if (!answered[0])
					ba.raiseEventFromUI(d, "msgbox_result", DialogResponse.CANCEL);
			}
		});
		Msgbox.dialogs.add(d);
		d.show();
		return d;
	}

	public static void ProgressDialogShow(BA ba, CharSequence text) {
		Activity a = BA.currentActivity(ba);
		if (a == null)
			return;
		if (progressDialog != null)
			progressDialog.dismiss();
		progressDialog = new ProgressDialog(a);
		progressDialog.setMessage(text);
		progressDialog.setCancelable(true);
		Msgbox.dialogs.add(progressDialog);
		progressDialog.show();
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Activity current = BA.currentActivity(ba);
		Context ctx = current != null ? current : BA.applicationContext;
		Intent intent;
		if (activity instanceof Intent) {
			intent = (Intent) activity;
		} else {
			Class<?> cls = activity instanceof Class ? (Class<?>) activity
					: Class.forName(BA.packageName + "." + String.valueOf(activity).toLowerCase(BA.cul));
			intent = new Intent(ctx, cls);
		}
		if (current == null)
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ctx.startActivity(intent);
	}

	public static void ExitApplication() {
		Activity a = BA.currentActivity(null);
		if (a != null)
			a.finish();
		Process.killProcess(Process.myPid());
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
		return wrap(decode(dir, fileName, 0, 0));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth,
			int maxHeight) throws Exception {
		return wrap(decode(dir, fileName, maxWidth, maxHeight));
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapResize(String dir, String fileName, int width, int height,
			boolean keepAspectRatio) throws Exception {
		Bitmap b = decode(dir, fileName, width, height);
		int w = width, h = height;
		if (keepAspectRatio) {
			float scale = Math.min((float) width / b.getWidth(), (float) height / b.getHeight());
			w = Math.max(1, Math.round(b.getWidth() * scale));
			h = Math.max(1, Math.round(b.getHeight() * scale));
		}
		return wrap(Bitmap.createScaledBitmap(b, w, h, true));
	}

	private static Bitmap decode(String dir, String fileName, int width, int height) throws Exception {
		BitmapFactory.Options o = new BitmapFactory.Options();
		if (width > 0 && height > 0) {
			o.inJustDecodeBounds = true;
			try (InputStream in = open(dir, fileName)) {
				BitmapFactory.decodeStream(in, null, o);
			}
			int sample = 1;
			while (o.outWidth / (sample * 2) >= width && o.outHeight / (sample * 2) >= height)
				sample *= 2;
			o = new BitmapFactory.Options();
			o.inSampleSize = sample;
		}
		try (InputStream in = open(dir, fileName)) {
			Bitmap b = BitmapFactory.decodeStream(in, null, o);
			if (b == null)
				throw new IOException("Error loading bitmap: " + fileName);
			return b;
		}
	}

	private static InputStream open(String dir, String fileName) throws Exception {
		return anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName).getObject();
	}

	private static CanvasWrapper.BitmapWrapper wrap(Bitmap b) {
		CanvasWrapper.BitmapWrapper w = new CanvasWrapper.BitmapWrapper();
		w.setObject(b);
		return w;
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static int PerXToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * layoutSize(ba, true));
	}

	public static int PerYToCurrent(float percentage, BA ba) {
		return (int) (percentage / 100 * layoutSize(ba, false));
	}

	private static int layoutSize(BA ba, boolean width) {
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (a == null || a.vg == null)
			a = ba;
		if (a.vg != null) {
			int s = width ? a.vg.getWidth() : a.vg.getHeight();
			if (s > 0)
				return s;
		}
		DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
	}

	public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions,
			int minimumFractions, boolean groupingUsed) {
		java.text.NumberFormat f = java.text.NumberFormat.getInstance();
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setMinimumFractionDigits(minimumFractions);
		f.setGroupingUsed(groupingUsed);
		return f.format(number);
	}

	/**
	 * The format is ignored here: a Double or Float goes through BA.NumberToString and anything
	 * else through BA.ObjectToString, whereas B4A's smart strings apply formats such as "1.2" to
	 * the number.
	 */
	public static String SmartStringFormatter(String format, Object value) {
		if (value instanceof Double)
			return BA.NumberToString((double) (Double) value);
		if (value instanceof Float)
			return BA.NumberToString((float) (Float) value);
		return BA.ObjectToString(value);
	}

	public static boolean IsNumber(String text) {
		try {
			Double.parseDouble(text);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	public static String GetType(Object o) {
		return o.getClass().getName();
	}

	public static String BytesToString(byte[] data, int start, int length, String charset) throws IOException {
		return new String(data, start, length, charset);
	}

	public static char Chr(int code) {
		return (char) code;
	}

	public static boolean Not(boolean value) {
		return !value;
	}

	public static double Abs(double n) {
		return Math.abs(n);
	}

	public static double Ceil(double n) {
		return Math.ceil(n);
	}

	public static double Floor(double n) {
		return Math.floor(n);
	}

	public static double Sqrt(double n) {
		return Math.sqrt(n);
	}

	public static double Max(double a, double b) {
		return Math.max(a, b);
	}

	public static double Min(double a, double b) {
		return Math.min(a, b);
	}

	public static long Round(double n) {
		return Math.round(n);
	}

	public static double Round2(double n, int digits) {
		double s = Math.pow(10, digits);
		return Math.round(n * s) / s;
	}
}
