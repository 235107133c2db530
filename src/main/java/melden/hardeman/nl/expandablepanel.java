/*
 * Animates a panel's height toward a target with a timer and forwards the panel's click and every
 * resize step to a host module. _resizeto records the target and direction and enables the timer;
 * each tick moves the height by _sizestep, clamps it at the target and stops the timer there, then
 * calls EventName_Resize on the module. _setspeed must run before any resize, since it initializes
 * the timer and sets the step. Expand, collapse and toggle all target the public _maxheight and
 * _minheight.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class expandablepanel extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.expandablepanel");
            
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", expandablepanel.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
/**
 * Prefix for the callbacks; Click and Resize are appended to form the names called on _module.
 */
public String _eventname = "";
public Object _module = null;
public anywheresoftware.b4a.objects.Timer _tmr = null;
/**
 * Pixels added or removed per tick; 0 makes the timer run without changing the height.
 */
public int _sizestep = 0;
public int _finalheight = 0;
/**
 * -1 while shrinking, 1 while growing.
 */
public int _direction = 0;
public int _maxheight = 0;
public int _minheight = 0;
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
public anywheresoftware.b4a.objects.PanelWrapper  _aspanel() throws Exception{
return _pnl;
}
public String  _class_globals() throws Exception{
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_eventname = "";
_module = new Object();
_tmr = new anywheresoftware.b4a.objects.Timer();
_sizestep = 0;
_finalheight = 0;
_direction = 0;
_maxheight = 0;
_minheight = 0;
return "";
}
public String  _collapse() throws Exception{
_resizeto(_minheight);
return "";
}
public String  _expand() throws Exception{
_resizeto(_maxheight);
return "";
}
public String  _initialize(BA ba,String EventName,Object Module) throws Exception{
innerInitialize(ba);
_module = Module;
_eventname = EventName;
// Event prefix "pnl" routes the panel's click to _pnl_click.
_pnl.Initialize(this.ba,"pnl");
return "";
}
public boolean  _isexpanded() throws Exception{
// Only an exact match with the maximum counts, so a height caught mid-animation reads as collapsed
// and a toggle then expands.
return _pnl.getHeight()==_maxheight;
}
public String  _pnl_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname+"_Click",this);
return "";
}
public String  _resizeto(int _height) throws Exception{
_finalheight = _height;
// An equal height picks direction 1; the first tick then overshoots by one step and is clamped
// back, for example 200 toward 200 with step 10 gives 210, reset to 200, and the timer stops.
if (_pnl.getHeight()>_height) { 
_direction = (int) (-1);
 }else {
_direction = (int) (1);
 };
_tmr.setEnabled(__c.True);
return "";
}
public String  _setspeed(long _msec,int _size) throws Exception{
_tmr.Initialize(ba,"tmr",_msec);
_sizestep = _size;
return "";
}
public String  _tmr_tick() throws Exception{
// Example: height 100, target 40, step 25 gives 75, then 50, then 25, which is clamped to 40 and
// stops the timer, so there are three ticks and three Resize calls.
_pnl.setHeight((int) (_pnl.getHeight()+(_direction*_sizestep)));
// Shrinking
if (_direction==-1) { 
if (_pnl.getHeight()<=_finalheight) { 
_pnl.setHeight(_finalheight);
_tmr.setEnabled(__c.False);
 };
 }else { 
if (_pnl.getHeight()>=_finalheight) { 
_pnl.setHeight(_finalheight);
_tmr.setEnabled(__c.False);
 };
 };
// Raised on every tick, including the final clamped one.
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_module,_eventname+"_Resize",this);
return "";
}
public String  _toggleheight() throws Exception{
if (_isexpanded()==__c.True) { 
_collapse();
 }else {
_expand();
 };
return "";
}
@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then answers SubNotFound for any name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
	}
}
