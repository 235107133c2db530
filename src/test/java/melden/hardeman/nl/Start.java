/*
 * Boots the app for one device id and records where start-up ends, for inspection rather than
 * assertion. The wait answers any dialog with its positive button and stops at the first of four
 * end states: the menu ready, no connection, main gone, or a message that the app cannot be used.
 * The top screen's name and texts are printed, and its decor view is drawn into a bitmap saved as
 * a PNG under target.
 */
package melden.hardeman.nl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start: the host's part under Robolectric. Run with: mvn test -Dtest=Start [-Dandroid.id=...] */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The android.id system property picks the device; without it, melden-test-1 is used.
        Host.boot(System.getProperty("android.id", "melden-test-1"), true);
        Host.waitUntil("start-up to settle", () -> {
            if (Host.dialog() != null) Host.answerDialog(android.app.AlertDialog.BUTTON_POSITIVE);
            return main._mbinitialized || Host.shows("Geen verbinding") || main.mostCurrent == null
                    || Host.texts().stream().anyMatch(t -> t.startsWith("De app is niet te gebruiken vanwege: "));
        });
        Host.settle(500);
        System.out.println("Screen: " + Host.top().getClass().getSimpleName());
        System.out.println("Shows: " + Host.texts());
        View root = Host.top().getWindow().getDecorView();
        // ARGB_8888 keeps full colour and alpha for the PNG written below.
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }
}
