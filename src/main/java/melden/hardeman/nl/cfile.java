/*
 * Holds one file's details (directory, name, size, date, server id, mark flag) and copies that
 * file into the device's shared media storage. _addtogallery starts a resumable state machine. On
 * SDK 29 and later it picks the Images, Video or Downloads MediaStore collection by MIME type,
 * builds the relative path from _getenvironment lookups of the static DIRECTORY_ constants, and
 * streams the file into a new entry. On older SDKs it writes into an album folder under the
 * external root and asks the media scanner to index the copy. _initialize must run first so that
 * ba exists and the fields are reset.
 */
package melden.hardeman.nl;

import android.os.Environment;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.io.File;

public class cfile extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method table shared by every instance; the first innerInitialize fills it and later
     * instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    // Looked up by name through _getenvironment
    public static final String DIRECTORY_ALARMS = Environment.DIRECTORY_ALARMS;
    public static final String DIRECTORY_DCIM = Environment.DIRECTORY_DCIM;
    public static final String DIRECTORY_DOCUMENTS = Environment.DIRECTORY_DOCUMENTS;
    public static final String DIRECTORY_DOWNLOADS = Environment.DIRECTORY_DOWNLOADS;
    public static final String DIRECTORY_MOVIES = Environment.DIRECTORY_MOVIES;
    public static final String DIRECTORY_MUSIC = Environment.DIRECTORY_MUSIC;
    public static final String DIRECTORY_NOTIFICATIONS = Environment.DIRECTORY_NOTIFICATIONS;
    public static final String DIRECTORY_PICTURES = Environment.DIRECTORY_PICTURES;
    public static final String DIRECTORY_PODCASTS = Environment.DIRECTORY_PODCASTS;
    public static final String DIRECTORY_RINGTONES = Environment.DIRECTORY_RINGTONES;
    /**
     * Joins the public directory name and the album name into MediaStore relative paths.
     */
    public static final String separator = File.separator;
    /**
     * Creates this instance's BA only once, then always runs _class_globals: by reflection in
     * shell mode, otherwise as the class_globals event. Calling _initialize again therefore resets
     * every field below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cfile");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melden.hardeman.nl.cfile.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Reset to the long null marker from modsupport, not to 0, so an unset id can be told apart.
 */
public long _serverid = 0L;
/**
 * Together with _bestandsnaam, names the source file that _addtogallery opens.
 */
public String _directory = "";
public String _bestandsnaam = "";
public int _size = 0;
public long _datum = 0L;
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
 * Runs the state machine until it first waits or ends, then returns a wrapper the caller can wait
 * on; it completes with true on every branch that reaches the final state.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _addtogallery(String _albumname,String _targetname,String _mimetype) throws Exception{
ResumableSub_AddToGallery rsub = new ResumableSub_AddToGallery(this,_albumname,_targetname,_mimetype);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}

/**
 * Keeps the arguments and every local as fields, so their values survive the pause in state 23
 * when resume is called again.
 */
public static class ResumableSub_AddToGallery extends BA.ResumableSub {
public ResumableSub_AddToGallery(melden.hardeman.nl.cfile parent,String _albumname,String _targetname,String _mimetype) {
this.parent = parent;
this._albumname = _albumname;
this._targetname = _targetname;
this._mimetype = _mimetype;
}
melden.hardeman.nl.cfile parent;
String _albumname;
String _targetname;
String _mimetype;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper _values = null;
anywheresoftware.b4j.object.JavaObject _mediastore = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _external_content_uri = null;
anywheresoftware.b4j.object.JavaObject _imageuri = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _filepath = "";
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4j.object.JavaObject _mediascannerconnection = null;
Object _interface = null;
String _methodname = "";
Object[] _args = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

// The source stream is opened before the SDK branch, and both branches copy from this same stream.
case 0:
this.state = 1;
_p = new anywheresoftware.b4a.phone.Phone();
parent.__c.LogImpl("17995394",BA.NumberToString(_p.getSdkVersion()),0);
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = parent.__c.File.OpenInput(parent._directory,parent._bestandsnaam);
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
if (true) break;

case 1:
// Android 10 and later store the copy through MediaStore
this.state = 24;
if (_p.getSdkVersion()>=29) { 
this.state = 3;
}else {
this.state = 13;
}if (true) break;

case 3:
this.state = 4;
_cr = new anywheresoftware.b4a.objects.ContentResolverWrapper();
_cr.Initialize("cr");
_values = new anywheresoftware.b4a.objects.ContentResolverWrapper.ContentValuesWrapper();
_values.Initialize();
// Keys are MediaStore column names; the display name is also what the later delete matches on.
_values.PutString("_display_name",_targetname);
_values.PutString("mime_type",_mimetype);
_mediastore = new anywheresoftware.b4j.object.JavaObject();

// No break after state 3, so control falls straight into this type choice with state already 4.
case 4:
this.state = 11;
// Matching is lower-cased and by substring: "IMAGE/JPEG" goes to Images, "video/mp4" to Video, and
// anything else, such as "application/pdf", to Downloads.
if (_mimetype.toLowerCase().contains("image/")) { 
this.state = 6;
}else if(_mimetype.toLowerCase().contains("video/")) { 
this.state = 8;
}else {
this.state = 10;
}if (true) break;

case 6:
this.state = 11;
_mediastore.InitializeStatic("android.provider.MediaStore.Images$Media");
// With album "Meldingen" this gives the relative path "Pictures/Meldingen".
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_PICTURES")+parent._getenvironment("separator")+_albumname);
 if (true) break;

case 8:
this.state = 11;
_mediastore.InitializeStatic("android.provider.MediaStore.Video$Media");
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_MOVIES")+parent._getenvironment("separator")+_albumname);
 if (true) break;

case 10:
this.state = 11;
_mediastore.InitializeStatic("android.provider.MediaStore.Downloads");
_values.PutString("relative_path",parent._getenvironment("DIRECTORY_DOWNLOADS")+parent._getenvironment("separator")+_albumname);
 if (true) break;

case 11:
this.state = 24;
;
_external_content_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
// Reads EXTERNAL_CONTENT_URI from whichever collection class state 6, 8 or 10 selected.
_external_content_uri = (anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper(), (android.net.Uri)(_mediastore.GetField("EXTERNAL_CONTENT_URI")));
// Remove an earlier entry with the same name before inserting
_cr.Delete((android.net.Uri)(_external_content_uri.getObject()),"_display_name = ?",new String[]{_targetname});
_imageuri = new anywheresoftware.b4j.object.JavaObject();
// Insert returns the Uri of the new row, which is wrapped so it can be passed to openOutputStream
// below.
_imageuri = (anywheresoftware.b4j.object.JavaObject)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (_cr.Insert(_external_content_uri,_values.getObject())).getObject()));
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Opens the output through the context's ContentResolver, writing into the entry just inserted.
_out = (anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper(), (java.io.OutputStream)(_ctxt.RunMethodJO("getContentResolver",(Object[])(parent.__c.Null)).RunMethod("openOutputStream",new Object[]{_imageuri.getObject()})));
parent.__c.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 17;
// Creates the album folder under the external root only when it is missing.
if (parent.__c.Not(parent.__c.File.Exists(parent.__c.File.getDirRootExternal(),_albumname))) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
parent.__c.File.MakeDir(parent.__c.File.getDirRootExternal(),_albumname);
 if (true) break;

case 17:
this.state = 18;
;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is False, so an existing file with the same name is overwritten.
_out = parent.__c.File.OpenOutput(parent.__c.File.getDirRootExternal(),_albumname+"/"+_targetname,parent.__c.False);
parent.__c.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_out.Close();
// Full path of the copy, used by both the broadcast and the scanner request.
_filepath = parent.__c.File.Combine(parent.__c.File.getDirRootExternal(),_albumname+"/"+_targetname);
_phone = new anywheresoftware.b4a.phone.Phone();
if (true) break;

case 18:
this.state = 23;
// SDK 18 and lower send a scan broadcast and skip the wait; later versions use
// MediaScannerConnection.
if (_p.getSdkVersion()<=18) { 
this.state = 20;
}else {
this.state = 22;
}if (true) break;

case 20:
this.state = 24;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize("android.intent.action.MEDIA_SCANNER_SCAN_FILE","file://"+_filepath);
_phone.SendBroadcastIntent((android.content.Intent)(_i.getObject()));
 if (true) break;

case 22:
// Let the media scanner index the new file
this.state = 23;
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(ba);
_mediascannerconnection = new anywheresoftware.b4j.object.JavaObject();
_mediascannerconnection.InitializeStatic("android.media.MediaScannerConnection");
// Creates a listener that raises the ScanCompleted event, which the WaitFor in state 23 listens
// for.
_interface = _mediascannerconnection.CreateEventFromUI(ba,"android.media.MediaScannerConnection.OnScanCompletedListener","ScanCompleted",parent.__c.Null);
_mediascannerconnection.RunMethod("scanFile",new Object[]{_ctxt.getObject(),(Object)(new String[]{_filepath}),(Object)(new String[]{_mimetype}),_interface});
 if (true) break;

case 23:
this.state = 24;
// Only the scanner branch waits here; the broadcast raises no scancompleted event.
parent.__c.WaitFor("scancompleted_event",ba,this,(Object)(parent.__c.Null));
this.state = 25;
return;
case 25:
this.state = 24;
// On resume, result holds the listener's method name and its argument array.
_methodname = (String) result[0];
_args = (Object[]) result[1];
;
 if (true) break;

case 24:
this.state = -1;
;
// Every path ends here with true.
parent.__c.ReturnFromResumableSub(this,true);
return;

            }
        }
    }
}
public String  _class_globals() throws Exception{
_serverid = _modsupport._lnullc;
_directory = "";
_bestandsnaam = "";
_size = 0;
_datum = 0L;
_marked = false;
return "";
}
/**
 * Resolves a field name to its value on this instance, e.g. "DIRECTORY_MOVIES" gives
 * Environment.DIRECTORY_MOVIES and "separator" gives File.separator.
 */
public String  _getenvironment(String _naam) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
// Reads one of the public static fields of this class by name
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), this);
if (true) return BA.ObjectToString(_jo.GetField(_naam));
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Records the sender and reports SubNotFound, so no sub is dispatched by name here.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Named target of the scan-completed event, so that raising that event finds a sub.
 */
public void  _scancompleted_event(String _methodname,Object[] _args) throws Exception{
}
}
