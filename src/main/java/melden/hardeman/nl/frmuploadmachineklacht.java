/*
 * Runs a form where the user enters a machine key and a remark, attaches photos taken with the
 * camera or chosen in a content picker, and saves them as a maintenance record whose id the photos
 * are then uploaded under. The Android lifecycle methods forward to the BA runtime: processBA
 * holds process-wide state, and activityBA is built only once the layout has a size. Both raise
 * named events such as activity_create, usrbuttons_click and ion_event, which the static
 * underscore methods handle through mostCurrent. The static fields are shared by every instance
 * and survive recreation: the photo list _lijstbestanden, the camera folder and the pending photo
 * name. Saving runs as chained resumable subs: ValidateForm checks the key on the server, SaveForm
 * posts the record and uploads the listed files, and only a True result from both returns to the
 * menu.
 */
package melden.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmuploadmachineklacht extends Activity implements B4AActivity{
	/**
	 * The foreground instance. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set. WaitForLayout, ResumeMessage and every static handler reach the UI through
	 * it.
	 */
	public static frmuploadmachineklacht mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a nonzero width, so polling stops and
	 * afterFirstLayout runs once per create.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, then set to false after the first create
	 * in the process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and reused by later instances, so it outlives
	 * each activity.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * that stale instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

	/**
	 * Cached results of subExists; null means not yet checked, so each lookup runs at most once
	 * per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    /**
     * Set from the starter's shared folder in activity_create; the camera writes its photo here
     * before it is copied to the internal directory.
     */
    public static String _imagefolder = "";
    /**
     * Holds the IOnActivityResult proxy from the last _startactivityforresult call; its results
     * arrive as ion_event.
     */
    public static Object _ion = null;
    public static CanvasWrapper.BitmapWrapper _lastpicture = null;
    /**
     * File names in the internal directory, in display and upload order. Because it is static, it
     * keeps its entries across activity recreation and is emptied only after a successful save.
     */
    public static List _lijstbestanden = null;
    /**
     * Tells ion_event which branch to take: True for a picker result, False for a camera result.
     * It must be set before the activity is started.
     */
    public static boolean _mbselectfoto = false;
    /**
     * Current photo file name: a fresh GUID plus ".jpg" for each camera shot and for each picked
     * file.
     */
    public static String _msfotobestandsnaam = "";

    public Common __c = null;
    public ubuttons _usrbuttons = null;
    public utitlebar _usrtitlebar = null;
    public LabelWrapper _lblmachine = null;
    public EditTextWrapper _txtmachine = null;
    public LabelWrapper _lblmachineoms = null;
    public LabelWrapper _lblopmerking = null;
    public EditTextWrapper _txtopmerking = null;
    public ScrollViewWrapper _scrollview1 = null;
    public ButtonWrapper _cmdaddfoto = null;
    public ButtonWrapper _cmdselectfoto = null;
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
		// Only the first instance in a process builds processBA and sets the device scale; a later
		// instance instead finishes a remembered earlier one that is not itself.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmuploadmachineklacht");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmuploadmachineklacht).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout or a ResumeMessage clears it, so events are not
        // treated as running while no layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Cleared because this instance's activityBA only exists after the layout has been
        // measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Polling starts here only when the helper returns true; wl is handed to the helper as
        // well.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width, then pins the layout params to the
	 * measured size and runs afterFirstLayout. It stops early if the activity already paused
	 * (mostCurrent null).
	 */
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
	 * Order matters: activityBA, then process globals, then per-instance globals, then
	 * activity_create(isFirst), then resume. activity_create relies on _lijstbestanden and the
	 * wrappers created in the earlier steps.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmuploadmachineklacht");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmuploadmachineklacht", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmuploadmachineklacht) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmuploadmachineklacht) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the menu is rebuilt from items added during
        // activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects items during create; onCreateOptionsMenu later turns each one into a menu entry.
	 */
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
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// With no items added, returning false shows no menu.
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
			// The event name is lowercased so a click raises "<name>_click" through processBA.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
         // An item with this id raises activity_actionbarhomeclick and is consumed; any other id
         // gets the default handling.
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
		return frmuploadmachineklacht.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key. Otherwise, if an activity_keypress sub
        // exists, Back on API 18+ is posted to run later and consumed at once, while other keys
        // are handled synchronously.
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
		 * A null or true result from activity_keypress consumes the key. A false result with Back
		 * finishes the activity; any other false result falls back to default handling.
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
			// Same rule as keypress: a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Skips pause handling until afterFirstLayout has built _activity, and for instances that
        // are no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmuploadmachineklacht) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmuploadmachineklacht) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its userclosed argument.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, this marks processBA paused and clears mostCurrent, so pending
        // WaitForLayout and ResumeMessage tasks stop.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is paused but not finishing is remembered so a new onCreate can finish
        // it.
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
        	// Posted rather than raised directly, so activity_resume runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the instance weakly and drops the message if a different instance became current or
      * the activity paused again before it ran.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmuploadmachineklacht) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA, the object on which _startactivityforresult started the
        // request with the _ion proxy.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], 
		int[] grantResults) {
	// Raises one activity_permissionresult per permission, paired with true when its grant result
	// is 0 (PERMISSION_GRANTED).
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}
/**
 * Calls main's initializeProcessGlobals by reflection on the package name; any failure is rethrown
 * unchecked and aborts the create.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

/**
 * Loads the layout and title, takes the starter's shared folder as the camera folder, fills the
 * machine field from the STANDAARDMACHINE setting, starts a lookup for it and draws the photo
 * list.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmUploadMachineKlacht",mostCurrent.activityBA);
mostCurrent._usrtitlebar._settitle(mostCurrent._modmain._menumachineklachtc);
_imagefolder = mostCurrent._starter._provider._sharedfolder;
// _lijstbestanden is only initialized the first time, so photos added before a recreation are
// kept.
if (Common.Not(_lijstbestanden.IsInitialized())) { 
_lijstbestanden.Initialize();
 };
_initialisecontrols();
// the machine of the last report is the default
mostCurrent._txtmachine.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getinstelling("STANDAARDMACHINE")));
// No lookup is started when there is no stored default key.
if ((mostCurrent._txtmachine.getText()).equals("") == false) { 
_refreshomssleutel();
 };
_refreshlijst();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Appends the name, duplicates included, and redraws every row.
 */
public static String  _addfoto(String _bestandsnaam) throws Exception{
_lijstbestanden.Add((Object)(_bestandsnaam));
_refreshlijst();
return "";
}
/**
 * Each shot gets a new GUID name so captures never overwrite each other. If modsupport reports the
 * camera intent as empty, a toast is shown and nothing is started.
 */
public static String  _cmdaddfoto_click() throws Exception{
IntentWrapper _in = null;
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
_in = new IntentWrapper();
_in = mostCurrent._modcamera._takepicture(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam);
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_in.getObject()))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Camera is niet beschikbaar."),Common.True);
 }else {
// Set before starting, because ion_event reads this flag to treat the result as a camera result.
_mbselectfoto = Common.False;
_startactivityforresult(_in);
 };
return "";
}
/**
 * The sender's tag holds the file name set by _refreshlijst, and the first entry with that name is
 * removed. Only the list changes; this code does not touch the file in the internal directory.
 */
public static String  _cmdremove_click() throws Exception{
ButtonWrapper _btn = null;
_btn = new ButtonWrapper();
_btn.setObject((android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_lijstbestanden.RemoveAt(_lijstbestanden.IndexOf(_btn.getTag()));
_refreshlijst();
return "";
}
public static String  _cmdselectfoto_click() throws Exception{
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
 * Reads the static processBA field of this class by reflection. For example, "class " plus the
 * qualified name becomes the bare qualified name after substring(6).
 */
public static Object  _getba() throws Exception{
JavaObject _jo = null;
_jo = new JavaObject();
//strip the "class " prefix of the class name
_jo.InitializeStatic(BA.ObjectToString(getObject()).substring(6));
return _jo.GetField("processBA");
}
/**
 * Creates empty wrappers that LoadLayout then binds to the views, and resets the pending photo
 * name and picker flag. It runs before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melden.hardeman.nl.ubuttons();
mostCurrent._usrtitlebar = new melden.hardeman.nl.utitlebar();
mostCurrent._lblmachine = new LabelWrapper();
mostCurrent._txtmachine = new EditTextWrapper();
mostCurrent._lblmachineoms = new LabelWrapper();
mostCurrent._lblopmerking = new LabelWrapper();
mostCurrent._txtopmerking = new EditTextWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._cmdaddfoto = new ButtonWrapper();
mostCurrent._cmdselectfoto = new ButtonWrapper();
_msfotobestandsnaam = "";
_mbselectfoto = false;
return "";
}
/**
 * Adds two buttons; _usrbuttons_click matches the selected item against "Opslaan" and "Annuleren".
 * UI settings are then applied to the whole activity panel.
 */
public static String  _initialisecontrols() throws Exception{
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("Opslaan","OK");
mostCurrent._usrbuttons._addbutton("Annuleren","Annuleren");
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
public static Object  _ion_event(String _methodname,Object[] _args) throws Exception{
IntentWrapper _wresult = null;
JavaObject _jo = null;
File.OutputStreamWrapper _out = null;
List _x = null;
JavaObject _in2 = null;
JavaObject _clipdata = null;
int _i = 0;
String _souturi = "";
String _sfilenaam = "";
int _imagesize = 0;
// args[0] is the result code; anything other than -1 (RESULT_OK) is ignored.
if (mostCurrent._modsupport._cint(mostCurrent.activityBA,_args[(int) (0)])!=-1) { 
return Common.Null;
 };
_wresult = (IntentWrapper) AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), (Intent)(_args[(int) (1)]));
//result of the camera: the photo is either written to imageFolder or delivered as "data" extra
if (Common.Not(_mbselectfoto)) { 
try {
// A camera result is handled in one of two ways. If the camera wrote the full file, it is
// processed directly. Otherwise the small bitmap in the "data" extra is saved under the same name
// as a quality-100 JPEG first.
if (Common.File.Exists(_imagefolder,_msfotobestandsnaam)) { 
_verwerkfoto();
 }else if(_wresult.HasExtra("data")) { 
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wresult.getObject());
_lastpicture = (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(_jo.RunMethodJO("getExtras",(Object[])(Common.Null)).RunMethod("get",new Object[]{(Object)("data")})));
_out = Common.File.OpenOutput(_imagefolder,_msfotobestandsnaam,Common.False);
_lastpicture.WriteToStream(_out.getObject(),(int) (100),BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_out.Close();
_verwerkfoto();
 };
 } catch (Exception e) {
processBA.setLastException(e);
// Camera errors are logged with the not-display flag, and the picker branch below is never reached
// for a camera result.
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc);
 };
return Common.Null;
 };
//result of the picker, possibly with multiple photos
_in2 = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wresult.getObject());
_x = new List();
_x.Initialize();
_clipdata = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _in2.RunMethod("getClipData",(Object[])(Common.Null)));
// Several picked images arrive as clip data items, each with its own URI; a single pick arrives
// through GetData.
if (_clipdata.IsInitialized()) { 
{
final int limit1 = (int) (BA.ObjectToNumber(_clipdata.RunMethod("getItemCount",(Object[])(Common.Null))))-1;
for (_i = 0;_i <= limit1 ;_i++ ) {
_x.Add(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _clipdata.RunMethod("getItemAt",new Object[]{(Object)(_i)}))).RunMethod("getUri",(Object[])(Common.Null)));
 }
};
 }else {
_x.Add((Object)(_wresult.GetData()));
 };
{
// Each URI is turned into a file path, given a new GUID name and copied shrunk into the internal
// directory. With 3 images the large size is used; with 5 or more, the small one. URIs that do not
// resolve to an existing file are skipped without a message.
final int size2 = _x.getSize();
for (_i = 0;_i < size2 ;_i++ ) {
_souturi = BA.ObjectToString(_x.Get(_i));
_sfilenaam = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_souturi);
_msfotobestandsnaam = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
if (Common.File.Exists("",_sfilenaam)) { 
if (_x.getSize()<5) { 
_imagesize = mostCurrent._modimage._imagesizelargec;
 }else {
_imagesize = mostCurrent._modimage._imagesizesmallc;
 };
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,"",_sfilenaam,_msfotobestandsnaam,_imagesize);
_addfoto(_msfotobestandsnaam);
 };
 }
};
return Common.Null;
}
/**
 * Runs once per process. It creates the list object without initializing it; activity_create does
 * that.
 */
public static String  _process_globals() throws Exception{
_ion = new Object();
_imagefolder = "";
_lastpicture = new CanvasWrapper.BitmapWrapper();
_lijstbestanden = new List();
return "";
}
/**
 * Rebuilds one row per file: a thumbnail, the name label and a remove button.
 */
public static String  _refreshlijst() throws Exception{
LabelWrapper _olabel = null;
String _sfoto = "";
ButtonWrapper _btnremove = null;
anywheresoftware.b4a.objects.ImageViewWrapper _imgfoto = null;
int _y = 0;
int _x = 0;
int _imagewidth = 0;
int _labelwidth = 0;
int _pictureheight = 0;
// Row height is 5 percent of the activity height.
_pictureheight = Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().RemoveAllViews();
{
final BA.IterableList group1 = _lijstbestanden;
final int groupLen1 = group1.getSize()
;int index1 = 0;
;
for (; index1 < groupLen1;index1++){
_sfoto = BA.ObjectToString(group1.Get(index1));
// For a 1000 px wide scroll view at density 1: the image is 200-5=195 px, the label starts at
// x=197 and is 800-65=735 px wide, and the button starts at 197+735+2=934 and is 60 px wide.
_imagewidth = (int) (mostCurrent._scrollview1.getWidth()*0.2-Common.DipToCurrent((int) (5)));
_imgfoto = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgfoto.Initialize(mostCurrent.activityBA,"imgFoto");
// Loads from the internal directory, so only files copied there by modimage can show.
_imgfoto.setBitmap(Common.LoadBitmapResize(Common.File.getDirInternal(),_sfoto,_imagewidth,_pictureheight,Common.True).getObject());
_imgfoto.setGravity(anywheresoftware.b4a.keywords.constants.Gravity.FILL);
mostCurrent._scrollview1.getPanel().AddView((View)(_imgfoto.getObject()),(int) (0),_y,_imagewidth,_pictureheight);
_x = (int) (_imagewidth+Common.DipToCurrent((int) (2)));
_labelwidth = (int) (mostCurrent._scrollview1.getWidth()*0.8-Common.DipToCurrent((int) (65)));
_olabel = new LabelWrapper();
_olabel.Initialize(mostCurrent.activityBA,"");
_olabel.setText(BA.ObjectToCharSequence(_sfoto));
_olabel.setTextSize(mostCurrent._modsupport._gapp._labelfontsize);
_olabel.setWidth(_labelwidth);
_olabel.setHeight(_pictureheight);
_olabel.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._scrollview1.getPanel().AddView((View)(_olabel.getObject()),_x,_y,_olabel.getWidth(),_pictureheight);
mostCurrent._sizetofit._sizefonttofit(mostCurrent.activityBA,_olabel,_olabel.getText());
_x = (int) (_x+_labelwidth+Common.DipToCurrent((int) (2)));
_btnremove = new ButtonWrapper();
_btnremove.Initialize(mostCurrent.activityBA,"cmdRemove");
_btnremove.setText(BA.ObjectToCharSequence("verwijder"));
//the tag holds the file name, used by cmdRemove_Click
_btnremove.setTag((Object)(_sfoto));
mostCurrent._scrollview1.getPanel().AddView((View)(_btnremove.getObject()),_x,_y,Common.DipToCurrent((int) (60)),_pictureheight);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(_btnremove.getObject()))));
// Rows are stacked with a 2 dip gap.
_y = (int) (_y+_pictureheight+Common.DipToCurrent((int) (2)));
 }
};
// The inner panel height equals the total row height, so the scroll view covers every row; an
// empty list gives 0.
mostCurrent._scrollview1.getPanel().setHeight(_y);
return "";
}
/**
 * Starts the lookup without waiting for it; the result reaches the label later through
 * _toonmachine.
 */
public static void  _refreshomssleutel() throws Exception{
ResumableSub_RefreshOmsSleutel rsub = new ResumableSub_RefreshOmsSleutel(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: WaitFor stores the next state and returns, and the later resume call continues
 * from that state with the awaited value in result[0].
 */
public static class ResumableSub_RefreshOmsSleutel extends BA.ResumableSub {
public ResumableSub_RefreshOmsSleutel(melden.hardeman.nl.frmuploadmachineklacht parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadmachineklacht parent;
String _ssleutel = "";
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
_ssleutel = mostCurrent._txtmachine.getText().trim();
// Cleared first so a machine id from an earlier key cannot be saved while the new lookup is
// pending; an empty key ends with the label left empty.
mostCurrent._lblmachineoms.setTag((Object)(""));
mostCurrent._lblmachineoms.setText(BA.ObjectToCharSequence(""));
if (true) break;

case 1:
this.state = 3;
if ((_ssleutel).equals("")) { 
this.state = -1;
}if (true) break;

case 3:
this.state = 4;
_oactie = new cobject();
_oactie._initialize(processBA,"archiefactie");
_oactie._addparameter("xTabel","machineonderhoudbestanden");
_oactie._addparameter("xSleutel",_ssleutel);
Common.WaitFor("complete", processBA, this, _oactie._executeget("retrieveObject"));
this.state = 10;
return;
case 10:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = -1;
_toonmachine(_bready,_oactie,_ssleutel);
if (true) break;
        }
    }
}
}
/**
 * Starts the sub and wraps it, so the caller can WaitFor its True or False completion.
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Path: post the record (0, 21), check the result (1), build the file string (4 to 6), upload (7,
 * 8, 22), check the job (9), then finish (15). Errors end in state 3 or 11, and exceptions raised
 * while catchState is 20 jump to state 20.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(melden.hardeman.nl.frmuploadmachineklacht parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadmachineklacht parent;
cobject _oobject = null;
boolean _bready = false;
String _ssleutel = "";
String _sbestanden = "";
String _sfoto = "";
httpjob _j = null;
BA.IterableList group1;
int index1;
int groupLen1;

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
this.catchState = 20;
mostCurrent._usrbuttons._showstatus("bezig met opslaan...");
_oobject = new cobject();
_oobject._initialize(processBA,"onderhoud");
_oobject._addprop("Id",BA.NumberToString(mostCurrent._modsupport._lnullc));
_oobject._addprop("status",BA.NumberToString(mostCurrent._modsupport._newc));
// The machine id comes from the label tag set by _toonmachine during validation.
_oobject._addprop("machineid",BA.ObjectToString(mostCurrent._lblmachineoms.getTag()));
_oobject._addprop("datumonderhoud",mostCurrent._modsupport._convertdatetoparameter(mostCurrent.activityBA,DateTime.getNow()));
_oobject._addprop("memo",mostCurrent._txtopmerking.getText());
Common.WaitFor("complete", processBA, this, _oobject._executepost("onderhoud/Save"));
this.state = 21;
return;
case 21:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 4;
// Fails when the post did not complete or the object reports any errors.
if (Common.Not(_bready && _oobject._errors.getSize()==0)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = -1;
this.catchState = 0;
mostCurrent._usrbuttons._showerror("Opslaan mislukt ("+_oobject._errorstring()+")");
Common.ReturnFromResumableSub(this,Common.False);
return;

case 4:
this.state = 5;
// the photos go under the id of the new maintenance record
_ssleutel = _oobject._getprop("id")._waarde;
// The key is stored as the default only after the record has saved, so the next open prefills it.
mostCurrent._modsupport._gapp._setinstellingbylabel("STANDAARDMACHINE",mostCurrent._txtmachine.getText().trim());
mostCurrent._modsupport._gapp._saveinstelling("STANDAARDMACHINE");
_sbestanden = "";
group1 = _lijstbestanden;
index1 = 0;
groupLen1 = group1.getSize();
if (true) break;

case 5:
this.state = 7;
if (index1 < groupLen1) { 
this.state = 6;
}if (true) break;

// Joins the names with ";", so ["a.jpg", "b.jpg"] becomes "a.jpg;b.jpg"; an empty list gives "".
case 6:
this.state = 5;
_sfoto = BA.ObjectToString(group1.Get(index1));
if ((_sbestanden).equals("") == false) { 
_sbestanden = _sbestanden+";";
 };
_sbestanden = _sbestanden+_sfoto;
index1++;
if (true) break;

case 7:
this.state = 15;
_j = new httpjob();
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmuploadmachineklacht.getObject());
// When _uploadfile returns False, no job is awaited and the flow continues to state 15.
if (mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,File.getDirInternal(),_sbestanden,"machineonderhoudbestanden",_ssleutel,(int) (94),mostCurrent._txtopmerking.getText())) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
Common.WaitFor("jobdone", processBA, this, (Object)(_j));
this.state = 22;
return;
case 22:
this.state = 9;
_j = (httpjob) result[0];
if (true) break;

case 9:
this.state = 15;
if (Common.Not(_j._success)) { 
this.state = 11;
}if (true) break;

case 11:
this.state = -1;
this.catchState = 0;
mostCurrent._usrbuttons._showerror("Upload mislukt ("+_j._errormessage+")");
Common.ReturnFromResumableSub(this,Common.False);
return;

case 15:
this.state = -1;
this.catchState = 0;
// The list is cleared only here, so after a failed save or upload the photos stay listed.
_lijstbestanden.Clear();
mostCurrent._usrbuttons._showstatus("");
Common.ReturnFromResumableSub(this,Common.True);
return;

case 20:
this.state = -1;
this.catchState = 0;
mostCurrent._usrbuttons._showstatus("");
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,"frmUploadMachineKlacht: SaveForm "+Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._displayerrorc);
Common.ReturnFromResumableSub(this,Common.False);
return;
        }
        } catch (Exception e) {
            // catchState 0 means the current state is outside the protected region, so the
            // exception propagates; otherwise the machine jumps to the handler state.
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
 * Creates an IOnActivityResult proxy with the event prefix "ion", so the result is raised as
 * ion_event, and starts the intent on processBA through JavaObject.
 */
public static String  _startactivityforresult(IntentWrapper _in) throws Exception{
JavaObject _jo = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _getba());
_ion = _jo.CreateEvent(processBA,"anywheresoftware.b4a.IOnActivityResult","ion",Common.Null);
_jo.RunMethod("startActivityForResult",new Object[]{_ion,_in.getObject()});
return "";
}
/**
 * Finishes the form, then exits the application when main._geenmenuoptiesactief is set, or starts
 * main otherwise.
 */
public static String  _terugnaarmenu() throws Exception{
mostCurrent._activity.Finish();
if (mostCurrent._main._geenmenuoptiesactief) { 
Common.ExitApplication();
 }else {
Common.StartActivity(processBA,(Object)(mostCurrent._main.getObject()));
 };
return "";
}
/**
 * Has three outcomes. A failed request puts the error string in the label and returns False. A
 * found objectid goes into the tag with its description as text and returns True. Otherwise the
 * tag is cleared, the text becomes, for example, "Machine M12 bestaat niet.", and it returns
 * False.
 */
public static boolean  _toonmachine(boolean _bready,cobject _oactie,String _ssleutel) throws Exception{
if (Common.Not(_bready)) { 
mostCurrent._lblmachineoms.setText(BA.ObjectToCharSequence(_oactie._errorstring()));
return Common.False;
 };
if (_oactie._propexists("objectid")) { 
mostCurrent._lblmachineoms.setTag((Object)(_oactie._getprop("objectid")._waarde));
mostCurrent._lblmachineoms.setText(BA.ObjectToCharSequence(_oactie._getpropwaarde("ObjectOmschrijving")));
return Common.True;
 };
mostCurrent._lblmachineoms.setTag((Object)(""));
mostCurrent._lblmachineoms.setText(BA.ObjectToCharSequence(mostCurrent._lblmachine.getText()+" "+_ssleutel+" bestaat niet."));
return Common.False;
}
public static String  _txtmachine_focuschanged(boolean _hasfocus) throws Exception{
// Looks the key up again each time the field loses focus.
if (Common.Not(_hasfocus)) { 
_refreshomssleutel();
 };
return "";
}
/**
 * "Opslaan" validates, then saves, and returns to the menu only if both complete with True;
 * "Annuleren" returns without saving.
 */
public static void  _usrbuttons_click() throws Exception{
ResumableSub_usrButtons_Click rsub = new ResumableSub_usrButtons_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_usrButtons_Click extends BA.ResumableSub {
public ResumableSub_usrButtons_Click(melden.hardeman.nl.frmuploadmachineklacht parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadmachineklacht parent;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// switchObjectToInt gives 0 or 1 for the two texts; any other item leaves the state at -1 and ends
// the sub.
switch (BA.switchObjectToInt(mostCurrent._usrbuttons._selecteditem(),"Opslaan","Annuleren")) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 9;
break; }
}
if (true) break;

case 3:
this.state = 4;
Common.WaitFor("complete", processBA, this, _validateform());
this.state = 10;
return;
case 10:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = -1;
if (_bready) { 
this.state = 5;
}if (true) break;

case 5:
this.state = 6;
Common.WaitFor("complete", processBA, this, _saveform());
this.state = 11;
return;
case 11:
this.state = 6;
_bready = (Boolean) result[0];
if (true) break;

case 6:
this.state = -1;
if (_bready) { 
_terugnaarmenu();
 };
if (true) break;

case 9:
this.state = -1;
_terugnaarmenu();
if (true) break;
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
 * An empty key, then an empty remark, each show a message box and return False without calling the
 * server. Otherwise the same retrieveObject lookup runs, and on failure the label text set by
 * _toonmachine is shown.
 */
public static class ResumableSub_ValidateForm extends BA.ResumableSub {
public ResumableSub_ValidateForm(melden.hardeman.nl.frmuploadmachineklacht parent) {
this.parent = parent;
}
melden.hardeman.nl.frmuploadmachineklacht parent;
String _ssleutel = "";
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
_ssleutel = mostCurrent._txtmachine.getText().trim();
if (true) break;

case 1:
this.state = 4;
if ((_ssleutel).equals("")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Vul "+mostCurrent._lblmachine.getText()+" in."),BA.ObjectToCharSequence("Fout"),processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;
 }else if((mostCurrent._txtopmerking.getText().trim()).equals("")) { 
Common.MsgboxAsync(BA.ObjectToCharSequence("Vul "+mostCurrent._lblopmerking.getText()+" in."),BA.ObjectToCharSequence("Fout"),processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;
 }if (true) break;

case 4:
this.state = 5;
_oactie = new cobject();
_oactie._initialize(processBA,"archiefactie");
_oactie._addparameter("xTabel","machineonderhoudbestanden");
_oactie._addparameter("xSleutel",_ssleutel);
Common.WaitFor("complete", processBA, this, _oactie._executeget("retrieveObject"));
this.state = 10;
return;
case 10:
this.state = 5;
_bready = (Boolean) result[0];
if (true) break;

case 5:
this.state = -1;
if (_toonmachine(_bready,_oactie,_ssleutel)) { 
Common.ReturnFromResumableSub(this,Common.True);
return;
 };
Common.MsgboxAsync(BA.ObjectToCharSequence(mostCurrent._lblmachineoms.getText()),BA.ObjectToCharSequence("Fout"),processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;
        }
    }
}
}
/**
 * Copies the camera photo from _imagefolder into the internal directory under the same name, then
 * lists it. The small size is used once the list already holds more than 5 entries: 6 gives small,
 * 5 gives large.
 */
public static String  _verwerkfoto() throws Exception{
int _imagesize = 0;
_imagesize = mostCurrent._modimage._imagesizelargec;
if (_lijstbestanden.getSize()>5) { 
_imagesize = mostCurrent._modimage._imagesizesmallc;
 };
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,_imagefolder,_msfotobestandsnaam,_msfotobestandsnaam,_imagesize);
_addfoto(_msfotobestandsnaam);
return "";
}
/**
 * Empty; its name matches the "complete" event awaited with WaitFor.
 */
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Empty; its name matches the "jobdone" event awaited for the upload job.
 */
public static void  _jobdone(httpjob _j) throws Exception{
}
}
