/*
 * Checks that the corner of the menu's button bar asks for a pincode and opens the settings only
 * for the accepted pin. A wrong pin leaves a single entry on Host.stack, and the accepted pin adds
 * the settings screen as a second one. Once the device gets its own PINCODE setting, the earlier
 * pin is refused and only the new one opens the settings.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PincodeTest {
    @Test
    public void cornerOfTheMenuAsksThePincodeAndOnlyTheDevicesPincodeOpensTheSettings() throws Exception {
        Host.menu("melden-test-1");
        ubuttons menu = main.mostCurrent._usrbuttons;

        pincode(menu, "1234");
        Host.settle(500);
        // Nothing appears for a refused pin, so the test settles for a fixed time and then checks
        // that no screen was added.
        assertEquals(1, Host.stack.size());

        pincode(menu, "8724");
        Host.waitUntil("the settings screen", () -> Host.top() instanceof frminstellingen && Host.shows("Opslag,Camera"));
        assertEquals(2, Host.stack.size());
        assertTrue(Host.texts().toString(), Host.shows("SDK versie"));
        Host.click("Opslaan");
        Host.waitUntil("back in the menu", () -> Host.top() instanceof main);

        // a device with a pincode of its own: 8724 no longer opens the settings
        modsupport._gapp._setinstellingbylabel("PINCODE", "5150");
        pincode(menu, "8724");
        Host.settle(500);
        assertEquals(1, Host.stack.size());
        pincode(menu, "5150");
        Host.waitUntil("the settings screen", () -> Host.top() instanceof frminstellingen && Host.shows("Opslag,Camera"));
    }

    /** Touches the lower-right corner of the button bar and answers the pincode dialog. */
    private static void pincode(ubuttons bar, String pin) {
        View base = (View) bar._mbase.getObject();
        // The point is taken from the view's own size, ten pixels inside its lower-right corner,
        // so it works for any bar size.
        Host.touch(base, base.getWidth() - 10, base.getHeight() - 10);
        Host.waitUntil("the pincode dialog", () -> "Geef pincode op | Annuleren | Ok".equals(Host.dialogText()));
        Host.type(bar._txtpincode, pin);
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
    }
}
