/*
 * Named value with a database type, description, domain and read-only flag. _initialize sets the
 * name and value and makes the type string. _sqlwaarde renders the value as an SQL literal chosen
 * by that type. _formattedwaarde passes the value through modsupport's XML-to-text conversion.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cproperty extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cproperty");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melden.hardeman.nl.cproperty.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _naam = "";
public String _waarde = "";
public String _dbtype = "";
public String _omschrijving = "";
public String _domein = "";
public boolean _readonly = false;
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
public String  _class_globals() throws Exception{
_naam = "";
_waarde = "";
_dbtype = "";
_omschrijving = "";
_domein = "";
_readonly = false;
return "";
}
/**
 * Copies name, value and type only; description, domain and read-only flag keep their defaults.
 */
public melden.hardeman.nl.cproperty  _clone() throws Exception{
melden.hardeman.nl.cproperty _p = null;
_p = new melden.hardeman.nl.cproperty();
_p._initialize(ba,_naam,_waarde);
_p._dbtype = _dbtype;
if (true) return _p;
return null;
}
public String  _formattedwaarde() throws Exception{
if (true) return _modsupport._xmltotext(getActivityBA(),_waarde);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _naam,String _waarde) throws Exception{
innerInitialize(_ba);
this._naam = _naam;
this._waarde = _waarde;
// Defaults to the string type, so a property whose type is never changed is quoted by _sqlwaarde.
_dbtype = _modsupport._datatypestring;
return "";
}
public String  _sqlwaarde() throws Exception{
// Empty values and the "null" markers of each type become SQL null
if (_modsupport._isniets(getActivityBA(),_waarde)) { 
if (true) return "null";};
// Maps the type to 0–3 in the order date, decimal, integer, string; any other type goes to the
// default branch and returns the raw value.
switch (BA.switchObjectToInt(_dbtype,_modsupport._datatypedate,_modsupport._datatypedecimal,_modsupport._datatypeinteger,_modsupport._datatypestring)) {
case 0: {
// A date counts as null when its text equals either the double or the long null marker, each
// written with NumberToString.
if (_waarde.equals(BA.NumberToString(_modsupport._dnullc)) || _waarde.equals(BA.NumberToString(_modsupport._lnullc))) { 
if (true) return "null";
 }else {
if (true) return _waarde;
 };
 break; }
case 1: {
if (_waarde.equals(BA.NumberToString(_modsupport._rnullc))) { 
if (true) return "null";
 }else {
if (true) return _waarde;
 };
 break; }
case 2: {
if (_waarde.equals(BA.NumberToString(_modsupport._lnullc))) { 
if (true) return "null";
 }else {
if (true) return _waarde;
 };
 break; }
case 3: {
// Doubles each single quote and wraps the result in quotes, so it's becomes 'it''s'.
if (true) return "'"+_waarde.replace("'","''")+"'";
 break; }
default: {
// Unknown types return the value unquoted and unchanged.
if (true) return _waarde;
 break; }
}
;
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
