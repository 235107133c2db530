/*
 * Boots a fresh profile and waits for the "Geen verbinding" status next to the menu title. It then
 * opens the app's melden.db read-only to check that the first start upgraded the schema: DBVERSIE
 * in systeeminstellingen must read 1.1, and a SysteemBerichten table must exist.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void firstStartWithoutServerUpgradesDatabaseAndShowsNoConnection() {
        Host.boot("melden-test-1", false);
        Host.waitUntil("status Geen verbinding", () -> Host.shows("Geen verbinding"));
        assertTrue(Host.texts().toString(), Host.shows("Melden"));

        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "melden.db");
        // try-with-resources closes the cursors before the database, in reverse order of opening.
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("select waarde from systeeminstellingen where label = ?", new String[] {"DBVERSIE"});
             Cursor t = sql.rawQuery("select name from sqlite_master where type = 'table' and name = ?", new String[] {"SysteemBerichten"})) {
            assertTrue(c.moveToFirst());
            assertEquals("1.1", c.getString(0));
            // The name filter on sqlite_master matches at most one table, so a count of 1 means
            // the table exists.
            assertEquals(1, t.getCount());
        }
    }
}
