/*
 * Reports application errors. _handleerror builds a message prefixed with the app label and
 * version code, closes the database, and stores the text as an error-type system message. It then
 * either shows the raw message in an async dialog or only logs the full text, depending on whether
 * the caller passed the display constant. _errortekst joins stack trace entries into one string.
 * The constants are assigned in _process_globals, which must run before _handleerror compares
 * against them.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class moderrors {
    private static moderrors mostCurrent = new moderrors();
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    /**
     * Set to "display" in _process_globals. Passing this value to _handleerror makes it show a
     * dialog.
     */
    public static String _displayerrorc = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    /**
     * Set to "hide". _handleerror never compares against it, so any value other than "display" has
     * the same effect.
     */
    public static String _notdisplayerrorc = "";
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
    public modhardeman _modhardeman = null;
    public modimage _modimage = null;
    public modmain _modmain = null;
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    /**
     * Appends each list entry's string form with no separator between entries. An empty list gives
     * "".
     */
    public static String _errortekst(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _stacktrace) throws Exception{
String _s = "";
int _i = 0;
_s = "";
{
final int step = 1;
final int limit = (int) (_stacktrace.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_s = _s+BA.ObjectToString(_stacktrace.Get(_i));
 }
};
return _s;
}
public static String  _handleerror(anywheresoftware.b4a.BA _ba,String _errormessage,String _displayerror) throws Exception{
String _s = "";
_s = "";
try {
// For label "App", version code 12 and message "x", this gives "App (12) x".
_s = mostCurrent._modsupport._gapp._getapplicationlabel()+" ("+BA.NumberToString(mostCurrent._modsupport._gapp._getversioncode())+") "+_errormessage;
mostCurrent._modsupport._gapp._closedatabasealways();
mostCurrent._modsupport._insertsysteembericht(_ba,_s,mostCurrent._modsupport._soortberichtfoutmelding);
// The dialog shows only the raw error message. The log line in the other branch carries the full
// prefixed text.
if ((_displayerror).equals(_displayerrorc)) { 
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_errormessage),BA.ObjectToCharSequence("Error"),_ba.processBA == null ? _ba : _ba.processBA);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("132636938",_s,0);
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);_s = _s + " " + Common.LastException(_ba).getMessage();
// Stores whatever part of the text was built, with the exception message appended. This call sits
// outside any try block, so if it fails too, the exception propagates to the caller.
mostCurrent._modsupport._insertsysteembericht(_ba,_s,mostCurrent._modsupport._soortberichtfoutmelding);
 };
return "";
}
public static String  _process_globals() throws Exception{
_displayerrorc = "display";
_notdisplayerrorc = "hide";
return "";
}
}
