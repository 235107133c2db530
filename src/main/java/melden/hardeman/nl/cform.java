/*
 * Collapsible form section made of a panel, a list of ccontrol objects, a caption, an event name
 * with its target module, minimum and maximum heights, and a cobject tag. _initialize must run
 * first because it creates the control list and the panel. A click on the panel is passed to the
 * module as "<eventname>_Click" with this form as argument. Height toggling switches the panel
 * between the two stored heights, and _isexpanded decides by exact height. _clone and _cloneobject
 * copy the tag with its child objects, and _clone also copies each control into a new form.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cform extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.cform");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melden.hardeman.nl.cform.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Its current height is the expanded/collapsed state; _initialize creates it with event prefix
 * "pnl", which _pnl_click handles.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
public anywheresoftware.b4a.objects.collections.List _controls = null;
public String _caption = "";
public String _eventname = "";
public Object _module = null;
/**
 * Both heights stay 0 until a caller sets them; _expand and _collapse resize to these values.
 */
public int _maxheight = 0;
public int _minheight = 0;
public melden.hardeman.nl.cobject _tag = null;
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
 * Stores the given control itself, without copying; adding the same control twice lists it twice.
 */
public String  _addcontrol(melden.hardeman.nl.ccontrol _ctl) throws Exception{
_controls.Add((Object)(_ctl));
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
if (true) return _pnl;
return null;
}
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_controls = new anywheresoftware.b4a.objects.collections.List();
_caption = "";
_eventname = "";
// Placeholder only; _initialize replaces it with the module that receives click events.
_module = new Object();
_maxheight = 0;
_minheight = 0;
_tag = new melden.hardeman.nl.cobject();
return "";
}
/**
 * The copy gets the same event name and module, a new panel, a cloned tag and a clone of each
 * control in order. Caption and heights are not copied, so the copy starts with an empty caption
 * and both heights at 0.
 */
public melden.hardeman.nl.cform  _clone() throws Exception{
melden.hardeman.nl.cform _c = null;
melden.hardeman.nl.cobject _newtag = null;
anywheresoftware.b4a.BA.IterableList group3;
int index3;
int groupLen3;
melden.hardeman.nl.ccontrol _ctl = null;
_c = new melden.hardeman.nl.cform();
_c._initialize(ba,_eventname,_module);
_newtag = new melden.hardeman.nl.cobject();
_newtag = _tag._clone();
// The child objects are replaced by a separate _clonechilds copy after _clone.
_newtag._childobjecten = _tag._clonechilds();
_c._tag = _newtag;
group3 = _controls;
index3 = 0;
groupLen3 = group3.getSize();
while (index3 < groupLen3) {
_ctl = (melden.hardeman.nl.ccontrol)(group3.Get(index3));
_c._addcontrol(_ctl._clone());
 index3++;
 }
;
if (true) return _c;
return null;
}
/**
 * Copies the tag the same way _clone does, but without building a new form.
 */
public melden.hardeman.nl.cobject  _cloneobject() throws Exception{
melden.hardeman.nl.cobject _newtag = null;
_newtag = new melden.hardeman.nl.cobject();
_newtag = _tag._clone();
_newtag._childobjecten = _tag._clonechilds();
if (true) return _newtag;
return null;
}
public String  _collapse() throws Exception{
_resizeto(_minheight);
return "";
}
public String  _expand() throws Exception{
_resizeto(_maxheight);
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname,Object _module) throws Exception{
innerInitialize(_ba);
this._eventname = _eventname;
this._module = _module;
_controls.Initialize();
_pnl.Initialize(ba,"pnl");
return "";
}
public boolean  _isexpanded() throws Exception{
// Exact comparison: with a maximum of 300, a panel 299 high counts as collapsed.
if (true) return _pnl.getHeight()==_maxheight;
return false;
}
/**
 * Starts true and clears the flag when any control reports empty; it checks all controls, and an
 * empty list yields true.
 */
public boolean  _isfilled() throws Exception{
boolean _filled = false;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
melden.hardeman.nl.ccontrol _ctl = null;
_filled = __c.True;
group1 = _controls;
index1 = 0;
groupLen1 = group1.getSize();
while (index1 < groupLen1) {
_ctl = (melden.hardeman.nl.ccontrol)(group1.Get(index1));
if (_ctl._isleeg()) { 
_filled = __c.False;};
 index1++;
 }
;
if (true) return _filled;
return false;
}
public String  _pnl_click() throws Exception{
// With event name "frmA" this calls "frmA_Click" in the stored module, passing this form.
__c.CallSubNew2(ba,_module,_eventname+"_Click",this);
return "";
}
public String  _resizeto(int _height) throws Exception{
_pnl.setHeight(_height);
return "";
}
/**
 * Any height other than the exact maximum leads to expanding.
 */
public String  _toggleheight() throws Exception{
if (_isexpanded()) { 
_collapse();
}else {
_expand();
};
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
