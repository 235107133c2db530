// Stands in for the app's web service (https://service.example/api/...), answering from data.json and what the app stored.
package service;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeldenService {
    private static final String[] SOORTEN = {"berichten", "gebruikerberichten", "onderhoud", "bestanden", "enquetes",
            "registraties"};
    private static final String[] VRAAGVELDEN = {"vraagantwoord", "datumopvolgen", "datumafgehandeld", "vrijantwoord",
            "opvolgendoorgebruikerid", "fotosupload"};

    private static HttpsServer server;
    private static JSONObject data;
    private static JSONObject opslag;
    private static Path bestanden;

    public static synchronized void start() {
        if (server != null) return;
        try {
            bestanden = Paths.get(System.getProperty("service.files"));
            Files.createDirectories(bestanden);
            data = laadData();
            opslag = new JSONObject();
            for (String soort : SOORTEN) {
                Path p = bestanden.resolve(soort + ".json");
                opslag.put(soort, Files.exists(p) ? new JSONArray(Files.readString(p)) : new JSONArray());
            }
            char[] pw = System.getProperty("service.storepass").toCharArray();
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(System.getProperty("service.keystore"))) {
                ks.load(in, pw);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pw);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            HttpsServer s = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            s.setHttpsConfigurator(new HttpsConfigurator(ssl));
            s.createContext("/", MeldenService::behandel);
            s.start();
            server = s;
        } catch (Exception e) {
            throw new IllegalStateException("MeldenService start: " + e, e);
        }
    }

    public static void stop() {
        HttpsServer s;
        synchronized (MeldenService.class) {
            s = server;
            server = null;
        }
        if (s != null) s.stop(0);
    }

    public static JSONObject data() {
        return data;
    }

    public static synchronized void reset() {
        try {
            data = laadData();
            opslag = new JSONObject();
            for (String soort : SOORTEN) opslag.put(soort, new JSONArray());
            try (Stream<Path> paden = Files.walk(bestanden)) {
                paden.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(bestanden)).map(Path::toFile).forEach(File::delete);
            }
        } catch (Exception e) {
            throw new IllegalStateException("MeldenService reset: " + e, e);
        }
    }

    private static JSONObject laadData() throws IOException, JSONException {
        return new JSONObject(Files.readString(Paths.get(System.getProperty("service.data"))));
    }

    // ---- dispatch ----

    private static class Antwoord extends Exception {
        final int status;
        Antwoord(int status, String tekst) {
            super(tekst);
            this.status = status;
        }
    }

    private static void behandel(HttpExchange ex) throws IOException {
        try {
            synchronized (MeldenService.class) {
                route(ex);
            }
        } catch (Antwoord a) {
            if (a.status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"Melden\"");
            stuur(ex, a.status, "text/plain; charset=utf-8", a.getMessage().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            stuur(ex, 500, "text/plain; charset=utf-8", ("Serverfout: " + e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void route(HttpExchange ex) throws Exception {
        String pad = ex.getRequestURI().getPath();
        while (pad.length() > 1 && pad.endsWith("/")) pad = pad.substring(0, pad.length() - 1);
        String p = pad.toLowerCase(Locale.ROOT);
        Map<String, String> q = decodeer(ex.getRequestURI().getRawQuery());
        if (p.equals("/api/open/versie")) {
            json(ex, new JSONObject().put("versie", new JSONObject().put("tijd", nu())));
        } else if (p.equals("/api/open/apk/versies")) {
            json(ex, new JSONObject().put("apps", new JSONObject().put("app", data.getJSONArray("apps"))));
        } else if (p.startsWith("/api/open/apk/") && p.endsWith(".apk")) {
            apk(ex, pad.substring("/api/open/apk/".length()));
        } else if (p.startsWith("/api/open/gebruiker/v-")) {
            json(ex, gebruikerVanToestel(pad.substring("/api/open/gebruiker/v-".length())));
        } else if (p.equals("/api/open/mailregistratie")) {
            json(ex, mailregistratie(q));
        } else if (p.startsWith("/api/hardeman/")) {
            JSONObject gebruiker = aangemeld(ex);
            String svc = p.substring("/api/hardeman/".length());
            switch (svc) {
                case "systeem/execute": json(ex, execute(formulier(ex), gebruiker)); break;
                case "rechten": json(ex, rechten(gebruiker)); break;
                case "gebruikerbericht/save": json(ex, gebruikerbericht(formulier(ex), gebruiker)); break;
                case "bestandsfuncties/getvoortabel": json(ex, bestandsfuncties(q)); break;
                case "archiefactie/getsleutelveldenvoortabelv2": json(ex, sleutelvelden(q.get("xtabel"), null)); break;
                case "archiefactie/getsleutelveld2voortabel":
                    json(ex, sleutelvelden(q.get("xtabel"), q.getOrDefault("xsleutel1waarde", ""))); break;
                case "archiefactie/retrieveobject": json(ex, retrieveObject(q)); break;
                case "onderhoud/save": json(ex, onderhoud(formulier(ex), gebruiker)); break;
                case "enquetes/getenquetetypes": json(ex, enquetetypes()); break;
                case "enquetes/retrieveenquete": json(ex, retrieveEnquete(q)); break;
                case "enquetes/verwerkenenquete": json(ex, verwerkEnquete(formulier(ex), gebruiker)); break;
                default: throw new Antwoord(404, "Onbekende aanroep: " + pad);
            }
        } else if (p.equals("/api/upload")) {
            json(ex, upload(ex, aangemeld(ex)));
        } else if (p.startsWith("/api/download/")) {
            aangemeld(ex);
            download(ex, pad.substring("/api/download/".length()));
        } else {
            throw new Antwoord(404, "Onbekende aanroep: " + pad);
        }
    }

    // ---- open ----

    private static void apk(HttpExchange ex, String bestand) throws Exception {
        for (JSONObject app : lijst(data.getJSONArray("apps"))) {
            if ((app.getString("naam").toLowerCase(Locale.ROOT) + ".apk").equalsIgnoreCase(bestand)) {
                Path f = Paths.get(System.getProperty("service.data")).toAbsolutePath().getParent()
                        .resolve(app.getString("naam").toLowerCase(Locale.ROOT) + ".apk");
                if (Files.exists(f)) {
                    stuur(ex, 200, "application/vnd.android.package-archive", Files.readAllBytes(f));
                    return;
                }
            }
        }
        throw new Antwoord(404, "Geen apk " + bestand);
    }

    private static JSONObject gebruikerVanToestel(String androidId) throws Exception {
        JSONObject g = new JSONObject();
        JSONObject toestel = toestel(androidId);
        JSONObject gebruiker = toestel == null ? null : zoek(data.getJSONArray("gebruikers"), "naam", toestel.optString("gebruiker"));
        if (toestel != null && toestel.optString("geblokkeerd").equals("J")) {
            g.put("id", 0).put("naam", "blokkeerandroidid").put("wachtwoord", "");
        } else if (gebruiker == null) {
            g.put("id", 0).put("naam", "registreerandroidid").put("wachtwoord", "");
        } else {
            g.put("id", gebruiker.get("id")).put("naam", gebruiker.getString("naam")).put("wachtwoord", gebruiker.getString("wachtwoord"));
        }
        return new JSONObject().put("gebruiker", g);
    }

    private static JSONObject mailregistratie(Map<String, String> q) throws Exception {
        String androidId = q.getOrDefault("regandroidid", "");
        if (androidId.isEmpty()) throw new Antwoord(400, "Android id ontbreekt.");
        String adres = q.getOrDefault("email", "").trim();
        String cijfers = adres.replaceAll("[^0-9]", "");
        String status = "handmatig";
        for (JSONObject g : lijst(data.getJSONArray("gebruikers"))) {
            if (!adres.isEmpty() && (adres.equalsIgnoreCase(g.optString("email"))
                    || (!cijfers.isEmpty() && cijfers.equals(g.optString("telefoon").replaceAll("[^0-9]", ""))))) {
                status = "activatiecode verstuurd aan " + g.getString("naam");
            }
        }
        JSONObject r = new JSONObject().put("regandroidid", androidId).put("email", adres)
                .put("naam", q.getOrDefault("naam", "")).put("body", q.getOrDefault("body", "")).put("status", status);
        long id = bewaar("registraties", r);
        return new JSONObject().put("mailregistratie", new JSONObject().put("id", id).put("status", status));
    }

    // ---- hardeman ----

    private static JSONObject execute(String payload, JSONObject gebruiker) throws Exception {
        JSONObject bericht = new JSONObject();
        Matcher m = Pattern.compile("<(\\w+)>([^<]*)</\\1>").matcher(payload);
        while (m.find()) bericht.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2));
        if (!bericht.optString("methode").equalsIgnoreCase("maakbericht"))
            throw new Antwoord(400, "Onbekende methode: " + bericht.optString("methode"));
        bericht.put("gebruiker", gebruiker.getString("naam"));
        JSONObject toestel = toestel(bericht.optString("androidid"));
        String reden = toestel == null ? "" : toestel.optString("geweigerd");
        if (!reden.isEmpty()) bericht.put("geweigerd", reden);
        long id = bewaar("berichten", bericht);
        if (!reden.isEmpty()) throw new Antwoord(403, reden);
        return new JSONObject().put("systeem", new JSONObject().put("id", id));
    }

    private static JSONObject rechten(JSONObject gebruiker) throws Exception {
        JSONArray recht = new JSONArray();
        for (int i = 0; i < gebruiker.getJSONArray("rechten").length(); i++)
            recht.put(new JSONObject().put("code", gebruiker.getJSONArray("rechten").getString(i)));
        return new JSONObject().put("rechten", new JSONObject().put("recht", recht).put("gebruikerid", gebruiker.get("id"))
                .put("werknemerid", gebruiker.opt("werknemerid") == null ? JSONObject.NULL : gebruiker.get("werknemerid"))
                .put("ploegid", gebruiker.opt("ploegid") == null ? JSONObject.NULL : gebruiker.get("ploegid")));
    }

    private static JSONObject gebruikerbericht(String payload, JSONObject gebruiker) throws Exception {
        JSONObject r = new JSONObject(payload).getJSONArray("top").getJSONObject(0);
        r.put("gebruiker", gebruiker.getString("naam"));
        return new JSONObject().put("gebruikerbericht", new JSONObject().put("id", bewaar("gebruikerberichten", r)));
    }

    private static JSONObject bestandsfuncties(Map<String, String> q) throws Exception {
        JSONObject archief = archief(q.get("xtabel"));
        if (archief == null)
            return new JSONObject().put("cbestandsfuncties", new JSONObject().put("error", "Archief " + q.get("xtabel") + " bestaat niet."));
        String[] props = q.getOrDefault("props", "").isEmpty() ? null : q.get("props").split(",");
        JSONArray functies = new JSONArray();
        for (JSONObject f : lijst(archief.getJSONArray("functies"))) {
            JSONObject r = new JSONObject();
            if (props == null) r = new JSONObject(f.toString());
            else for (String prop : props) r.put(prop.trim(), veld(f, prop.trim()));
            functies.put(r);
        }
        JSONObject c = new JSONObject();
        if (archief.has("defaultbestandsfunctieoms")) c.put("defaultbestandsfunctieoms", archief.getString("defaultbestandsfunctieoms"));
        return new JSONObject().put("cbestandsfuncties", c.put("cbestandsfunctie", functies));
    }

    // Key-field definitions; with sleutel1 set only those after the first, resolved for that key-1 text.
    private static JSONObject sleutelvelden(String tabel, String sleutel1) throws Exception {
        JSONObject archief = archief(tabel);
        JSONObject actie = new JSONObject();
        if (archief == null) return new JSONObject().put("archiefactie", actie.put("error", "Archief " + tabel + " bestaat niet."));
        JSONArray defs = archief.optJSONArray("sleutelvelden");
        JSONArray velden = new JSONArray();
        for (int i = sleutel1 == null ? 0 : 1; defs != null && i < defs.length(); i++) {
            JSONObject d = defs.getJSONObject(i);
            JSONObject v = new JSONObject().put("Omschrijving", d.getString("Omschrijving"));
            String bron = d.optString("bron");
            if (bron.equals("enquetetypes")) {
                StringBuilder domein = new StringBuilder();
                for (JSONObject t : lijst(data.getJSONArray("enquetetypes")))
                    domein.append(domein.length() == 0 ? "" : ";").append(t.getString("enquetetypeid")).append("|").append(t.getString("enquetetypeoms"));
                JSONArray types = data.getJSONArray("enquetetypes");
                v.put("domein", domein.toString()).put("datatype", d.optString("datatype"))
                        .put("waarde", types.length() == 0 ? "" : types.getJSONObject(0).getString("enquetetypeoms"));
            } else if (bron.equals("enquetedomein")) {
                JSONObject type = null;
                for (JSONObject t : lijst(data.getJSONArray("enquetetypes")))
                    if (sleutel1 == null ? type == null : sleutel1.equalsIgnoreCase(t.getString("enquetetypeoms"))
                            || sleutel1.equals(t.getString("enquetetypeid"))) type = t;
                if (type == null) continue;
                v.put("domein", enqueteSleutels(type)).put("datatype", d.optString("datatype")).put("waarde", d.optString("waarde"));
            } else {
                v.put("domein", d.optString("domein")).put("datatype", d.optString("datatype")).put("waarde", d.optString("waarde"));
            }
            velden.put(v.put("waardeafhankelijkvansleutel1", d.optString("waardeafhankelijkvansleutel1", "N")));
        }
        if (velden.length() > 0 || sleutel1 != null)
            actie.put("sleutelvelden", new JSONArray().put(new JSONObject().put("sleutelveld", velden)));
        else actie.put("xtabel", archief.getString("tabel"));
        return new JSONObject().put("archiefactie", actie);
    }

    // Survey keys for the enquete archive: "<typeid>-<domeinwaarde>|<domeinwaarde>", or "<typeid>|<oms>" without domain values.
    private static String enqueteSleutels(JSONObject type) throws Exception {
        String id = type.getString("enquetetypeid");
        if (type.optString("domein").isEmpty()) return id + "|" + type.getString("enquetetypeoms");
        StringBuilder sb = new StringBuilder();
        for (String w : type.getString("domein").split(";"))
            if (!w.trim().isEmpty()) sb.append(sb.length() == 0 ? "" : ";").append(id).append("-").append(w).append("|").append(w);
        return sb.toString();
    }

    private static JSONObject retrieveObject(Map<String, String> q) throws Exception {
        JSONObject archief = archief(q.get("xtabel"));
        JSONObject actie = new JSONObject();
        if (archief == null) return new JSONObject().put("archiefactie", actie.put("error", "Archief " + q.get("xtabel") + " bestaat niet."));
        String sleutel = q.getOrDefault("xsleutel", "");
        JSONObject o = archief.has("objecten") ? zoek(archief.getJSONArray("objecten"), "sleutel", sleutel) : null;
        // Without objectid (and without error) the app says "<label> <key> bestaat niet."
        if (o == null) actie.put("xtabel", archief.getString("tabel")).put("xsleutel", sleutel);
        else actie.put("objectid", o.getString("id")).put("objectomschrijving", o.getString("omschrijving"));
        return new JSONObject().put("archiefactie", actie);
    }

    private static JSONObject onderhoud(String payload, JSONObject gebruiker) throws Exception {
        JSONObject r = new JSONObject(payload).getJSONArray("top").getJSONObject(0);
        JSONObject machines = archief("machineonderhoudbestanden");
        String machineid = veld(r, "machineid");
        if (machines == null || zoek(machines.optJSONArray("objecten"), "id", machineid) == null)
            return new JSONObject().put("onderhoud", new JSONObject().put("error", "Machine " + machineid + " bestaat niet."));
        r.put("gebruiker", gebruiker.getString("naam"));
        return new JSONObject().put("onderhoud", new JSONObject().put("id", bewaar("onderhoud", r)));
    }

    private static JSONObject enquetetypes() throws Exception {
        JSONArray l = new JSONArray();
        for (JSONObject t : lijst(data.getJSONArray("enquetetypes")))
            l.put(new JSONObject().put("enquetetypeid", t.getString("enquetetypeid"))
                    .put("enquetetypeoms", t.getString("enquetetypeoms")).put("domein", t.optString("domein")));
        return new JSONObject().put("cenquetes", new JSONObject().put("allretrieved", "J").put("cenquete", l));
    }

    private static JSONObject retrieveEnquete(Map<String, String> q) throws Exception {
        JSONObject type = zoek(data.getJSONArray("enquetetypes"), "enquetetypeid", q.getOrDefault("xenquetetoptypeid", ""));
        if (type == null)
            return new JSONObject().put("cenquetes", new JSONObject().put("error", "Enquete " + q.get("xenquetetoptypeid") + " bestaat niet."));
        String domeinwaarde = q.getOrDefault("xtopdomeinwaarde", "");
        // soort 4: one record per sub-domain value stored for this type and domain (copies of a part)
        java.util.Set<String> subs = new java.util.LinkedHashSet<>();
        if (type.getString("enquetetypesoort").equals("4"))
            for (JSONObject a : lijst(opslag.getJSONArray("enquetes")))
                if (a.getString("enquetetypeid").equals(type.getString("enquetetypeid")) && a.getString("domeinwaarde").equals(domeinwaarde))
                    subs.add(a.optString("subdomeinwaarde"));
        if (subs.isEmpty()) subs.add("");
        JSONArray enquetes = new JSONArray();
        for (String sub : subs) enquetes.put(enquete(type, domeinwaarde, sub));
        return enquetesAntwoord(enquetes);
    }

    private static JSONObject enquetesAntwoord(JSONArray enquetes) throws Exception {
        return new JSONObject().put("cenquetes", new JSONArray().put(new JSONObject().put("cenquete", enquetes)));
    }

    // One survey with its questions, pre-filled with the answers stored for this type and domain value.
    private static JSONObject enquete(JSONObject type, String domeinwaarde, String sub) throws Exception {
        String typeid = type.getString("enquetetypeid");
        JSONArray vragen = new JSONArray();
        for (JSONObject v : lijst(type.getJSONArray("vragen"))) {
            JSONObject r = new JSONObject().put("vraagid", v.getString("vraagid")).put("omschrijving", v.getString("omschrijving"))
                    .put("antwoordtype", v.getString("antwoordtype")).put("domein", v.optString("domein"));
            JSONObject a = antwoord(typeid, domeinwaarde, sub, v.getString("vraagid"));
            for (String k : VRAAGVELDEN) r.put(k, a == null ? "" : a.optString(k));
            vragen.put(r);
        }
        return new JSONObject().put("enquetetypeid", typeid).put("enquetetypeoms", type.getString("enquetetypeoms"))
                .put("enquetetypesoort", type.getString("enquetetypesoort")).put("domein1", type.optString("domein1"))
                .put("subenquetetypedomein1waarde", sub).put("domeinwaarde", domeinwaarde)
                .put("cenquetevragen", new JSONArray().put(new JSONObject().put("cenquetevraag", vragen)));
    }

    private static JSONObject antwoord(String typeid, String domeinwaarde, String sub, String vraagid) throws Exception {
        for (JSONObject a : lijst(opslag.getJSONArray("enquetes")))
            if (a.getString("enquetetypeid").equals(typeid) && a.getString("domeinwaarde").equals(domeinwaarde)
                    && a.optString("subdomeinwaarde").equals(sub)
                    && a.getString("vraagid").equals(vraagid)) return a;
        return null;
    }

    private static JSONObject verwerkEnquete(String payload, JSONObject gebruiker) throws Exception {
        JSONArray ingevuld = new JSONObject(payload).getJSONArray("cenquetes").getJSONObject(0).getJSONArray("cenquete");
        JSONArray antwoord = new JSONArray();
        for (JSONObject e : lijst(ingevuld)) {
            JSONObject type = zoek(data.getJSONArray("enquetetypes"), "enquetetypeid", veld(e, "enquetetypeid"));
            if (type == null)
                return new JSONObject().put("cenquetes", new JSONObject().put("error", "Enquete " + veld(e, "enquetetypeid") + " bestaat niet."));
            String domeinwaarde = veld(e, "domeinwaarde");
            String sub = type.getString("enquetetypesoort").equals("4") ? veld(e, "subenquetetypedomein1waarde") : "";
            JSONArray vragen = e.getJSONArray("cenquetevragen").getJSONObject(0).getJSONArray("cenquetevraag");
            for (JSONObject v : lijst(vragen)) {
                String vraagid = veld(v, "vraagid");
                if (vraagid.isEmpty()) continue;
                JSONObject a = antwoord(type.getString("enquetetypeid"), domeinwaarde, sub, vraagid);
                if (a == null) {
                    a = new JSONObject().put("enquetetypeid", type.getString("enquetetypeid")).put("domeinwaarde", domeinwaarde)
                            .put("subdomeinwaarde", sub).put("vraagid", vraagid);
                    opslag.getJSONArray("enquetes").put(a);
                }
                for (String k : VRAAGVELDEN) a.put(k, veld(v, k));
                a.put("gebruiker", gebruiker.getString("naam")).put("tijd", nu());
            }
            schrijf("enquetes");
            antwoord.put(enquete(type, domeinwaarde, sub));
        }
        return enquetesAntwoord(antwoord);
    }

    // ---- upload / download ----

    private static JSONObject upload(HttpExchange ex, JSONObject gebruiker) throws Exception {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (!bm.find()) throw new Antwoord(400, "Geen multipart bericht.");
        String lichaam = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String grens = "--" + bm.group(1);
        Map<String, String> velden = new LinkedHashMap<>();
        List<Map.Entry<String, byte[]>> delen = new ArrayList<>();
        int i = lichaam.indexOf(grens);
        while (i >= 0 && !lichaam.startsWith("--", i + grens.length())) {
            int kop = lichaam.indexOf("\r\n", i) + 2;
            int eindKop = lichaam.indexOf("\r\n\r\n", kop);
            int volgende = lichaam.indexOf("\r\n" + grens, eindKop + 4);
            if (eindKop < 0 || volgende < 0) throw new Antwoord(400, "Onvolledig multipart bericht.");
            String koppen = new String(lichaam.substring(kop, eindKop).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] inhoud = lichaam.substring(eindKop + 4, volgende).getBytes(StandardCharsets.ISO_8859_1);
            Matcher naam = Pattern.compile("(?i)[; ]name=\"([^\"]*)\"").matcher(koppen);
            Matcher bestand = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(koppen);
            if (bestand.find()) delen.add(Map.entry(bestand.group(1), inhoud));
            else if (naam.find()) velden.put(naam.group(1).toLowerCase(Locale.ROOT), new String(inhoud, StandardCharsets.UTF_8));
            i = volgende + 2;
        }
        JSONObject archief = archief(velden.get("archief"));
        if (archief == null) throw new Antwoord(400, "Archief " + velden.get("archief") + " bestaat niet.");
        if (delen.isEmpty()) throw new Antwoord(400, "Geen bestanden ontvangen.");
        String sleutel = velden.getOrDefault("key", "").replaceAll("[\\\\/:]", "_").replaceAll("^\\.+", "_");
        boolean overschrijven = velden.getOrDefault("overschrijven", "N").equals("J") || archief.optString("altijdoverschrijven").equals("J");
        Path map = bestanden.resolve(archief.getString("tabel"));
        if (!sleutel.isEmpty()) map = map.resolve(sleutel);
        Files.createDirectories(map);
        JSONArray opgeslagen = new JSONArray();
        for (Map.Entry<String, byte[]> deel : delen) {
            String naam = Paths.get(deel.getKey().replace('\\', '/')).getFileName().toString();
            if (!overschrijven) {
                String stam = naam.contains(".") ? naam.substring(0, naam.lastIndexOf('.')) : naam;
                String ext = naam.contains(".") ? naam.substring(naam.lastIndexOf('.')) : "";
                for (int n = 1; Files.exists(map.resolve(naam)); n++) naam = stam + "_" + n + ext;
            }
            Files.write(map.resolve(naam), deel.getValue());
            JSONArray alle = opslag.getJSONArray("bestanden");
            for (int j = alle.length() - 1; j >= 0; j--) {
                JSONObject b = alle.getJSONObject(j);
                if (b.getString("archief").equals(archief.getString("tabel")) && b.getString("sleutel").equals(sleutel)
                        && b.getString("bestand").equals(naam)) alle.remove(j);
            }
            JSONObject r = new JSONObject().put("archief", archief.getString("tabel")).put("sleutel", sleutel)
                    .put("bestand", naam).put("functie", velden.getOrDefault("functie", ""))
                    .put("opmerking", velden.getOrDefault("opmerking", "")).put("link", velden.getOrDefault("bewaarlink", "N"))
                    .put("grootte", deel.getValue().length).put("pad", bestanden.relativize(map.resolve(naam)).toString())
                    .put("gebruiker", gebruiker.getString("naam"));
            bewaar("bestanden", r);
            opgeslagen.put(naam);
        }
        return new JSONObject().put("upload", new JSONObject().put("archief", archief.getString("tabel"))
                .put("sleutel", sleutel).put("bestanden", opgeslagen));
    }

    // /api/download/<archief>/<file>: <file> is <key><name>, <name>, or <key>/<name>.
    private static void download(HttpExchange ex, String rest) throws Exception {
        int s = rest.indexOf('/');
        if (s < 0) throw new Antwoord(404, "Bestand niet gevonden.");
        String tabel = rest.substring(0, s), bestand = rest.substring(s + 1);
        JSONObject gevonden = null;
        for (JSONObject b : lijst(opslag.getJSONArray("bestanden"))) {
            if (!b.getString("archief").equalsIgnoreCase(tabel)) continue;
            String sl = b.getString("sleutel"), naam = b.getString("bestand");
            if (bestand.equals(sl + naam) || bestand.equals(naam) || bestand.equals(sl + "/" + naam)) gevonden = b;
        }
        if (gevonden == null || !Files.exists(bestanden.resolve(gevonden.getString("pad"))))
            throw new Antwoord(404, "Bestand " + bestand + " niet gevonden in " + tabel + ".");
        stuur(ex, 200, "application/octet-stream", Files.readAllBytes(bestanden.resolve(gevonden.getString("pad"))));
    }

    // ---- helpers ----

    private static JSONObject aangemeld(HttpExchange ex) throws Exception {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h != null && h.regionMatches(true, 0, "Basic ", 0, 6)) {
            String[] np = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8).split(":", 2);
            JSONObject g = zoek(data.getJSONArray("gebruikers"), "naam", np[0]);
            if (g != null && np.length == 2 && g.getString("wachtwoord").equals(np[1])) return g;
        }
        throw new Antwoord(401, "Niet aangemeld: gebruikersnaam of wachtwoord onjuist.");
    }

    private static JSONObject toestel(String androidId) throws Exception {
        for (JSONObject t : lijst(data.getJSONArray("toestellen")))
            if (t.getString("androidid").equalsIgnoreCase(androidId)) return t;
        return null;
    }

    private static JSONObject archief(String tabel) throws Exception {
        return tabel == null ? null : zoek(data.getJSONArray("archieven"), "tabel", tabel);
    }

    private static JSONObject zoek(JSONArray a, String sleutel, String waarde) throws Exception {
        if (a == null || waarde == null) return null;
        for (JSONObject o : lijst(a)) if (o.has(sleutel) && o.get(sleutel).toString().equalsIgnoreCase(waarde)) return o;
        return null;
    }

    private static Iterable<JSONObject> lijst(JSONArray a) {
        return () -> new Iterator<JSONObject>() {
            int i = 0;
            public boolean hasNext() { return i < a.length(); }
            public JSONObject next() { return a.optJSONObject(i++); }
        };
    }

    // A field by name, case-insensitive, as a string ("" when absent).
    private static String veld(JSONObject o, String naam) {
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            String k = it.next();
            if (k.equalsIgnoreCase(naam)) return o.opt(k) == JSONObject.NULL ? "" : String.valueOf(o.opt(k));
        }
        return "";
    }

    private static long bewaar(String soort, JSONObject r) throws Exception {
        JSONArray a = opslag.getJSONArray(soort);
        long id = 0;
        for (JSONObject o : lijst(a)) id = Math.max(id, o.optLong("id"));
        JSONObject rec = new JSONObject().put("id", id + 1).put("tijd", nu());
        for (Iterator<String> it = r.keys(); it.hasNext(); ) {
            String k = it.next();
            if (!k.equalsIgnoreCase("id")) rec.put(k, r.get(k));
        }
        a.put(rec);
        schrijf(soort);
        return id + 1;
    }

    private static void schrijf(String soort) throws Exception {
        Files.writeString(bestanden.resolve(soort + ".json"), opslag.getJSONArray(soort).toString(2));
    }

    private static String nu() {
        return ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd HH:mm:ss"));
    }

    private static Map<String, String> decodeer(String query) {
        Map<String, String> m = new LinkedHashMap<>();
        if (query == null) return m;
        for (String paar : query.split("&")) {
            if (paar.isEmpty()) continue;
            int is = paar.indexOf('=');
            String k = is < 0 ? paar : paar.substring(0, is), v = is < 0 ? "" : paar.substring(is + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // Form POST: body "=" + urlencoded payload.
    private static String formulier(HttpExchange ex) throws IOException {
        String b = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (b.startsWith("=")) b = b.substring(1);
        return URLDecoder.decode(b, StandardCharsets.UTF_8);
    }

    private static void json(HttpExchange ex, JSONObject o) throws IOException {
        stuur(ex, 200, "application/json; charset=utf-8", o.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void stuur(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) ex.getResponseBody().write(b);
    }
}
