package melden.hardeman.nl;

/** Activity module that main names (mostCurrent, _process_globals) and nothing opens: it holds only those members. */
public class frmfileviewer extends android.app.Activity {
	/**
	 * Never assigned in this class, so it stays null.
	 */
	public static frmfileviewer mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
