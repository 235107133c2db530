/*
 * Uploads two photos and a remark for a machine through the general upload screen and follows them
 * to the service. Choosing the archive Machines gives the function list three choices with
 * Onderhoud selected; the machine key and remark then bring up the machine's description, one
 * photo comes from the camera and one from the gallery, and Opslaan returns to the menu. The test
 * then reads the last records of onderhoud.json and bestanden.json, the folder named after the
 * record id and the UPLOADARCHIEF row in melden.db, and finally checks that the upload screen
 * opens with Machines selected again.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Machines with function 94: the chosen archive is kept, a maintenance record is saved and the files go under its id. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MachineUploadTest {
    @Test
    public void maintenanceRecordThenFilesUnderItsId() throws Exception {
        Host.menu("melden-test-1");
        Host.click("Foto's/opmerking sturen");
        Host.waitUntil("the upload screen", () -> frmuploadbestanden._mbinitialized);
        frmuploadbestanden f = frmuploadbestanden.mostCurrent;
        Host.choose(f._cmbarchief, "Machines");
        Host.waitUntil("the machine key", () -> Host.shows("Machine") && "Onderhoud".equals(f._cmbfunctie.getSelectedItem()));
        assertEquals("[Onderhoud, Storing, Foto]", Host.items(f._cmbfunctie));
        Host.type(f._txtkey, "M100");
        Host.type(f._txtopmerking, "Hydrauliekolie bijgevuld");
        Host.waitUntil("the machine's description", () -> Host.shows("Opmerking voor Kantbank 3"));

        File p1 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "olie.jpg");
        Host.picture(p1, 800, 600, Color.YELLOW, "2025:05:02 09:00:00");
        // One handler answers both buttons: the capture action gets a red camera image, and any
        // other request gets p1 back as if picked from the gallery.
        Host.answer = in -> in.getAction().equals("android.media.action.IMAGE_CAPTURE") ? Host.camera(in, Color.RED) : Host.picked(Host.gallery(p1));
        Host.click("Foto maken");
        Host.click("Foto kiezen");
        Host.waitUntil("two photos in the list", () -> frmuploadbestanden._lijstbestanden.getSize() == 2);
        // The names are read from the list because the files on the service side are stored under
        // these same names.
        String foto1 = (String) frmuploadbestanden._lijstbestanden.Get(0), foto2 = (String) frmuploadbestanden._lijstbestanden.Get(1);
        Host.click("Opslaan");
        Host.waitUntil("back at the main menu", () -> Host.top() instanceof main);

        Path service = Paths.get(System.getProperty("service.files"));
        JSONArray onderhoud = new JSONArray(Files.readString(service.resolve("onderhoud.json")));
        // The last record is used rather than a count, since this test does not reset the service
        // and earlier records may remain.
        JSONObject r = onderhoud.getJSONObject(onderhoud.length() - 1);
        assertEquals("100", r.getString("machineid"));
        assertEquals("Hydrauliekolie bijgevuld", r.getString("memo"));
        // The date is compared as eight digits, year, month and day, of the day the test runs.
        assertEquals(new SimpleDateFormat("yyyyMMdd").format(new Date()), r.getString("datumonderhoud"));
        Path map = service.resolve("machineonderhoudbestanden").resolve(String.valueOf(r.getLong("id")));
        // Both files must sit in the folder named after the maintenance record's id.
        assertTrue(Files.exists(map.resolve(foto1)) && Files.exists(map.resolve(foto2)));
        JSONArray bestanden = new JSONArray(Files.readString(service.resolve("bestanden.json")));
        assertEquals("94", bestanden.getJSONObject(bestanden.length() - 1).getString("functie"));

        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "melden.db");
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("select waarde from systeeminstellingen where label = ?", new String[] {"UPLOADARCHIEF"})) {
            // moveToFirst fails the test when no UPLOADARCHIEF row was written at all.
            assertTrue(c.moveToFirst());
            assertEquals("Machines", c.getString(0));
        }
        Host.click("Foto's/opmerking sturen");
        Host.waitUntil("the upload screen again", () -> Host.top() instanceof frmuploadbestanden && frmuploadbestanden._mbinitialized);
        assertEquals("Machines", frmuploadbestanden.mostCurrent._cmbarchief.getSelectedItem());
    }
}
