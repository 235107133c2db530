/*
 * Builds HTTP requests on httpjob objects against a service host kept in shared static fields, and
 * writes base64 data to a file in internal storage. _initialiseerhttpjob comes first: it rereads
 * host, user name and password from the app settings and initializes the job. The download, get,
 * post and upload helpers then build URLs under that host, start the request and set its timeout.
 * _process_globals sets the default host and the timeout constants. A resumable sub polls a
 * running job and shows a progress dialog when the job is still busy after a few waits.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class modnet{
/**
 * Single shared instance through which the static methods reach other modules, mainly _modsupport
 * for app settings and timeouts.
 */
private static modnet mostCurrent = new modnet();
public static String _msservicehost = "";
public static String _instellingserviceurlc = "";
public static String _msusername = "";
public static String _mspassword = "";
public static int _defaulttimeoutc = 0;
/**
 * Upload timeout in milliseconds per file; _uploadfile multiplies it by the number of parts, so 3
 * photos give 3 * 60000 = 180000 ms.
 */
public static int _defaultuploadtimeoutc = 0;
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
public modsupport _modsupport = null;
public moduisupport _moduisupport = null;
public sizetofit _sizetofit = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * A code module has no instance object, so asking for one always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public static String  _downloadapk(BA _ba,httpjob _xjob,String _filename) throws Exception{
_xjob._download(_msservicehost+"/api/open/apk/"+_filename);
return "";
}
public static String  _downloadfile(BA _ba,httpjob _xjob,String _filename) throws Exception{
_xjob._download(_msservicehost+"/api/hardeman/"+_filename);
return "";
}
public static String  _downloadfilebase64(BA _ba,String _base64,String _filename) throws Exception{
byte[] _data = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ss = null;
_data = new byte[(int) (0)];
_ss = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The whole string is decoded into memory before writing; OpenOutput with False truncates an
// existing file of the same name instead of appending.
_data = new StringUtils().DecodeBase64(_base64);
_ss = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,anywheresoftware.b4a.keywords.Common.False);
_ss.WriteBytes(_data,(int) (0),_data.length);
_ss.Close();
return "";
}
public static String  _downloadfilefromarchief(BA _ba,httpjob _xjob,String _archief,String _filename) throws Exception{
_xjob._download(_msservicehost+"/api/download/"+_archief+"/"+_filename);
// 60 * 1000 = 60000 ms, applied to the request that _download has just set up on the job.
_xjob._getrequest().setTimeout((int) (60*1000));
return "";
}
public static String  _downloadreport(BA _ba,httpjob _xjob,String _report,String[] _parameters) throws Exception{
_xjob._download2(_msservicehost+"/api/hardeman/report/"+_report,_parameters);
_xjob._getrequest().setTimeout((int) (60*1000));
return "";
}
public static String  _downloadversion(BA _ba,httpjob _xjob) throws Exception{
_xjob._download(_msservicehost+"/api/open/apk/versies");
// The version check uses a short 4000 ms timeout.
_xjob._getrequest().setTimeout((int) (4000));
return "";
}
public static String  _gethttpjob(BA _ba,httpjob _xjob,String _service,String[] _querystringparameters) throws Exception{
// Names starting with "open/" go to /api/open/ with that text removed, e.g. "open/info" becomes
// host + "/api/open/info"; any other name goes under /api/hardeman/.
if (_service.startsWith("open/")) { 
_xjob._download2(_msservicehost+"/api/open/"+_service.replace("open/",""),_querystringparameters);
 }else {
_xjob._download2(_msservicehost+"/api/hardeman/"+_service,_querystringparameters);
 };
// The timeout comes from the app setting _timeoutnet rather than the constants in this module.
_xjob._getrequest().setTimeout((int) (mostCurrent._modsupport._gapp._timeoutnet));
return "";
}
public static String  _getstringdecoded(BA _ba,httpjob _xjob) throws Exception{
String _s = "";
_s = _xjob._getstring();
// Only the &apos; entity is turned back into a quote; other entities stay as received.
_s = _s.replace("&apos;","'");
return _s;
}
public static String  _initialiseerhttpjob(BA _ba,httpjob _xjob,Object _callback) throws Exception{
// Settings are reread on every call, so a changed host or login takes effect for the next job;
// every URL builder below reads these static fields.
_msservicehost = mostCurrent._modsupport._gapp._getinstelling(_instellingserviceurlc);
_msusername = mostCurrent._modsupport._gapp._getinstelling("USERNAME");
_mspassword = mostCurrent._modsupport._gapp._getinstelling("PASSWORD");
// The job is initialized on processBA when there is one, with an empty job name and the given
// callback.
_xjob._initialize(_ba.processBA != null ? _ba.processBA : _ba,"",_callback);
// Credentials are copied only when a user name is set; otherwise the job's own username and
// password fields are left as they are.
if (_msusername.equals("") == Common.False) { 
_xjob._username = _msusername;
_xjob._password = _mspassword;
 };
return "";
}
public static String  _posthttpjob(BA _ba,httpjob _xjob,String _service,String _content) throws Exception{
String _encodedcontent = "";
// The content is URL-encoded as UTF8 and sent as "=" plus the result, a form body with an empty
// key; "a b" is sent as "=a+b".
_encodedcontent = new StringUtils().EncodeUrl(_content,"UTF8");
_xjob._poststring(_msservicehost+"/api/hardeman/"+_service,"="+_encodedcontent);
// The content type is set to match the form-encoded body built above.
_xjob._getrequest().SetContentType("application/x-www-form-urlencoded");
_xjob._getrequest().setTimeout((int) (mostCurrent._modsupport._gapp._timeoutnet));
return "";
}
public static String  _process_globals() throws Exception{
// Fallback host, used until _initialiseerhttpjob loads the configured one.
_msservicehost = "http://192.168.2.68:9000";
_instellingserviceurlc = "SERVICE";
_msusername = "";
_mspassword = "";
_defaulttimeoutc = (int) (30000);
_defaultuploadtimeoutc = (int) (60000);
return "";
}
public static String  _starthttputils2service(BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
// start the service by hand while its temp folder is not set yet
if (mostCurrent._httputils2service._tempfolder.equals("")) { 
_jo = new anywheresoftware.b4j.object.JavaObject();
// The service class is created by name from the package name, and onReceive is called with two
// nulls so its start-up code runs in this process.
_jo.InitializeNewInstance(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+".httputils2service",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethod("onReceive",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Null),(Object)(anywheresoftware.b4a.keywords.Common.Null)});
 };
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
// A failure to start the service is only logged; the method still returns normally.
anywheresoftware.b4a.keywords.Common.LogImpl("134209802",anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
 };
return "";
}
public static Common.ResumableSubWrapper  _toonprogressindientelang(BA _ba,httpjob _xjob) throws Exception{
// The resumable sub runs at once until its first Sleep, then the caller gets a wrapper it can wait
// on for the Boolean result.
ResumableSub_ToonProgressIndienTeLang rsub = new ResumableSub_ToonProgressIndienTeLang(null,_ba,_xjob);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Waits with growing pauses; shows a progress dialog when the job is still running without error afterwards.
public static class ResumableSub_ToonProgressIndienTeLang extends BA.ResumableSub {
public ResumableSub_ToonProgressIndienTeLang(melden.hardeman.nl.modnet parent,BA _ba,httpjob _xjob) {
this.parent = parent;
this._ba = _ba;
this._xjob = _xjob;
}
melden.hardeman.nl.modnet parent;
BA _ba;
httpjob _xjob;
/**
 * Loop counter 1 to 4; step2 and limit2 hold the loop step and upper bound across resumes.
 */
int _i = 0;
int step2;
int limit2;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // State machine for a loop over _i = 1 to 4: it sleeps _i * 500 ms each pass (500, 1000, 1500,
    // 2000, 5000 ms in all) and returns False as soon as the job reports success. After the loop
    // it returns True with a dialog shown if the job has no error message, and False otherwise.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_i = 0;
if (true) break;
case 1:
this.state = 8;
this.step2 = 1;
this.limit2 = (int) (4);
_i = (int) (1) ;
this.state = 14;
if (true) break;
case 3:
this.state = 4;
// Sleep suspends the sub; it resumes in state 16, which returns to the success check in state 4.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,_i*500);
this.state = 16;
return;
case 16:
this.state = 4;
if (true) break;
case 4:
this.state = 7;
if (_xjob._success) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;

case 7:
this.state = 15;
if (true) break;
case 8:
this.state = 13;
if (_xjob._errormessage.equals("")) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;
case 10:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow(_ba,BA.ObjectToCharSequence("Even geduld a.u.b."));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.True));
return;
case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,(Object)(anywheresoftware.b4a.keywords.Common.False));
return;
case 13:
this.state = -1;
if (true) break;
case 14:
this.state = 8;
// While _i is still within limit2, go to the sleep in state 3; otherwise leave the loop to state
// 8.
if ((this.step2 > 0 && _i <= this.limit2) || (this.step2 < 0 && _i >= this.limit2)) this.state = 3;
if (true) break;
case 15:
this.state = 14;
_i = ((int)(0 + _i + step2)) ;
if (true) break;
}
}
}
}
/**
 * _filename may hold several names separated by ";". Each non-empty entry whose file exists
 * becomes one JPEG part. The part counter only counts added files, so "a.jpg;;b.jpg" gives keys
 * foto1 and foto2. It returns true only when a request was posted.
 */
public static boolean  _uploadfile(BA _ba,httpjob _xjob,String _dir,String _filename,String _archief,String _bestandsnummer,int _functie,String _opmerking) throws Exception{
BA.IterableList _meervoudbestand = null;
List _multiparts = null;
String _file = "";
int _teller = 0;
httpjob._multipartfiledata _p = null;
Map _targetmap = null;
try {
_meervoudbestand = mostCurrent._modsupport._stringsplit(_ba,_filename,";");
_multiparts = new List();
_multiparts.Initialize();
final int groupLen1 = _meervoudbestand.getSize();
_teller = (int) (1);
for (int index1 = 0; index1 < groupLen1; index1++) {
_file = BA.ObjectToString(_meervoudbestand.Get(index1));
// empty entries and missing files are skipped
if (!_file.trim().equals("")) {
if (mostCurrent._modsupport._fileexists(_ba,_dir,_file)) { 
_p = new httpjob._multipartfiledata();
_p.Initialize();
_p.Dir = _dir;
_p.FileName = _file;
_p.KeyName = "foto"+BA.NumberToString(_teller);
_p.ContentType = "image/jpeg";
_multiparts.Add(_p);
_teller = (int) (_teller+1);
 }
 }
 }
// With no usable file, no request is made and the result is false.
if (_multiparts.getSize() > 0) {
_targetmap = new Map();
_targetmap.Initialize();
_targetmap.Put((Object)("archief"),(Object)(_archief));
_targetmap.Put((Object)("key"),(Object)(_bestandsnummer));
_targetmap.Put((Object)("functie"),(Object)(_functie));
_targetmap.Put((Object)("opmerking"),(Object)(_opmerking));
// Photo uploads send overschrijven "N" and bewaarlink "J"; _uploadfilezonderarchief sends the
// reverse.
_targetmap.Put((Object)("overschrijven"),(Object)("N"));
_targetmap.Put((Object)("bewaarlink"),(Object)("J"));
_xjob._postmultipart(_msservicehost+"/api/upload",_targetmap,_multiparts);
// In development mode there is a flat 20000 ms timeout, however many files are sent.
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
_xjob._getrequest().setTimeout((int) (20*1000));
 }else {
_xjob._getrequest().setTimeout((int) (_defaultuploadtimeoutc*_multiparts.getSize()));
 };
return true;
 }
return false;
 } 
       catch (Exception e) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
// Any exception is logged with the "UploadFile" prefix and reported as false rather than rethrown.
anywheresoftware.b4a.keywords.Common.LogImpl("134209803","UploadFile "+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),0);
return false;
 }
}
public static String  _uploadfile2(BA _ba,httpjob _xjob,String _dir,String _filename) throws Exception{
// Posts the raw file with no form fields and sets no timeout.
_xjob._postfile(_msservicehost+"/api/upload",_dir,_filename);
return "";
}
public static String  _uploadfilezonderarchief(BA _ba,httpjob _xjob,String _dir,String _filename,String _bestandsnummer) throws Exception{
httpjob._multipartfiledata _p = null;
Map _targetmap = null;
List _multiparts = null;
_multiparts = new List();
_multiparts.Initialize();
_p = new httpjob._multipartfiledata();
_p.Initialize();
_p.Dir = _dir;
_p.FileName = _filename;
// The part key is the file name itself, and the archive field is fixed to "directory".
_p.KeyName = _filename;
_p.ContentType = "application/octet-stream";
_multiparts.Add(_p);
_targetmap = new Map();
_targetmap.Initialize();
_targetmap.Put((Object)("archief"),(Object)("directory"));
_targetmap.Put((Object)("key"),(Object)(_bestandsnummer));
_targetmap.Put((Object)("functie"),(Object)(""));
_targetmap.Put((Object)("opmerking"),(Object)(""));
_targetmap.Put((Object)("overschrijven"),(Object)("J"));
_targetmap.Put((Object)("bewaarlink"),(Object)("N"));
_xjob._postmultipart(_msservicehost+"/api/upload",_targetmap,_multiparts);
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
_xjob._getrequest().setTimeout((int) (20*1000));
 }else {
// A single file gets the plain per-file upload timeout, 60000 ms.
_xjob._getrequest().setTimeout(_defaultuploadtimeoutc);
 };
return "";
}
}
