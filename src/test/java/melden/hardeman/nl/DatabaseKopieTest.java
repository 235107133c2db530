/*
 * Tests the settings screen's database copy and restore round trip. It copies the local database
 * to the service, changes the user name directly in the local file, presses restore, and waits
 * until the name reads as it did before the change.
 */
package melden.hardeman.nl;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.MeldenService;

@RunWith(RobolectricTestRunner.class)
public class DatabaseKopieTest {
    @Test
    public void databaseCopiedToTheServiceComesBackOnRestore() {
        Host.menu("melden-test-1");
        MeldenService.reset();
        Host.click("Instellingen");
        Host.waitUntil("the settings screen", () -> Host.top() instanceof frminstellingen && Host.shows("Opslag,Camera"));

        // The copy is expected under a folder named after the device id given to `Host.menu`,
        // inside the service's file directory taken from a system property.
        File kopie = new File(System.getProperty("service.files"), "logbestanden/melden-test-1/melden.db");
        Host.click("Kopieer database");
        Host.waitUntil("the copy at the service", kopie::exists);

        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "melden.db");
        // The try block closes this handle before restore is pressed.
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READWRITE)) {
            sql.execSQL("update systeeminstellingen set waarde = ? where label = ?", new Object[] {"gewijzigd", "USERNAME"});
        }
        Host.click("Herstel database");
        // The restored value can only come from the copied file, because the local row was
        // overwritten just before.
        Host.waitUntil("the copy restored", () -> "jdevries".equals(InstellingenTest.setting("USERNAME")));
    }
}
