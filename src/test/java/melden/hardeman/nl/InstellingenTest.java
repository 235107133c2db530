/*
 * Drives the settings screen from the menu as a user would, then checks the result in the app's
 * own SQLite file rather than in memory. The username field is typed into directly, while the
 * archive input is found by the row of its label; after Opslaan the test waits for the menu, and
 * setting then opens melden.db read-only and returns the waarde stored under a label.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstellingenTest {
    @Test
    public void settingsFromTheMenuAreSavedToTheDatabase() {
        Host.menu("melden-test-1");
        Host.click("Instellingen");
        Host.waitUntil("the settings screen", () -> Host.top() instanceof frminstellingen && Host.shows("Opslag,Camera"));
        assertEquals("https://service.example", frminstellingen.mostCurrent._txtservice.getText());
        assertEquals("jdevries", frminstellingen.mostCurrent._txtusername.getText());
        // Passing the visible texts as the message shows the whole screen when one of the three
        // labels is missing.
        assertTrue(Host.texts().toString(), Host.shows("melden-test-1 (apk install)") && Host.shows("Rechten") && Host.shows("SDK versie"));

        Host.type(frminstellingen.mostCurrent._txtusername, "kjansen");
        EditText archief = archiefRow();
        archief.requestFocus();
        archief.setText("werknemerbestanden");
        Host.click("Opslaan");
        // The database is read only once the menu is back on top, after the Opslaan click.
        Host.waitUntil("back in the menu", () -> Host.top() instanceof main);

        assertEquals("kjansen", setting("USERNAME"));
        assertEquals("werknemerbestanden", setting("UPLOADARCHIEF"));
    }

    /** The input on the row of "Laatst gekozen archief", as the user sees it. */
    private static EditText archiefRow() {
        View label = null;
        // Every view is visited, so if the label text occurs more than once the last match is
        // kept.
        for (View v : Host.views()) if (v instanceof TextView && "Laatst gekozen archief".equals(((TextView) v).getText().toString())) label = v;
        for (View v : Host.views())
            if (v instanceof EditText && label != null && v.getTop() == label.getTop() && v.getParent() == label.getParent()) return (EditText) v;
        throw new AssertionError("No row 'Laatst gekozen archief'; screen shows " + Host.texts());
    }

    static String setting(String label) {
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "melden.db");
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("select waarde from systeeminstellingen where label = ?", new String[] {label})) {
            // An absent label gives no row, so the method returns null instead of failing on
            // getString.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }
}
