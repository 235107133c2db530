/*
 * Builds one form row and keeps its answer as a single string. initialize must come first, then
 * the fields such as _controltype, _domein and _hoofdletters are set, and then
 * createdlabelcontrol, createdimagecontrol and createdcontrol build the views; createdcontrol
 * reads those fields once. setwaarde writes the string into the view and getwaarde reads it back
 * in the same form. While _ctl is not initialized, both fall back on _waarde, so a value set
 * before the view exists is applied when createdcontrol finishes.
 */
package melden.hardeman.nl;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

/**
 * One input row of a survey form: a caption label, a help icon and the input view for its control
 * type. Clicks on the follow-up button and on button controls are passed to the owning module.
 */
public class ccontrol extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The sub table is static, so it is shared by every instance and loaded only by the first
     * innerInitialize in the process.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * The BA is made only once per object, but class_globals runs on every call, so calling
     * _initialize a second time resets every field, views included.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.ccontrol");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", melden.hardeman.nl.ccontrol.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
public String _id = "";
public String _caption = "";
public String _help = "";
public String _domein = "";
public boolean _hoofdletters = false;
public melden.hardeman.nl.cobject _tag = null;
public long _controltype = 0L;
/**
 * Receives the Button_Click and ButtonOpvolgen_Click calls; set in _initialize, and class_globals
 * replaces it with a bare Object until then.
 */
public Object _module = null;
public String _waarde = "";
/**
 * Stays an uninitialized wrapper until createdcontrol runs; getwaarde and setwaarde test
 * IsInitialized on it to choose between the view and _waarde.
 */
public ConcreteViewWrapper _ctl = null;
public LabelWrapper _lblcaption = null;
public ImageViewWrapper _imghelp = null;
/**
 * Initialized only by maakantwoordpanel, and only for the enquetevraag type.
 */
public ButtonWrapper _cmdopvolgen = null;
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
_id = "";
_caption = "";
_help = "";
// "key|tekst;key|tekst" or "a;b"
_domein = "";
_hoofdletters = false;
_tag = new melden.hardeman.nl.cobject();
_controltype = 0L;
_module = new Object();
// The value is kept here until the view exists, and for types without an input view.
_waarde = "";
_ctl = new ConcreteViewWrapper();
_lblcaption = new LabelWrapper();
_imghelp = new ImageViewWrapper();
_cmdopvolgen = new ButtonWrapper();
return "";
}
/**
 * The copy has the same _module and _id but no views. Its _waarde is taken through getwaarde, so
 * it carries what the user has entered so far, and its own createdcontrol later applies it through
 * setwaarde.
 */
public melden.hardeman.nl.ccontrol  _clone() throws Exception{
melden.hardeman.nl.ccontrol _c = null;
_c = new melden.hardeman.nl.ccontrol();
_c._initialize(ba,_module,_id);
_c._caption = _caption;
_c._help = _help;
_c._domein = _domein;
_c._hoofdletters = _hoofdletters;
// The same cobject instance is assigned, so a change made through either row's _tag is seen by
// both.
_c._tag = _tag;
_c._controltype = _controltype;
_c._waarde = _getwaarde();
return _c;
}
/**
 * Reached through the "cmdKnop" event prefix given to the button-type view; it passes _ctl, which
 * is that button, and this row.
 */
public String  _cmdknop_click() throws Exception{
Common.CallSubNew3(ba,_module,"Button_Click",(Object)(_ctl),this);
return "";
}
public String  _cmdopvolgen_click() throws Exception{
ConcreteViewWrapper _v = null;
// Wraps the follow-up button itself, not _ctl, so the receiver gets the button that was pressed.
_v = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cmdopvolgen.getObject()));
Common.CallSubNew3(ba,_module,"ButtonOpvolgen_Click",(Object)(_v),this);
return "";
}
public ConcreteViewWrapper  _createdcontrol() throws Exception{
EditTextWrapper _txt = null;
CompoundButtonWrapper.CheckBoxWrapper _chk = null;
SpinnerWrapper _cmb = null;
ButtonWrapper _btn = null;
LabelWrapper _lbl = null;
// switchObjectToInt gives the position of the first listed constant equal to _controltype, or -1.
// For example, a _controltype equal to _controltypecomboc gives 4, which builds a Spinner. Any
// type not listed, the label types among them, goes to default.
switch (BA.switchObjectToInt(_controltype,_modsupport._controltypetekstc,_modsupport._controltypenumeriekc,_modsupport._controltypedatumc,_modsupport._controltypecheckboxc,_modsupport._controltypecomboc,_modsupport._controltypeenquetevraagc,_modsupport._controltypemultiselectlistboxc,_modsupport._controltypebuttonc)) {
case 0:
case 1:
case 2: {
_txt = new EditTextWrapper();
_txt.Initialize(ba,"txt");
// Numeric and date change the input type first, so _hoofdletters only takes effect for the plain
// text type.
if (_controltype==_modsupport._controltypenumeriekc) { 
_moduisupport._zetveldnumeriek(ba,_txt);
 }else if(_controltype==_modsupport._controltypedatumc) { 
// TYPE_CLASS_DATETIME | TYPE_DATETIME_VARIATION_DATE; the date is typed as dd-mm-jjjj
_txt.setInputType(Common.Bit.Or(4,16));
 }else if(_hoofdletters) { 
_moduisupport._zetcharactercasingupper(ba,_txt);
 };
_ctl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_txt.getObject()));
 break; }
case 3: {
_chk = new CompoundButtonWrapper.CheckBoxWrapper();
_chk.Initialize(ba,"chk");
_ctl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_chk.getObject()));
 break; }
case 4: {
_cmb = new SpinnerWrapper();
_cmb.Initialize(ba,"cmb");
_moduisupport._fillcombowithdomein(ba,_cmb,_domein,Common.True);
_ctl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cmb.getObject()));
 break; }
case 5:
case 6: {
// Both question types get the panel of answers; what differs is decided inside maakantwoordpanel.
_ctl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_maakantwoordpanel().getObject()));
 break; }
case 7: {
_btn = new ButtonWrapper();
// The "cmdKnop" prefix routes clicks to _cmdknop_click; the caption becomes the button text.
_btn.Initialize(ba,"cmdKnop");
_btn.setText(BA.ObjectToCharSequence(_caption));
_ctl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_btn.getObject()));
 break; }
default: {
_lbl = new LabelWrapper();
_lbl.Initialize(ba,"lblWaarde");
// a numeric tag lets PasUIInstellingToe style a white label (55)
_lbl.setTag((Object)(_controltype));
_ctl = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lbl.getObject()));
 break; }
}
;
// Every view built here gets the same styling call, whatever its type.
_moduisupport._pasuiinstellingtoe(ba,_ctl);
// Pushes the value that was stored before the view existed into the new view.
_setwaarde(_waarde);
return _ctl;
}
public ImageViewWrapper  _createdimagecontrol() throws Exception{
// The "imgHelp" prefix routes taps to _imghelp_click, which shows _help. The bitmap is loaded
// again from assets each time this is called.
_imghelp.Initialize(ba,"imgHelp");
_imghelp.setGravity(Common.Gravity.FILL);
_imghelp.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"help.png").getObject()));
return _imghelp;
}
public LabelWrapper  _createdlabelcontrol() throws Exception{
_lblcaption.Initialize(ba,"lblCaption");
_lblcaption.setText(BA.ObjectToCharSequence(_caption));
// styled here, since frmEnquete's PasUIInstellingenToe reaches only the activity's own views
_moduisupport._pasuiinstellingtoe(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_lblcaption.getObject())));
return _lblcaption;
}
public ConcreteViewWrapper  _getcontrol() throws Exception{
return _ctl;
}
public String  _getwaarde() throws Exception{
EditTextWrapper _txt = null;
CompoundButtonWrapper.CheckBoxWrapper _chk = null;
SpinnerWrapper _cmb = null;
PanelWrapper _pnl = null;
ConcreteViewWrapper _v = null;
CompoundButtonWrapper.RadioButtonWrapper _rb = null;
String _s = "";
int _i = 0;
// Before createdcontrol the stored string is returned unchanged.
if (_ctl.IsInitialized()==Common.False) { 
return _waarde;};
// This list has seven constants and leaves out the button type, so buttons and the label types
// reach the final return of _waarde.
switch (BA.switchObjectToInt(_controltype,_modsupport._controltypetekstc,_modsupport._controltypenumeriekc,_modsupport._controltypedatumc,_modsupport._controltypecheckboxc,_modsupport._controltypecomboc,_modsupport._controltypeenquetevraagc,_modsupport._controltypemultiselectlistboxc)) {
case 0:
case 1: {
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(_ctl.getObject()));
// Text and numeric values are returned as typed, without trimming.
return _txt.getText();
 }
case 2: {
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(_ctl.getObject()));
// stored as yyyyMMdd; a date that cannot be read counts as empty
try {
return _modsupport._convertdatetoparameter(ba,_modsupport._controltodate(ba,_txt.getText().trim()));
 } 
       catch (Exception e) {
			ba.setLastException(e);
return "";
 }
 }
case 3: {
_chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)(_ctl.getObject()));
return _modsupport._convertbooleantoparameter(ba,_chk.getChecked());
 }
case 4: {
_cmb = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_ctl.getObject()));
// A "|" anywhere in _domein selects the key lookup, which is left to getselectedkeyfromcombo;
// otherwise the shown item text is the value.
if (_domein.indexOf("|")>=0) { 
return _moduisupport._getselectedkeyfromcombo(ba,_cmb);
 }else {
return _cmb.getSelectedItem();
 }
 }
case 5:
case 6: {
// the tag of each checked answer; several answers (multiselect) are joined with ";"
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_ctl.getObject()));
_s = "";
// The follow-up button is neither a RadioButton nor a CheckBox, so it is skipped. The first
// checked radio button returns at once. For check boxes tagged "a", "b" and "c" with a and c
// checked, the result is "a;c"; with none checked it is "".
for (_i = 0; _i <= _pnl.getNumberOfViews()-1; _i++) {
_v = _pnl.GetView(_i);
if (_v.getObjectOrNull() instanceof RadioButton) { 
_rb = (CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_v.getObject()));
if (_rb.getChecked()) { 
return BA.ObjectToString(_v.getTag());};
 }else if(_v.getObjectOrNull() instanceof CheckBox) { 
_chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)(_v.getObject()));
if (_chk.getChecked()) { 
if ((_s).equals("") == false) { 
_s = _s+";";};
_s = _s+BA.ObjectToString(_v.getTag());
 };
 };
}
return _s;
 }
}
;
// Reached by button and label types, and for any type once the switch has no case for it.
return _waarde;
}
/**
 * Must run before any other member, since it creates the BA that the views are built with.
 */
public String  _initialize(BA _ba,Object _module,String _id) throws Exception{
innerInitialize(_ba);
this._module = _module;
this._id = _id;
return "";
}
public boolean  _isleeg() throws Exception{
// Check boxes, buttons and the two label types never count as empty. Every other type is empty
// exactly when getwaarde returns "".
switch (BA.switchObjectToInt(_controltype,_modsupport._controltypecheckboxc,_modsupport._controltypebuttonc,_modsupport._controltypetekstlabelc,_modsupport._controltypelabelwhitec)) {
case 0:
case 1:
case 2:
case 3: {
return Common.False;
 }
}
;
return _getwaarde().equals("");
}
public String  _imghelp_click() throws Exception{
// The False argument gives a short toast.
Common.ToastMessageShow(BA.ObjectToCharSequence(_help),Common.False);
return "";
}
/**
 * A panel with one RadioButton (enquetevraag) or CheckBox (multiselect) per domain entry, side by
 * side; an enquetevraag also gets the follow-up button at the right. The sizes follow the row that
 * frmEnquete gives the control: 47 %x wide and 34 dip (scaled) minus 2 dip high.
 */
public PanelWrapper  _maakantwoordpanel() throws Exception{
PanelWrapper _pnl = null;
List _antwoorden = null;
String _t = "";
String _sleutel = "";
int _breedte = 0;
int _hoogte = 0;
int _knopbreedte = 0;
int _stap = 0;
int _i = 0;
CompoundButtonWrapper.RadioButtonWrapper _rb = null;
CompoundButtonWrapper.CheckBoxWrapper _chk = null;
_pnl = new PanelWrapper();
_pnl.Initialize(ba,"");
_antwoorden = new List();
_antwoorden.Initialize();
// Entries that are blank after trimming are dropped, so "a;;b" gives two answers and an empty
// _domein gives none.
final BA.IterableList group1 = _modsupport._stringsplit(ba,_domein,";");
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_t = BA.ObjectToString(group1.Get(index1));
if ((_t.trim()).equals("") == false) { 
_antwoorden.Add((Object)(_t));};
}
// Worked example on a 1000 px wide screen: the panel is 470 px wide, the enquetevraag button takes
// 150 px, and three answers get (470-150)/3 = 106 px each. Max(1, ...) keeps an empty list from
// dividing by zero.
_breedte = Common.PerXToCurrent((float) (47),ba);
_hoogte = (int) (Common.DipToCurrent((int) (34))*_moduisupport._getscale(ba)-Common.DipToCurrent((int) (2)));
if (_controltype==_modsupport._controltypeenquetevraagc) { 
_knopbreedte = Common.PerXToCurrent((float) (15),ba);
 }else {
_knopbreedte = 0;
 };
_stap = (int) ((_breedte-_knopbreedte)/(double)Common.Max(1,_antwoorden.getSize()));
for (_i = 0; _i <= _antwoorden.getSize()-1; _i++) {
_t = BA.ObjectToString(_antwoorden.Get(_i));
// "J|Ja" shows "Ja" and answers "J"; "a" shows and answers "a"
if (_t.indexOf("|")>=0) { 
_sleutel = _t.substring(0,_t.indexOf("|"));
_t = _t.substring(_t.indexOf("|")+1);
 }else {
_sleutel = _t;
 };
if (_controltype==_modsupport._controltypeenquetevraagc) { 
_rb = new CompoundButtonWrapper.RadioButtonWrapper();
// The "rbAntwoord" prefix routes check changes to _rbantwoord_checkedchange. The buttons sit in a
// plain panel, not a RadioGroup, so Android does not clear the others itself.
_rb.Initialize(ba,"rbAntwoord");
_rb.setText(BA.ObjectToCharSequence(_t));
_rb.setTag((Object)(_sleutel));
// Answer i starts at i*_stap; in the example above, the third answer starts at 212 px.
_pnl.AddView((View)(_rb.getObject()),_i*_stap,(int) (0),_stap,_hoogte);
_moduisupport._pasuiinstellingtoe(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_rb.getObject())));
 }else {
_chk = new CompoundButtonWrapper.CheckBoxWrapper();
_chk.Initialize(ba,"chkAntwoord");
_chk.setText(BA.ObjectToCharSequence(_t));
_chk.setTag((Object)(_sleutel));
_pnl.AddView((View)(_chk.getObject()),_i*_stap,(int) (0),_stap,_hoogte);
_moduisupport._pasuiinstellingtoe(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_chk.getObject())));
 };
}
if (_knopbreedte>0) { 
// The "cmdOpvolgen" prefix routes clicks to _cmdopvolgen_click.
_cmdopvolgen.Initialize(ba,"cmdOpvolgen");
_cmdopvolgen.setText(BA.ObjectToCharSequence("Opvolgen"));
// Placed at _breedte - _knopbreedte, which is 320 px in the example, right after the last answer's
// slot.
_pnl.AddView((View)(_cmdopvolgen.getObject()),(int) (_breedte-_knopbreedte),(int) (0),_knopbreedte,_hoogte);
_moduisupport._pasuiinstellingtoe(ba,(ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(_cmdopvolgen.getObject())));
 };
return _pnl;
}
public String  _rbantwoord_checkedchange(boolean _checked) throws Exception{
PanelWrapper _pnl = null;
ConcreteViewWrapper _v = null;
int _i = 0;
// Unchecking raises this event too; returning here stops the loop below from running for it.
if (_checked==Common.False) { 
return "";};
// one answer per question: the other radio buttons of the panel are cleared
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_ctl.getObject()));
for (_i = 0; _i <= _pnl.getNumberOfViews()-1; _i++) {
_v = _pnl.GetView(_i);
// Sender is the radio button that raised the event; skipping it keeps the new choice checked.
if (_v.getObjectOrNull() instanceof RadioButton && _v.getObject()!=Common.Sender(ba)) { 
((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_v.getObject()))).setChecked(Common.False);
 };
}
return "";
}
public String  _setwaarde(String _nieuwewaarde) throws Exception{
EditTextWrapper _txt = null;
CompoundButtonWrapper.CheckBoxWrapper _chk = null;
SpinnerWrapper _cmb = null;
PanelWrapper _pnl = null;
ConcreteViewWrapper _v = null;
List _waarden = null;
int _i = 0;
// Stored first, so a value given before the view exists is kept and applied later at the end of
// createdcontrol.
_waarde = _nieuwewaarde;
if (_ctl.IsInitialized()==Common.False) { 
return "";};
switch (BA.switchObjectToInt(_controltype,_modsupport._controltypetekstc,_modsupport._controltypenumeriekc,_modsupport._controltypedatumc,_modsupport._controltypecheckboxc,_modsupport._controltypecomboc,_modsupport._controltypeenquetevraagc,_modsupport._controltypemultiselectlistboxc,_modsupport._controltypebuttonc)) {
case 0:
case 1: {
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(_ctl.getObject()));
_txt.setText(BA.ObjectToCharSequence(_nieuwewaarde));
 break; }
case 2: {
_txt = (EditTextWrapper) AbsObjectWrapper.ConvertToWrapper(new EditTextWrapper(), (android.widget.EditText)(_ctl.getObject()));
// The stored date form is turned back into display text by convertparametertodate and then
// formatdatummeteeuw.
_txt.setText(BA.ObjectToCharSequence(_moddate._formatdatummeteeuw(ba,_modsupport._convertparametertodate(ba,_nieuwewaarde))));
 break; }
case 3: {
_chk = (CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)(_ctl.getObject()));
_chk.setChecked(_modsupport._convertstringtoboolean(ba,_nieuwewaarde));
 break; }
case 4: {
_cmb = (SpinnerWrapper) AbsObjectWrapper.ConvertToWrapper(new SpinnerWrapper(), (SpinnerWrapper.B4ASpinner)(_ctl.getObject()));
// Uses the same "|" test as getwaarde, so a key written here is read back as a key.
if (_domein.indexOf("|")>=0) { 
_moduisupport._zetcombobykey(ba,_cmb,_nieuwewaarde);
 }else {
_moduisupport._zetcombobytext(ba,_cmb,_nieuwewaarde);
 };
 break; }
case 5:
case 6: {
// A radio button is checked only when its tag equals the whole string, so "a;c" checks no radio
// button. A check box is checked when its tag is one of the split parts, so "a;c" checks a and c.
_waarden = _modsupport._stringsplit(ba,_nieuwewaarde,";");
_pnl = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(_ctl.getObject()));
for (_i = 0; _i <= _pnl.getNumberOfViews()-1; _i++) {
_v = _pnl.GetView(_i);
if (_v.getObjectOrNull() instanceof RadioButton) { 
((CompoundButtonWrapper.RadioButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.RadioButtonWrapper(), (RadioButton)(_v.getObject()))).setChecked(BA.ObjectToString(_v.getTag()).equals(_nieuwewaarde));
 }else if(_v.getObjectOrNull() instanceof CheckBox) { 
((CompoundButtonWrapper.CheckBoxWrapper) AbsObjectWrapper.ConvertToWrapper(new CompoundButtonWrapper.CheckBoxWrapper(), (CheckBox)(_v.getObject()))).setChecked(_waarden.IndexOf(_v.getTag())>=0);
 };
}
 break; }
// A button keeps its caption as its text; the value only stays in _waarde.
case 7: {
 break; }
default: {
((LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(_ctl.getObject()))).setText(BA.ObjectToCharSequence(_nieuwewaarde));
 break; }
}
;
return "";
}
/**
 * Stores the sender for Common.Sender and reports SubNotFound for every sub name.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
