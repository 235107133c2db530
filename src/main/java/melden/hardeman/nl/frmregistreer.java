/*
 * Runs a registration screen in an Android activity whose lifecycle callbacks are forwarded to a
 * runtime dispatcher (processBA), which calls the static underscore-prefixed handlers further
 * down. onCreate creates one shared process-level BA and a root layout. WaitForLayout then polls
 * until the layout has a size, builds the activity-level BA and raises globals, activity_create
 * and activity_resume. The screen shows the static _melding text, and keeps the e-mail, name and
 * send controls visible only when that text contains "06-nummer". Sending runs as a resumable
 * state machine that waits for a "complete" event from a cservice instance, and mostCurrent is
 * checked throughout so that stale instances do nothing.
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
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class frmregistreer extends Activity implements B4AActivity{
	/**
	 * Static pointer to the instance that last ran onCreate or onResume. onPause clears it unless
	 * dontPause is set, and WaitForLayout, ResumeMessage and every static handler below read it.
	 */
	public static frmregistreer mostCurrent;
	/**
	 * Reset to false in each onCreate and set to true once WaitForLayout sees a nonzero width, so
	 * the create and resume sequence runs only once per instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised; it is passed as the
	 * firsttime argument and decides whether SHELL is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created only while null, so one instance outlives activity recreation within the process;
	 * later onCreate calls reuse it and only finish the previous instance.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing and cleared in onDestroy; the next
     * onCreate finishes that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks processBA paused nor clears
     * mostCurrent.
     */
    public static boolean dontPause;

	/**
	 * Cached results of subExists for activity_keypress and activity_keyup; null means the lookup
	 * has not been done yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    /**
     * Message shown in lblmelding; its content also decides in _isregistratie whether the
     * registration inputs stay visible.
     */
    public static String _melding = "";

    public Common __c = null;
    public LabelWrapper _lblmelding = null;
    public LabelWrapper _lblemail = null;
    public EditTextWrapper _txtemail = null;
    public LabelWrapper _lblnaam = null;
    public EditTextWrapper _txtnaam = null;
    public ButtonWrapper _cmdversturen = null;
    public LabelWrapper _lblstatus = null;
    public ButtonWrapper _cmdsluiten = null;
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
		// Only the first creation in the process loads this class's hooks and stores the display
		// density for layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmregistreer");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmregistreer).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout clears it after activity_create has run.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to come before setContentView below, because Android rejects it once
		// content is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Drops the old activity BA reference until afterFirstLayout stores a new WeakReference.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here with a 5 ms delay only when startFromActivity returns true;
        // wl is also handed to that call.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the root layout has a nonzero width, then pins the layout
	 * params to the measured height and width and runs afterFirstLayout once; it stops early if
	 * the flag is set or no instance is current.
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
	private void afterFirstLayout() {
        // A newer instance may have become mostCurrent while layout was pending; only the current
        // one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmregistreer");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resets the shared view id counter before activity_create loads the layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create, then CREATE with the runtime
        // objects, and the activity wrapper is reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmregistreer", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals come from main through reflection, then _globals creates
        // the empty view wrappers that activity_create uses.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmregistreer) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to a pause that replaced or cleared mostCurrent, resume is not
		// raised for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmregistreer) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the menu is invalidated so it is rebuilt from any menuItems added
        // during create; reflection errors are only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Items are collected lazily here and become real menu entries only in onCreateOptionsMenu.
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
            // The action bar home button is enabled, through reflection, only when an
            // activity_actionbarhomeclick handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;        
		// With no items added, returning false tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            // Only items flagged addToBar get setShowAsAction called, with the
				            // value 1.
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
			// The event name is lower-cased with BA.cul, so a click raises "<name>_click" in lower
			// case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
         // Only this item id raises activity_actionbarhomeclick; every other item goes to the
         // default handling.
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
			// The menu item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return frmregistreer.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hooks get the key first and can consume it before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is consumed at once and activity_keypress runs
			// later from the handler queue. Other keys run synchronously and reach the default
			// handling only when runDirectly returns false.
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
		/**
		 * Key code for the posted case; runDirectly takes it as a parameter instead.
		 */
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. False makes back finish the activity, and
			// sends any other key on to default handling. Here _activity_keypress returns True for
			// back after calling _afsluiten, and False for everything else.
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
			// Same rule as key presses: a null or true result from activity_keyup consumes the
			// key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it instead of the launching
		// one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is still null before afterFirstLayout has run, so there is nothing to pause
        // yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmregistreer) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmregistreer) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a non-finishing instance is remembered, so that a recreated activity can finish it
        // in onCreate.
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
        	// Resume is posted rather than raised directly; ResumeMessage checks when it runs that
        	// this instance is still current.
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
			// If pause cleared mostCurrent or another instance took over before the message ran,
			// no resume is raised.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmregistreer) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the request and result codes, not the data intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], 
		int[] grantResults) {
	// Each permission raises its own activity_permissionresult with its name and whether its grant
	// result is 0, Android's granted value; grantResults is indexed in step with permissions.
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}
public static void initializeProcessGlobals() {
             try {
                // Looks up the main class from the package name; any failure is rethrown
                // unchecked, which stops the create.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the layout, then applies the UI settings from moduisupport to the root view wrapped as a
// panel.
mostCurrent._activity.LoadLayout("frmRegistreer",mostCurrent.activityBA);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
mostCurrent._lblmelding.setText(BA.ObjectToCharSequence(_melding));
// The status line starts empty on every create.
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence(""));
// only an unknown device can ask for registration; blocked or unreachable just gets the message
if (Common.Not(_isregistratie())) { 
// lblmelding and cmdsluiten are not touched, so the message stays readable and the screen can
// still be closed.
mostCurrent._lblemail.setVisible(Common.False);
mostCurrent._txtemail.setVisible(Common.False);
mostCurrent._lblnaam.setVisible(Common.False);
mostCurrent._txtnaam.setVisible(Common.False);
mostCurrent._cmdversturen.setVisible(Common.False);
mostCurrent._lblstatus.setVisible(Common.False);
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back calls _afsluiten and returns True, so runDirectly treats the key as consumed and does not
// call finish itself.
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_afsluiten();
return Common.True;
 };
return Common.False;
}
/**
 * Nothing is saved on pause; _melding is static and lasts as long as the process.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _afsluiten() throws Exception{
// main has already finished, so closing this screen ends the app
mostCurrent._activity.Finish();
// ExitApplication follows Finish, so the whole process ends after this screen is closed.
Common.ExitApplication();
return "";
}
public static String  _cmdsluiten_click() throws Exception{
_afsluiten();
return "";
}
/**
 * Starts the resumable sub at state 0. It runs synchronously until WaitFor, returns, and continues
 * when "complete" arrives.
 */
public static void  _cmdversturen_click() throws Exception{
ResumableSub_cmdVersturen_Click rsub = new ResumableSub_cmdVersturen_Click(null);
rsub.resume(processBA, null);
}
/**
 * States: 0 reads trimmed input, 1 checks the e-mail, 3 reports an error and ends, 4 sends and
 * waits, 10 takes the result, 5 branches, 7 and 8 set the status, and 9 re-enables the button; -1
 * ends.
 */
public static class ResumableSub_cmdVersturen_Click extends BA.ResumableSub {
public ResumableSub_cmdVersturen_Click(melden.hardeman.nl.frmregistreer parent) {
this.parent = parent;
}
melden.hardeman.nl.frmregistreer parent;
String _semail = "";
String _snaam = "";
String _sbody = "";
melden.hardeman.nl.cservice _oserv = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_semail = mostCurrent._txtemail.getText().trim();
_snaam = mostCurrent._txtnaam.getText().trim();
// Each "if (true) break" leaves the switch, and the while loop dispatches the newly set state.
if (true) break;

case 1:
this.state = 4;
// Only the e-mail field is required and an empty name passes; since the input is trimmed, "   "
// counts as empty.
if ((_semail).equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = -1;
// The error names the field by its label text; the button was never disabled, so nothing has to be
// restored.
Common.MsgboxAsync(BA.ObjectToCharSequence("Vul "+mostCurrent._lblemail.getText()+" in."),BA.ObjectToCharSequence("Fout"),processBA);
return;

case 4:
this.state = 5;
// The body joins the app label, name, e-mail or phone number and Android ID with CRLF between
// lines.
_sbody = "Aanvraag registratie "+mostCurrent._modsupport._gapp._getapplicationlabel()+Common.CRLF+"Naam: "+_snaam+Common.CRLF+"E-mailadres of 06-nummer: "+_semail+Common.CRLF+"Android ID: "+mostCurrent._modsupport._gapp._androidid;
// Disabled before waiting so the request cannot be sent twice; state 9 re-enables it for both
// outcomes.
mostCurrent._cmdversturen.setEnabled(Common.False);
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Bezig met versturen..."));
_oserv = new melden.hardeman.nl.cservice();
_oserv._initialize(processBA);
// WaitFor ties this sub to the "complete" event for the object returned by _sendregistratie and
// returns; resume is called again in state 10 with the event arguments in result.
Common.WaitFor("complete", processBA, this, (Object)(_oserv._sendregistratie(mostCurrent._modsupport._gapp._androidid,_semail,_snaam,_sbody)));
this.state = 10;
return;
case 10:
this.state = 5;
// result[0] is the boolean argument of the complete event, true when the request was sent.
_bready = (Boolean) result[0];
if (true) break;

case 5:
this.state = 9;
if (_bready) { 
this.state = 7;
}else {
this.state = 8;
}if (true) break;

case 7:
this.state = 9;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Aanvraag registratie is verstuurd."));
if (true) break;

case 8:
this.state = 9;
mostCurrent._lblstatus.setText(BA.ObjectToCharSequence("Aanvraag registratie kon niet worden verstuurd."));
if (true) break;

case 9:
this.state = -1;
mostCurrent._cmdversturen.setEnabled(Common.True);
if (true) break;

            }
        }
    }
}
/**
 * Fresh wrappers are created on every create, replacing those of any previous instance.
 */
public static String  _globals() throws Exception{
mostCurrent._lblmelding = new LabelWrapper();
mostCurrent._lblemail = new LabelWrapper();
mostCurrent._txtemail = new EditTextWrapper();
mostCurrent._lblnaam = new LabelWrapper();
mostCurrent._txtnaam = new EditTextWrapper();
mostCurrent._cmdversturen = new ButtonWrapper();
mostCurrent._lblstatus = new LabelWrapper();
mostCurrent._cmdsluiten = new ButtonWrapper();
return "";
}
public static boolean  _isregistratie() throws Exception{
// the registration text asks for an e-mail address or 06-number
return _melding.contains("06-nummer");
}
/**
 * Empty; the flow in ResumableSub_cmdVersturen_Click reads the complete result itself in state 10.
 */
public static void  _complete(boolean _bready) throws Exception{
}
public static String  _process_globals() throws Exception{
// The message starts empty in each new process.
_melding = "";
return "";
}
}
