/*
 * Runs the questionnaire screen. On creation it fetches the questionnaire for the type and domain
 * held in the static fields. It then builds one collapsible panel per top-level object, with one
 * row per question. On save it writes the answers locally, posts them, uploads any listed photos
 * and records the server date. Android lifecycle callbacks are passed to the BA runtime, which
 * calls the underscore-prefixed static subs; those subs reach this instance only through
 * mostCurrent. The list _mpanels is the shared model: _initializeobjects fills it from _mobjecten,
 * _initializecontrols builds views from it, _refreshform loads stored answers into them, and
 * _validateform copies widget values back before a save or copy.
 */
package melden.hardeman.nl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmenquete extends Activity implements B4AActivity{
	/**
	 * Instance that currently owns the screen. The static subs reach views and fields only through
	 * it. It is null after a real onPause until the next onResume or onCreate sets it again.
	 */
	public static frmenquete mostCurrent;
	/**
	 * Set once WaitForLayout has seen a measured layout, so the create sequence runs only once per
	 * instance. isFirst is passed to activity_create as the first-time flag and is cleared after
	 * the first create in the process.
	 */
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide runtime, created by the first onCreate and reused by later instances, so static
	 * state survives when the activity is recreated.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;
    /**
     * Paused instance that was not finishing. A later onCreate finishes it so that only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * runtime as paused.
     */
    public static boolean dontPause;
    /**
     * Inputs for the questionnaire request: activity_create sends _enquetetypeid and _domein as
     * parameters, and _process_globals resets all three to 0 or empty.
     */
    public static long _datum;
    public static long _enquetetypeid;
    public static String _domein = "";

public Common __c = null;
/**
 * Holds the retrieved questionnaire objects together with the request parameters, the error list
 * and the get, post and local save operations used by this screen.
 */
public cobjecten _mobjecten = null;
/**
 * One cform per top-level questionnaire object, in the order of _mobjecten._objecten. Every
 * layout, refresh and validate loop walks this list.
 */
public List _mpanels = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _mscrollview = null;
/**
 * Pixel sizes computed in _globals from 25 dip (caption strip of each panel) and 5 dip (gap
 * between panels).
 */
public static int _panelcaptionheightc;
public static int _panelsepheightc;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cmdcancel = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblerrors = null;
public main _main = null;
public frmcamera _frmcamera = null;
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
  /**
   * Cached results of subExists, so each lookup runs only once per instance.
   */
  private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first create in the process builds processBA and loads its subs. Later
        // instances instead finish the remembered previous instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmenquete");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmenquete).");
				p.finish();
			}
		}
        // Kept paused until afterFirstLayout raises create and resume, so no event reaches the
        // subs before the layout exists.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait starts here with a 5 ms delay.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width. It then fixes the measured size
	 * in the layout params and runs afterFirstLayout exactly once. It stops early if the work is
	 * already done or no instance is current.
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
			// Copies the measured height and width into the layout params as fixed values before
			// any sub places views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity-level BA, then runs process globals, globals, activity_create and
	 * activity_resume in that order. It returns early if another instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmenquete");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views that this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmenquete", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must run before globals and before activity_create, because
        // activity_create reads _enquetetypeid and _domein.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmenquete) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may finish this instance or start another one, so resume is raised only
		// if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmenquete) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the platform, through reflection, to rebuild the options menu so that items added
        // during create appear. Any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items added here become menu entries in onCreateOptionsMenu. The list stays null until the
	 * first item is added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<anywheresoftware.b4a.B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when a sub exists to handle its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over menu creation completely.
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
			// The event name is lowercased with the runtime culture, so a click raises
			// "<name>_click" in lower case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This id is sent to the action-bar home event and consumed. Any other item falls through to
    // the default handling.
    if (item.getItemId() == 16908332) {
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
	 * Raises eventName_click with the item title as sender and always reports the click as
	 * handled.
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
		return frmenquete.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Order of handling: the hook first, then activity_keypress if that sub exists, then the
        // platform default.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later, Back is posted to run after the current event and reported as
			// handled at once. Other keys are sent synchronously and reach the default handling
			// only when the sub returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
		 * A null or true result from activity_keypress consumes the key. A false result for Back
		 * finishes the activity. A false result for any other key leaves the key to the caller.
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
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key presses, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Ignores the pause of an instance that never finished create or is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmenquete) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmenquete) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            // Clearing mostCurrent makes pending ResumeMessage and WaitForLayout runs for this
            // instance do nothing until onResume sets it again.
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a later onCreate can close it.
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
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised later on the handler, and only if this instance is still current
        	// then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and drops the resume when that activity is no longer mostCurrent.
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
            BA.LogInfo("** Activity (frmenquete) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	
    @Override
	protected void onActivityResult(int requestCode, int resultCode, 
	      android.content.Intent data) {
		// The runtime receives the full result first. The hook receives only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
    String permissions[], int[] grantResults) {
    // A grant code of 0 is PackageManager.PERMISSION_GRANTED. One activity_permissionresult event
    // is raised per permission, carrying its name and a granted flag; grantResults must be at
    // least as long as permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        
    }
        
}

public static void initializeProcessGlobals() {
             try {
                // Calls initializeProcessGlobals of the main class in the application package
                // through reflection. Any failure is rethrown unchecked and aborts the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
    }

/**
 * Starts the create state machine. It runs synchronously up to the first WaitFor and then returns;
 * the rest runs when the GET completes.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null, _firsttime);
rsub.resume(processBA, null);
}
/**
 * Loads the layout and sets the request parameters, then waits for RetrieveEnquete. If the request
 * reported errors it calls _retrievejsonenquete. It builds the panels only if no errors remain;
 * otherwise it only applies UI settings to the bare layout and buttons.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(frmenquete parent, boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
frmenquete parent;
boolean _firsttime;
boolean _bready = false;
boolean _bgetfromserver = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs one state and sets the next one; state -1 ends the machine. States 3, 11 and
    // 12 only join branches.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_bgetfromserver = false;
mostCurrent._activity.LoadLayout("frmEnquete",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Enquete"));
mostCurrent._activity.setTitleColor(Common.Colors.White);
// Records the screen title as the last activity. _activity_pause logs this value and the cancel
// flow overwrites it.
mostCurrent._modsupport._gapp._lastactivity = BA.ObjectToString(mostCurrent._activity.getTitle());
mostCurrent._mobjecten._initialize(processBA,"Enquetes","Enquete");
mostCurrent._mobjecten._addparameter("xEnqueteToptypeId",BA.NumberToString(_enquetetypeid));
// cobjecten reads the type as "xEnqueteTypeId" when saving and in the offline fallback
mostCurrent._mobjecten._addparameter("xEnqueteTypeId",BA.NumberToString(_enquetetypeid));
mostCurrent._mobjecten._addparameter("xTopDomeinWaarde",_domein);
mostCurrent._mobjecten._addparameter("xEnqueteSubTypeId","");
mostCurrent._mobjecten._addparameter("xSubDomeinWaarde","");
mostCurrent._mobjecten._addparameter("xDatum","");
// Set to true before leaving state 0, so state 4 always branches to the GET in state 6.
_bgetfromserver = true;
break;

case 1:
this.state = 4;
if (Common.Not(_firsttime)) {
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 13;
if (_bgetfromserver) {
this.state = 6;
}
break;

case 6:
this.state = 7;
// WaitFor returns from resume here. The machine re-enters at state 19 with the boolean from the
// "complete" event in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent._mobjecten._executeget("RetrieveEnquete"));
this.state = 19;
return;

case 19:
this.state = 7;
_bready = (Boolean) result[0];
break;

case 7:
this.state = 12;
// A non-empty error list after the GET sends the flow to _retrievejsonenquete before the second
// error check.
if (mostCurrent._mobjecten._errors.getSize()>0) {
this.state = 9;
}else {
this.state = 11;
}
break;

case 9:
this.state = 12;
mostCurrent._mobjecten._retrievejsonenquete();
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 18;
// Panels are built only when the error list is empty at this point. Errors left after the fallback
// leave only the styled layout and buttons.
if (mostCurrent._mobjecten._errors.getSize()==0) {
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
// Order matters: controls are created from the filled _mpanels, and _refreshform needs the created
// views.
_initializeobjects();
_initializecontrols();
_refreshform();
break;

case 17:
this.state = 18;
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cmdsave.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cmdcancel.getObject()))));
break;

case 18:
this.state = -1;
break;

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
Common.LogImpl("119791873",mostCurrent._modsupport._gapp._lastactivity,0);
if (Common.Not(_userclosed) && (mostCurrent._modsupport._gapp._lastactivity.equals("Opvolgen") || mostCurrent._modsupport._gapp._lastactivity.equals("Enquete"))) { 
};
return "";
}
/**
 * After a return from frmOpvolgen, refreshes the follow-up indicator of each question control
 * whose tag equals the object that screen was opened for. It does nothing until _initializeobjects
 * has initialised _mpanels.
 */
public static String  _activity_resume() throws Exception{
cobject _otag = null;
cform _oform = null;
ccontrol _ocontrol = null;
if (mostCurrent._mpanels.IsInitialized()==Common.True) { 
Common.LogImpl("119726338","panels initialized",0);
_otag = new cobject();
// Clears any status text left by the save steps.
mostCurrent._lblerrors.setText(BA.ObjectToCharSequence(""));
// If _vraagobject is not a cobject, the fresh cobject created above is used for the comparison.
if (mostCurrent._frmopvolgen._vraagobject instanceof cobject) { 
_otag = (cobject)(mostCurrent._frmopvolgen._vraagobject);
 };
final int limit8 = mostCurrent._mpanels.getSize()-1;
for (int _ipanel = 0; _ipanel <= limit8; _ipanel++) {
_oform = (cform)(mostCurrent._mpanels.Get(_ipanel));
final int limit11 = _oform._controls.getSize()-1;
for (int _icontrol = 0; _icontrol <= limit11; _icontrol++) {
_ocontrol = (ccontrol)(_oform._controls.Get(_icontrol));
if (_ocontrol._controltype==mostCurrent._modsupport._controltypeenquetevraagc && _ocontrol._tag.equals(_otag)) { 
_refreshopvolgenbutton(_ocontrol);
 };
 }
 }
};
return "";
}
/**
 * Both handlers open frmOpvolgen for one question. The question object is passed through
 * frmopvolgen's _vraagobject, which _activity_resume later matches against the control tags.
 */
public static String  _button_click(ConcreteViewWrapper _b,ccontrol _ocontrol) throws Exception{
mostCurrent._frmopvolgen._vraagobject = _ocontrol._tag;
Common.StartActivity(processBA,"frmOpvolgen");
return "";
}
public static String  _buttonopvolgen_click(ConcreteViewWrapper _b,ccontrol _ocontrol) throws Exception{
mostCurrent._frmopvolgen._vraagobject = _ocontrol._tag;
Common.StartActivity(processBA,"frmOpvolgen");
return "";
}
public static void  _cmdcancel_click() throws Exception{
ResumableSub_cmdCancel_Click rsub = new ResumableSub_cmdCancel_Click(null);
rsub.resume(processBA, null);
}
/**
 * Asks whether to keep the changes. Only the negative answer finishes without saving. Any other
 * result, including a cancelled dialog, runs _cmdsave_click, which saves and then finishes. Both
 * paths set the last activity to "Main".
 */
public static class ResumableSub_cmdCancel_Click extends BA.ResumableSub {
public ResumableSub_cmdCancel_Click(frmenquete parent) {
this.parent = parent;
}
frmenquete parent;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.Msgbox2Async(BA.ObjectToCharSequence("Wilt u de wijzigingen bewaren?"),BA.ObjectToCharSequence("Attentie"),"Ja","","Nee",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
// Re-enters at state 7 with the dialog result in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 6;
if (_result == DialogResponse.NEGATIVE) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
mostCurrent._modsupport._gapp._lastactivity = "Main";
mostCurrent._activity.Finish();
break;

case 5:
this.state = 6;
mostCurrent._modsupport._gapp._lastactivity = "Main";
_cmdsave_click();
break;

case 6:
this.state = -1;
break;

            }
        }
    }
}
/**
 * Empty sub named after the "complete" event that the WaitFor calls in this screen wait on.
 */
public static void  _complete(boolean _bready) throws Exception{
}
public static String  _cmdcopy_click() throws Exception{
return "";
}
/**
 * Returns a wrapper so that callers can wait on the save. The machine itself runs synchronously
 * until its first wait.
 */
public static Common.ResumableSubWrapper  _cmdsave_click() throws Exception{
ResumableSub_cmdSave_Click rsub = new ResumableSub_cmdSave_Click(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Calls _validateform, which copies the widget answers into the question objects. Both outcomes
 * lead to state 4, where _saveform is awaited; once it completes, the activity finishes.
 */
public static class ResumableSub_cmdSave_Click extends BA.ResumableSub {
public ResumableSub_cmdSave_Click(frmenquete parent) {
this.parent = parent;
}
frmenquete parent;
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
break;

case 1:
this.state = 4;
if (_validateform()) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = -1;
// Re-enters at state 5 when _saveform returns its result.
Common.WaitFor("complete", processBA, this, _saveform());
this.state = 5;
return;
case 5:
this.state = -1;
_bready = (Boolean) result[0];
mostCurrent._activity.Finish();
Common.ReturnFromResumableSub(this, Common.Null);
return;

            }
        }
    }
}
public static void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Runs from initializeGlobals before activity_create, giving each instance fresh wrappers and
 * lists. The two pixel sizes follow the current density; for example, 25 dip becomes 50 px at
 * density 2.
 */
public static String  _globals() throws Exception{
mostCurrent._mobjecten = new cobjecten();
mostCurrent._mpanels = new List();
mostCurrent._mscrollview = new ScrollViewWrapper();
mostCurrent._cmdsave = new ButtonWrapper();
mostCurrent._cmdcancel = new ButtonWrapper();
mostCurrent._lblerrors = new LabelWrapper();
_panelcaptionheightc = Common.DipToCurrent((int) (25));
_panelsepheightc = Common.DipToCurrent((int) (5));
return "";
}
/**
 * Chooses the caption icon from two flags. Filled and expanded gives collapseright.png, filled and
 * collapsed gives expandright.png, unfilled and expanded gives collapsewrong.png, and unfilled and
 * collapsed gives expandwrong.png.
 */
public static String  _getbitmap(cform _oform) throws Exception{
if (_oform._isfilled()==Common.True && _oform._isexpanded()==Common.True) { 
if (true) return "collapseright.png";
 }else if(_oform._isfilled()==Common.True && _oform._isexpanded()==Common.False) { 
if (true) return "expandright.png";
 }else if(_oform._isfilled()==Common.False && _oform._isexpanded()==Common.True) { 
if (true) return "collapsewrong.png";
 }else if(_oform._isfilled()==Common.False && _oform._isexpanded()==Common.False) { 
if (true) return "expandwrong.png";
 };
return "";
}
/**
 * Searches the panels in order and returns the first control whose _id matches. Ids are "ctrl"
 * plus the question id, so duplicates resolve to the earliest one. With no match it returns a
 * wrapper around null.
 */
public static ConcreteViewWrapper  _getcontrolbyname(String _gcontrolname) throws Exception{
ccontrol _ocontrol = null;
cform _oform = null;
final int limit3 = mostCurrent._mpanels.getSize()-1;
for (int _ipanel = 0; _ipanel <= limit3; _ipanel++) {
_oform = (cform)(mostCurrent._mpanels.Get(_ipanel));
final int limit7 = _oform._controls.getSize()-1;
for (int _icontrol = 0; _icontrol <= limit7; _icontrol++) {
_ocontrol = (ccontrol)(_oform._controls.Get(_icontrol));
if ((_ocontrol._id).equals(_gcontrolname)) { 
return _ocontrol._getcontrol();
 };
 }
 }
return (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(Common.Null)));
}
/**
 * Returns the first ImageView child. In panels built by _initializecontrols, the caption image is
 * added before any help icon, so this finds the caption image that _refreshform and _resizepanels
 * update.
 */
public static ImageViewWrapper  _getimageview(PanelWrapper _p) throws Exception{
ConcreteViewWrapper _oview = null;
_oview = new ConcreteViewWrapper();
final int limit2 = _p.getNumberOfViews()-1;
for (int _ic = 0; _ic <= limit2; _ic++) {
_oview = _p.GetView(_ic);
if (_oview.getObjectOrNull() instanceof ImageView) { 
return (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_oview.getObject())));
 };
 }
return (ImageViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(Common.Null)));
}
/**
 * Returns the first child wrapped as a spinner. In panels of type "4", the spinner is the first
 * view added.
 */
public static SpinnerWrapper  _getspinner(PanelWrapper _p) throws Exception{
SpinnerWrapper _oview = null;
_oview = new SpinnerWrapper();
final int limit2 = _p.getNumberOfViews()-1;
for (int _ic = 0; _ic <= limit2; _ic++) {
_oview = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_p.GetView(_ic).getObject()));
if (_oview.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner) { 
return _oview;
 };
 }
return (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(Common.Null)));
}
/**
 * The caption image carries its cform as tag. A click toggles that form's height and then
 * re-stacks all panels.
 */
public static String  _imgcaption_click() throws Exception{
ImageViewWrapper _img = null;
cform _oform = null;
_img = new ImageViewWrapper();
_oform = new cform();
_img.setObject((ImageView)(Common.Sender(mostCurrent.activityBA)));
_oform = (cform)(_img.getTag());
_oform._toggleheight();
_resizepanels();
return "";
}
/**
 * Builds each panel: the caption strip, an optional spinner and copy button, then one row per
 * control. Rows are stacked inside the panel, and panels are stacked inside the scroll view from a
 * top of 10 px with a _panelsepheightc gap between them.
 */
public static String  _initializecontrols() throws Exception{
PanelWrapper _p = null;
int _spacing = 0;
int _objectheight2 = 0;
int _itop = 0;
int _itop2 = 0;
int _lblcaptionwidth = 0;
int _width = 0;
cform _oform = null;
cobject _otag = null;
ccontrol _ocontrol = null;
SpinnerWrapper _spinwrap = null;
LabelWrapper _lblcaption = null;
ButtonWrapper _cmdcopy = null;
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
_p = new PanelWrapper();
_spacing = Common.DipToCurrent((int) (2));
// height carries over between panels and controls; only labelled controls update it
_objectheight2 = (int) (Common.DipToCurrent((int) (34))*mostCurrent._moduisupport._getscale(mostCurrent.activityBA));
// The starting top is 10 raw pixels, not dip.
_itop = (int) (10);
final int limit16 = mostCurrent._mpanels.getSize()-1;
for (int _ipanel = 0; _ipanel <= limit16; _ipanel++) {
_oform = (cform)(mostCurrent._mpanels.Get(_ipanel));
_p = _oform._aspanel();
_otag = new cobject();
_otag = _oform._tag;
// Panels of type "4" get a spinner filled from domein1 and preset to the stored sub-value. Their
// caption narrows from 75%x to 25%x so it ends before the spinner at 30%x.
if (_otag._getprop("enquetetypesoort")._waarde.equals(BA.NumberToString(4))) { 
_spinwrap = new SpinnerWrapper();
_spinwrap.Initialize(mostCurrent.activityBA,"oFormSpinner");
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,_spinwrap,_otag._getprop("domein1")._waarde,Common.True);
mostCurrent._moduisupport._zetcombobytext(mostCurrent.activityBA,_spinwrap,_otag._getprop("subenquetetypedomein1waarde")._waarde);
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_spinwrap.getObject()))));
_spinwrap.setTextSize((float) (9));
_spinwrap.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_p.AddView((View)(_spinwrap.getObject()),Common.PerXToCurrent((float) (30),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (35),mostCurrent.activityBA),Common.DipToCurrent((int) (21)));
_lblcaptionwidth = Common.PerXToCurrent((float) (25),mostCurrent.activityBA);
 }else {
_lblcaptionwidth = Common.PerXToCurrent((float) (75),mostCurrent.activityBA);
 };
// Appends the stored sub-value to the caption when one is present.
if ((mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_otag._getprop("subenquetetypedomein1waarde"))))==Common.False && (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_otag._getprop("subenquetetypedomein1waarde"))))==Common.False) { 
_oform._caption = _oform._caption+" "+_otag._getprop("subenquetetypedomein1waarde")._waarde;
 };
_lblcaption = new LabelWrapper();
_lblcaption.Initialize(mostCurrent.activityBA,"lblCaption");
_lblcaption.setText(BA.ObjectToCharSequence(_oform._caption));
// These colours apply while the panel is being filled. The panel background is replaced after
// layout further down.
if (mostCurrent._modsupport._gapp._darktheme) { 
_p.setColor(Common.Colors.Gray);
_lblcaption.setTextColor(Common.Colors.White);
 }else {
_p.setColor(Common.Colors.Black);
_lblcaption.setTextColor(Common.Colors.Black);
 };
_lblcaption.setTag((Object)(_oform));
_p.AddView((View)(_lblcaption.getObject()),Common.DipToCurrent((int) (5)),Common.DipToCurrent((int) (1)),_lblcaptionwidth,Common.DipToCurrent((int) (20)));
// The copy button at 65%x raises oCopy, and its cform tag tells _ocopy_click which form to clone.
if (_otag._getprop("enquetetypesoort")._waarde.equals(BA.NumberToString(4))) { 
_cmdcopy = new ButtonWrapper();
_cmdcopy.Initialize(mostCurrent.activityBA,"oCopy");
_cmdcopy.setText(BA.ObjectToCharSequence("copy"));
_cmdcopy.setTag((Object)(_oform));
_cmdcopy.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_p.AddView((View)(_cmdcopy.getObject()),Common.PerXToCurrent((float) (65),mostCurrent.activityBA),Common.DipToCurrent((int) (0)),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.DipToCurrent((int) (21)));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cmdcopy.getObject()))));
_cmdcopy.setTextSize((float) (7));
 };
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"imgCaption");
_img.setGravity(Common.Gravity.FILL);
_img.setTag((Object)(_oform));
_p.AddView((View)(_img.getObject()),Common.PerXToCurrent((float) (88),mostCurrent.activityBA),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (20)));
// Rows start below the caption strip.
_itop2 = _panelcaptionheightc;
final int limit98 = _oform._controls.getSize()-1;
for (int _icontrol = 0; _icontrol <= limit98; _icontrol++) {
_ocontrol = (ccontrol)(_oform._controls.Get(_icontrol));
// Every one of the six listed types gets a caption label on the left. Any other type, such as the
// text-label type, gets no label.
switch (BA.switchObjectToInt(_ocontrol._controltype,mostCurrent._modsupport._controltypenumeriekc,mostCurrent._modsupport._controltypetekstc,mostCurrent._modsupport._controltypedatumc,mostCurrent._modsupport._controltypeenquetevraagc,mostCurrent._modsupport._controltypecheckboxc,mostCurrent._modsupport._controltypecomboc)) {
case 0:
case 1:
case 2:
case 3:
case 4:
case 5: {
_lbl = _ocontrol._createdlabelcontrol();
_p.AddView((View)(_lbl.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_itop2,Common.PerXToCurrent((float) (40),mostCurrent.activityBA),(int) (_objectheight2-_spacing));
mostCurrent._sizetofit._sizetofitwidth(mostCurrent.activityBA,_lbl,Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
// Labels shorter than the minimum are raised to 34 dip × scale minus spacing, and the row height
// becomes the label height plus spacing. For example, at density 1 and scale 1 the spacing is 2: a
// label fitted to 50 px gives a 52 px row, and one fitted to 20 px is raised to 32, giving 34.
if (_lbl.getHeight()<_objectheight2-_spacing) { 
_lbl.setHeight((int) (Common.DipToCurrent((int) (34))*mostCurrent._moduisupport._getscale(mostCurrent.activityBA)-_spacing));
 };
_objectheight2 = (int) (_lbl.getHeight()+_spacing);
// A control with help text gets a 12 dip icon at 38%x, placed 10 dip below the row top.
if ((_ocontrol._help).equals("") == false) { 
_p.AddView((View)(_ocontrol._createdimagecontrol().getObject()),Common.PerXToCurrent((float) (38),mostCurrent.activityBA),(int) (_itop2+Common.DipToCurrent((int) (10))),Common.DipToCurrent((int) (12)),Common.DipToCurrent((int) (12)));
 };
 break; }
default: {
 break; }
}
;
// Question controls are 47%x plus spacing wide. The text-label type gets no input control.
// Checkboxes are 30 dip wide, dates are 100 dip × scale, and all other types are 40%x; every input
// starts at 45%x.
switch (BA.switchObjectToInt(_ocontrol._controltype,mostCurrent._modsupport._controltypeenquetevraagc)) {
case 0: {
_width = (int) ((Common.PerXToCurrent((float) (47),mostCurrent.activityBA))+_spacing);
_p.AddView((View)(_ocontrol._createdcontrol().getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_itop2,_width,(int) (_objectheight2-_spacing));
 break; }
default: {
if (_ocontrol._controltype!=mostCurrent._modsupport._controltypetekstlabelc) { 
if (_ocontrol._controltype==mostCurrent._modsupport._controltypecheckboxc) { 
_width = Common.DipToCurrent((int) (30));
 }else if(_ocontrol._controltype==mostCurrent._modsupport._controltypedatumc) { 
_width = (int) (Common.DipToCurrent((int) (100))*mostCurrent._moduisupport._getscale(mostCurrent.activityBA));
 }else {
_width = Common.PerXToCurrent((float) (40),mostCurrent.activityBA);
 };
_p.AddView((View)(_ocontrol._createdcontrol().getObject()),Common.PerXToCurrent((float) (45),mostCurrent.activityBA),_itop2,_width,(int) (_objectheight2-_spacing));
 };
 break; }
}
;
_itop2 = (int) (_itop2+_objectheight2);
 }
// Records the full content height in _maxheight and sizes the panel to match it.
_oform._maxheight = _itop2;
_p.setHeight(_itop2);
// Places the panel in the scroll content at the running top, 2%x from the left and 96%x wide.
mostCurrent._mscrollview.getPanel().AddView((View)(_p.getObject()),Common.PerXToCurrent((float) (2),mostCurrent.activityBA),_itop,Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_itop2);
// For example, with a top of 10, a 200 px panel and a 10 px gap (5 dip at density 2), the next
// panel starts at 220.
_itop = (int) (_itop+_p.getHeight()+_panelsepheightc);
if (mostCurrent._modsupport._gapp._darktheme) { 
_p.setColor(Common.Colors.Black);
 }else {
_p.setColor(Common.Colors.RGB((int) (240),(int) (240),(int) (200)));
 };
 }
if ((mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_p.getObject())))==Common.False) { 
// The inner scroll panel holds all stacked panels plus 10 dip.
mostCurrent._mscrollview.getPanel().setHeight((int) (_itop+Common.DipToCurrent((int) (10))));
 };
// Applies the UI settings to the whole activity and then to both buttons, the same calls that the
// error branch of activity_create makes.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cmdsave.getObject()))));
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._cmdcancel.getObject()))));
return "";
}
/**
 * Rebuilds _mpanels from _mobjecten: one cform per top-level object, with one control for each
 * child object that has a description.
 */
public static String  _initializeobjects() throws Exception{
cobject _oobject = null;
cobject _ochildobject = null;
ccontrol _otmpcontrol = null;
cform _oform = null;
_otmpcontrol = new ccontrol();
// The list is cleared before refilling, so a rebuild after a copy does not duplicate panels.
if (Common.Not(mostCurrent._mpanels.IsInitialized())) { 
mostCurrent._mpanels.Initialize();
 }else {
mostCurrent._mpanels.Clear();
 };
// main panels
final BA.IterableList group5 = mostCurrent._mobjecten._objecten;
final int groupLen5 = group5.getSize();
for (int index5 = 0; index5 < groupLen5;index5++){
_oobject = (cobject)(group5.Get(index5));
_oform = new cform();
_oform._initialize(mostCurrent.activityBA,"pnl","frmEnquete");
_oform._caption = _oobject._getpropwaarde("enquetetypeoms");
// A collapsed panel keeps the caption strip plus 5 px.
_oform._minheight = (int) (_panelcaptionheightc+5);
_oform._tag = _oobject;
mostCurrent._mpanels.Add((Object)(_oform));
final BA.IterableList group13 = _oobject._childobjecten._objecten;
final int groupLen13 = group13.getSize();
for (int index13 = 0; index13 < groupLen13;index13++){
_ochildobject = (cobject)(group13.Get(index13));
if ((_ochildobject._getprop("omschrijving")._waarde).equals("") == false) { 
_otmpcontrol = new ccontrol();
// The control id is "ctrl" plus the question id; _getcontrolbyname searches for these ids.
_otmpcontrol._initialize(mostCurrent.activityBA,"frmEnquete","ctrl"+_ochildobject._getprop("vraagid")._waarde);
_otmpcontrol._caption = _ochildobject._getprop("omschrijving")._waarde;
_otmpcontrol._help = "Help voor "+_otmpcontrol._caption;
// antwoordtype is parsed as a double and then truncated, so "3" and "3.0" both give 3. Non-numeric
// text throws NumberFormatException and aborts the build.
_otmpcontrol._controltype = (long)(Double.parseDouble(_ochildobject._getprop("antwoordtype")._waarde));
_otmpcontrol._hoofdletters = Common.True;
// The child object is the control's tag. _refreshform reads vraagantwoord from it and
// _validateform writes the answer back into it.
_otmpcontrol._tag = _ochildobject;
if ((mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_ochildobject._getprop("domein"))))==Common.False) { 
_otmpcontrol._domein = _ochildobject._getprop("domein")._waarde;
 };
_oform._addcontrol(_otmpcontrol);
 };
 }
 }
return "";
}
public static String  _lblcaption_click() throws Exception{
LabelWrapper _lbl = null;
cform _oform = null;
_lbl = new LabelWrapper();
_oform = new cform();
_lbl.setObject((TextView)(Common.Sender(mostCurrent.activityBA)));
_oform = (cform)(_lbl.getTag());
_oform._toggleheight();
_resizepanels();
return "";
}
public static void  _msgbox_result(int _result1) throws Exception{
}
/**
 * Handles the copy button: after a "Ja", it clones the form's object and rebuilds the whole
 * screen.
 */
public static void  _ocopy_click() throws Exception{
ResumableSub_oCopy_Click rsub = new ResumableSub_oCopy_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_oCopy_Click extends BA.ResumableSub {
public ResumableSub_oCopy_Click(frmenquete parent) {
this.parent = parent;
}
frmenquete parent;
ButtonWrapper _obutton = null;
cform _oform = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_obutton = new ButtonWrapper();
_oform = new cform();
_obutton = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(Common.Sender(mostCurrent.activityBA))));
_oform = (cform)(_obutton.getTag());
Common.Msgbox2Async(BA.ObjectToCharSequence("Wilt u de regel kopieren?"),BA.ObjectToCharSequence("Attentie"),"Ja","","Nee",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,false);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only the positive answer copies; any other result ends the sub.
if (_result == DialogResponse.POSITIVE) {
this.state = 3;
}
break;

case 3:
this.state = 4;
// Validation runs first so that answers typed into the current widgets are stored in the objects.
// The rebuild below recreates every view and reloads its values from vraagantwoord.
_validateform();
// The clone is appended, so after the rebuild it appears as a new panel at the end.
mostCurrent._mobjecten._objecten.Add(_oform._cloneobject());
// Old views are removed because _initializecontrols adds a complete new set.
mostCurrent._mscrollview.getPanel().RemoveAllViews();
_initializeobjects();
_initializecontrols();
_refreshform();
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
public static String  _process_globals() throws Exception{
_datum = 0L;
_enquetetypeid = 0L;
_domein = "";
return "";
}
/**
 * For each form, it first loads every control's value from its object's vraagantwoord, then
 * recolours the follow-up buttons of question controls, and finally sets the caption icon for the
 * form's filled and expanded state.
 */
public static String  _refreshform() throws Exception{
cform _oform = null;
ccontrol _ocontrol = null;
cobject _o = null;
ImageViewWrapper _img = null;
final int limit3 = mostCurrent._mpanels.getSize()-1;
for (int _ipanel = 0; _ipanel <= limit3; _ipanel++) {
_oform = (cform)(mostCurrent._mpanels.Get(_ipanel));
final int limit6 = _oform._controls.getSize()-1;
for (int _icontrol = 0; _icontrol <= limit6; _icontrol++) {
_ocontrol = (ccontrol)(_oform._controls.Get(_icontrol));
_o = new cobject();
_o = _ocontrol._tag;
_ocontrol._setwaarde(_o._getpropwaarde("vraagantwoord"));
 }
final int limit12 = _oform._controls.getSize()-1;
for (int _icontrol = 0; _icontrol <= limit12; _icontrol++) {
_ocontrol = (ccontrol)(_oform._controls.Get(_icontrol));
if (_ocontrol._controltype==mostCurrent._modsupport._controltypeenquetevraagc) { 
_refreshopvolgenbutton(_ocontrol);
 };
 }
_img = _getimageview(_oform._aspanel());
_img.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),_getbitmap(_oform)).getObject()));
 }
return "";
}
/**
 * Colours the follow-up button inside a question control and clears its radio buttons when no
 * answer is stored. The control's view must be a ViewGroup.
 */
public static String  _refreshopvolgenbutton(ccontrol _ocontrol) throws Exception{
ColorDrawable _cdred = null;
ColorDrawable _cdgreen = null;
ColorDrawable _cdyellow = null;
cobject _o = null;
PanelWrapper _p = null;
ConcreteViewWrapper _view = null;
CompoundButtonWrapper.RadioButtonWrapper _oradio = null;
ButtonWrapper _b = null;
_cdred = new ColorDrawable();
_cdgreen = new ColorDrawable();
_cdyellow = new ColorDrawable();
// Each colour is drawn with a 5 dip corner radius.
_cdred.Initialize(Common.Colors.Red,Common.DipToCurrent((int) (5)));
_cdgreen.Initialize(Common.Colors.Green,Common.DipToCurrent((int) (5)));
_cdyellow.Initialize(Common.Colors.Yellow,Common.DipToCurrent((int) (5)));
_o = new cobject();
_p = new PanelWrapper();
_o = _ocontrol._tag;
_p = (PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_ocontrol._getcontrol().getObject())));
_view = new ConcreteViewWrapper();
final int limit11 = _p.getNumberOfViews()-1;
for (int _ictl = 0; _ictl <= limit11; _ictl++) {
_view = _p.GetView(_ictl);
if (_view.getObjectOrNull() instanceof RadioButton) { 
_oradio = (CompoundButtonWrapper.RadioButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_view.getObject())));
// A stored answer leaves the radio buttons as they are; only an empty answer unchecks them.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_o._getpropwaarde("vraagantwoord")))) { 
_oradio.setChecked(Common.False);
 };
 }else if(_view.getObjectOrNull() instanceof Button) { 
_b = (ButtonWrapper)(AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button)(_view.getObject())));
// The button is red when a follow-up date is set but no completion date, and green when both are
// set. Without a follow-up date it turns yellow when a free answer or follow-up user is present;
// otherwise its background is left unchanged.
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_o._getpropwaarde("datumopvolgen")))==Common.False) { 
if (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_o._getpropwaarde("datumafgehandeld")))) { 
_b.setBackground(_cdred.getObject());
 }else {
_b.setBackground(_cdgreen.getObject());
 };
 }else if((mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_o._getpropwaarde("vrijantwoord")))==Common.False) || (mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_o._getpropwaarde("opvolgendoorgebruikerid")))==Common.False)) { 
_b.setBackground(_cdyellow.getObject());
 };
 };
 }
return "";
}
/**
 * Re-stacks the panels after a toggle. A collapsed panel takes the caption height plus 5 px. An
 * expanded panel is sized from its control count, not from the fitted label heights used in
 * _initializecontrols.
 */
public static String  _resizepanels() throws Exception{
PanelWrapper _p = null;
cform _oform = null;
int _itop = 0;
int _objectheight = 0;
int _iheight = 0;
ImageViewWrapper _img = null;
_p = new PanelWrapper();
_objectheight = (int) (Common.DipToCurrent((int) (34))*mostCurrent._moduisupport._getscale(mostCurrent.activityBA));
_itop = (int) (10);
final int limit6 = mostCurrent._mpanels.getSize()-1;
for (int _ipanel = 0; _ipanel <= limit6; _ipanel++) {
_oform = (cform)(mostCurrent._mpanels.Get(_ipanel));
_p = _oform._aspanel();
if (_oform._isexpanded()==Common.False) { 
_p.setTop(_itop);
_itop = (int) (_itop+_panelcaptionheightc+5);
_itop = (int) (_itop+_panelsepheightc);
 }else {
// For example, 3 controls at density 1 and scale 1 give 25 + 3 × 34 = 127 px.
_iheight = (int) (_panelcaptionheightc+_oform._controls.getSize()*_objectheight);
_oform._maxheight = _iheight;
_p.setTop(_itop);
_p.setHeight(_iheight);
_itop = (int) (_itop+_p.getHeight());
_itop = (int) (_itop+_panelsepheightc);
 };
_img = _getimageview(_oform._aspanel());
_img.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),_getbitmap(_oform)).getObject()));
 }
// The scroll content height is the final running top plus the height of the last panel processed.
mostCurrent._mscrollview.getPanel().setHeight((int) (_itop+_p.getHeight()));
return "";
}
/**
 * Starts the save machine and returns a wrapper that _cmdsave_click waits on through "complete".
 */
public static Common.ResumableSubWrapper  _saveform() throws Exception{
ResumableSub_SaveForm rsub = new ResumableSub_SaveForm(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Joins the photo names of all child objects, writes the questionnaire locally and posts it. If
 * the post leaves no errors, it uploads the photos when there are any and saves the server
 * mutation date. Every path returns true.
 */
public static class ResumableSub_SaveForm extends BA.ResumableSub {
public ResumableSub_SaveForm(frmenquete parent) {
this.parent = parent;
}
frmenquete parent;
String _sfotos = "";
cobject _oobject = null;
cobject _ochildobject = null;
boolean _bready = false;
BA.IterableList group2;
int index2;
int groupLen2;
BA.IterableList group3;
int index3;
int groupLen3;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_sfotos = "";
break;

case 1:
this.state = 16;
// States 25 and 26 drive the loop over top-level objects; states 27 and 28 drive the loop over
// their children.
group2 = mostCurrent._mobjecten._objecten;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 25;
break;

case 25:
this.state = 16;
if (index2 < groupLen2) {
this.state = 3;
_oobject = (cobject)(group2.Get(index2));}
break;

case 26:
this.state = 25;
index2++;
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 15;
group3 = _oobject._childobjecten._objecten;
index3 = 0;
groupLen3 = group3.getSize();
this.state = 27;
break;

case 27:
this.state = 15;
if (index3 < groupLen3) {
this.state = 6;
_ochildobject = (cobject)(group3.Get(index3));}
break;

case 28:
this.state = 27;
index3++;
break;

case 6:
this.state = 7;
break;

case 7:
this.state = 14;
// Non-empty fotosupload values are joined with ";". For example, "a.jpg", "" and "b.jpg" give
// "a.jpg;b.jpg".
if (Common.Not(_ochildobject._getpropwaarde("fotosupload").equals(""))) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
this.state = 13;
if (_sfotos.equals("")==Common.False) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_sfotos = _sfotos+";";
break;

case 13:
this.state = 14;
_sfotos = _sfotos+_ochildobject._getpropwaarde("fotosupload");
break;

case 14:
this.state = 28;
break;

case 15:
this.state = 26;
break;

case 16:
this.state = 17;
// The local write happens before the post and does not depend on its outcome.
mostCurrent._lblerrors.setText(BA.ObjectToCharSequence("Schrijf lokaal weg"));
mostCurrent._mobjecten._savejsonenquete();
mostCurrent._lblerrors.setText(BA.ObjectToCharSequence("Verwerk antwoorden op server"));
// Re-enters at state 29 with the post result in result[0].
Common.WaitFor("complete", processBA, this, mostCurrent._mobjecten._executepost("enquetes/verwerkenenquete"));
this.state = 29;
return;
case 29:
this.state = 17;
_bready = (Boolean) result[0];
break;

case 17:
this.state = 24;
// Upload and date update run only when the post left no errors. Otherwise the flow jumps to state
// 24, which still returns true.
if (mostCurrent._mobjecten._errors.getSize()==0) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
_j = new httpjob();
mostCurrent._lblerrors.setText(BA.ObjectToCharSequence("upload foto's "+_sfotos));
break;

case 20:
this.state = 23;
// The upload runs only when some photo names were collected; the server date is saved in either
// case after an error-free post.
if ((_sfotos).equals("") == false) { 
this.state = 22;
}
break;

case 22:
this.state = 23;
mostCurrent._modnet._initialiseerhttpjob(mostCurrent.activityBA,_j,frmenquete.getObject());
mostCurrent._modnet._uploadfile(mostCurrent.activityBA,_j,File.getDirInternal(),_sfotos,"enquetebestanden","",mostCurrent._modsupport._inullc,"");
// Re-enters at state 30 with the finished httpjob.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 30;
return;
case 30:
this.state = 23;
_j = (httpjob) result[0];
break;

case 23:
this.state = 24;
mostCurrent._lblerrors.setText(BA.ObjectToCharSequence("update serverdatum"));
mostCurrent._mobjecten._saveservermutatiedatum();
break;

case 24:
this.state = -1;
mostCurrent._lblerrors.setText(BA.ObjectToCharSequence(""));
// Returns true to the "complete" waiter.
Common.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
}
/**
 * For type "4" panels, it stores the spinner selection as the sub-value. For each control with a
 * tag, it writes the control's current value into that tag as vraagantwoord. It returns True.
 */
public static boolean  _validateform() throws Exception{
cform _oform = null;
ccontrol _ocontrol = null;
cobject _otmp = null;
_otmp = new cobject();
final int limit3 = mostCurrent._mpanels.getSize()-1;
for (int _a = 0; _a <= limit3; _a++) {
_oform = (cform)(mostCurrent._mpanels.Get(_a));
if ((_oform._tag._getprop("enquetetypesoort")._waarde.equals(BA.NumberToString(4)))) { 
_oform._tag._getprop("subenquetetypedomein1waarde")._waarde = _getspinner(_oform._aspanel()).getSelectedItem();
 };
final int limit15 = _oform._controls.getSize()-1;
for (int _i = 0; _i <= limit15; _i++) {
_ocontrol = (ccontrol)(_oform._controls.Get(_i));
_otmp = new cobject();
_otmp = _ocontrol._tag;
if ((mostCurrent._modsupport._isniets(mostCurrent.activityBA,(Object)(_otmp)))==Common.False) { 
_otmp._addprop("vraagantwoord",BA.ObjectToString(_ocontrol._getwaarde()));
 };
 }
 }
return Common.True;
}
}
