/*
 * Adds a survey type of soort 4 to the service data, with twelve room names as its `domein1` list
 * and one yes/no question. It then drives the survey: collapsing and expanding a part, copying it,
 * and cancelling while keeping the changes, and checks what the service stored. Next it grows the
 * survey to twelve parts, saves, reopens it, and checks that the last part lies inside the scroll
 * area's content at density 2.
 */
package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import service.MeldenService;

/**
 * A survey of parts (soort 4): collapse and expand a part, copy it, then cancel and keep the changes;
 * then more parts than fit on the screen. At density 2, so that pixels and dip differ.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "+xhdpi")
public class EnqueteKopierenTest {
    /**
     * Joined with ";" into `domein1`; entry i is the value chosen for part i.
     */
    static final String[] RUIMTES = {"Kantine", "Kantoor", "Hal 1", "Hal 2", "Hal 3", "Hal 4", "Hal 5", "Hal 6", "Magazijn",
            "Werkplaats", "Kleedruimte", "Vergaderzaal"};

    /**
     * Reads from the survey activity's current instance, so it is only meaningful while that
     * screen has loaded its parts.
     */
    static cform deel(int i) throws Exception {
        return (cform) frmenquete.mostCurrent._mpanels.Get(i);
    }

    /** The parts the survey shows; none before it has loaded. */
    static int delen() {
        anywheresoftware.b4a.objects.collections.List l = frmenquete.mostCurrent._mpanels;
        // Returning 0 while another screen is on top or the list is not yet built lets `waitUntil`
        // poll this safely during navigation.
        return Host.top() instanceof frmenquete && l.IsInitialized() ? l.getSize() : 0;
    }

    static void kies(int deel, String waarde) throws Exception {
        Host.choose(frmenquete._getspinner(deel(deel)._aspanel()), waarde);
    }

    @Test
    public void kopierenEnAnnulerenMetBewaren() throws Exception {
        MeldenService.start();
        MeldenService.reset();
        MeldenService.data().getJSONArray("enquetetypes").put(new JSONObject("{\"enquetetypeid\":\"9\",\"enquetetypeoms\":\"Ruimtes\","
                + "\"enquetetypesoort\":\"4\",\"domein\":\"\",\"domein1\":\"" + String.join(";", RUIMTES) + "\",\"vragen\":[{\"vraagid\":\"301\","
                + "\"omschrijving\":\"Is de ruimte schoon?\",\"antwoordtype\":\"26\",\"domein\":\"J|Ja;N|Nee\"}]}"));
        Host.menu("melden-test-1");
        Host.click("Enquete");
        Host.waitUntil("the survey types", () -> Host.shows("Ruimtes"));
        Host.click("Ruimtes");
        Host.waitUntil("the survey", () -> Host.top() instanceof frmenquete && Host.shows("copy"));

        // View 1 of a part's panel is its caption; clicking it toggles the part.
        View caption = (View) deel(0)._aspanel().GetView(1).getObject();
        assertTrue(((TextView) caption).getText().toString().startsWith("Ruimtes"));
        int hoogte = deel(0)._aspanel().getHeight();
        caption.performClick();
        // One host round runs the looper so the click's layout change takes effect before the
        // check.
        Host.step();
        assertFalse("collapsed", deel(0)._isexpanded());
        caption.performClick();
        Host.step();
        assertTrue("expanded", deel(0)._isexpanded());
        assertEquals("expanded again to the height it was shown at", hoogte, deel(0)._aspanel().getHeight());

        Host.click("copy");
        assertTrue(Host.dialogText(), Host.dialogText().contains("Wilt u de regel kopieren?"));
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
        // The confirmed copy adds a second part beside the original.
        assertEquals(2, frmenquete.mostCurrent._mpanels.getSize());
        kies(0, "Kantine");
        kies(1, "Kantoor");
        EnqueteTest.radio("301", "Ja").performClick();

        Host.click("Annuleren");
        assertTrue(Host.dialogText(), Host.dialogText().contains("Wilt u de wijzigingen bewaren?"));
        Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
        Host.waitUntil("the main menu again", () -> Host.top() instanceof main);
        JSONArray opgeslagen = new JSONArray(Files.readString(Paths.get(System.getProperty("service.files"), "enquetes.json")));
        Set<String> delen = new TreeSet<>();
        for (int i = 0; i < opgeslagen.length(); i++) {
            JSONObject a = opgeslagen.getJSONObject(i);
            delen.add(a.getString("subdomeinwaarde") + "=" + a.getString("vraagantwoord"));
        }
        // A `TreeSet` sorts the pairs, so the order of the service's rows does not matter; only
        // one part holds the "Ja" answer, the other is saved with an empty answer.
        assertEquals("[Kantine=J, Kantoor=]", delen.toString());

        // twelve parts: the survey opens with all of them inside the scrollable area
        Host.click("Enquete");
        Host.waitUntil("the survey types", () -> Host.shows("Ruimtes"));
        Host.click("Ruimtes");
        // The two parts saved above come back when the survey is reopened.
        Host.waitUntil("the two parts", () -> delen() == 2);
        // Starts at 2 because two parts already exist; each confirmed copy adds part i, ending
        // with twelve.
        for (int i = 2; i < RUIMTES.length; i++) {
            Host.click("copy");
            Host.answerDialog(AlertDialog.BUTTON_POSITIVE);
            kies(i, RUIMTES[i]);
        }
        Host.click("Opslaan");
        Host.waitUntil("the main menu again", () -> Host.top() instanceof main);
        Host.click("Enquete");
        Host.waitUntil("the survey types", () -> Host.shows("Ruimtes"));
        Host.click("Ruimtes");
        Host.waitUntil("all parts", () -> delen() == RUIMTES.length);
        View laatste = (View) deel(RUIMTES.length - 1)._aspanel().getObject();
        int inhoud = frmenquete.mostCurrent._mscrollview.getPanel().getHeight();
        // A height computed in dip but applied as pixels, or the other way round, would differ by
        // a factor of 2 here and push the last part past the content height.
        assertTrue("last part ends at " + laatste.getBottom() + ", scroll content " + inhoud, laatste.getBottom() <= inhoud);
    }
}
