/*
 * Builds a menu of Android buttons inside one base panel, laid out either as a single horizontal
 * row or as vertical columns, plus a status area for messages. The usual order is Initialize, then
 * DesignerCreateView to hand over the panel, then Initialiseer (and optionally
 * InitialiseerGroottes), then AddButton for each item, because AddButton places each button at a
 * shared cursor (_mlastleft, _mlasttop) that Initialiseer and Clear reset. Each button raises the
 * menuItem event, so clicks arrive in _menuitem_click, which records the selection, steps the
 * _nivo level and calls the owner's eventname_Click sub. ShowStatus creates the status label, the
 * spinner and the exclamation icon on first use through PostInitialiseer. A touch in the panel's
 * bottom-right corner starts a pincode dialog that can open the settings activity.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class ubuttons extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it by
     * reflection, and later instances reuse the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates the BA only once per instance, but runs class_globals on every call. Each call
     * through _initialize therefore resets all fields, including _mbase, to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.ubuttons");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", ubuttons.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public String _meventname = "";
public Object _mcallback = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public int _defaultcolorconstant = 0;
public String _msselecteditem = "";
public String _msselectedid = "";
/**
 * Vertical position in pixels where AddButton puts the next button; in vertical mode it moves down
 * by one button height plus spacing for each button.
 */
public int _mlasttop = 0;
/**
 * Horizontal position in pixels for the next button. In horizontal mode it grows by width plus
 * spacing for each button; in vertical mode it only moves when a column is full.
 */
public int _mlastleft = 0;
public boolean _mbhorizontaal = false;
public float _fontgrootte = 0f;
/**
 * Menu level, set to 1 by Initialize and moved between 1 and 4 by _menuitem_click.
 */
public int _nivo = 0;
/**
 * Number of button columns; AddButton wraps to a new column only when this is above 1.
 */
public int _aantalperregel = 0;
/**
 * Number of buttons that fit in one column before AddButton wraps.
 */
public int _aantalperkolom = 0;
public int _buttonhoogte = 0;
public int _buttonbreedte = 0;
/**
 * Spacing in pixels around buttons, used as margin, gap and wrap offset.
 */
public int _mafstand = 0;
/**
 * Label that shows status text; it is created lazily by PostInitialiseer and dropped by Clear.
 */
public anywheresoftware.b4a.objects.LabelWrapper _mprogressbar = null;
/**
 * Icon that ShowError shows next to the status label and that ShowStatus hides again.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _mexclamation = null;
public int _mbackcolor = 0;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog _detailsdialog = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtpincode = null;
/**
 * Off-screen image view that serves only as a drawing surface for ButtonDraw; its bitmap becomes
 * the button background.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper _buttonpic = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
public anywheresoftware.b4a.objects.Accessibility.Accessibility2 _oacc = null;
public boolean _mbenabled = false;
public boolean _mbbuttonsvisible = false;
/**
 * Indeterminate spinner added to the parent activity rather than to the base panel, so it floats
 * above the whole screen.
 */
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
/**
 * When true, a non-empty status message covers the full panel width and hides the buttons.
 */
public boolean _progressbartop = false;
/**
 * Position and width of the status label saved before it is stretched, so an empty status can
 * restore them.
 */
public int _mprogressbarlastleft = 0;
public int _mprogressbarlastwidth = 0;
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
 * Counts every child view of the panel, so the status label and the exclamation icon are counted
 * too once they have been added.
 */
public int  _aantalbuttons() throws Exception{
 return _mbase.getNumberOfViews();
}
/**
 * The event prefix "menuItem" sends every click to _menuitem_click, and the tag keeps the id used
 * by lookups and SelectedId. Horizontal mode never wraps. In vertical mode with more than one
 * column, a column wraps once the cursor passes aantalperkolom slots. Example with height 100,
 * spacing 7 and aantalperkolom 3: the tops are 7, 114 and 221; after the third button _mlasttop is
 * 328, which is at least 321, so it goes back to 7 and the left edge moves one column width plus 7
 * to the right.
 */
public String  _addbutton(String _sitem,String _sid) throws Exception{
 anywheresoftware.b4a.objects.ButtonWrapper _b = new anywheresoftware.b4a.objects.ButtonWrapper();
 _b.Initialize(ba,"menuItem");
 _b.setText(BA.ObjectToCharSequence(_sitem));
 _b.setTag((Object)(_sid));
 if (_mbhorizontaal) { 
 _mbase.AddView((android.view.View)(_b.getObject()),_mlastleft,_mafstand,_buttonbreedte,_buttonhoogte);
 _mlastleft = (int) (_mlastleft+_buttonbreedte+_mafstand);
 _b.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
 }else {
 _mbase.AddView((android.view.View)(_b.getObject()),_mlastleft,_mlasttop,_buttonbreedte,_buttonhoogte);
 _mlasttop = (int) (_mlasttop+_buttonhoogte+_mafstand);
 if (_aantalperregel>1) { 
 // kolom vol: verder in de volgende kolom
 if (_mlasttop>=_aantalperkolom*(_buttonhoogte+_mafstand)) { 
 _mlasttop = _mafstand;
 _mlastleft = (int) (_mlastleft+_buttonbreedte+_mafstand);
 };
 };
 };
 // Applies the shared UI settings to each new button as soon as it is added.
 _moduisupport._pasuiinstellingtoe(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_b.getObject()))));
 return "";
}
public anywheresoftware.b4a.objects.ConcreteViewWrapper  _asview() throws Exception{
 return (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_mbase.getObject())));
}
/**
 * Draws a light-grey rounded background, an asset icon and the caption into one bitmap and makes
 * that bitmap the button background. It then clears the button text so the caption is not drawn
 * twice. The button must already have a size: with zero width or height nothing changes. Any
 * failure is caught and logged, and the button keeps its earlier look.
 */
public String  _buttondraw(anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.ButtonWrapper _btn,String _text,int _textcolor,String _plaatje) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp1 = null;
int _ileft = 0;
int _itop = 0;
int _corner = 0;
int _imgtop = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _newcanvas = null;
_bd = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_rect2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
try {
if (_btn.getWidth()<=0 || _btn.getHeight()<=0) { 
return "";};
// The drawing view is created once and parked at 3000,3000 with zero size, so it is never visible
// inside the panel.
if (anywheresoftware.b4a.keywords.Common.Not(_buttonpic.IsInitialized())) { 
_buttonpic.Initialize(ba,"");
_pnl.AddView((android.view.View)(_buttonpic.getObject()),(int) (3000),(int) (3000),(int) (0),(int) (0));
 };
if (anywheresoftware.b4a.keywords.Common.Not(_pnl.getTag() instanceof melden.hardeman.nl.cobject)) { 
_pnl.setTag((Object)(_btn.getText()));
 };
_btn.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT));
// Buttons up to 70dip tall get a square icon inset 3dip, with a side of height minus 6dip. Taller
// buttons get an icon about 35dip square, centred vertically: for height 100 at scale 1, imgtop is
// 32 and the rect is 0,32,36,68.
if (_btn.getHeight()<=anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70))) { 
_rect.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))),(int) (_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3))));
 }else {
_imgtop = (int) ((_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (35)))/(double)2);
_rect.Initialize((int) (0),_imgtop,(int) (_btn.getHeight()-_imgtop*2),(int) (_btn.getHeight()-_imgtop));
 };
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
// The background stops 2dip above the bottom edge.
_rect2.Initialize((int) (0),(int) (0),_btn.getWidth(),(int) (_btn.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_buttonpic.setWidth(_btn.getWidth());
_buttonpic.setHeight(_btn.getHeight());
_buttonpic.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
_buttonpic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_c.Initialize((android.view.View)(_buttonpic.getObject()));
_c.DrawDrawable((android.graphics.drawable.Drawable)(_cd.getObject()),_rect2.getObject());
// An icon key that _getplaatje does not know gives an empty file name. The load then fails before
// the background is set, and the catch leaves the button unchanged.
_bmp1 = anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_getplaatje(_plaatje));
_c.DrawBitmap((android.graphics.Bitmap)(_bmp1.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),_rect.getObject());
_btn.setPadding(new int[]{(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0)});
// In horizontal mode the text starts at the space left over beside the measured text, clamped to
// 1dip..36dip. For example, a width of 200 and a text width of 150 give 50, which is clamped to
// 36dip. Vertical buttons centre their text on the middle.
if (_mbhorizontaal) { 
_newcanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_newcanvas.Initialize((android.view.View)(_pnl.getObject()));
_corner = 0;
_corner = (int) (_btn.getWidth()-(int) _newcanvas.MeasureStringWidth(_btn.getText(),_btn.getTypeface(),_btn.getTextSize()));
if (_corner>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36))) { 
_corner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (36));
 }else if(_corner<anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))) { 
_corner = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1));
 };
 }else {
_corner = (int) (_btn.getWidth()/(double)2);
 };
_ileft = _corner;
// Baseline roughly centres the text: height 100 and text size 20 give y = 60.
_itop = (int) ((_btn.getHeight()+_btn.getTextSize())/(double)2);
if (_mbhorizontaal) { 
_c.DrawText(ba,_text,_ileft,_itop,_btn.getTypeface(),_btn.getTextSize(),_textcolor,anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
 }else {
_c.DrawText(ba,_text,_ileft,_itop,_btn.getTypeface(),_btn.getTextSize(),_textcolor,anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 };
_bd.Initialize((android.graphics.Bitmap)(_buttonpic.getBitmap()));
// de tekst staat nu in de achtergrond; voorkomt dubbele tekst
_btn.setText(BA.ObjectToCharSequence(""));
_btn.setBackground((android.graphics.drawable.Drawable)(_bd.getObject()));
return "";
 } 
       catch (Exception e42) {
			ba.setLastException(e42);
anywheresoftware.b4a.keywords.Common.LogImpl("146268480","Buttondraw "+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),0);
 };
return "";
}
/**
 * Matches on visible text or on tag. After ButtonDraw has cleared a button's text, only the tag
 * can match it.
 */
public boolean  _buttonexists(String _scaption) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = _mbase.GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
if (_btn.getText().equals(_scaption) || _btn.getTag().equals((Object)(_scaption))) { 
return anywheresoftware.b4a.keywords.Common.True;
 };
 };
 }
};
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Default values, run again on every innerInitialize. The horizontal start position is 5dip, and
 * the status area starts in full-width mode.
 */
public String  _class_globals() throws Exception{
_meventname = "";
_mcallback = new Object();
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_defaultcolorconstant = (int) (0xfff0f8ff);
_msselecteditem = "";
_msselectedid = "";
_mlasttop = 0;
_mlastleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
_mbhorizontaal = anywheresoftware.b4a.keywords.Common.False;
_fontgrootte = (float) (14);
_nivo = (int) (0);
_aantalperregel = (int) (0);
_aantalperkolom = (int) (0);
_buttonhoogte = (int) (0);
_buttonbreedte = (int) (0);
_mafstand = (int) (0);
_mprogressbar = new anywheresoftware.b4a.objects.LabelWrapper();
_mexclamation = new anywheresoftware.b4a.objects.ImageViewWrapper();
_mbackcolor = 0;
_detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_txtpincode = new anywheresoftware.b4a.objects.EditTextWrapper();
_buttonpic = new anywheresoftware.b4a.objects.ImageViewWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_oacc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_mbenabled = false;
_mbbuttonsvisible = false;
_progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_progressbartop = anywheresoftware.b4a.keywords.Common.True;
_mprogressbarlastleft = 0;
_mprogressbarlastwidth = 0;
return "";
}
/**
 * Removes all views, including the status label and icon. The label wrapper is set to null so that
 * the next ShowStatus builds a new one through PostInitialiseer.
 */
public String  _clear() throws Exception{
_mlastleft = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5));
// A vertical menu starts again at the spacing from the top-left corner, as Initialiseer sets it.
if (_mbhorizontaal==false) { 
_mlastleft = _mafstand;};
_mlasttop = _mafstand;
_mbase.RemoveAllViews();
if (_mprogressbar.IsInitialized()) { 
_mprogressbar = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null));};
return "";
}
/**
 * Replaces the panel created by class_globals, so it has to run after Initialize. The corner touch
 * handler is attached only when the app setting for showing settings through the toolbar is on.
 */
public String  _designercreateview(anywheresoftware.b4a.objects.PanelWrapper _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _propertiesmap) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_mbase = _base;
if (_modsupport._gapp._showinstellingenviatoolbar) { 
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_mbase.getObject());
_r.SetOnTouchListener(ba,"mBase_Touch");
 };
return "";
}
/**
 * Does nothing for an unknown caption or id. An empty icon key falls back to the item name, so
 * items named like the keys in _getplaatje get their icon automatically.
 */
public String  _geeficoon(String _sitem,String _sicoon) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (_buttonexists(_sitem)==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = _getbutton(_sitem);
if (_sicoon.equals("")) { 
_sicoon = _sitem;
 };
_buttondraw(_mbase,_btn,_btn.getText(),_btn.getTextColor(),_sicoon);
// Grows the button by 2dip after drawing; ButtonDraw leaves a 2dip strip below the background.
_btn.setHeight((int) (_btn.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
return "";
}
public int  _getafstand() throws Exception{
return _mafstand;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getbase() throws Exception{
return _mbase;
}
/**
 * Returns the first button whose text or tag equals the argument, or a wrapper around null when
 * there is none. The same wrapper object is reused inside the loop.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _getbutton(String _scaption) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = _mbase.GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
if (_btn.getText().equals(_scaption) || _btn.getTag().equals((Object)(_scaption))) { 
return _btn;
 };
 };
 }
};
return (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(anywheresoftware.b4a.keywords.Common.Null));
}
/**
 * Indexes all child views, not only buttons; the index must lie within the child count. A
 * non-button at that index gives an uninitialized wrapper.
 */
public anywheresoftware.b4a.objects.ButtonWrapper  _getbuttonbynr(int _inr) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
if (_mbase.getNumberOfViews()>0) { 
_v = _mbase.GetView(_inr);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
 };
 };
return _btn;
}
public boolean  _getbuttonsvisible() throws Exception{
return _mbbuttonsvisible;
}
public boolean  _getenabled() throws Exception{
return _mbenabled;
}
/**
 * Maps icon keys to asset file names; "terug" and "sluiten" share the back arrow. Any other key
 * gives an empty string.
 */
public String  _getplaatje(String _sicoon) throws Exception{
switch (BA.switchObjectToInt(_sicoon,"bestel","zoek","terug","sluiten","wijzig","nieuw","verwijder","opslaan","volgend","scan","foto","ververs","print","verzend","instellingen","help","vrachtwagen")) {
case 0:
return "outline_shopping_cart_black_18dp.png";
case 1:
return "outline_search_black_18dp.png";
case 2: case 3:
return "outline_arrow_back_black_18dp.png";
case 4:
return "outline_edit_black_18dp.png";
case 5:
return "outline_add_black_18dp.png";
case 6:
return "outline_delete_outline_black_18dp.png";
case 7:
return "outline_save_black_18dp.png";
case 8:
return "outline_navigate_next_black_18dp.png";
case 9:
return "barcodewit.png";
case 10:
return "outline_camera_alt_black_18dp.png";
case 11:
return "refresh.png";
case 12:
return "outline_print_black_18dp.png";
case 13:
return "send.png";
case 14:
return "outline_settings_black_18dp.png";
case 15:
return "help.png";
case 16:
return "vrachtwagen_wit.png";
default:
return "";
}
}
/**
 * Horizontal mode keeps spacing and sizes that were set earlier (such as through SetAfstand) and
 * fills in only the zero ones. Vertical mode always sets spacing to 7dip and the width to the
 * panel width minus two spacings; a 300-pixel panel at scale 1 gives a width of 286. It reads
 * _mbase's width, so DesignerCreateView must have run first.
 */
public String  _initialiseer(boolean _bhorizontal) throws Exception{
_mbhorizontaal = _bhorizontal;
_moduisupport._pasuiinstellingentoe(ba,_mbase);
// Defaults to one column of ten; InitialiseerGroottes can replace these values.
_aantalperregel = (int) (1);
_aantalperkolom = (int) (10);
if (_mbhorizontaal) { 
if (_mafstand==0) { 
_mafstand = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6));};
if (_buttonbreedte==0) { 
_buttonbreedte = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba));};
if (_buttonhoogte==0) { 
_buttonhoogte = _moduisupport._standaardbuttonhoogtec;};
 }else {
_mafstand = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7));
_buttonbreedte = (int) (_mbase.getWidth()-_mafstand*2);
if (_buttonhoogte==0) { 
_buttonhoogte = (int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),ba));};
_mlastleft = _mafstand;
 };
_mlasttop = _mafstand;
if (_modsupport._gapp._darktheme) { 
_zetachtergrondkleur(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_zetachtergrondkleur(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// The panel's tag points back to this menu object.
_mbase.setTag((Object)(this));
_mbenabled = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * Fits the grid to the item count. It takes the panel area per item (less 4 spacings per item) as
 * a square side instxpx, then sets columns to width/(2*step) and rows to height/(0.5*step).
 * Example: 400x800 panel, spacing 7, 6 items give an area of 319832, a step of 230, 1 column and 7
 * rows. The button height is then (800-14)/7-7 = 105 and the width 386.
 */
public String  _initialiseergroottes(anywheresoftware.b4a.objects.collections.List _amenu) throws Exception{
int _ammount = 0;
int _instepx = 0;
_ammount = 0;
_ammount = (int) (_mbase.getHeight()*_mbase.getWidth()-_amenu.getSize()*4*_mafstand);
if (_ammount>10) { 
_instepx = (int) (anywheresoftware.b4a.keywords.Common.Sqrt(_ammount/(double)_amenu.getSize()));
if (_instepx>0) { 
_aantalperregel = (int) (anywheresoftware.b4a.keywords.Common.Round(_mbase.getWidth()/(double)(_instepx*2)));
_aantalperkolom = (int) (anywheresoftware.b4a.keywords.Common.Round(_mbase.getHeight()/(double)(_instepx*.5)));
// In a portrait panel with more than one column, adds rows while the grid is still too small.
while (_aantalperkolom*_aantalperregel<_amenu.getSize() && _aantalperregel>1 && _mbase.getHeight()>_mbase.getWidth()) {
_aantalperkolom = (int) (_aantalperkolom+1);
 };
// knoppen verkleinen tot alle menu-items passen
while (_aantalperkolom*_aantalperregel<_amenu.getSize()) {
// Each pass shrinks the step by 5% of the screen width and recomputes both counts.
_instepx = (int) (_instepx-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba));
_aantalperregel = (int) (anywheresoftware.b4a.keywords.Common.Round(_mbase.getWidth()/(double)(_instepx*2)));
_aantalperkolom = (int) (anywheresoftware.b4a.keywords.Common.Round((_mbase.getHeight()-_mafstand*2)/(double)(_instepx*.5)));
 }
;
_buttonhoogte = (int) ((_mbase.getHeight()-_mafstand*2)/(double)_aantalperkolom-_mafstand);
// A column that holds exactly all items forces a single column.
if (_aantalperkolom==_amenu.getSize()) { 
_aantalperregel = (int) (1);};
if (_aantalperregel==1) { 
_buttonbreedte = (int) ((_mbase.getWidth()-_mafstand*2));
 }else {
_buttonbreedte = (int) ((_mbase.getWidth()/(double)_aantalperregel-_mafstand*2));
// Multi-column buttons are never wider than half the panel.
_buttonbreedte = (int) (anywheresoftware.b4a.keywords.Common.Min(_mbase.getWidth()/(double)2,_buttonbreedte));
 };
};
 };
return "";
}
/**
 * innerInitialize runs first because it resets every field. The sizes are then zeroed so that
 * Initialiseer falls back to its defaults. The background colour follows the app's dark-theme
 * setting.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_meventname = _eventname;
_mcallback = _callback;
_nivo = (int) (1);
_buttonbreedte = (int) (0);
_buttonhoogte = (int) (0);
_mafstand = (int) (0);
if (_modsupport._gapp._darktheme) { 
_mbackcolor = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_mbackcolor = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
return "";
}
/**
 * A touch within 5% of the screen width and height from the panel's bottom-right corner opens the
 * pincode dialog and returns False. Every other touch returns True.
 */
public boolean  _mbase_touch(Object _viewtag,int _action,float _x,float _y,Object _event) throws Exception{
// aanraking in de hoek rechtsonder opent de instellingen
if (_x>_mbase.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba) && _y>_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),ba)) { 
_showinstellingen();
return anywheresoftware.b4a.keywords.Common.False;
 }else {
return anywheresoftware.b4a.keywords.Common.True;
 }
}
/**
 * The sender is the clicked button. The text is empty for buttons drawn by ButtonDraw, and
 * SelectedItem then falls back to the tag.
 */
public String  _menuitem_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _mibutton = null;
_mibutton = new anywheresoftware.b4a.objects.ButtonWrapper();
_mibutton.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_msselecteditem = _mibutton.getText();
_msselectedid = BA.ObjectToString(_mibutton.getTag());
if (_nivo>0) { 
// "terug" (in any case) steps back from 2 to 1 or from 3 or 4 to 2 and leaves level 1 as it is.
// Any other item steps forward from 1 to 2, 3 and 4, and stays at 4.
if (_msselecteditem.toLowerCase().equals("terug")) { 
if (_nivo==2) { 
_nivo = (int) (1);}
else if(_nivo==3 || _nivo==4) { 
_nivo = (int) (2);};
 }else {
if (_nivo==1) { 
_nivo = (int) (2);}
else if(_nivo==2) { 
_nivo = (int) (3);}
else if(_nivo==3) { 
_nivo = (int) (4);};
 };
 };
// The owner's sub named eventname_Click is called after the selection and level have been updated,
// so it can read them.
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_mcallback,_meventname+"_Click");
return "";
}
/**
 * Shows the full status text in a message box, as clicking the status label does.
 */
public String  _mexclamation_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_mprogressbar.getText()),BA.ObjectToCharSequence(""),ba);
return "";
}
public String  _mprogressbar_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_mprogressbar.getText()),BA.ObjectToCharSequence(""),ba);
return "";
}
/**
 * Finds the longest button text and measures it with the last button in the panel. It resizes only
 * when that text is narrower than 70% of the button. The size is then tuned and applied to every
 * button. Exceptions are recorded and swallowed, so a failure leaves the sizes as they were.
 */
public String  _optimaliseerfont() throws Exception{
int _i = 0;
int _fh = 0;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
String _text = "";
float _newfontsize = 0f;
float _deler = 0f;
int _cnt = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
try {
_i = 0;
_fh = 0;
_text = "";
// langste knoptekst zoeken
{
final int step5 = 1;
final int limit5 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_v = _mbase.GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
if (_btn.getText().length()>_text.length()) { 
_text = _btn.getText();};
 };
 }
};
_su = new anywheresoftware.b4a.objects.StringUtils();
if (_moduisupport._gettekstwidth(ba,(anywheresoftware.b4a.objects.ActivityWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_mbase.getObject()))),_text,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), _btn.getTypeface())),_btn.getTextSize())<.7*_btn.getWidth()) { 
_deler = _btn.getTextSize();
_fh = _su.MeasureMultilineTextHeight(_btn.getObject(),BA.ObjectToCharSequence(_text));
_cnt = 1;
// lettergrootte steeds met halve stappen bijstellen tot de tekst in de hoogte past
while (_cnt<8 && (_deler>0.5 || _fh>_btn.getHeight()+2)) {
_deler = (float) (_deler/(double)2);
_fh = _su.MeasureMultilineTextHeight(_btn.getObject(),BA.ObjectToCharSequence(_text));
if (_fh>_btn.getHeight()+2) { 
_btn.setTextSize((float) (_btn.getTextSize()-_deler));}
else {
_btn.setTextSize((float) (_btn.getTextSize()+_deler));};
_cnt = (int) (_cnt+1);
 }
;
_newfontsize = _btn.getTextSize();
{
final int step28 = 1;
final int limit28 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit28 ;_i = _i + step28 ) {
_v = _mbase.GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
_btn.setTextSize(_newfontsize);
 };
 }
};
 };
 } 
       catch (Exception e46) {
			ba.setLastException(e46); };
return "";
}
/**
 * An existing status label is only moved: in horizontal mode it fills the width to the right of
 * the buttons, and in vertical mode it sits under the cursor. Otherwise it is created, the spinner
 * is added once to the parent activity and hidden, and the exclamation icon is set up again.
 */
public String  _postinitialiseer() throws Exception{
anywheresoftware.b4a.objects.ActivityWrapper _pa = null;
if (_mprogressbar.IsInitialized() && anywheresoftware.b4a.keywords.Common.Not(_modsupport._isniets(ba,_mprogressbar.getObject()))) { 
if (_mbhorizontaal==anywheresoftware.b4a.keywords.Common.True) { 
_mprogressbar.setLeft((int) (_mlastleft-_mafstand));
_mprogressbar.setTop((int) (0));
_mprogressbar.setWidth((int) (_mbase.getWidth()-_mprogressbar.getLeft()));
_mprogressbar.setHeight(_mbase.getHeight());
 }else {
_mprogressbar.setLeft(_mlastleft);
_mprogressbar.setTop((int) (_mlasttop+_buttonhoogte+_mafstand));
_mprogressbar.setWidth((int) (_mbase.getWidth()-_mlastleft));
_mprogressbar.setHeight(_buttonhoogte);
 };
 }else {
_mprogressbar.Initialize(ba,"mProgressBar");
if (_mbhorizontaal==anywheresoftware.b4a.keywords.Common.True) { 
// _mlastleft already includes the gap after the last button, so the label starts one spacing to
// its right.
_mbase.AddView((android.view.View)(_mprogressbar.getObject()),_mlastleft,(int) (0),(int) (_mbase.getWidth()-_mlastleft),_mbase.getHeight());
 }else {
if (_aantalbuttons()==0) { 
// With no views in the panel yet, the label gets a fixed height of 30dip instead of the button
// height.
_mbase.AddView((android.view.View)(_mprogressbar.getObject()),_mlastleft,(int) (_mlasttop+_mafstand),(int) (_mbase.getWidth()-_mlastleft),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
 }else {
_mbase.AddView((android.view.View)(_mprogressbar.getObject()),_mlastleft,(int) (_mlasttop+_mafstand),(int) (_mbase.getWidth()-_mlastleft),_buttonhoogte);
 };
 };
if (anywheresoftware.b4a.keywords.Common.Not(_progressbar1.IsInitialized())) { 
_progressbar1.Initialize(ba,"Progressbar1");
_progressbar1.setIndeterminate(anywheresoftware.b4a.keywords.Common.True);
_pa = new anywheresoftware.b4a.objects.ActivityWrapper();
_pa = _moduisupport._getparentactivity(ba);
_pa.AddView((android.view.View)(_progressbar1.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba)));
 };
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
// The icon is a square of the panel height minus 2dip, placed at the right end. It gets a bitmap
// only when the panel is taller than 2dip, because the resize needs a positive size.
_mexclamation.Initialize(ba,"mExclamation");
_mexclamation.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_mbase.getHeight()>anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))) { 
_mexclamation.setBitmap((android.graphics.Bitmap)(_modimage._resizeimage(ba,anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"exclamation.png"),(int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),_mbackcolor).getObject()));
 };
_mbase.AddView((android.view.View)(_mexclamation.getObject()),(int) (_mbase.getWidth()-_mbase.getHeight()),(int) (0),(int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(int) (_mbase.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
return "";
}
/**
 * Only the view is removed. The other buttons do not move, and the add cursor keeps its value, so
 * the next button goes after the old last position.
 */
public String  _removebutton(String _stag) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
if (_buttonexists(_stag)) { 
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_btn = _getbutton(_stag);
if (_btn.getLeft()==_mlastleft) { 
_mlastleft = _btn.getLeft();
 };
_btn.RemoveView();
 };
return "";
}
public String  _selectedid() throws Exception{
return _msselectedid;
}
/**
 * Returns the id when the clicked button had no text.
 */
public String  _selecteditem() throws Exception{
if (_msselecteditem.equals("")) { 
return _msselectedid;
 }else {
return _msselecteditem;
 }
}
/**
 * Must be called before Initialiseer. Only a horizontal menu keeps this value; vertical mode
 * overwrites it with 7dip.
 */
public String  _setafstand(int _iafstand) throws Exception{
_mafstand = _iafstand;
return "";
}
/**
 * A button whose text is exactly "pauze" is never shown or hidden here.
 */
public String  _setbuttonsvisible(boolean _bbuttonsvisible) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbbuttonsvisible = _bbuttonsvisible;
{
final int step4 = 1;
final int limit4 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = _mbase.GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
if (_btn.getText().equals("pauze")==anywheresoftware.b4a.keywords.Common.False) { 
_btn.setVisible(_mbbuttonsvisible);
 };
 };
 }
};
return "";
}
/**
 * Applies to every button; the flag is kept for GetEnabled.
 */
public String  _setenabled(boolean _benabled) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn = null;
int _i = 0;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
_mbenabled = _benabled;
{
final int step4 = 1;
final int limit4 = (int) (_mbase.getNumberOfViews()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_v = _mbase.GetView(_i);
if (_v.getObjectOrNull() instanceof android.widget.Button) { 
_btn.setObject((android.widget.Button)(_v.getObjectOrNull()));
_btn.setEnabled(_benabled);
 };
 }
};
return "";
}
public String  _setlastleft(int _ileft) throws Exception{
_mlastleft = _ileft;
return "";
}
/**
 * The icon is shown after ShowStatus, because ShowStatus always hides it at the end.
 */
public String  _showerror(String _smelding) throws Exception{
_showstatus(_smelding);
_mprogressbar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
_mexclamation.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mexclamation.BringToFront();
return "";
}
/**
 * Runs the pincode flow as a resumable sub; this call returns at the first wait.
 */
public void  _showinstellingen() throws Exception{
ResumableSub_ShowInstellingen rsub = new ResumableSub_ShowInstellingen(this);
rsub.resume(ba, null);
}
/**
 * State machine for the pincode dialog. It shows the dialog and waits until it is ready, loads the
 * frmLogin layout into its panel and waits for the result. It then pauses 50 ms, hides the
 * keyboard and, if Ok was pressed and the text matches, opens the settings.
 */
public static class ResumableSub_ShowInstellingen extends BA.ResumableSub {
ubuttons parent;
Object _sf = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
int _res = 0;

public ResumableSub_ShowInstellingen(ubuttons parent) {
this.parent = parent;
}
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
return;

case 0:
state = 1;
// A new dialog is created for every run.
parent._detailsdialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.CustomLayoutDialog();
_sf = parent._detailsdialog.ShowAsync("Geef pincode op","Ok","Annuleren","",ba,(android.graphics.Bitmap)(parent.__c.Null),true);
parent._detailsdialog.SetSize(parent.__c.PerXToCurrent((float) (80),ba),parent.__c.PerYToCurrent((float) (50),ba));
// Resumes in state 9 with the dialog's content panel as result[0].
parent.__c.WaitFor("dialog_ready", ba, this, _sf);
state = 9;
return;
case 9:
state = 1;
_pnl = (anywheresoftware.b4a.objects.PanelWrapper) result[0];
_pnl.LoadLayout("frmLogin",ba);
parent.__c.WaitFor("dialog_result", ba, this, _sf);
state = 10;
return;
case 10:
state = 1;
// The dialog response code, compared with DialogResponse.POSITIVE below.
_res = (Integer) result[0];
break;

case 1:
state = 4;
if (_res==parent.__c.DialogResponse.POSITIVE) { 
state = 3;
}
break;

case 3:
state = 4;
break;

case 4:
state = 5;
// Waits 50 ms before hiding the keyboard and resumes in state 11.
parent.__c.Sleep(ba,this,(int) (50));
this.state = 11;
return;
case 11:
this.state = 5;
parent._moduisupport._verbergkeyboard(ba);
break;

case 5:
this.state = 8;
// The pincode is only checked when Ok was pressed; it is the device's setting PINCODE.
if (_res==parent.__c.DialogResponse.POSITIVE) { 
// With a single candidate, case 0 means the entered text equals the stored setting exactly.
switch (BA.switchObjectToInt(parent._txtpincode.getText(),parent._modsupport._gapp._getinstelling("PINCODE"))) {
case 0: {
this.state = 7;
 break; }
}
 };
break;

case 7:
this.state = 8;
// Kiosk mode is switched off before the settings activity starts.
parent._modsupport._gapp._kiosk = parent.__c.False;
parent.__c.StartActivity(ba,(Object)(parent._frminstellingen.getObject()));
break;

case 8:
this.state = -1;
break;
}
}
}
}
/**
 * Shows the message and then makes the buttons visible again, even when the status area had hidden
 * them. The label moves back to the cursor position and the spinner is hidden.
 */
public String  _showmelding(String _smelding) throws Exception{
_showstatus(_smelding);
_setbuttonsvisible(anywheresoftware.b4a.keywords.Common.True);
if (_mprogressbar.IsInitialized()) { 
_mprogressbar.setLeft(_mlastleft);};
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * _dwhere records the step that was running, for the error message. The status parts are created
 * lazily: in horizontal mode the button height is first set to 30dip. All exceptions go to the
 * error handler instead of the caller.
 */
public String  _showstatus(String _smelding) throws Exception{
String _dwhere = "";
int _h = 0;
_dwhere = "";
try {
if (anywheresoftware.b4a.keywords.Common.Not(_mprogressbar.IsInitialized())) { 
if (_mbhorizontaal==anywheresoftware.b4a.keywords.Common.True) { 
_buttonhoogte = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30));};
_dwhere = "PostInitialiseer";
_postinitialiseer();
 };
_dwhere = "SetProgressbar";
// An empty message hides the label and spinner and, in full-width mode, restores the saved
// geometry and shows the buttons. If no message has been shown before, the saved left and width
// are still 0.
if ((_smelding.equals(""))) { 
_mprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.False);
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_progressbartop) { 
_mprogressbar.setLeft(_mprogressbarlastleft);
_mprogressbar.setWidth(_mprogressbarlastwidth);
_mprogressbar.SendToBack();
_setbuttonsvisible(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_progressbar1.setVisible(anywheresoftware.b4a.keywords.Common.True);
_progressbar1.BringToFront();
if (_progressbartop) { 
// melding over de volle breedte; oude positie bewaren voor het herstellen
_mprogressbarlastleft = _mprogressbar.getLeft();
_mprogressbarlastwidth = _mprogressbar.getWidth();
_mprogressbar.setLeft((int) (0));
_mprogressbar.setWidth(_mbase.getWidth());
_mprogressbar.BringToFront();
_setbuttonsvisible(anywheresoftware.b4a.keywords.Common.False);
 };
_mprogressbar.setVisible(anywheresoftware.b4a.keywords.Common.True);
_mprogressbar.setColor(_mbackcolor);
// The text colour contrasts with the background: black on white, white on any other colour.
if (_mbackcolor==anywheresoftware.b4a.keywords.Common.Colors.White) { 
_mprogressbar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_mprogressbar.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_mprogressbar.setText(BA.ObjectToCharSequence(_smelding));
// The height is saved before the font is fitted and set again afterwards. The fitted size is
// capped at the standard text size times the screen scale.
_h = _mprogressbar.getHeight();
_sizetofit._sizefonttofit(ba,_mprogressbar,_mprogressbar.getText());
if (_mprogressbar.getTextSize()>_moduisupport._textsizec*_moduisupport._getscale(ba)) { 
_mprogressbar.setTextSize((float) (_moduisupport._textsizec*_moduisupport._getscale(ba)));};
_mprogressbar.setHeight(_h);
 };
_mexclamation.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e27) {
			ba.setLastException(e27);
_moderrors._handleerror(ba,"ShowStatus "+_dwhere+anywheresoftware.b4a.keywords.Common.LastException(ba).getMessage(),_moderrors._notdisplayerrorc);
 };
return "";
}
/**
 * Also stored for the status label and as the fill for the resized exclamation icon.
 */
public String  _zetachtergrondkleur(int _ibackcolor) throws Exception{
_mbackcolor = _ibackcolor;
_mbase.setColor(_ibackcolor);
if (_mprogressbar.IsInitialized()) { 
_mprogressbar.setColor(_ibackcolor);};
return "";
}
/**
 * Only stores the sender for Sender(ba) and returns SubNotFound; it handles no sub itself.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Empty body; the dialog events reach ResumableSub_ShowInstellingen through
 * WaitFor("dialog_ready").
 */
public void _dialog_ready(anywheresoftware.b4a.objects.PanelWrapper _pnl) throws Exception{
}
/**
 * Empty body; the response code reaches the resumable sub through WaitFor("dialog_result").
 */
public void _dialog_result(int _res) throws Exception{
}
}
