package melden.hardeman.nl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.MeldenService;

/** Follow-up with a photo on a survey without domain values: the button turns red, the save sends the follow-up and the photo. */
@RunWith(RobolectricTestRunner.class)
public class EnqueteOpvolgenTest {
    @Test
    public void opvolgenMetFoto() throws Exception {
        MeldenService.start();
        MeldenService.reset();
        Host.menu("melden-test-1");
        Host.click("Enquete");
        Host.waitUntil("the survey types", () -> Host.shows("Heftruckcontrole"));
        Host.click("Heftruckcontrole");
        Host.waitUntil("the survey", () -> Host.top() instanceof frmenquete && Host.shows("Zijn de banden in orde?"));
        Host.click("Opvolgen");
        Host.waitUntil("the follow-up screen", () -> Host.top() instanceof frmopvolgen && Host.shows("Zijn de banden in orde?"));
        Host.type(frmopvolgen.mostCurrent._txtvrijantwoord, "Band linksvoor kaal");
        Host.type(frmopvolgen.mostCurrent._txtdatumopvolgen, "15-01-2027");
        // Without an answer function, the camera request stays unanswered and the "1 foto('s)"
        // text never appears.
        Host.answer = Host::camera;
        Host.click("Foto maken");
        Host.waitUntil("one photo", () -> Host.shows("1 foto('s)"));
        Host.click("Opslaan");
        Host.waitUntil("the survey again", () -> Host.top() instanceof frmenquete);
        // The colour change has no text to wait for, so the host just runs for a short while.
        Host.settle(100);
        ViewGroup vraag = (ViewGroup) frmenquete._getcontrolbyname("ctrl201").getObject();
        Button opvolgen = null;
        // Radio buttons and check boxes are `Button` subclasses too, so `CompoundButton` is
        // excluded; the last remaining plain button is taken as the follow-up button.
        for (int i = 0; i < vraag.getChildCount(); i++)
            if (vraag.getChildAt(i) instanceof Button && !(vraag.getChildAt(i) instanceof CompoundButton)) opvolgen = (Button) vraag.getChildAt(i);
        assertEquals("follow-up open: red", Color.RED, ((GradientDrawable) opvolgen.getBackground()).getColor().getDefaultColor());

        Host.click("Opslaan");
        Host.waitUntil("the main menu again", () -> Host.top() instanceof main);
        Path files = Paths.get(System.getProperty("service.files"));
        JSONObject a = new JSONArray(Files.readString(files.resolve("enquetes.json"))).getJSONObject(0);
        // The typed day-month-year date is expected back as year, month and day digits with no
        // separators.
        assertEquals("8/201/20270115/Band linksvoor kaal/12", a.getString("enquetetypeid") + "/" + a.getString("vraagid") + "/"
                + a.getString("datumopvolgen") + "/" + a.getString("vrijantwoord") + "/" + a.getString("opvolgendoorgebruikerid"));
        String foto = a.getString("fotosupload");
        assertTrue(foto, foto.endsWith(".jpg"));
        // The stored photo name is resolved under the service's `enquetebestanden` folder, proving
        // the file itself was uploaded, not only its name.
        assertTrue(Files.size(files.resolve("enquetebestanden").resolve(foto)) > 0);
    }
}
