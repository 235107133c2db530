/*
 * Starts a device the service does not know and checks the registration request it sends. The
 * first submit with an empty address must give an error dialog and store nothing. After an address
 * and a name are filled in, exactly one registration is stored, carrying the boot id, the typed
 * values and a body naming the Android id.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.MeldenService;

@RunWith(RobolectricTestRunner.class)
public class RegistreerTest {
    private static JSONArray registraties() throws Exception {
        Path p = Paths.get(System.getProperty("service.files"), "registraties.json");
        // A missing registraties.json counts as zero requests.
        return Files.exists(p) ? new JSONArray(Files.readString(p)) : new JSONArray();
    }

    @Test
    public void onbekendToestelVraagtRegistratieAanEnLeegAdresWordtGeweigerd() throws Exception {
        MeldenService.start();
        // The exact counts below depend on the service data, so it is started and reset before the
        // device boots.
        MeldenService.reset();
        Host.boot("melden-onbekend-9", true);
        Host.waitUntil("het registratiescherm", () -> Host.top() instanceof frmregistreer && Host.shows("Aanvraag versturen"));
        assertTrue(Host.texts().toString(), frmregistreer.mostCurrent._lblmelding.getText().startsWith("Toestel moet nog worden geregistreerd."));

        Host.click("Aanvraag versturen");
        Host.waitUntil("de melding", () -> Host.dialog() != null);
        assertEquals("Fout | Vul E-mailadres of 06-nummer in. | OK", Host.dialogText());
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
        // A short settle gives any request time to arrive before the zero count proves that none
        // was stored.
        Host.settle(300);
        assertEquals(0, registraties().length());

        Host.type(frmregistreer.mostCurrent._txtemail, "piet@voorbeeld.example");
        Host.type(frmregistreer.mostCurrent._txtnaam, "Piet Pieters");
        Host.click("Aanvraag versturen");
        Host.waitUntil("verstuurd", () -> Host.shows("Aanvraag registratie is verstuurd."));
        JSONArray r = registraties();
        assertEquals(r.toString(2), 1, r.length());
        JSONObject a = r.getJSONObject(0);
        // The id passed to Host.boot is the one the request reports.
        assertEquals("melden-onbekend-9", a.getString("regandroidid"));
        assertEquals("piet@voorbeeld.example", a.getString("email"));
        assertEquals("Piet Pieters", a.getString("naam"));
        assertTrue(a.getString("body"), a.getString("body").contains("Android ID: melden-onbekend-9"));
    }
}
