/*
 * Opens a survey of type 7 by choosing a domain value, answers a radio question and a text
 * question, and saves. It checks the rows the service stored and the local database row, then
 * reopens the same survey and expects the answers to be shown again.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import service.MeldenService;

/** Survey job: choose a type and a domain value, answer two questions, save; reopening shows the answers. */
@RunWith(RobolectricTestRunner.class)
public class EnqueteTest {
    /**
     * Searches only the direct children of the question's panel, found by the name "ctrl" plus the
     * question id, and fails the test when no radio has that caption.
     */
    static RadioButton radio(String vraagid, String tekst) throws Exception {
        ViewGroup p = (ViewGroup) frmenquete._getcontrolbyname("ctrl" + vraagid).getObject();
        for (int i = 0; i < p.getChildCount(); i++)
            if (p.getChildAt(i) instanceof RadioButton && ((RadioButton) p.getChildAt(i)).getText().toString().equals(tekst))
                return (RadioButton) p.getChildAt(i);
        throw new AssertionError("No answer " + tekst);
    }

    static void openWerkplekHal2() {
        Host.click("Enquete");
        // Waiting for one known type first makes sure the list has loaded before its entry is
        // clicked.
        Host.waitUntil("the survey types", () -> Host.top() instanceof frmkiesenquete && Host.shows("Heftruckcontrole"));
        Host.click("Werkplek");
        Host.waitUntil("the domain values", () -> Host.shows("Hal 1") && Host.shows("Hal 2"));
        Host.click("Hal 2");
        Host.waitUntil("the survey", () -> Host.top() instanceof frmenquete && Host.shows("Is de werkplek opgeruimd?"));
    }

    @Test
    public void kiesInvullenBewarenHeropenen() throws Exception {
        MeldenService.start();
        MeldenService.reset();
        Host.menu("melden-test-1");
        openWerkplekHal2();
        radio("101", "Ja").performClick();
        ((TextView) frmenquete._getcontrolbyname("ctrl102").getObject()).setText("3");
        Host.click("Opslaan");
        Host.waitUntil("the main menu again", () -> Host.top() instanceof main);

        JSONArray opgeslagen = new JSONArray(Files.readString(Paths.get(System.getProperty("service.files"), "enquetes.json")));
        // One row per question of the type: two answered, one left empty.
        assertEquals(3, opgeslagen.length());
        for (int i = 0; i < opgeslagen.length(); i++) {
            JSONObject a = opgeslagen.getJSONObject(i);
            assertEquals("7/Hal 2", a.getString("enquetetypeid") + "/" + a.getString("domeinwaarde"));
            // Question 101 expects "J" (the code of "Ja"), 102 expects "3", and any other question
            // an empty answer.
            assertEquals(a.toString(), a.getString("vraagid").equals("101") ? "J" : a.getString("vraagid").equals("102") ? "3" : "",
                    a.getString("vraagantwoord"));
        }
        File db = new File(RuntimeEnvironment.getApplication().getFilesDir(), "melden.db");
        try (SQLiteDatabase sql = SQLiteDatabase.openDatabase(db.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = sql.rawQuery("select resultaten, servermutatiedatum from enquetes where topenquetetypeid = ?", new String[] {"7"})) {
            assertTrue("stored locally", c.moveToFirst());
            assertTrue(c.getString(0), c.getString(0).contains("\"vraagantwoord\":\"J\""));
            // Only checks that a server date is filled in, not its value.
            assertTrue("server date set", !c.isNull(1));
        }

        // Reopening the same type and domain value must load the saved answers into the controls.
        openWerkplekHal2();
        assertTrue(radio("101", "Ja").isChecked());
        assertEquals("3", ((TextView) frmenquete._getcontrolbyname("ctrl102").getObject()).getText().toString());
    }
}
