/*
 * Shows a button menu of survey types fetched from the server and, for a type that has domain
 * values, a second menu of those values; the choice is then handed to frmenquete and this screen
 * closes. The Android lifecycle methods pass each callback to the B4A runtime through processBA,
 * which raises the activity_create, activity_resume, key and click events handled by the static
 * underscore methods. Creation waits until the layout has a size before it builds activityBA and
 * raises activity_create, which starts the fetch and builds the first menu when the "complete"
 * event arrives. _msenquetetypeid records which of the two menus is showing, and _usrbuttons_click
 * reads it to choose between opening the domain menu, going back and starting the survey.
 */
package melden.hardeman.nl;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Survey picker: one button per survey type from the server, then, for a type with domain values,
 * one button per value. The choice goes to frmEnquete's process globals.
 */
public class frmkiesenquete extends Activity implements B4AActivity{
	/**
	 * The instance in front. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set, and the static event methods reach the views only through it.
	 */
	public static frmkiesenquete mostCurrent;
	/**
	 * Becomes true once WaitForLayout has run afterFirstLayout for the current creation; onCreate
	 * resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of this process has been raised, and passed to that
	 * event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process: built once by the first onCreate and reused by
	 * later ones.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing, so that a later onCreate can
     * finish it and leave one copy.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;

	/**
	 * Cached results of subExists; null until the first key event asks.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public ubuttons _usrbuttons = null;
    public cobjecten _mobjecten = null;
    public String _msenquetetypeid = "";
    public main _main = null;
    public frmcamera _frmcamera = null;
    public frmenquete _frmenquete = null;
    public frmfileviewer _frmfileviewer = null;
    public frmfotoview _frmfotoview = null;
    public frmhelp _frmhelp = null;
    public frminstellingen _frminstellingen = null;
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
		// Only the first creation builds processBA, loads its handler subs and sets the device
		// scale. A later creation finishes the remembered older instance instead, provided it is
		// still alive and is not this one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmkiesenquete");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmkiesenquete).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has built the activity BA and raised the
        // create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Cleared so that the previous instance's activity BA is not used while the new layout is
        // still being measured.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted here only when startFromActivity returns true; otherwise the helper just
        // receives it as an argument.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and calls afterFirstLayout. It stops early when that has already happened or no
	 * instance is current.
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
	 * Builds the activity BA, runs the process globals and then the activity globals, and raises
	 * activity_create with isFirst. It then raises activity_resume if this instance is still
	 * current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmkiesenquete");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmkiesenquete", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first, through a reflective call to main, so that both sets of
        // globals exist before activity_create runs.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmkiesenquete) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another instance, which makes that one current; in that
		// case the resume event is skipped here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmkiesenquete) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On SDK 11 and later, invalidateOptionsMenu is called by reflection so that menu items
        // added during create show up.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Collects menu items; the list is created lazily and read by onCreateOptionsMenu.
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
			// The event name is lowercased with BA.cul, so an item named "Mnu" raises "mnu_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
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
		return frmkiesenquete.class;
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
	/**
	 * Raises activity_keypress. A null or true result consumes the key. When the result is false
	 * for the back key, the activity finishes itself and the key is still consumed.
	 */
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
            BA.LogInfo("** Activity (frmkiesenquete) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmkiesenquete) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that the next onCreate can
        // close it.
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
     /**
      * Holds the instance weakly and raises resume only if that same instance is still current
      * when the message runs, so a pause in between drops it.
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
            BA.LogInfo("** Activity (frmkiesenquete) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        // The result goes to processBA first, and only then to the hook.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

/**
 * Raises one activity_permissionresult event per permission, with the flag true when its grant
 * result is 0.
 */
public void onRequestPermissionsResult(int requestCode, String permissions[], 
		int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}
/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked and stops creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

/**
 * Starts the resumable sub with no parent. It runs synchronously up to the WaitFor and then
 * returns, so creation finishes while the fetch is pending.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melden.hardeman.nl.frmkiesenquete parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melden.hardeman.nl.frmkiesenquete parent;
boolean _firsttime;
boolean _bready = false;

/**
 * Each call continues from the stored state and loops through the cases until one returns; state
 * -1 ends the sub.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The layout must be loaded before the buttons are configured.
mostCurrent._activity.LoadLayout("frmKiesEnquete",mostCurrent.activityBA);
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Kies enquete"));
// The buttons are prepared with False and font size 20 before _maaktypemenu adds any button.
mostCurrent._usrbuttons._initialiseer(Common.False);
mostCurrent._usrbuttons._fontgrootte = (float) (20);
// the survey types: GET Enquetes/getenquetetypes, records "cenquete" with enquetetypeid,
// enquetetypeoms and domein
mostCurrent._mobjecten._initialize(processBA,"Enquetes","Enquete");
// WaitFor ties this sub to the "complete" event of the object returned by _executeget.
Common.WaitFor("complete", processBA, this, mostCurrent._mobjecten._executeget("getenquetetypes"));
// State 7 is stored before returning, so the runtime's next resume call reads the event's result
// in case 7.
this.state = 7;
return;
case 7:
this.state = 1;
// The first argument of complete, the ready flag, arrives as result[0].
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = 6;
// Ready leads to case 3, which builds the type menu; otherwise case 5 shows the error text. Both
// then pass through 6 to the end state.
if (_bready) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_maaktypemenu();
 if (true) break;

case 5:
this.state = 6;
mostCurrent._usrbuttons._showerror("Enquetes ophalen mislukt: "+mostCurrent._mobjecten._geterrormessage());
 if (true) break;

case 6:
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
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Raised from initializeGlobals on every creation, so a recreated activity starts with new button
 * and object holders and the type menu mode.
 */
public static String  _globals() throws Exception{
mostCurrent._usrbuttons = new melden.hardeman.nl.ubuttons();
mostCurrent._mobjecten = new melden.hardeman.nl.cobjecten();
// empty while the types are shown; the chosen type id while its domain values are shown
mostCurrent._msenquetetypeid = "";
return "";
}
/**
 * Stores the type id first, which switches _usrbuttons_click into domain mode. It then titles the
 * screen with the type description and rebuilds the buttons from domein split on ";". For example,
 * "A|Alpha; ;B" gives Alpha (key A), B (key B) and terug.
 */
public static String  _maakdomeinmenu(melden.hardeman.nl.cobject _otype) throws Exception{
String _t = "";
mostCurrent._msenquetetypeid = _otype._getpropwaarde("enquetetypeid");
mostCurrent._activity.setTitle(BA.ObjectToCharSequence(_otype._getpropwaarde("enquetetypeoms")));
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(Common.False);
final BA.IterableList group5 = mostCurrent._modsupport._stringsplit(mostCurrent.activityBA,_otype._getpropwaarde("domein"),";");
final int groupLen5 = group5.getSize();
for (int index5 = 0; index5 < groupLen5; index5++) {
_t = BA.ObjectToString(group5.Get(index5));
// Entries made only of spaces are skipped; the other entries are used untrimmed.
if ((_t.trim()).equals("") == false) { 
// "key|tekst" shows the text and passes the key
if (_t.indexOf("|")>=0) { 
// The split is at the first "|", so "A|Alpha|x" shows "Alpha|x" and passes "A".
mostCurrent._usrbuttons._addbutton(_t.substring(_t.indexOf("|")+1),_t.substring(0,_t.indexOf("|")));
 }else {
mostCurrent._usrbuttons._addbutton(_t,_t);
 };
 };
}
// The back button is added last with id "terug", so a domain key spelled "terug" is also taken as
// the back button.
mostCurrent._usrbuttons._addbutton("terug","terug");
// Called once, after all buttons have been added.
mostCurrent._usrbuttons._postinitialiseer();
return "";
}
/**
 * Clears the type id, so the next click is read as a type choice, and adds one button per loaded
 * object in list order.
 */
public static String  _maaktypemenu() throws Exception{
melden.hardeman.nl.cobject _o = null;
mostCurrent._msenquetetypeid = "";
mostCurrent._activity.setTitle(BA.ObjectToCharSequence("Kies enquete"));
mostCurrent._usrbuttons._clear();
mostCurrent._usrbuttons._initialiseer(Common.False);
final BA.IterableList group4 = mostCurrent._mobjecten._objecten;
final int groupLen4 = group4.getSize();
for (int index4 = 0; index4 < groupLen4; index4++) {
_o = (melden.hardeman.nl.cobject)(group4.Get(index4));
mostCurrent._usrbuttons._addbutton(_o._getpropwaarde("enquetetypeoms"),_o._getpropwaarde("enquetetypeid"));
}
mostCurrent._usrbuttons._postinitialiseer();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets frmenquete's fields before starting it so they are in place when it is created, then
 * finishes this picker so it leaves the back stack.
 */
public static String  _startenquete(String _stypeid,String _sdomein) throws Exception{
// The id is parsed as a double and truncated, so "12" and "12.0" both give 12; a non-numeric id
// throws NumberFormatException.
mostCurrent._frmenquete._enquetetypeid = (long)(Double.parseDouble(_stypeid));
mostCurrent._frmenquete._domein = _sdomein;
Common.StartActivity(processBA,(Object)(mostCurrent._frmenquete.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * The branch depends on the menu shown: a type choice either starts the survey or opens its domain
 * menu, and in domain mode terug returns to the types while any other key starts the survey.
 */
public static String  _usrbuttons_click() throws Exception{
melden.hardeman.nl.cobject _otype = null;
String _sid = "";
_sid = mostCurrent._usrbuttons._selectedid();
if ((mostCurrent._msenquetetypeid).equals("")) { 
// Finds the loaded type whose enquetetypeid equals the clicked id.
_otype = mostCurrent._mobjecten._getobjectbypropandvalue("enquetetypeid",_sid);
// a type without domain values starts at once, with an empty domain
if ((_otype._getpropwaarde("domein")).equals("")) { 
_startenquete(_sid,"");
 }else {
_maakdomeinmenu(_otype);
 };
 }else if((_sid).equals("terug")) { 
_maaktypemenu();
 }else {
// In domain mode the stored type id is passed, with the clicked key as the domain.
_startenquete(mostCurrent._msenquetetypeid,_sid);
 };
return "";
}
}
