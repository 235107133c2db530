/*
 * Starts a device whose app version is blocked and follows the download and install path before
 * the menu. The service data gets a version limit and the app sends the user to the
 * install-permission settings. The test stands in for the user by stopping the first screen,
 * granting the permission and restarting it, after which an install intent appears. The downloaded
 * file must equal the service's melden.apk and the intent must point at it with read permission;
 * start-up then continues to a menu with four entries.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.MeldenService;

@RunWith(RobolectricTestRunner.class)
public class StartBlockedVersionTest {
    @Test
    public void blockedVersionOutsideTheStoreIsDownloadedAndInstalledThenTheMenuFollowsTheRights() throws Exception {
        MeldenService.start();
        // Set on the first app entry of the service data after the service starts and before the
        // device boots.
        MeldenService.data().getJSONArray("apps").getJSONObject(0).put("versieblokkerentot", "2");
        Host.boot("melden-test-2", true);

        // Android 8+: the user first allows this app to install apps, on the settings screen the app opens.
        Host.waitUntil("the install permission screen", () -> !actie("android.settings.MANAGE_UNKNOWN_APP_SOURCES").isEmpty());
        assertEquals("Geef toestemming om apps te installeren. | OK", Host.dialogText());
        // Stopping and restarting the first activity around the grant mimics leaving for the
        // settings screen and coming back.
        Host.stack.get(0).pause().stop();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        Host.stack.get(0).restart().resume();
        Host.waitUntil("the install intent", () -> !actie("android.intent.action.INSTALL_PACKAGE").isEmpty());

        byte[] apk = Files.readAllBytes(Paths.get(System.getProperty("service.data")).resolveSibling("melden.apk"));
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(starter._provider._sharedfolder, "melden.apk")));
        List<Intent> install = actie("android.intent.action.INSTALL_PACKAGE");
        // Exactly one install intent is expected, so the install is not asked for twice.
        assertEquals(1, install.size());
        assertEquals(starter._provider._getfileuri("melden.apk"), install.get(0).getData());
        // Without this flag the installer could not read the file behind the content URI.
        assertTrue((install.get(0).getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The start-up goes on; a user with only UPLOADAPP gets this menu.
        Host.waitUntil("the menu", () -> {
            if (Host.dialog() != null) Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
            return main._mbinitialized;
        });
        assertEquals(Arrays.asList("Melden", "Foto's/opmerking sturen", "Help", "Instellingen"), Host.texts());
    }

    private static List<Intent> actie(String action) {
        // Each call filters Host.external anew; comparing with action.equals also skips intents
        // whose action is null.
        return Host.external.stream().filter(i -> action.equals(i.getAction())).collect(Collectors.toList());
    }
}
