package melden.hardeman.nl;

/** Activity module that main names (mostCurrent, _process_globals) and nothing opens: it holds only those members. */
public class frmzoeken extends android.app.Activity {
	public static frmzoeken mostCurrent;

/**
 * Declares no process globals, so the empty string is the only result.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
