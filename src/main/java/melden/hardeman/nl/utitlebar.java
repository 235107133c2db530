/*
 * Title bar custom view: `_initialize` stores a callback and event name, and `_designercreateview`
 * receives the designer's panel and label, styles the label and stretches it over the whole panel.
 * `_settitle` then writes text into that label. `innerInitialize` creates this instance's `BA`
 * only once and fills the static sub table once for all instances. It then runs `class_globals`,
 * which replaces the callback, panel and label with fresh objects, so `_initialize` belongs before
 * `_designercreateview`.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class utitlebar extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every title bar; the first instance to initialise loads it and
     * later ones reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // A second `_initialize` on the same instance keeps its existing `BA` and only reruns
        // `class_globals` below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.utitlebar");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs `class_globals`, so each call of `_initialize` resets the fields to
        // their starting values.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melden.hardeman.nl.utitlebar.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
/**
 * The designer's panel; the title label is added onto it at full size.
 */
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltitel = null;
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
/**
 * Gives the fields empty, new wrapper objects; the real panel and label arrive only through
 * `_designercreateview`.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_lbltitel = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The designer passes the label it created; this code styles that label instead of building one.
 * `_props` is not read.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = _base;
// the designer label carries the title; it fills the whole bar
_lbltitel = _lbl;
// Adding the two gravity flags combines them, since they occupy different bits, giving text that
// is vertically centred and left aligned.
_lbltitel.setGravity((int) (anywheresoftware.b4a.keywords.constants.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.constants.Gravity.LEFT));
_lbltitel.setTextSize((float) (20));
// Order is left, top, right, bottom; 10 dip on the left, e.g. 20 px at density 2.
_lbltitel.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),(int) (0),(int) (0),(int) (0)});
_moduisupport._pasuiinstellinglabelachtergrond(ba,_lbltitel);
// Uses the panel's size at this moment; this code does not pass on a later resize of the panel.
_mbase.AddView((android.view.View)(_lbltitel.getObject()),(int) (0),(int) (0),_mbase.getWidth(),_mbase.getHeight());
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
return "";
}
public String  _settitle(String _stitel) throws Exception{
_lbltitel.setText(BA.ObjectToCharSequence(_stitel));
return "";
}
/**
 * Records the sender, then reports every sub name as not found, so nothing is dispatched through
 * this class.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
