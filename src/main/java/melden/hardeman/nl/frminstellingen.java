/*
 * A settings screen on the B4A runtime. The Activity subclass handles the Android lifecycle and
 * passes each stage to the static subs below through processBA, as named events such as
 * activity_create, activity_resume, activity_pause, key presses and permission results. After the
 * first layout pass it runs the process and activity globals and then Activity_Create.
 * Activity_Create loads the layout, builds one label-and-input row for each entry in the
 * _instellingen map and fills the form. RefreshForm and SaveForm find each setting's input again
 * by matching a label's tag and then its vertical position, and the button bar's click sub saves,
 * cancels, goes online or syncs. Longer tasks such as the version check, permission requests and
 * the APK download run as resumable state machines: each returns at a WaitFor and continues when
 * the awaited event arrives.
 */
package melden.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance counts as live at a time. The static subs below reach every view through
 * mostCurrent, so they depend on afterFirstLayout having run the globals that create those
 * wrappers.
 */
public class frminstellingen extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The lifecycle
	 * callbacks compare against it so that a stale instance does nothing.
	 */
	public static frminstellingen mostCurrent;
	/**
	 * Makes WaitForLayout hand over to afterFirstLayout only once per created instance; onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across later instances; every event
	 * and hook goes through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. A later onCreate finishes it,
     * so an older copy of this screen does not stay open beside the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the activity paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;

	/**
	 * False at process start; SaveForm sets it to true once the settings have been written.
	 */
	public static boolean _servicechanged = false;
	public static RuntimePermissions _rp;
	public static Phone _phone = null;
	/**
	 * Setting objects (cproperty) held in a Map. Its values decide which rows InitialiseControls
	 * builds and which rows RefreshForm and SaveForm read and write.
	 */
	public static Map _instellingen = null;

	/**
	 * Caches the subExists lookup for activity_keypress; null means the lookup has not happened
	 * yet. onKeyUpSubExist does the same for activity_keyup.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public ubuttons _usrbuttons = null;
    public EditTextWrapper _txtservice = null;
    public EditTextWrapper _txtusername = null;
    public EditTextWrapper _txtpassword = null;
    public LabelWrapper _lblversie = null;
    public LabelWrapper _lblversionname = null;
    public LabelWrapper _lblandroidid = null;
    public LabelWrapper _lblruimtegebruik = null;
    public ButtonWrapper _cmdopschonen = null;
    public LabelWrapper _lbleerstelabel = null;
    public ScrollViewWrapper _scrollviewinstellingen = null;
    public LabelWrapper _lblservertimediff = null;
    public LabelWrapper _lbldatabaseversie = null;
    public ButtonWrapper _cmdcopydatabase = null;
    public ButtonWrapper _cmdrestoredatabase = null;
    public ButtonWrapper _cmdcleandatabase = null;
    public ButtonWrapper _cmdversiebijwerken = null;
    public LabelWrapper _lblrechten = null;
    public ButtonWrapper _cmdzetrechten = null;
    public main _main = null;
    public frmcamera _frmcamera = null;
    public frmenquete _frmenquete = null;
    public frmfileviewer _frmfileviewer = null;
    public frmfotoview _frmfotoview = null;
    public frmhelp _frmhelp = null;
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
		// For the first instance in the process this creates the process-wide BA, registers this
		// class's subs and records the display density used to scale layouts. Otherwise, if an
		// earlier paused instance is still alive and is not this one, it is finished.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frminstellingen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frminstellingen).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// The platform only accepts a window feature request before setContentView, so this must
		// come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // The shared activity BA reference stays empty until afterFirstLayout stores the one for
        // this instance.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll is posted from here only when the starter helper returns true; the
        // helper also receives wl itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width. It then copies the measured
	 * width and height into the layout params and calls afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the layout was already handled or when no instance is current, for
			// example after onPause cleared mostCurrent.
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
        // An instance that was replaced while the poll was still pending does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frminstellingen");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Wrapper view ids start again from 0 for this activity.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the runtime first receives SHELL (first time only) and then CREATE with
        // the activity objects, before the normal sequence continues.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frminstellingen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals (run through main) come first, then the per-activity
        // globals, and both before activity_create, because Activity_Create reads the wrappers and
        // the map these set up.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frminstellingen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If this instance stopped being current while activity_create ran, the resume step is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frminstellingen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, and only on API 11 and up, so menu
        // items added during activity_create are built. A failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects items before the menu exists; onCreateOptionsMenu turns each one into a MenuItem.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists.
            // Reflection failures are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu. With no collected items the method
        // returns false and no menu is shown.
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
                        // Items flagged addToBar get show-as-action value 1, and only on API 11
                        // and up.
                        if (bmi.addToBar) {
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
			// A click raises the item's event name in lower case followed by _click, with the menu
			// title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
         // Only this item id raises activity_actionbarhomeclick and is reported as handled; any
         // other id goes to the platform handler.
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
        /**
         * The focus event is raised only when a matching sub exists, so no lookup failure occurs
         * for screens without it.
         */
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
		return frminstellingen.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook that returns true consumes the key. Otherwise, when activity_keypress exists,
        // that sub decides.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is reported as handled at once and the event is raised
			// later from the handler. Other keys are raised directly and reach the platform only
			// when the sub returns false.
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
		 * A null or true result consumes the key. A false result for the back key finishes the
		 * activity, so returning false from Activity_KeyPress on back closes this screen; for
		 * other keys a false result returns false.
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
			// Same rule as for key presses: a null or true result from activity_keyup consumes the
			// event.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it rather than the one that
		// first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported when creation never reached afterFirstLayout (no _activity yet) or
        // when another instance is already current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frminstellingen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frminstellingen) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the activity stays current and is not marked paused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered here, so the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared so that a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume only if the instance it was created for is still current when the
      * message runs; a pause or a newer instance in between cancels it.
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
            BA.LogInfo("** Activity (frminstellingen) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // processBA gets the full result, including the data intent; the hook only receives the
        // request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	/**
	 * Raises the globals event, which sets up this activity's per-instance variables before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], 
		int[] grantResults) {
	// Raises one activity_permissionresult event per permission, sending a grant result of 0
	// (PERMISSION_GRANTED) as true. Example: two permissions with results 0 and -1 give (first,
	// true) and then (second, false).
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}
/**
 * Process globals are run through reflection on the main class of the application package. Any
 * failure is rethrown unchecked, which stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

/**
 * Starts the Activity_Create state machine; it returns to the caller at its first WaitFor and
 * continues when "complete" arrives.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melden.hardeman.nl.frminstellingen parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melden.hardeman.nl.frminstellingen parent;
boolean _firsttime;
melden.hardeman.nl.cservice _oserv = null;
boolean _bready = false;

/**
 * Each case sets the next state and breaks back into the loop. A WaitFor stores the state to
 * resume at (here 14) and returns, and the runtime later calls resume again with the awaited
 * result; state -1 ends the sub.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._moduisupport._sizeactivity(mostCurrent.activityBA,mostCurrent._activity);
mostCurrent._activity.LoadLayout("frmInstellingen",mostCurrent.activityBA);
// The scroll panel starts at 600 dip; AddInstelling makes it taller when the rows need more room.
mostCurrent._scrollviewinstellingen.getPanel().setHeight(Common.DipToCurrent((int) (600)));
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._setlastleft(Common.DipToCurrent((int) (10)));
if (true) break;

case 1:
this.state = 4;
// "Zet Online" is offered only while the app is offline.
if (mostCurrent._modsupport._gapp._offline()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
mostCurrent._usrbuttons._addbutton("Zet Online","Zet Online");
 if (true) break;

case 4:
this.state = 7;
// "Sync" is offered only when _onlineoflangerdanxminutenoffline returns true.
if ((mostCurrent._modsupport._gapp._onlineoflangerdanxminutenoffline())) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
mostCurrent._usrbuttons._addbutton("Sync","Sync");
 if (true) break;

case 7:
this.state = 8;
// Opslaan and Annuleren always come last, after which _postinitialiseer completes the bar.
mostCurrent._usrbuttons._addbutton("Opslaan","OK");
mostCurrent._usrbuttons._addbutton("Annuleren","Annuleren");
mostCurrent._usrbuttons._postinitialiseer();
// UI settings are applied to the activity panel before the rows exist, and to the scroll panel
// only after InitialiseControls has added the rows to it.
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
_initialisecontrols();
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,mostCurrent._scrollviewinstellingen.getPanel());
_refreshform();
_oserv = new melden.hardeman.nl.cservice();
_oserv._initialize(processBA);
// The version check answers with a "complete" event; resume then continues at state 14 with
// result[0] as a Boolean.
Common.WaitFor("complete", processBA, this, (Object)(_oserv._checkversionapk()));
this.state = 14;
return;
case 14:
this.state = 8;
_bready = (Boolean) result[0];
if (true) break;

case 8:
this.state = 13;
// For a store install, the update button shows only when the service found a newer version; for
// any other install it is always visible.
if ((mostCurrent._modsupport._gapp._isappfromgoogleplay(""))) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
mostCurrent._cmdversiebijwerken.setVisible(_oserv._nieuwereversieaanwezig);
 if (true) break;

case 12:
this.state = 13;
mostCurrent._cmdversiebijwerken.setVisible(Common.True);
 if (true) break;

case 13:
this.state = -1;
if (true) break;

            }
        }
    }
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Adds the setting row at index _nrij: a label tagged with the setting's name, then a text field
 * when _domein is empty or a spinner filled from that domain. Label and input share the same top,
 * which RefreshForm and SaveForm use to pair them. Example: label height 40 px at density 2 (3 dip
 * = 6 px) puts row 2 at 2 × 46 = 92 px.
 */
public static String  _addinstelling(melden.hardeman.nl.cproperty _oinstelling,int _nrij) throws Exception{
LabelWrapper _llbl = null;
EditTextWrapper _ltxt = null;
SpinnerWrapper _lcmb = null;
int _ntopcontrols = 0;
// each setting takes one row below the previous one
_ntopcontrols = (int) ((_nrij)*(mostCurrent._lbleerstelabel.getHeight()+Common.DipToCurrent((int) (3))));
_llbl = new LabelWrapper();
// Event names carry the row number, for example lblInstelling2 for row 2.
_llbl.Initialize(mostCurrent.activityBA,"lblInstelling"+BA.NumberToString(_nrij));
_llbl.setText(BA.ObjectToCharSequence(_oinstelling._omschrijving));
// The tag holds the setting's name and is the only link between a row and its cproperty.
_llbl.setTag(_oinstelling._naam);
mostCurrent._scrollviewinstellingen.getPanel().AddView((View)(_llbl.getObject()),(int) (0),_ntopcontrols,mostCurrent._lbleerstelabel.getWidth(),mostCurrent._lbleerstelabel.getHeight());
if ((_oinstelling._domein).equals("")) { 
_ltxt = new EditTextWrapper();
_ltxt.Initialize(mostCurrent.activityBA,"txtTekst"+BA.NumberToString(_nrij));
// Settings whose database type is integer get a numeric field.
if ((_oinstelling._dbtype).equals(mostCurrent._modsupport._datatypeinteger)) { 
mostCurrent._moduisupport._zetveldnumeriek(mostCurrent.activityBA,_ltxt);
 };
// The input starts 5 dip left of lblandroidid, takes that label's width and uses the height of the
// first label.
mostCurrent._scrollviewinstellingen.getPanel().AddView((View)(_ltxt.getObject()),mostCurrent._lblandroidid.getLeft()-Common.DipToCurrent((int) (5)),_ntopcontrols,mostCurrent._lblandroidid.getWidth(),mostCurrent._lbleerstelabel.getHeight());
// An empty value leaves the new field blank.
if (Common.Not((_oinstelling._waarde).equals(""))) { 
_ltxt.setText(BA.ObjectToCharSequence(_oinstelling._waarde));
 };
// A read-only setting is only disabled on screen; SaveForm still reads its field back.
if (_oinstelling._readonly) { 
mostCurrent._moduisupport._enabletextbox(mostCurrent.activityBA,_ltxt,Common.False);
 };
 }else {
_lcmb = new SpinnerWrapper();
_lcmb.Initialize(mostCurrent.activityBA,"cmbSpinner"+BA.NumberToString(_nrij));
mostCurrent._moduisupport._fillcombowithdomein(mostCurrent.activityBA,_lcmb,_oinstelling._domein,Common.False);
mostCurrent._scrollviewinstellingen.getPanel().AddView((View)(_lcmb.getObject()),mostCurrent._lblandroidid.getLeft()-Common.DipToCurrent((int) (5)),_ntopcontrols,mostCurrent._lblandroidid.getWidth(),mostCurrent._lbleerstelabel.getHeight());
if (_oinstelling._readonly) { 
mostCurrent._moduisupport._enablecombo(mostCurrent.activityBA,_lcmb,Common.False);
 };
 };
// grow the scroll panel when the rows exceed its initial height
if (mostCurrent._lbleerstelabel.getHeight()+_ntopcontrols>Common.DipToCurrent((int) (600))) { 
// Example: label 40 px at density 2, so 600 dip is 1200 px. Row 26 has top 26 × 46 = 1196, and
// 1196 + 40 exceeds 1200, so the panel becomes 1196 + 40 + 10 = 1246 px high.
mostCurrent._scrollviewinstellingen.getPanel().setHeight((int) (_ntopcontrols+mostCurrent._lbleerstelabel.getHeight()+Common.DipToCurrent((int) (5))));
 };
return "";
}
/**
 * Returns a wrapper that callers wait on with "complete". The result is True only when external
 * storage is writable and installing this APK is allowed. The checks run in order and the first
 * failing one decides.
 */
public static Common.ResumableSubWrapper  _checkinstallationrequirements() throws Exception{
ResumableSub_CheckInstallationRequirements rsub = new ResumableSub_CheckInstallationRequirements(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_CheckInstallationRequirements extends BA.ResumableSub {
public ResumableSub_CheckInstallationRequirements(melden.hardeman.nl.frminstellingen parent) {
this.parent = parent;
}
melden.hardeman.nl.frminstellingen parent;
IntentWrapper _in = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// Order of checks: writable storage, then the install-unknown-apps permission on API 26 and up,
// then _checknonmarketappsenabled.
if (!File.getExternalWritable()) { 
this.state = 3;
}else if (_phone.getSdkVersion()>=26 && Common.Not(mostCurrent._modsupport._canrequestpackageinstalls(mostCurrent.activityBA))) { 
this.state = 5;
}else if (Common.Not(mostCurrent._modsupport._checknonmarketappsenabled(mostCurrent.activityBA,_phone))) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 3:
this.state = 10;
// The message is not awaited: False is returned while it is still on screen.
Common.MsgboxAsync(BA.ObjectToCharSequence("Storage card not available. Make sure that your device is not connected in USB storage mode."),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 5:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Geef toestemming om apps te installeren."),BA.ObjectToCharSequence(""),processBA);
_in = new IntentWrapper();
// Opens the platform page that lets this package install apps, then waits for activity_resume,
// that is, for the user to come back to this screen.
_in.Initialize("android.settings.MANAGE_UNKNOWN_APP_SOURCES","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,(Object)(_in.getObject()));
Common.WaitFor("activity_resume", processBA, this, null);
this.state = 11;
return;

case 7:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence("Please enable installation of non-market applications.\nUnder Settings - Security - Unknown sources\nOr Settings - Applications - Unknown sources"),BA.ObjectToCharSequence(""),processBA);
Common.ReturnFromResumableSub(this,Common.False);
return;

case 9:
this.state = 10;
Common.ReturnFromResumableSub(this,Common.True);
return;

case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
// After returning from settings, whatever _canrequestpackageinstalls reports at that moment is the
// result; no further message is shown.
Common.ReturnFromResumableSub(this,mostCurrent._modsupport._canrequestpackageinstalls(mostCurrent.activityBA));
return;

            }
        }
    }
}
/**
 * Deletes every file whose extension is ".jpg" in the provider's shared folder and leaves other
 * files in place. For an empty folder the loop limit is -1, so nothing is deleted before the
 * toast.
 */
public static String  _cleanfolder() throws Exception{
String _sdirnaam = "";
anywheresoftware.b4a.objects.collections.List _listresult = null;
int _i = 0;
String _sfilenaam = "";
_sdirnaam = mostCurrent._starter._provider._sharedfolder;
_listresult = File.ListFiles(_sdirnaam);
{
final int step6 = 1;
final int limit6 = (int) (_listresult.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_sfilenaam = BA.ObjectToString(_listresult.Get(_i));
if ((mostCurrent._modsupport._getextensionfile(mostCurrent.activityBA,_sfilenaam)).equals(".jpg")) { 
File.Delete(_sdirnaam,_sfilenaam);
 };
 }
};
Common.ToastMessageShow(BA.ObjectToCharSequence("Map "+_sdirnaam+" is geschoond."),Common.False);
return "";
}
/**
 * The asset copy goes to internal storage under the same database name, so the local database file
 * is replaced by the one in the assets.
 */
public static String  _cmdcleandatabase_click() throws Exception{
// restores the database shipped with the app
File.Copy(File.getDirAssets(),mostCurrent._modsupport._gapp._databasenaam,File.getDirInternal(),mostCurrent._modsupport._gapp._databasenaam);
Common.ToastMessageShow(BA.ObjectToCharSequence("Database is geschoond."),Common.False);
return "";
}
public static String  _cmdcopydatabase_click() throws Exception{
melden.hardeman.nl.cservice _o = null;
// With _ontwikkeling set the database is copied to the network; otherwise it is uploaded through
// the service. In both cases the toast follows straight after the call, without looking at any
// result.
if (mostCurrent._modsupport._gapp._ontwikkeling) { 
mostCurrent._modsupport._gapp._copydbtonetwerk();
 }else {
_o = new melden.hardeman.nl.cservice();
_o._initialize(processBA);
_o._uploaddbtoserver();
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("Database is gekopieerd naar Service Logging map"),Common.False);
return "";
}
public static String  _cmdopschonen_click() throws Exception{
_cleanfolder();
return "";
}
/**
 * The download is started and the toast is shown as soon as the call returns.
 */
public static String  _cmdrestoredatabase_click() throws Exception{
melden.hardeman.nl.cservice _o = null;
_o = new melden.hardeman.nl.cservice();
_o._initialize(processBA);
_o._downloaddbfromserver();
Common.ToastMessageShow(BA.ObjectToCharSequence("Database is gerestored vanaf Service Logging map"),Common.False);
return "";
}
/**
 * For store installs this opens the store page. Otherwise it downloads the APK, checks the install
 * requirements and sends the install intent.
 */
public static void  _cmdversiebijwerken_click() throws Exception{
ResumableSub_cmdVersieBijwerken_Click rsub = new ResumableSub_cmdVersieBijwerken_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_cmdVersieBijwerken_Click extends BA.ResumableSub {
public ResumableSub_cmdVersieBijwerken_Click(melden.hardeman.nl.frminstellingen parent) {
this.parent = parent;
}
melden.hardeman.nl.frminstellingen parent;
Phone.PhoneIntents _ph = null;
IntentWrapper _i = null;
String _slabel = "";
melden.hardeman.nl.cservice _oservice = null;
boolean _bready = false;
boolean _result = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ph = new Phone.PhoneIntents();
_i = new IntentWrapper();
if (true) break;

case 1:
this.state = 14;
if ((mostCurrent._modsupport._gapp._isappfromgoogleplay(""))) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 14;
// Opens the store page of this package in the browser and ends the sub.
_i = (IntentWrapper)(AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), Phone.PhoneIntents.OpenBrowser("https://play.google.com/store/apps/details?id="+mostCurrent._modsupport._gapp._getpackagename())));
Common.StartActivity(processBA,(Object)(_i.getObject()));
 if (true) break;

case 5:
this.state = 6;
mostCurrent._usrbuttons._showstatus("Bezig met downloaden...");
_slabel = "";
// The requested file is the application label in lower case plus ".apk", so a label "Demo" gives
// "demo.apk".
_slabel = mostCurrent._modsupport._gapp._getapplicationlabel().toLowerCase();
_oservice = new melden.hardeman.nl.cservice();
_oservice._initialize(processBA);
// The status line shows during the download and is cleared when "complete" arrives.
Common.WaitFor("complete", processBA, this, (Object)(_oservice._downloadservercomponent(_slabel+".apk")));
this.state = 15;
return;
case 15:
this.state = 6;
_bready = (Boolean) result[0];
mostCurrent._usrbuttons._showstatus("");
 if (true) break;

case 6:
this.state = 13;
// After a failed download the sub ends with only the status cleared; the requirements are checked
// only after a successful download.
if (_bready) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
Common.WaitFor("complete", processBA, this, (Object)(_checkinstallationrequirements()));
this.state = 16;
return;
case 16:
this.state = 9;
_result = (Boolean) result[0];
 if (true) break;

case 9:
this.state = 12;
// The install intent is sent only when _checkinstallationrequirements returns true.
if (_result) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
mostCurrent._modsupport._sendinstallintent(mostCurrent.activityBA);
 if (true) break;

case 12:
this.state = 13;
 if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = -1;
 if (true) break;
}
}
}
}
/**
 * Opens the platform's app details page for this package, where permissions can be changed by
 * hand.
 */
public static String  _cmdzetrechten_click() throws Exception{
IntentWrapper _intent1 = null;
_intent1 = new IntentWrapper();
_intent1.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+B4AApplication.getPackageName());
Common.StartActivity(processBA,(Object)(_intent1.getObject()));
return "";
}
/**
 * Answers "complete" with a short label for a held permission: "Opslag" for storage or media
 * images, "Camera" for the camera, and "" otherwise. A request is made only when _xuitleg is not
 * empty; with an empty explanation the sub just reports a permission that is already granted.
 */
public static Common.ResumableSubWrapper  _getrechten(String _xpermissie,String _xuitleg) throws Exception{
ResumableSub_GetRechten rsub = new ResumableSub_GetRechten(null,_xpermissie,_xuitleg);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_GetRechten extends BA.ResumableSub {
public ResumableSub_GetRechten(melden.hardeman.nl.frminstellingen parent,String _xpermissie,String _xuitleg) {
this.parent = parent;
this._xpermissie = _xpermissie;
this._xuitleg = _xuitleg;
}
melden.hardeman.nl.frminstellingen parent;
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
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_srechten = "";
if (true) break;

case 1:
this.state = 37;
// A permission that is not held goes to the request branch (state 3); a held one goes to the
// report branch (state 25).
if (!_rp.Check(_xpermissie)) { 
this.state = 3;
}else {
this.state = 25;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 23;
// With an empty explanation the sub jumps straight to state 23 and skips the request, so the
// result stays "".
if (!(_xuitleg).equals("")) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// explain the permission first when Android asks for it or when it was refused before
this.state = 10;
// The stored "N" is written by the held branch below, so a permission that was granted earlier and
// later withdrawn gets its explanation again.
if (mostCurrent._modsupport._shouldshowrequestpermissionrationale(mostCurrent.activityBA,_xpermissie) || (mostCurrent._modsupport._gapp._getinstelling(_xpermissie)).equals("N")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
Common.MsgboxAsync(BA.ObjectToCharSequence(_xuitleg),BA.ObjectToCharSequence(""),processBA);
// Once the message is closed, the setting named after the permission is set to "J" and saved
// before the request.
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
// The request answer comes back as activity_permissionresult, which onRequestPermissionsResult
// raises; result[1] is the grant flag.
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
// Only a granted request leads to the label mapping; a refusal leaves "".
if (_succes) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 21;
// Only these three permission names map to a label; any other permission returns "" even when
// granted.
if ((_xpermissie).equals(RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE)) { 
this.state = 16;
}else if((_xpermissie).equals(RuntimePermissions.PERMISSION_CAMERA)) { 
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
// For a permission already held, a non-empty explanation sets its stored setting to "N" and saves
// it, and the label is then mapped as in the request branch.
if ((_xuitleg).equals("") == false) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
mostCurrent._modsupport._gapp._setinstellingbylabel(_xpermissie,"N");
mostCurrent._modsupport._gapp._saveinstelling(_xpermissie);
 if (true) break;

case 29:
this.state = 36;
if ((_xpermissie).equals(RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE)) { 
this.state = 31;
}else if((_xpermissie).equals(RuntimePermissions.PERMISSION_CAMERA)) { 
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
Common.ReturnFromResumableSub(this,_srechten);
return;

            }
        }
    }
}
/**
 * Each activity instance gets new wrapper objects for all view fields and a new button bar.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melden.hardeman.nl.ubuttons();
mostCurrent._txtservice = new EditTextWrapper();
mostCurrent._txtusername = new EditTextWrapper();
mostCurrent._txtpassword = new EditTextWrapper();
mostCurrent._lblversie = new LabelWrapper();
mostCurrent._lblversionname = new LabelWrapper();
mostCurrent._lblandroidid = new LabelWrapper();
mostCurrent._lblruimtegebruik = new LabelWrapper();
mostCurrent._cmdopschonen = new ButtonWrapper();
mostCurrent._lbleerstelabel = new LabelWrapper();
mostCurrent._scrollviewinstellingen = new ScrollViewWrapper();
mostCurrent._lblservertimediff = new LabelWrapper();
mostCurrent._lbldatabaseversie = new LabelWrapper();
mostCurrent._cmdcopydatabase = new ButtonWrapper();
mostCurrent._cmdrestoredatabase = new ButtonWrapper();
mostCurrent._cmdcleandatabase = new ButtonWrapper();
mostCurrent._cmdversiebijwerken = new ButtonWrapper();
mostCurrent._lblrechten = new LabelWrapper();
mostCurrent._cmdzetrechten = new ButtonWrapper();
return "";
}

/**
 * Builds the rows in the order the map returns its values, then adds a read-only SDK version row
 * last. If the map was never initialized, only that row is added, at row 0. Example: three
 * settings fill rows 0 to 2 and the SDK row is row 3.
 */
public static String  _initialisecontrols() throws Exception{
int _y = 0;
melden.hardeman.nl.cproperty _o = null;
_y = (int) (0);
if (_instellingen.IsInitialized()) { 
{
final BA.IterableList group2 = _instellingen.Values();
final int groupLen2 = group2.getSize()
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_o = (melden.hardeman.nl.cproperty)(group2.Get(index2));
_addinstelling(_o,_y);
_y = (int) (_y+1);
 }
};
 };
// the SDK version is always shown as the last, read-only setting
_o = new melden.hardeman.nl.cproperty();
// This cproperty is never put into _instellingen, so RefreshForm and SaveForm do not touch the SDK
// row.
_o._initialize(processBA,"sdkversion",BA.NumberToString(_phone.getSdkVersion()));
_o._omschrijving = "SDK versie";
_o._readonly = Common.True;
_addinstelling(_o,_y);
// The fixed information labels get the disabled look.
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lblversie);
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lblversionname);
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lblservertimediff);
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lbldatabaseversie);
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lblandroidid);
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lblrechten);
mostCurrent._moduisupport._pasuiinstellinglabeldisabled(mostCurrent.activityBA,mostCurrent._lblruimtegebruik);
return "";
}
public static void  _msgbox_result(int _res) throws Exception{
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Process-level state: resets _servicechanged and creates the settings map, the permissions helper
 * and the phone object used by this screen.
 */
public static String  _process_globals() throws Exception{
_servicechanged = Common.False;
_instellingen = new Map();
// Opened through the pincode (ubuttons) no map is handed over; RefreshForm and SaveForm read it.
_instellingen.Initialize();
_rp = new RuntimePermissions();
_phone = new Phone();
return "";
}
/**
 * Fills the fixed fields from the stored settings and app information, then the value of each
 * setting row, and finally storage usage and permission status.
 */
public static String  _refreshform() throws Exception{
melden.hardeman.nl.cproperty _o = null;
EditTextWrapper _t = null;
SpinnerWrapper _c = null;
ConcreteViewWrapper _v = null;
ConcreteViewWrapper _w = null;
mostCurrent._txtservice.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getinstelling(mostCurrent._modnet._instellingserviceurlc)));
mostCurrent._txtusername.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getinstelling("USERNAME")));
mostCurrent._txtpassword.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getinstelling("PASSWORD")));
mostCurrent._lblversie.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getversioncode()));
mostCurrent._lblversionname.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getversionname()));
mostCurrent._lbldatabaseversie.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getinstelling("DBVERSIE")));
mostCurrent._lblservertimediff.setText(BA.ObjectToCharSequence(mostCurrent._moddate._idiffticksmetservertime));
mostCurrent._lblandroidid.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._androidid));
// Appends the install source to the Android id, as " (store install)" or " (apk install)".
if ((mostCurrent._modsupport._gapp._isappfromgoogleplay(""))==Common.True) { 
mostCurrent._lblandroidid.setText(BA.ObjectToCharSequence(mostCurrent._lblandroidid.getText()+" (store install)"));
 }else {
mostCurrent._lblandroidid.setText(BA.ObjectToCharSequence(mostCurrent._lblandroidid.getText()+" (apk install)"));
 };
// find the label of each setting, then the input on the same row
{
final BA.IterableList group8 = _instellingen.Values();
final int groupLen8 = group8.getSize()
;int index8 = 0;
;
// For each setting the panel is scanned twice: first for a TextView whose tag equals the setting's
// name, then for an EditText or spinner with the same top. The inner break stops at the first
// matching input and the outer break at the first matching label, so the work grows with settings
// times views squared.
for (; index8 < groupLen8;index8++){
_o = (melden.hardeman.nl.cproperty)(group8.Get(index8));
_t = new EditTextWrapper();
_c = new SpinnerWrapper();
_v = new ConcreteViewWrapper();
{
final BA.IterableList group14 = mostCurrent._scrollviewinstellingen.getPanel().GetAllViewsRecursive();
final int groupLen14 = group14.getSize()
;int index14 = 0;
;
for (; index14 < groupLen14;index14++){
_w = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group14.Get(index14))));
if ((_w.getObjectOrNull() instanceof TextView)) { 
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_w.getTag()))) { 
if ((_w.getTag()).equals(_o._naam)) { 
{
final BA.IterableList group18 = mostCurrent._scrollviewinstellingen.getPanel().GetAllViewsRecursive();
final int groupLen18 = group18.getSize()
;int index18 = 0;
;
for (; index18 < groupLen18;index18++){
_v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group18.Get(index18))));
if ((_v.getObjectOrNull() instanceof EditText) || (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) { 
if (_v.getTop()==_w.getTop()) { 
// Text fields receive the raw value; spinners select the entry whose key equals the value.
if ((_o._domein).equals("")) { 
_t = (EditTextWrapper)(AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v.getObject())));
_t.setText(BA.ObjectToCharSequence(_o._waarde));
if (true) break;
 }else {
_c = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_v.getObject())));
mostCurrent._moduisupport._zetcombobykey(mostCurrent.activityBA,_c,_o._waarde);
if (true) break;
 };
 };
 }
}
};
if (true) break;
 };
 };
 }
}
};
 }
};
// Storage usage and permission status come last. RefreshRechten returns at its first wait, so
// lblrechten is set after this sub has returned.
_toonruimtegebruik();
_refreshrechten();
return "";
}
/**
 * Shows which permissions are already held. It does not ask for any, because each _getrechten call
 * passes an empty explanation.
 */
public static void  _refreshrechten() throws Exception{
ResumableSub_RefreshRechten rsub = new ResumableSub_RefreshRechten(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_RefreshRechten extends BA.ResumableSub {
public ResumableSub_RefreshRechten(melden.hardeman.nl.frminstellingen parent) {
this.parent = parent;
}
melden.hardeman.nl.frminstellingen parent;
String _stotaalrechten = "";
Phone _ph = null;
String _srechtenopslag = "";
String _srechtencamera = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_stotaalrechten = "";
_ph = new Phone();
if (true) break;

case 1:
this.state = 6;
// On API 33 and up storage means READ_MEDIA_IMAGES; below that it means READ_EXTERNAL_STORAGE. The
// camera is checked in both cases.
if (_ph.getSdkVersion()>=33) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
Common.WaitFor("complete", processBA, this, (Object)(_getrechten("android.permission.READ_MEDIA_IMAGES","")));
this.state = 17;
return;
case 17:
this.state = 6;
_srechtenopslag = (String) result[0];
_stotaalrechten = _srechtenopslag;
 if (true) break;

case 5:
this.state = 6;
Common.WaitFor("complete", processBA, this, (Object)(_getrechten(RuntimePermissions.PERMISSION_READ_EXTERNAL_STORAGE,"")));
this.state = 18;
return;
case 18:
this.state = 6;
_srechtenopslag = (String) result[0];
_stotaalrechten = _srechtenopslag;
 if (true) break;

case 6:
this.state = 7;
Common.WaitFor("complete", processBA, this, (Object)(_getrechten(RuntimePermissions.PERMISSION_CAMERA,"")));
this.state = 19;
return;
case 19:
this.state = 7;
_srechtencamera = (String) result[0];
if (true) break;

case 7:
this.state = 10;
// Joining examples: both held gives "Opslag,Camera", camera only gives "Camera", storage only
// gives "Opslag,", and none gives "Ontbreken!".
if ((_stotaalrechten).equals("") == false) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
_stotaalrechten = _stotaalrechten+",";
 if (true) break;

case 10:
this.state = 11;
_stotaalrechten = _stotaalrechten+_srechtencamera;
if (true) break;

case 11:
this.state = 16;
if ((_stotaalrechten).equals("")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
mostCurrent._lblrechten.setText(BA.ObjectToCharSequence("Ontbreken!"));
 if (true) break;

case 15:
this.state = 16;
mostCurrent._lblrechten.setText(BA.ObjectToCharSequence(_stotaalrechten));
 if (true) break;

case 16:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Writes the three fixed fields, then each setting row, back through _setinstellingbylabel. Rows
 * are found in the same way as in RefreshForm, and spinners give their selected key. A setting
 * with no matching row is not set here.
 */
public static String  _saveform() throws Exception{
melden.hardeman.nl.cproperty _o = null;
EditTextWrapper _t = null;
SpinnerWrapper _c = null;
ConcreteViewWrapper _v = null;
ConcreteViewWrapper _w = null;
mostCurrent._modsupport._gapp._setinstellingbylabel(mostCurrent._modnet._instellingserviceurlc,mostCurrent._txtservice.getText());
mostCurrent._modsupport._gapp._setinstellingbylabel("USERNAME",mostCurrent._txtusername.getText());
mostCurrent._modsupport._gapp._setinstellingbylabel("PASSWORD",mostCurrent._txtpassword.getText());
// find the label of each setting, then the input on the same row
{
final BA.IterableList group6 = _instellingen.Values();
final int groupLen6 = group6.getSize()
;int index6 = 0;
;
for (; index6 < groupLen6;index6++){
_o = (melden.hardeman.nl.cproperty)(group6.Get(index6));
_t = new EditTextWrapper();
_c = new SpinnerWrapper();
_v = new ConcreteViewWrapper();
{
final BA.IterableList group12 = mostCurrent._scrollviewinstellingen.getPanel().GetAllViewsRecursive();
final int groupLen12 = group12.getSize()
;int index12 = 0;
;
for (; index12 < groupLen12;index12++){
_w = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group12.Get(index12))));
if ((_w.getObjectOrNull() instanceof TextView)) { 
if (Common.Not(mostCurrent._modsupport._isniets(mostCurrent.activityBA,_w.getTag()))) { 
if ((_w.getTag()).equals(_o._naam)) { 
{
final BA.IterableList group16 = mostCurrent._scrollviewinstellingen.getPanel().GetAllViewsRecursive();
final int groupLen16 = group16.getSize()
;int index16 = 0;
;
for (; index16 < groupLen16;index16++){
_v = (ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(group16.Get(index16))));
if ((_v.getObjectOrNull() instanceof EditText) || (_v.getObjectOrNull() instanceof SpinnerWrapper.B4ASpinner)) { 
if (_v.getTop()==_w.getTop()) { 
if ((_o._domein).equals("")) { 
_t = (EditTextWrapper)(AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (EditText)(_v.getObject())));
mostCurrent._modsupport._gapp._setinstellingbylabel(_o._naam,_t.getText());
if (true) break;
 }else {
_c = (SpinnerWrapper)(AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_v.getObject())));
mostCurrent._modsupport._gapp._setinstellingbylabel(_o._naam,mostCurrent._moduisupport._getselectedkeyfromcombo(mostCurrent.activityBA,_c));
if (true) break;
 };
 };
 }
}
};
if (true) break;
 };
 };
 }
}
};
 }
};
// Saved once after all values are set; _servicechanged then marks that settings have been written.
mostCurrent._modsupport._gapp._saveinstellingen();
_servicechanged = Common.True;
return "";
}
/**
 * Adds up the bytes of .jpg files in internal storage and in the shared folder, plus the database
 * file, and shows the total through _formatbytes. Example: photos of 150000 and 250000 bytes and a
 * database of 1000000 bytes give 1400000.
 */
public static String  _toonruimtegebruik() throws Exception{
String _sfilenamen = "";
anywheresoftware.b4a.objects.collections.List _listresult = null;
int _i = 0;
String _sfilenaam = "";
int _nvolume = 0;
String _sshared = "";
// total size of the photos in both folders plus the database
_listresult = File.ListFiles(File.getDirInternal());
{
final int step2 = 1;
final int limit2 = (int) (_listresult.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_sfilenaam = BA.ObjectToString(_listresult.Get(_i));
if ((mostCurrent._modsupport._getextensionfile(mostCurrent.activityBA,_sfilenaam)).equals(".jpg")) { 
_sfilenamen = _sfilenamen+"\n"+_sfilenaam;
_nvolume = (int) (_nvolume+File.Size(File.getDirInternal(),_sfilenaam));
 };
 }
};
_sshared = mostCurrent._starter._provider._sharedfolder;
_listresult = File.ListFiles(_sshared);
{
final int step8 = 1;
final int limit8 = (int) (_listresult.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_sfilenaam = BA.ObjectToString(_listresult.Get(_i));
if ((mostCurrent._modsupport._getextensionfile(mostCurrent.activityBA,_sfilenaam)).equals(".jpg")) { 
_sfilenamen = _sfilenamen+"\n"+_sfilenaam;
_nvolume = (int) (_nvolume+File.Size(_sshared,_sfilenaam));
 };
 }
};
_nvolume = (int) (_nvolume+File.Size(File.getDirInternal(),mostCurrent._modsupport._gapp._databasenaam));
mostCurrent._lblruimtegebruik.setText(BA.ObjectToCharSequence(mostCurrent._modsupport._formatbytes(mostCurrent.activityBA,_nvolume)));
return "";
}
/**
 * Runs the action of the selected button-bar item as a resumable sub, so the service checks can
 * wait for "complete".
 */
public static void  _usrbuttons_click() throws Exception{
ResumableSub_usrButtons_Click rsub = new ResumableSub_usrButtons_Click(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_usrButtons_Click extends BA.ResumableSub {
public ResumableSub_usrButtons_Click(melden.hardeman.nl.frminstellingen parent) {
this.parent = parent;
}
melden.hardeman.nl.frminstellingen parent;
melden.hardeman.nl.cservice _oserv = null;
boolean _bready = false;
melden.hardeman.nl.cservice _oserv1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 32;
// The four strings are the first arguments given to _addbutton. A selection that matches none of
// them goes to state 32 and nothing happens.
switch (BA.switchObjectToInt(mostCurrent._usrbuttons._selecteditem(),"Zet Online","Sync","Opslaan","Annuleren")) {
case 0: {
this.state = 3;
break; }
case 1: {
this.state = 11;
break; }
case 2: {
this.state = 23;
break; }
case 3: {
this.state = 31;
break; }
}
if (true) break;

case 3:
this.state = 4;
_oserv = new melden.hardeman.nl.cservice();
_oserv._initialize(processBA);
// Zet Online first checks that the service answers. If it does, the app goes online and the bar is
// rebuilt without "Zet Online"; if not, only a toast is shown and the bar stays as it was.
Common.WaitFor("complete", processBA, this, (Object)(_oserv._checkserviceavailabe()));
this.state = 33;
return;
case 33:
this.state = 4;
_bready = (Boolean) result[0];
if (true) break;

case 4:
this.state = 9;
if (_bready) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
mostCurrent._modsupport._gapp._zetonline();
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getpackagename()+" is weer online"),Common.False);
// The rebuilt bar always contains Sync, followed by Opslaan and Annuleren as in Activity_Create.
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(Common.True);
mostCurrent._usrbuttons._addbutton("Sync","Sync");
mostCurrent._usrbuttons._addbutton("Opslaan","OK");
mostCurrent._usrbuttons._addbutton("Annuleren","Annuleren");
mostCurrent._usrbuttons._postinitialiseer();
 if (true) break;

case 8:
this.state = 9;
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._modsupport._gapp._getpackagename()+" kan geen verbinding krijgen"),Common.False);
 if (true) break;

case 9:
this.state = 32;
if (true) break;

case 11:
this.state = 12;
_oserv1 = new melden.hardeman.nl.cservice();
_oserv1._initialize(processBA);
Common.WaitFor("complete", processBA, this, (Object)(_oserv1._checkserviceavailabe()));
this.state = 34;
return;
case 34:
this.state = 12;
_bready = (Boolean) result[0];
if (true) break;

case 12:
this.state = 15;
// Sync calls _zetonline only when the service answers, and the toast that follows reflects that
// availability answer.
if (_bready) { 
this.state = 14;
}if (true) break;

case 14:
this.state = 15;
mostCurrent._usrbuttons._showstatus("Bezig met sync");
mostCurrent._modsupport._gapp._zetonline();
mostCurrent._usrbuttons._showstatus("");
if (true) break;

case 15:
this.state = 20;
if ((_bready)) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
Common.ToastMessageShow(BA.ObjectToCharSequence("Synchronisatie succesvol"),Common.False);
 if (true) break;

case 19:
this.state = 20;
Common.ToastMessageShow(BA.ObjectToCharSequence("Synchronisatie mislukt"),Common.False);
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 32;
if (true) break;

case 23:
this.state = 24;
// Opslaan saves first and then closes the screen.
_saveform();
if (true) break;

case 24:
this.state = 29;
// In kiosk mode, or when main has an Activity_KeyPress sub, the current time is stored in _kill
// before finishing; otherwise the screen just finishes.
if (mostCurrent._modsupport._gapp._kiosk || Common.SubExists(processBA,main.getObject(),"Activity_KeyPress")) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
mostCurrent._modsupport._gapp._kill = DateTime.getNow();
mostCurrent._activity.Finish();
 if (true) break;

case 28:
this.state = 29;
mostCurrent._activity.Finish();
 if (true) break;

case 29:
this.state = 32;
 if (true) break;

case 31:
this.state = 32;
// Annuleren closes without calling SaveForm, so edits on screen are dropped.
mostCurrent._activity.Finish();
 if (true) break;

case 32:
this.state = -1;
if (true) break;

            }
        }
    }
}
}
