/*
 * Checks that an unknown device makes main finish and hand over to frmregistreer, which receives a
 * message that begins with the registration notice.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartUnknownDeviceTest {
    @Test
    public void unknownDeviceFinishesMainAndStartsTheRegistrationWithItsMessage() {
        main m = Host.boot("melden-onbekend", true);
        Host.waitUntil("the registration screen", () -> Host.top() instanceof frmregistreer);
        assertTrue(m.isFinishing());
        // Only the registration screen may remain on Host's stack, so main is not left behind it.
        assertEquals(1, Host.stack.size());
        assertTrue(frmregistreer._melding, frmregistreer._melding.startsWith("Toestel moet nog worden geregistreerd.\n"));
    }
}
