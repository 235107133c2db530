/*
 * Static helper module for an app built on the B4A runtime. It converts between form text, server
 * parameter strings and typed values, using sentinel "null" markers (-9999 for numbers, 0 for
 * dates) in place of Java null. It also wraps Android calls for package installs, permissions,
 * file URIs and app exit, and offers two resumable subs, a beep and a capped wait. Every constant
 * and the shared capp instance in _gapp are assigned only in _process_globals, so that must run
 * before any other member. Date conversions set the runtime's global DateTime format right before
 * each parse or format.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.Beeper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.PackageManagerWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

public class modsupport {
	private static modsupport mostCurrent = new modsupport();

	/**
	 * Shared app object: _beep and _insertsysteembericht branch on its _apptype, and
	 * _sendinstallintent takes the package name from it.
	 */
	public static capp _gapp = null;
	/**
	 * State codes for new, changed, saved and deleted, assigned 0 to 3 in _process_globals.
	 */
	public static long _newc = 0L;
	public static long _changedc = 0L;
	public static long _savedc = 0L;
	public static long _deletedc = 0L;
	/**
	 * Sentinel values meaning "no value": -9999 for int and long, -9999.999 for double and float,
	 * and 0 for dates. _isniets and the conversion helpers test against them.
	 */
	public static int _inullc = 0;
	public static long _lnullc = 0L;
	public static double _rnullc = 0;
	public static int _dnullc = 0;
	public static float _rfloatnullc = 0f;
	public static String _instellingrechtenc = "";
	public static String _instellingofflinevanafc = "";
	public static String _instellingthemec = "";
	/**
	 * SQLite expressions for the current moment: the select form yields local date-time text, and
	 * the insert form yields seconds since the epoch.
	 */
	public static String _dnowselectc = "";
	public static String _dnowinsertc = "";
	/**
	 * Form modes, assigned 5, 6 and 7.
	 */
	public static int _modeeditc = 0;
	public static int _modereadonlyc = 0;
	public static int _modeinsertc = 0;
	/**
	 * Control type codes assigned in _process_globals; their values do not follow declaration
	 * order, e.g. tekst is 0 and numeriek is 2.
	 */
	public static long _controltypenumeriekc = 0L;
	public static long _controltypetekstc = 0L;
	public static long _controltypetekstlabelc = 0L;
	public static long _controltypebuttonc = 0L;
	public static long _controltypecomboc = 0L;
	public static long _controltypecheckboxc = 0L;
	public static long _controltypedatumc = 0L;
	public static long _controltypemultiselectlistboxc = 0L;
	public static long _controltypeenquetevraagc = 0L;
	public static long _controltypelabelwhitec = 0L;
	/**
	 * Short type codes passed with each field to csql._addveld, as _insertsysteembericht does with
	 * the integer, string and date codes.
	 */
	public static String _datatypeboolean = "";
	public static String _datatypestring = "";
	public static String _datatypedecimal = "";
	public static String _datatypedate = "";
	public static String _datatypedatelong = "";
	public static String _datatypeinteger = "";
	/**
	 * Fixed integer ids assigned in _process_globals, e.g. _afdelingidhoutc is 25.
	 */
	public static int _afdelingidboutenc = 0;
	public static int _afdelingidhoutc = 0;
	public static int _afdelingidzetterijc = 0;
	public static int _afdelingidpeterc = 0;
	public static int _afdelingidpeter1c = 0;
	public static int _afdelingidpeter2c = 0;
	public static int _afdelingidpeter3c = 0;
	public static int _afdelingidpeter4c = 0;
	public static int _artikeltypeidkleingereedschap = 0;
	public static int _artikeltypeidgrootgereedschap = 0;
	public static int _artikeltypeidpersoonlijkebescherming = 0;
	/**
	 * Codes 0 to 3 assigned in _process_globals, with _picklistsoortbestellingonbekendc as 0.
	 */
	public static int _picklistsoortbestellingzetwerkc = 0;
	public static int _picklistsoortbestellinghoutc = 0;
	public static int _picklistsoortbestellingartikelenc = 0;
	public static int _picklistsoortbestellingonbekendc = 0;
	public static int _statusactueel = 0;
	public static int _statusvervallen = 0;
	/**
	 * App type codes 1 to 4; _gapp._apptype is compared with them to choose the beep style and
	 * whether system messages are stored.
	 */
	public static int _apptypelogistiekc = 0;
	public static int _apptypeklokc = 0;
	public static int _apptypemagazijnc = 0;
	public static int _apptypemeldenc = 0;
	public static int _soortberichtfoutmelding = 0;

/**
 * A code module has no instance wrapper, so asking for one always throws.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Uses the package's launch intent as the test, so an installed package without a launcher entry
 * also yields false.
 */
public static boolean  _appisinstalled(final BA _ba,String _packagename) throws Exception{
PackageManagerWrapper _pm = new PackageManagerWrapper();
return _pm.GetApplicationIntent(_packagename).IsInitialized();
}
/**
 * Starts the beep state machine at once on the process BA and returns a wrapper the caller can
 * Wait For; it completes with true after the tone, or with false on an error.
 */
public static Common.ResumableSubWrapper  _beep(final BA _ba) throws Exception{
ResumableSub_Beep rsub = new ResumableSub_Beep(null,_ba);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 3 creates the beeper, 4 picks the tone by app type, 9 plays it and sleeps for one tone
 * length, and 13 releases it. An exception while catchState is 11 jumps to state 11, which logs it
 * and completes with false.
 */
public static class ResumableSub_Beep extends BA.ResumableSub {
public ResumableSub_Beep(modsupport parent,BA ba) {
this.parent = parent;
this._ba = ba;
}
modsupport parent;
BA _ba;

Beeper _b = null;
int _iduration = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
try {
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
break;

case 1:
state = 12;
// From here on, errors are routed to the logging branch in state 11.
this.catchState = 11;
state = 3;
break;

case 3:
state = 4;
this.catchState = 11;
_b = new Beeper();
_iduration = 0;
break;

case 4:
// the logistics app uses a shorter triple beep
state = 9;
if (modsupport._gapp._apptype==modsupport._apptypelogistiekc) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
// The sleep length is kept equal to the tone duration given to the beeper on this branch.
_iduration = 200;
_b.Initialize2(200, 500, 3);
break;

case 8:
this.state = 9;
_iduration = 300;
_b.Initialize(300, 500);
break;

case 9:
this.state = 12;
_b.Beep();
// Suspends here; the runtime resumes in state 13, which releases the beeper.
Common.Sleep(_ba,this,_iduration);
this.state = 13;
return;
case 13:
this.state = 12;
_b.Release();
Common.ReturnFromResumableSub(this,true);
return;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("136700178","Beep "+Common.LastException(_ba).getMessage(),0);
Common.ReturnFromResumableSub(this,false);
return;

case 12:
this.state = -1;
this.catchState = 0;
break;
default:
break;
}
}
}
catch (Exception e) {
// With catchState 0 there is no handler inside the sub, so the exception goes to the caller.
if (this.catchState == 0) 
    throw e;
this.state = this.catchState;
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
}
}
}
/**
 * PackageManager.canRequestPackageInstalls exists only from API 26, so callers must check the SDK
 * level first. _checknonmarketappsenabled returns true from API 26 without calling this.
 */
public static boolean  _canrequestpackageinstalls(final BA _ba) throws Exception{
JavaObject _jo = null;
JavaObject _pm = null;
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_pm = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getPackageManager",(Object[]) Common.Null));
return BA.ObjectToBoolean(_pm.RunMethod("canRequestPackageInstalls",(Object[]) Common.Null));
}
/**
 * Returns false instead of throwing when the value cannot be converted, and records the exception
 * as the last exception.
 */
public static boolean  _cbool(final BA _ba,Object _ovar) throws Exception{
try {
return BA.ObjectToBoolean(_ovar);
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4);
return false;
 }
}
/**
 * Chooses where to read "install_non_market_apps" by SDK level. API 26 and above answers true
 * outright, and API 17 to 20 reads Settings.Global through reflection. Every other level reads it
 * through Phone.GetSettings.
 */
public static boolean  _checknonmarketappsenabled(final BA _ba,Phone _phone1) throws Exception{
JavaObject _jo = null;
JavaObject _cr = null;
JavaObject _settings = null;
if (Phone.getSdkVersion()>=26) { 
return true;
 }else if(Phone.getSdkVersion()>=17 && Phone.getSdkVersion()<21) { 
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_cr = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getContentResolver",(Object[]) Common.Null));
_settings = new JavaObject();
_settings.InitializeStatic("android.provider.Settings.Global");
return "1".equals(_settings.RunMethod("getString",new Object[]{_cr.getObject(),"install_non_market_apps"}));
 }else {
return Phone.GetSettings("install_non_market_apps").equals("1");
 }
}
/**
 * Floor rounds toward negative infinity, so 2.7 gives 2 but -2.5 gives -3, unlike _controltolong,
 * which truncates.
 */
public static int  _cint(final BA _ba,Object _ovar) throws Exception{
return (int) (Common.Floor(BA.ObjectToNumber(_ovar)));
}
public static long  _clng(final BA _ba,Object _ovar) throws Exception{
return (long) (Common.Floor(BA.ObjectToNumber(_ovar)));
}
/**
 * Chooses the pattern by length: up to 8 characters is read as dd-MM-yy, 9 or 10 as dd-MM-yyyy,
 * and anything longer returns the date marker 0. Text that does not fit the chosen pattern makes
 * DateParse throw.
 */
public static long  _controltodate(final BA _ba,String _stext) throws Exception{
if ((_stext).equals("")) { 
return modsupport._dnullc;
 }
if (_stext.length()<=8) { 
DateTime.setDateFormat("dd-MM-yy");
 }else if(_stext.length()>10) { 
return modsupport._dnullc;
 }else {
DateTime.setDateFormat("dd-MM-yyyy");
 }
return DateTime.DateParse(_stext);
}
/**
 * Parses with a dot as decimal separator; empty text gives the -9999.999 marker narrowed to float.
 */
public static float  _controltodecimal(final BA _ba,String _stext) throws Exception{
if ((_stext).equals("")) { 
return (float) (modsupport._rnullc);
 }
return (float) (Double.parseDouble(_stext));
}
public static int  _controltolong(final BA _ba,String _stext) throws Exception{
if ((_stext).equals("")) { 
return (int) (modsupport._lnullc);
 }
// Parsed as double and narrowed to int, so fractions are truncated toward zero.
return (int) (Double.parseDouble(_stext));
}
/**
 * Booleans travel as "J"/"N"; _convertstringtoboolean reads them back, treating any text other
 * than "J" as false.
 */
public static String  _convertbooleantoparameter(final BA _ba,boolean _bvar) throws Exception{
if (_bvar) { 
return "J";
 }else {
return "N";
 }
}
/**
 * The date marker 0 becomes an empty parameter; any other tick value is formatted with the pattern
 * yyyyMMdd HH:mm:ss.
 */
public static String  _convertdatetimetoparameter(final BA _ba,long _dvar) throws Exception{
if (_dvar==modsupport._dnullc) { 
return "";
 }
DateTime.setDateFormat("yyyyMMdd HH:mm:ss");
return DateTime.Date(_dvar);
}
public static String  _convertdatetoparameter(final BA _ba,long _dvar) throws Exception{
if (_dvar==modsupport._dnullc) { 
return "";
 }
DateTime.setDateFormat("yyyyMMdd");
return DateTime.Date(_dvar);
}
/**
 * The float is boxed as Float, so _isniets compares it with the float marker -9999.999. Other
 * values get a comma decimal separator, so 12.5 becomes "12,5".
 */
public static String  _convertdecimaltoparameter(final BA _ba,float _rvar) throws Exception{
if (_isniets(_ba,_rvar)) { 
return "";
 }else {
return BA.NumberToString(_rvar).replace(".",",");
 }
}
/**
 * Boxed as Integer, so -9999 yields an empty parameter and, for example, 42 yields "42".
 */
public static String  _convertintegertoparameter(final BA _ba,int _ivar) throws Exception{
if (_isniets(_ba,_ivar)) { 
return "";
 }else {
return BA.NumberToString(_ivar);
 }
}
/**
 * Empty, "null" and "0" map to the -9999 marker. An 8-character value is read as yyyyMMdd and
 * anything else as yyyyMMdd HH:mm:ss, which throws if the text fits neither.
 */
public static long  _convertparametertodate(final BA _ba,String _dvar) throws Exception{
if ((_dvar).equals("") || (_dvar).equals("null") || (_dvar).equals("0")) { 
return modsupport._lnullc;
 }else {
if (_dvar.length()==8) { 
DateTime.setDateFormat("yyyyMMdd");
 }else {
DateTime.setDateFormat("yyyyMMdd HH:mm:ss");
 }
return DateTime.DateParse(_dvar);
 }
}
/**
 * "null" becomes empty text before parsing; other input goes through _convertparametertodate and
 * comes back as dd-MM-yyyy.
 */
public static String  _convertparametertodatestring(final BA _ba,String _dvar) throws Exception{
long _d = 0L;
if ((_dvar).equals("null")) { 
return "";
 }
_d = _convertparametertodate(_ba,_dvar);
DateTime.setDateFormat("dd-MM-yyyy");
return DateTime.Date(_d);
}
public static boolean  _convertstringtoboolean(final BA _ba,String _svar) throws Exception{
return (_svar).equals("J");
}
/**
 * Accepts both separator styles: "12.5" is parsed directly, and in "12,5" the comma becomes the
 * decimal point, both giving 12.5. A separator counts only after the first character.
 */
public static float  _convertstringtodecimal(final BA _ba,String _svar) throws Exception{
if ((_svar).equals("")) { 
return (float) (modsupport._rnullc);
 }else {
// both separators present: the first one is the thousands separator
if (_svar.indexOf(".")>0 && _svar.indexOf(",")>0) { 
// Example: "1.234,56" has the dot first, so dots are removed and the comma becomes a point, giving
// 1234.56. "1,234.56" has the comma first, so commas are removed, also giving 1234.56.
if (_svar.indexOf(".")<_svar.indexOf(",")) { 
return (float) (Double.parseDouble(_svar.replace(".","").replace(",",".")));
 }else {
return (float) (Double.parseDouble(_svar.replace(",","")));
 }
 }else if(_svar.indexOf(".")>0) { 
return (float) (Double.parseDouble(_svar));
 }
return (float) (Double.parseDouble(_svar.replace(",",".")));
 }
}
/**
 * The contains check returns 0 early; otherwise each position is compared, so counting 'a' in
 * "banana" gives 3.
 */
public static int  _countchar(final BA _ba,String _s,char _searchchar) throws Exception{
int _n = 0;
int _ii = 0;
if (Common.Not(_s.contains(BA.ObjectToString(_searchchar)))) { 
return 0;}
_n = (int) (0);
{
final int step3 = 1;
final int limit3 = (int) (_s.length()-1);
for (_ii = (int) (0) ; (step3 > 0 && _ii <= limit3) || (step3 < 0 && _ii >= limit3); _ii = ((int)(0 + _ii + step3)) ) {
if (_s.charAt(_ii)==_searchchar) { 
_n = (int) (_n+1);};
 }
};
return _n;
}
/**
 * Builds a content URI for path/filenaam through the AndroidX FileProvider. The authority is the
 * package name plus ".provider", which must match the provider declared in the manifest.
 */
public static Object  _createfileprovideruri(final BA _ba,String _path,String _filenaam) throws Exception{
JavaObject _fileprovider = null;
JavaObject _context = null;
JavaObject _sf = null;
_fileprovider = new JavaObject();
_context = new JavaObject();
_context.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_fileprovider.InitializeStatic("androidx.core.content.FileProvider");
_sf = new JavaObject();
_sf.InitializeNewInstance("java.io.File",new Object[]{(Object)(_path),(Object)(_filenaam)});
return _fileprovider.RunMethod("getUriForFile",new Object[]{(Object)(_context.getObject()),(Object)(B4AApplication.getPackageName()+".provider"),(Object)(_sf.getObject())});
}
/**
 * One minimum integer digit, no decimals and no grouping, so 12345 becomes "12345" rather than
 * "12,345".
 */
public static String  _cstr(final BA _ba,int _ivar) throws Exception{
return ""+Common.NumberFormat2(_ivar,(int) (1),(int) (0),(int) (0),false);
}
public static boolean  _fileexists(final BA _ba,String _path,String _naam) throws Exception{
if (File.Exists(_path,_naam)) { 
return Common.Not(File.IsDirectory(_path,_naam));
 }else {
return false;
 }
}
/**
 * Divides by 1024 and shows no decimals, so 2048 gives "2Kb".
 */
public static String  _formatbytes(final BA _ba,long _lvar) throws Exception{
return Common.NumberFormat(((double)(0+_lvar))/(double)1024,(int) (0),(int) (0))+"Kb";
}
/**
 * A comma is added only once the result is non-empty, so leading empty entries vanish: {"", "b"}
 * gives "b" while {"a", "b"} gives "a,b".
 */
public static String  _getcommaseperated(final BA _ba,String[] _stringarray) throws Exception{
String _s = "";
String _sval = "";
_s = "";
{
final String[] group2 = _stringarray;
final int groupLen2 = group2.length
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_sval = group2[index2];
if (Common.Not((_s).equals(""))) { 
_s = _s+",";};
_s = _s+_sval;
 }
};
return _s;
}
/**
 * Requires a dot after the first character: "Foto.JPG" gives ".jpg", while "noext" and ".hidden"
 * give "".
 */
public static String  _getextensionfile(final BA _ba,String _filename) throws Exception{
// returns the extension including the dot, in lower case
if (_filename.lastIndexOf(".")>0 && _filename.lastIndexOf(".")<_filename.length()) { 
return _filename.substring(_filename.lastIndexOf("."),_filename.length()).toLowerCase();
 }
return "";
}
/**
 * Returns a random version 4 UUID in its 36-character text form.
 */
public static String  _getguid(final BA _ba) throws Exception{
JavaObject _u = null;
_u = new JavaObject();
_u = _u.InitializeStatic("java.util.UUID");
return BA.ObjectToString(_u.RunMethod("randomUUID",(Object[])(Common.Null)));
}
/**
 * SEND yields the single EXTRA_STREAM value converted to text. SEND_MULTIPLE copies each item of
 * the EXTRA_STREAM list as it is, without converting it. Any other action leaves the list empty.
 */
public static List  _getimageurisfromextras(final BA _ba,IntentWrapper _intent) throws Exception{
List _result = null;
JavaObject _jintent = null;
List _lst = null;
int _i = 0;
_result = new List();
_result.Initialize();
_jintent = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _intent.getObject());
switch (BA.switchObjectToInt(_intent.getAction(),"android.intent.action.SEND","android.intent.action.SEND_MULTIPLE")) {
case 0:
_result.Add(BA.ObjectToString(_jintent.RunMethod("getParcelableExtra",new Object[]{(Object)("android.intent.extra.STREAM")})));
 break;
case 1:
_lst = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_jintent.RunMethod("getParcelableArrayListExtra",new Object[]{(Object)("android.intent.extra.STREAM")})));
if (_lst.getSize()>0) { 
{
final int step8 = 1;
final int limit8 = (int) (_lst.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_result.Add(_lst.Get(_i));
 }
};
 };
 break;
}
return _result;
}
/**
 * Splits on backslash only; without one, lastIndexOf gives -1, so the whole string is returned.
 */
public static String  _getshortfilename(final BA _ba,String _fqfn) throws Exception{
return _fqfn.substring((int) (_fqfn.lastIndexOf("\\")+1));
}
public static String  _getstringdecodedurl(final BA _ba,String _text) throws Exception{
_text = _text.replace("&apos;","'");
_text = _text.replace("&lt;","<");
_text = _text.replace("&gt;",">");
// "&quot;" becomes a single quote here, unlike the XML conversion below, which turns it into a
// double quote.
_text = _text.replace("&quot;","'");
// Only the exact pair "&#10;&#13;" becomes a line break; either entity on its own is left as it
// is.
_text = _text.replace("&#10;&#13;",Common.CRLF);
return _text;
}
/**
 * Returns the autonumber of the new systeemberichten row, or 0 for app types that do not store
 * messages.
 */
public static int  _insertsysteembericht(final BA _ba,String _svar,int _mutatiesoort) throws Exception{
csql _psql = null;
_psql = new csql();
// only the logistics and warehouse apps store system messages
if (_gapp._apptype!=modsupport._apptypelogistiekc && _gapp._apptype!=modsupport._apptypemagazijnc) { 
return (int) (0);
 }
_psql._initialize(_ba.processBA == null ? _ba : _ba.processBA);
_psql._tabelnaam = "systeemberichten";
_psql._addveld("Mutatiesoort",BA.NumberToString(_mutatiesoort),modsupport._datatypeinteger);
// An empty message is stored as "Onbekend", so the description column is always filled.
_psql._addveld("MutatieOmschrijving",(_svar).equals("") ? "Onbekend" : _svar,modsupport._datatypestring);
// Takes the time from moddate's server clock rather than from the device.
_psql._addveld("mutatiedatum",BA.NumberToString(moddate._getservertimenow(_ba)),modsupport._datatypedate);
try {
return _psql._executesqlenreturnautonummer(_psql._sqlinsert());
 } 
       catch (Exception e10) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e10);
// On failure the database is closed through _gapp and the same insert is tried once more; a second
// failure goes to the caller.
_gapp._closedatabasealways();
return _psql._executesqlenreturnautonummer(_psql._sqlinsert());
 }
}
/**
 * A separator at index 0 is not counted, so ".5" is not reported as decimal.
 */
public static boolean  _isdecimal(final BA _ba,String _svar) throws Exception{
return _svar.indexOf(".")>0 || _svar.indexOf(",")>0;
}
public static boolean  _isniets(final BA _ba,Object _ovar) throws Exception{
// true when the value is null or equals one of the module's null markers
if (_ovar== null) { 
return true;}
try {
// Dispatches on the simple class name. Integer and Long both compare with the int marker -9999,
// and a String counts as empty when it is "", "null" or "-9999".
switch (BA.switchObjectToInt(Common.GetType(_ovar).replace("java.lang.",""),"Integer","Long","String","Float","Double")) {
case 0:
case 1: {
return (int) BA.ObjectToNumber(_ovar)==modsupport._inullc;}
case 2: {
final String _s = BA.ObjectToString(_ovar);
return (_s).equals("") || (_s).equals("null") || (_s).equals("-9999");}
case 3: {
return (float)(BA.ObjectToNumber(_ovar))==_rfloatnullc;}
case 4: {
return BA.ObjectToNumber(_ovar)==_rnullc;}
}
;
// Types other than those five fall through to these checks. A Java List counts as no value only
// when its wrapper reports it uninitialized, and a cobjecten only when its _objecten field is
// null. Anything else counts as a value.
if (_ovar instanceof java.util.List) {
List _l1 = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List)(_ovar));
return Common.Not(_l1.IsInitialized());
 };
if (_ovar instanceof cobjecten) {
if (((cobjecten) _ovar)._objecten== null) { 
return true;};
 };
return false;
 } 
       catch (Exception e21) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e21);
// Any error while testing is logged and treated as "no value".
Common.LogImpl("137945404",Common.LastException(_ba).getMessage(),0);
return true;
 }
}
public static boolean  _isnumeriek(final BA _ba,String _svar) throws Exception{
// IsNumber would also accept a value with a "D" (double) suffix
if (_svar.indexOf("D")>0) { 
return false;
 };
return Common.IsNumber(_svar);
}
public static String  _jsontotext(final BA _ba,String _text) throws Exception{
// Decoding happens only when an ampersand is present; "&amp;" itself is not decoded by this path.
if (_text.indexOf("&")>=0) { 
return _getstringdecodedurl(_ba,_text);
 };
return _text;
}
/**
 * On API 21 and above the task is also removed from recents through finishAndRemoveTask before the
 * process is ended.
 */
public static String  _killapp(final BA _ba) throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
if (Phone.getSdkVersion()>=21) { 
_jo.RunMethod("finishAndRemoveTask",(Object[])(Common.Null));
 };
Common.ExitApplication();
return "";
}
/**
 * Clamps the length to the string, so _left("abc", 5) returns "abc".
 */
public static String  _left(final BA _ba,String _svar,int _ilengte) throws Exception{
if (_svar.length()<_ilengte) { 
_ilengte = _svar.length();};
return _svar.substring((int) (0),_ilengte);
}
/**
 * Any failure, including unparsable text, returns the -9999 marker instead of throwing.
 */
public static long  _longnullindiennodig(final BA _ba,String _svar) throws Exception{
try {
if ((_svar).equals("null") || (_svar).equals("")) { 
return modsupport._lnullc;
 }else {
// Text with a separator goes through _convertstringtodecimal and is then truncated, so "1.234,56"
// gives 1234. Other text, such as "42", is parsed directly.
if (_svar.indexOf(".")>0 || _svar.indexOf(",")>=0) { 
return (long) (_convertstringtodecimal(_ba,_svar));
 }else {
return (long) (Double.parseDouble(_svar));
 }
 }
 } 
       catch (Exception e11) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e11);
return modsupport._lnullc;
 }
}
/**
 * Prepends the padder once per missing character, so _lpad("7", "0", 3) gives "007". When the text
 * already has l or more characters the loop does not run and it comes back unchanged. A
 * multi-character padder is still repeated once per missing character.
 */
public static String  _lpad(final BA _ba,String _sval,String _padder,int _l) throws Exception{
int _add = 0;
String _s = "";
int _ii = 0;
_add = (int) (_l-_sval.length());
_s = "";
{
final int step2 = 1;
final int limit2 = _add;
for (_ii = (int) (1) ; (step2 > 0 && _ii <= limit2) || (step2 < 0 && _ii >= limit2); _ii = ((int)(0 + _ii + step2)) ) {
_s = _s+_padder;
 }
};
return _s+_sval;
}
/**
 * Assigns every constant and creates the shared capp. Until it runs, the markers are 0 and the
 * codes are "", so a helper called earlier compares against the wrong values.
 */
public static String  _process_globals() throws Exception{
_gapp = new capp();
_newc = (long) (0);
_changedc = (long) (1);
_savedc = (long) (2);
_deletedc = (long) (3);
_inullc = (int) (-9999);
_lnullc = (long) (-9999);
_rnullc = (double) (-9999.999);
// The date marker is 0, so a tick value of exactly 0 counts as no date.
_dnullc = (int) (0);
_rfloatnullc = (float) (-9999.999);
_instellingrechtenc = "RECHTEN";
_instellingofflinevanafc = "OFFLINEVANAF";
_instellingthemec = "THEME";
_dnowselectc = "datetime('now','localtime')";
_dnowinsertc = "strftime('%s','now')";
_modeeditc = (int) (5);
_modereadonlyc = (int) (6);
_modeinsertc = (int) (7);
_controltypenumeriekc = (long) (2);
_controltypetekstc = (long) (0);
_controltypetekstlabelc = (long) (9);
_controltypebuttonc = (long) (11);
_controltypecomboc = (long) (5);
_controltypecheckboxc = (long) (3);
_controltypedatumc = (long) (1);
_controltypemultiselectlistboxc = (long) (12);
_controltypeenquetevraagc = (long) (26);
_controltypelabelwhitec = (long) (55);
_datatypeboolean = "B";
_datatypestring = "S";
_datatypedecimal = "D";
_datatypedate = "A";
_datatypedatelong = "AL";
_datatypeinteger = "I";
_afdelingidboutenc = (int) (28);
_afdelingidhoutc = (int) (25);
_afdelingidzetterijc = (int) (26);
_afdelingidpeterc = (int) (37);
_afdelingidpeter1c = (int) (38);
_afdelingidpeter2c = (int) (39);
_afdelingidpeter3c = (int) (40);
_afdelingidpeter4c = (int) (41);
_artikeltypeidkleingereedschap = (int) (4);
_artikeltypeidgrootgereedschap = (int) (5);
_artikeltypeidpersoonlijkebescherming = (int) (7);
_picklistsoortbestellingzetwerkc = (int) (1);
_picklistsoortbestellinghoutc = (int) (2);
_picklistsoortbestellingartikelenc = (int) (3);
_picklistsoortbestellingonbekendc = (int) (0);
_statusactueel = (int) (0);
_statusvervallen = (int) (1);
_apptypelogistiekc = (int) (1);
_apptypeklokc = (int) (2);
_apptypemagazijnc = (int) (3);
_apptypemeldenc = (int) (4);
_soortberichtfoutmelding = (int) (1);
return "";
}
/**
 * Appends instead of prepends, with the same count rule: _rpad("ab", " ", 4) gives "ab  ".
 */
public static String  _rpad(final BA _ba,String _sval,String _padder,int _l) throws Exception{
int _add = 0;
String _s = "";
int _ii = 0;
_add = (int) (_l-_sval.length());
_s = "";
{
final int step2 = 1;
final int limit2 = _add;
for (_ii = (int) (1) ; (step2 > 0 && _ii <= limit2) || (step2 < 0 && _ii >= limit2); _ii = ((int)(0 + _ii + step2)) ) {
_s = _s+_padder;
 }
};
return _sval+_s;
}
/**
 * Looks for an APK named after the package, with its fixed suffix removed, in the provider's
 * shared folder; it does nothing when the file is absent.
 */
public static String  _sendinstallintent(final BA _ba) throws Exception{
String _filename = "";
IntentWrapper _si = null;
_filename = _gapp._getpackagename().replace(".hardeman.nl","")+".apk";
if (File.Exists(starter._provider._sharedfolder,_filename)) {
_si = new IntentWrapper();
// From API 24 file URIs may not be handed to other apps, so the file goes as a provider URI with a
// read grant. Older versions use a plain file URI with the APK MIME type.
if (Phone.getSdkVersion()>=24) { 
_si.Initialize("android.intent.action.INSTALL_PACKAGE",BA.ObjectToString(starter._provider._getfileuri(_filename)));
_si.setFlags(Bit.Or(_si.getFlags(),android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION));
 }else {
_si.Initialize("android.intent.action.VIEW","file://"+File.Combine(starter._provider._sharedfolder,_filename));
_si.SetType("application/vnd.android.package-archive");
 };
Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_si.getObject()));
 };
return "";
}
/**
 * ActivityCompat expects an Activity here, so the context taken from the BA has to be one.
 */
public static boolean  _shouldshowrequestpermissionrationale(final BA _ba,String _permission) throws Exception{
JavaObject _jo = null;
JavaObject _activitycompat = null;
_jo = new JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_activitycompat = new JavaObject();
_activitycompat.InitializeStatic("androidx.core.app.ActivityCompat");
return BA.ObjectToBoolean(_activitycompat.RunMethod("shouldShowRequestPermissionRationale",new Object[]{(Object)(_jo.getObject()),(Object)(_permission)}));
}
/**
 * Splits on every occurrence of the delimiter and keeps empty parts: "a,,b" gives "a", "", "b",
 * and text without the delimiter gives a one-item list.
 */
public static List  _stringsplit(final BA _ba,String _svar,String _delimiter) throws Exception{
List _l = null;
int _pos = 0;
String _part = "";
_l = new List();
_l.Initialize();
_pos = _svar.indexOf(_delimiter);
while (_pos>-1) {
_part = _svar.substring((int) (0),_pos);
_svar = _svar.substring((int) (_pos+_delimiter.length()));
_l.Add((Object)(_part));
_pos = _svar.indexOf(_delimiter);
 }
;
_l.Add((Object)(_svar));
return _l;
}
/**
 * Empty text becomes the literal null, so it can be placed unquoted in SQL.
 */
public static String  _tovaliddatestring(final BA _ba,String _datum) throws Exception{
if ((_datum).equals("")) { 
return "null";
 }else {
return _datum;
 }
}
/**
 * Formats as MM/dd/yyyy inside single quotes, as an SQL Server date literal.
 */
public static String  _tovaliddatestringsqlserver(final BA _ba,long _dvar) throws Exception{
DateTime.setDateFormat("MM/dd/yyyy");
return "'"+DateTime.Date(_dvar)+"'";
}
/**
 * Doubles each single quote and wraps the result, so it's becomes 'it''s'.
 */
public static String  _tovalidsqlstring(final BA _ba,String _svar) throws Exception{
return "'"+_svar.replace("'","''")+"'";
}
/**
 * Starts the wait at once; the caller pauses only by using Wait For on the returned sub.
 */
public static Common.ResumableSubWrapper  _wait(final BA _ba,long _ms) throws Exception{
ResumableSub_Wait rsub = new ResumableSub_Wait(null,_ba,_ms);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State 1 caps the wait, 6 stores the start time, and 7 and 9 loop with Sleep(0) until the clock
 * passes the start plus _ms. A request of 5000 ms therefore ends after about 1000 ms.
 */
public static class ResumableSub_Wait extends BA.ResumableSub {
public ResumableSub_Wait(modsupport parent,BA ba,long _ms) {
this.parent = parent;
this._ba = ba;
this._ms = _ms;
}
modsupport parent;
BA _ba;
long _ms;
long _now = 0L;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
state = 1;
_now = (long) (0);
break;

case 1:
// waits at most one second
this.state = 6;
if (_ms>1000) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
_ms = (long) (1000);
break;

case 6:
this.state = 7;
_now = DateTime.getNow();
break;

case 7:
this.state = 10;
if (DateTime.getNow()<=_now+_ms) {
this.state = 9;
}
break;

case 9:
this.state = 7;
// Sleep(0) yields to the message loop on each pass, so the wait does not block the main thread;
// the caller waits for it with Wait For on the returned sub.
Common.Sleep(_ba,this,(int) (0));
this.state = 11;
return;
case 11:
this.state = 7;
break;

case 10:
this.state = -1;
break;
default:
break;
            }
        }
    }
}
/**
 * Decodes XML entities, turning quotation entities into double quotes.
 */
public static String  _xmltotext(final BA _ba,String _text) throws Exception{
// "&amp;" is replaced first, so an escaped entity such as "&amp;lt;" ends up as "<".
_text = _text.replace("&amp;","&");
_text = _text.replace("&lt;","<");
_text = _text.replace("&gt;",">");
_text = _text.replace("&quot;","\"");
_text = _text.replace("&apos;","'");
_text = _text.replace("&#10;&#13;",Common.CRLF);
_text = _text.replace("&#039;","'");
return _text;
}

/**
 * References to the app's other modules; nothing in this module reads them.
 */
public Common __c = null;
public main _main = null;
public frmcamera _frmcamera = null;
public frmenquete _frmenquete = null;
public frmfileviewer _frmfileviewer = null;
public frmfotoview _frmfotoview = null;
public frmhelp _frmhelp = null;
public frminstellingen _frminstellingen = null;
public frmkiesenquete _frmkiesenquete = null;
public frmopvolgen _frmopvolgen = null;
public frmregistreer _frmregistreer = null;
public frmuploadbestanden _frmuploadbestanden = null;
public frmuploadmachineklacht _frmuploadmachineklacht = null;
public frmzoeken _frmzoeken = null;
public modcamera _modcamera = null;
public moddate _moddate = null;
public moderrors _moderrors = null;
public modhardeman _modhardeman = null;
public modimage _modimage = null;
public modmain _modmain = null;
public modnet _modnet = null;
public moduisupport _moduisupport = null;
public sizetofit _sizetofit = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

/**
 * Value type holding a control name and two text parameters; Initialize sets all three to "" and
 * marks it initialized.
 */
public static class _controlparameters{
public boolean IsInitialized;
public String ControlName;
public String Par1;
public String Par2;
public void Initialize() {
IsInitialized = true;
ControlName = "";
Par1 = "";
Par2 = "";
}
@Override
 public String toString() {
  return BA.TypeToString(this, false);
}}
}
