/*
 * Walks Opslaan through its refusals on one upload screen, in order: no file, no key, an unknown
 * order number, and an archive the upload service rejects. Each dialog's text is checked as one
 * string with its parts joined by bars. The dialog is then dismissed, so the next step starts
 * without one.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.graphics.Color;

import java.io.File;
import java.time.Year;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Opslaan's refusals and the failed upload, each on its input; then leaving the key field on an unknown machine. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadValidationTest {
    @Test
    public void eachMessageOnItsInput() throws Exception {
        Host.menu("melden-test-1");
        Host.click("Foto's/opmerking sturen");
        Host.waitUntil("the upload screen", () -> frmuploadbestanden._mbinitialized);
        frmuploadbestanden f = frmuploadbestanden.mostCurrent;

        Host.click("Opslaan");
        Host.waitUntil("no file", () -> Host.dialog() != null);
        // The file check runs before the key check: with both missing, only the file message
        // appears.
        assertEquals("Fout | Selecteer bestand of neem foto. | OK", Host.dialogText());
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);

        File p1 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kras.jpg");
        Host.picture(p1, 800, 600, Color.GRAY, "2025:05:03 11:00:00");
        Host.answer = in -> Host.picked(Host.gallery(p1));
        Host.click("Foto kiezen");
        Host.waitUntil("the photo in the list", () -> frmuploadbestanden._lijstbestanden.getSize() == 1);
        Host.click("Opslaan");
        Host.waitUntil("no key", () -> Host.dialog() != null);
        assertEquals("Fout | Vul Ordernummer in. | OK", Host.dialogText());
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);

        Host.type(f._txtkey, "999");
        Host.click("Opslaan");
        Host.waitUntil("unknown key", () -> Host.dialog() != null);
        // The typed 999 is expanded with the current year and padded to 00999 before the lookup,
        // so the message quotes the expanded number.
        assertEquals("Fout | Ordernummer " + Year.now().getValue() + "00999 bestaat niet. | OK", Host.dialogText());
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);

        // The stand-in keeps no archive bocadbestanden, so it refuses the upload.
        Host.choose(f._cmbarchief, "bocadbestanden");
        Host.click("Opslaan");
        Host.waitUntil("the failed upload", () -> Host.shows("Upload mislukt (Archief bocadbestanden bestaat niet.)"));
        // A failed upload keeps the picked file listed.
        assertEquals(1, frmuploadbestanden._lijstbestanden.getSize());

        Host.choose(f._cmbarchief, "Machines");
        Host.waitUntil("the machine key", () -> Host.shows("Machine"));
        // Machine keys stay as typed, unlike order numbers: M999 is not expanded with the year.
        Host.type(f._txtkey, "M999");
        Host.type(f._txtopmerking, "");
        Host.waitUntil("the unknown machine", () -> Host.shows("Machine M999 bestaat niet."));
    }
}
