/*
 * Lets a user attach photos and PDF files to a record in a server archive and upload them.
 * Activity_Create requests storage and camera permissions, fills the archive combo by user rights
 * and calls RefreshFunctiesEnSleutel, which loads the archive's file functions and key fields from
 * the server and shows matching inputs. Camera and picker results arrive in ion_event, are copied
 * into the internal folder and added to the static lijstBestanden, which RefreshLijst draws as
 * rows. Opslaan runs ValidateForm, then SaveForm, which uploads all listed files under the key
 * from GetSleutel. Each async sub is a state machine that returns at a WaitFor and resumes with
 * the awaited values in result.
 */
package melden.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;

/**
 * Android activity for the upload screen; its static fields hold both the framework state
 * (processBA, mostCurrent, layout flags) and the screen's process-wide data, so a recreated
 * instance still sees the same file list.
 */
@SuppressWarnings("unused")
public class frmuploadbestanden extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, cleared in onPause unless dontPause; the static subs reach
	 * every view through it, so view access while it is null would throw.
	 */
	public static frmuploadbestanden mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width; onCreate resets it so each
	 * new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed as FirstTime to activity_create and cleared right after, so only the first creation
	 * in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it if it
     * is another instance, so an older copy does not stay alive beside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * activity paused.
     */
    public static boolean dontPause;

/**
 * Folder the camera writes into; set from the starter's provider shared folder in Activity_Create
 * and empty until then.
 */
public static String _imagefolder = "";
/**
 * Event proxy created by StartActivityForResult and held here while the started activity runs; its
 * callbacks arrive in ion_event.
 */
public static Object _ion = null;
/**
 * Bitmap taken from the camera Intent's "data" extra, used only when no file was written at
 * imageFolder.
 */
public static CanvasWrapper.BitmapWrapper _lastpicture = null;
/**
 * Names of the files ready for upload, all stored in File.DirInternal. Static, so it survives
 * activity recreation; it is cleared only after a successful upload, and its order is both display
 * and upload order.
 */
public static List _lijstbestanden = null;
/**
 * False until Activity_Create has finished its awaited steps; Activity_Resume skips RefreshLijst
 * before then.
 */
public static boolean _mbinitialized = false;
/**
 * Mode flags read by ion_event: both false means a camera result, otherwise a picker result of
 * photos or of PDFs. Each of the three buttons that starts an activity sets both flags.
 */
public static boolean _mbselectfoto = false;
public static boolean _mbselectpdf = false;
/**
 * Set by RefreshFunctiesEnSleutel from the key-2 field's waardeafhankelijkvansleutel1 property
 * ("J" gives true) and read by cmbKey_ItemClick.
 */
public static boolean _mbsleutel2afhankelijk = false;
/**
 * Name of the file being produced: a new GUID plus .jpg or .pdf. Shared by the camera start and
 * ion_event, and reassigned for each picked file.
 */
public static String _msfotobestandsnaam = "";
/**
 * Checks and requests runtime permissions for GetRechten.
 */
public static RuntimePermissions _rp = null;
public Common __c = null;
public ubuttons _usrbuttons = null;
public utitlebar _usrtitlebar = null;
public SpinnerWrapper _cmbarchief = null;
public LabelWrapper _lblfunctie = null;
public SpinnerWrapper _cmbfunctie = null;
public EditTextWrapper _txtopmerking = null;
public LabelWrapper _lblopmerking = null;
public EditTextWrapper _txtkey = null;
public SpinnerWrapper _cmbkey = null;
public LabelWrapper _lblkey = null;
public EditTextWrapper _txtkey2 = null;
public SpinnerWrapper _cmbkey2 = null;
public LabelWrapper _lblkey2 = null;
public ScrollViewWrapper _scrollview1 = null;
/**
 * File functions of the current archive as loaded by RefreshFunctiesEnSleutel; SaveForm searches
 * it for the code of the selected description.
 */
public cobjecten _mbestandsfuncties = null;
public ButtonWrapper _cmdaddfoto = null;
public ButtonWrapper _cmdselectfoto = null;
public ButtonWrapper _cmdselectpdf = null;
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
public frmuploadmachineklacht _frmuploadmachineklacht = null;
public frmzoeken _frmzoeken = null;
public modcamera _modcamera = null;
public moddate _moddate = null;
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
    
/**
 * Screen setup as a state machine: load layout and title, ask the storage permission, then the
 * camera permission, then fill the controls and load the selected archive's fields. catchState 14
 * covers only the storage step, so an error there shows its message and setup goes on with the
 * camera request.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {

public ResumableSub_Activity_Create(melden.hardeman.nl.frmuploadbestanden parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melden.hardeman.nl.frmuploadbestanden parent;
boolean _firsttime;
Phone _ph = null;
String _srechtenopslag = "";
String _srechtencamera = "";
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // resume loops over state: each case runs one step and picks the next state, -1 ends, and a
    // case that calls WaitFor returns and is re-entered later with the awaited values in result.
    // An exception jumps to catchState when one is set, otherwise it is rethrown.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_mbinitialized = false;
// The layout must be loaded before any view field is used; the title bar and all later control
// code depend on it.
mostCurrent._activity.LoadLayout("frmUploadBestanden",mostCurrent.activityBA);
mostCurrent._usrtitlebar._settitle(mostCurrent._modmain._menufotosarchiverenc);
// cmdAddFoto, ion_event and VerwerkFoto all read this folder for the camera file.
_imagefolder = mostCurrent._starter._provider._sharedfolder;
break;

case 1:
this.state = 4;
// No step depends on FirstTime; both branches meet in state 4.
if (_firsttime) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
this.catchState = 14;
this.state = 6;
break;

case 6:
this.state = 7;
this.catchState = 14;
_ph = new Phone();
break;

case 7:
this.state = 12;
// From SDK 33 Android uses READ_MEDIA_IMAGES for reading images instead of READ_EXTERNAL_STORAGE,
// so the request depends on the running version.
if (Phone.getSdkVersion()>=33) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
// WaitFor stores state 20 and returns; GetRechten's result (a label or empty) comes back in
// result[0].
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.READ_MEDIA_IMAGES",""));
this.state = 20;
return;

case 11:
this.state = 12;
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.READ_EXTERNAL_STORAGE",""));
this.state = 21;
return;

case 12:
this.state = 15;
break;

case 14:
this.state = 15;
this.catchState = 0;
// Shows the caught exception from the permission step; state 15 then still requests the camera.
Common.MsgboxAsync(BA.ObjectToCharSequence(Common.LastException(mostCurrent.activityBA).getMessage()),BA.ObjectToCharSequence("error"),processBA);
break;

case 15:
this.state = 16;
this.catchState = 0;
// The camera request runs with catchState 0, so an error from here on is rethrown from resume.
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.CAMERA",""));
this.state = 22;
return;

case 16:
this.state = 19;
// Process_Globals creates lijstBestanden without initializing it; this initializes it once, so
// entries from an earlier instance of the screen are kept.
if (Common.Not(_lijstbestanden.IsInitialized())) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_lijstbestanden.Initialize();
break;

case 19:
this.state = -1;
// Controls are filled before the refresh so cmbArchief has a selection; the archive restored from
// UPLOADARCHIEF, or the default selection, decides which fields load.
_initialisecontrols();
Common.WaitFor("complete", processBA, this, _refreshfunctiesensleutel(mostCurrent._cmbarchief.getSelectedItem()));
this.state = 23;
return;

case 20:
this.state = 12;
_srechtenopslag = (String) result[0];
break;

case 21:
this.state = 12;
_srechtenopslag = (String) result[0];
break;

case 22:
this.state = 16;
_srechtencamera = (String) result[0];
break;

case 23:
this.state = -1;
_bready = (Boolean) result[0];
_refreshlijst();
// Set last, so Activity_Resume calls arriving during setup do not draw the list early.
_mbinitialized = true;
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Starts the state machine, which runs until its first WaitFor and returns, so Create ends before
 * the permission answers come back.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Nothing to save: the file list is static and survives the pause.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Redraws the file rows on each return to the screen, for example after the camera or picker
 * closes; skipped until setup is done.
 */
public static String  _activity_resume() throws Exception{
if (Common.Not(_mbinitialized)) { 
return "";
}
_refreshlijst();
return "";
}
/**
 * Appends the current msFotoBestandsnaam and redraws; every caller sets that field to the new file
 * name just before calling.
 */
public static String  _addfoto(String _bestandsnaam) throws Exception{
_lijstbestanden.Add(_msfotobestandsnaam);
_refreshlijst();
return "";
}
/**
 * Writes the whole byte array to path/filename; Append is False, so an existing file of that name
 * is overwritten.
 */
public static String  _bytestofile(String _path,String _filename,byte[] _bytes) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outstream = null;
_outstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_outstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_path,_filename,anywheresoftware.b4a.keywords.Common.False);
_outstream.WriteBytes(_bytes,(int) (0),_bytes.length);
_outstream.Close();
return "";
}
/**
 * Runs when the user picks another archive: the choice is stored under UPLOADARCHIEF so
 * InitialiseControls restores it on the next visit, then the function and key fields reload for
 * it.
 */
public static class ResumableSub_cmbArchief_ItemClick extends BA.ResumableSub {

public ResumableSub_cmbArchief_ItemClick(melden.hardeman.nl.frmuploadbestanden parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
melden.hardeman.nl.frmuploadbestanden parent;
int _position;
Object _value;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._modsupport._gapp._setinstellingbylabel("UPLOADARCHIEF",BA.ObjectToString(_value));
mostCurrent._modsupport._gapp._saveinstelling("UPLOADARCHIEF");
// RefreshFunctiesEnSleutel first hides all key inputs, so once it completes only the new archive's
// fields are visible.
Common.WaitFor("complete", processBA, this, _refreshfunctiesensleutel(BA.ObjectToString(_value)));
this.state = 1;
return;

case 1:
this.state = -1;
_bready = (Boolean) result[0];
break;
        }
    }
}
}
public static void  _cmbarchief_itemclick(int _position,Object _value) throws Exception{
ResumableSub_cmbArchief_ItemClick rsub = new ResumableSub_cmbArchief_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Only for the survey archive: when RefreshFunctiesEnSleutel marked key 2 as depending on key 1
 * (mbSleutel2Afhankelijk), picking a key-1 value reloads the key-2 domain from the server.
 */
public static class ResumableSub_cmbKey_ItemClick extends BA.ResumableSub {

public ResumableSub_cmbKey_ItemClick(melden.hardeman.nl.frmuploadbestanden parent,int _position,Object _value) {
this.parent = parent;
this._position = _position;
this._value = _value;
}
melden.hardeman.nl.frmuploadbestanden parent;
int _position;
Object _value;
cobject _oactie = null;
boolean _bready = false;
cobject _oobject = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 20;
// Checked in nested order: survey archive, key-2 combo visible, then the dependency flag; any
// failing check ends the sub without a server request.
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandenquetebestandc)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 19;
if (mostCurrent._cmbkey2.getVisible()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 18;
if (_mbsleutel2afhankelijk) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_oactie = new cobject();
_oactie._initialize(processBA,"archiefactie");
// The table name is the survey one because this branch runs only for that archive; the chosen
// key-1 value is sent as xSleutel1Waarde.
_oactie._addparameter("xTabel",_getarchiefnaam(mostCurrent._modmain._bestandenquetebestandc));
_oactie._addparameter("xSleutel1Waarde",BA.ObjectToString(_value));
Common.WaitFor("complete", processBA, this, _oactie._executeget("GetSleutelVeld2VoorTabel"));
this.state = 21;
return;

case 10:
this.state = 17;
if (_bready) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 16;
// Only a reply with exactly one child object is used, and its domein property refills cmbKey2.
// Zero or several children, or a failed call, leave cmbKey2 as it was.
if (_oactie._childobjecten._objecten.getSize()==1) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_oobject = new cobject();
_oobject = (cobject) _oactie._childobjecten._objecten.Get(0);
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbkey2,_oobject._getprop("domein")._waarde,false);
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
break;

case 21:
this.state = 10;
_bready = (Boolean) result[0];
break;
        }
    }
}
}
/**
 * Raised by the spinner, and also called directly by RefreshFunctiesEnSleutel to load key 2 for
 * the key-1 value already selected.
 */
public static void  _cmbkey_itemclick(int _position,Object _value) throws Exception{
ResumableSub_cmbKey_ItemClick rsub = new ResumableSub_cmbKey_ItemClick(null,_position,_value);
rsub.resume(processBA, null);
}
/**
 * Starts the camera for a new GUID.jpg in imageFolder; if TakePicture gives no intent a toast is
 * shown and nothing starts. Clearing both mode flags makes ion_event treat the result as a camera
 * shot.
 */
public static String  _cmdaddfoto_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in = mostCurrent._modcamera._takepicture(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam);
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_in.getObject()))) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is niet beschikbaar."),anywheresoftware.b4a.keywords.Common.True);
 }else {
_mbselectfoto = anywheresoftware.b4a.keywords.Common.False;
_mbselectpdf = anywheresoftware.b4a.keywords.Common.False;
_startactivityforresult(_in);
 };
return "";
}
/**
 * The row's button tag holds the file name; IndexOf finds its first position, so with duplicate
 * names the first entry goes. Only the list entry changes; the file stays in DirInternal.
 */
public static String  _cmdremove_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_lijstbestanden.RemoveAt(_lijstbestanden.IndexOf(_btn.getTag()));
_refreshlijst();
return "";
}
/**
 * Opens a picker for images with several selections allowed; mbSelectFoto tells ion_event to copy
 * and shrink each result.
 */
public static String  _cmdselectfoto_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize(_in.ACTION_GET_CONTENT,"");
_in.PutExtra("android.intent.extra.ALLOW_MULTIPLE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_in.SetType("image/*");
_mbselectfoto = anywheresoftware.b4a.keywords.Common.True;
_mbselectpdf = anywheresoftware.b4a.keywords.Common.False;
_startactivityforresult(_in);
return "";
}
/**
 * Same picker for PDFs; ion_event copies each one unchanged into DirInternal.
 */
public static String  _cmdselectpdf_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _pdfintent = null;
_pdfintent = new anywheresoftware.b4a.objects.IntentWrapper();
_pdfintent.Initialize(_pdfintent.ACTION_GET_CONTENT,"");
_pdfintent.PutExtra("android.intent.extra.ALLOW_MULTIPLE",(Object)(anywheresoftware.b4a.keywords.Common.True));
_pdfintent.SetType("application/pdf");
_mbselectpdf = anywheresoftware.b4a.keywords.Common.True;
_mbselectfoto = anywheresoftware.b4a.keywords.Common.False;
_startactivityforresult(_pdfintent);
return "";
}
/**
 * Maps an archive caption from cmbArchief to the server table name sent as xTabel.
 * switchObjectToInt returns the position of the first argument equal to the name and the case
 * numbers follow that order, so a new archive needs an argument and a case at the same place. An
 * unknown caption gives an empty string.
 */
public static String  _getarchiefnaam(String _sname) throws Exception{
switch (BA.switchObjectToInt(_sname,mostCurrent._modmain._bestandhandelsordersc,mostCurrent._modmain._bestandfacturenuitgaandc,mostCurrent._modmain._bestandbouwoffertesc,mostCurrent._modmain._bestandtransportbestandenc,mostCurrent._modmain._bestandritbestandenc,mostCurrent._modmain._bestandrelatiesc,mostCurrent._modmain._bestandbouwordersc,mostCurrent._modmain._bestandhandelsoffertesc,mostCurrent._modmain._bestandbouwinkopenc,mostCurrent._modmain._bestandhandelinkopenc,mostCurrent._modmain._bestandwerknemerbestandenc,mostCurrent._modmain._bestandcoilinkoopordersc,mostCurrent._modmain._bestandsigmainkoopordersc,mostCurrent._modmain._bestandmachinebestandenc,mostCurrent._modmain._bestandartikel1c,mostCurrent._modmain._bestandartikel2c,mostCurrent._modmain._bestandplotc,mostCurrent._modmain._bestandbocadc,mostCurrent._modmain._bestanddirectoryc,mostCurrent._modmain._bestandfilec,mostCurrent._modmain._bestandenquetebestandc)) {
case 0:
return "verkoopbestanden";
case 1:
return "handelfactuurbestanden";
case 2:
return "offertebestanden";
case 3:
return "transportbestanden";
case 4:
return "rittenbestanden";
case 5:
return "relatiebestanden";
case 6:
return "orderbestanden";
case 7:
return "handeloffertebestanden";
case 8:
return "bestelbestanden";
case 9:
return "inkooporderbestanden";
case 10:
return "werknemerbestanden";
case 11:
return "coilbestanden";
case 12:
return "coilbestanden.";
case 13:
return "machineonderhoudbestanden";
case 14:
return "artikelhardemanbestand1";
case 15:
return "artikelhardemanbestand2";
case 16:
return "plotbestand";
case 17:
return "bocadbestanden";
case 18:
return "directory";
case 19:
return "file";
case 20:
return "enquetebestanden";
default:
return "";
}
}
/**
 * Reads the static processBA of this class through JavaObject; StartActivityForResult calls
 * startActivityForResult on it.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
//strip the "class " prefix of the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Makes sure a permission is held and returns "Opslag" for READ_EXTERNAL_STORAGE, "Camera" for
 * CAMERA and "" otherwise, including READ_MEDIA_IMAGES and a refused request. The explanation text
 * xUitleg gates the optional message box and the stored J/N setting per permission; every call in
 * this screen passes an empty one, so those steps do not run here.
 */
public static class ResumableSub_GetRechten extends BA.ResumableSub {

public ResumableSub_GetRechten(melden.hardeman.nl.frmuploadbestanden parent,String _xpermissie,String _xuitleg) {
this.parent = parent;
this._xpermissie = _xpermissie;
this._xuitleg = _xuitleg;
}
melden.hardeman.nl.frmuploadbestanden parent;
String _xpermissie;
String _xuitleg;
String _srechten = "";
int _result = 0;
String _permission = "";
boolean _succes = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_srechten = "";
break;

case 1:
this.state = 33;
if (_rp.Check(_xpermissie)==false) { 
this.state = 3;
}else {
this.state = 23;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 21;
if ((_xuitleg).equals("") == false) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
// The explanation is shown when Android reports that a rationale is due, or when this permission's
// setting is "N", which the already-granted branch stores.
if (mostCurrent._modsupport._shouldshowrequestpermissionrationale(mostCurrent.activityBA,_xpermissie) || (mostCurrent._modsupport._gapp._getinstelling(_xpermissie)).equals("N")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence(_xuitleg),BA.ObjectToCharSequence(""),processBA);
// Waits for the box to close; afterwards the setting becomes "J", so the next check depends only
// on the rationale flag.
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 34;
return;

case 10:
this.state = 11;
// CheckAndRequest shows the system dialog when needed; onRequestPermissionsResult then raises
// activity_permissionresult, whose permission name and granted flag reach state 35 as result[0]
// and result[1].
_rp.CheckAndRequest(processBA,_xpermissie);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 35;
return;

case 11:
this.state = 20;
if (_succes) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
break;

case 14:
this.state = 19;
if ((_xpermissie).equals("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 16;
}else if((_xpermissie).equals("android.permission.CAMERA")) { 
this.state = 18;
}
break;

case 16:
this.state = 19;
_srechten = "Opslag";
break;

case 18:
this.state = 19;
_srechten = "Camera";
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 33;
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 27;
if ((_xuitleg).equals("") == false) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
// With the permission already held, the setting is stored as "N".
mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"N");
mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
break;

case 27:
this.state = 32;
if ((_xpermissie).equals("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 29;
}else if((_xpermissie).equals("android.permission.CAMERA")) { 
this.state = 31;
}
break;

case 29:
this.state = 32;
_srechten = "Opslag";
break;

case 31:
this.state = 32;
_srechten = "Camera";
break;

case 32:
this.state = 33;
break;

case 33:
this.state = -1;
// Returns to the WaitFor("complete") caller, which reads the label as result[0].
Common.ReturnFromResumableSub(this,_srechten);
return;

case 34:
this.state = 10;
_result = (Integer) result[0];
mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"J");
mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
break;

case 35:
this.state = 11;
_permission = (String) result[0];
_succes = (Boolean) result[1];
break;
        }
    }
}
}
/**
 * Starts the sub and returns its wrapper, which callers pass to WaitFor("complete", ...).
 */
public static Common.ResumableSubWrapper  _getrechten(String _xpermissie,String _xuitleg) throws Exception{
ResumableSub_GetRechten rsub = new ResumableSub_GetRechten(null,_xpermissie,_xuitleg);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Builds the record key sent as xSleutel from the visible key controls. For the trade-order
 * archive the key-2 combo picks an order-type prefix and key 1 is appended, e.g. prefix P with key
 * 12345 gives P12345. Otherwise key 2 follows a dash (100 and 7 give 100-7), except in the survey
 * archive, where the key-2 combo's key replaces everything. Empty inputs add nothing, so with no
 * values the result is empty.
 */
public static String  _getsleutel() throws Exception{
String _xsleutel = "";
_xsleutel = "";
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandhandelsordersc)) { 
// Compared in lower case, so capitals in the caption do not matter; a caption outside these four
// leaves no prefix.
switch (BA.switchObjectToInt((mostCurrent._cmbkey2.getSelectedItem()).toLowerCase(),"handel","buiskoppelen","beplatingswinkel","maakjemeubel")) {
case 0:
_xsleutel = mostCurrent._modhardeman._ordersoorthandelc;
 break;
case 1:
_xsleutel = mostCurrent._modhardeman._ordersoortbuiskoppelc;
 break;
case 2:
_xsleutel = mostCurrent._modhardeman._ordersoortbeplatingswinkelc;
 break;
case 3:
_xsleutel = mostCurrent._modhardeman._ordersoortmaakjemeubelc;
 break;
}
;
 };
if (mostCurrent._txtkey.getVisible()) { 
if ((mostCurrent._txtkey.getText()).equals("") == false) { 
_xsleutel = _xsleutel+mostCurrent._txtkey.getText();
 };
 }else if(mostCurrent._cmbkey.getVisible()) { 
if ((mostCurrent._cmbkey.getSelectedItem()).equals("") == false) { 
// For a combo the stored key of the selected item is used, not its caption.
_xsleutel = _xsleutel+mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbkey);
 };
 };
if (mostCurrent._txtkey2.getVisible()) { 
if ((mostCurrent._txtkey2.getText()).equals("") == false) { 
_xsleutel = _xsleutel+"-"+mostCurrent._txtkey2.getText();
 };
 }else if(mostCurrent._cmbkey2.getVisible()) { 
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandenquetebestandc)) { 
_xsleutel = mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbkey2);
 }else if(((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandhandelsordersc) == false) && (mostCurrent._cmbkey2.getSelectedItem()).equals("") == false) { 
_xsleutel = _xsleutel+"-"+mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,mostCurrent._cmbkey2);
 };
 };
return _xsleutel;
}
/**
 * Runs on every creation of the activity: fresh view wrappers and cleared mode flags and file
 * name. Process globals such as lijstBestanden keep their contents.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melden.hardeman.nl.ubuttons();
mostCurrent._usrtitlebar = new melden.hardeman.nl.utitlebar();
mostCurrent._cmbarchief = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblfunctie = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._cmbfunctie = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._txtopmerking = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lblopmerking = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtkey = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cmbkey = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblkey = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtkey2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cmbkey2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._lblkey2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_msfotobestandsnaam = "";
mostCurrent._mbestandsfuncties = new melden.hardeman.nl.cobjecten();
mostCurrent._cmdaddfoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdselectfoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._cmdselectpdf = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbselectfoto = false;
_mbselectpdf = false;
_mbsleutel2afhankelijk = false;
return "";
}
/**
 * Lists only the archives the user has rights for, in this fixed order, then reselects the archive
 * saved under UPLOADARCHIEF when one is set. The button captions Opslaan and Annuleren are the
 * values usrButtons_Click switches on, so both places must stay in step.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._cmbarchief.Clear();
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenorderinvoerc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandhandelsordersc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenfactuurhandelc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandfacturenuitgaandc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandeloffertesmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandhandelsoffertesc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechttransportmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandritbestandenc);
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandtransportbestandenc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtrelatiemuterenc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandrelatiesc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtorderstoevoegenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandbouwordersc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtbouwoffertesmuterenc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandbouwoffertesc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtbouwbestellingenmuterenc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandbouwinkopenc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandelsinkopenmuterenc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandhandelinkopenc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtcoilmuterenc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandcoilinkoopordersc);
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandsigmainkoopordersc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtoverigemachinesmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtheftrucksmuteren)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandmachinebestandenc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandwerknemerbestandenc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelmuterenc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandartikel1c);
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandartikel2c);
 };
// The plot archive depends on gApp._ontwikkeling, not on a user right.
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandplotc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandbocadc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestanddirectoryc);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandfilec);
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc)) { 
mostCurrent._cmbarchief.Add(mostCurrent._modmain._bestandenquetebestandc);
 };
if ((mostCurrent._modsupport._gapp._getinstelling("UPLOADARCHIEF")).equals("") == false) { 
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbarchief,mostCurrent._modsupport._gapp._getinstelling("UPLOADARCHIEF"));
 };
mostCurrent._usrbuttons._initialiseer(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._usrbuttons._addbutton("Opslaan","OK");
mostCurrent._usrbuttons._addbutton("Annuleren","Annuleren");
// Applies the app's UI settings to the activity panel after the buttons exist.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (java.lang.Object)(mostCurrent._activity.getObject()))));
return "";
}
/**
 * Receives the result of the activity started by StartActivityForResult: args[0] is the result
 * code and args[1] the returned Intent. Only code -1 (Activity.RESULT_OK) is handled, so a cancel
 * does nothing. The mode flags choose the camera branch or the picker branch, and both end in
 * AddFoto and a redraw.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
IntentWrapper _wresult = null;
JavaObject _jo = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
List _x = null;
JavaObject _in2 = null;
JavaObject _clipdata = null;
int _i = 0;
String _souturi = "";
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instream = null;
String _sfilenaam = "";
int _imagesize = 0;
//result of the camera: the photo is either written to imageFolder or delivered as "data" extra
if (!_mbselectfoto && !_mbselectpdf) { 
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])==-1) { 
try {
_wresult = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
// A file at imageFolder means the camera wrote the full photo there.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,_msfotobestandsnaam)) {
_verwerkfoto();
 }else if(_wresult.HasExtra("data")) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wresult.getObject());
// Otherwise the Intent's extras bundle holds a bitmap under "data"; it is saved as JPEG at quality
// 100 under the planned name and then processed like a written file.
_lastpicture = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_jo.RunMethodJO("getExtras",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new Object[]{(Object)("data")})));
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_imagefolder,_msfotobestandsnaam,anywheresoftware.b4a.keywords.Common.False);
_lastpicture.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
if (anywheresoftware.b4a.keywords.Common.File.Exists(_imagefolder,_msfotobestandsnaam)) {
_verwerkfoto();
 };
 };
 } catch (Exception e) {
processBA.setLastException(e);
// Camera errors go to HandleError with the no-display flag instead of ending the screen.
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc);
 };
 };
return anywheresoftware.b4a.keywords.Common.Null;
 };
//result of the file picker, possibly with multiple selected files
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])==-1) { 
_wresult = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_in2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wresult.getObject());
_x = new List();
_x.Initialize();
// With several selected files the URIs are in ClipData; otherwise the single URI comes from
// GetData. Example: three images give an item count of 3, so the loop runs i = 0 to 2.
_clipdata = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in2.RunMethod("getClipData",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
if (_clipdata.IsInitialized()) { 
{
final int limit79 = (int) (BA.ObjectToNumber(_clipdata.RunMethod("getItemCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))))-1;
_i = (int) (0) ;
for (;_i <= limit79 ;_i++ ) {
_x.Add(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("getItemAt",new Object[]{(Object)(_i)}))).RunMethod("getUri",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
 }
};
 }else {
_x.Add((Object)(_wresult.GetData()));
 };
{
final int size85 = _x.getSize();
_i = (int) (0) ;
for (;_i < size85 ;_i++ ) {
_souturi = BA.ObjectToString(_x.Get(_i));
if (_mbselectpdf) { 
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".pdf";
// The content URI is opened through File.ContentDir; all its bytes are read into memory and
// written to DirInternal under a new GUID.pdf.
_instream = anywheresoftware.b4a.keywords.Common.File.OpenInput(BA.ObjectToString((new JavaObject().InitializeStatic("anywheresoftware.b4a.objects.streams.File").GetField("ContentDir"))),_souturi);
_bytestofile(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_msfotobestandsnaam,anywheresoftware.b4a.keywords.Common.Bit.InputStreamToBytes((java.io.InputStream)(_instream.getObject())));
_addfoto(_msfotobestandsnaam);
 }else if(_mbselectfoto) { 
// The picked image needs a real file path; when the path from GetPathFromContentResult does not
// exist, the image is skipped without a message.
_sfilenaam = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_souturi);
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
if (anywheresoftware.b4a.keywords.Common.File.Exists("",_sfilenaam)) { 
// Fewer than five picked images are kept large, five or more get the small size: 4 picked gives
// large, 5 gives small.
if (_x.getSize()<5) { 
_imagesize = mostCurrent._modimage._imagesizelargec;
 }else {
_imagesize = mostCurrent._modimage._imagesizesmallc;
 };
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,"",_sfilenaam,_msfotobestandsnaam,_imagesize);
_addfoto(_msfotobestandsnaam);
 };
 };
 }
};
 };
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Runs once per process: the static objects are created here, and lijstBestanden stays
 * uninitialized until Activity_Create initializes it.
 */
public static String  _process_globals() throws Exception{
_ion = new Object();
_imagefolder = "";
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_lastpicture = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_lijstbestanden = new anywheresoftware.b4a.objects.collections.List();
_mbinitialized = false;
return "";
}
/**
 * Reloads the file functions and key fields of one archive from the server and rebuilds the
 * inputs. All key inputs are hidden first, then each key field shows a text box or combo with its
 * label and input type. Returns the success flag of the last server call made; a failed first call
 * returns false at once and skips the key fields.
 */
public static class ResumableSub_RefreshFunctiesEnSleutel extends BA.ResumableSub {

public ResumableSub_RefreshFunctiesEnSleutel(melden.hardeman.nl.frmuploadbestanden parent,String _xvalue) {
this.parent = parent;
this._xvalue = _xvalue;
}
melden.hardeman.nl.frmuploadbestanden parent;
String _xvalue;
boolean _bready = false;
cobject _oobject = null;
cobject _oactie = null;
int _i = 0;
LabelWrapper _olabel = null;
BA.IterableList group15;
int index15;
int groupLen15;
BA.IterableList group63;
int index63;
int groupLen63;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
mostCurrent._cmbkey.setVisible(false);
mostCurrent._cmbkey2.setVisible(false);
mostCurrent._txtkey.setVisible(false);
mostCurrent._txtkey2.setVisible(false);
mostCurrent._cmbfunctie.Clear();
break;

case 1:
this.state = 6;
// The object list is created on first use and emptied afterwards, so functions of a previous
// archive never mix in.
if (mostCurrent._mbestandsfuncties.IsInitialized()) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._mbestandsfuncties._clear();
break;

case 5:
this.state = 6;
mostCurrent._mbestandsfuncties._initialize(processBA,"bestandsfuncties","bestandsfunctie");
break;

case 6:
this.state = 7;
mostCurrent._mbestandsfuncties._addparameter("xTabel",_getarchiefnaam(_xvalue));
// Only Code and Omschrijving are read from each returned function.
mostCurrent._mbestandsfuncties._initialiseprops(new String[]{"Code","Omschrijving"});
Common.WaitFor("complete", processBA, this, mostCurrent._mbestandsfuncties._executeget("getvoortabel"));
this.state = 99;
return;

case 7:
this.state = 98;
if (_bready) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
group15 = mostCurrent._mbestandsfuncties._objecten;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 100;
break;

case 12:
this.state = 101;
mostCurrent._cmbfunctie.Add(_oobject._getprop("Omschrijving")._waarde);
break;

case 13:
this.state = 16;
// The server can name a default function through defaultbestandsfunctieoms; when nothing is
// selected after that, the first entry is chosen, and an empty list leaves no selection.
if (mostCurrent._mbestandsfuncties._propexists("defaultbestandsfunctieoms")) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbfunctie,mostCurrent._mbestandsfuncties._getprop("defaultbestandsfunctieoms")._waarde);
break;

case 16:
this.state = 23;
if (mostCurrent._cmbfunctie.getSelectedIndex()<0) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
if (mostCurrent._cmbfunctie.getSize()>0) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
mostCurrent._cmbfunctie.setSelectedIndex(0);
break;

case 22:
this.state = 23;
break;

case 23:
this.state = 24;
_oactie = new cobject();
_oactie._initialize(processBA,"archiefactie");
_oactie._addparameter("xTabel",_getarchiefnaam(_xvalue));
Common.WaitFor("complete", processBA, this, _oactie._executeget("getsleutelveldenvoortabelV2"));
this.state = 102;
return;

case 24:
this.state = 97;
if (_bready) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 96;
// No key-field list means the archive has no keys: labels, function and remark inputs are hidden
// and all key inputs stay hidden.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_oactie._childobjecten))) { 
this.state = 29;
}else {
this.state = 31;
}
break;

case 29:
this.state = 96;
mostCurrent._lblfunctie.setVisible(false);
mostCurrent._cmbfunctie.setVisible(false);
mostCurrent._txtopmerking.setVisible(false);
mostCurrent._lblopmerking.setVisible(false);
mostCurrent._lblkey.setVisible(false);
mostCurrent._lblkey2.setVisible(false);
break;

case 31:
this.state = 32;
mostCurrent._lblfunctie.setVisible(true);
mostCurrent._cmbfunctie.setVisible(true);
mostCurrent._cmbfunctie.setVisible(true);
mostCurrent._txtopmerking.setVisible(true);
mostCurrent._lblopmerking.setVisible(true);
mostCurrent._lblkey.setVisible(true);
break;

case 32:
this.state = 37;
// With exactly one key field the key-2 label is hidden and old key-2 text is cleared; with two or
// more it is shown.
if (_oactie._childobjecten._objecten.getSize()==1) { 
this.state = 34;
}else {
this.state = 36;
}
break;

case 34:
this.state = 37;
mostCurrent._lblkey2.setVisible(false);
mostCurrent._txtkey2.setText(BA.ObjectToCharSequence(""));
break;

case 36:
this.state = 37;
mostCurrent._lblkey2.setVisible(true);
break;

case 37:
this.state = 38;
// Re-enabled every time, so a lock set for the employee archive does not carry over to other
// archives.
mostCurrent._txtkey.setEnabled(true);
break;

case 38:
this.state = 48;
if ((_xvalue).equals(mostCurrent._modmain._bestandwerknemerbestandenc)) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
break;

case 41:
this.state = 44;
// Without the right rechttijdschrijvenvooriemandandersc the employee key is locked; an employee id
// above 0 is filled in.
if (Common.Not(mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechttijdschrijvenvooriemandandersc))) { 
this.state = 43;
}
break;

case 43:
this.state = 44;
mostCurrent._txtkey.setEnabled(false);
break;

case 44:
this.state = 47;
if (mostCurrent._modsupport._gapp._werknemerid>0L) { 
this.state = 46;
}
break;

case 46:
this.state = 47;
mostCurrent._txtkey.setText(BA.ObjectToCharSequence(Long.valueOf(mostCurrent._modsupport._gapp._werknemerid)));
break;

case 47:
this.state = 48;
break;

case 48:
this.state = 49;
_i = 0;
_olabel = new LabelWrapper();
// _i counts key fields from 1: the first uses the key-1 controls and every later one reuses the
// key-2 controls.
_i = 1;
break;

case 49:
this.state = 95;
group63 = _oactie._childobjecten._objecten;
index63 = 0;
groupLen63 = group63.getSize();
this.state = 103;
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 94;
if (_i==1) { 
this.state = 54;
}else {
this.state = 72;
}
break;

case 54:
this.state = 55;
_olabel = mostCurrent._lblkey;
break;

case 55:
this.state = 70;
// An empty domein means free input in a text box, a non-empty one a combo filled from that domain.
// Datatype 3 gets input type 1 (Android's plain text class), any other datatype numbers only.
if ((_oobject._getprop("domein")._waarde).equals("")) { 
this.state = 57;
}else {
this.state = 65;
}
break;

case 57:
this.state = 58;
mostCurrent._txtkey.setVisible(true);
break;

case 58:
this.state = 63;
if ((_oobject._getprop("datatype")._waarde).equals(BA.NumberToString(3))) { 
this.state = 60;
}else {
this.state = 62;
}
break;

case 60:
this.state = 63;
mostCurrent._txtkey.setInputType(1);
break;

case 62:
this.state = 63;
mostCurrent._txtkey.setInputType(mostCurrent._txtkey.INPUT_TYPE_NUMBERS);
break;

case 63:
this.state = 70;
break;

case 65:
this.state = 66;
mostCurrent._cmbkey.setVisible(true);
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbkey,_oobject._getprop("domein")._waarde,false);
break;

case 66:
this.state = 69;
// A server-given waarde preselects the matching combo text.
if ((_oobject._getprop("waarde")._waarde).equals("") == false) { 
this.state = 68;
}
break;

case 68:
this.state = 69;
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbkey,_oobject._getprop("waarde")._waarde);
break;

case 69:
this.state = 70;
break;

case 70:
this.state = 94;
break;

case 72:
this.state = 73;
_olabel = mostCurrent._lblkey2;
break;

case 73:
this.state = 93;
if ((_oobject._getprop("domein")._waarde).equals("")) { 
this.state = 75;
}else {
this.state = 83;
}
break;

case 75:
this.state = 76;
mostCurrent._txtkey2.setVisible(true);
break;

case 76:
this.state = 81;
if ((_oobject._getprop("datatype")._waarde).equals(BA.NumberToString(3))) { 
this.state = 78;
}else {
this.state = 80;
}
break;

case 78:
this.state = 81;
mostCurrent._txtkey2.setInputType(1);
break;

case 80:
this.state = 81;
mostCurrent._txtkey2.setInputType(mostCurrent._txtkey2.INPUT_TYPE_NUMBERS);
break;

case 81:
this.state = 93;
break;

case 83:
this.state = 84;
mostCurrent._cmbkey2.setVisible(true);
break;

case 84:
this.state = 89;
// When key 2 depends on key 1 its combo is not filled from its own domein; cmbKey_ItemClick fills
// it from the server instead.
_mbsleutel2afhankelijk = (_oobject._getpropwaarde("waardeafhankelijkvansleutel1")).equals("J");
if (_mbsleutel2afhankelijk) { 
this.state = 86;
}else {
this.state = 88;
}
break;

case 86:
this.state = 89;
// The domain follows key 1: cmbKey_ItemClick loads it for the key-1 value shown now and for each
// later pick.
_cmbkey_itemclick(mostCurrent._cmbkey.getSelectedIndex(),(Object)(mostCurrent._cmbkey.getSelectedItem()));
break;

case 88:
this.state = 89;
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,mostCurrent._cmbkey2,_oobject._getprop("domein")._waarde,false);
break;

case 89:
this.state = 92;
if ((_oobject._getpropwaarde("waarde")).equals("") == false) { 
this.state = 91;
}
break;

case 91:
this.state = 92;
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,mostCurrent._cmbkey2,_oobject._getprop("waarde")._waarde);
break;

case 92:
this.state = 93;
break;

case 93:
this.state = 94;
break;

case 94:
this.state = 104;
// The field's label gets its Omschrijving, then the counter moves on to the next field.
_olabel.setText(BA.ObjectToCharSequence(_oobject._getprop("Omschrijving")._waarde));
_i = (int) (_i+1);
break;

case 95:
this.state = 96;
break;

case 96:
this.state = 97;
break;

case 97:
this.state = 98;
break;

case 98:
this.state = -1;
// _bready is the flag of the last server call made, which is the key-field request when that one
// ran.
Common.ReturnFromResumableSub(this,_bready);
return;

case 99:
this.state = 7;
_bready = (Boolean) result[0];
break;

case 100:
this.state = 13;
// Each For Each loop is split into a check state (100), a body state (12) and an increment state
// (101).
if (index15 < groupLen15) {
this.state = 12;
_oobject = (cobject) group15.Get(index15);
}
break;

case 101:
this.state = 100;
index15++;
break;

case 102:
this.state = 24;
_bready = (Boolean) result[0];
break;

case 103:
this.state = 95;
if (index63 < groupLen63) {
this.state = 51;
_oobject = (cobject) group63.Get(index63);
}
break;

case 104:
this.state = 103;
index63++;
break;
        }
    }
}
}
/**
 * Callers WaitFor its completion and read the flag returned in state 98 as result[0].
 */
public static Common.ResumableSubWrapper  _refreshfunctiesensleutel(String _xvalue) throws Exception{
ResumableSub_RefreshFunctiesEnSleutel rsub = new ResumableSub_RefreshFunctiesEnSleutel(null,_xvalue);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Redraws one row per listed file inside scrollview1: thumbnail, name label and a verwijder
 * button. Row height is 5% of the activity height; the image takes 20% of the view width minus
 * 5dip, the label 80% minus 65dip, the button 60dip, with 2dip gaps. Example at width 1000 px and
 * scale 2: image 190 px, label at x 194 width 670, button at x 868 width 120, ending at 988.
 */
public static String  _refreshlijst() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _olabel = null;
String _sfoto = "";
anywheresoftware.b4a.objects.ButtonWrapper _btnremove = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgfoto = null;
int _y = 0;
int _x = 0;
int _imagewidth = 0;
int _labelwidth = 0;
int _pictureheight = 0;
_pictureheight = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
// Old rows are removed first, so every call rebuilds the whole list; an uninitialized list leaves
// the view empty.
mostCurrent._scrollview1.getPanel().RemoveAllViews();
if (anywheresoftware.b4a.keywords.Common.Not(_lijstbestanden.IsInitialized())) { 
return "";};
{
final BA.IterableList group91 = _lijstbestanden;
final int groupLen91 = group91.getSize()
;int index91 = 0;
;
for (; index91 < groupLen91;index91++){
_sfoto = BA.ObjectToString(group91.Get(index91));
_imagewidth = (int) (mostCurrent._scrollview1.getWidth()*0.2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// Only names containing "jpg" get a thumbnail, loaded from DirInternal and scaled to fit; PDF rows
// keep the empty image area so the labels line up.
if (_sfoto.contains("jpg")) { 
_imgfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgfoto.Initialize(mostCurrent.activityBA,"imgFoto");
_imgfoto.setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmapResize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_sfoto,_imagewidth,_pictureheight,anywheresoftware.b4a.keywords.Common.True).getObject());
_imgfoto.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.FILL);
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_imgfoto.getObject()),(int) (0),_y,_imagewidth,_pictureheight);
 };
_x = (int) (_imagewidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_labelwidth = (int) (mostCurrent._scrollview1.getWidth()*0.8-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (65)));
_olabel = new anywheresoftware.b4a.objects.LabelWrapper();
_olabel.Initialize(mostCurrent.activityBA,"");
_olabel.setText(BA.ObjectToCharSequence(_sfoto));
_olabel.setTextSize(mostCurrent._modsupport._gapp._labelfontsize);
_olabel.setWidth(_labelwidth);
_olabel.setHeight(_pictureheight);
_olabel.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_olabel.getObject()),_x,_y,_olabel.getWidth(),_pictureheight);
// The font is then shrunk to fit the label's fixed width.
mostCurrent._sizetofit._sizefonttofit(mostCurrent.activityBA,_olabel,_olabel.getText());
_x = (int) (_x+_labelwidth+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
_btnremove = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnremove.Initialize(mostCurrent.activityBA,"cmdRemove");
_btnremove.setText(BA.ObjectToCharSequence("verwijder"));
//the tag holds the file name, used by cmdRemove_Click
_btnremove.setTag((Object)(_sfoto));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(_btnremove.getObject()),_x,_y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)),_pictureheight);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_btnremove.getObject()))));
// The next row starts one row height plus 2dip lower.
_y = (int) (_y+_pictureheight+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)));
 }
};
return "";
}
/**
 * Looks up the record for the current archive and key on the server. When found, its objectid is
 * stored in lblOpmerking's tag, which SaveForm uses as the machine id, and the remark label names
 * the object; otherwise an error appears in the button bar.
 */
public static class ResumableSub_RefreshOmsSleutel extends BA.ResumableSub {

public ResumableSub_RefreshOmsSleutel(melden.hardeman.nl.frmuploadbestanden parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadbestanden parent;
cobject _oactie = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_oactie = new cobject();
_oactie._initialize(processBA,"archiefactie");
_oactie._addparameter("xTabel",_getarchiefnaam(mostCurrent._cmbarchief.getSelectedItem()));
_oactie._addparameter("xSleutel",_getsleutel());
Common.WaitFor("complete", processBA, this, _oactie._executeget("retrieveObject"));
this.state = 13;
return;

case 1:
this.state = 12;
if (_bready) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
if (_oactie._propexists("objectid")) { 
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
mostCurrent._lblopmerking.setTag((Object)(_oactie._getprop("objectid")._waarde));
mostCurrent._lblopmerking.setText(BA.ObjectToCharSequence("Opmerking voor "+_oactie._getprop("ObjectOmschrijving")._waarde));
break;

case 8:
this.state = 9;
// The message uses the key-1 label and text box.
mostCurrent._usrbuttons._showerror(mostCurrent._lblkey.getText()+" "+mostCurrent._txtkey.getText()+" bestaat niet.");
break;

case 9:
this.state = 12;
break;

case 11:
this.state = 12;
mostCurrent._usrbuttons._showerror(_oactie._errorstring());
break;

case 12:
this.state = -1;
break;

case 13:
this.state = 1;
_bready = (Boolean) result[0];
break;
        }
    }
}
}
public static void  _refreshomssleutel() throws Exception{
ResumableSub_RefreshOmsSleutel rsub = new ResumableSub_RefreshOmsSleutel(null);
rsub.resume(processBA, null);
}
/**
 * Uploads all listed files in one HTTP job and returns true on success, false on failure. It finds
 * the selected function's code, joins the file names, builds the key, and for the machine archive
 * with function 94 and a known machine first saves a maintenance record and uses its id as the
 * key. Any exception in the try area shows an error and returns false.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {

public ResumableSub_SaveForm(melden.hardeman.nl.frmuploadbestanden parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadbestanden parent;
httpjob _j = null;
String _ssleutel = "";
int _ifunctie = 0;
cobject _ofunctie = null;
String _sbestanden = "";
String _sfoto = "";
cobject _oobject = null;
String _spost = "";
boolean _bready = false;
BA.IterableList group7;
int index7;
int groupLen7;
BA.IterableList group15;
int index15;
int groupLen15;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 50;
this.catchState = 49;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 49;
_j = new httpjob();
_ssleutel = "";
mostCurrent._usrbuttons._showstatus("bezig met upload...");
_ifunctie = 0;
// inullc is the code sent when no function matches the combo text.
_ifunctie = mostCurrent._modsupport._inullc;
break;

case 4:
this.state = 11;
group7 = mostCurrent._mbestandsfuncties._objecten;
index7 = 0;
groupLen7 = group7.getSize();
this.state = 51;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 10;
if ((_ofunctie._getprop("omschrijving")._waarde).equals(mostCurrent._cmbfunctie.getSelectedItem())) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// The code is parsed as a double and truncated, so "94" and "94.0" both give 94; the first match
// ends the loop by jumping to state 11.
_ifunctie = (int) (Double.parseDouble(_ofunctie._getprop("code")._waarde));
this.state = 11;
break;

case 10:
this.state = 52;
break;

case 11:
this.state = 12;
_sbestanden = "";
break;

case 12:
this.state = 19;
group15 = _lijstbestanden;
index15 = 0;
groupLen15 = group15.getSize();
this.state = 53;
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 18;
if ((_sbestanden).equals("") == false) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
// Names are joined with ";" in list order, e.g. a.jpg and b.pdf give "a.jpg;b.pdf".
_sbestanden = _sbestanden+";";
break;

case 18:
this.state = 54;
_sbestanden = _sbestanden+_sfoto;
break;

case 19:
this.state = 20;
_ssleutel = _getsleutel();
break;

case 20:
this.state = 30;
// Needs the machine archive, function 94 and a machine id placed in the tag by RefreshOmsSleutel
// or ValidateForm.
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandmachinebestandenc) && _ifunctie==94 && Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,mostCurrent._lblopmerking.getTag()))) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
_oobject = new cobject();
_oobject._initialize(processBA,"onderhoud");
_oobject._addprop("Id",BA.NumberToString(mostCurrent._modsupport._lnullc));
_oobject._addprop("status",BA.NumberToString(mostCurrent._modsupport._newc));
_oobject._addprop("machineid",BA.ObjectToString(mostCurrent._lblopmerking.getTag()));
// The new maintenance record gets id lnullc, status newc, the current date and the remark text.
_oobject._addprop("datumonderhoud",mostCurrent._modsupport._convertdatetoparameter(mostCurrent.activityBA,DateTime.getNow()));
_oobject._addprop("memo",mostCurrent._txtopmerking.getText());
_spost = "onderhoud/Save";
Common.WaitFor("complete", processBA, this, _oobject._executepost(_spost));
this.state = 55;
return;

case 23:
this.state = 26;
if (_bready && _oobject._errors.getSize()==0) { 
this.state = 25;
}
break;

case 25:
this.state = 26;
// Only a save without errors replaces the key with the new record's id; otherwise the key from
// GetSleutel stays.
_ssleutel = _oobject._getprop("id")._waarde;
break;

case 26:
this.state = 29;
// A maintenance record without files counts as a complete save.
if (_lijstbestanden.getSize()==0) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
Common.ReturnFromResumableSub(this,true);
return;

case 29:
this.state = 30;
break;

case 30:
this.state = 47;
if (_lijstbestanden.getSize()>0) { 
this.state = 32;
}else {
this.state = 46;
}
break;

case 32:
this.state = 33;
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmuploadbestanden.getObject());
break;

case 33:
this.state = 38;
// The directory archive with exactly one file uses the upload without an archive record; every
// other case sends archive, key, function and remark.
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestanddirectoryc) && _lijstbestanden.getSize()==1) { 
this.state = 35;
}else {
this.state = 37;
}
break;

case 35:
this.state = 38;
mostCurrent._modnet._uploadfilezonderarchief(mostCurrent.activityBA,_j,File.getDirInternal(),_sbestanden,_ssleutel);
break;

case 37:
this.state = 38;
mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,File.getDirInternal(),_sbestanden,_getarchiefnaam(mostCurrent._cmbarchief.getSelectedItem()),_ssleutel,_ifunctie,mostCurrent._txtopmerking.getText());
break;

case 38:
this.state = 39;
// The job's JobDone event resumes here with the job in result[0].
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 56;
return;

case 39:
this.state = 44;
if (_j._success) { 
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
this.state = 44;
// Clearing the list keeps uploaded files from showing on the next visit; the files themselves stay
// in DirInternal.
_lijstbestanden.Clear();
Common.ReturnFromResumableSub(this,true);
return;

case 43:
this.state = 44;
mostCurrent._usrbuttons._showerror("Upload mislukt ("+_j._errormessage+")");
Common.ReturnFromResumableSub(this,false);
return;

case 44:
this.state = 47;
break;

case 46:
this.state = 47;
mostCurrent._usrbuttons._showerror("Selecteer bestand.");
Common.ReturnFromResumableSub(this,false);
return;

case 47:
this.state = 50;
break;

case 49:
this.state = 50;
this.catchState = 0;
mostCurrent._usrbuttons._showstatus("");
// Every exception in the try area lands here: status cleared, error shown, false returned.
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,"frmUploadBestanden: SaveForm "+Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._displayerrorc);
Common.ReturnFromResumableSub(this,false);
return;

case 50:
this.state = -1;
this.catchState = 0;
break;

case 51:
this.state = 11;
if (index7 < groupLen7) {
this.state = 6;
_ofunctie = (cobject) group7.Get(index7);
}
break;

case 52:
this.state = 51;
index7++;
break;

case 53:
this.state = 19;
if (index15 < groupLen15) {
this.state = 14;
_sfoto = BA.ObjectToString(group15.Get(index15));
}
break;

case 54:
this.state = 53;
index15++;
break;

case 55:
this.state = 23;
_bready = (Boolean) result[0];
break;

case 56:
this.state = 39;
_j = (httpjob) result[0];
break;
        }
        } catch (Exception e) {
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Starts the intent for a result through the process BA with an IOnActivityResult proxy under the
 * event name ion, so the answer arrives in ion_event.
 */
public static String  _startactivityforresult(anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",anywheresoftware.b4a.keywords.Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_in.getObject()});
return "";
}
/**
 * Acts only when txtKey loses focus. For trade orders whose key-2 caption is exactly Handel, and
 * for trip files, VulOrderFactuurnrAan completes the number; for machine files the record is
 * looked up so the remark label and machine id are ready.
 */
public static String  _txtkey_focuschanged(boolean _hasfocus) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_hasfocus)) { 
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandhandelsordersc)) { 
if (mostCurrent._cmbkey2.getVisible()) { 
if ((mostCurrent._cmbkey2.getSelectedItem()).equals("Handel")) { 
mostCurrent._moduisupport._vulorderfactuurnraan(mostCurrent.activityBA,mostCurrent._txtkey);
 };
 };
 }else if((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandritbestandenc)) { 
mostCurrent._moduisupport._vulorderfactuurnraan(mostCurrent.activityBA,mostCurrent._txtkey);
 }else if((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandmachinebestandenc)) { 
_refreshomssleutel();
 };
 };
return "";
}
/**
 * Handles the button bar: Opslaan validates, saves, and closes only when both succeed; Annuleren
 * closes and then exits the app when main._geenmenuoptiesactief is true, or otherwise opens main.
 */
public static class ResumableSub_usrButtons_Click extends BA.ResumableSub {

public ResumableSub_usrButtons_Click(melden.hardeman.nl.frmuploadbestanden parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadbestanden parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 20;
// The captions must match those given in InitialiseControls; any other caption does nothing.
switch (BA.switchObjectToInt(mostCurrent._usrbuttons._selecteditem(),"Opslaan","Annuleren")) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 13;
break; }
}
break;

case 3:
this.state = 4;
Common.WaitFor("complete", processBA, this, _validateform());
this.state = 21;
return;

case 4:
this.state = 11;
if (_bready) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, _saveform());
this.state = 22;
return;

case 7:
this.state = 10;
if (_bready) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
mostCurrent._activity.Finish();
break;

case 10:
this.state = 11;
break;

case 11:
this.state = 20;
break;

case 13:
this.state = 14;
mostCurrent._activity.Finish();
break;

case 14:
this.state = 19;
if (mostCurrent._main._geenmenuoptiesactief) { 
this.state = 16;
}else {
this.state = 18;
}
break;

case 16:
this.state = 19;
Common.ExitApplication();
break;

case 18:
this.state = 19;
Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
break;

case 19:
this.state = 20;
break;

case 20:
this.state = -1;
break;

case 21:
this.state = 4;
_bready = (Boolean) result[0];
break;

case 22:
this.state = 7;
_bready = (Boolean) result[0];
break;
        }
    }
}
}
public static void  _usrbuttons_click() throws Exception{
ResumableSub_usrButtons_Click rsub = new ResumableSub_usrButtons_Click(null);
rsub.resume(processBA, null);
}
/**
 * Checks the inputs before upload and returns true when the key matches a server record. A file is
 * required except for the machine archive, and a visible txtKey must be filled; a hidden txtKey
 * returns true at once, skipping the key-2 and server checks. Then an empty visible key-2 input
 * fails, and retrieveObject must return an objectid, which is stored in lblOpmerking's tag.
 */
public static class ResumableSub_ValidateForm extends BA.ResumableSub {

public ResumableSub_ValidateForm(melden.hardeman.nl.frmuploadbestanden parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadbestanden parent;
cobject _oactie = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 4;
// The machine archive may be saved without files, as a maintenance note only.
if (_lijstbestanden.getSize()==0 && (mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandmachinebestandenc) == false) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.MsgboxAsync(BA.ObjectToCharSequence("Selecteer bestand of neem foto."),BA.ObjectToCharSequence("Fout"),processBA);
Common.ReturnFromResumableSub(this,false);
return;

case 4:
this.state = 19;
if (mostCurrent._txtkey.getVisible()) { 
this.state = 6;
}else {
this.state = 18;
}
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 16;
if ((mostCurrent._txtkey.getText()).equals("")) { 
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 16;
Common.MsgboxAsync(BA.ObjectToCharSequence("Vul "+mostCurrent._lblkey.getText()+" in."),BA.ObjectToCharSequence("Fout"),processBA);
Common.ReturnFromResumableSub(this,false);
return;

case 11:
this.state = 12;
break;

case 12:
this.state = 15;
if ((mostCurrent._cmbarchief.getSelectedItem()).equals(mostCurrent._modmain._bestandhandelsordersc)) { 
this.state = 14;
}
break;

case 14:
this.state = 15;
// Trade-order numbers are completed before GetSleutel builds the key.
mostCurrent._moduisupport._vulorderfactuurnraan(mostCurrent.activityBA,mostCurrent._txtkey);
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
break;

case 18:
this.state = 19;
Common.ReturnFromResumableSub(this,true);
return;

case 19:
this.state = 24;
if (mostCurrent._txtkey2.getVisible() && (mostCurrent._txtkey2.getText()).equals("")) { 
this.state = 21;
}else if(mostCurrent._cmbkey2.getVisible() && (mostCurrent._cmbkey2.getSelectedItem()).equals("")) { 
this.state = 23;
}
break;

case 21:
this.state = 24;
Common.MsgboxAsync(BA.ObjectToCharSequence("Vul "+mostCurrent._lblkey2.getText()+" in."),BA.ObjectToCharSequence("Fout"),processBA);
Common.ReturnFromResumableSub(this,false);
return;

// An empty cmbKey2 gets the same message as an empty txtKey2.
case 23:
this.state = 21;
break;

case 24:
this.state = 25;
_oactie = new cobject();
_oactie._initialize(processBA,"archiefactie");
_oactie._addparameter("xTabel",_getarchiefnaam(mostCurrent._cmbarchief.getSelectedItem()));
_oactie._addparameter("xSleutel",_getsleutel());
Common.WaitFor("complete", processBA, this, _oactie._executeget("retrieveObject"));
this.state = 37;
return;

case 25:
this.state = 36;
if (_bready) { 
this.state = 27;
}else {
this.state = 35;
}
break;

case 27:
this.state = 28;
break;

case 28:
this.state = 33;
if (_oactie._propexists("objectid")) { 
this.state = 30;
}else {
this.state = 32;
}
break;

case 30:
this.state = 33;
mostCurrent._lblopmerking.setTag((Object)(_oactie._getprop("objectid")._waarde));
// Only this path returns true; a missing object or failed call falls through to false after its
// message.
Common.ReturnFromResumableSub(this,true);
return;

case 32:
this.state = 33;
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._lblkey.getText()+" "+mostCurrent._txtkey.getText()+" bestaat niet."),BA.ObjectToCharSequence("Fout"),processBA);
break;

case 33:
this.state = 36;
break;

case 35:
this.state = 36;
Common.MsgboxAsync(BA.ObjectToCharSequence(_oactie._errorstring()),BA.ObjectToCharSequence("Fout"),processBA);
break;

case 36:
this.state = -1;
Common.ReturnFromResumableSub(this,false);
return;

case 37:
this.state = 25;
_bready = (Boolean) result[0];
break;
        }
    }
}
}
public static Common.ResumableSubWrapper  _validateform() throws Exception{
ResumableSub_ValidateForm rsub = new ResumableSub_ValidateForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Shrinks the camera photo from imageFolder into DirInternal under the same name and adds it to
 * the list. More than five files already listed gives the small size: 5 listed keeps large, 6
 * gives small.
 */
public static String  _verwerkfoto() throws Exception{
int _imagesize = 0;
_imagesize = 0;
_imagesize = mostCurrent._modimage._imagesizelargec;
if (_lijstbestanden.IsInitialized()) { 
if (_lijstbestanden.getSize()>5) { 
_imagesize = mostCurrent._modimage._imagesizesmallc;
 };
 };
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam,_msfotobestandsnaam,_imagesize);
_addfoto(_msfotobestandsnaam);
return "";
}
/**
 * Empty handlers for the events the resumable subs wait on; the values reach the waiting sub
 * through its result array.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _complete(String _omschrijving) throws Exception{
}
public static void  _jobdone(httpjob _j) throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}

/**
 * Creates processBA once per process, finishes an older paused instance and sets an empty
 * BALayout; activity_create is raised later from afterFirstLayout, once the layout has a size.
 */
@Override
public void onCreate(android.os.Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mostCurrent = this;
 if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmuploadbestanden");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
    }
    else if (previousOne != null) {
		Activity p = previousOne.get();
		if (p != null && p != this) {
            BA.LogInfo("Killing previous instance (frmuploadbestanden).");
			p.finish();
		}
    }
    processBA.setActivityPaused(true);
    processBA.runHook("oncreate", this, null);
    if (!includeTitle) {
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
    }
   
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted after 5 ms only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes the layout size and runs
	 * afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
    /**
     * Builds the activity BA, runs process and activity globals, then raises activity_create and
     * activity_resume. The mostCurrent checks stop a replaced instance from going on.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmuploadbestanden");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmuploadbestanden", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmuploadbestanden) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmuploadbestanden) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	public void addMenuItem(B4AMenuItem menuItem) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(menuItem);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, then adds the
	 * items collected by addMenuItem; each click raises eventName_click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
	processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
}
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
/**
 * Routes a menu click to the eventName_click sub with the item title as sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    private final String eventName;
    public B4AMenuItemsClickListener(String eventName) {
        this.eventName = eventName;
    }
    public boolean onMenuItemClick(android.view.MenuItem item) {
        processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
        return true;
    }
}
    public static Class<?> getObject() {
		return frmuploadbestanden.class;
	}
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * Back on SDK 18 and up is posted to the handler and handled later; other keys run
	 * activity_keypress at once. A null or true result consumes the key, and false on Back
	 * finishes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK && 
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
    }
	@Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Dismisses open message boxes and raises activity_pause with whether the activity is
     * finishing; unless dontPause is set, it marks the process paused and clears mostCurrent so
     * static code sees no current instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmuploadbestanden) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmuploadbestanden) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * During the first creation activityBA is still null and afterFirstLayout raises resume
     * itself; later resumes are posted through ResumeMessage.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent); 
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		/**
		 * Skips the resume if another instance became current or the activity paused again before
		 * the message ran.
		 */
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmuploadbestanden) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            
		}
    }
	
		/**
		 * Forwards every result to processBA, then runs the onactivityresult hook.
		 */
		@Override
	protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises activity_permissionresult once per permission, with true when the grant result is 0
 * (PERMISSION_GRANTED); GetRechten waits on this event.
 */
public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
    
}

/**
 * Calls main's initializeProcessGlobals by reflection; any failure is rethrown as a
 * RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
}
