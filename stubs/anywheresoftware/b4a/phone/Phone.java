// Stand-in for the B4A Phone library's Phone, LogCat and PhoneIntents (anywheresoftware.b4a.phone.Phone).
package anywheresoftware.b4a.phone;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

public class Phone {

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** A value from Settings.Secure (e.g. "android_id"); "" when it is not set. */
    public static String GetSettings(String name) {
        String v = Settings.Secure.getString(BA.applicationContext.getContentResolver(), name);
        return v == null ? "" : v;
    }

    public void SendBroadcastIntent(Intent intent) {
        BA.applicationContext.sendBroadcast(intent);
    }

    /** Runs the logcat command and raises "<event>_logcatdata"(byte[] buffer, int count) on the main thread for what it prints. */
    public static class LogCat {
        private volatile Process process;

        public void LogCatStart(BA ba, String[] args, String eventName) {
            LogCatStop();
            String event = eventName.toLowerCase(Locale.ROOT) + "_logcatdata";
            ArrayList<String> command = new ArrayList<>();
            command.add("logcat");
            command.addAll(Arrays.asList(args));
            Process p;
            try {
                p = new ProcessBuilder(command).redirectErrorStream(true).start();
            } catch (IOException e) {
                BA.LogInfo("LogCat not started: " + e.getMessage());
                return;
            }
            process = p;
            Thread reader = new Thread(() -> {
                byte[] buffer = new byte[4096];
                try (InputStream in = p.getInputStream()) {
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        byte[] data = Arrays.copyOf(buffer, n);
                        int count = n;
                        BA.handler.post(() -> ba.raiseEvent(null, event, data, count));
                    }
                } catch (IOException e) {
                    // stream closed by LogCatStop
                }
            }, "LogCat");
            reader.setDaemon(true);
            reader.start();
        }

        public void LogCatStop() {
            Process p = process;
            process = null;
            if (p != null) p.destroy();
        }
    }

    public static class PhoneIntents {
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }
}
