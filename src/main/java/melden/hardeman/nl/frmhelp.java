/*
 * An Android activity that shows a scrollable help text, the app version, the device's Android ID
 * and a contact line, run through the B4A event runtime. onCreate creates the shared processBA
 * once per process, finishes an older instance and installs a BALayout. WaitForLayout then polls
 * until the layout has a width, and afterFirstLayout builds activityBA, runs the global
 * initializers and raises activity_create followed by activity_resume. activity_create is a
 * resumable sub: it loads and fills the layout, waits for a cservice request to raise "complete",
 * and only then writes the contact line. Menu, key, pause, resume, result and permission callbacks
 * are passed to processBA as events or hooks.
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

public class frmhelp extends Activity implements B4AActivity{
	/**
	 * The instance that events and the static subs act on. It is set in onCreate and onResume, and
	 * cleared in onPause unless dontPause is set.
	 */
	public static frmhelp mostCurrent;
	/**
	 * Static guard so that WaitForLayout calls afterFirstLayout only once after each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in the process; passed on as FirstTime.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept across instances.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;

	/**
	 * Filled on the first key event, so subExists is looked up only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    public ScrollViewWrapper _scrollviewhelp = null;
    public LabelWrapper _lblhelp = null;
    public LabelWrapper _lblversie = null;
    public LabelWrapper _lblandroidid = null;
    public LabelWrapper _lblcontactemail = null;
    public ButtonWrapper _cmdterug = null;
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
		// First creation in the process: the BA, its sub table and the device scale are set up
		// here.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "melden.hardeman.nl", "melden.hardeman.nl.frmhelp");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmhelp).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout unpauses it, after activity_create has been raised.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
		
        // Cleared here and set again at the end of afterFirstLayout, once the new activityBA
        // exists.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // WaitForLayout is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms while the layout's width is 0. Once measured, it pins the layout
	 * params to that size before create runs. It stops if the first layout is already done or no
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
	private void afterFirstLayout() {
        // A stale instance, already replaced by a newer onCreate, does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "melden.hardeman.nl", "melden.hardeman.nl.frmhelp");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.frmhelp", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main by reflection, then this activity's globals;
        // both come before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmhelp) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can finish or replace this activity, so mostCurrent is checked again
		// before resuming.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmhelp) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is rebuilt by reflection on API 11 and up, so items added during create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
        }
	}
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into menu entries.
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
            // The home button is enabled only when an activity_actionbarhomeclick sub exists; any
            // reflection failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the menu.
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
			// The event name is lowercased with BA.cul; a click raises name + "_click" with the
			// item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
         // For this item id, activity_actionbarhomeclick is raised and the selection is consumed.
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
		return frmhelp.class;
	}
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook goes first. Without an activity_keypress sub, keys go to the default handling.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and up the back key is posted to the handler and consumed at once, instead
			// of being handled inside onKeyDown.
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from activity_keypress consumes the key; a false result for
			// the back key finishes the activity.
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
			// A null or true result from activity_keyup consumes the key.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so that later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Does nothing before create has finished (_activity is null) or for an instance that is
        // no longer current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (frmhelp) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (frmhelp) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an activity that is not finishing is remembered for the next onCreate to finish.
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
        // The resume event is posted only when activityBA exists; during create, afterFirstLayout
        // raises it itself.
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
			// Skipped when another instance has become current since the message was posted.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmhelp) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

public void onRequestPermissionsResult(int requestCode, String permissions[], 
		int[] grantResults) {
	for (int i = 0;i < permissions.length;i++) {
		// One event per permission; the boolean is true when its result code is 0.
		Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
		processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	}
			
}
public static void initializeProcessGlobals() {
             try {
                // Any reflection failure is rethrown unchecked.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[])null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
}

/**
 * The parent passed is null; the state machine reaches the activity through mostCurrent. The sub
 * returns at its first WaitFor, so activity_create ends before the contact line is filled.
 */
public static void _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(melden.hardeman.nl.frmhelp parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
melden.hardeman.nl.frmhelp parent;
boolean _firsttime;
melden.hardeman.nl.cservice _oserv = null;
boolean _bready = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        // State 0 fills the screen and starts waiting. When "complete" arrives, state 2 reads its
        // Boolean, state 1 writes the contact line, and -1 ends the sub.
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Loaded first, because the styling call and _toonhelptekst below use the layout's views.
mostCurrent._activity.LoadLayout("frmHelp",mostCurrent.activityBA);
mostCurrent._moduisupport._pasuiinstellingentoe(mostCurrent.activityBA,(PanelWrapper)(AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._activity.getObject()))));
_toonhelptekst();
mostCurrent._lblversie.setText(BA.ObjectToCharSequence("Versie: "+mostCurrent._modsupport._gapp._getversionname()+" ("+BA.NumberToString(mostCurrent._modsupport._gapp._getversioncode())+")"));
mostCurrent._lblandroidid.setText(BA.ObjectToCharSequence("Android ID: "+mostCurrent._modsupport._gapp._androidid));
mostCurrent._lblcontactemail.setText(BA.ObjectToCharSequence("Contact: "));
// the contact address comes from the server's version list and is kept as a setting
_oserv = new melden.hardeman.nl.cservice();
_oserv._initialize(processBA);
// Waits for "complete" raised by the object that _getsettingapk returns. resume is later called
// with that event's Boolean in result[0].
Common.WaitFor("complete", processBA, this, (Object)(_oserv._getsettingapk("contactemail")));
this.state = 2;
return;
case 2:
this.state = 1;
_bready = (Boolean) result[0];
if (true) break;

case 1:
this.state = -1;
// The line is filled from the stored setting whatever _bready holds.
mostCurrent._lblcontactemail.setText(BA.ObjectToCharSequence("Contact: "+mostCurrent._modsupport._gapp._getinstelling("contactemail")));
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
public static String  _cmdterug_click() throws Exception{
// The only navigation here: the back button finishes the activity.
mostCurrent._activity.Finish();
return "";
}
public static void  _complete(boolean _bready) throws Exception{
}
/**
 * Raised through initializeGlobals before each activity_create, giving each instance new wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._scrollviewhelp = new ScrollViewWrapper();
mostCurrent._lblhelp = new LabelWrapper();
mostCurrent._lblversie = new LabelWrapper();
mostCurrent._lblandroidid = new LabelWrapper();
mostCurrent._lblcontactemail = new LabelWrapper();
mostCurrent._cmdterug = new ButtonWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _toonhelptekst() throws Exception{
String _stekst = "";
anywheresoftware.b4a.objects.StringUtils _su = null;
int _hoogte = 0;
_stekst = "Met Melden stuurt u foto's en meldingen naar Voorbeeldbedrijf. Het menu heeft deze onderdelen:"+Common.CRLF+Common.CRLF+"Foto's/opmerking sturen: maak een foto of kies foto's of pdf-bestanden en stuur ze met een opmerking naar een archief, bijvoorbeeld bij een order, rit, relatie of machine."+Common.CRLF+Common.CRLF+"Storing machine melden: meld een storing aan een machine met een omschrijving en foto's. Er wordt een onderhoudsmelding voor de machine gemaakt."+Common.CRLF+Common.CRLF+"Enquete: kies een enquete en vul de vragen in."+Common.CRLF+Common.CRLF+"Help: dit scherm, met de versie van de app, het Android ID van dit toestel en het e-mailadres voor contact."+Common.CRLF+Common.CRLF+"Instellingen: de versie, de rechten en de instellingen van de app; hier werkt u de app ook bij."+Common.CRLF+Common.CRLF+"U ziet alleen de onderdelen waarvoor u rechten heeft.";
// The label is made in code and placed in the scroll view's inner panel, so the scroll view must
// already come from the loaded layout.
mostCurrent._lblhelp.Initialize(mostCurrent.activityBA,"lblHelp");
mostCurrent._lblhelp.setText(BA.ObjectToCharSequence(_stekst));
// Starts at the scroll view's size; the measured height set below replaces it.
mostCurrent._scrollviewhelp.getPanel().AddView((View)(mostCurrent._lblhelp.getObject()),(int) (0),(int) (0),mostCurrent._scrollviewhelp.getWidth(),mostCurrent._scrollviewhelp.getHeight());
mostCurrent._moduisupport._pasuiinstellingtoe(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (View)(mostCurrent._lblhelp.getObject()))));
_su = new anywheresoftware.b4a.objects.StringUtils();
// Measured after styling, so the text settings applied there count. With a measured 900 px and a
// density of 2, the height is 900 + 20 = 920 px. Giving the inner panel the same height lets the
// scroll view scroll through the whole text.
_hoogte = (int) (_su.MeasureMultilineTextHeight((android.widget.TextView)(mostCurrent._lblhelp.getObject()),BA.ObjectToCharSequence(_stekst))+Common.DipToCurrent((int) (10)));
mostCurrent._lblhelp.setHeight(_hoogte);
mostCurrent._scrollviewhelp.getPanel().setHeight(_hoogte);
return "";
}
}
