/*
 * Runs the app's start screen on Android through the B4A runtime. Each lifecycle and input
 * callback is forwarded to the process-wide processBA, which raises named events such as
 * activity_create, activity_resume, key presses and permission results into the static subs lower
 * in the class. onCreate installs an empty layout and polls with WaitForLayout until it has a
 * width. afterFirstLayout then builds the activity BA, runs the process globals once and the
 * activity globals, and raises create and resume. Activity_Create is a resumable state machine
 * that opens and upgrades the local database, checks the server, app version, device registration
 * and rights, and asks for permissions on the first run. It then syncs system messages and builds
 * the button menu, and shared images from a send intent are copied and handed to the upload
 * screen.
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
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The instance in the foreground. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. Nearly every static sub below reaches views and modules through it,
	 * so they need it to be non-null.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero width. onCreate resets it, so every new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. Its value is passed on
	 * as the firsttime argument.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so that each module's process globals are initialized only
     * once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept when the activity is recreated.
	 * Modules and event handlers share it for the whole process lifetime.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing. A later onCreate finishes
     * it if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * untouched.
     */
    public static boolean dontPause;
    
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		
        // Only the first creation in the process builds processBA and records the display density.
        // Later creations instead finish a stale earlier instance, so two copies of this screen
        // never run side by side.
        if (processBA == null) {
		processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.main");
		processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
		
        } else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	// requestFeature has to run before setContentView below, or Android rejects it.
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        // The shared activity BA reference stays cleared until afterFirstLayout installs the one
        // for this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted with a 5 ms delay only when startFromActivity returns true. wl
        // is also passed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a width. It then pins the layout params
	 * to the measured size and calls afterFirstLayout exactly once.
	 */
	private static class WaitForLayout implements Runnable {
		public void run() {
            // Stops if an earlier poll already finished or if the activity was paused in the
            // meantime.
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
	private void afterFirstLayout() {
        // A newer instance may have become current while this one was waiting for its layout. In
        // that case this stale one does nothing.
        if (this != mostCurrent)
			return;
        activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.main");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // The view id counter is restarted for the fresh layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL (first run only) and CREATE are raised before the normal events,
        // and the activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before the activity globals. _globals creates the button and
        // title bar objects that Activity_Create uses straight away.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// The create handler may start another activity or finish this one. Resume is skipped if
		// this instance is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and up, the options menu is invalidated by reflection so that it is rebuilt
        // with any items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * The list is created lazily. Its items become real menu entries only in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // The action bar home button is enabled only when a handler for its click exists.
        // Reflection failures are printed and ignored.
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu building entirely.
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
                    // Items flagged addToBar are shown in the action bar by calling
                    // setShowAsAction through reflection.
                    if (bmi.addToBar) {
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul, so a click raises "<name>_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only this item id raises activity_actionbarhomeclick. Every other item goes to the default
    // handling.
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
       // The focus event is raised only when a handler for it exists.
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
    /**
     * Returns the class itself so that other code can start this screen with StartActivity, the
     * same way this class starts other screens.
     */
    public static Class<?> getObject() {
		return main.class;
	}
	/**
	 * Cached answers to subExists. They are null until the first key event and then hold whether
	 * the handler exists, which avoids a lookup on every key.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up, Back is consumed at once and handled in a posted runnable. The
			// handler's answer later decides whether the activity finishes. All other keys are
			// handled synchronously.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		 * If the handler returns true or nothing (null), the key is consumed. If it returns false
		 * for Back, the activity finishes. If it returns false for any other key, the result is
		 * false and onKeyDown falls through to the default handling.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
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
			// Same rule for key up: a true or null result consumes the key, and false lets the
			// default handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the starting intent, so GetStartingIntent in
		// _gedeeldebestandenverwerkt sees freshly shared files on the next resume.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // If the activity is paused before afterFirstLayout has run, nothing was created yet and
        // there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the activity is marked paused and mostCurrent is cleared, so
        // ResumeMessage and WaitForLayout stop acting on it.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // The weak reference is kept only when the activity is not finishing, so that the next
        // onCreate can finish this leftover instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised here. It therefore runs after onResume
        	// returns, and ResumeMessage checks again that this instance is still current.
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
			main current = mostCurrent;
			// Skips the resume if another instance has taken over or the activity paused again
			// before the message ran.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// processBA handles the result first, then the hook sees only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		// Raises the globals event, which _globals handles by creating fresh button and title bar
		// objects.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission with (name, granted), where granted
        // means a grant result of 0. GetRechten reads these as result[0] and result[1] after its
        // WaitFor.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public Common __c = null;
public static Phone _phone = null;
/**
 * The last intent examined for shared files. The same intent is not processed again on a later
 * resume.
 */
public static IntentWrapper _oldintent = null;
/**
 * Set to true when the single available menu option was opened directly and this screen finished.
 */
public static boolean _geenmenuoptiesactief = false;
public static RuntimePermissions _rp = null;
/**
 * True only after Activity_Create has finished its system message sync. Until then,
 * _activity_resume does not look for shared files.
 */
public static boolean _mbinitialized = false;
public melden.hardeman.nl.ubuttons _usrbuttons = null;
public melden.hardeman.nl.utitlebar _usrtitlebar = null;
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
 * Returns true when any of the listed screens has a current instance. The non-short-circuit OR
 * evaluates every check.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (frmcamera.mostCurrent != null);
vis = vis | (frmenquete.mostCurrent != null);
vis = vis | (frmfileviewer.mostCurrent != null);
vis = vis | (frmfotoview.mostCurrent != null);
vis = vis | (frmhelp.mostCurrent != null);
vis = vis | (frminstellingen.mostCurrent != null);
vis = vis | (frmkiesenquete.mostCurrent != null);
vis = vis | (frmopvolgen.mostCurrent != null);
vis = vis | (frmregistreer.mostCurrent != null);
vis = vis | (frmuploadbestanden.mostCurrent != null);
vis = vis | (frmuploadmachineklacht.mostCurrent != null);
vis = vis | (frmzoeken.mostCurrent != null);
return vis;}
public static void _activity_create(boolean _firsttime) throws Exception{
// The resumable sub is started with a null parent. Its first resume runs synchronously until the
// first WaitFor.
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * The state field picks the next block to run. Each block sets the following state and breaks back
 * into the loop. A WaitFor records a resume state and returns, and the runtime calls resume again
 * with the awaited "complete" result in result[0]. catchState routes exceptions: 0 rethrows, any
 * other value jumps to that state with the exception stored as the last exception.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melden.hardeman.nl.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melden.hardeman.nl.main parent;
boolean _firsttime;
boolean _bsaveinstellingen = false;
Phone _ph = null;
String _sdbversie = "";
melden.hardeman.nl.csql _osql = null;
boolean _bready = false;
melden.hardeman.nl.cservice _oserv = null;
boolean _result = false;
boolean _bcheckandroidid = false;
String _smelding = "";
melden.hardeman.nl.creturnvalue _oreturn = null;
String _srechtencamera = "";
String _srechtenopslag = "";
boolean _bcomplete = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bsaveinstellingen = false;
_ph = new Phone();
// The flag stays false during startup, so a resume that happens meanwhile does not process shared
// files.
_mbinitialized = false;
mostCurrent._modsupport._gapp._showinstellingenviatoolbar = true;
// The Main layout must be loaded before the button and title bar objects are initialized on it.
mostCurrent._activity.LoadLayout("Main",mostCurrent.activityBA);
mostCurrent._usrbuttons._initialiseer(false);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._usrtitlebar._settitle("Melden");
 if (true) break;

case 1:
this.state = 20;
// Only the first creation in the process checks and upgrades the database and sets the service
// address. Later creations jump to state 20.
if (_firsttime) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._modsupport._gapp._databasenaam = "melden.db";
mostCurrent._modsupport._gapp._checkdatabaseversie();
_sdbversie = "";
_sdbversie = mostCurrent._modsupport._gapp._getdbversie();
 if (true) break;

case 4:
this.state = 13;
// Only version "1.0" is upgraded. Any other version goes straight to opening the database in state
// 13.
if ((_sdbversie).equals("1.0")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 12;
// States 9 to 11 form a try block. An error in state 9 goes to 11, which logs it and goes on to
// 12, and the database is still opened in state 13.
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
// upgrade the database schema from version 1.0 to 1.1
this.state = 12;
this.catchState = 11;
_osql = new melden.hardeman.nl.csql();
_osql._initialize(processBA);
_osql._executesql("CREATE TABLE SysteemBerichten (Id INTEGER NOT NULL, MutatieDatum INTEGER NOT NULL, MutatieOmschrijving TEXT NOT NULL, MutatieSoort INTEGER NOT NULL, PRIMARY KEY(Id AUTOINCREMENT))");
_osql._executesql("update systeeminstellingen set waarde = '1.1' where label='DBVERSIE'");
_sdbversie = "1.1";
 if (true) break;

case 11:
this.state = 12;
this.catchState = 0;
Common.LogImpl("1131097",Common.LastException(mostCurrent.activityBA).getMessage(),0);
 if (true) break;

case 12:
this.state = 13;
this.catchState = 0;
 if (true) break;

case 13:
this.state = 14;
mostCurrent._modsupport._gapp._opendatabase();
mostCurrent._modsupport._gapp._retrieveinstellingen();
 if (true) break;

case 14:
this.state = 19;
// The service address is chosen by the development flag and written on every first run, replacing
// whatever value was stored.
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
mostCurrent._modsupport._gapp._setinstellingbylabel("SERVICE","http://192.168.2.17:9000");
 if (true) break;

case 18:
this.state = 19;
mostCurrent._modsupport._gapp._setinstellingbylabel("SERVICE","https://service.example");
 if (true) break;

case 19:
this.state = 20;
mostCurrent._modsupport._gapp._closedatabase();
 if (true) break;

case 20:
this.state = 21;
// Defaults are created only when missing. A permission flag of "N" makes GetRechten show its
// explanation before asking.
mostCurrent._modsupport._gapp._createinstellingifnotexists("UPLOADARCHIEF","");
mostCurrent._modsupport._gapp._createinstellingifnotexists("STANDAARDMACHINE","");
// the pincode of the settings screen; a value the device already has is kept
mostCurrent._modsupport._gapp._createinstellingifnotexists("PINCODE","8724");
mostCurrent._modsupport._gapp._createinstellingifnotexists(mostCurrent._modsupport._instellingrechtenc,"");
mostCurrent._modsupport._gapp._createinstellingifnotexists("android.permission.READ_EXTERNAL_STORAGE","N");
mostCurrent._modsupport._gapp._createinstellingifnotexists("android.permission.CAMERA","N");
_bsaveinstellingen = false;
_bready = false;
_oserv = new melden.hardeman.nl.cservice();
_oserv._initialize(processBA);
// Waits for the server availability check. Its Boolean result decides whether setup continues.
Common.WaitFor("complete", processBA, this, _oserv._checkserviceavailabe());
this.state = 84;
return;
case 84:
this.state = 21;
_bready = (Boolean) result[0];
 if (true) break;

case 21:
this.state = 62;
// Without a server, only a status is shown and the sub returns. The menu, permissions and sync are
// never set up in that run.
if (Common.Not(_bready)) { 
this.state = 23;
}else {
this.state = 25;
}if (true) break;

case 23:
this.state = 62;
mostCurrent._usrbuttons._showstatus("Geen verbinding");
return;

case 25:
this.state = 26;
mostCurrent._usrbuttons._showstatus("Zoek nieuwe versie");
 if (true) break;

case 26:
this.state = 43;
// When installed from the store or in development, a newer version blocks the app with a message.
// Otherwise a newer version is installed directly once the install requirements are met, and setup
// then continues.
if (mostCurrent._modsupport._gapp._isappfromgoogleplay("") || mostCurrent._modsupport._gapp._ontwikkeling) { 
this.state = 28;
}else {
this.state = 34;
}if (true) break;

case 28:
this.state = 29;
_oserv._installeernieuweversie = false;
Common.WaitFor("complete", processBA, this, _oserv._checkversionapk());
this.state = 85;
return;
case 85:
this.state = 29;
_bready = (Boolean) result[0];
 if (true) break;

case 29:
this.state = 32;
if (_bready && _oserv._installeernieuweversie) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
_initializecontrolsgeenrechten("U gebruikt een verouderde versie van de App; update de App of verwijder deze en installeer opnieuw. Dat is mogelijk via klik op https://play.google.com/store/apps/details?id=melden.hardeman.nl");
return;

case 32:
this.state = 43;
 if (true) break;

case 34:
this.state = 35;
_oserv._installeernieuweversie = false;
Common.WaitFor("complete", processBA, this, _oserv._checkversionapk());
this.state = 86;
return;
case 86:
this.state = 35;
_bready = (Boolean) result[0];
 if (true) break;

case 35:
this.state = 42;
if (_bready && _oserv._installeernieuweversie) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
// Waits for CheckInstallationRequirements, which returns false when installing is not possible
// right now.
Common.WaitFor("complete", processBA, this, _checkinstallationrequirements());
this.state = 87;
return;
case 87:
this.state = 38;
_result = (Boolean) result[0];
 if (true) break;

case 38:
this.state = 41;
if (_result) { 
this.state = 40;
}if (true) break;

case 40:
this.state = 41;
mostCurrent._modsupport._sendinstallintent(mostCurrent.activityBA);
 if (true) break;

case 41:
this.state = 42;
 if (true) break;

case 42:
this.state = 43;
 if (true) break;

case 43:
this.state = 44;
// The flag is always set here, so the device lookup by Android id always runs.
_bcheckandroidid = true;
mostCurrent._usrbuttons._showstatus("Check Instellingen");
 if (true) break;

case 44:
this.state = 57;
if (_bcheckandroidid) { 
this.state = 46;
}if (true) break;

case 46:
this.state = 47;
Common.WaitFor("complete", processBA, this, _oserv._getinstellingenbyandroidid());
this.state = 88;
return;
case 88:
this.state = 47;
_smelding = (String) result[0];
 if (true) break;

case 47:
this.state = 52;
// An empty message means the device is known, and the settings are saved later in state 64. Any
// text is shown on the registration screen, which is started after this activity is finished.
if ((_smelding).equals("")) { 
this.state = 49;
}else {
this.state = 51;
}if (true) break;

case 49:
this.state = 52;
_bsaveinstellingen = true;
 if (true) break;

case 51:
this.state = 52;
mostCurrent._activity.Finish();
mostCurrent._frmregistreer._melding = _smelding;
Common.StartActivity(processBA,(Object)(mostCurrent._frmregistreer.getObject()));
 if (true) break;

case 52:
this.state = 53;
// Reports the device id and app label to the server as an XML action. An error in the reply blocks
// the app with the server's error text.
Common.WaitFor("complete", processBA, this, _oserv._saveactie("systeem","execute","<systeem><methode>maakbericht</methode><androidid>"+mostCurrent._modsupport._gapp._androidid+"</androidid><app>"+mostCurrent._modsupport._gapp._getapplicationlabel()+"</app></systeem>"));
this.state = 89;
return;
case 89:
this.state = 53;
_oreturn = (melden.hardeman.nl.creturnvalue) result[0];
 if (true) break;

case 53:
this.state = 56;
if (_oreturn._error) { 
this.state = 55;
}if (true) break;

case 55:
this.state = 56;
_initializecontrolsgeenrechten(_oreturn._errortekst);
return;

case 56:
this.state = 57;
 if (true) break;

case 57:
this.state = 58;
mostCurrent._usrbuttons._showstatus("Haal rechten");
// Fetches the user's rights, which the main menu is built from. Failure blocks the app.
Common.WaitFor("complete", processBA, this, _oserv._retrieverechten());
this.state = 90;
return;
case 90:
this.state = 58;
_bready = (Boolean) result[0];
 if (true) break;

case 58:
this.state = 61;
if (Common.Not(_bready)) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_initializecontrolsgeenrechten("Geen verbinding met server, probeer het later nog eens");
return;

case 61:
this.state = 62;
 if (true) break;

case 62:
this.state = 65;
// Settings are saved only when the device lookup succeeded.
if (_bsaveinstellingen) { 
this.state = 64;
}if (true) break;

case 64:
this.state = 65;
mostCurrent._modsupport._gapp._saveinstellingen();
 if (true) break;

case 65:
this.state = 66;
mostCurrent._usrbuttons._showstatus("");
// Builds the main menu from the rights, then applies the UI settings again so that the new buttons
// pick them up.
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
 if (true) break;

case 66:
this.state = 75;
// Permissions are requested only on the first creation in the process.
if (_firsttime) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.CAMERA","De app heeft recht nodig om de camera te bedienen. Druk hierna op Toestaan."));
this.state = 91;
return;
case 91:
this.state = 69;
_srechtencamera = (String) result[0];
 if (true) break;

case 69:
this.state = 74;
// From SDK 33, gallery access needs READ_MEDIA_IMAGES. Older versions ask for
// READ_EXTERNAL_STORAGE.
if (_ph.getSdkVersion()>=33) { 
this.state = 71;
}else {
this.state = 73;
}if (true) break;

case 71:
this.state = 74;
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.READ_MEDIA_IMAGES","De app heeft recht nodig om foto's te kunnen selecteren uit de galerij. Druk hierna op Toestaan."));
this.state = 92;
return;
case 92:
this.state = 74;
_srechtenopslag = (String) result[0];
 if (true) break;

case 73:
this.state = 74;
Common.WaitFor("complete", processBA, this, _getrechten("android.permission.READ_EXTERNAL_STORAGE","De app heeft recht nodig om foto's te kunnen selecteren uit de galerij. Druk hierna op Toestaan."));
this.state = 93;
return;
case 93:
this.state = 74;
_srechtenopslag = (String) result[0];
 if (true) break;

case 74:
this.state = 75;
 if (true) break;

case 75:
this.state = 76;
// The buttons are disabled during the sync so that no menu action can start. After the sync they
// are re-enabled and the screen counts as initialized.
mostCurrent._usrbuttons._setenabled(false);
Common.WaitFor("complete", processBA, this, mostCurrent._modsupport._gapp._synchroniseersysteemberichten(mostCurrent._usrbuttons));
this.state = 94;
return;
case 94:
this.state = 76;
_bcomplete = (Boolean) result[0];
mostCurrent._usrbuttons._setenabled(true);
_mbinitialized = true;
 if (true) break;

case 76:
this.state = 83;
// If shared files were taken over, the upload screen is already starting, so the single option is
// not opened.
if (Common.Not(_gedeeldebestandenverwerkt())) { 
this.state = 78;
}if (true) break;

case 78:
this.state = 79;
 if (true) break;

case 79:
this.state = 82;
if (mostCurrent._usrbuttons._aantalbuttons()==1) { 
this.state = 81;
}if (true) break;

case 81:
// with a single menu option, open it directly
this.state = 82;
// _geenmenuoptiesactief then records that the menu was skipped, and this screen finishes.
_executeitem(mostCurrent._usrbuttons._getbuttonbynr(0).getText());
_geenmenuoptiesactief = true;
mostCurrent._activity.Finish();
 if (true) break;

case 82:
this.state = 83;
 if (true) break;

case 83:
this.state = -1;
if (true) return ;
if (true) break;
}
        } catch (Exception e) {
            // Outside a try region (catchState 0), the exception propagates to the caller.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
}
}
};
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Before startup has finished, resumes are ignored. After that, every resume checks the starting
// intent for shared files.
if (Common.Not(_mbinitialized)) { 
if (true) return "";};
_gedeeldebestandenverwerkt();
return "";
}
/**
 * The body is empty. GetRechten receives this event through its WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
/**
 * Starts the check and returns a wrapper that the caller awaits with WaitFor("complete").
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resolves to false when external storage is not writable or non-market installs are disabled. On
 * API 26 and up, if this app may not install packages, it opens the settings screen, waits for
 * activity_resume, and resolves to whether permission is now granted. Otherwise it resolves to
 * true.
 */
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(melden.hardeman.nl.main parent) {
this.parent = parent;
}
melden.hardeman.nl.main parent;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return ;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// The checks run in this order, so only the first unmet requirement is reported.
if (!File.getExternalWritable()) { 
this.state = 3;
}else if (Phone.getSdkVersion()>=26 && !mostCurrent._modsupport._canrequestpackageinstalls(mostCurrent.activityBA)) {
this.state = 5;
}else if (!mostCurrent._modsupport._checknonmarketappsenabled(mostCurrent.activityBA,_phone)) {
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this, false);
return;

case 5:
// ask the user to allow installs from this app and check again once it resumes
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Geef toestemming om apps te installeren."),BA.ObjectToCharSequence(""),processBA);
_in = new IntentWrapper();
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,_in.getObject());
// Waits for the user to come back from the settings screen.
Common.WaitFor("activity_resume", processBA, this, null);
this.state = 11;
return;

case 7:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this, false);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this, true);
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
Common.ReturnFromResumableSub(this, mostCurrent._modsupport._canrequestpackageinstalls(mostCurrent.activityBA));
return;
}
}
}
};
public static void  _complete(boolean _result) throws Exception{
}
public static String  _executeitem(String _sitem) throws Exception{
Map _instellingen = null;
melden.hardeman.nl.cproperty _prop = null;
// switchObjectToInt returns the index of the first matching value, or -1 for no match. For
// example, "Zoeken" gives 2 and shows the search menu, "terug" gives 4 and rebuilds the main menu,
// and any other text falls to default and does nothing.
switch (BA.switchObjectToInt(_sitem,mostCurrent._modmain._menufotosarchiverenc,mostCurrent._modmain._menumachineklachtc,"Zoeken","Enquete","terug","Instellingen","Help")) {
case 0: {
Common.StartActivity(processBA,(Object)(mostCurrent._frmuploadbestanden.getObject()));
 break; }
case 1: {
Common.StartActivity(processBA,(Object)(mostCurrent._frmuploadmachineklacht.getObject()));
 break; }
case 2: {
_maakzoekmenu();
 break; }
case 3: {
Common.StartActivity(processBA,(Object)(mostCurrent._frmkiesenquete.getObject()));
 break; }
case 4: {
_maakhoofdmenu();
 break; }
case 5: {
// only the rights and the last chosen archive are shown on the settings screen
_instellingen = new Map();
_instellingen.Initialize();
_prop = (melden.hardeman.nl.cproperty) mostCurrent._modsupport._gapp._instellingen.Get(mostCurrent._modsupport._instellingrechtenc);
_prop._omschrijving = "Rechten";
_instellingen.Put(_prop._naam,_prop);
_prop = (melden.hardeman.nl.cproperty) mostCurrent._modsupport._gapp._instellingen.Get("UPLOADARCHIEF");
_prop._omschrijving = "Laatst gekozen archief";
_instellingen.Put(_prop._naam,_prop);
mostCurrent._frminstellingen._instellingen = _instellingen;
Common.StartActivity(processBA,(Object)(mostCurrent._frminstellingen.getObject()));
 break; }
case 6: {
Common.StartActivity(processBA,(Object)(mostCurrent._frmhelp.getObject()));
 break; }
default:
 break;
}
return "";
}
public static Common.ResumableSubWrapper  _getrechten(String _xpermissie,String _xuitleg) throws Exception{
// Starts the permission flow and returns a wrapper that the caller awaits. The awaited result is a
// String.
ResumableSub_GetRechten rsub = new ResumableSub_GetRechten(null,_xpermissie,_xuitleg);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resolves to "Camera" or "Opslag" when the permission is granted or already held, and to "" when
 * it is denied or the permission is not one of the three named here.
 */
public static class ResumableSub_GetRechten extends BA.ResumableSub {
public ResumableSub_GetRechten(melden.hardeman.nl.main parent,String _xpermissie,String _xuitleg) {
this.parent = parent;
this._xpermissie = _xpermissie;
this._xuitleg = _xuitleg;
}
melden.hardeman.nl.main parent;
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
Common.ReturnFromResumableSub(this, null);
return ;

case 0:
this.state = 1;
_srechten = "";
 if (true) break;

case 1:
this.state = 37;
// Permissions not yet granted go through the explanation and request path. Granted ones go to
// state 25.
if (!_rp.Check(_xpermissie)) { 
this.state = 3;
}else 
{
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
 if (true) break;

case 4:
this.state = 23;
if (!(_xuitleg).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// The explanation is shown when the OS asks for a rationale or when the stored flag is "N". After
// the user closes it, the flag becomes "J", so it appears only once unless the OS asks again.
if (mostCurrent._modsupport._shouldshowrequestpermissionrationale(mostCurrent.activityBA,_xpermissie) || (mostCurrent._modsupport._gapp._getinstelling(_xpermissie)).equals("N")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence(_xuitleg),BA.ObjectToCharSequence(""),processBA);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 38;
return;
case 38:
this.state = 10;
_result = (Integer) result[0];
mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"J");
mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
 if (true) break;

case 10:
this.state = 11;
// Requests the permission and waits for onRequestPermissionsResult to raise
// activity_permissionresult.
_rp.CheckAndRequest(processBA,_xpermissie);
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 39;
return;
case 39:
this.state = 11;
_permission = (String) result[0];
_succes = (Boolean) result[1];
 if (true) break;

case 11:
this.state = 22;
// A denied request leaves the result as "".
if (_succes) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) break;

case 14:
this.state = 21;
if ((_xpermissie).equals("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 16;
}else if((_xpermissie).equals("android.permission.CAMERA")) { 
this.state = 18;
}else if((_xpermissie).equals("android.permission.READ_MEDIA_IMAGES")) { 
this.state = 20;
}if (true) break;

case 16:
this.state = 21;
_srechten = "Opslag";
 if (true) break;

case 18:
this.state = 21;
_srechten = "Camera";
 if (true) break;

case 20:
this.state = 21;
_srechten = "Opslag";
 if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = 23;
 if (true) break;

case 23:
this.state = 37;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 29;
// An already granted permission resets the flag to "N", so the explanation shows again if the
// permission is later revoked.
if (!(_xuitleg).equals("")) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"N");
mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
 if (true) break;

case 29:
this.state = 36;
if ((_xpermissie).equals("android.permission.READ_EXTERNAL_STORAGE")) { 
this.state = 31;
}else if((_xpermissie).equals("android.permission.CAMERA")) { 
this.state = 33;
}else if((_xpermissie).equals("android.permission.READ_MEDIA_IMAGES")) { 
this.state = 35;
}if (true) break;

case 31:
this.state = 36;
_srechten = "Opslag";
 if (true) break;

case 33:
this.state = 36;
_srechten = "Camera";
 if (true) break;

case 35:
this.state = 36;
_srechten = "Opslag";
 if (true) break;

case 36:
this.state = 37;
 if (true) break;

case 37:
this.state = -1;
Common.ReturnFromResumableSub(this, _srechten);
return;
}
}
}
};
/**
 * Returns true only when at least one shared file was copied and the upload screen was started. It
 * returns false on any error.
 */
public static boolean  _gedeeldebestandenverwerkt() throws Exception{
List _aruris = null;
boolean _verwerkt = false;
int _x = 0;
String _stemp = "";
IntentWrapper _wi = null;
String _sfoto = "";
String _sbestand = "";
int _imagesize = 0;
CanvasWrapper.BitmapWrapper _bmp = null;
_aruris = new List();
_verwerkt = false;
try {
_aruris = _geturisfromstartingintent(mostCurrent._activity.GetStartingIntent());
if (_aruris.IsInitialized()) { 
// The upload screen's file list is kept across calls, and new copies are appended to it.
if (Common.Not(mostCurrent._frmuploadbestanden._lijstbestanden.IsInitialized())) { 
mostCurrent._frmuploadbestanden._lijstbestanden.Initialize();};
{
final int limit31 = _aruris.getSize();
for (_x = 0;_x < limit31 ;_x++) {
_stemp = BA.ObjectToString(_aruris.Get(_x));
// URIs under this provider prefix are loaded as bitmaps, and only when the intent type is
// image/jpeg.
if (_stemp.startsWith("content://com.whatsapp.provider.media/item")) { 
_wi = mostCurrent._activity.GetStartingIntent();
// only JPEG images are taken over from WhatsApp
if (!BA.ObjectToString(((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wi.getObject())).RunMethod("getType",(Object[])(Common.Null))).startsWith("image/jpeg")) { 
continue;
}
// Every copy gets a new GUID-based name ending in .jpg.
_sfoto = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
// The bitmap is loaded sampled to the full screen size before it is stored smaller.
_bmp = Common.LoadBitmapSample("ContentDir",_stemp,Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._modimage._kopieerbitmapverkleindnaardirinternal(mostCurrent.activityBA,_bmp,_sfoto);
mostCurrent._frmuploadbestanden._lijstbestanden.Add((Object)(_sfoto));
 }else {
// Other URIs are resolved to a file path and skipped when no file exists there.
_sbestand = mostCurrent._moduisupport._getpathfromcontentresult(mostCurrent.activityBA,_stemp);
if (!File.Exists("",_sbestand)) { 
continue;
}
_sfoto = mostCurrent._modsupport._getguid(mostCurrent.activityBA)+".jpg";
// many files at once are stored smaller
_imagesize = (_aruris.getSize()<5) ? mostCurrent._modimage._imagesizelargec : mostCurrent._modimage._imagesizesmallc;
mostCurrent._modimage._kopieerverkleindnaardirinternal(mostCurrent.activityBA,"",_sbestand,_sfoto,_imagesize);
mostCurrent._frmuploadbestanden._lijstbestanden.Add((Object)(_sfoto));
 };
// Marks that at least one file was copied in this call.
_verwerkt = true;
 }
};
if (mostCurrent._frmuploadbestanden._lijstbestanden.getSize()>0 && _verwerkt) { 
Common.StartActivity(processBA,(Object)(mostCurrent._frmuploadbestanden.getObject()));
return true;
 };
 };
return false;
 } 
       catch (Exception e53) {
			processBA.setLastException(e53);
// Errors are passed to the error module with the flag that keeps them from being displayed.
mostCurrent._moderrors._handleerror(mostCurrent.activityBA,Common.LastException(mostCurrent.activityBA).getMessage(),mostCurrent._moderrors._notdisplayerrorc);
return false;
 }
}
public static List  _geturisfromstartingintent(IntentWrapper _iw) throws Exception{
List _ar = null;
// Logs the action, and also the data and extras when data is present.
Common.LogImpl("1196609",_iw.getAction(),0);
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_iw.GetData()))) { 
Common.LogImpl("1196611",_iw.GetData(),0);
Common.LogImpl("1196612",_iw.ExtrasToString(),0);
 };
_ar = new List();
_ar.Initialize();
// an intent is only handled once
if (_iw.IsInitialized() && !_iw.equals(_oldintent)) { 
// Only SEND and SEND_MULTIPLE yield image URIs. Any other action returns an empty list.
if (_iw.getAction().equals("android.intent.action.SEND") || _iw.getAction().equals("android.intent.action.SEND_MULTIPLE")) { 
_ar = mostCurrent._modsupport._getimageurisfromextras(mostCurrent.activityBA,_iw);
 };
// The intent is recorded even when it carried no images, so it is not examined again.
_oldintent = _iw;
 };
return _ar;
}
/**
 * Runs on every activity creation, so each instance gets new button and title bar objects.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melden.hardeman.nl.ubuttons();
mostCurrent._usrtitlebar = new melden.hardeman.nl.utitlebar();
return "";
}
public static String  _initialisecontrols() throws Exception{
_maakhoofdmenu();
return "";
}
/**
 * Hides the menu buttons and shows the reason in a label at 10% from the left and top, 80% wide
 * and 50% high. The label is passed to _maaklink and the UI settings are applied again.
 */
public static String  _initializecontrolsgeenrechten(String _reden) throws Exception{
LabelWrapper _lbl = null;
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"x");
_lbl.setText(BA.ObjectToCharSequence("De app is niet te gebruiken vanwege: "+_reden));
_lbl.setColor(Colors.Black);
mostCurrent._usrbuttons._asview().setVisible(false);
mostCurrent._activity.AddView((android.view.View)(_lbl.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (50),mostCurrent.activityBA));
mostCurrent._moduisupport._maaklink(mostCurrent.activityBA,_lbl);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
return "";
}
public static String  _maakhoofdmenu() throws Exception{
List _ar = null;
LabelWrapper _item = null;
int _x = 0;
String _sitem = "";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Melden"));
_ar = new List();
_ar.Initialize();
// The photo archive item appears when the user holds any one of the listed rights.
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenorderinvoerc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtuploadappc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtmuterenfactuurhandelc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandeloffertesmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechttransportmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtrelatiemuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtorderstoevoegenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtbouwoffertesmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtbouwbestellingenmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechthandelsinkopenmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtoverigemachinesmuterenc) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtheftrucksmuteren) || mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtartikelmuterenc)) { 
_ar.Add((Object)(mostCurrent._modmain._menufotosarchiverenc));
 };
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtoverigemachinesmuterenc)) { 
_ar.Add((Object)(mostCurrent._modmain._menumachineklachtc));};
if (mostCurrent._modsupport._gapp._gebruikerheeftrecht(mostCurrent._modmain._rechtenqueteinvullenc)) { 
_ar.Add((Object)("Enquete"));};
// Help and Instellingen are always added. For example, a user with only the survey right gets
// Enquete, Help and Instellingen as three buttons.
_ar.Add((Object)("Help"));
_ar.Add((Object)("Instellingen"));
if (_ar.getSize()==0) { 
_item = new LabelWrapper();
_item.Initialize(mostCurrent.activityBA,"menuItem");
_item.setText(BA.ObjectToCharSequence("U heeft geen rechten om deze app te gebruiken"));
mostCurrent._activity.AddView((android.view.View)(_item.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (30),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
 }else {
// The buttons are cleared and re-initialized first, so rebuilding the menu (for example after
// "terug") does not duplicate buttons.
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(false);
mostCurrent._usrbuttons._fontgrootte = (float) (20);
{
final int limit66 = _ar.getSize();
for (_x = 0;_x < limit66 ;_x++) {
_sitem = BA.ObjectToString(_ar.Get(_x));
mostCurrent._usrbuttons._addbutton(_sitem,_sitem);
 }
};
mostCurrent._usrbuttons._postinitialiseer();
// Only the Help button gets an icon here.
mostCurrent._usrbuttons._geeficoon("Help","help");
 };
return "";
}
/**
 * Replaces the buttons with the search menu. "terug" leads back to the main menu through
 * _executeitem, while "iets" matches no case there and does nothing.
 */
public static String  _maakzoekmenu() throws Exception{
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(false);
mostCurrent._usrbuttons._fontgrootte = (float) (20);
mostCurrent._usrbuttons._zetachtergrondkleur(Colors.White);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Zoeken"));
mostCurrent._usrbuttons._addbutton("iets","iets");
mostCurrent._usrbuttons._addbutton("terug","terug");
mostCurrent._usrbuttons._postinitialiseer();
mostCurrent._usrbuttons._geeficoon("terug","");
mostCurrent._usrbuttons._geeficoon("iets","zoek");
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void initializeProcessGlobals() {
    // The flag is set before the calls, so a failure is not retried. Any exception is rethrown
    // unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
frmcamera._process_globals();
frmenquete._process_globals();
frmfileviewer._process_globals();
frmfotoview._process_globals();
frmhelp._process_globals();
frminstellingen._process_globals();
frmkiesenquete._process_globals();
frmopvolgen._process_globals();
frmregistreer._process_globals();
frmuploadbestanden._process_globals();
frmuploadmachineklacht._process_globals();
frmzoeken._process_globals();
modcamera._process_globals();
moddate._process_globals();
moderrors._process_globals();
modhardeman._process_globals();
modimage._process_globals();
modmain._process_globals();
modnet._process_globals();
modsupport._process_globals();
moduisupport._process_globals();
sizetofit._process_globals();
starter._process_globals();
httputils2service._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
// Process-level objects start fresh, and _oldintent begins as an uninitialized wrapper that no
// real intent equals.
_phone = new Phone();
_oldintent = new IntentWrapper();
_geenmenuoptiesactief = false;
_rp = new RuntimePermissions();
_mbinitialized = false;
return "";
}
public static String  _usrbuttons_click() throws Exception{
// The text of the selected button is dispatched through _executeitem.
_executeitem(mostCurrent._usrbuttons._selecteditem());
return "";
}
}
