/*
 * Edits the follow-up of one survey question handed over in the static _vraagobject: a free
 * answer, a follow-up date, a completion date and a list of photo file names. activity_create
 * fills the fields from the question's props and splits fotosupload into _mfotos. The photo
 * buttons start the camera or the gallery through _startactivityforresult, and _ion_event copies
 * each returned image, reduced in size, and appends it through _addfoto. Opslaan converts both
 * dates and joins the photos with ";" before writing them back, while Annuleren finishes without
 * writing. The process globals _msfotobestandsnaam and _mbselectfoto carry the pending file name
 * and the camera or gallery mode through the round trip to the other app.
 */
package melden.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Follow-up of one survey question. The question object arrives in _vraagobject and its props
 * vrijantwoord, datumopvolgen, datumafgehandeld, opvolgendoorgebruikerid and fotosupload are changed
 * in place on Opslaan; frmEnquete saves them with the survey.
 */
public class frmopvolgen extends Activity implements B4AActivity{
	/**
	 * Current instance. The static event methods reach the views through it, and onPause clears it
	 * unless dontPause is set.
	 */
	public static frmopvolgen mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

	/**
	 * Must hold a cobject before this activity starts, because activity_create casts it;
	 * _process_globals leaves only a plain Object here.
	 */
	public static Object _vraagobject = null;
	/**
	 * The camera's target file while a photo is taken; during a gallery import it is replaced for
	 * each copied image.
	 */
	public static String _msfotobestandsnaam = "";
	/**
	 * True while a gallery pick is pending and false for the camera; _ion_event branches on it.
	 */
	public static boolean _mbselectfoto = false;
	/**
	 * The result listener created in _startactivityforresult, kept in a static field between the
	 * request and the result.
	 */
	public static Object _ion = null;

	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public LabelWrapper _lblvraag = null;
    public EditTextWrapper _txtvrijantwoord = null;
    public EditTextWrapper _txtdatumopvolgen = null;
    public EditTextWrapper _txtdatumafgehandeld = null;
    public ButtonWrapper _cmdfoto = null;
    public ButtonWrapper _cmdkiesfoto = null;
    public LabelWrapper _lblfotos = null;
    public ButtonWrapper _cmdopslaan = null;
    public ButtonWrapper _cmdannuleren = null;
    /**
     * After activity_create this is the same object as _vraagobject, so props written on Opslaan
     * change the caller's question.
     */
    public cobject _mvraag = null;
    /**
     * Photo file names in display order; _toonfotos shows their count.
     */
    public List _mfotos = null;
    public main _main = null;
    public frmcamera _frmcamera = null;
    public frmenquete _frmenquete = null;
    public frmfileviewer _frmfileviewer = null;
    public frmfotoview _frmfotoview = null;
    public frmhelp _frmhelp = null;
    public frminstellingen _frminstellingen = null;
    public frmkiesenquete _frmkiesenquete = null;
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
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// As in every screen: the first creation builds processBA, and later creations finish the
		// older instance still held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmopvolgen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmopvolgen).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Creation continues in WaitForLayout, which waits for the layout to have a width before
        // afterFirstLayout builds the activity BA.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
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
	 * Globals are reset here on each creation before activity_create runs. Resume is raised only
	 * if no other instance became current during create.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmopvolgen");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmopvolgen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmopvolgen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmopvolgen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
	 public boolean onOptionsItemSelected(MenuItem item) {
         // The id checked here raises activity_actionbarhomeclick, and every other item falls back
         // to the default handling.
         if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
        public boolean onPrepareOptionsMenu(Menu menu) {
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
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmopvolgen.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
		/**
		 * A null or true result consumes the key. A false result for back finishes the activity
		 * itself.
		 */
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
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
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmopvolgen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmopvolgen) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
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
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmopvolgen) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // Results of requests that _startactivityforresult made through processBA come back
        // through this call.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], 
		int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

/**
 * Runs after the globals. It loads the layout, records the title as the last activity, copies the
 * question's props into the fields and loads the photo list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _s = "";
mostCurrent._activity.LoadLayout("frmOpvolgen",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Opvolgen"));
mostCurrent._modsupport._gapp._lastactivity = BA.ObjectToString(mostCurrent._activity.getTitle());
// Throws ClassCastException when the caller did not put a cobject in _vraagobject.
mostCurrent._mvraag = (melden.hardeman.nl.cobject)(_vraagobject);
mostCurrent._lblvraag.setText(BA.ObjectToCharSequence(mostCurrent._mvraag._getpropwaarde("omschrijving")));
mostCurrent._txtvrijantwoord.setText(BA.ObjectToCharSequence(mostCurrent._mvraag._getpropwaarde("vrijantwoord")));
mostCurrent._txtdatumopvolgen.setText(BA.ObjectToCharSequence(_toondatum(mostCurrent._mvraag._getpropwaarde("datumopvolgen"))));
mostCurrent._txtdatumafgehandeld.setText(BA.ObjectToCharSequence(_toondatum(mostCurrent._mvraag._getpropwaarde("datumafgehandeld"))));
// Initialize starts an empty list, so a recreated activity does not double the photos.
mostCurrent._mfotos.Initialize();
final BA.IterableList group10 = mostCurrent._modsupport._stringsplit(mostCurrent.activityBA,mostCurrent._mvraag._getpropwaarde("fotosupload"),";");
final int groupLen10 = group10.getSize();
for (int index10 = 0; index10 < groupLen10; index10++) {
_s = BA.ObjectToString(group10.Get(index10));
// Empty pieces are skipped, so "a.jpg;;b.jpg" gives two photos and an empty fotosupload gives
// none.
if ((_s).equals("") == false) { 
mostCurrent._mfotos.Add((Object)(_s));};
}
_toonfotos();
// The UI settings are applied to the whole activity view after the fields are filled.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Appends the name and refreshes the count label; _ion_event calls it after each image is copied.
 */
public static String  _addfoto(String _bestandsnaam) throws Exception{
mostCurrent._mfotos.Add((Object)(_bestandsnaam));
_toonfotos();
return "";
}
/**
 * Finishes without writing, so the question keeps its previous values.
 */
public static String  _cmdannuleren_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _cmdfoto_click() throws Exception{
IntentWrapper _in = null;
// the camera writes <guid>.jpg into the shared folder; ion_Event copies it downscaled to DirInternal
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
_in = new IntentWrapper();
_in = mostCurrent._modcamera._takepicture(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,_msfotobestandsnaam);
// The mode is set before the request, so _ion_event reads the result as coming from the camera.
_mbselectfoto = Common.False;
_startactivityforresult(_in);
return "";
}
public static String  _cmdkiesfoto_click() throws Exception{
IntentWrapper _in = null;
_in = new IntentWrapper();
_in.Initialize(_in.ACTION_GET_CONTENT,"");
_in.PutExtra("android.intent.extra.ALLOW_MULTIPLE",(Object)(Common.True));
_in.SetType("image/*");
_mbselectfoto = Common.True;
_startactivityforresult(_in);
return "";
}
/**
 * Both dates are converted first. Any failure shows the dd-mm-jjjj message and returns before
 * anything is written, so the question stays as it was.
 */
public static String  _cmdopslaan_click() throws Exception{
String _sdatumopvolgen = "";
String _sdatumafgehandeld = "";
String _sfotos = "";
int _i = 0;
try {
_sdatumopvolgen = mostCurrent._modsupport._convertdatetoparameter(mostCurrent.activityBA,mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatumopvolgen.getText().trim()));
_sdatumafgehandeld = mostCurrent._modsupport._convertdatetoparameter(mostCurrent.activityBA,mostCurrent._modsupport._controltodate(mostCurrent.activityBA,mostCurrent._txtdatumafgehandeld.getText().trim()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.MsgboxAsync(BA.ObjectToCharSequence("Vul de datum in als dd-mm-jjjj."),BA.ObjectToCharSequence("Opvolgen"),processBA);
return "";
 };
// Joins the names with ";" and no trailing separator, e.g. a.jpg and b.jpg give "a.jpg;b.jpg"; no
// photos give "".
for (_i = 0; _i <= mostCurrent._mfotos.getSize()-1; _i++) {
if ((_sfotos).equals("") == false) { 
_sfotos = _sfotos+";";};
_sfotos = _sfotos+BA.ObjectToString(mostCurrent._mfotos.Get(_i));
}
// The free answer is written as typed, untrimmed, alongside the converted dates and the joined
// photo list.
mostCurrent._mvraag._addpropifnotexists("vrijantwoord",mostCurrent._txtvrijantwoord.getText());
mostCurrent._mvraag._addpropifnotexists("datumopvolgen",_sdatumopvolgen);
mostCurrent._mvraag._addpropifnotexists("datumafgehandeld",_sdatumafgehandeld);
mostCurrent._mvraag._addpropifnotexists("fotosupload",_sfotos);
// the user who recorded the follow-up; cleared when nothing is left
if ((mostCurrent._txtvrijantwoord.getText()+_sdatumopvolgen+_sdatumafgehandeld+_sfotos).equals("")) { 
mostCurrent._mvraag._addpropifnotexists("opvolgendoorgebruikerid","");
 }else {
mostCurrent._mvraag._addpropifnotexists("opvolgendoorgebruikerid",BA.NumberToString(mostCurrent._modsupport._gapp._gebruikerid));
 };
// Set to the same text that activity_create wrote there from the title.
mostCurrent._modsupport._gapp._lastactivity = "Opvolgen";
mostCurrent._activity.Finish();
return "";
}
/**
 * Reads the static processBA field by reflection. Class.toString gives "class
 * melden.hardeman.nl.frmopvolgen", and substring(6) drops "class " to leave the class name.
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * New wrappers on each creation; _mfotos holds nothing until activity_create initializes and fills
 * it.
 */
public static String  _globals() throws Exception{
mostCurrent._lblvraag = new LabelWrapper();
mostCurrent._txtvrijantwoord = new EditTextWrapper();
mostCurrent._txtdatumopvolgen = new EditTextWrapper();
mostCurrent._txtdatumafgehandeld = new EditTextWrapper();
mostCurrent._cmdfoto = new ButtonWrapper();
mostCurrent._cmdkiesfoto = new ButtonWrapper();
mostCurrent._lblfotos = new LabelWrapper();
mostCurrent._cmdopslaan = new ButtonWrapper();
mostCurrent._cmdannuleren = new ButtonWrapper();
mostCurrent._mvraag = new melden.hardeman.nl.cobject();
mostCurrent._mfotos = new List();
return "";
}
/**
 * _args[0] is the result code and _args[1] the returned Intent. Any code other than -1 returns at
 * once and leaves the photos unchanged.
 */
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
IntentWrapper _wresult = null;
JavaObject _in2 = null;
JavaObject _clipdata = null;
List _x = null;
String _souturi = "";
String _sfilenaam = "";
int _imagesize = 0;
int _i = 0;
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])!=-1) { 
return Common.Null;};
//result of the camera
if (Common.Not(_mbselectfoto)) { 
// A camera photo is taken only if the file exists. It is copied under the same name, at the small
// size when more than five photos are already listed, e.g. with six existing photos the small size
// is used.
if (File.Exists(mostCurrent._starter._provider._sharedfolder,_msfotobestandsnaam)) { 
_imagesize = mostCurrent._modimage._imagesizelargec;
if (mostCurrent._mfotos.getSize()>5) { 
_imagesize = mostCurrent._modimage._imagesizesmallc;};
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,mostCurrent._starter._provider._sharedfolder,_msfotobestandsnaam,_msfotobestandsnaam,_imagesize);
_addfoto(_msfotobestandsnaam);
 };
return Common.Null;
 };
//result of the gallery, possibly several pictures
_wresult = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
_in2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wresult.getObject());
_x = new List();
_x.Initialize();
// When getClipData returns null the wrapper is not initialized, and the single URI from GetData is
// used instead.
_clipdata = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in2.RunMethod("getClipData",(Object[])(Common.Null)));
if (_clipdata.IsInitialized()) { 
// limit20 is the item count minus one, so three selected images give indices 0 to 2.
final int limit20 = (int) (BA.ObjectToNumber(_clipdata.RunMethod("getItemCount",(Object[])(Common.Null))))-1;
for (_i = 0; _i <= limit20; _i++) {
_x.Add(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("getItemAt",new Object[]{(Object)(_i)}))).RunMethod("getUri",(Object[])(Common.Null)));
}
 }else {
_x.Add((Object)(_wresult.GetData()));
 };
// Each URI is resolved to a file path; a URI whose path does not exist is skipped without a
// message.
for (_i = 0; _i <= _x.getSize()-1; _i++) {
_souturi = BA.ObjectToString(_x.Get(_i));
_sfilenaam = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_souturi);
// A new guid name for each image keeps the copies from overwriting one another; the source file
// name is never reused.
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
if (File.Exists("",_sfilenaam)) { 
// The size depends on how many images were picked at once: four or fewer get the large size, five
// or more the small one.
if (_x.getSize()<5) { 
_imagesize = mostCurrent._modimage._imagesizelargec;
 }else {
_imagesize = mostCurrent._modimage._imagesizesmallc;
 };
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,"",_sfilenaam,_msfotobestandsnaam,_imagesize);
_addfoto(_msfotobestandsnaam);
 };
}
return Common.Null;
}
/**
 * Runs once per process, so a pending file name and mode survive recreation of this activity while
 * the other app is open.
 */
public static String  _process_globals() throws Exception{
_vraagobject = new Object();
_msfotobestandsnaam = "";
_mbselectfoto = false;
_ion = new Object();
return "";
}
/**
 * Creates a listener for IOnActivityResult with the event prefix "ion", so the result raises
 * _ion_event, and calls startActivityForResult on processBA with that listener.
 */
public static String  _startactivityforresult(IntentWrapper _in) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_in.getObject()});
return "";
}
public static String  _toondatum(String _sdatum) throws Exception{
// yyyyMMdd as dd-MM-yyyy; empty stays empty
return mostCurrent._moddate._formatdatummeteeuw(mostCurrent.activityBA,mostCurrent._modsupport._convertparametertodate(mostCurrent.activityBA,_sdatum));
}
/**
 * For example, three photos show "3 foto('s)".
 */
public static String  _toonfotos() throws Exception{
mostCurrent._lblfotos.setText(BA.ObjectToCharSequence(BA.NumberToString(mostCurrent._mfotos.getSize())+" foto('s)"));
return "";
}
}
