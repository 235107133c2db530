/*
 * Holds the program's fixed strings as static fields: display names for kinds of stored files,
 * upper-case permission codes, and two menu captions. Every field starts as an empty string and
 * gets its real value only when _process_globals runs, so code that reads a field before that sees
 * "". Beyond setting these values, the class has no behaviour.
 */
package melden.hardeman.nl;

public class modmain {
private static modmain mostCurrent = new modmain();
/**
 * Human-readable names for the kinds of files or records the program handles, such as orders,
 * quotes, invoices, transports and machines. The names include Dutch text as written.
 */
public static String _bestandhandelsordersc = "";
public static String _bestandfacturenuitgaandc = "";
public static String _bestandhandelsoffertesc = "";
public static String _bestandtransportbestandenc = "";
public static String _bestandrelatiesc = "";
public static String _bestandbouwordersc = "";
public static String _bestandbouwoffertesc = "";
public static String _bestandbouwinkopenc = "";
public static String _bestandcoilinkoopordersc = "";
public static String _bestandsigmainkoopordersc = "";
public static String _bestandhandelinkopenc = "";
public static String _bestandwerknemerbestandenc = "";
public static String _bestandritbestandenc = "";
public static String _bestandmachinebestandenc = "";
public static String _bestandartikel1c = "";
public static String _bestandartikel2c = "";
public static String _bestandplotc = "";
public static String _bestandbocadc = "";
public static String _bestanddirectoryc = "";
public static String _bestandfilec = "";
public static String _bestandenquetebestandc = "";
/**
 * Permission codes, each an upper-case identifier. Go by the value, not the field name: for
 * example, the field for trade-quote editing holds OFFERTESMAKEN, and the field for quote building
 * holds CALOFFMUTEREN.
 */
public static String _rechtartikelmuterenc = "";
public static String _rechtmuterenorderinvoerc = "";
public static String _rechtuploadappc = "";
public static String _rechtmuterenfactuurhandelc = "";
public static String _rechthandeloffertesmuterenc = "";
public static String _rechttransportmuterenc = "";
public static String _rechtrelatiemuterenc = "";
public static String _rechtorderstoevoegenc = "";
public static String _rechtbouwoffertesmuterenc = "";
public static String _rechtbouwbestellingenmuterenc = "";
public static String _rechthandelsinkopenmuterenc = "";
public static String _rechtenqueteinvullenc = "";
public static String _rechttijdschrijvenvooriemandandersc = "";
public static String _rechtcoilmuterenc = "";
public static String _rechtoverigemachinesmuterenc = "";
public static String _rechtheftrucksmuteren = "";
public static String _rechtinternbestellenartikelenc = "";
/**
 * Captions for two menu entries: sending photos or a remark, and reporting a machine fault.
 */
public static String _menufotosarchiverenc = "";
public static String _menumachineklachtc = "";
/**
 * Per-instance references to the other modules, each null here. The constants are static, so
 * reading them does not need these references.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public melden.hardeman.nl.main _main = null;
public melden.hardeman.nl.frmcamera _frmcamera = null;
public melden.hardeman.nl.frmenquete _frmenquete = null;
public melden.hardeman.nl.frmfileviewer _frmfileviewer = null;
public melden.hardeman.nl.frmfotoview _frmfotoview = null;
public melden.hardeman.nl.frmhelp _frmhelp = null;
public melden.hardeman.nl.frminstellingen _frminstellingen = null;
public melden.hardeman.nl.frmkiesenquete _frmkiesenquete = null;
public melden.hardeman.nl.frmopvolgen _frmopvolgen = null;
public melden.hardeman.nl.frmregistreer _frmregistreer = null;
public melden.hardeman.nl.frmuploadbestanden _frmuploadbestanden = null;
public melden.hardeman.nl.frmuploadmachineklacht _frmuploadmachineklacht = null;
public melden.hardeman.nl.frmzoeken _frmzoeken = null;
public melden.hardeman.nl.modcamera _modcamera = null;
public melden.hardeman.nl.moddate _moddate = null;
public melden.hardeman.nl.moderrors _moderrors = null;
public melden.hardeman.nl.modhardeman _modhardeman = null;
public melden.hardeman.nl.modimage _modimage = null;
public melden.hardeman.nl.modnet _modnet = null;
public melden.hardeman.nl.modsupport _modsupport = null;
public melden.hardeman.nl.moduisupport _moduisupport = null;
public melden.hardeman.nl.sizetofit _sizetofit = null;
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Always throws, because the class is used only through its static fields.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Assigns every constant in this class. It must run before any field is read, or the field still
 * holds an empty string. Running it again assigns the same values, so repeated calls change
 * nothing.
 */
public static String  _process_globals() throws Exception{
_bestandhandelsordersc = "Handelsorders";
_bestandfacturenuitgaandc = "Facturen (uitgaand)";
_bestandhandelsoffertesc = "Handelsoffertes";
_bestandtransportbestandenc = "Transporten";
_bestandrelatiesc = "Relaties/klanten";
_bestandbouwordersc = "Bouworders (planning)";
_bestandbouwoffertesc = "Bouwoffertes (planning/calculatie)";
_bestandbouwinkopenc = "Bouwinkopen";
_bestandcoilinkoopordersc = "Coil inkoop";
_bestandsigmainkoopordersc = "Sigma coil inkoop";
_bestandhandelinkopenc = "Handel/voorraad-inkopen";
_bestandwerknemerbestandenc = "Werknemers";
_bestandritbestandenc = "Ritten";
_bestandmachinebestandenc = "Machines";
_bestandartikel1c = "Artikel (foto artikel)";
_bestandartikel2c = "Artikel (foto doos)";
_bestandplotc = "plotbestand";
_bestandbocadc = "bocadbestanden";
_bestanddirectoryc = "directory";
_bestandfilec = "file";
_bestandenquetebestandc = "Enquete bestand";
_rechtartikelmuterenc = "ARTIKELMUTEREN";
_rechtmuterenorderinvoerc = "MUTERENORDERINVOER";
_rechtuploadappc = "UPLOADAPP";
_rechtmuterenfactuurhandelc = "MUTERENFACTUURHANDEL";
_rechthandeloffertesmuterenc = "OFFERTESMAKEN";
_rechttransportmuterenc = "TRANSPORTMUTEREN";
_rechtrelatiemuterenc = "RELATIEMUTEREN";
_rechtorderstoevoegenc = "ORDERSTOEVOEGEN";
_rechtbouwoffertesmuterenc = "CALOFFMUTEREN";
_rechtbouwbestellingenmuterenc = "BOUWBESTELLINGENMUTEREN";
_rechthandelsinkopenmuterenc = "HANDELSINKOPENMUTEREN";
_rechtenqueteinvullenc = "ENQUETEINVULLEN";
_rechttijdschrijvenvooriemandandersc = "TIJDSCHRIJVENANDEREN";
_rechtcoilmuterenc = "COILMUTEREN";
_rechtoverigemachinesmuterenc = "OVERIGEMACHINES";
_rechtheftrucksmuteren = "HEFTRUCKS";
_rechtinternbestellenartikelenc = "INTERNBESTELLENARTIKELEN";
_menufotosarchiverenc = "Foto's/opmerking sturen";
_menumachineklachtc = "Storing machine melden";
return "";
}
}
