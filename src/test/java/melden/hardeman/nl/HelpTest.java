/*
 * Puts a contact address into the service's first app entry, opens help, and waits for the contact
 * line. It checks that the help text names each menu item followed by a colon and is on screen,
 * and that the version line matches the installed package info. It also checks that the device id
 * is shown, and that the back button returns to the main menu.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.MeldenService;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
    @Test
    public void helpToontTekstVersieAndroidIdEnContactUitDeVersielijst() throws Exception {
        MeldenService.start();
        MeldenService.reset();
        // The contact line is expected to come from this service entry, so changing it here proves
        // the screen reads the version list.
        MeldenService.data().getJSONArray("apps").getJSONObject(0).put("contactemail", "storingen@melden.example");
        Host.menu("melden-test-1");

        Host.click("Help");
        Host.waitUntil("het contactadres", () -> Host.top() instanceof frmhelp && Host.shows("Contact: storingen@melden.example"));
        String tekst = frmhelp.mostCurrent._lblhelp.getText();
        // Each menu caption must appear followed by a colon, as the start of its explanation.
        for (String item : new String[] {"Foto's/opmerking sturen", "Storing machine melden", "Enquete", "Help", "Instellingen"})
            assertTrue(item + " in " + tekst, tekst.contains(item + ":"));
        assertTrue(Host.texts().toString(), Host.shows(tekst));
        PackageInfo pi = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo("melden.hardeman.nl", 0);
        // Built from `PackageManager` so the label is compared with the real package name and
        // version code.
        assertEquals("Versie: " + pi.versionName + " (" + pi.versionCode + ")", frmhelp.mostCurrent._lblversie.getText());
        // Also pins the concrete values the test build reports, and the id passed to `Host.menu`.
        assertTrue(Host.texts().toString(), Host.shows("Versie: 1.0 (1)") && Host.shows("Android ID: melden-test-1"));

        Host.click("Terug");
        Host.waitUntil("het menu terug", () -> Host.top() instanceof main && Host.shows("Storing machine melden"));
    }
}
