/*
 * Drives the upload screen end to end in one test. Host.answer supplies camera, gallery and PDF
 * results that fill the file list, and one entry is removed again. The rest are saved under a
 * completed order number, and the files and their records are read back from the directory named
 * by the service.files property. A second pass checks that key 2's choices follow key 1 in the
 * survey archive, then saves a photo there.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.media.ExifInterface;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Year;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import service.MeldenService;

/**
 * A photo taken, photos picked (one removed again) and a PDF, uploaded to Handelsorders under a completed order number;
 * in the survey archive, key 2 lists the parts of the survey that key 1 shows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UploadTest {
    @Test
    public void takenAndPickedFilesReachTheArchiveUnderTheKey() throws Exception {
        Host.menu("melden-test-1");
        Host.click("Foto's/opmerking sturen");
        Host.waitUntil("the upload screen", () -> frmuploadbestanden._mbinitialized);
        frmuploadbestanden f = frmuploadbestanden.mostCurrent;
        assertEquals("Handelsorders", f._cmbarchief.getSelectedItem());
        assertEquals("Foto", f._cmbfunctie.getSelectedItem());
        assertEquals(3, f._cmbfunctie.getSize());
        assertEquals("Handel", f._cmbkey2.getSelectedItem());

        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File p1 = new File(dir, "IMG_0001.jpg"), p2 = new File(dir, "IMG_0002.jpg"), pdf = new File(dir, "pakbon.pdf");
        Host.picture(p1, 800, 600, Color.BLUE, "2025:05:01 08:00:00");
        Host.picture(p2, 800, 600, Color.GREEN, "2025:05:01 08:01:00");
        // A minimal PDF carrying a marker text, which is searched for in the uploaded copy at the
        // end to prove the PDF's own bytes arrived.
        Files.write(pdf.toPath(), "%PDF-1.4\n% pakbon 8123\n%%EOF\n".getBytes("ISO-8859-1"));
        // The action test comes first, so the capture intent never reaches the type check; any
        // request that is neither a capture nor a PDF gets both gallery photos.
        Host.answer = in -> {
            if (in.getAction().equals("android.media.action.IMAGE_CAPTURE")) return Host.camera(in, Color.RED);
            if (in.getType().equals("application/pdf")) return Host.picked(Host.gallery(pdf));
            return Host.picked(Host.gallery(p1), Host.gallery(p2));
        };
        Host.click("Foto maken");
        Host.waitUntil("the photo in the list", () -> frmuploadbestanden._lijstbestanden.getSize() == 1);
        Host.click("Foto kiezen");
        Host.waitUntil("the picked photos in the list", () -> frmuploadbestanden._lijstbestanden.getSize() == 3);
        Host.click("PDF kiezen");
        Host.waitUntil("the pdf in the list", () -> frmuploadbestanden._lijstbestanden.getSize() == 4);
        File intern = RuntimeEnvironment.getApplication().getFilesDir();
        // The list holds names relative to the files dir; the app's copy of the camera photo must
        // keep its EXIF capture time and camera model.
        ExifInterface exif = new ExifInterface(new File(intern, (String) frmuploadbestanden._lijstbestanden.Get(0)).getPath());
        assertEquals("2025:06:01 10:30:00", exif.getAttribute("DateTimeOriginal"));
        assertEquals("Telefoon-12", exif.getAttribute("Model"));

        // Clicking the view tagged with the entry's name removes it, and Host.step lets that take
        // effect before the checks.
        String weg = (String) frmuploadbestanden._lijstbestanden.Get(2);
        for (View v : Host.views()) if (weg.equals(v.getTag())) v.performClick();
        Host.step();
        assertFalse(Host.shows(weg));
        List<String> namen = new ArrayList<>();
        for (int i = 0; i < frmuploadbestanden._lijstbestanden.getSize(); i++) namen.add((String) frmuploadbestanden._lijstbestanden.Get(i));
        // Three names remain, in the order camera photo, first picked photo, PDF, which is why
        // namen.get(2) is searched for the PDF marker below.
        assertEquals(3, namen.size());
        assertTrue(Host.texts().containsAll(namen));

        // The key field expands a short number to the current year followed by the number padded
        // to five digits, so 123 becomes the year plus 00123.
        String jaar = String.valueOf(Year.now().getValue());
        Host.type(f._txtkey, "123");
        Host.type(f._txtopmerking, "Schade aan de dakplaten");
        Host.step();
        assertEquals(jaar + "00123", f._txtkey.getText());
        // Adds the order, keyed as O plus the expanded number, to the first archive's objects in
        // the service data so that Opslaan finds it; without such an entry Opslaan refuses the
        // key, as UploadValidationTest shows for 999.
        MeldenService.data().getJSONArray("archieven").getJSONObject(0).getJSONArray("objecten")
                .put(new JSONObject().put("sleutel", "O" + jaar + "00123").put("id", "8200").put("omschrijving", "Dakdekker Smit"));
        Host.click("Opslaan");
        Host.waitUntil("back at the main menu", () -> Host.top() instanceof main);
        assertEquals(0, frmuploadbestanden._lijstbestanden.getSize());

        Path service = Paths.get(System.getProperty("service.files"));
        Path map = service.resolve("verkoopbestanden").resolve("O" + jaar + "00123");
        // Each kept file must arrive byte for byte equal to the app's copy, and the removed one
        // must not arrive.
        for (String naam : namen) assertArrayEquals(naam, Files.readAllBytes(new File(intern, naam).toPath()), Files.readAllBytes(map.resolve(naam)));
        assertFalse(Files.exists(map.resolve(weg)));
        JSONArray bestanden = new JSONArray(Files.readString(service.resolve("bestanden.json")));
        // Records of other files are skipped; each of the three kept files needs a record with the
        // O key, function 1 and the typed remark.
        int gevonden = 0;
        for (int i = 0; i < bestanden.length(); i++) {
            JSONObject b = bestanden.getJSONObject(i);
            if (!namen.contains(b.getString("bestand"))) continue;
            gevonden++;
            assertEquals("O" + jaar + "00123", b.getString("sleutel"));
            assertEquals("1", b.getString("functie"));
            assertEquals("Schade aan de dakplaten", b.getString("opmerking"));
        }
        assertEquals(3, gevonden);
        assertTrue(new String(Files.readAllBytes(map.resolve(namen.get(2))), "ISO-8859-1").contains("pakbon 8123"));

        Host.click("Foto's/opmerking sturen");
        Host.waitUntil("the upload screen again", () -> Host.top() instanceof frmuploadbestanden && frmuploadbestanden._mbinitialized);
        frmuploadbestanden e = frmuploadbestanden.mostCurrent;
        // Key 1 defaults to Werkplek, with Hal 1 and Hal 2 as key 2; switching key 1 away and back
        // must rebuild key 2 each time rather than keep old items.
        Host.choose(e._cmbarchief, "Enquete bestand");
        Host.waitUntil("Werkplek's parts", () -> "Werkplek".equals(e._cmbkey.getSelectedItem()) && Host.items(e._cmbkey2).equals("[Hal 1, Hal 2]"));
        Host.choose(e._cmbkey, "Heftruckcontrole");
        Host.waitUntil("Heftruckcontrole's part", () -> Host.items(e._cmbkey2).equals("[Heftruckcontrole]"));
        Host.choose(e._cmbkey, "Werkplek");
        Host.waitUntil("Werkplek's parts again", () -> Host.items(e._cmbkey2).equals("[Hal 1, Hal 2]"));
        Host.choose(e._cmbkey2, "Hal 2");

        Host.click("Foto maken");
        Host.waitUntil("the survey photo in the list", () -> frmuploadbestanden._lijstbestanden.getSize() == 1);
        String foto = (String) frmuploadbestanden._lijstbestanden.Get(0);
        Host.click("Opslaan");
        Host.waitUntil("back at the main menu again", () -> Host.top() instanceof main);
        // Survey files go under enquetebestanden, in a folder ending in the chosen key 2 part,
        // here 7-Hal 2.
        assertTrue(Files.exists(service.resolve("enquetebestanden").resolve("7-Hal 2").resolve(foto)));
    }
}
