/*
 * Holds the outcome of an operation as an error flag, an error text and a return text.
 * Initializing attaches the instance to the BA runtime, runs the class globals and then clears the
 * three fields once more, so a fresh object reports no error and empty texts. Other code sets and
 * reads the public fields directly, and callSub dispatches no sub by name.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class creturnvalue extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map of subs, shared by every instance: the first instance loads it from the class by
     * reflection, and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is only created on the first initialization; a repeated _initialize keeps the
        // existing BA but still resets the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.creturnvalue");
            
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals are set by calling _class_globals reflectively; otherwise they
        // are set by raising class_globals through the runtime.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", creturnvalue.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public boolean _error = false;
public String _errortekst = "";
public String _returntekst = "";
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
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;

public String  _class_globals() throws Exception{
_error = false;
_errortekst = "";
_returntekst = "";
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_error = false;
_errortekst = "";
_returntekst = "";
return "";
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender for the runtime, then answers SubNotFound for whatever name is passed.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
}
