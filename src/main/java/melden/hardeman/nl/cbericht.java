/*
 * Stores one record (type, date, remarks, user id, status) and saves it to a server. _initialize
 * must run first, because it creates the ba that _save uses. _save drives the ResumableSub_Save
 * state machine, which builds a cobject named "gebruikerbericht", adds an app name chosen from the
 * configured app type and posts it to "gebruikerbericht/save". It then waits for the "complete"
 * event. On success it stores the returned id in _serverid and returns True; otherwise it copies
 * the error text into _errorstring and returns False.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cbericht extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is created only on the first call. The static htSubs reflection table is filled once
     * and then shared by all instances. class_globals then runs on every call, directly by
     * reflection in shell mode and otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cbericht");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", melden.hardeman.nl.cbericht.class).invoke(this, new Object[] {null});
		}
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _id = 0L;
public long _serverid = 0L;
public int _soortbericht = 0;
public long _datum = 0L;
public String _opmerkingen = "";
public int _gebruikerid = 0;
public int _status = 0;
public String _errorstring = "";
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
 * Resets every data field to its default. Because innerInitialize calls this, calling _initialize
 * again also clears _serverid and _errorstring.
 */
public String  _class_globals() throws Exception{
_id = 0L;
_serverid = 0L;
_soortbericht = 0;
_datum = 0L;
_opmerkingen = "";
_gebruikerid = 0;
_status = 0;
_errorstring = "";
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * The state machine runs synchronously up to its first WaitFor. The returned wrapper lets the
 * caller wait for the Boolean result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _save() throws Exception{
ResumableSub_Save rsub = new ResumableSub_Save(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_Save extends BA.ResumableSub {
public ResumableSub_Save(melden.hardeman.nl.cbericht parent) {
this.parent = parent;
}
melden.hardeman.nl.cbericht parent;
melden.hardeman.nl.cobject _oobject = null;
String _spost = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and then breaks back into this loop. The loop runs until a
    // return, which happens at a WaitFor or when the result is handed back.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_oobject = new melden.hardeman.nl.cobject();
_oobject._initialize(ba,"gebruikerbericht");
_oobject._addprop("soortbericht",BA.NumberToString(parent._soortbericht));
// The epoch value in _datum is turned into the server's date parameter format by modsupport, using
// the activity BA.
_oobject._addprop("creatiedatum",parent._modsupport._convertdatetoparameter(parent.getActivityBA(),parent._datum));
_oobject._addprop("creatiegebruikerid",BA.NumberToString(parent._gebruikerid));
_oobject._addprop("opmerkingen",parent._opmerkingen);
if (true) break;

case 1:
//the app name sent along depends on the configured app type
this.state = 12;
// switchObjectToInt returns the index of the first constant equal to the app type, or -1 if none
// match. For example, an app type equal to _apptypemagazijnc gives 1, which leads to state 5 and
// "magazijn". An unknown type sends an empty app name.
switch (BA.switchObjectToInt(parent._modsupport._gapp._apptype,parent._modsupport._apptypelogistiekc,parent._modsupport._apptypemagazijnc,parent._modsupport._apptypemeldenc,parent._modsupport._apptypeklokc)) {
case 0: {
this.state = 3;
if (true) break;
}
case 1: {
this.state = 5;
if (true) break;
}
case 2: {
this.state = 7;
if (true) break;
}
case 3: {
this.state = 9;
if (true) break;
}
default: {
this.state = 11;
if (true) break;
}
}
if (true) break;

case 3:
this.state = 12;
_oobject._addprop("appname","logistiek");
 if (true) break;

case 5:
this.state = 12;
_oobject._addprop("appname","magazijn");
 if (true) break;

case 7:
this.state = 12;
_oobject._addprop("appname","melden");
 if (true) break;

case 9:
this.state = 12;
_oobject._addprop("appname","klok");
 if (true) break;

case 11:
this.state = 12;
_oobject._addprop("appname","");
 if (true) break;

case 12:
this.state = 13;
// The status sent is always modsupport._newc, whatever parent._status holds.
_oobject._addprop("status",BA.NumberToString(parent._modsupport._newc));
_spost = "gebruikerbericht/save";
// Setting state 19 before returning makes the next resume, which carries the event's result,
// continue at case 19.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, _oobject._executepost(_spost));
this.state = 19;
return;
case 19:
this.state = 13;
// result[0] is the boolean passed to the "complete" event.
_bready = (Boolean) result[0];
;
if (true) break;

case 13:
this.state = 18;
// Success needs both a true completion flag and an empty error list on the posted object.
if (_bready==anywheresoftware.b4a.keywords.Common.True && _oobject._errors.getSize()==0) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
// The server id arrives as text and is parsed as a double, then truncated, so "42" becomes 42.
// Text that is not numeric makes parseDouble throw.
parent._serverid = (long) Double.parseDouble(_oobject._getprop("id")._waarde);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.True);
return;

case 17:
this.state = 18;
// This keeps the error text on the record so the caller can read it after a False result.
parent._errorstring = _oobject._errorstring();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, anywheresoftware.b4a.keywords.Common.False);
return;

case 18:
this.state = -1;
;
 if (true) break;

            }
        }
    }
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// No subs are dispatched here; the sender is recorded and SubNotFound is returned.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
//event target for executepost; the result is picked up by the Wait For in Save
public void _complete(boolean _bsucces) throws Exception{
}
}
