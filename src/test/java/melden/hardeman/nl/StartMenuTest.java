/*
 * Starts a known device after a service reset and checks both the menu it ends on and the one
 * message it reports to the service. The menu must show six entries in order, and berichten.json
 * must hold a single maakbericht message carrying the device id, the app name and the user.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;


import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.MeldenService;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
    @Test
    public void startUpOfAKnownDeviceReportsItsStartAndEndsOnTheMenu() throws Exception {
        MeldenService.start();
        // The reset lets the test expect exactly one message in berichten.json.
        MeldenService.reset();
        Host.menu("melden-test-1");
        assertEquals(Arrays.asList("Melden", "Foto's/opmerking sturen", "Storing machine melden", "Enquete", "Help", "Instellingen"),
                Host.texts());

        JSONArray berichten = new JSONArray(Files.readString(Paths.get(System.getProperty("service.files"), "berichten.json")));
        assertEquals(1, berichten.length());
        JSONObject b = berichten.getJSONObject(0);
        assertEquals("maakbericht", b.getString("methode"));
        assertEquals("melden-test-1", b.getString("androidid"));
        assertEquals("Melden", b.getString("app"));
        assertEquals("jdevries", b.getString("gebruiker"));
    }
}
