/*
 * Checks that a start refused by the server shows its reason, never offers the upload entry and
 * leaves main uninitialized.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartRefusedTest {
    @Test
    public void serverThatRefusesTheStartMessageBlocksTheAppWithItsReason() {
        Host.boot("melden-geweigerd", true);
        String melding = "De app is niet te gebruiken vanwege: Dit toestel is uit gebruik genomen.";
        Host.waitUntil("the refusal", () -> Host.shows(melding));
        // Lets later UI work run before the negative checks, since an absent text proves little
        // right after the wait.
        Host.settle(500);
        assertFalse(Host.texts().toString(), Host.shows("Foto's/opmerking sturen"));
        assertFalse(main._mbinitialized);
    }
}
