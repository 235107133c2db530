/*
 * Models one record as an ordered list of named properties, plus request parameters, an error list
 * and a collection of child records. It moves that record between three places: JSON payloads for
 * HTTP calls, the server (GET and POST through httpjob inside resumable subs), and the local SQL
 * tables EntiteitRecords and EntiteitWaarden. Server replies are parsed back into the same
 * property list and child collection by _retrievefromjson, so every network method ends up there.
 * The network subs share modsupport._gapp._servicecallbezig as a busy flag, set before each
 * request and cleared when it ends. _initialize must run before anything else, because it creates
 * the BA and the lists every other member uses.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Implements SubDelegator; callSub only stores the sender and answers SubNotFound for every sub
 * name.
 */
public class cobject extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one cache of reflected subs; it is filled on the first
     * innerInitialize and handed to each later BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only on the first call, so later calls reuse it. It then raises class_globals,
     * which sets every field back to its default, so calling it again discards existing data.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cobject");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", melden.hardeman.nl.cobject.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Ordered cproperty list. Every lookup by name compares case-insensitively and stops at the first
 * match, and _addprop can append duplicate names.
 */
public anywheresoftware.b4a.objects.collections.List _props = null;
/**
 * Name/value pairs that only ExecuteGet sends, as query arguments. The JSON builders never include
 * them.
 */
public anywheresoftware.b4a.objects.collections.List _parameters = null;
/**
 * Serves as the first path segment of GET and save URLs, as the outer key in
 * _savetojsonwithchilds, and as the tabelnaam column in the local tables.
 */
public String _msobjectnaam = "";
/**
 * Compared with modsupport._newc, _changedc and _deletedc in _savetolokaal, and sent as "status"
 * by SaveToServer.
 */
public long _status = 0L;
/**
 * Id of this record's EntiteitRecords row. It is taken from last_insert_rowid after a local
 * insert.
 */
public long _lokaalrecordid = 0L;
/**
 * Matches the serverid column locally. RetrieveFromServer sets it on success, and
 * _retrievefromlokaal sets it to modsupport._lnullc when no local row matches.
 */
public long _serverrecordid = 0L;
/**
 * Gathers messages from failed requests, server "error" keys and parse exceptions. ExecuteGet
 * treats any entry as a failure, and entries stay until _clear or _initialize.
 */
public anywheresoftware.b4a.objects.collections.List _errors = null;
/**
 * Filled by _retrievefromjson from nested arrays and written out by _savetojsonwithchilds.
 */
public melden.hardeman.nl.cobjecten _childobjecten = null;
public String _sortkey = "";
public int _sortintkey = 0;
/**
 * When false, ExecutePost appends a returnobject=N property before it serializes.
 */
public boolean _returnobjectbijpost = false;
public boolean _marked = false;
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
 * Appends without checking for duplicates and stores the value exactly as given, with no
 * empty-value normalisation.
 */
public String  _addparameter(String _naam,String _waarde) throws Exception{
cproperty _oprop = null;
_oprop = new melden.hardeman.nl.cproperty();
_oprop._initialize(ba,_naam,_waarde);
_parameters.Add((Object)(_oprop));
return "";
}
/**
 * Always appends, even when the name already exists, so _getprop keeps returning the first entry.
 * Values that modsupport._isniets reports as empty are stored as "".
 */
public String  _addprop(String _naam,String _waarde) throws Exception{
cproperty _oprop = null;
_oprop = new melden.hardeman.nl.cproperty();
if (_modsupport._isniets(getActivityBA(),_waarde)) { 
_oprop._initialize(ba,_naam,"");
 }else {
_oprop._initialize(ba,_naam,_waarde);
 };
_props.Add((Object)(_oprop));
return "";
}
/**
 * On a match, the stored name keeps its original case and the value is replaced with the raw
 * _waarde. For example, an existing "Naam" and a call with ("NAAM","x") leave one entry
 * "Naam"="x". Without a match it behaves like _addprop.
 */
public String  _addpropifnotexists(String _naam,String _waarde) throws Exception{
cproperty _oprop = null;
melden.hardeman.nl.cproperty _propbestaat = null;
_oprop = new melden.hardeman.nl.cproperty();
// update an existing property with the same name instead of adding a new one
{
final anywheresoftware.b4a.BA.IterableList group2 = _props;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_propbestaat = (melden.hardeman.nl.cproperty)(group2.Get(index2));
if (_propbestaat._naam.toLowerCase().equals(_naam.toLowerCase())) { 
_propbestaat._waarde = _waarde;
if (true) return "";
 };
 }
};
if (_modsupport._isniets(getActivityBA(),_waarde)) { 
_oprop._initialize(ba,_naam,"");
 }else {
_oprop._initialize(ba,_naam,_waarde);
 };
_props.Add((Object)(_oprop));
return "";
}
/**
 * Like _addprop but also records _dbtype, which _getpropwaarde uses to choose how to format the
 * value.
 */
public String  _addpropmetdatatype(String _naam,String _waarde,String _dbtype) throws Exception{
cproperty _oprop = null;
_oprop = new melden.hardeman.nl.cproperty();
if (_modsupport._isniets(getActivityBA(),_waarde)) { 
_oprop._initialize(ba,_naam,"");
 }else {
_oprop._initialize(ba,_naam,_waarde);
 };
_oprop._dbtype = _dbtype;
_props.Add((Object)(_oprop));
return "";
}
/**
 * Runs from innerInitialize, so it resets the record each time _initialize is called.
 * _returnobjectbijpost defaults to true.
 */
public String  _class_globals() throws Exception{
_props = new anywheresoftware.b4a.objects.collections.List();
_parameters = new anywheresoftware.b4a.objects.collections.List();
_msobjectnaam = "";
_status = 0L;
_lokaalrecordid = 0L;
_serverrecordid = 0L;
_errors = new anywheresoftware.b4a.objects.collections.List();
_childobjecten = new melden.hardeman.nl.cobjecten();
_sortkey = "";
_sortintkey = 0;
_returnobjectbijpost = true;
_marked = false;
return "";
}
/**
 * _props is emptied in place, while _parameters and _errors are replaced with new empty lists.
 * Each step is guarded by IsInitialized. Name, status, ids and sort keys are not touched.
 */
public String  _clear() throws Exception{
if (_props.IsInitialized()) { 
_props.Clear();};
if (_parameters.IsInitialized()) { 
_parameters.Initialize();};
if (_errors.IsInitialized()) { 
_errors.Initialize();};
if (_childobjecten.IsInitialized()) { 
_childobjecten._clear();};
return "";
}
/**
 * Returns a new object with the same name and cproperty clones of props and parameters. Status,
 * ids, errors, sort keys and children are not copied.
 */
public melden.hardeman.nl.cobject  _clone() throws Exception{
melden.hardeman.nl.cobject _objclone = null;
int _i = 0;
_objclone = new melden.hardeman.nl.cobject();
_objclone._initialize(ba,_msobjectnaam);
if (anywheresoftware.b4a.keywords.Common.Not(_props== null)) { 
{
final int step5 = 1;
// Limit is size-1, so an empty list gives -1 and the loop is skipped.
final int limit5 = (int) (_props.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_objclone._props.Add((Object)(((melden.hardeman.nl.cproperty)(_props.Get(_i)))._clone()));
 }
};
 };
if (anywheresoftware.b4a.keywords.Common.Not(_parameters== null)) { 
{
final int step9 = 1;
final int limit9 = (int) (_parameters.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_objclone._parameters.Add((Object)(((melden.hardeman.nl.cproperty)(_parameters.Get(_i)))._clone()));
 }
};
 };
if (true) return _objclone;
return null;
}
/**
 * Builds a new cobjecten named after this object and fills it with _clone copies of each child.
 * Because _clone drops children, grandchildren are not carried. With no children it returns the
 * empty collection.
 */
public melden.hardeman.nl.cobjecten  _clonechilds() throws Exception{
melden.hardeman.nl.cobjecten _objclone = null;
int _i = 0;
_objclone = new melden.hardeman.nl.cobjecten();
_objclone._initialize(ba,_msobjectnaam,_msobjectnaam);
if (anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),(Object)(_childobjecten))) && anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),(Object)(_childobjecten._objecten.getObject())))) { 
{
final int step5 = 1;
final int limit5 = (int) (_childobjecten._objecten.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_objclone._objecten.Add((Object)(((melden.hardeman.nl.cobject)(_childobjecten._objecten.Get(_i)))._clone()));
 }
};
 };
if (true) return _objclone;
return null;
}
public String  _close() throws Exception{
return "";
}
/**
 * Appends clones to the target's lists without clearing them first, so the target keeps its own
 * entries and may end up with duplicate names. The target's lists must already be initialized.
 */
public String  _copyto(melden.hardeman.nl.cobject _doelobject) throws Exception{
int _i = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_props== null)) { 
{
final int step4 = 1;
final int limit4 = (int) (_props.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_doelobject._props.Add((Object)(((melden.hardeman.nl.cproperty)(_props.Get(_i)))._clone()));
 }
};
 };
if (anywheresoftware.b4a.keywords.Common.Not(_parameters== null)) { 
{
final int step8 = 1;
final int limit8 = (int) (_parameters.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_doelobject._parameters.Add((Object)(((melden.hardeman.nl.cproperty)(_parameters.Get(_i)))._clone()));
 }
};
 };
return "";
}
/**
 * Joins messages with no separator: ["a","b"] gives "ab", and an empty list gives "".
 */
public String  _errorstring() throws Exception{
String _serror = "";
String _ostr = "";
_serror = "";
{
final anywheresoftware.b4a.BA.IterableList group2 = _errors;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_ostr = BA.ObjectToString(group2.Get(index2));
_serror = _serror+_ostr;
 }
};
if (true) return _serror;
return "";
}
/**
 * The resumable sub runs at once up to its first Wait For. The caller waits for the wrapper's
 * Complete and gets a Boolean: true only when _errors is empty afterwards.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _executeget(String _xmethodname) throws Exception{
ResumableSub_ExecuteGet rsub = new ResumableSub_ExecuteGet(this,_xmethodname);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for ExecuteGet. Locals are kept in fields so they survive between resume calls,
 * and the loop counters group16/group50 keep their place across states.
 */
public static class ResumableSub_ExecuteGet extends BA.ResumableSub {
public ResumableSub_ExecuteGet(melden.hardeman.nl.cobject parent,String _xmethodname) {
this.parent = parent;
this._xmethodname = _xmethodname;
}
melden.hardeman.nl.cobject parent;
String _xmethodname;
httpjob _j = null;
/**
 * Holds 2 when props exist, reserving two slots for the "props" name and its value; otherwise 0.
 */
int _iextraprop = 0;
String[] _oarray = null;
int _i = 0;
melden.hardeman.nl.cproperty _oprop = null;
String _stmp = "";
anywheresoftware.b4a.BA.IterableList group16;
int index16;
int groupLen16;
anywheresoftware.b4a.BA.IterableList group50;
int index50;
int groupLen50;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_iextraprop = (int) (0);
break;

case 1:
this.state = 6;
if (parent._props.getSize()>0) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// the requested property names are sent as one extra name/value pair
_iextraprop = (int) (2);
break;

case 5:
this.state = 6;
_iextraprop = (int) (0);
break;

case 6:
this.state = 7;
// Sized as two slots per parameter plus the extra pair. For example, 3 parameters with props
// present give 8 slots: indices 0-5 for the pairs, then "props" at 6 and the name list at 7.
// Filling with "" means no slot is left null.
_oarray = new String[(int) (parent._parameters.getSize()*2+_iextraprop)];
Arrays.fill(_oarray,"");
_i = (int) (0);
break;

case 7:
// From here an exception jumps to state 39 instead of propagating.
this.state = 40;
this.catchState = 39;
this.state = 9;
break;

case 9:
this.state = 10;
this.catchState = 39;
_i = (int) (0);
break;

case 10:
this.state = 13;
group16 = parent._parameters;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 55;
break;

case 55:
this.state = 13;
if (index16 < groupLen16) {
this.state = 12;
_oprop = (melden.hardeman.nl.cproperty)(group16.Get(index16));}
break;

case 56:
this.state = 55;
index16++;
break;

case 12:
this.state = 56;
// Name and value occupy consecutive slots, so _i grows by 2 for each parameter.
_oarray[_i] = _oprop._naam;
_i = (int) (_i+1);
_oarray[_i] = _oprop._waarde;
_i = (int) (_i+1);
break;

case 13:
this.state = 24;
if (_iextraprop>0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
// Builds a comma-separated list of property names. A comma is added only when _stmp is already
// non-empty, so A, B and C give "A,B,C".
_stmp = "";
break;

case 16:
this.state = 23;
group50 = parent._props;
index50 = 0;
groupLen50 = group50.getSize();
this.state = 57;
break;

case 57:
this.state = 23;
if (index50 < groupLen50) {
this.state = 18;
_oprop = (melden.hardeman.nl.cproperty)(group50.Get(index50));}
break;

case 58:
this.state = 57;
index50++;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
if ((_stmp).equals("") == false) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
_stmp = _stmp+",";
break;

case 22:
this.state = 58;
_stmp = _stmp+_oprop._naam;
break;

case 23:
this.state = 24;
_oarray[_i] = "props";
_i = (int) (_i+1);
_oarray[_i] = _stmp;
_i = (int) (_i+1);
break;

case 24:
this.state = 31;
// A call still marked busy only triggers a toast, and only in development mode. The request is
// sent anyway.
if (modsupport._gapp._servicecallbezig) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 30;
if (modsupport._gapp._ontwikkeling) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
Common.ToastMessageShow(BA.ObjectToCharSequence("Er loopt nog een call"),Common.False);
break;

case 30:
this.state = 31;
break;

case 31:
this.state = 32;
// Sets the busy flag and sends GET to "<objectnaam>/<method>" with the name/value array. It then
// suspends until the job raises jobdone; state 59 picks up the finished job from result[0].
modsupport._gapp._servicecallbezig = Common.True;
modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
modnet._gethttpjob(parent.getActivityBA(),_j,parent._msobjectnaam+"/"+_xmethodname,_oarray);
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 59;
return;

case 59:
this.state = 32;
_j = (httpjob) result[0];
// The busy flag is cleared whether or not the job succeeded.
modsupport._gapp._servicecallbezig = Common.False;
break;

case 32:
this.state = 37;
if (_j._success) { 
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
// The parse may itself add errors, for example an "error" key or bad JSON, which then counts as
// failure at the size check below.
parent._retrievefromjson(modnet._getstringdecoded(parent.getActivityBA(),_j));
break;

case 36:
this.state = 37;
parent._errors.Add((Object)(_j._errormessage));
break;

case 37:
this.state = 40;
break;

// Exception path: clears the busy flag and records the message, then continues through the cleanup
// states instead of rethrowing.
case 39:
this.state = 40;
this.catchState = 0;
modsupport._gapp._servicecallbezig = Common.False;
parent._errors.Add((Object)(Common.LastException(parent.getActivityBA()).getMessage()));
Common.LogImpl("110551351","ExecuteGet "+Common.LastException(parent.getActivityBA()).getMessage(),0);
break;

case 40:
this.state = 43;
this.catchState = 0;
// Releases the job on both the success and the failure paths.
if (_j.IsInitialized()) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
_j._release();
break;

case 43:
this.state = 54;
// Success means _errors is empty. The list is not cleared when the sub starts, so errors left from
// earlier calls also make it return false.
if (parent._errors.getSize()==0) { 
this.state = 45;
}else {
this.state = 47;
}
break;

case 45:
this.state = 54;
modsupport._gapp._zetonline();
Common.ReturnFromResumableSub(this, Common.True);
return;

case 47:
this.state = 48;
break;

case 48:
this.state = 53;
// a "notfound" answer still means the server is reachable
if ((parent._errors.Get((int) (0))).equals((Object)("notfound"))) { 
this.state = 50;
}else {
this.state = 52;
}
break;

case 50:
this.state = 53;
modsupport._gapp._zetonline();
break;

// Any other first error marks the app offline. Both failure branches return false.
case 52:
this.state = 53;
modsupport._gapp._zetoffline();
break;

case 53:
this.state = 54;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 54:
this.state = -1;
break;

default:
break;
            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception is rethrown. Otherwise
            // the machine jumps to the handler state with the exception stored as LastException.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Unlike ExecuteGet and SaveToServer, _xmethode is used as the full path with no object-name
 * prefix. The wrapper completes with true on a successful request and false on failure or
 * exception.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _executepost(String _xmethode) throws Exception{
ResumableSub_ExecutePost rsub = new ResumableSub_ExecutePost(this,_xmethode);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine for ExecutePost. Its _j and _sjson fields carry the job and payload across the
 * Wait For.
 */
public static class ResumableSub_ExecutePost extends BA.ResumableSub {
public ResumableSub_ExecutePost(melden.hardeman.nl.cobject parent,String _xmethode) {
this.parent = parent;
this._xmethode = _xmethode;
}
melden.hardeman.nl.cobject parent;
String _xmethode;
httpjob _j = null;
String _sjson = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new httpjob();
_sjson = "";
break;

case 1:
// Opens the try region; exceptions from here go to state 27.
this.state = 28;
this.catchState = 27;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 27;
break;

case 4:
this.state = 11;
// As in ExecuteGet, a busy flag only causes a development-mode toast and the post still goes out.
if (modsupport._gapp._servicecallbezig) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if (modsupport._gapp._ontwikkeling) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.ToastMessageShow(BA.ObjectToCharSequence("Er loopt nog een actie"),Common.False);
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 14;
// The returnobject=N entry is appended with _addprop and stays in _props, so it is also serialized
// by later saves of this object.
if (Common.Not(parent._returnobjectbijpost)) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
parent._addprop("returnobject","N");
break;

case 14:
this.state = 19;
// these methods also send the child objects
if ((_xmethode).equals("transport/savemetvoorraadmutaties") || (_xmethode).equals("verkoop/savemetverkoopregels") || _xmethode.contains("internebestelling/savewinkelwagen")) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
_sjson = parent._savetojsonwithchilds();
break;

case 18:
this.state = 19;
_sjson = parent._savetojson();
break;

case 19:
this.state = 20;
modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
// The busy flag is set just before posting and cleared once jobdone resumes the sub at state 29.
modsupport._gapp._servicecallbezig = Common.True;
modnet._posthttpjob(parent.getActivityBA(),_j,_xmethode,_sjson);
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 29;
return;

case 29:
this.state = 20;
_j = (httpjob) result[0];
modsupport._gapp._servicecallbezig = Common.False;
break;

case 20:
this.state = 25;
if (_j._success) { 
this.state = 22;
}else {
this.state = 24;
}
break;

case 22:
this.state = 25;
// A successful post parses the reply into this object and marks the app online.
parent._retrievefromjson(modnet._getstringdecoded(parent.getActivityBA(),_j));
modsupport._gapp._zetonline();
break;

case 24:
this.state = 25;
// A failed post records the job's message and returns false without changing online state.
parent._errors.Add((Object)(_j._errormessage));
_j._release();
Common.ReturnFromResumableSub(this, Common.False);
return;

case 25:
// Returns true even if _retrievefromjson added errors while parsing, so callers must inspect
// _errors to catch those.
this.state = 28;
_j._release();
Common.ReturnFromResumableSub(this, Common.True);
return;

// Exception path: clears the busy flag, records and logs the message, and returns false.
case 27:
this.state = 28;
this.catchState = 0;
modsupport._gapp._servicecallbezig = Common.False;
parent._errors.Add((Object)(Common.LastException(parent.getActivityBA()).getMessage()));
Common.LogImpl("110616868","ExecutePost "+Common.LastException(parent.getActivityBA()).getMessage(),0);
Common.ReturnFromResumableSub(this, Common.False);
return;

case 28:
this.state = -1;
this.catchState = 0;
break;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public String  _getobjectnaam() throws Exception{
if (true) return _msobjectnaam;
return "";
}
/**
 * Returns the first property whose name matches case-insensitively. If none matches it returns
 * Null, logging the name in development mode.
 */
public melden.hardeman.nl.cproperty  _getprop(String _naam) throws Exception{
cproperty _oprop = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _props;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_oprop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) { 
if (true) return _oprop;
 };
 }
};
if (_modsupport._gapp._ontwikkeling) { 
anywheresoftware.b4a.keywords.Common.LogImpl("19699335",_naam+" kon niet worden gevonden.",0);
 };
if (true) return (melden.hardeman.nl.cproperty) (anywheresoftware.b4a.keywords.Common.Null);
return null;
}
/**
 * Only the first matching property is considered, since every branch returns. A date type with ""
 * or "0" gives "". A non-empty string type gives _formattedwaarde. Other non-empty types give the
 * raw value, and empty values give "". With no match, or a null _props, it returns "".
 */
public String  _getpropwaarde(String _naam) throws Exception{
cproperty _oprop = null;
if (_props== null) { 
if (true) return "";};
{
final anywheresoftware.b4a.BA.IterableList group4 = _props;
final int groupLen4 = group4.getSize()
;int index4 = 0;
;
for (; index4 < groupLen4;index4++){
_oprop = (melden.hardeman.nl.cproperty)(group4.Get(index4));
if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) { 
if ((_oprop._dbtype).equals(_modsupport._datatypedate)) { 
if ((_oprop._waarde).equals("") || (_oprop._waarde).equals("0")) { 
if (true) return "";
 }else {
if (true) return _oprop._waarde;
 };
 }else if(anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(getActivityBA(),_oprop._waarde))) { 
if ((_oprop._dbtype).equals(_modsupport._datatypestring)) { 
if (true) return _oprop._formattedwaarde();
 }else {
if (true) return _oprop._waarde;
 };
 }else {
if (true) return "";
 };
 };
 }
};
if (true) return "";
return "";
}
/**
 * Appends one property with an empty value per name, without checking for names already present.
 * An empty array adds nothing.
 */
public String  _initialiseprops(String[] _pnamen) throws Exception{
cproperty _oprop = null;
long _i = 0L;
{
final long step3 = 1;
final long limit3 = (long) (_pnamen.length-1);
_i = (long) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_oprop = new melden.hardeman.nl.cproperty();
_oprop._initialize(ba,_pnamen[(int) (_i)],"");
_props.Add((Object)(_oprop));
 }
};
return "";
}
/**
 * _props, _parameters and _errors are reinitialized after class_globals. Every other member
 * depends on these lists, so this must be called first, and calling it again empties the record.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _objectnaam) throws Exception{
innerInitialize(_ba);
_msobjectnaam = _objectnaam;
_props.Initialize();
_parameters.Initialize();
_errors.Initialize();
return "";
}
/**
 * Only renames the object and recreates the three lists. It does not call innerInitialize, so it
 * depends on an earlier _initialize having set up ba.
 */
public String  _initialize3(String _objectnaam,String _tabelnaam,String _tag) throws Exception{
_msobjectnaam = _objectnaam;
_props.Initialize();
_parameters.Initialize();
_errors.Initialize();
return "";
}
public void  _complete(boolean _bready) throws Exception{
}
public void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Writes each name, then a space and the value when the value is not null, with no separator
 * between entries. For example, A=1 and B=2 give "A 1B 2".
 */
public String  _omschrijvingprops() throws Exception{
cproperty _oprop = null;
String _stmp = "";
_stmp = "";
{
final anywheresoftware.b4a.BA.IterableList group3 = _props;
final int groupLen3 = group3.getSize()
;int index3 = 0;
;
for (; index3 < groupLen3;index3++){
_oprop = (melden.hardeman.nl.cproperty)(group3.Get(index3));
_stmp = _stmp+_oprop._naam;
if (_oprop._waarde!= null) { 
_stmp = _stmp+" "+_oprop._waarde;};
 }
};
if (true) return _stmp;
return "";
}
/**
 * Compares names case-insensitively.
 */
public boolean  _propexists(String _naam) throws Exception{
cproperty _oprop = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _props;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_oprop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Finds every EntiteitRecords row for this table whose first search column has the given label and
 * value. Each row's stored values are copied into properties with a matching label. Labels without
 * a property are ignored, and when several records match, later ones overwrite earlier values. The
 * database is not opened here.
 */
public String  _retrievebyzoekkolomenwaarde(String _label1,String _waarde) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorrecord = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
cproperty _oprop = null;
int _i = 0;
int _j = 0;
_cursorrecord = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The table name, label and value are bound as query arguments, not concatenated into the SQL.
_cursorrecord = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _modsupport._gapp._getsql().ExecQuery2("select Id from EntiteitRecords where tabelnaam=? and zoekkolom1label=? and Zoekkolom1waarde=?", new String[] {BA.ObjectToString(_msobjectnaam), BA.ObjectToString(_label1), BA.ObjectToString(_waarde)}));
final int limit8 = (int) (_cursorrecord.getRowCount()-1);
for (_i = 0; _i <= limit8; _i++) {
_cursorrecord.setPosition(_i);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _modsupport._gapp._getsql().ExecQuery("select * from EntiteitWaarden where entiteitRecordId="+BA.NumberToString(_cursorrecord.GetInt("Id"))));
final int limit17 = (int) (_cursor.getRowCount()-1);
for (_j = 0; _j <= limit17; _j++) {
_cursor.setPosition(_j);
final anywheresoftware.b4a.BA.IterableList group8 = _props;
final int groupLen8 = group8.getSize();
for (int index8 = 0; index8 < groupLen8; index8++) {
_oprop = (melden.hardeman.nl.cproperty)(group8.Get(index8));
if (_oprop._naam.toLowerCase().equals(_cursor.GetString("Label").toLowerCase())) { 
_oprop._waarde = _cursor.GetString("Waarde");
// Stops at the first property with that label, so a duplicate name keeps its old value.
break;
 };
 }
 }
_cursor.Close();
 }
_cursorrecord.Close();
return "";
}
/**
 * Reads only the first top-level key of the reply. An array value adds each element's keys as new
 * properties. An object value updates matching properties, turns nested arrays into the child
 * collection and adds unknown scalar keys as properties. Every exception is caught and its message
 * added to _errors, so bad JSON never reaches the caller as an exception.
 */
public String  _retrievefromjson(String _sjsonstring) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _j = null;
anywheresoftware.b4a.objects.collections.Map _map = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.List _l = null;
String _skey = "";
anywheresoftware.b4a.objects.collections.Map _mtop = null;
anywheresoftware.b4a.objects.collections.List _oldatalist = null;
anywheresoftware.b4a.objects.collections.Map _omap = null;
String _okey = "";
boolean _fprop = false;
cproperty _oprop = null;
_j = new anywheresoftware.b4a.objects.collections.JSONParser();
_map = new anywheresoftware.b4a.objects.collections.Map();
try {
_j.Initialize(_sjsonstring);
_map = _j.NextObject();
_mtop = new anywheresoftware.b4a.objects.collections.Map();
_l = new anywheresoftware.b4a.objects.collections.List();
// Any other top-level keys are ignored. An empty object fails here and is recorded as an error.
_skey = BA.ObjectToString(_map.GetKeyAt((int) (0)));
// top-level value is either an array of records or a single record
if (BA.ObjectToString(_map.Get((Object)(_skey))).trim().startsWith("[")) { 
_oldatalist = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_map.Get((Object)(_skey))));
_omap = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList group25 = _oldatalist;
final int groupLen25 = group25.getSize()
;int index25 = 0;
;
for (; index25 < groupLen25;index25++){
_omap = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group25.Get(index25)));
{
final anywheresoftware.b4a.BA.IterableList group40 = _omap.Keys();
final int groupLen40 = group40.getSize()
;int index40 = 0;
;
for (; index40 < groupLen40;index40++){
_okey = BA.ObjectToString(group40.Get(index40));
// In the array form values are always appended through _addprop, so parsing the same reply twice
// doubles the properties.
_addprop(_okey,BA.ObjectToString(_omap.Get((Object)(_okey))));
 }
};
 }
};
 }else {
// If the first value is not an object this cast fails and the exception handler records it.
_mtop = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_map.Get(_map.GetKeyAt((int) (0)))));
if (_mtop.IsInitialized()) { 
if (_mtop.ContainsKey((Object)("error"))) { 
// A reply carrying "error" is recorded as a failure and none of its other keys are applied.
_errors.Add(_mtop.Get((Object)("error")));
 }else {
{
final anywheresoftware.b4a.BA.IterableList group6 = _mtop.Keys();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_skey = BA.ObjectToString(group6.Get(index6));
_fprop = anywheresoftware.b4a.keywords.Common.False;
{
final anywheresoftware.b4a.BA.IterableList group8 = _props;
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_oprop = (melden.hardeman.nl.cproperty)(group8.Get(index8));
if (_oprop._naam.toLowerCase().equals(_skey.toLowerCase())) { 
// The value is stored as its string form, so nested structures become their printed text.
_oprop._waarde = BA.ObjectToString(_mtop.Get((Object)(_skey)));
_fprop = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
// keys that are not a known property are either child collections or new properties
if (anywheresoftware.b4a.keywords.Common.Not(_fprop)) { 
// Expected shape: {"rows":[{"row":[{...},{...}]}]}. The outer array's first map's first key holds
// the records that _retrievefromrootlist turns into children.
if (BA.ObjectToString(_mtop.Get((Object)(_skey))).trim().startsWith("[")) { 
// Re-initializes the shared collection for each such key, so when several array keys appear the
// last one wins.
_childobjecten._initialize(ba,_skey,"child");
_l = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_mtop.Get((Object)(_skey))));
if (_l.getSize()>0) { 
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_l.Get((int) (0))));
if (_m.getSize()>0) { 
// the child records are wrapped one level deeper
_skey = BA.ObjectToString(_m.GetKeyAt((int) (0)));
_l = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_m.Get((Object)(_skey))));
if (_l.getSize()>0) { 
_childobjecten._retrievefromrootlist(_l,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 };
 }else {
// Nested object: only its first key is examined. If that key holds an array it becomes the child
// collection; otherwise the key is dropped.
if (_mtop.Get((Object)(_skey)) instanceof java.util.Map || _mtop.Get((Object)(_skey)) instanceof java.util.List) { 
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_mtop.Get((Object)(_skey))));
_skey = BA.ObjectToString(_m.GetKeyAt((int) (0)));
if (BA.ObjectToString(_m.Get((Object)(_skey))).trim().startsWith("[")) { 
_childobjecten._initialize(ba,_skey,"child");
_l = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_m.Get((Object)(_skey))));
if (_l.getSize()>0) { 
_childobjecten._retrievefromrootlist(_l,anywheresoftware.b4a.keywords.Common.False);
 };
 };
 }else {
// Unknown scalar keys become new properties, which extends the record with whatever the server
// sends.
_addprop(_skey,BA.ObjectToString(_mtop.Get((Object)(_skey))));
 };
 };
 };
}
};
 };
 };
 };
} catch (Exception e) {
ba.setLastException(e);
_errors.Add((Object)(anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage()));
anywheresoftware.b4a.keywords.Common.LogImpl("110354779","RetrieveFromJson"+anywheresoftware.b4a.keywords.Common.LastException(getActivityBA()).getMessage(),0);
 };
return "";
}
/**
 * Looks up by the _serverrecordid field together with this table name, then copies each stored
 * label into every property with that name; there is no break, so duplicates all get the value.
 * With no matching row the id becomes modsupport._lnullc. The database is opened and closed around
 * the work.
 */
public String  _retrievefromlokaal(long _serverid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursorrecord = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
cproperty _oprop = null;
int _i = 0;
int _j = 0;
_cursorrecord = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_modsupport._gapp._opendatabase();
_cursorrecord = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _modsupport._gapp._getsql().ExecQuery2("select Id from EntiteitRecords where tabelnaam=? and serverid= "+BA.NumberToString(_serverrecordid), new String[] {BA.ObjectToString(_msobjectnaam)}));
if (_cursorrecord.getRowCount()>0) { 
final int limit4 = (int) (_cursorrecord.getRowCount()-1);
for (_i = 0; _i <= limit4; _i++) {
_cursorrecord.setPosition(_i);
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _modsupport._gapp._getsql().ExecQuery("select * from EntiteitWaarden where entiteitRecordId="+BA.NumberToString(_cursorrecord.GetInt("Id"))));
final int limit9 = (int) (_cursor.getRowCount()-1);
for (_j = 0; _j <= limit9; _j++) {
_cursor.setPosition(_j);
final anywheresoftware.b4a.BA.IterableList group10 = _props;
final int groupLen10 = group10.getSize();
for (int index10 = 0; index10 < groupLen10; index10++) {
_oprop = (melden.hardeman.nl.cproperty)(group10.Get(index10));
if (_oprop._naam.toLowerCase().equals(_cursor.GetString("Label").toLowerCase())) { 
_oprop._waarde = _cursor.GetString("Waarde");
 };
 }
 }
_cursor.Close();
 }
 }else {
_serverrecordid = _modsupport._lnullc;
 };
_cursorrecord.Close();
_modsupport._gapp._closedatabase();
return "";
}
/**
 * Appends an xId parameter on each call, so repeated calls on one object send several xId pairs.
 * Completes with the outcome of ExecuteGet("retrieve").
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _retrievefromserver(long _xserverrecordid) throws Exception{
ResumableSub_RetrieveFromServer rsub = new ResumableSub_RetrieveFromServer(this,_xserverrecordid);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_RetrieveFromServer extends BA.ResumableSub {
public ResumableSub_RetrieveFromServer(melden.hardeman.nl.cobject parent,long _xserverrecordid) {
this.parent = parent;
this._xserverrecordid = _xserverrecordid;
}
melden.hardeman.nl.cobject parent;
long _xserverrecordid;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
parent._addparameter("xId",BA.NumberToString(_xserverrecordid));
// Waits for the inner wrapper's complete event; result[0] carries ExecuteGet's Boolean.
Common.WaitFor("complete", ba, this, (Object)(parent._executeget("retrieve")));
this.state = 7;
return;

case 7:
this.state = 1;
_bready = (Boolean) result[0];
break;

case 1:
this.state = 6;
if (_bready) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// The id is stored only after a successful retrieve, so a failed call leaves the previous value.
parent._serverrecordid = _xserverrecordid;
Common.ReturnFromResumableSub(this, Common.True);
return;

case 5:
this.state = 6;
Common.ReturnFromResumableSub(this, Common.False);
return;

case 6:
this.state = -1;
break;

default:
break;
            }
        }
    }
}
/**
 * Builds {"top":[{name:value,...}]}. For example, ID=5 and Naam=x give
 * {"top":[{"ID":"5","Naam":"x"}]}. A duplicate name keeps the later value, since map keys are
 * unique.
 */
public String  _savetojson() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _msub = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _j = null;
anywheresoftware.b4a.objects.collections.List _ol = null;
cproperty _oprop = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_msub = new anywheresoftware.b4a.objects.collections.Map();
_msub.Initialize();
_ol = new anywheresoftware.b4a.objects.collections.List();
_ol.Initialize();
// _msub goes into the list before it is filled; the list holds the same map object, so the
// properties added afterwards still appear in the output.
_ol.Add((Object)(_msub.getObject()));
_m.Put((Object)("top"),(Object)(_ol.getObject()));
{
final anywheresoftware.b4a.BA.IterableList group15 = _props;
final int groupLen15 = group15.getSize()
;int index15 = 0;
;
for (; index15 < groupLen15;index15++){
_oprop = (melden.hardeman.nl.cproperty)(group15.Get(index15));
_msub.Put((Object)(_oprop._naam),(Object)(_oprop._waarde));
 }
};
_j = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_j.Initialize(_m);
if (true) return _j.ToString();
return "";
}
/**
 * Builds {objectnaam:[{props..., collName:[{childObjName:[{child props},...]}]}]}, the same
 * nesting that _retrievefromjson reads back into children. The child block is left out when there
 * are no children.
 */
public String  _savetojsonwithchilds() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.objects.collections.Map _msub = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _j = null;
anywheresoftware.b4a.objects.collections.List _ol = null;
cproperty _oprop = null;
cobject _objchild = null;
anywheresoftware.b4a.objects.collections.Map _msubchild = null;
anywheresoftware.b4a.objects.collections.List _oltop = null;
anywheresoftware.b4a.objects.collections.Map _msubtop = null;
anywheresoftware.b4a.objects.collections.List _olchild = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_msub = new anywheresoftware.b4a.objects.collections.Map();
_msub.Initialize();
_ol = new anywheresoftware.b4a.objects.collections.List();
_ol.Initialize();
_ol.Add((Object)(_msub.getObject()));
_m.Put((Object)(_msobjectnaam),(Object)(_ol.getObject()));
{
final anywheresoftware.b4a.BA.IterableList group15 = _props;
final int groupLen15 = group15.getSize()
;int index15 = 0;
;
for (; index15 < groupLen15;index15++){
_oprop = (melden.hardeman.nl.cproperty)(group15.Get(index15));
_msub.Put((Object)(_oprop._naam),(Object)(_oprop._waarde));
 }
};
if (_childobjecten.IsInitialized() && _childobjecten._objecten.getSize()>0) { 
_msubtop = new anywheresoftware.b4a.objects.collections.Map();
_msubtop.Initialize();
_oltop = new anywheresoftware.b4a.objects.collections.List();
_oltop.Initialize();
_oltop.Add((Object)(_msubtop.getObject()));
_msub.Put((Object)(_childobjecten._getcollobjnaam()),(Object)(_oltop.getObject()));
_olchild = new anywheresoftware.b4a.objects.collections.List();
_olchild.Initialize();
_msubtop.Put((Object)(_childobjecten._getobjectnaam()),(Object)(_olchild.getObject()));
_msubchild = new anywheresoftware.b4a.objects.collections.Map();
{
final anywheresoftware.b4a.BA.IterableList group28 = _childobjecten._objecten;
final int groupLen28 = group28.getSize()
;int index28 = 0;
;
for (; index28 < groupLen28;index28++){
_objchild = (melden.hardeman.nl.cobject)(group28.Get(index28));
// Initialize creates a new underlying map for each child. Without it all entries in _olchild would
// share one map and show the last child's values.
_msubchild.Initialize();
{
final anywheresoftware.b4a.BA.IterableList group30 = _objchild._props;
final int groupLen30 = group30.getSize()
;int index30 = 0;
;
for (; index30 < groupLen30;index30++){
_oprop = (melden.hardeman.nl.cproperty)(group30.Get(index30));
_msubchild.Put((Object)(_oprop._naam),(Object)(_oprop._waarde));
 }
};
_olchild.Add((Object)(_msubchild.getObject()));
 }
};
 };
_j = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_j.Initialize(_m);
if (true) return _j.ToString();
return "";
}
/**
 * Changed or deleted records first lose their old rows by _lokaalrecordid. New or changed records
 * are then inserted with one EntiteitWaarden row per property, every row typed 'S', and the status
 * becomes changedc, so the next save replaces the rows again. Deleted records are only removed.
 * Any other status does nothing.
 */
public String  _savetolokaal() throws Exception{
String _ssql = "";
cproperty _oprop = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_modsupport._gapp._opendatabase();
if (_status==_modsupport._changedc || _status==_modsupport._deletedc) { 
_ssql = "Delete from EntiteitRecords where id="+BA.NumberToString(_lokaalrecordid);
_modsupport._gapp._getsql().ExecNonQuery(_ssql);
_ssql = "Delete from EntiteitWaarden where entiteitrecordid="+BA.NumberToString(_lokaalrecordid);
_modsupport._gapp._getsql().ExecNonQuery(_ssql);
 };
if (_status==_modsupport._newc || _status==_modsupport._changedc) { 
_ssql = "Insert into EntiteitRecords (Tabelnaam, serverid, zoekkolom1label, zoekkolom1waarde)  values (?, "+BA.NumberToString(_serverrecordid)+",'ID', ?)";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(BA.ObjectToString(_msobjectnaam)));
// Requires an "ID" property: _getprop returns Null otherwise and reading _waarde then fails.
_args.Add((Object)(BA.ObjectToString(_getprop("ID")._waarde)));
_modsupport._gapp._getsql().ExecNonQuery2(_ssql,_args);
// last_insert_rowid comes back as text, so it is parsed as a double and narrowed to long.
_lokaalrecordid = (long)(Double.parseDouble(_modsupport._gapp._getsql().ExecQuerySingleResult("Select last_insert_rowid()")));
{
final anywheresoftware.b4a.BA.IterableList group8 = _props;
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
for (; index8 < groupLen8;index8++){
_oprop = (melden.hardeman.nl.cproperty)(group8.Get(index8));
_ssql = "Insert into EntiteitWaarden (EntiteitRecordId, label, waarde, waardetype)  values ("+BA.NumberToString(_lokaalrecordid)+",?,?,'S')";
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(BA.ObjectToString(_oprop._naam)));
_args.Add((Object)(BA.ObjectToString(_oprop._waarde)));
_modsupport._gapp._getsql().ExecNonQuery2(_ssql,_args);
 }
};
_status = _modsupport._changedc;
 };
_modsupport._gapp._closedatabase();
return "";
}
/**
 * Posts {"top":{props...,"status":n}} pretty-printed with indent 2 to "<objectnaam>/save". The
 * wrapper always completes with true, even after a failed job or an exception, so callers must
 * check _errors.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _savetoserver() throws Exception{
ResumableSub_SaveToServer rsub = new ResumableSub_SaveToServer(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_SaveToServer extends BA.ResumableSub {
public ResumableSub_SaveToServer(melden.hardeman.nl.cobject parent) {
this.parent = parent;
}
melden.hardeman.nl.cobject parent;
anywheresoftware.b4a.objects.collections.Map _mmap = null;
anywheresoftware.b4a.objects.collections.Map _osubmap = null;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _jsongenerator = null;
cproperty _oprop = null;
httpjob _job2 = null;
anywheresoftware.b4a.BA.IterableList group7;
int index7;
int groupLen7;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_mmap = new anywheresoftware.b4a.objects.collections.Map();
_osubmap = new anywheresoftware.b4a.objects.collections.Map();
_jsongenerator = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
break;

case 1:
this.state = 20;
this.catchState = 19;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 19;
_mmap.Initialize();
_osubmap.Initialize();
// Here "top" holds the map directly, not a one-element list as in _savetojson.
_mmap.Put((Object)("top"),(Object)(_osubmap.getObject()));
break;

case 4:
this.state = 7;
group7 = parent._props;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 21;
break;

case 21:
this.state = 7;
if (index7 < groupLen7) {
this.state = 6;
_oprop = (melden.hardeman.nl.cproperty)(group7.Get(index7));}
break;

case 22:
this.state = 21;
index7++;
break;

case 6:
this.state = 22;
_osubmap.Put((Object)(_oprop._naam),(Object)(_oprop._waarde));
break;

case 7:
this.state = 8;
// Status is put after the properties, so it overwrites a property named exactly "status".
_osubmap.Put((Object)("status"),(Object)(parent._status));
_jsongenerator.Initialize(_mmap);
_job2 = new httpjob();
break;

case 8:
this.state = 11;
// A busy flag causes no toast or wait on this path; the request goes out regardless.
if (modsupport._gapp._servicecallbezig) { 
this.state = 10;
}
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
modsupport._gapp._servicecallbezig = Common.True;
modnet._initialiseerhttpjob(parent.getActivityBA(),_job2,parent);
modnet._posthttpjob(parent.getActivityBA(),_job2,parent._msobjectnaam+"/save",_jsongenerator.ToPrettyString((int) (2)));
Common.WaitFor("jobdone", ba, this, (Object)(_job2));
this.state = 23;
return;

case 23:
this.state = 12;
_job2 = (httpjob) result[0];
modsupport._gapp._servicecallbezig = Common.False;
break;

case 12:
this.state = 17;
if (_job2._success) { 
this.state = 14;
}else {
this.state = 16;
}
break;

case 14:
this.state = 17;
// Unlike ExecuteGet and ExecutePost, the raw body from _getstring is parsed here, not
// modnet._getstringdecoded.
parent._retrievefromjson(_job2._getstring());
break;

case 16:
this.state = 17;
parent._errors.Add((Object)(_job2._errormessage));
break;

case 17:
this.state = 20;
_job2._release();
break;

// Exception path: clears the busy flag, records and logs the message, then falls through to the
// same true result.
case 19:
this.state = 20;
this.catchState = 0;
modsupport._gapp._servicecallbezig = Common.False;
parent._errors.Add((Object)(Common.LastException(parent.getActivityBA()).getMessage()));
Common.LogImpl("110485792","SaveToServer "+Common.LastException(parent.getActivityBA()).getMessage(),0);
break;

case 20:
this.state = -1;
this.catchState = 0;
Common.ReturnFromResumableSub(this, Common.True);
return;

default:
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
    }
}
}
public String  _setobjectnaam(String _naam) throws Exception{
_msobjectnaam = _naam;
return "";
}
/**
 * Updates only the first case-insensitive match, with the value converted to a string. It does
 * nothing when the name is absent, unlike _addpropifnotexists.
 */
public String  _zetprop(String _naam,Object _waarde) throws Exception{
cproperty _oprop = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _props;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_oprop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) { 
_oprop._waarde = BA.ObjectToString(_waarde);
if (true) return "";
 };
 }
};
return "";
}
/**
 * Sets _dbtype on the first matching property; an absent name is ignored.
 */
public String  _zetpropdatatype(String _naam,String _dbtype) throws Exception{
cproperty _oprop = null;
{
final anywheresoftware.b4a.BA.IterableList group2 = _props;
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_oprop = (melden.hardeman.nl.cproperty)(group2.Get(index2));
if (_oprop._naam.toLowerCase().equals(_naam.toLowerCase())) { 
_oprop._dbtype = _dbtype;
if (true) return "";
 };
 }
};
return "";
}
@Override
public Object callSub(String _sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
