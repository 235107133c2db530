/*
 * Date and time helpers for day counts, working-day arithmetic, "HH:mm" strings and minute counts,
 * and formatting tick values as day-first strings. Most formatting and parsing methods first set
 * the global DateTime date format. That format stays in place after they return, so each method
 * that depends on a format sets it itself. _setservertimenow stores a server clock offset that
 * _getservertimenow adds to device time, so the offset is zero until the setter has run. Dates
 * equal to either of modsupport's two null constants format as an empty string.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class moddate {
    private static moddate mostCurrent = new moddate();
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    /**
     * Server time minus device time, in milliseconds. It is zero until _setservertimenow parses a
     * server timestamp.
     */
    public static long _idiffticksmetservertime = 0L;
    public anywheresoftware.b4a.keywords.Common __c = null;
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
    public moderrors _moderrors = null;
    public modhardeman _modhardeman = null;
    public modimage _modimage = null;
    public modmain _modmain = null;
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    public static String _process_globals() throws Exception{
        _idiffticksmetservertime = 0L;
        return "";
    }
    /**
     * Uses the Gregorian leap-year rule: a year divisible by 4 is a leap year, except a century
     * year not divisible by 400. So 1900 gives 28 days for February and 2000 gives 29. Any month
     * other than 2, 4, 6, 9 or 11 gives 31, including out-of-range values such as 0 or 13.
     */
    public static int _aantaldageninmaand(anywheresoftware.b4a.BA _ba,int _mnd,int _jr) throws Exception{
int _ic = 0;
_ic = 0;
switch (_mnd) {
case 4:
case 6:
case 9:
case 11: {
_ic = (int) (30);
 break; }
case 2: {
if (_jr%4==0) { 
if (_jr%100==0) { 
if (_jr%400==0) { 
_ic = (int) (29);
 }else {
_ic = (int) (28);
 };
 }else {
_ic = (int) (29);
 };
 }else {
_ic = (int) (28);
 };
 break; }
default: {
_ic = (int) (31);
 break; }
}
;
return _ic;
}
/**
 * Gives end minus start in minutes, with no wrap past midnight. For example, "08:30" to "10:15" is
 * 615 - 510 = 105, and the reverse order gives -105. An unparsable input counts as 0 minutes.
 */
public static int  _aantalminutenverschil(anywheresoftware.b4a.BA _ba,String _vanuur,String _totuur) throws Exception{
double _van = 0;
double _tot = 0;
_van = 0;
_tot = 0;
_van = _gettimeinminutes(_ba,_vanuur);
_tot = _gettimeinminutes(_ba,_totuur);
return (int) (_tot-_van);
}
/**
 * Adding zero returns the input untouched, even if it is unpadded like "8:5". Otherwise the result
 * is reformatted with padding and does not wrap: "23:30" plus 45 becomes 1455 minutes, which is
 * "24:15".
 */
public static String  _addaantalminuten(anywheresoftware.b4a.BA _ba,String _tijd,int _a) throws Exception{
int _itime = 0;
_itime = 0;
if (_a==0) { 
return _tijd;};
_itime = _gettimeinminutes(_ba,_tijd);
_itime = (int) (_itime+_a);
return _formattime(_ba,_itime);
}
/**
 * Moves one day at a time in the direction of _a's sign, and counts down _a only when it lands on
 * a weekday. From a Friday with _a = 1, the loop passes Saturday and Sunday without counting and
 * returns the Monday. The time of day is kept, and _a = 0 returns the input unchanged.
 */
public static long  _addworkingdays(anywheresoftware.b4a.BA _ba,long _datum,int _a) throws Exception{
while (_a!=0) {
_datum = anywheresoftware.b4a.keywords.Common.DateTime.Add(_datum,(int) (0),(int) (0),_sgn(_ba,_a));
// Sundays and Saturdays are not counted as working days
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum)==anywheresoftware.b4a.keywords.Common.DateTime.DAY_OF_WEEK_SUNDAY,anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_datum)==anywheresoftware.b4a.keywords.Common.DateTime.DAY_OF_WEEK_SATURDAY)) {
case 0: case 1: {
 break; }
default: {
// Moves _a one step toward zero, whether it started positive or negative.
_a = (int) (_a-_sgn(_ba,_a));
 break; }
}
;
 }
;
return _datum;
}
/**
 * DateParse needs the input to match "dd-MM-yyyy HH:mm" exactly and throws otherwise. The global
 * format stays set to this pattern afterwards.
 */
public static long  _convertdatummettijdtodate(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy HH:mm");
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_s);
}
/**
 * Uses a two-digit year. _formatdatummeteeuw below is the same method with a four-digit year.
 */
public static String  _formatdatum(anywheresoftware.b4a.BA _ba,long _d) throws Exception{
if (_d== mostCurrent._modsupport._dnullc || _d== mostCurrent._modsupport._lnullc) { 
return "";};
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yy");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_d);
}
public static String  _formatdatummeteeuw(anywheresoftware.b4a.BA _ba,long _d) throws Exception{
if (_d== mostCurrent._modsupport._dnullc || _d== mostCurrent._modsupport._lnullc) { 
return "";};
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_d);
}
public static String  _formatdatummettijd(anywheresoftware.b4a.BA _ba,long _dt) throws Exception{
String _s = "";
_s = "";
if (_dt== mostCurrent._modsupport._dnullc || _dt== mostCurrent._modsupport._lnullc) { 
return _s;};
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yy HH:mm:ss");
// A midnight time is removed by text replacement. This leaves the date followed by a trailing
// space, not the bare date.
_s = anywheresoftware.b4a.keywords.Common.DateTime.Date(_dt).replace("00:00:00","");
return _s;
}
public static String  _formattijd(anywheresoftware.b4a.BA _ba,long _t) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("HH:mm");
return anywheresoftware.b4a.keywords.Common.DateTime.Date(_t);
}
/**
 * Splits a minute count into hours and minutes, each padded to two digits. For example, 125 gives
 * u = 2 and m = 5, which becomes "02:05". Hours are not capped at 24.
 */
public static String  _formattime(anywheresoftware.b4a.BA _ba,int _time) throws Exception{
int _u = 0;
int _m = 0;
_u = 0;
_m = 0;
_u = (int) (_time/(double)60);
_m = (int) (_time-(_u*60));
return mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_u),"0",(int) (2))+":"+mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_m),"0",(int) (2));
}
/**
 * Converts decimal hours, written with a comma as the decimal mark, to "HH:mm". Dots are removed
 * first, as thousands separators. For example, "1,75" becomes 1.75 hours, so u = 1 and m = 45,
 * giving "01:45". Text that does not parse as a number makes parseDouble throw.
 */
public static String  _formaturenmin(anywheresoftware.b4a.BA _ba,String _uurt) throws Exception{
String _ut = "";
float _udbl = 0;
int _u = 0;
int _m = 0;
_ut = "";
_udbl = 0;
_u = 0;
_m = 0;
if (mostCurrent._modsupport._isniets(_ba,_uurt)) { 
return "";};
_udbl = (float)(Double.parseDouble(_uurt.replace(".","").replace(",",".")));
if (_udbl<0) { 
_ut = "-";}
else {
_ut = "";};
_u = (int) (anywheresoftware.b4a.keywords.Common.Floor(anywheresoftware.b4a.keywords.Common.Abs(_udbl)));
// Rounding can produce 60 minutes. For example, "1,999" gives round(59.94) = 60, which the next
// step carries over to "02:00".
_m = (int) (anywheresoftware.b4a.keywords.Common.Round2((anywheresoftware.b4a.keywords.Common.Abs(_udbl)-_u)*60,(int) (0)));
if (_m==60) { 
_u = (int) (_u+1);
_m = (int) (0);
 };
return _ut+mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_u),"0",(int) (2))+":"+mostCurrent._modsupport._lpad(_ba,BA.NumberToString(_m),"0",(int) (2));
}
/**
 * Gets the current year by formatting the device time with "yyyy" and parsing that text back into
 * a number.
 */
public static long  _getjaarnow(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy");
return (long)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
}
public static long  _getservertimenow(anywheresoftware.b4a.BA _ba) throws Exception{
return anywheresoftware.b4a.keywords.Common.DateTime.getNow()+_idiffticksmetservertime;
}
/**
 * A numeric parameter is treated as ticks and formatted as "HH:mm". Otherwise characters 9 to 13
 * are taken, which is the HH:mm part of a "yyyyMMdd HH:mm:ss" string. A non-numeric string shorter
 * than 14 characters throws.
 */
public static String  _gettimefromparameter(anywheresoftware.b4a.BA _ba,String _dt) throws Exception{
long _t = 0L;
String _stime = "";
_t = 0L;
_stime = "";
if (anywheresoftware.b4a.keywords.Common.IsNumber(_dt)) { 
_t = (long) (Double.parseDouble(_dt));
_stime = _formattijd(_ba,_t);
 }else {
_stime = _dt.substring((int) (9),(int) (14));
 };
// A result of exactly midnight is returned as empty, so it reads as "no time given".
if ((_stime).equals("00:00")) { 
_stime = "";};
return _stime;
}
/**
 * Converts "H:mm" text to minutes. For example, "8:15" gives 8*60 + 15 = 495. Each part is
 * truncated to an int before use, so "1.5" without a colon gives 60, not 90. Empty text gives 0,
 * and any parse failure is logged and also gives 0.
 */
public static int  _gettimeinminutes(anywheresoftware.b4a.BA _ba,String _uur) throws Exception{
int _p = 0;
_p = 0;
try {
if ((_uur).equals("")) { 
return (int) (0);};
_p = _uur.indexOf(":");
// Without a colon the value is taken as whole hours
if (_p<0) { 
return (int) (Double.parseDouble(_uur))*60;};
return (int) (Double.parseDouble(_uur.substring((int) (0),_p)))*60+(int) (Double.parseDouble(_uur.substring((int) (_p+1))));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);Common.LogImpl("131457302","GetTimeInMinutes " + Common.LastException(_ba).getMessage(),0);
 };
// Reached only when parsing threw inside the try block.
return (int) (0);
}
/**
 * Returns true only for numeric strings whose length is not 8, such as a tick count. An
 * eight-digit yyyyMMdd value is numeric but still gives false.
 */
public static boolean  _isinternaldate(anywheresoftware.b4a.BA _ba,String _dt) throws Exception{
if (_dt.length()==8) { 
return anywheresoftware.b4a.keywords.Common.False;};
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_dt))) { 
return anywheresoftware.b4a.keywords.Common.False;};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Parses the server's "yyyyMMdd HH:mm:ss" timestamp and stores its offset from the device clock.
 * The offset is positive when the server is ahead. A parse failure throws before the assignment,
 * so the previous offset is kept.
 */
public static String  _setservertimenow(anywheresoftware.b4a.BA _ba,String _dt) throws Exception{
long _t = 0L;
_t = 0L;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyyMMdd HH:mm:ss");
_t = anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_dt);
// Offset between the server clock and the device clock
_idiffticksmetservertime = (long) (_t-anywheresoftware.b4a.keywords.Common.DateTime.getNow());
return "";
}
public static int  _sgn(anywheresoftware.b4a.BA _ba,long _i) throws Exception{
int _sgn = 0;
_sgn = 0;
// switchObjectToInt returns the index of the first condition equal to True. Index 0 means positive
// and index 1 means negative. When neither condition holds, the default branch gives 0.
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.True,_i>0,_i<0)) {
case 0: {
_sgn = (int) (1);
 break; }
case 1: {
_sgn = (int) (-1);
 break; }
default: {
_sgn = (int) (0);
 break; }
}
;
return _sgn;
}
/**
 * Formats the value as a day-only string and parses it back. This drops the time of day, leaving
 * midnight of the same date in the device time zone.
 */
public static long  _truncdate(anywheresoftware.b4a.BA _ba,long _d) throws Exception{
String _s = "";
_s = "";
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd-MM-yyyy");
_s = anywheresoftware.b4a.keywords.Common.DateTime.Date(_d);
return anywheresoftware.b4a.keywords.Common.DateTime.DateParse(_s);
}
}
