/*
 * Sizes Android labels to their text by repeatedly measuring the wrapped text height with
 * StringUtils and searching over widths or font sizes. `_sizetofitwidth` is the core: the other
 * sizing methods call it after every width or font change to re-measure height. `_sizetofitheight`
 * narrows a label until its text wraps to a target height, and `_sizefonttofit` scales the font so
 * the text fills the label's current box. `_measureexpectedsize` runs one of these on a hidden
 * copy of a label and returns the result as a metrics record, so the real label is not changed.
 * All sizing methods log and return early unless the label is initialized and already has a
 * parent.
 */
package melden.hardeman.nl;

public class sizetofit {
	/**
	 * Module instance that is never exposed, since `getObject` always throws.
	 */
	private static sizetofit mostCurrent = new sizetofit();
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
/**
 * Width passed to `_sizetofitwidth` when neither width nor height is given; its value is set in
 * `_process_globals`.
 */
public static int _bigwidth = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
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
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
	/**
	 * Returns the current activity's root layout as an ActivityWrapper, so views can be added to
	 * it. It does this by reading the `vg` field of the activity BA found through reflection.
	 */
	public static anywheresoftware.b4a.objects.ActivityWrapper  _getcurrentactivity(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
// prefer the process BA when called from a service or class instance
_ref.Target = (Object)(_ref.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba));
return (anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_ref.GetField("vg")));
}
/**
 * Thin getter kept so the sizing loops read the font size through one call.
 */
public static float  _getfontsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
return _lbl.getTextSize();
}
/**
 * Measures without touching `_lbl`. A hidden 1x1 dip copy with the same text, typeface, size and
 * padding is sized, its width, height and font size are copied into a new metrics record, and the
 * copy is removed. The mode follows the arguments. Width and height both nonzero fixes the box to
 * their absolute values and fits the font. Only height nonzero fits the wrap to that height. Only
 * width nonzero fits the height to that width. Both zero gives the narrowest width at one-line
 * height.
 */
public static melden.hardeman.nl.sizetofit._sizetofit_metrics  _measureexpectedsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _pnewlbl = null;
melden.hardeman.nl.sizetofit._sizetofit_metrics _rslt = null;
_pnewlbl = new anywheresoftware.b4a.objects.LabelWrapper();
_rslt = new melden.hardeman.nl.sizetofit._sizetofit_metrics();
_pnewlbl.Initialize(_ba,"");
_pnewlbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_lbl.getText()));
_pnewlbl.setVisible(anywheresoftware.b4a.keywords.Common.False);
_pnewlbl.setTypeface(_lbl.getTypeface());
_pnewlbl.setTextSize(_lbl.getTextSize());
_pnewlbl.setPadding(_lbl.getPadding());
_pnewlbl.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// an invisible copy of the label is measured on the current activity
_getcurrentactivity(_ba).AddView((android.view.View)(_pnewlbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// A zero width or height means the caller did not constrain that dimension, so the non-zero
// arguments choose the mode.
if (_width!=0 && _height!=0) { 
_pnewlbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.Abs(_width)));
_pnewlbl.setHeight((int) (anywheresoftware.b4a.keywords.Common.Abs(_height)));
_sizefonttofit(_ba,_pnewlbl,(Object)(_pnewlbl.getText()));
 }else if(_height!=0) { 
_sizetofitheight(_ba,_pnewlbl,_height);
 }else if(_width!=0) { 
_sizetofitwidth(_ba,_pnewlbl,_width);
 }else {
_sizetofitwidth(_ba,_pnewlbl,_bigwidth);
 };
// The sizes are read before `RemoveView`, while the copy still has its measured layout.
_rslt.Width = (float) (_pnewlbl.getWidth());
_rslt.Height = (float) (_pnewlbl.getHeight());
_rslt.Fontsize = _getfontsize(_ba,_pnewlbl);
_pnewlbl.RemoveView();
return _rslt;
}
public static String  _process_globals() throws Exception{
// huge negative width: start from the widest layout, then shrink
_bigwidth = (int) (-(Math.pow(2,31))+1);
return "";
}
public static String  _setfontsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _sz) throws Exception{
_lbl.setTextSize(_sz);
return "";
}
/**
 * Scales the font of `_lbl` so that text `_s` fits the label's present width and height, keeping
 * the width fixed and re-measuring height after each change. The work runs in three phases: a
 * coarse shrink by 2/3 or grow by 3/2 brackets the size, a binary search refines it in 0.1 steps,
 * and the last fitting size is applied. The refinement is skipped when the bracket leaves 1 to
 * 500. For example, shrinking from a font size of 30 tries 20, then 13.3; if 13.3 fits, the search
 * runs between 13.3 and 20.
 */
public static String  _sizefonttofit(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,Object _s) throws Exception{
float _low = 0f;
float _high = 0f;
double _width = 0;
double _height = 0;
double _psz = 0;
double _psz2 = 0;
int _iter = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("143057153","*** ERROR: Label is not initialized",0);
 };
if (_lbl.getParent()== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("143057154","*** ERROR: Label does not have a Parent (to be able to size it properly)",0);
 };
// Both errors are logged before bailing out, so a label that is uninitialized and has no parent
// reports both problems.
if (((anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())==anywheresoftware.b4a.keywords.Common.False) && (_lbl.getParent()!= null)) == false) { 
return "";
 };
// The label's current box is the target; it must already have the wanted width and height.
_width = _lbl.getWidth();
_height = _lbl.getHeight();
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_s));
_sizetofitwidth(_ba,_lbl,(float) (_width));
// An exact match of the height needs no font change.
if (_lbl.getHeight()==_height) { 
return "";
 };
if (_lbl.getHeight()>_height) { 
// too tall: shrink the font by a third until the text fits
_low = _getfontsize(_ba,_lbl);
_high = (float) (0);
while (_lbl.getHeight()>=_height && _low>1) {
_psz = _low/(double)3*2;
_setfontsize(_ba,_lbl,(float) (_psz));
_sizetofitwidth(_ba,_lbl,(float) (_width));
_high = _low;
_low = (float) (_psz);
 }
;
 }else {
// room left: grow the font by half until the text no longer fits
_high = _getfontsize(_ba,_lbl);
_low = (float) (0);
while (_lbl.getHeight()<=_height && _high<500) {
_psz = (double) (3f*_high)/(double)2;
_setfontsize(_ba,_lbl,(float) (_psz));
_sizetofitwidth(_ba,_lbl,(float) (_width));
_low = _high;
_high = (float) (_psz);
 }
;
 };
if ((_low>1) && (_high<500)) { 
// binary search between the last fitting and the first overflowing font size
_psz = _low;
// Floor of ten times each bound compares the bounds at 0.1 resolution. The search stops once they
// cross or after 21 probes.
while ((anywheresoftware.b4a.keywords.Common.Floor(_low*10)<=anywheresoftware.b4a.keywords.Common.Floor(_high*10)) && (_iter<=20)) {
_psz2 = _low+(_high-_low)/(double)2;
_setfontsize(_ba,_lbl,(float) (_psz2));
_sizetofitwidth(_ba,_lbl,(float) (_width));
// A height equal to the target counts as overflow here, so the final text stays strictly shorter
// than the box.
if (_lbl.getHeight()>=_height) { 
_high = (float) (_psz2-0.1);
 }else {
_low = (float) (_psz2+0.1);
_psz = _psz2;
 };
_iter = (int) (_iter+1);
 }
;
// the last probe may have overflowed, so the last size that fitted is set again
_setfontsize(_ba,_lbl,(float) (_psz));
_sizetofitwidth(_ba,_lbl,(float) (_width));
if (_iter>20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("143057201","WARNING: Exceeded 20 iterations: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_low))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_psz2))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_high))+")",0);
 };
 };
return "";
}
/**
 * Narrows `_lbl` until its text wraps to `_height`. A zero height means the label's current
 * height, and a negative height also asks for the final width to be tightened. First the text is
 * laid out at its widest, one-line form. If that is already at least as tall as the target, the
 * label is left there. Otherwise the width is halved until the text reaches the target height.
 * Then integer widths between the last two halvings are binary searched. `_width` keeps the
 * narrowest probed width whose height stayed below the target.
 */
public static String  _sizetofitheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _height) throws Exception{
float _width = 0f;
float _absheight = 0f;
float _ln = 0f;
float _rn = 0f;
float _mid = 0f;
int _iter = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("142991617","*** ERROR: Label is not initialized",0);
 };
if (_lbl.getParent()== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("142991618","*** ERROR: Label does not have a Parent (to be able to size it properly)",0);
 };
if (((anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())==anywheresoftware.b4a.keywords.Common.False) && (_lbl.getParent()!= null)) == false) { 
return "";
 };
if (_height==0) { 
_height = _lbl.getHeight();};
_absheight = (float) (anywheresoftware.b4a.keywords.Common.Abs(_height));
_sizetofitwidth(_ba,_lbl,(float) (-(Math.pow(2,31))+1));
if (_lbl.getHeight()<_absheight) { 
_width = (float) (_lbl.getWidth());
_ln = (float) (anywheresoftware.b4a.keywords.Common.Ceil(_lbl.getWidth()));
// halve the width until the text wraps to at least the wanted height
while (_lbl.getHeight()<_absheight && _ln>1) {
_rn = (float) (anywheresoftware.b4a.keywords.Common.Ceil(_ln));
_ln = (float) (_ln/(double)2);
_sizetofitwidth(_ba,_lbl,_ln);
 }
;
// If halving reached 1 without hitting the height, the search is skipped and `_width` stays the
// one-line width.
if (_ln>1) { 
// binary search for the narrowest width that stays below the wanted height
while ((anywheresoftware.b4a.keywords.Common.Floor(_ln)<=anywheresoftware.b4a.keywords.Common.Floor(_rn)) && (_iter<=20)) {
_mid = (float) (_ln+(_rn-_ln)/(double)2);
_sizetofitwidth(_ba,_lbl,_mid);
// An exact height match stops the search, but `_width` keeps its last value set on the
// below-target branch.
if (_lbl.getHeight()==_absheight) { 
break;
 }else if(_lbl.getHeight()<_absheight) { 
_rn = (float) (_mid-1);
_width = _mid;
 }else {
_ln = (float) (_mid+1);
 };
_iter = (int) (_iter+1);
 }
;
 };
if (_iter>20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("142991658","WARNING: Exceeded 20 iterations: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ln))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_mid))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rn))+" == "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl.getHeight()))+" ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_height))+")",0);
 };
// Passing the width as negative when `_height` was negative makes `_sizetofitwidth` also shrink it
// to the narrowest width with that height.
_sizetofitwidth(_ba,_lbl,_height<0 ? 0f-_width : _width);
 };
return "";
}
/**
 * Sets the label to the absolute value of `_width`, keeping its current width when `_width` is 0,
 * and sets its height to the measured wrapped text height. A negative `_width` then looks for the
 * narrowest width that keeps that height. A single character is measured directly on a canvas.
 * Longer text is halved until it wraps taller, then the width is binary searched between that
 * width and the last width that kept the height. For example, with text that fits on one line at
 * widths 400 and 200 but wraps at 100, the search runs over 100 to 200.
 */
public static String  _sizetofitwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl,float _width) throws Exception{
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
float _height = 0f;
float _lnrn = 0f;
float _lnw = 0f;
float _rnw = 0f;
int _iter = 0;
if (anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("142926081","*** ERROR: Label is not initialized",0);
 };
if (_lbl.getParent()== null) { 
anywheresoftware.b4a.keywords.Common.LogImpl("142926082","*** ERROR: Label does not have a Parent (to be able to size it properly)",0);
 };
if (((anywheresoftware.b4a.keywords.Common.Not(_lbl.IsInitialized())==anywheresoftware.b4a.keywords.Common.False) && (_lbl.getParent()!= null)) == false) { 
return "";
 };
if (_width!=0) { 
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.Abs(_width)));};
_su = new anywheresoftware.b4a.objects.StringUtils();
_lbl.setHeight(_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),(CharSequence)(_lbl.getText())));
// a negative width asks for the narrowest width that keeps the current height
if (_width<0) { 
// A one-character text cannot wrap, so its width is its drawn string width, rounded up. The 1x1
// dip bitmap only supplies a canvas for `MeasureStringWidth`.
if (_lbl.getText().length()==1) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cvs.Initialize2((android.graphics.Bitmap)(_bmp.getObject()));
_lbl.setWidth((int) (anywheresoftware.b4a.keywords.Common.Ceil(_cvs.MeasureStringWidth(_lbl.getText(),_lbl.getTypeface(),_lbl.getTextSize()))));
 }else {
_height = (float) (_lbl.getHeight());
// `_lnrn` starts at the full width so that, if no probe keeps the height, the label returns to its
// starting width.
_lnrn = (float) (_lbl.getWidth());
_rnw = (float) (_lbl.getWidth());
// The int cast rounds down, for example 401 becomes 200.
_lbl.setWidth((int) (_lbl.getWidth()/(double)2));
// halve the width while the height stays the same
while (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),(CharSequence)(_lbl.getText()))==_height && _lbl.getWidth()>1) {
_rnw = (float) (_lbl.getWidth());
_lbl.setWidth((int) (_lbl.getWidth()/(double)2));
 }
;
_lnw = (float) (_lbl.getWidth());
// binary search between the last too narrow and the last fitting width
while ((anywheresoftware.b4a.keywords.Common.Floor(_lnw)<=anywheresoftware.b4a.keywords.Common.Floor(_rnw)) && (_iter<=20)) {
_lbl.setWidth((int) (_lnw+(_rnw-_lnw)/(double)2));
// The height measured before narrowing stays on the label, so only widths that do not make the
// text taller are accepted.
if (_su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),(CharSequence)(_lbl.getText()))>_height) { 
_lnw = (float) (_lbl.getWidth()+1);
 }else {
_lnrn = (float) (_lbl.getWidth());
_rnw = (float) (_lbl.getWidth()-1);
 };
_iter = (int) (_iter+1);
 }
;
if (_iter>20) { 
anywheresoftware.b4a.keywords.Common.LogImpl("142926122","WARNING: Exceeded 20 iterations: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lnw))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl.getWidth()))+" <= "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_rnw))+" == "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lbl.getHeight()))+" ("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_height))+")",0);
 };
// The narrowest width that kept the height is applied; it is the last probe that passed.
_lbl.setWidth((int) (_lnrn));
return "";
 };
 };
return "";
}
/**
 * Result record of `_measureexpectedsize`, holding the hidden label's final width, height and text
 * size.
 */
public static class _sizetofit_metrics {
public float Fontsize;
public float Height;
public boolean IsInitialized;
public float Width;
/**
 * Marks the record as initialized and zeroes all three measurements.
 */
public void Initialize() {
IsInitialized = true;
Width = 0f;
Height = 0f;
Fontsize = 0f;
}
@Override
public String toString() {
// Text form of the record is built by the runtime's TypeToString helper.
return anywheresoftware.b4a.BA.TypeToString(this, false);
}
}
}
