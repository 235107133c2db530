/*
 * Holds an employee's id, name, phone and driver flag, filled from a server request.
 * _getfromserver starts a resumable sub that builds a "werknemer" cobject with four property names
 * and the parameters xId and xDbName, then waits for its Complete event after
 * executeget("retrieve"). When the object's error list is empty, the properties are copied into
 * the fields and the sub returns True; otherwise it returns False and the fields are left
 * unchanged. Callers wait on the returned wrapper to get that result.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class cwerknemer extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared sub map, loaded by reflection once on the first instance.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cwerknemer");
            
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", cwerknemer.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public long _id = 0L;
public String _naam = "";
public String _telefoon = "";
public boolean _ischauffeur = false;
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
public Common.ResumableSubWrapper  _getfromserver(long _xid) throws Exception{
// resume runs immediately up to the first WaitFor, so the wrapper returned below is still pending
// when the caller receives it.
ResumableSub_GetFromServer rsub = new ResumableSub_GetFromServer(this,_xid);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine: 0 builds the request and suspends; 7 takes the completion value and continues at
 * 1; 1 branches on the error list to 3 (copy, return True) or 5 (return False); 6 leads to -1,
 * which ends the sub.
 */
public static class ResumableSub_GetFromServer extends BA.ResumableSub {
public ResumableSub_GetFromServer(melden.hardeman.nl.cwerknemer parent,long _xid) {
this.parent = parent;
this._xid = _xid;
}
melden.hardeman.nl.cwerknemer parent;
long _xid;
String[] _oprops = null;
melden.hardeman.nl.cobject _oobject = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{
anywheresoftware.b4a.keywords.Common __c = parent.__c;

    while (true) {
        switch (state) {
            case -1:
__c.ReturnFromResumableSub(this,null);
return;

            case 0:
this.state = 1;
_oprops = new String[(int) (0)];
;
Arrays.fill(_oprops,"");
// These names line up with the lowercase cases in _copyfromobject; any returned property that is
// not in that switch is ignored there.
_oprops = new String[]{"Id","Naam","telefoon","ischauffeur"};
_oobject = new melden.hardeman.nl.cobject();
_oobject._initialize(ba,"werknemer");
_oobject._initialiseprops(_oprops);
_oobject._addparameter("xId",BA.NumberToString(_xid));
_oobject._addparameter("xDbName","explorer");
// Resumes in state 7 once the object raises Complete
__c.WaitFor("complete", ba, this, _oobject._executeget("retrieve"));
this.state = 7;
return;
case 7:
this.state = 1;
_bready = (Boolean) result[0];
;
break;

case 1:
this.state = 6;
 // Success depends only on the object's error list being empty, not on the completion value read
 // in state 7.
 if (_oobject._errors.getSize()==0) { 
this.state = 3;
;}
else {
this.state = 5;
;}
break;

case 3:
this.state = 6;
parent._copyfromobject(_oobject);
__c.ReturnFromResumableSub(this,__c.True);
return;

case 5:
this.state = 6;
__c.ReturnFromResumableSub(this,__c.False);
return;

case 6:
this.state = -1;
break;
}
}
}
}
public String  _class_globals() throws Exception{
_id = 0L;
_naam = "";
_telefoon = "";
_ischauffeur = false;
return "";
}
/**
 * Matches each property by its lowercase name; unknown names are skipped, and a repeated name
 * overwrites the value set by an earlier one.
 */
public String  _copyfromobject(melden.hardeman.nl.cobject _o) throws Exception{
melden.hardeman.nl.cproperty _prop = null;
int switchVar1 = 0;
anywheresoftware.b4a.BA.IterableList group2;
int index2;
int groupLen2;
group2 = _o._props;
index2 = 0;
groupLen2 = group2.getSize();
while (index2 < groupLen2) {
_prop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
index2++;
switchVar1 = BA.switchObjectToInt(_prop._naam.toLowerCase(),"id","naam","telefoon","ischauffeur");
switch (switchVar1) {
case 0: {
_id = _modsupport._longnullindiennodig(getActivityBA(),_prop._waarde);
 break; }
case 1: {
_naam = _prop._waarde;
 break; }
case 2: {
_telefoon = _prop._waarde;
 break; }
case 3: {
// Only an exact uppercase "J" sets the flag; "j", "N" or an empty value all give false.
_ischauffeur = (_prop._waarde).equals("J");
 break; }
}
;
 }
;
return "";
}
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
// Declares the Complete event of this class
public void _complete(boolean _success) throws Exception {
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then answers SubNotFound for any name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
}
