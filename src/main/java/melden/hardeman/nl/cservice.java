/*
 * Client for a remote HTTP service used by the app. Each public method that returns a
 * ResumableSubWrapper builds a ResumableSub state machine, starts it with resume and hands the
 * wrapper back; the caller then waits on its "complete" event for the Boolean, String or
 * creturnvalue the sub returns. Inside each state machine a request is prepared through modnet or
 * httpjob, the sub suspends on WaitFor("jobdone"), and the next resume receives the finished job
 * in result[0], checks _success, parses the body where needed and releases the job. Afdrukken,
 * SendMail, SendMailTo and SendRegistratie first await _checkserviceavailabe and skip their
 * request when it yields false. The subs share _bezig, _dbversie, the two version flags and
 * _timeoutcheckavailable, and _initialize must run first because it creates the BA that every
 * resume and WaitFor uses.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements BA.SubDelegator through callSub at the end of the class; the resumable subs below are
 * static nested classes that reach this instance through their parent field.
 */
public class cservice extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: loadHtSubs fills it once from this class's methods, and every later
     * BA receives the same map, so the reflection scan runs only once.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only on the first call, so a second _initialize keeps the same
     * BA. _class_globals then runs on every call, which resets the defaults each time.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cservice");
            // Only the first instance finds htSubs null; later instances get the already loaded
            // map through the BA constructor above.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
             
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it runs as the
        // "class_globals" event through raiseEvent2. Both paths set the same defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melden.hardeman.nl.cservice.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

    /**
     * Every wrapper-returning method follows this pattern. The first resume runs synchronously up
     * to the sub's first WaitFor, then control comes back here and the wrapper is returned. The
     * caller waits on its "complete" event for the value given to ReturnFromResumableSub. Here
     * that value is true only when both the availability check and the print request succeed.
     */
    public Common.ResumableSubWrapper _afdrukken(String _xrapportcode, String _xparameters) throws Exception {
        ResumableSub_Afdrukken rsub = new ResumableSub_Afdrukken(this, _xrapportcode, _xparameters);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resolves to true when the request to host/api/open/versie succeeds within
     * _timeoutcheckavailable ms. It resolves to false on an HTTP failure or on any exception
     * raised in its guarded states.
     */
    public Common.ResumableSubWrapper _checkserviceavailabe() throws Exception {
        ResumableSub_CheckServiceAvailabe rsub = new ResumableSub_CheckServiceAvailabe(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Always resolves to true; the outcome is reported through _dbversie, _installeernieuweversie
     * and _nieuwereversieaanwezig instead.
     */
    public Common.ResumableSubWrapper _checkversionapk() throws Exception {
        ResumableSub_CheckVersionAPK rsub = new ResumableSub_CheckVersionAPK(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Defaults applied by innerInitialize before any sub runs. 7000 is the request timeout in
     * milliseconds used by the availability check.
     */
    public String _class_globals() throws Exception {
        _bezig = false;
        _dbversie = "";
        _installeernieuweversie = false;
        _nieuwereversieaanwezig = false;
        _timeoutcheckavailable = 7000;
        return "";
    }

    /**
     * Returns nothing awaitable. The resumable sub runs on its own, and its end state returns
     * without ReturnFromResumableSub, so callers cannot tell when the database file has been
     * replaced.
     */
    public void _downloaddbfromserver() throws Exception {
        new ResumableSub_DownloadDbFromServer(this).resume(ba, null);
    }

    /**
     * Resolves to true when a file named _xfilename exists in the starter's shared folder after
     * the download attempt.
     */
    public Common.ResumableSubWrapper _downloadservercomponent(String _xfilename) throws Exception {
        ResumableSub_DownloadServerComponent rsub = new ResumableSub_DownloadServerComponent(this, _xfilename);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resolves to the job's _success only; the response body is never read.
     */
    public Common.ResumableSubWrapper _executeserversql(String _xdatabase, String _xquery) throws Exception {
        ResumableSub_ExecuteServerSQL rsub = new ResumableSub_ExecuteServerSQL(this, _xdatabase, _xquery);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fills _xmap with pairs taken from the first two values of each record. It resolves to false
     * only when the HTTP job itself fails.
     */
    public Common.ResumableSubWrapper _filllistmapwithquery(Map _xmap, String _xquery, boolean _xemptyitem, String _xdatabase) throws Exception {
        ResumableSub_FillListMapWithQuery rsub = new ResumableSub_FillListMapWithQuery(this, _xmap, _xquery, _xemptyitem, _xdatabase);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fills _xlist with the first value of each record. It resolves to false only when the
     * response root holds an "error" key.
     */
    public Common.ResumableSubWrapper _filllistwithquery(List _xlist, String _xquery, String _xdbname) throws Exception {
        ResumableSub_FillListWithQuery rsub = new ResumableSub_FillListWithQuery(this, _xlist, _xquery, _xdbname);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resolves to true when the parsed cobjecten reports no error or "notfound", and to false
     * otherwise.
     */
    public Common.ResumableSubWrapper _fillobjectenwithquery(cobjecten _xobjecten, String _xquery, String _xdatabase) throws Exception {
        ResumableSub_FillObjectenWithQuery rsub = new ResumableSub_FillObjectenWithQuery(this, _xobjecten, _xquery, _xdatabase);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Reads "versieblokkerentot". CheckVersionAPK forces an apk download when the installed
     * version code is below this number.
     */
    public String _getblockedversionfromjson(String _json, String _label) throws Exception {
        return _getpropfromjson(_json, _label, "versieblokkerentot");
    }

    /**
     * Reads "databaseversie". CheckVersionAPK stores it in _dbversie and reacts to the value
     * "reinstall".
     */
    public String _getdbversionfromjson(String _json, String _label) throws Exception {
        return _getpropfromjson(_json, _label, "databaseversie");
    }

    /**
     * Resolves to a message string for the user. An empty string means there is no message: either
     * the credentials were stored or the name was empty.
     */
    public Common.ResumableSubWrapper _getinstellingenbyandroidid() throws Exception {
        ResumableSub_GetInstellingenByAndroidId rsub = new ResumableSub_GetInstellingenByAndroidId(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    // Looks up a property of the app entry (matched on "naam", case-insensitive) in the version JSON.
    public String _getpropfromjson(String _json, String _label, String _propname) throws Exception {
        // The whole JSON text is parsed again on every call, so CheckVersionAPK parses the same
        // body three times through the three wrappers.
        JSONParser parser = new JSONParser();
        parser.Initialize(_json);
        Map root = parser.NextObject();
        // Expects root.apps.app to be an array of app objects, each carrying a "naam" for the
        // match below.
        Map apps = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) root.Get("apps"));
        BA.IterableList appList = (List) AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) apps.Get("app"));
        int size = appList.getSize();
        for (int i = 0; i < size; i++) {
            Map app = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) appList.Get(i));
            // Both sides are lowercased before comparing, so label "Melden" matches naam "MELDEN".
            // The first matching entry wins, and later duplicates are never read.
            if (BA.ObjectToString(app.Get("naam")).toLowerCase().equals(_label.toLowerCase())) {
                return BA.ObjectToString(app.Get(_propname));
            }
        }
        // When no app has that name the result is an empty string, which CheckVersionAPK treats as
        // having no version.
        return "";
    }

    /**
     * Always resolves to true; the fetched value is passed on as an app setting named _xpropname.
     */
    public Common.ResumableSubWrapper _getsettingapk(String _xpropname) throws Exception {
        ResumableSub_GetSettingAPK rsub = new ResumableSub_GetSettingAPK(this, _xpropname);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Reads "versie", the version number the server offers for this app.
     */
    public String _getversionfromjson(String _json, String _label) throws Exception {
        return _getpropfromjson(_json, _label, "versie");
    }

    /**
     * Must run before any other method, because it sets ba, which every resumable sub and WaitFor
     * relies on. _bezig and _dbversie are reset here a second time, after class_globals has
     * already run.
     */
    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        _bezig = false;
        _dbversie = "";
        return "";
    }

    /**
     * Resolves to true when the rights were fetched and passed on to gapp. It resolves to false
     * after gapp has been switched offline.
     */
    public Common.ResumableSubWrapper _retrieverechten() throws Exception {
        ResumableSub_RetrieveRechten rsub = new ResumableSub_RetrieveRechten(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resolves to a creturnvalue rather than a Boolean. On success it carries _returntekst; on an
     * HTTP failure or an exception it carries _error with _errortekst.
     */
    public Common.ResumableSubWrapper _saveactie(String _xobject, String _xmethode, String _xxml) throws Exception {
        ResumableSub_SaveActie rsub = new ResumableSub_SaveActie(this, _xobject, _xmethode, _xxml);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resolves to false both when the service is unreachable and when the mail request fails.
     */
    public Common.ResumableSubWrapper _sendmail(String _xbody) throws Exception {
        ResumableSub_SendMail rsub = new ResumableSub_SendMail(this, _xbody);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Same flow as _sendmail, but it also passes a subject and a recipient, and it uses the
     * "systeem/mailto" route.
     */
    public Common.ResumableSubWrapper _sendmailto(String _xto, String _xsubject, String _xbody) throws Exception {
        ResumableSub_SendMailTo rsub = new ResumableSub_SendMailTo(this, _xto, _xsubject, _xbody);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Resolves to true only when both the availability check and the registration request succeed.
     */
    public Common.ResumableSubWrapper _sendregistratie(String _xandroidid, String _xemail, String _xnaam, String _xbody) throws Exception {
        ResumableSub_SendRegistratie rsub = new ResumableSub_SendRegistratie(this, _xandroidid, _xemail, _xnaam, _xbody);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Formats the millisecond timeout as seconds for display. For example, 7000 becomes 7000 /
     * 1000.0 = 7.0, which is formatted by BA.NumberToString and followed by " sec.". A zero or
     * negative timeout gives an empty string.
     */
    public String _timeoutinsec() throws Exception {
        if (_timeoutcheckavailable > 0) {
            return BA.NumberToString(_timeoutcheckavailable / 1000.0) + " sec.";
        }
        return "";
    }

    /**
     * Passes the internal database file, the "logbestanden" target, the Android id and
     * modsupport._inullc to modnet._uploadfile. It returns at once; nothing here waits for or
     * checks the upload job.
     */
    public String _uploaddbtoserver() throws Exception {
        httpjob _j = new httpjob();
        modnet._initialiseerhttpjob(getActivityBA(), _j, this);
        modnet._uploadfile(getActivityBA(), _j, File.getDirInternal(), modsupport._gapp._databasenaam, "logbestanden",
                modsupport._gapp._androidid, modsupport._inullc, "");
        return "";
    }

    public void _complete(boolean _bready) throws Exception {
    }

    /**
     * Always returns true, so the offline branch in CheckServiceAvailabe is never taken and the
     * check depends on the HTTP request alone.
     */
    public boolean _isinternetavailable() throws Exception {
        return true;
    }

    public void _jobdone(httpjob _j) throws Exception {
    }

 /**
  * State machine behind _afdrukken. The state field picks the block to run; each block sets the
  * next state and then breaks out of the switch, so the surrounding while loop enters that block
  * next.
  */
 public static class ResumableSub_Afdrukken extends BA.ResumableSub {
       public ResumableSub_Afdrukken(melden.hardeman.nl.cservice parent,String _xrapportcode,String _xparameters) {
           this.parent = parent;
           this._xrapportcode = _xrapportcode;
           this._xparameters = _xparameters;
       }
       melden.hardeman.nl.cservice parent;
       String _xrapportcode;
       String _xparameters;

       /**
        * The sub's local variables are kept as fields so they survive between resume calls.
        */
       boolean _bready = false;
       String[] _oarray;
       httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_bready = parent.__c.False;
// Suspends until the availability check raises "complete". State 11 is set before returning, so
// the next resume reads the check's Boolean from result[0].
parent.__c.WaitFor("complete", ba, this, parent._checkserviceavailabe());
this.state = 11;
return;
case 11:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 10;
// When the service is unavailable, state stays 10, the request is skipped, and false is returned.
if (_bready) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Name/value pairs in alternating slots: ["xRapportCode", code, "xParameters", parameters].
_oarray = new String[(int) (4)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "xRapportCode";
_oarray[(int) (1)] = _xrapportcode;
_oarray[(int) (2)] = "xParameters";
_oarray[(int) (3)] = _xparameters;
_j = new httpjob();
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
parent._modnet._gethttpjob(parent.getActivityBA(),_j,("systeemtaak/afdrukken"),_oarray);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 12;
return;
case 12:
this.state = 4;
// result[0] is the finished httpjob delivered with the "jobdone" event.
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_bready = parent.__c.True;
 if (true) break;

case 8:
this.state = 9;
_bready = parent.__c.False;
 if (true) break;

case 9:
this.state = 10;
// Both the success and the failure branch pass through here, so the job is released exactly once.
_j._release();
 if (true) break;

case 10:
this.state = -1;
;
if (true) {
// Returns _bready, which is true only when the service was available and the print request
// succeeded.
parent.__c.ReturnFromResumableSub(this,_bready);return;}
if (true) break;
;}
}}}
/**
 * Runs its steps inside a try. catchState 15 makes any exception jump to state 15, which returns
 * false.
 */
public static class ResumableSub_CheckServiceAvailabe extends BA.ResumableSub {
       public ResumableSub_CheckServiceAvailabe(melden.hardeman.nl.cservice parent) {
           this.parent = parent;
       }
       melden.hardeman.nl.cservice parent;
       httpjob _j = null;
       String _sservicehost = "";
@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
_sservicehost = "";
if (true) break;

case 1:
this.state = 16;
// From here until state 15 or 16, an exception is routed to state 15 instead of escaping resume.
this.catchState = 15;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 15;
if (true) break;

case 4:
this.state = 7;
if (parent.__c.Not(parent._isinternetavailable())) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
if (true) break;

case 7:
this.state = 8;
// The service host is read from the app settings on every call, so a changed setting takes effect
// at the next check.
_sservicehost = parent._modsupport._gapp._getinstelling(parent._modnet._instellingserviceurlc);
_j._initialize(ba,"Job2",parent);
_j._download(""+_sservicehost+"/api/open/versie");
// The timeout is set on the request that _download created. It uses _timeoutcheckavailable, which
// is 7000 ms by default.
_j._getrequest().setTimeout(parent._timeoutcheckavailable);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 17;
return;
case 17:
this.state = 8;
_j = (httpjob) result[0];
;
if (true) break;

case 8:
this.state = 13;
if (_j._success) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
// On success the decoded response body is passed to gapp._getserverinstellingen before the job is
// released, so every successful check also hands the server's answer to gapp.
parent._modsupport._gapp._getserverinstellingen(parent._modnet._getstringdecoded(parent.getActivityBA(),_j));
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 12:
this.state = 13;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 13:
this.state = 16;
;
 if (true) break;

case 15:
this.state = 16;
this.catchState = 0;
if (true) {
// Any exception from the guarded states ends here with false. catchState is cleared first, so a
// later exception would propagate instead.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 16:
this.state = -1;
this.catchState = 0;
;
if (true) break;
} 
    }
       } catch (Exception e) {
			// With catchState 0 the exception leaves resume. Otherwise the loop restarts in the
			// catch state, and the exception is kept for LastException.
			if (this.catchState == 0) throw e;
			this.state = this.catchState;
			ba.setLastException(e);}
    }
}}
// Compares the server's app versions with the installed version code; downloads the apk when the installed version is blocked.
public static class ResumableSub_CheckVersionAPK extends BA.ResumableSub {
       public ResumableSub_CheckVersionAPK(melden.hardeman.nl.cservice parent) {
           this.parent = parent;
       }
       melden.hardeman.nl.cservice parent;
       httpjob _j = null;
       String _sversion = "";
       String _sversionblocked = "";
       String _slabel = "";
       String _scurrentversion = "";
       /**
        * A separate cservice instance is used only for the apk download, so that download runs as
        * its own resumable sub.
        */
       cservice _oservice = null;
       boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
_sversion = "";
_sversionblocked = "";
_slabel = "";
// The app label selects this app's entry in the version JSON and also names the apk file.
_slabel = parent._modsupport._gapp._getapplicationlabel();
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
parent._modnet._downloadversion(parent.getActivityBA(),_j);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 38;
return;
case 38:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 4;
// All three values come from the same response body; an unknown label yields empty strings for
// each.
_sversion = parent._getversionfromjson(_j._getstring(),_slabel);
_sversionblocked = parent._getblockedversionfromjson(_j._getstring(),_slabel);
parent._dbversie = parent._getdbversionfromjson(_j._getstring(),_slabel);
if (true) break;

case 4:
this.state = 7;
// Only the exact lowercase value "reinstall" triggers copying the bundled database from assets
// over the internal one, which replaces the local database file.
if ((parent._dbversie).equals("reinstall")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.File.Copy(parent.__c.File.getDirAssets(),parent._modsupport._gapp._databasenaam,parent.__c.File.getDirInternal(),parent._modsupport._gapp._databasenaam);
 if (true) break;

case 7:
this.state = 10;
;
 if (true) break;

case 9:
this.state = 10;
// On a failed request the newer-version check is skipped. _sversionblocked also stays empty, so
// the blocked check is skipped as well.
_sversion = "";
 if (true) break;

case 10:
this.state = 11;
;
_j._release();
_scurrentversion = "";
// The installed version code is turned into text so that IsNumber can guard both numeric
// comparisons below.
_scurrentversion = BA.NumberToString(parent._modsupport._gapp._getversioncode());
if (true) break;

case 11:
this.state = 37;
if (parent.__c.IsNumber(_scurrentversion)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 29;
// The blocked check needs a non-empty, numeric value; anything else skips straight to the
// newer-version check.
if ((_sversionblocked).equals("") == false) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 28;
if (parent.__c.IsNumber(_sversionblocked)) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
if (true) break;

case 20:
this.state = 27;
// The comparison is strictly greater. For example, blocked 12 with installed 11 starts the
// download, while blocked 11 with installed 11 does not.
if ((double)(Double.parseDouble(_sversionblocked))>(double)(Double.parseDouble(_scurrentversion))) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
// Both flags are raised before the download and lowered again below if the download fails.
parent._installeernieuweversie = parent.__c.True;
parent._nieuwereversieaanwezig = parent.__c.True;
_oservice = new cservice();
_oservice._initialize(ba);
// The file name is the lowercased label plus ".apk", so label "Melden" gives "melden.apk". The
// wait resumes at state 39 with the download's Boolean.
parent.__c.WaitFor("complete", ba, this, _oservice._downloadservercomponent(_slabel.toLowerCase()+".apk"));
this.state = 39;
return;
case 39:
this.state = 23;
_bready = (Boolean) result[0];
;
if (true) break;

case 23:
this.state = 26;
// A failed download clears both flags; a successful one leaves them true for the caller to act on.
if (parent.__c.Not(_bready)) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 26;
parent._installeernieuweversie = parent.__c.False;
parent._nieuwereversieaanwezig = parent.__c.False;
 if (true) break;

case 26:
this.state = 27;
;
 if (true) break;

case 27:
this.state = 28;
;
 if (true) break;

case 28:
this.state = 29;
;
 if (true) break;

case 29:
this.state = 36;
;
// This check runs whether or not the blocked branch ran. So after a failed forced download,
// _nieuwereversieaanwezig can become true again here, for example with server version 14 and
// installed version 11.
if ((_sversion).equals("") == false && parent.__c.IsNumber(_sversion)) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 35;
if ((double)(Double.parseDouble(_sversion))>(double)(Double.parseDouble(_scurrentversion))) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
parent._nieuwereversieaanwezig = parent.__c.True;
 if (true) break;

case 35:
this.state = 36;
;
 if (true) break;

case 36:
this.state = 37;
;
 if (true) break;

case 37:
this.state = -1;
;
if (true) {
// Always returns true; callers read the flags and _dbversie for the outcome.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
if (true) break;
;}
}}}
/**
 * Body of _downloaddbfromserver: it fetches this device's copy of the database from the
 * "logbestanden" archive and writes it over the internal database file.
 */
public static class ResumableSub_DownloadDbFromServer extends BA.ResumableSub {
       public ResumableSub_DownloadDbFromServer(melden.hardeman.nl.cservice parent) {
           this.parent = parent;
       }
       melden.hardeman.nl.cservice parent;
       httpjob _j = null;
       File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
return;}
case 0:
this.state = 1;
_j = new httpjob();
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
// The archived file name is the Android id followed directly by the database name, with no
// separator.
parent._modnet._downloadfilefromarchief(parent.getActivityBA(),_j,"logbestanden",parent._modsupport._gapp._androidid+parent._modsupport._gapp._databasenaam);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 5;
return;
case 5:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 4;
// When the download fails, the local database file is left untouched.
if (_j._success) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_out = new File.OutputStreamWrapper();
// Append is False, so the existing database file is truncated and fully replaced by the downloaded
// stream.
_out.setObject((java.io.OutputStream)(parent.__c.File.OpenOutput(parent.__c.File.getDirInternal(),parent._modsupport._gapp._databasenaam,parent.__c.False).getObject()));
parent.__c.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 if (true) break;

case 4:
this.state = -1;
;
// The job is released on both paths, after any stream copy has finished.
_j._release();
if (true) break;
;}
}}}
/**
 * Downloads a file into the starter's shared folder, then reports whether that file exists
 * afterwards.
 */
public static class ResumableSub_DownloadServerComponent extends BA.ResumableSub {
       public ResumableSub_DownloadServerComponent(melden.hardeman.nl.cservice parent,String _xfilename) {
           this.parent = parent;
           this._xfilename = _xfilename;
       }
       melden.hardeman.nl.cservice parent;
       String _xfilename;

       httpjob _j = null;
       File.OutputStreamWrapper _out = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
if (true) break;

case 1:
this.state = 4;
// An old copy is deleted first, so the Exists check at the end reflects only this download.
if (parent.__c.File.Exists(parent._starter._provider._sharedfolder,_xfilename)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.File.Delete(parent._starter._provider._sharedfolder,_xfilename);
 if (true) break;

case 4:
this.state = 5;
;
parent._modnet._downloadapk(parent.getActivityBA(),_j,_xfilename);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 15;
return;
case 15:
this.state = 5;
_j = (httpjob) result[0];
;
if (true) break;

case 5:
this.state = 8;
if (_j._success) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
_out = new File.OutputStreamWrapper();
// Opened with append False, so the file holds exactly the downloaded bytes.
_out.setObject((java.io.OutputStream)(parent.__c.File.OpenOutput(parent._starter._provider._sharedfolder,_xfilename,parent.__c.False).getObject()));
parent.__c.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 if (true) break;

case 8:
this.state = 9;
;
_j._release();
if (true) break;

case 9:
this.state = 14;
// The result depends on whether the file is present, not on _j._success. A failed download leaves
// no file, because any old copy was deleted above.
if (parent.__c.File.Exists(parent._starter._provider._sharedfolder,_xfilename)) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 13:
this.state = 14;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 14:
this.state = -1;
;
if (true) break;
;}
}}}
/**
 * Sends a SQL statement for the given database to the query/executesql route and reports only
 * whether the job succeeded.
 */
public static class ResumableSub_ExecuteServerSQL extends BA.ResumableSub {
       public ResumableSub_ExecuteServerSQL(melden.hardeman.nl.cservice parent,String _xdatabase,String _xquery) {
           this.parent = parent;
           this._xdatabase = _xdatabase;
           this._xquery = _xquery;
       }
       melden.hardeman.nl.cservice parent;
       String _xdatabase;
       String _xquery;

       httpjob _j = null;
       String[] _oarray;
       String _squeryencoded = "";
       StringUtils _s = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
// An empty array: all parameters travel in the route's query string instead.
_oarray = new String[(int) (0)];
java.util.Arrays.fill(_oarray,"");
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
_squeryencoded = "";
_s = new StringUtils();
// The SQL text is URL-encoded as UTF-8 so that spaces, quotes and ampersands survive inside the
// xSQL parameter. _xdatabase is appended as it is.
_squeryencoded = _s.EncodeUrl(_xquery,"UTF8");
parent._modnet._gethttpjob(parent.getActivityBA(),_j,("query/executesql/?xSQL="+_squeryencoded+"&xDatabase="+_xdatabase),_oarray);
// _bezig stays true while the request is pending and is cleared as soon as the job comes back,
// whether it succeeded or failed.
parent._bezig = parent.__c.True;
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
parent._bezig = parent.__c.False;
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 5:
this.state = 6;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;
;}
}}}
public static class ResumableSub_FillListMapWithQuery extends BA.ResumableSub {
       public ResumableSub_FillListMapWithQuery(melden.hardeman.nl.cservice parent,Map _xmap,String _xquery,boolean _xemptyitem,String _xdatabase) {
           this.parent = parent;
           this._xmap = _xmap;
           this._xquery = _xquery;
           this._xemptyitem = _xemptyitem;
           this._xdatabase = _xdatabase;
       }
       melden.hardeman.nl.cservice parent;
       Map _xmap;
       String _xquery;
       boolean _xemptyitem;
       String _xdatabase;

       httpjob _j = null;
       String[] _oarray;
       String _squeryencoded = "";
       StringUtils _s = null;
       JSONParser _json = null;
       Map _orootmap = null;
       List _otoplist = null;
       Map _otopmap = null;
       Map _ovalue = null;
       List group15;
       int index15;
       int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// An initialized map is cleared and an uninitialized one is initialized, so the caller's map ends
// up holding only this call's entries.
if (_xmap.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_xmap.Clear();
if (true) break;

case 5:
this.state = 6;
_xmap.Initialize();
if (true) break;

case 6:
this.state = 9;
;
if (_xemptyitem) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
// Optional placeholder with key -1 and an empty value. It is added before the request, so it
// remains even when the request fails.
_xmap.Put((Object)(-1),(Object)(""));
if (true) break;

case 9:
this.state = 10;
;
_j = new httpjob();
_oarray = new String[(int) (0)];
java.util.Arrays.fill(_oarray,"");
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
_squeryencoded = "";
_s = new StringUtils();
_squeryencoded = _s.EncodeUrl(_xquery,"UTF8");
// Same encoding as ExecuteServerSQL, but against the executesqlselect route, whose JSON answer is
// parsed below.
parent._modnet._gethttpjob(parent.getActivityBA(),_j,("query/executesqlselect/?xSQL="+_squeryencoded+"&xDatabase="+_xdatabase),_oarray);
// Set after _gethttpjob, so the 4000 ms timeout applies to the request that call prepared.
_j._getrequest().setTimeout((int) (4000));
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 26;
return;
case 26:
this.state = 10;
_j = (httpjob) result[0];
;
if (true) break;

case 10:
this.state = 25;
if (_j._success) { 
this.state = 12;
}else {
this.state = 24;
}if (true) break;

case 12:
this.state = 13;
_json = new JSONParser();
_orootmap = new Map();
_otoplist = new List();
_otopmap = new Map();
_json.Initialize(parent._modnet._getstringdecoded(parent.getActivityBA(),_j));
_orootmap = _json.NextObject();
// Rows are expected under root.cQuery. Unlike in FillListWithQuery, the root itself is not checked
// for an "error" key.
_otopmap.setObject((java.util.Map)(_orootmap.Get((Object)("cQuery"))));
if (true) break;

case 13:
this.state = 22;
// An "error" key inside cQuery ends the sub with true, leaving the map holding at most the
// placeholder.
if (_otopmap.ContainsKey((Object)("error"))) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 22;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 17:
this.state = 18;
_otoplist.setObject((java.util.List)(_otopmap.Get((Object)("cRecord"))));
if (true) break;

case 18:
this.state = 21;
_ovalue = new Map();
// Loop over cRecord: state 27 tests the index and loads the row, state 20 stores it, and state 28
// advances the index.
group15 = _otoplist;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 27;
if (true) break;

case 27:
this.state = 21;
if (index15 < groupLen15) {
this.state = 20;
_ovalue.setObject((java.util.Map)(group15.Get(index15)));}
if (true) break;

case 28:
this.state = 27;
index15++;
if (true) break;

case 20:
this.state = 28;
// The row's first value becomes the key and its second value becomes the value, in the row map's
// order. A repeated key overwrites the earlier entry.
_xmap.Put(_ovalue.GetValueAt((int) (0)),_ovalue.GetValueAt((int) (1)));
 if (true) break;

case 21:
this.state = 22;
;
 if (true) break;

case 22:
this.state = 25;
;
 if (true) break;

case 24:
this.state = 25;
_j._release();
if (true) {
// Only a failed HTTP job produces false here.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 25:
this.state = -1;
;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
if (true) break;;}
}}}
public static class ResumableSub_FillListWithQuery extends BA.ResumableSub {
       public ResumableSub_FillListWithQuery(melden.hardeman.nl.cservice parent,List _xlist,String _xquery,String _xdbname) {
           this.parent = parent;
           this._xlist = _xlist;
           this._xquery = _xquery;
           this._xdbname = _xdbname;
       }
       melden.hardeman.nl.cservice parent;
       List _xlist;
       String _xquery;
       String _xdbname;

       httpjob _j = null;
       String[] _oarray;
       String _squeryencoded = "";
       StringUtils _s = null;
       JSONParser _json = null;
       Map _orootmap = null;
       List _otoplist = null;
       Map _otopmap = null;
       Map _ovalue = null;
       List group17;
       int index17;
       int groupLen17;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// As in FillListMapWithQuery, the caller's list ends up holding only this call's entries.
if (_xlist.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_xlist.Clear();
if (true) break;

case 5:
this.state = 6;
_xlist.Initialize();
if (true) break;

case 6:
this.state = 7;
;
_j = new httpjob();
_oarray = new String[(int) (0)];
java.util.Arrays.fill(_oarray,"");
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
_squeryencoded = "";
_s = new StringUtils();
_squeryencoded = _s.EncodeUrl(_xquery,"UTF8");
parent._modnet._gethttpjob(parent.getActivityBA(),_j,("query/executesqlselect/?xSQL="+_squeryencoded+"&xDatabase="+_xdbname),_oarray);
_j._getrequest().setTimeout((int) (4000));
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 27;
return;
case 27:
this.state = 7;
_j = (httpjob) result[0];
;
if (true) break;

case 7:
this.state = 26;
// A failed job skips parsing and goes to state 26, which releases the job and still returns true,
// with the list left empty.
if (_j._success) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_json = new JSONParser();
_orootmap = new Map();
_otoplist = new List();
_otopmap = new Map();
_json.Initialize(parent._modnet._getstringdecoded(parent.getActivityBA(),_j));
_orootmap = _json.NextObject();
if (true) break;

case 10:
this.state = 25;
// A root-level "error" key is the only case that returns false.
if (_orootmap.ContainsKey((Object)("error"))) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 25;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 14:
this.state = 15;
_otopmap.setObject((java.util.Map)(_orootmap.Get((Object)("cQuery"))));
if (true) break;

case 15:
this.state = 24;
// An "error" key inside cQuery instead returns true, with an empty list.
if (_otopmap.ContainsKey((Object)("error"))) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 24;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 19:
this.state = 20;
_otoplist.setObject((java.util.List)(_otopmap.Get((Object)("cRecord"))));
if (true) break;

case 20:
this.state = 23;
_ovalue = new Map();
group17 = _otoplist;
index17 = 0;
groupLen17 = group17.getSize();
this.state = 28;
if (true) break;

case 28:
this.state = 23;
if (index17 < groupLen17) {
this.state = 22;
_ovalue.setObject((java.util.Map)(group17.Get(index17)));}
if (true) break;

case 29:
this.state = 28;
index17++;
if (true) break;

case 22:
this.state = 29;
// Only the first value of each row is kept, so for a row with id and naam only whichever value the
// row map holds first is added.
_xlist.Add(_ovalue.GetValueAt((int) (0)));
 if (true) break;

case 23:
this.state = 24;
;
 if (true) break;

case 24:
this.state = 25;
;
 if (true) break;

case 25:
this.state = 26;
;
 if (true) break;

case 26:
this.state = -1;
;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
if (true) break;;}
}}}
public static class ResumableSub_FillObjectenWithQuery extends BA.ResumableSub {
       public ResumableSub_FillObjectenWithQuery(melden.hardeman.nl.cservice parent,cobjecten _xobjecten,String _xquery,String _xdatabase) {
           this.parent = parent;
           this._xobjecten = _xobjecten;
           this._xquery = _xquery;
           this._xdatabase = _xdatabase;
       }
       melden.hardeman.nl.cservice parent;
       cobjecten _xobjecten;
       String _xquery;
       String _xdatabase;

       httpjob _j = null;
       String[] _oarray;
       String _squeryencoded = "";
       StringUtils _s = null;
       String _stmp = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
_oarray = new String[(int) (0)];
java.util.Arrays.fill(_oarray,"");
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
_squeryencoded = "";
_s = new StringUtils();
_squeryencoded = _s.EncodeUrl(_xquery,"UTF8");
parent._modnet._gethttpjob(parent.getActivityBA(),_j,("query/executesqlselect/?xSQL="+_squeryencoded+"&xDatabase="+_xdatabase),_oarray);
// _bezig brackets the wait the same way as in ExecuteServerSQL.
parent._bezig = parent.__c.True;
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 16;
return;
case 16:
this.state = 1;
_j = (httpjob) result[0];
;
parent._bezig = parent.__c.False;
if (true) break;

case 1:
this.state = 4;
// When the caller passes an uninitialized cobjecten, it is initialized with the "cQuery" and
// "cRecord" keys the response uses.
if (parent.__c.Not(_xobjecten.IsInitialized())) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_xobjecten._initialize(ba,"cQuery","cRecord");
 if (true) break;

case 4:
this.state = 15;
if (_j._success) { 
this.state = 6;
}else {
this.state = 14;
}if (true) break;

case 6:
this.state = 7;
_stmp = "";
_stmp = _j._getstring();
// The raw body from _getstring is parsed by cobjecten itself, whereas the other query subs go
// through _getstringdecoded.
_xobjecten._retrievefromjson(_stmp);
_j._release();
 if (true) break;

case 7:
this.state = 12;
// An empty error string and "notfound" both count as success, so a query that finds nothing still
// returns true.
if ((_xobjecten._errorstring()).equals("")==false && (_xobjecten._errorstring()).equals("notfound")==false) { 
this.state = 11;
}else {
this.state = 9;
}if (true) break;

case 9:
this.state = 12;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 11:
this.state = 12;
// Any other parse error appends _j._errormessage to _errors and returns false. The job was already
// released in state 6.
_xobjecten._errors.Add((Object)(_j._errormessage));
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 12:
this.state = 15;
;
 if (true) break;

case 14:
this.state = 15;
// A failed job records its error message in _errors, is released, and returns false.
_xobjecten._errors.Add((Object)(_j._errormessage));
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 15:
this.state = -1;
;
if (true) break;;}
}}}
public static class ResumableSub_GetInstellingenByAndroidId extends BA.ResumableSub {
       public ResumableSub_GetInstellingenByAndroidId(melden.hardeman.nl.cservice parent) {
           this.parent = parent;
       }
       melden.hardeman.nl.cservice parent;
       httpjob _j = null;
       Phone _p = null;
       String _sandroidid = "";
       String _sreturn = "";
       JSONParser _json = null;
       Map _map1 = null;
       Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
_p = new Phone();
_sandroidid = "";
_sreturn = "";
// The device's Android id is read and stored in gapp before the request, so it is set even when
// the lookup fails.
_sandroidid = _p.GetSettings("android_id");
parent._modsupport._gapp._androidid = _sandroidid;
_j._initialize(ba,"Job2",parent);
// The id is sent with a "V-" prefix in the path, and the request gets a 3000 ms timeout.
_j._download(parent._modsupport._gapp._getinstelling(parent._modnet._instellingserviceurlc)+"/api/open/gebruiker/V-"+_sandroidid);
_j._getrequest().setTimeout((int) (3000));
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 17;
return;
case 17:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 16;
if (_j._success) { 
this.state = 3;
}else {
this.state = 15;
}if (true) break;

case 3:
this.state = 4;
_json = new JSONParser();
_map1 = new Map();
_json.Initialize(parent._modnet._getstringdecoded(parent.getActivityBA(),_j));
_map1 = _json.NextObject();
_m = new Map();
// Takes the object stored under the root's first key, whatever that key is called.
_m.setObject((java.util.Map)(_map1.Get(_map1.GetKeyAt((int) (0)))));
if (true) break;

case 4:
this.state = 13;
// Dispatch on "naam". An empty name logs an error without showing it; the two marker values
// produce a message for the user; any other value is treated as a real user name.
if ((_m.Get((Object)("naam"))).equals((Object)(""))) { 
this.state = 6;
}else if((_m.Get((Object)("naam"))).equals((Object)("blokkeerandroidid"))) { 
this.state = 8;
}else if((_m.Get((Object)("naam"))).equals((Object)("registreerandroidid"))) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 6:
this.state = 13;
parent._moderrors._handleerror(parent.getActivityBA(),"androidid: "+_sandroidid,parent._moderrors._notdisplayerrorc);
 if (true) break;

case 8:
this.state = 13;
_sreturn = "Toestel is geblokkeerd ("+_sandroidid+")";
 if (true) break;

case 10:
this.state = 13;
_sreturn = "Toestel moet nog worden geregistreerd.\n"+"Indien u een bij Voorbeeldbedrijf bekend emailadres of 06-nummer intikt, "+"ontvangt u een email of sms met activatiecode"+"\n"+"Anders duurt het max. 1 werkdag voordat de 'aanvraag registratie' is verwerkt.";
 if (true) break;

case 12:
this.state = 13;
// A real user: the name and password are stored as settings and the id in gapp, and _sreturn stays
// empty.
parent._modsupport._gapp._setinstellingbylabel("USERNAME",BA.ObjectToString(_m.Get((Object)("naam"))));
parent._modsupport._gapp._setinstellingbylabel("PASSWORD",BA.ObjectToString(_m.Get((Object)("wachtwoord"))));
parent._modsupport._gapp._gebruikerid = BA.ObjectToLongNumber(_m.Get((Object)("id")));
 if (true) break;

case 13:
this.state = 16;
;
if (true) break;

case 15:
this.state = 16;
// Message for a failed request; the caller receives it the same way as the blocked and
// registration messages.
_sreturn = "Server kon niet worden bereikt.";
 if (true) break;

case 16:
this.state = -1;
;
_j._release();
if (true) {
// An empty result means either the user was stored or the name was empty.
parent.__c.ReturnFromResumableSub(this,_sreturn);return;}
if (true) break;;}
}}}
public static class ResumableSub_GetSettingAPK extends BA.ResumableSub {
       public ResumableSub_GetSettingAPK(melden.hardeman.nl.cservice parent,String _xpropname) {
           this.parent = parent;
           this._xpropname = _xpropname;
       }
       melden.hardeman.nl.cservice parent;
       String _xpropname;

       httpjob _j = null;
       String _slabel = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
_slabel = "";
_slabel = parent._modsupport._gapp._getapplicationlabel();
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
parent._modnet._downloadversion(parent.getActivityBA(),_j);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 11;
return;
case 11:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 10;
// On success the value of _xpropname from this app's entry is passed on; it is empty when the JSON
// has no matching app.
parent._modsupport._gapp._createinstellingifnotexists(_xpropname,parent._getpropfromjson(_j._getstring(),_slabel,_xpropname));
 if (true) break;

case 5:
this.state = 6;
;
if (true) break;

case 6:
this.state = 9;
// When the request fails, only "contactemail" gets a built-in fallback value; other property names
// get nothing stored.
if ((_xpropname).equals("contactemail")) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
parent._modsupport._gapp._createinstellingifnotexists(_xpropname,"contact@voorbeeld.example");
 if (true) break;

case 9:
this.state = 10;
;
 if (true) break;

case 10:
this.state = -1;
;
_j._release();
if (true) {
// Returns true whichever path ran.
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
if (true) break;;}
}}}
public static class ResumableSub_RetrieveRechten extends BA.ResumableSub {
       public ResumableSub_RetrieveRechten(melden.hardeman.nl.cservice parent) {
           this.parent = parent;
       }
       melden.hardeman.nl.cservice parent;
       httpjob _j = null;
       String[] _oarray;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
_oarray = new String[(int) (0)];
java.util.Arrays.fill(_oarray,"");
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
parent._modnet._gethttpjob(parent.getActivityBA(),_j,"rechten",_oarray);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;

case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
// The decoded body is fetched twice, once for each gapp call.
parent._modsupport._gapp._addrechtenfromjson(parent._modnet._getstringdecoded(parent.getActivityBA(),_j));
parent._modsupport._gapp._saverechten(parent._modnet._getstringdecoded(parent.getActivityBA(),_j));
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.True);return;}
 if (true) break;

case 5:
this.state = 6;
_j._release();
// A failed request releases the job and switches gapp offline before returning false.
parent._modsupport._gapp._zetoffline();
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 6:
this.state = -1;
;
if (true) break;;}
}}}
public static class ResumableSub_SaveActie extends BA.ResumableSub {
       public ResumableSub_SaveActie(melden.hardeman.nl.cservice parent,String _xobject,String _xmethode,String _xxml) {
           this.parent = parent;
           this._xobject = _xobject;
           this._xmethode = _xmethode;
           this._xxml = _xxml;
       }
       melden.hardeman.nl.cservice parent;
       String _xobject;
       String _xmethode;
       String _xxml;

       httpjob _j = null;
       creturnvalue _oreturnvalue = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
    while (true) {
try {

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_j = new httpjob();
// Created before the try, so the catch state can still fill it in and return it.
_oreturnvalue = new creturnvalue();
_oreturnvalue._initialize(ba);
if (true) break;

case 1:
this.state = 12;
// Exceptions raised while preparing or posting the request jump to state 11.
this.catchState = 11;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 11;
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_j,parent);
// Set on gapp before the post; no state in this sub resets it.
parent._modsupport._gapp._servicecallbezig = parent.__c.True;
// The route is object and method joined by a slash, so "a" and "b" give "a/b", and _xxml is passed
// as the content.
parent._modnet._posthttpjob(parent.getActivityBA(),_j,""+_xobject+"/"+_xmethode,_xxml);
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 13;
return;
case 13:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_oreturnvalue._returntekst = parent._modnet._getstringdecoded(parent.getActivityBA(),_j);
 if (true) break;

case 8:
this.state = 9;
_oreturnvalue._errortekst = _j._errormessage;
_oreturnvalue._error = parent.__c.True;
 if (true) break;

case 9:
this.state = 12;
;
_j._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,_oreturnvalue);return;}
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
// The exception's message becomes the error text, so callers see the same result shape for HTTP
// failures and for exceptions.
_oreturnvalue._errortekst = parent.__c.LastException(parent.getActivityBA()).getMessage();
_oreturnvalue._error = parent.__c.True;
if (true) {
parent.__c.ReturnFromResumableSub(this,_oreturnvalue);return;}
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
;
if (true) break;
} 
    }
       } catch (Exception e) {
			if (this.catchState == 0) throw e;
			this.state = this.catchState;
			ba.setLastException(e);}
    }
}}
public static class ResumableSub_SendMail extends BA.ResumableSub {
       public ResumableSub_SendMail(melden.hardeman.nl.cservice parent,String _xbody) {
           this.parent = parent;
           this._xbody = _xbody;
       }
       melden.hardeman.nl.cservice parent;
       String _xbody;

       boolean _bready = false;
       httpjob _job2 = null;
       String[] _oarray;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_bready = parent.__c.False;
parent.__c.WaitFor("complete", ba, this, parent._checkserviceavailabe());
this.state = 13;
return;
case 13:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 12;
if (_bready) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_job2 = new httpjob();
_oarray = new String[(int) (2)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "xBody";
// The Android id is appended on a new line, so body "Test" becomes "Test", then CRLF, then
// "AndroidId: " followed by the id.
_oarray[(int) (1)] = _xbody+parent.__c.CRLF+"AndroidId: "+parent._modsupport._gapp._androidid;
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_job2,parent);
parent._modnet._gethttpjob(parent.getActivityBA(),_job2,"systeem/mail",_oarray);
parent.__c.WaitFor("jobdone", ba, this, _job2);
this.state = 14;
return;
case 14:
this.state = 4;
_job2 = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_job2._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_bready = parent.__c.True;
 if (true) break;

case 8:
this.state = 9;
_bready = parent.__c.False;
 if (true) break;

case 9:
this.state = 12;
;
_job2._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,_bready);return;}
 if (true) break;

case 11:
this.state = 12;
if (true) {
// If the service is unavailable, false is returned without sending anything.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;;}
}}}
public static class ResumableSub_SendMailTo extends BA.ResumableSub {
       public ResumableSub_SendMailTo(melden.hardeman.nl.cservice parent,String _xto,String _xsubject,String _xbody) {
           this.parent = parent;
           this._xto = _xto;
           this._xsubject = _xsubject;
           this._xbody = _xbody;
       }
       melden.hardeman.nl.cservice parent;
       String _xto;
       String _xsubject;
       String _xbody;

       boolean _bready = false;
       httpjob _job2 = null;
       String[] _oarray;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_bready = parent.__c.False;
parent.__c.WaitFor("complete", ba, this, parent._checkserviceavailabe());
this.state = 13;
return;
case 13:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 12;
if (_bready) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_job2 = new httpjob();
// Three name/value pairs: the body with the sending Android id appended, the subject, and the
// recipient.
_oarray = new String[(int) (6)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "xBody";
_oarray[(int) (1)] = _xbody+parent.__c.CRLF+"Verzonden vanaf androidId: "+parent._modsupport._gapp._androidid;
_oarray[(int) (2)] = "xSubject";
_oarray[(int) (3)] = _xsubject;
_oarray[(int) (4)] = "xEmailNaar";
_oarray[(int) (5)] = _xto;
parent._modnet._initialiseerhttpjob(parent.getActivityBA(),_job2,parent);
parent._modnet._gethttpjob(parent.getActivityBA(),_job2,"systeem/mailto",_oarray);
parent.__c.WaitFor("jobdone", ba, this, _job2);
this.state = 14;
return;
case 14:
this.state = 4;
_job2 = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_job2._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_bready = parent.__c.True;
 if (true) break;

case 8:
this.state = 9;
_bready = parent.__c.False;
 if (true) break;

case 9:
this.state = 12;
;
_job2._release();
if (true) {
parent.__c.ReturnFromResumableSub(this,_bready);return;}
 if (true) break;

case 11:
this.state = 12;
if (true) {
parent.__c.ReturnFromResumableSub(this,parent.__c.False);return;}
 if (true) break;

case 12:
this.state = -1;
;
if (true) break;;}
}}}
public static class ResumableSub_SendRegistratie extends BA.ResumableSub {
       public ResumableSub_SendRegistratie(melden.hardeman.nl.cservice parent,String _xandroidid,String _xemail,String _xnaam,String _xbody) {
           this.parent = parent;
           this._xandroidid = _xandroidid;
           this._xemail = _xemail;
           this._xnaam = _xnaam;
           this._xbody = _xbody;
       }
       melden.hardeman.nl.cservice parent;
       String _xandroidid;
       String _xemail;
       String _xnaam;
       String _xbody;

       boolean _bready = false;
       String[] _oarray;
       httpjob _j = null;
       String _sservicehost = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
this.state = 1;
_bready = parent.__c.False;
parent.__c.WaitFor("complete", ba, this, parent._checkserviceavailabe());
this.state = 11;
return;
case 11:
this.state = 1;
_bready = (Boolean) result[0];
;
if (true) break;

case 1:
this.state = 10;
if (_bready) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Four name/value pairs: the registering device id, the email, the name and the body.
_oarray = new String[(int) (8)];
java.util.Arrays.fill(_oarray,"");
_oarray[(int) (0)] = "regandroidid";
_oarray[(int) (1)] = _xandroidid;
_oarray[(int) (2)] = "email";
_oarray[(int) (3)] = _xemail;
_oarray[(int) (4)] = "naam";
_oarray[(int) (5)] = _xnaam;
_oarray[(int) (6)] = "body";
_oarray[(int) (7)] = _xbody;
_j = new httpjob();
_sservicehost = "";
// This request skips modnet's job setup: it initializes the job directly, passes the pairs to
// _download2 for the host's open registration path, and uses a 5000 ms timeout.
_sservicehost = parent._modsupport._gapp._getinstelling(parent._modnet._instellingserviceurlc);
_j._initialize(ba,"Job2",parent);
_j._download2(""+_sservicehost+"/api/open/mailregistratie",_oarray);
_j._getrequest().setTimeout((int) (5000));
parent.__c.WaitFor("jobdone", ba, this, _j);
this.state = 12;
return;
case 12:
this.state = 4;
_j = (httpjob) result[0];
;
if (true) break;

case 4:
this.state = 9;
if (_j._success) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_bready = parent.__c.True;
 if (true) break;

case 8:
this.state = 9;
_bready = parent.__c.False;
 if (true) break;

case 9:
this.state = 10;
_j._release();
 if (true) break;

case 10:
this.state = -1;
;
if (true) {
// Returns false when the service is unavailable or the request fails.
parent.__c.ReturnFromResumableSub(this,_bready);return;}
if (true) break;;}
}}}
    @Override   
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded for Sender lookups. Returning SubNotFound for every name leaves
        // dispatch to BA's own lookup of the subs loaded into htSubs.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

public Common __c = null;
/**
 * True while ExecuteServerSQL or FillObjectenWithQuery waits for its job.
 */
public boolean _bezig = false;
/**
 * Filled by CheckVersionAPK from "databaseversie"; the value "reinstall" triggers the database
 * copy from assets.
 */
public String _dbversie = "";
/**
 * Raised only when the installed version is blocked, and kept true only if the forced apk download
 * succeeded.
 */
public boolean _installeernieuweversie = false;
/**
 * Raised by a blocked version or by a newer server version; a failed forced download clears it,
 * but the newer-version check can raise it again.
 */
public boolean _nieuwereversieaanwezig = false;
/**
 * Milliseconds; used as the availability check's request timeout and shown by _timeoutinsec.
 */
public int _timeoutcheckavailable = 0;
/**
 * Of these module references, the code here uses only _modnet, _modsupport, _moderrors and
 * _starter, all reached through parent in the resumable subs.
 */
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
}
