/*
 * Walks the machine fault screen through its three refusals and one successful save, checking the
 * service's files after each step. An empty machine, then a missing description, then an unknown
 * machine each give an error dialog and store no maintenance record. With a known machine, a
 * description and two camera photos, Opslaan stores one record whose photos sit in a folder named
 * after the record id. Reopening the screen afterwards must show the machine chosen last.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import service.MeldenService;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MachineStoringTest {
    private static JSONArray onderhoud() throws Exception {
        Path p = Paths.get(System.getProperty("service.files"), "onderhoud.json");
        // A missing onderhoud.json counts as zero records, so the first count works before
        // anything was saved.
        return Files.exists(p) ? new JSONArray(Files.readString(p)) : new JSONArray();
    }

    private static void opslaanGeeft(String melding) {
        Host.click("Opslaan");
        Host.waitUntil(melding, () -> Host.dialog() != null);
        // The expected string puts the message between the dialog title and its only button,
        // joined by " | ".
        assertEquals("Fout | " + melding + " | OK", Host.dialogText());
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
    }

    private static void openScherm() {
        Host.click("Storing machine melden");
        Host.waitUntil("het storingsscherm", () -> Host.top() instanceof frmuploadmachineklacht && Host.shows("Opslaan"));
    }

    @Test
    public void storingMetTweeFotosGeeftOnderhoudMetFotosEnDeVolgendeMeldingStartMetDieMachine() throws Exception {
        MeldenService.start();
        // The exact counts asserted below depend on the service's data, so it is started and reset
        // before the app starts.
        MeldenService.reset();
        Host.menu("melden-test-1");
        openScherm();
        frmuploadmachineklacht s = frmuploadmachineklacht.mostCurrent;

        opslaanGeeft("Vul Machine in.");
        Host.type(s._txtmachine, "X999");
        opslaanGeeft("Vul Omschrijving storing in.");
        Host.type(s._txtopmerking, "Lekt olie bij de achteraanslag");
        // The three messages come in this order: machine filled, description filled, then machine
        // known.
        opslaanGeeft("Machine X999 bestaat niet.");
        assertEquals(0, onderhoud().length());

        Host.type(s._txtmachine, "M100");
        Host.type(s._txtopmerking, "Lekt olie bij de achteraanslag");
        Host.waitUntil("de machine", () -> Host.shows("Kantbank 3"));
        // Set before the clicks, so each camera request from "Foto maken" is answered by
        // Host::camera.
        Host.answer = Host::camera;
        Host.click("Foto maken");
        Host.waitUntil("de eerste foto", () -> Host.texts().contains("verwijder"));
        Host.click("Foto maken");
        // Each photo adds one "verwijder" text, so two equal texts mean both photos arrived.
        Host.waitUntil("de tweede foto", () -> Host.texts().stream().filter("verwijder"::equals).count() == 2);

        Host.click("Opslaan");
        Host.waitUntil("het menu na opslaan", () -> Host.top() instanceof main && Host.shows("Storing machine melden"));
        JSONArray r = onderhoud();
        assertEquals(r.toString(2), 1, r.length());
        JSONObject o = r.getJSONObject(0);
        // The typed key M100 is stored as machine id 100.
        assertEquals("100", o.getString("machineid"));
        assertEquals("Lekt olie bij de achteraanslag", o.getString("memo"));
        assertTrue(o.toString(), !o.optString("datumonderhoud").isEmpty());
        File[] fotos = new File(System.getProperty("service.files"), "machineonderhoudbestanden/" + o.getLong("id")).listFiles();
        // A missing folder counts as zero, so the assertion fails with a message before the loop
        // below could throw.
        assertEquals(Arrays.toString(fotos), 2, fotos == null ? 0 : fotos.length);
        for (File f : fotos)
            assertArrayEquals(f.getName(), new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(Files.readAllBytes(f.toPath()), 2));

        openScherm();
        Host.waitUntil("de vorige machine", () -> Host.shows("Kantbank 3"));
        assertEquals("M100", frmuploadmachineklacht.mostCurrent._txtmachine.getText());
    }
}
