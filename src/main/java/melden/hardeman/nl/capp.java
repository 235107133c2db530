/*
 * Holds app-wide state and manages the app's settings, rights, local database and online/offline
 * status. Settings live in _instellingen as cproperty objects keyed by label:
 * _retrieveinstellingen loads them from the systeeminstellingen table, and _saveinstelling or
 * _saveinstellingen write them back, opening and closing the shared connection in _starter._sql
 * around each write. Rights arrive as JSON through _addrechtenfromjson and are checked with
 * _gebruikerheeftrecht. _zetoffline and _zetonline toggle the offline flag and its start time,
 * which _onlineoflangerdanxminutenoffline measures against the server clock, and a resumable sub
 * uploads stored error messages. _initialize must run first, because it resets the globals and
 * creates the map and list that the other methods use.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class capp extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static table mapping sub names to methods, shared by every instance; only the first instance
     * to initialize fills it, and later ones pass the filled table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, so calling initialize again reuses the existing
        // BA and its event target.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.capp");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // The globals reset runs on every call, even when the BA already existed, so
        // re-initializing wipes all state set since the last call.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", capp.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Maps a setting label to its cproperty. Lookups return the cproperty itself, so changing its
 * _waarde changes the stored setting in place.
 */
public anywheresoftware.b4a.objects.collections.Map _instellingen = null;
public boolean _sqldbisopen = false;
/**
 * While true, _closedatabase leaves the shared connection open; _class_globals sets it to true.
 */
public boolean _sqlkeepopen = false;
public boolean _geinitialiseerd = false;
public String _databasenaam = "";
public String _dbversievereist = "";
public String _titel = "";
public boolean _ontwikkeling = false;
public String _androidid = "";
public String _lastactivity = "";
public String _laatstgescandebarcode = "";
public String _laatstgescandeerror = "";
public boolean _kiosk = false;
/**
 * Right codes granted to the current user, filled by _addrecht; it must be initialized before use,
 * which _initialize does.
 */
public anywheresoftware.b4a.objects.collections.List _rechten = null;
public boolean _bezig = false;
public boolean _servicecallbezig = false;
public long _kill = 0L;
public boolean _showinstellingenviatoolbar = false;
public long _gebruikerid = 0L;
public String _gebruikernaam = "";
public String _gebruikeremail = "";
public long _werknemerid = 0L;
public String _werknemernaam = "";
public long _ploegid = 0L;
public long _timeoutnet = 0L;
public boolean _labelresize = false;
public float _labelfontsize = 0f;
/**
 * Offline flag; the start of the offline period is kept in _mofflinevanafticks, in the units
 * returned by _moddate._getservertimenow.
 */
public boolean _mboffline = false;
public long _mofflinevanafticks = 0L;
/**
 * Minutes to stay offline before going online is allowed again; _onlineoflangerdanxminutenoffline
 * turns it into ticks by multiplying by 60000.
 */
public float _aantalminutenofflineblijven = 0f;
public int _aantalminutentotopnieuwsynchroniseren = 0;
public long _laatstesynchronisatietijdstip = 0L;
public int _laatstekeerschermactief = 0;
public boolean _onlinegezet = false;
public int _apptype = 0;
public boolean _darktheme = false;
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
public melden.hardeman.nl.modmain _modmain = null;
public melden.hardeman.nl.modnet _modnet = null;
public melden.hardeman.nl.modsupport _modsupport = null;
public melden.hardeman.nl.moduisupport _moduisupport = null;
public melden.hardeman.nl.sizetofit _sizetofit = null;
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Appends without checking for duplicates, so the same code can appear more than once.
 */
public String  _addrecht(String _data) throws Exception{
_rechten.Add((Object)(_data));
return "";
}
/**
 * Expects an object with a "rechten" object that holds a "recht" list of objects with a "code",
 * plus optional "gebruikerid", "werknemerid" and "ploegid" values. Codes are appended to _rechten,
 * which is not cleared here.
 */
public String  _addrechtenfromjson(String _data) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
anywheresoftware.b4a.objects.collections.Map _map2 = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.Map _code = null;
int _i = 0;
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map2 = new anywheresoftware.b4a.objects.collections.Map();
_lst = new anywheresoftware.b4a.objects.collections.List();
// Empty input returns at once and leaves the rights and ids untouched.
if ((_data).equals("")) { 
if (true) return "";};
_jparser.Initialize(_data);
_map1 = _jparser.NextObject();
_map2 = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map1.Get((Object)("rechten"))));
_lst = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map2.Get((Object)("recht"))));
_code = new anywheresoftware.b4a.objects.collections.Map();
{
final int step7 = 1;
// The limit is size minus one, so an empty list gives -1 and the loop body never runs.
final int limit7 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step7 > 0 && _i <= limit7) || (step7 < 0 && _i >= limit7); _i = ((int)(0 + _i + step7)) ) {
_code = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lst.Get(_i)));
_addrecht(BA.ObjectToString(_code.Get((Object)("code"))));
 }
};
// A missing gebruikerid keeps the current user id, whereas missing werknemerid and ploegid below
// fall back to _modsupport._lnullc.
if (anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),_map2.Get((Object)("gebruikerid"))))) { 
_gebruikerid = BA.ObjectToLongNumber(_map2.Get((Object)("gebruikerid")));};
if (_modsupport._isniets(getActivityBA(),_map2.Get((Object)("werknemerid")))) { 
_werknemerid = _modsupport._lnullc;}
else {
_werknemerid = BA.ObjectToLongNumber(_map2.Get((Object)("werknemerid")));};
if (_modsupport._isniets(getActivityBA(),_map2.Get((Object)("ploegid")))) { 
_ploegid = _modsupport._lnullc;}
else {
_ploegid = BA.ObjectToLongNumber(_map2.Get((Object)("ploegid")));};
return "";
}
/**
 * Nothing is copied when the file exists and _dbversievereist is "0.0". Otherwise the asset copy
 * overwrites the internal file, together with all data in it.
 */
public String  _checkdatabaseversie() throws Exception{
// Copy the bundled database when it is missing or older than required
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasenaam))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_databasenaam,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasenaam);
 }else 
{ 
// Both versions are compared as numbers. For example, a required "1.0" against a database without
// a DBVERSIE row gives 1.0 > 0.0 (via _getdbversie), so the asset is copied. A value that is not
// numeric makes parseDouble throw.
if ((_dbversievereist).equals("0.0") == false && (double)(Double.parseDouble(_dbversievereist))>Double.parseDouble(_getdbversie())) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_databasenaam,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasenaam);
 };
 };
return "";
}
/**
 * Resets every global to its start value. _sqlkeepopen and _darktheme start as true, and all
 * others start as false, zero or empty.
 */
public String  _class_globals() throws Exception{
_instellingen = new anywheresoftware.b4a.objects.collections.Map();
_sqldbisopen = false;
_sqlkeepopen = true;
_geinitialiseerd = false;
_databasenaam = "";
_dbversievereist = "";
_titel = "";
_ontwikkeling = false;
_androidid = "";
_lastactivity = "";
_laatstgescandebarcode = "";
_laatstgescandeerror = "";
_kiosk = false;
_rechten = new anywheresoftware.b4a.objects.collections.List();
_bezig = false;
_servicecallbezig = false;
_kill = 0L;
_showinstellingenviatoolbar = false;
_gebruikerid = 0L;
_gebruikernaam = "";
_gebruikeremail = "";
_werknemerid = 0L;
_werknemernaam = "";
_ploegid = 0L;
_timeoutnet = 0L;
_labelresize = false;
_labelfontsize = 0f;
_mboffline = false;
_mofflinevanafticks = 0L;
_aantalminutenofflineblijven = 0f;
_aantalminutentotopnieuwsynchroniseren = 0;
_laatstesynchronisatietijdstip = 0L;
_laatstekeerschermactief = 0;
_onlinegezet = false;
_apptype = 0;
_darktheme = true;
return "";
}
/**
 * Closes the shared connection only when _sqlkeepopen is false. A failing close still marks the
 * database as closed and stores the exception on the BA.
 */
public String  _closedatabase() throws Exception{
try {
if (anywheresoftware.b4a.keywords.Common.Not(_sqlkeepopen)) { 
_starter._sql.Close();
_sqldbisopen = anywheresoftware.b4a.keywords.Common.False;
 };
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
_sqldbisopen = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Like _closedatabase but ignores _sqlkeepopen; _opendatabase calls it so that a new connection
 * never replaces one that is still open.
 */
public String  _closedatabasealways() throws Exception{
try {
_starter._sql.Close();
_sqldbisopen = anywheresoftware.b4a.keywords.Common.False;
 } 
       catch (Exception e5) {
			ba.setLastException(e5);
_sqldbisopen = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
/**
 * Uploads the internal database file under the same name to a network share. The development flag
 * chooses both the share and the domain passed with the credentials.
 */
public String  _copydbtonetwerk() throws Exception{
anywheresoftware.b4a.objects.SMB _s = null;
String _host = "";
_s = new anywheresoftware.b4a.objects.SMB();
_host = "";
_s.Initialize("SMB1");
// The share's account comes from the settings SMBUSER and SMBPASSWORD.
if (_modsupport._gapp._ontwikkeling) { 
_s.SetCredentials(_getinstelling("SMBUSER"),_getinstelling("SMBPASSWORD"),"");
_host = "smb://203.0.113.7/home/";
 }else {
_s.SetCredentials(_getinstelling("SMBUSER"),_getinstelling("SMBPASSWORD"),"WORKGROUP");
_host = "smb://203.0.113.34/documenten/algemeen/everyone_write";
 };
_s.UploadFile(ba,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasenaam,_host,_databasenaam);
anywheresoftware.b4a.keywords.Common.LogImpl("15963788",("Database "+_databasenaam+" is naar "+_host+" gekopieerd.")+BA.ObjectToString(""),0);
return "";
}
/**
 * Adds a setting with the default value only when the label is absent. An existing setting keeps
 * its value, except that a missing value becomes an empty string, so later reads get text.
 */
public String  _createinstellingifnotexists(String _label,String _waardedefault) throws Exception{
melden.hardeman.nl.cproperty _p = null;
melden.hardeman.nl.cproperty _ph = null;
_p = new melden.hardeman.nl.cproperty();
_p = (melden.hardeman.nl.cproperty)(_instellingen.Get((Object)(_label)));
if (_modsupport._isniets(getActivityBA(),(Object)(_p))) { 
_ph = new melden.hardeman.nl.cproperty();
_ph._initialize(ba,_label,_waardedefault);
_instellingen.Put((Object)(_ph._naam),(Object)(_ph));
 }else {
if (_modsupport._isniets(getActivityBA(),(Object)(_p._waarde))) { 
_p._waarde = "";};
 };
return "";
}
/**
 * An empty rights list denies everything. Otherwise the match is exact and case-sensitive, through
 * IndexOf on the list.
 */
public boolean  _gebruikerheeftrecht(String _gevraagd) throws Exception{
if (_rechten.getSize()==0) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
if (true) return _rechten.IndexOf((Object)(_gevraagd))>=0;
return false;
}
public String  _getapplicationlabel() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (true) return _pm.GetApplicationLabel(_getpackagename());
return "";
}
/**
 * Opens its own connection with the create flag off and closes it before returning, so the shared
 * connection in _starter._sql is not touched. When there is no DBVERSIE value it returns "0.0",
 * which the version check treats as the lowest version.
 */
public String  _getdbversie() throws Exception{
anywheresoftware.b4a.sql.SQL _sql1 = null;
String _s = "";
_sql1 = new anywheresoftware.b4a.sql.SQL();
_s = "";
_sql1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_databasenaam,anywheresoftware.b4a.keywords.Common.False);
_s = _sql1.ExecQuerySingleResult("Select waarde from systeeminstellingen where label='DBVERSIE'");
_sql1.Close();
if (_modsupport._isniets(getActivityBA(),(Object)(_s))) { 
if (true) return "0.0";
 }else {
if (true) return _s;
 };
return "";
}
public anywheresoftware.b4a.objects.collections.List  _getinstalledpackages() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (true) return _pm.GetInstalledPackages();
return null;
}
/**
 * Returns the stored value for a known label; for an unknown label it returns the converted Null
 * rather than the empty string.
 */
public String  _getinstelling(String _label) throws Exception{
melden.hardeman.nl.cproperty _p = null;
_p = new melden.hardeman.nl.cproperty();
_p = (melden.hardeman.nl.cproperty)(_instellingen.Get((Object)(_label)));
if (anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),(Object)(_p))) == true) { 
if (true) return _p._waarde;
 }else {
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Null);
 };
return "";
}
/**
 * Reads every row of systeemberichten into cbericht objects in table order, and closes the csql
 * before returning the list.
 */
public anywheresoftware.b4a.objects.collections.List  _getofflinesysteemberichten() throws Exception{
melden.hardeman.nl.csql _osql = null;
anywheresoftware.b4a.objects.collections.List _olijst = null;
melden.hardeman.nl.cbericht _omb = null;
_osql = new melden.hardeman.nl.csql();
_olijst = new anywheresoftware.b4a.objects.collections.List();
_olijst.Initialize();
_osql._initialize(ba);
_osql._executesqlselect("select * from systeemberichten");
while (anywheresoftware.b4a.keywords.Common.Not(_osql._eof())) {
_omb = new melden.hardeman.nl.cbericht();
_omb._initialize(ba);
// Numeric columns are parsed as double and then cast, so a stored "12.0" gives 12; text that is
// not numeric throws.
_omb._id = (long)(Double.parseDouble(_osql._getveld("id")._waarde));
_omb._datum = (long)(Double.parseDouble(_osql._getveld("mutatiedatum")._waarde));
_omb._soortbericht = (int)(Double.parseDouble(_osql._getveld("MutatieSoort")._waarde));
_omb._opmerkingen = _osql._getveld("MutatieOmschrijving")._waarde;
// Every message gets the current user's id, narrowed from long to int.
_omb._gebruikerid = (int)(_modsupport._gapp._gebruikerid);
_olijst.Add((Object)(_omb));
_osql._movenext();
 }
;
_osql._close();
if (true) return _olijst;
return null;
}
/**
 * Reads the static packageName field of BA through reflection.
 */
public String  _getpackagename() throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ra = null;
_ra = new anywheresoftware.b4a.agraham.reflection.Reflection();
if (true) return BA.ObjectToString(_ra.GetStaticField("anywheresoftware.b4a.BA","packageName"));
return "";
}
/**
 * Parses the server response and passes its "tijd" value to _moddate._setservertimenow; it stores
 * no settings.
 */
public String  _getserverinstellingen(String _s) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _p = null;
anywheresoftware.b4a.objects.collections.Map _jfs = null;
anywheresoftware.b4a.objects.collections.Map _jfstijd = null;
_p = new anywheresoftware.b4a.objects.collections.JSONParser();
_jfs = new anywheresoftware.b4a.objects.collections.Map();
_jfstijd = new anywheresoftware.b4a.objects.collections.Map();
_p.Initialize(_s);
_jfs = _p.NextObject();
// The first entry of the response holds the server settings
_jfstijd = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_jfs.Get(_jfs.GetKeyAt((int) (0)))));
// The time value is passed on as text, and any parsing happens in _moddate.
_moddate._setservertimenow(getActivityBA(),BA.ObjectToString(_jfstijd.Get((Object)("tijd"))));
return "";
}
/**
 * Hands out the shared connection from _starter; whether it is open is tracked by _sqldbisopen.
 */
public anywheresoftware.b4a.sql.SQL  _getsql() throws Exception{
if (true) return _starter._sql;
return null;
}
public int  _getversioncode() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (true) return _pm.GetVersionCode(_getpackagename());
return 0;
}
public String  _getversionname() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
if (true) return _pm.GetVersionName(_getpackagename());
return "";
}
/**
 * innerInitialize runs first because its globals reset would otherwise undo the values set below.
 * The map and list are then initialized so that the settings and rights methods can use them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_apptype = _modsupport._apptypemeldenc;
_dbversievereist = "1.0";
_aantalminutenofflineblijven = 10f;
_aantalminutentotopnieuwsynchroniseren = (int) (10);
_instellingen.Initialize();
_labelresize = false;
// After the globals reset, the title is empty, so it takes the package name.
if ((_titel).equals("")) { 
_titel = _getpackagename();};
_ontwikkeling = anywheresoftware.b4a.keywords.Common.False;
_rechten.Initialize();
_bezig = anywheresoftware.b4a.keywords.Common.False;
_kill = (long) (0);
// Reads the Android setting "android_id" for this device.
_androidid = anywheresoftware.b4a.phone.Phone.GetSettings("android_id");
_showinstellingenviatoolbar = anywheresoftware.b4a.keywords.Common.False;
_timeoutnet = _modnet._defaulttimeoutc;
_mofflinevanafticks = (long) (0);
_mboffline = anywheresoftware.b4a.keywords.Common.False;
_laatstesynchronisatietijdstip = (long) (0);
_laatstekeerschermactief = (int) (0);
_laatstgescandeerror = "";
return "";
}
/**
 * Returns true only when the installer name reported by the package manager equals the fixed store
 * installer name. Any other installer, including none, gives false.
 */
public boolean  _isappfromgoogleplay(String _packagenameofapp) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String _installername = "";
anywheresoftware.b4a.objects.collections.List _l = null;
int _a = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_installername = "";
_l = new anywheresoftware.b4a.objects.collections.List();
_r.Target = (Object)(_r.GetContext(ba));
_r.Target = _r.RunMethod("getPackageManager");
// With a name given, it is matched case-insensitively against the installed packages so that the
// lookup uses the installed casing. If nothing matches, the name is used as passed. An empty name
// checks this app's own package.
if ((_packagenameofapp).equals("") == false) { 
_l = _getinstalledpackages();
// Use the installed package name's exact casing
{
final int step8 = 1;
final int limit8 = (int) (_l.getSize()-1);
for (_a = (int) (0) ; (step8 > 0 && _a <= limit8) || (step8 < 0 && _a >= limit8); _a = ((int)(0 + _a + step8)) ) {
if (_packagenameofapp.equalsIgnoreCase(BA.ObjectToString(_l.Get(_a)))) { 
_packagenameofapp = BA.ObjectToString(_l.Get(_a));
if (true) break;
 };
 }
};
// The package manager is called through reflection with the method name and a String argument
// type.
_installername = BA.ObjectToString(_r.RunMethod2("getInstallerPackageName",_packagenameofapp,"java.lang.String"));
 }else {
_installername = BA.ObjectToString(_r.RunMethod2("getInstallerPackageName",_getpackagename(),"java.lang.String"));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("15177365","installername="+_installername,0);
if ((_installername).equals("com.android.vending")) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Reports only the in-memory flag; it does not look at how long the app has been offline.
 */
public boolean  _offline() throws Exception{
if (true) return _mboffline;
return false;
}
/**
 * While online it always returns true. While offline it returns true once more than the set
 * minutes have passed. For example, with 10 minutes the limit is 600000 ticks, so going offline at
 * 1000000 gives true from 1600001 onward.
 */
public boolean  _onlineoflangerdanxminutenoffline() throws Exception{
long _nu = 0L;
long _mminuten = 0L;
if (_mboffline) { 
_nu = _moddate._getservertimenow(getActivityBA());
_mminuten = (long) (_aantalminutenofflineblijven*60000);
if (true) return (_nu-_mofflinevanafticks)>_mminuten;
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
/**
 * Returns true after opening; any failure is stored on the BA and gives false, leaving
 * _sqldbisopen false from the earlier close.
 */
public boolean  _opendatabase() throws Exception{
try {
// The connection is created with its create flag set, so a missing file gives a new database
// instead of an error. A connection still open from before is closed first.
_closedatabasealways();
_starter._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_modsupport._gapp._databasenaam,anywheresoftware.b4a.keywords.Common.True);
// The flag is set only after Initialize succeeds, so an exception leaves it false.
_sqldbisopen = anywheresoftware.b4a.keywords.Common.True;
if (true) return anywheresoftware.b4a.keywords.Common.True;
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Needs the shared connection to be open, since it queries _starter._sql directly.
 */
public String  _retrieveinstelling(String _label) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._sql.ExecQuery("select Label, Waarde from systeeminstellingen where label="+_modsupport._tovalidsqlstring(getActivityBA(),_label))));
if (_c.getRowCount()>0) { 
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_c.setPosition(_i);
// _setinstellingbylabel only updates labels already in the map, so a row for an unknown label is
// ignored. With several matching rows, the last one wins.
_setinstellingbylabel(_label,_c.GetString("Waarde"));
 }
};
 };
_c.Close();
// The flag is set even when no row matched.
_geinitialiseerd = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Needs an open shared connection. Each row replaces the map entry for its label, and the map is
 * not cleared first, so defaults added earlier for labels absent from the table stay in place.
 */
public String  _retrieveinstellingen() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
melden.hardeman.nl.cproperty _p = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_i = 0;
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._sql.ExecQuery("select Label, Waarde from systeeminstellingen")));
if (_c.getRowCount()>0) { 
{
final int step6 = 1;
final int limit6 = (int) (_c.getRowCount()-1);
for (_i = (int) (0) ; (step6 > 0 && _i <= limit6) || (step6 < 0 && _i >= limit6); _i = ((int)(0 + _i + step6)) ) {
_c.setPosition(_i);
_p = new melden.hardeman.nl.cproperty();
_p._initialize(ba,_c.GetString("Label"),_c.GetString("Waarde"));
_instellingen.Put((Object)(_p._naam),(Object)(_p));
 }
};
 };
_c.Close();
_geinitialiseerd = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Opens the database, writes one setting and closes again through _closedatabase, which leaves the
 * connection open while _sqlkeepopen is true.
 */
public String  _saveinstelling(String _label) throws Exception{
melden.hardeman.nl.cproperty _p = null;
melden.hardeman.nl.csql _osql = null;
_p = new melden.hardeman.nl.cproperty();
_osql = new melden.hardeman.nl.csql();
_modsupport._gapp._opendatabase();
_osql._initialize(ba);
_osql._tabelnaam = "systeeminstellingen";
_osql._where = "where label = "+_modsupport._tovalidsqlstring(getActivityBA(),_label);
_p = (melden.hardeman.nl.cproperty)(_instellingen.Get((Object)(_label)));
// Only an UPDATE is issued, so a label with no row in the table is not inserted; _saveinstellingen
// handles that case.
if (anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),(Object)(_p))) == true) { 
_osql._addveld("waarde",_p._waarde,_modsupport._datatypestring);
_starter._sql.ExecNonQuery(_osql._sqlupdate());
 };
_modsupport._gapp._closedatabase();
return "";
}
/**
 * Writes every setting in the map: it updates rows that exist and inserts the missing ones, within
 * one open/close of the database.
 */
public String  _saveinstellingen() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
melden.hardeman.nl.cproperty _p = null;
melden.hardeman.nl.csql _osql = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _ii = 0;
String _key = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_p = new melden.hardeman.nl.cproperty();
_l = new anywheresoftware.b4a.objects.collections.List();
_modsupport._gapp._opendatabase();
_l = _instellingen.Keys();
{
final int step5 = 1;
final int limit5 = (int) (_l.getSize()-1);
for (_ii = (int) (0) ; (step5 > 0 && _ii <= limit5) || (step5 < 0 && _ii >= limit5); _ii = ((int)(0 + _ii + step5)) ) {
_key = BA.ObjectToString(_l.Get(_ii));
// A new csql is made for each key, so fields added for earlier keys do not carry over into this
// key's statement.
_osql = new melden.hardeman.nl.csql();
_osql._initialize(ba);
_osql._tabelnaam = "systeeminstellingen";
_osql._where = "where label = "+_modsupport._tovalidsqlstring(getActivityBA(),_key);
_p = (melden.hardeman.nl.cproperty)(_instellingen.Get((Object)(_key)));
_osql._addveld("waarde",_p._waarde,_modsupport._datatypestring);
// The select reuses the same WHERE clause as the update, so both match the same rows.
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_starter._sql.ExecQuery("select * from systeeminstellingen "+_osql._where)));
// Update an existing setting, otherwise insert it
if (_c.getRowCount()>0) { 
_starter._sql.ExecNonQuery(_osql._sqlupdate());
 }else {
// The label field is added only for the insert. The update keeps the label in its WHERE clause and
// changes only the value.
_osql._addveld("label",_key,_modsupport._datatypestring);
_starter._sql.ExecNonQuery(_osql._sqlinsert());
 };
_c.Close();
 }
};
_modsupport._gapp._closedatabase();
return "";
}
/**
 * Stores the raw rights text under the rights label and saves that single setting. The map must
 * already hold the label, or nothing is stored or saved.
 */
public String  _saverechten(String _data) throws Exception{
_setinstellingbylabel(_modsupport._instellingrechtenc,_data);
_saveinstelling(_modsupport._instellingrechtenc);
return "";
}
/**
 * An unknown label is ignored without an error; use _createinstellingifnotexists first to make
 * sure the entry exists.
 */
public String  _setinstellingbylabel(String _label,String _waarde) throws Exception{
melden.hardeman.nl.cproperty _p = null;
_p = new melden.hardeman.nl.cproperty();
_p = (melden.hardeman.nl.cproperty)(_instellingen.Get((Object)(_label)));
if (anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),(Object)(_p))) == true) { 
_p._waarde = _waarde;
 };
return "";
}
// Uploads the offline stored error messages and deletes each one once it has been saved
public static class ResumableSub_SynchroniseerSysteemberichten extends BA.ResumableSub {
/**
 * Keeps the owning instance for its methods and the ubuttons used to show upload progress.
 */
public ResumableSub_SynchroniseerSysteemberichten(melden.hardeman.nl.capp parent,melden.hardeman.nl.ubuttons _xbuttons) {
this.parent = parent;
this._xbuttons = _xbuttons;
}
melden.hardeman.nl.capp parent;
melden.hardeman.nl.ubuttons _xbuttons;
/**
 * These locals live as fields so that their values survive the pause at the WaitFor.
 */
anywheresoftware.b4a.objects.collections.List _olist = null;
melden.hardeman.nl.csql _osql = null;
melden.hardeman.nl.cbericht _omut = null;
boolean _bready = false;
/**
 * group8, index8 and groupLen8 hold the iteration over the message list across resumes.
 */
anywheresoftware.b4a.objects.collections.List group8;
int index8;
int groupLen8;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

// Loads all stored messages; state 1 then skips straight to the end when the list is empty.
case 0:
this.state = 1;
_olist = new anywheresoftware.b4a.objects.collections.List();
_osql = new melden.hardeman.nl.csql();
_omut = new melden.hardeman.nl.cbericht();
_osql._initialize(ba);
_olist = parent._getofflinesysteemberichten();
if (true) break;

case 1:
this.state = 16;
if (_olist.getSize()>0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_xbuttons._showstatus("Bezig met Uploaden Berichten");
if (true) break;

// The list length is taken once here, so the loop covers the messages present at the start.
case 4:
this.state = 15;
group8 = _olist;
index8 = 0;
groupLen8 = group8.getSize();
this.state = 17;
if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 14;
// Only error messages are uploaded. Other kinds are skipped and kept in the table.
if (_omut._soortbericht == parent._modsupport._soortberichtfoutmelding) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
// Suspends until the save raises "complete"; a later resume continues in state 19.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _omut._save());
this.state = 19;
return;
case 19:
this.state = 10;
_bready = (Boolean) result[0];
if (true) break;

// A row is deleted only when the save reported success, so a failed upload stays stored for the
// next run.
case 10:
this.state = 13;
if (_bready) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
// Deletes by the message id through the csql made at the start.
_osql._executesql("delete from systeemberichten where id="+BA.NumberToString(_omut._id));
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 18;
 if (true) break;

case 15:
this.state = 16;
_xbuttons._showstatus("");
 if (true) break;

// Ends the sub with the result true whether or not any upload succeeded.
case 16:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

// Loop test: it takes the next message while any remain, otherwise it goes to state 15 to clear
// the status text.
case 17:
this.state = 15;
if (index8 < groupLen8) {
this.state = 6;
_omut = (melden.hardeman.nl.cbericht)(group8.Get(index8));}
if (true) break;

// Advances to the next message and returns to the loop test.
case 18:
this.state = 17;
index8++;
if (true) break;
}
}
}
}
// Event target for the "complete" event awaited in the resumable sub
public void  _complete(boolean _bready) throws Exception{
}
/**
 * Records the sender and reports every sub name as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * The first call sets the flag, records the start time and stores it in the offline-from setting.
 * A call while already offline only moves the in-memory start time and does not save it.
 */
public String  _zetoffline() throws Exception{
if (_mboffline) { 
_mofflinevanafticks = _moddate._getservertimenow(getActivityBA());
 }else {
_mboffline = anywheresoftware.b4a.keywords.Common.True;
_mofflinevanafticks = _moddate._getservertimenow(getActivityBA());
_modsupport._gapp._setinstellingbylabel(_modsupport._instellingofflinevanafc,BA.NumberToString(_moddate._getservertimenow(getActivityBA())));
_modsupport._gapp._saveinstelling(_modsupport._instellingofflinevanafc);
 };
return "";
}
/**
 * _onlinegezet is set only on a change from offline to online and is not reset here; the offline
 * start time goes back to zero.
 */
public String  _zetonline() throws Exception{
if (_mboffline) { 
_onlinegezet = anywheresoftware.b4a.keywords.Common.True;};
_mboffline = anywheresoftware.b4a.keywords.Common.False;
_mofflinevanafticks = (long) (0);
return "";
}
/**
 * The first resume runs at once, up to the first WaitFor or the end. The returned wrapper lets
 * callers wait for the final result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _synchroniseersysteemberichten(melden.hardeman.nl.ubuttons _xbuttons) throws Exception{
ResumableSub_SynchroniseerSysteemberichten rsub = new ResumableSub_SynchroniseerSysteemberichten(this,_xbuttons);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
