/*
 * Shares two pictures into the app with a multiple-send intent and checks what the upload screen
 * makes of them. Each picture gets its own size, colour and EXIF time. After the launch, the
 * upload list must hold two names shown on screen, each naming a copy in the app's files folder
 * that keeps its original time, and Annuleren must bring back the main menu.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Two images shared into the running app reach the upload list and the upload screen opens; Annuleren returns to main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SharedImagesTest {
    @Test
    public void twoSharedImagesReachTheUploadList() throws Exception {
        Host.menu("melden-test-1");
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File p1 = new File(dir, "gedeeld1.jpg"), p2 = new File(dir, "gedeeld2.jpg");
        Host.picture(p1, 800, 600, Color.BLUE, "2025:05:04 12:00:00");
        Host.picture(p2, 600, 800, Color.GREEN, "2025:05:04 12:01:00");
        ArrayList<Uri> uris = new ArrayList<>();
        uris.add(Host.gallery(p1));
        uris.add(Host.gallery(p2));
        // setClass sends the intent straight to main, and EXTRA_STREAM carries both gallery URIs
        // in the order they were added.
        Host.launch(new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg").setClass(RuntimeEnvironment.getApplication(), main.class)
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris));
        Host.waitUntil("the upload screen", () -> Host.top() instanceof frmuploadbestanden && frmuploadbestanden._mbinitialized);
        assertEquals(2, frmuploadbestanden._lijstbestanden.getSize());
        for (int i = 0; i < 2; i++) {
            String naam = (String) frmuploadbestanden._lijstbestanden.Get(i);
            assertTrue(Host.shows(naam));
            // For i of 0 and 1 the expected minute becomes 0 and 1, the values written into p1 and
            // p2, so the list must also keep the order in which the pictures were shared.
            assertEquals("2025:05:04 12:0" + i + ":00", new android.media.ExifInterface(
                    new File(RuntimeEnvironment.getApplication().getFilesDir(), naam).getPath()).getAttribute("DateTimeOriginal"));
        }
        Host.click("Annuleren");
        Host.waitUntil("the main menu again", () -> Host.top() instanceof main && Host.shows("Foto's/opmerking sturen"));
    }
}
