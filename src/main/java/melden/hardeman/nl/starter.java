/*
 * Android service that hosts the app's process-wide state and events. On first creation it builds
 * the process BA, runs the main module's process-globals setup and loads the event subs. It then
 * raises `service_create`, which initializes the file provider, log buffer, app object and HTTP
 * service and starts reading logcat into a rolling buffer. That buffer is attached to the stack
 * trace when `_application_error` hands an error on. `_syncenquetes` posts each locally changed
 * survey to the server and stores an update statement in each job. `_jobdone` runs that statement
 * only when the post succeeded.
 */
package melden.hardeman.nl;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class starter extends Service{
	/**
	 * Broadcast receiver that restarts this service on any broadcast. The received intent is kept
	 * as an extra under `b4a_internal_intent` so the start handler can read it.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (starter) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, starter.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}

	}
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-level setup runs only once, however often Android recreates the service. Later
        // creations only rebind the service helper and raise `service_create` again.
        if (processBA == null) {
		processBA = new BA(this, null, null, "melden.hardeman.nl", "melden.hardeman.nl.starter");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
		try {
            // The main module's `initializeProcessGlobals` is found by reflection from the package
            // name; any failure is rethrown unchecked and aborts creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "melden.hardeman.nl.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // When the start helper reports no pending layout wait, the service was created without a
        // start request and stops itself.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
			BA.LogInfo("stopping spontaneous created service");
			stopSelf();
        }
		
	}
    public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the start helper does not take the start now, a deferred runnable is queued. It
    	// raises `service_create` and then `handleStart` once layouts are ready, and removes
    	// itself from the wait list.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
				handleStart(intent);
			}
		}))
        	ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
			public void run() {
				processBA.setActivityPaused(false);
		        BA.LogInfo("** Service (starter) Create **");
		        processBA.raiseEvent(null, "service_create");
				handleStart(intent);
				ServiceHelper.StarterHelper.removeWaitForLayout();
			}
		});
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means Android does not recreate the service by itself after killing it.
		return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    /**
     * Passes the starting intent to `service_start` only if that event sub declares a parameter,
     * and does nothing if no such sub is loaded.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (starter) Timeout **");
		anywheresoftware.b4a.objects.collections.Map Params = new anywheresoftware.b4a.objects.collections.Map();
		Params.Initialize();
		Params.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", Params);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returning null means clients cannot bind to this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Rolling text buffer of recent log output, filled by the logcat callback and read on errors.
 */
public static anywheresoftware.b4a.keywords.StringBuilderWrapper _logs = null;
public static anywheresoftware.b4a.phone.Phone.LogCat _logcat = null;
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
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static melden.hardeman.nl.fileprovider _provider = null;

/**
 * Stops log capture and appends the stack trace to the buffered log. The whole text then goes to
 * the error module with its `_notdisplayerrorc` option, and the method returns True.
 */
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
// give the logcat reader time to collect the last log lines
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("java.lang.Thread");
_jo.RunMethod("sleep",new Object[]{(Object)(500L)});
_logcat.LogCatStop();
_logs.Append(_stacktrace);
mostCurrent._moderrors._handleerror(processBA,_logs.ToString(),mostCurrent._moderrors._notdisplayerrorc);
return anywheresoftware.b4a.keywords.Common.True;
}

public static String  _logcat_logcatdata(byte[] _buffer,int _countread) throws Exception{
// Only the first `_countread` bytes of the buffer are valid, and they are decoded as UTF-8.
_logs.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_buffer,(int) (0),_countread,"utf8"));
// keep only the last 4000 characters once the buffer passes 5000
if (_logs.getLength()>5000) { 
// For example, at 5200 characters the first 1200 are removed, leaving 4000.
_logs.Remove((int) (0),_logs.getLength()-4000);
 };
return "";
}

/**
 * Objects are only created here; the log buffer and file provider are initialized later in
 * `_service_create`.
 */
public static String  _process_globals() throws Exception{
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_logs = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_provider = new melden.hardeman.nl.fileprovider();
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}

public static String  _service_create() throws Exception{
_provider._initialize(processBA);
_logs.Initialize();
mostCurrent._modsupport._gapp._initialize(processBA);
mostCurrent._modsupport._gapp._darktheme = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._modnet._starthttputils2service(processBA);
// Reads raw logcat lines at fatal level from all tags plus verbose output from the B4A tag. The
// data events go to `_logcat_logcatdata` through the `logcat` event prefix.
_logcat.LogCatStart(processBA,new String[]{"-v","raw","*:F","B4A:v"},"logcat");
return "";
}

public static String  _service_destroy() throws Exception{
return "";
}

public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}

public static String  _service_taskremoved() throws Exception{
return "";
}

/**
 * Opens the database, posts each changed survey's Resultaten column to the server together with
 * its survey type and converted date, then closes the cursor and database. When no rows match, the
 * loop is skipped but the closes still run.
 */
public static String  _syncenquetes() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
httpjob _jobx = null;
mostCurrent._modsupport._gapp._opendatabase();
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// surveys changed locally since the last upload
_c = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._modsupport._gapp._getsql().ExecQuery("select * from enquetes where servermutatiedatum < mutatiedatum"));
if (_c.getRowCount()>0) { 
for (int _i = 0; _i <= _c.getRowCount()-1; _i++) {
_c.setPosition(_i);
_jobx = new httpjob();
mostCurrent._modnet._initialiseerhttpjob(processBA,_jobx,starter.getObject());
mostCurrent._modnet._posthttpjob(processBA,_jobx,"enquetes/verwerkenenquete/?xEnqueteTypeId="+_c.GetString("topenquetetypeid")+"&xDatum="+mostCurrent._modsupport._convertdatetoparameter(processBA,_c.GetInt("datum")),_c.GetString("Resultaten"));
// JobDone sets servermutatiedatum to now once the post has succeeded, which drops the row out of
// the query on the next run; rows are matched by topenquetetypeid and datum.
_jobx._tag = ("update enquetes set servermutatiedatum="+mostCurrent._modsupport._dnowinsertc+" where topenquetetypeid="+_c.GetString("topenquetetypeid")+" and datum="+mostCurrent._modsupport._convertdatetoparameter(processBA,_c.GetInt("datum")));
 }
 };
_c.Close();
mostCurrent._modsupport._gapp._getsql().Close();
mostCurrent._modsupport._gapp._closedatabase();
return "";
}
/**
 * On a successful post, runs the update statement stored in the job tag against a freshly opened
 * database. The job is released whether or not it succeeded, and a failed survey stays selected
 * for the next sync.
 */
public static String  _jobdone(httpjob _job) throws Exception{
if (_job._success) { 
mostCurrent._modsupport._gapp._opendatabase();
mostCurrent._modsupport._gapp._getsql().ExecNonQuery(BA.ObjectToString(_job._tag));
mostCurrent._modsupport._gapp._closedatabase();
 };
_job._release();
return "";
}
}
