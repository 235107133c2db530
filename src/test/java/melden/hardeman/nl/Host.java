package melden.hardeman.nl;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import service.MeldenService;

/** The host's part under Robolectric: what Android and the user do for the app. */
public class Host {
    /**
     * Activity controllers in start order: index 0 is the bottom and the last one is on top.
     */
    public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** Intents for other apps (camera, gallery, installer, settings, browser), as sent. */
    public static final List<Intent> external = new ArrayList<>();
    public static boolean grantPermissions = true;
    /** Answers startActivityForResult intents for other apps; null leaves them unanswered. */
    public static Function<Intent, Intent> answer;
    /**
     * An identity set, because getLastRequestedPermission keeps returning the same request object
     * on later rounds, and each request must be answered once.
     */
    private static final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());

    /** Starts the web service stand-in (or not), gives the device its id, starts the starter service and launches main. */
    public static main boot(String androidId, boolean service) {
        if (service) MeldenService.start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a device's storage is mounted (Robolectric: "removed")
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
        // The starter service runs before main is launched, as flags 0 with startId 1.
        Robolectric.buildService(starter.class).create().startCommand(0, 1);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, main.class);
        launch(launcher);
        return (main) stack.get(0).get();
    }

    /** Boots with the stand-in and runs until the main menu, answering the app's explanations with OK as a user does. */
    public static void menu(String androidId) {
        boot(androidId, true);
        waitUntil("the main menu", () -> {
            // Each round answers a showing dialog with OK until main reports it is initialized.
            if (dialog() != null) answerDialog(AlertDialog.BUTTON_POSITIVE);
            return main._mbinitialized;
        });
    }

    public static void launch(Intent intent) {
        // main is singleTop: Android hands the intent to it when it is the top activity that is not finishing.
        int t = stack.size() - 1;
        while (t > 0 && stack.get(t).get().isFinishing()) t--;
        if (t >= 0 && t < stack.size() - 1 && stack.get(t).get() instanceof main && intent.getComponent().getClassName().endsWith(".main")) {
            stack.get(t).newIntent(intent);
            return;
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            ActivityController<? extends Activity> c = stack.get(stack.size() - 1);
            // main already on top gets pause, newIntent and resume instead of a second instance.
            if (intent.getComponent().getClassName().equals(top().getClass().getName()) && intent.getComponent().getClassName().endsWith(".main")) {
                c.pause().newIntent(intent).resume();
                return;
            }
            // The old top is stopped before the new activity is created, as on a device.
            c.pause().stop();
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
            stack.add(c);
            // setup takes the new activity through create, start, resume and visible.
            c.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    private static long clock = System.nanoTime();

    /** Runs the main looper with its clock moved on by the real time since the last round (Sleep, timers, delays). */
    private static void idle() {
        // Whole milliseconds only, with the remainder carried in clock. For example, 35.4 ms
        // elapsed moves the looper by 35 ms and keeps 0.4 ms for the next round.
        long ms = (System.nanoTime() - clock) / 1000000;
        clock += ms * 1000000;
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(ms));
    }

    /** One round of the host: run the main looper, follow started and finished activities, answer requests. */
    public static void step() {
        idle();
        Application app = RuntimeEnvironment.getApplication();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Only this app's own activities are launched. Every other intent is kept in external.
            if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())
                    && next.getComponent().getClassName().startsWith("melden.hardeman.nl."))
                launch(next);
            else
                external.add(next);
        }
        // Walks down from the top so that removing index i leaves the indexes still to visit
        // unchanged.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity a = stack.get(i).get();
            if (a.isFinishing() || a.isDestroyed()) {
                ActivityController<? extends Activity> c = stack.remove(i);
                // After the remove, i == size means the removed activity was the top.
                boolean wasTop = i == stack.size();
                if (!a.isDestroyed()) c.pause().stop().destroy();
                // The activity uncovered becomes top again through restart and resume.
                if (wasTop && !stack.isEmpty()) stack.get(stack.size() - 1).restart().resume();
            }
        }
        for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
            ShadowActivity sa = shadowOf(c.get());
            ShadowActivity.PermissionsRequest pr = sa.getLastRequestedPermission();
            if (pr != null && answered.add(pr)) {
                int[] results = new int[pr.requestedPermissions.length];
                for (int i = 0; i < results.length; i++) {
                    // Granted in the application too, so the app's own permission checks see the
                    // grant later.
                    if (grantPermissions) shadowOf(app).grantPermissions(pr.requestedPermissions[i]);
                    results[i] = grantPermissions ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
                }
                c.get().onRequestPermissionsResult(pr.requestCode, pr.requestedPermissions, results);
            }
            // Robolectric logs every start in both lists: the started list above records it; only real
            // startActivityForResult intents (not plain starts, not permission requests) are answered here.
            ShadowActivity.IntentForResult ifr = sa.getNextStartedActivityForResult();
            // Negative request codes are plain starts, and permission requests are answered above;
            // both are skipped.
            while (ifr != null && (ifr.requestCode < 0 || PackageManager.ACTION_REQUEST_PERMISSIONS.equals(ifr.intent.getAction())))
                ifr = sa.getNextStartedActivityForResult();
            if (ifr != null) {
                // With no answer function the request stays pending. A null answer is returned as
                // RESULT_CANCELED.
                if (answer != null) {
                    Intent data = answer.apply(ifr.intent);
                    sa.receiveResult(ifr.intent, data == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, data);
                }
            }
        }
        // Runs what the launches and results posted in this round.
        idle();
    }

    /** Runs the host until the condition holds; fails with what the screen shows after the timeout. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        // 20 s of real time with 20 ms between rounds. idle moves the looper clock by that real
        // time, so timers in the app fire.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            step();
            if (condition.getAsBoolean()) return;
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("Timed out waiting for " + what + "; screen shows " + texts() + ", dialog " + dialogText());
    }

    /** Runs the host for a while, for outcomes that have no visible end. */
    public static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            step();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    public static List<View> views() {
        List<View> out = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        // A hidden view is skipped together with all of its children.
        if (!v.isShown()) return;
        out.add(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** The texts the current screen shows, in view order; a button whose caption is drawn into its background by its tag. */
    public static List<String> texts() {
        List<String> out = new ArrayList<>();
        for (View v : views()) {
            String t = caption(v);
            if (t != null && !t.isEmpty()) out.add(t);
        }
        return out;
    }

    private static String caption(View v) {
        if (!(v instanceof TextView)) return null;
        String t = ((TextView) v).getText().toString();
        // A button with empty text but a String tag is reported by its tag.
        return t.isEmpty() && v instanceof android.widget.Button && v.getTag() instanceof String ? (String) v.getTag() : t;
    }

    public static boolean shows(String text) {
        return texts().contains(text);
    }

    public static void click(String text) {
        // The first view in view order with this caption is clicked, then one host round runs.
        for (View v : views())
            if (text.equals(caption(v))) {
                v.performClick();
                step();
                return;
            }
        throw new AssertionError("No view shows '" + text + "'; screen shows " + texts());
    }

    /** Types into a view of the current screen, as a user does. */
    public static void type(Object wrapper, String text) {
        TextView v = (TextView) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject();
        // Focus comes first, so focus listeners run as they would for a user.
        v.requestFocus();
        v.setText(text);
    }

    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the latest dialog, and only while it is still showing.
        return d != null && d.isShowing() ? d : null;
    }

    public static String dialogText() {
        Dialog d = dialog();
        if (d == null) return null;
        List<String> out = new ArrayList<>();
        for (View v : collectAll(d.getWindow().getDecorView()))
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        return String.join(" | ", out);
    }

    private static List<View> collectAll(View v) {
        List<View> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** Presses a dialog button: AlertDialog.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL. */
    public static void answerDialog(int which) {
        AlertDialog d = (AlertDialog) dialog();
        if (d == null) throw new AssertionError("No dialog; screen shows " + texts());
        // getButton gives null when the dialog has no such button.
        d.getButton(which).performClick();
        step();
    }

    public static String toast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    /** The camera as a device: writes a small real JPEG to the IMAGE_CAPTURE intent's EXTRA_OUTPUT Uri and answers RESULT_OK. */
    public static Intent camera(Intent request) {
        // Other requests get null, which is answered as RESULT_CANCELED.
        if (!android.provider.MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) return null;
        android.net.Uri uri = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // provider_paths.xml: content://<authority>/name/<path> is <files dir>/shared/<path>
        List<String> seg = uri.getPathSegments();
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "shared/" + String.join("/", seg.subList(1, seg.size())));
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 48, java.awt.image.BufferedImage.TYPE_INT_RGB);
        try {
            javax.imageio.ImageIO.write(img, "jpg", file);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        // A non-null answer means RESULT_OK.
        return new Intent();
    }

    // ---- camera and gallery: the other apps that answer the app's IMAGE_CAPTURE and GET_CONTENT intents ----

    /** Writes a real JPEG of w x h pixels in one colour, with EXIF DateTimeOriginal as a camera writes it. */
    public static void picture(java.io.File f, int w, int h, int color, String dateTimeOriginal) {
        android.graphics.Bitmap bmp = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        bmp.eraseColor(color);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(f)) {
            bmp.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        try {
            android.media.ExifInterface exif = new android.media.ExifInterface(f.getPath());
            exif.setAttribute("DateTimeOriginal", dateTimeOriginal);
            exif.saveAttributes();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The camera app: takes a picture into the content Uri of EXTRA_OUTPUT (through its provider) and answers RESULT_OK. */
    public static Intent camera(Intent request, int color) {
        android.net.Uri out = request.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        if (out == null) throw new AssertionError("Camera intent without EXTRA_OUTPUT: " + request);
        try {
            java.io.File shot = java.io.File.createTempFile("camera", ".jpg");
            picture(shot, 640, 480, color, "2025:06:01 10:30:00");
            // Written through the content resolver, so the app's provider maps the Uri to its
            // file.
            try (java.io.OutputStream o = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(out)) {
                o.write(java.nio.file.Files.readAllBytes(shot.toPath()));
            }
            shot.delete();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
        return new Intent();
    }

    /** A finger on view v at (x, y) of the view: down and up through the window, as the screen delivers them. */
    public static void touch(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        long t = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            // The coordinates are made window-relative, and both events carry the same down time.
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t, action, at[0] + x, at[1] + y, 0);
            top().dispatchTouchEvent(e);
            e.recycle();
        }
        step();
    }

    /** A picker's answer: the chosen content Uris in ClipData, as with EXTRA_ALLOW_MULTIPLE. */
    public static Intent picked(android.net.Uri... uris) {
        Intent data = new Intent();
        // At least one Uri is required. uris[0] is also set as data for readers of getData.
        android.content.ClipData clip = android.content.ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) clip.addItem(new android.content.ClipData.Item(uris[i]));
        data.setClipData(clip);
        data.setData(uris[0]);
        return data;
    }

    /** A gallery app's media provider: content://melden.test.gallery/<path> serves a file and its _data column. */
    public static android.net.Uri gallery(java.io.File f) {
        // The provider is registered once and reused for every later Uri.
        if (!galleryInstalled) {
            Robolectric.setupContentProvider(Gallery.class, Gallery.AUTHORITY);
            galleryInstalled = true;
        }
        return new android.net.Uri.Builder().scheme("content").authority(Gallery.AUTHORITY).path(f.getAbsolutePath()).build();
    }

    private static boolean galleryInstalled;

    public static class Gallery extends android.content.ContentProvider {
        static final String AUTHORITY = "melden.test.gallery";

        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection gives only _data, and columns other than _data and DISPLAY_NAME
            // stay null.
            String[] cols = projection != null ? projection : new String[] {"_data"};
            android.database.MatrixCursor c = new android.database.MatrixCursor(cols);
            Object[] row = new Object[cols.length];
            for (int i = 0; i < cols.length; i++)
                if (cols[i].equals("_data")) row[i] = uri.getPath();
                else if (cols[i].equals(android.provider.OpenableColumns.DISPLAY_NAME)) row[i] = uri.getLastPathSegment();
            c.addRow(row);
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            // Always opened read-only, whatever mode is asked for.
            return android.os.ParcelFileDescriptor.open(new java.io.File(uri.getPath()), android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        /**
         * Paths ending in .pdf are application/pdf and everything else is image/jpeg.
         */
        @Override public String getType(android.net.Uri uri) { return uri.getPath().endsWith(".pdf") ? "application/pdf" : "image/jpeg"; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    /** The items of a combo (Spinner), as its drop-down list shows them: "[a, b]". */
    public static String items(anywheresoftware.b4a.objects.SpinnerWrapper combo) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < combo.getSize(); i++) l.add(combo.GetItem(i));
        return l.toString();
    }

    /** Picks an item of a combo (Spinner) by its text, as a user does in its drop-down list. */
    public static void choose(Object wrapper, String item) {
        android.widget.AdapterView<?> s = (android.widget.AdapterView<?>) ((anywheresoftware.b4a.AbsObjectWrapper<?>) wrapper).getObject();
        // Matches with equals on the adapter's item objects, so the items must be the Strings
        // shown.
        for (int i = 0; i < s.getCount(); i++)
            if (item.equals(s.getItemAtPosition(i))) {
                s.setSelection(i);
                step();
                return;
            }
        throw new AssertionError("No item '" + item + "' in the combo");
    }
}
