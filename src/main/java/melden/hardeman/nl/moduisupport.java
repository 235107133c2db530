/*
 * Shared helpers that style, fill, measure, position and validate Android views for the app's
 * screens, plus a few that open files, pick dates and show toasts. Every method is static and
 * takes the caller's BA context, so callers pass their own activity or view and nothing is kept
 * per screen. Shared state lives in the static sizes and colours, which stay zero or null until
 * _process_globals runs, and in the app settings reached through mostCurrent._modsupport._gapp
 * (dark theme, label resizing, label font size). The styling path starts at _pasuiinstellingentoe,
 * which colours a panel and hands each direct child to _pasuiinstellingtoe; that method picks a
 * style by view type and calls the checkbox, radio button, divider and font-fitting helpers. Combo
 * helpers share one convention: a domain string of "key|text" entries separated by ";" is kept in
 * the spinner's tag, while the spinner shows only the text parts.
 */
package melden.hardeman.nl;

import anywheresoftware.b4a.BA;

public class moduisupport {
/**
 * Single static instance through which the methods reach other modules' fields, such as
 * _modsupport, _moderrors, _starter and _sizetofit.
 */
private static moduisupport mostCurrent = new moduisupport();
/**
 * Base text size; the styling code multiplies it by _getscale for edit texts, spinners, labels and
 * list rows. It is 0 until _process_globals sets it to 14.
 */
public static float _textsizec = 0f;
public static float _textsizelabelc = 0f;
/**
 * Background colour for disabled text boxes, combos and labels, and for the list views styled in
 * _pasuiinstellingtoe.
 */
public static int _kleurdisabledc = 0;
public static int _kleurgroenc = 0;
public static int _kleurpressedc = 0;
public static int _kleurtransparantc = 0;
public static int _kleurmenuc = 0;
/**
 * Accessibility helper that reports the user's system font scale; _getscale and _schaalfontlabel
 * read it, so _process_globals must run before either or the field is still null.
 */
public static anywheresoftware.b4a.objects.Accessibility.Accessibility2 _oacc = null;
/**
 * Default button width and height in pixels, converted from 80 by 34 dip in _process_globals at
 * the density current at that moment.
 */
public static int _standaardbuttonbreedtec = 0;
public static int _standaardbuttonhoogtec = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Module references; methods read them only through mostCurrent, never through a new instance.
 */
public main _main = null;
public frmcamera _frmcamera = null;
public frmenquete _frmenquete = null;
public frmfileviewer _frmfileviewer = null;
public frmfotoview _frmfotoview = null;
public frmhelp _frmhelp = null;
public frminstellingen _frminstellingen = null;
public frmkiesenquete _frmkiesenquete = null;
public frmopvolgen _frmopvolgen = null;
public frmregistreer _frmregistreer = null;
public frmuploadbestanden _frmuploadbestanden = null;
public frmuploadmachineklacht _frmuploadmachineklacht = null;
public frmzoeken _frmzoeken = null;
public modcamera _modcamera = null;
public moddate _moddate = null;
public moderrors _moderrors = null;
public modhardeman _modhardeman = null;
public modimage _modimage = null;
public modmain _modmain = null;
public modnet _modnet = null;
public modsupport _modsupport = null;
public sizetofit _sizetofit = null;
public starter _starter = null;
public httputils2service _httputils2service = null;
/**
 * The module offers no object form, so asking for one throws.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * Draws logo.png from the assets into a 30 by 30 dip square in the top left corner of the given
 * activity and returns an empty string.
 */
public static String  _addlogo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _qrect = null;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize((android.view.View)(_xactivity.getObject()));
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bw.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"logo.png");
_qrect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The destination rectangle runs from 1 to 30 dip on both axes; the null source rectangle makes
// the whole bitmap scale into it.
_qrect.Initialize(anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(30));
_cv.DrawBitmap((android.graphics.Bitmap)(_bw.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_qrect.getObject()));
// The canvas draws onto the activity's background, so the view is invalidated to make the logo
// appear.
_xactivity.Invalidate();
return "";
}
/**
 * Creates a "wis" button that raises its events under the butClear prefix and places it 5 dip to
 * the right of the given label, with the label's top and height and a width of 50 dip.
 */
public static anywheresoftware.b4a.objects.ButtonWrapper  _addwisknop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity,anywheresoftware.b4a.objects.LabelWrapper _xlabel) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.Initialize(_ba,"butClear");
// The tag carries the label view, so the button's event handler can reach the label the button
// sits next to.
_b.setTag((Object)(_xlabel.getObject()));
_b.setText(BA.ObjectToCharSequence("wis"));
// The label must already be laid out: its left plus width plus 5 dip sets the button's left, e.g.
// a label at 10 with width 200 puts the button at 215 dip-converted pixels from the left edge.
_xactivity.AddView((android.view.View)(_b.getObject()),_xlabel.getLeft()+_xlabel.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent(5),_xlabel.getTop(),anywheresoftware.b4a.keywords.Common.DipToCurrent(50),_xlabel.getHeight());
return _b;
}
/**
 * Empties the scroll view's inner panel but keeps the scroll view itself; an empty panel skips the
 * loop.
 */
public static String  _clearscrollview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _xscrollview) throws Exception{
int _i = 0;
// remove from the end so the remaining indices stay valid
for (_i = _xscrollview.getPanel().getNumberOfViews()-1; _i >= 0; _i--) {
_xscrollview.getPanel().RemoveViewAt(_i);
}
return "";
}
/**
 * Turns a control's text into a property value; only an EditText with the integer data type yields
 * a number, anything else gives Null.
 */
public static Object  _controltoprop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _xcontrol,String _datatype) throws Exception{
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
if (_xcontrol.getObjectOrNull() instanceof android.widget.EditText) {
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_xcontrol.getObject()));
// switchObjectToInt returns 0 when the data type equals the first (here the only) option, so this
// is an equality test against the integer data type.
if (BA.switchObjectToInt(_datatype,moduisupport.mostCurrent._modsupport._datatypeinteger) == 0) {
// An empty box maps to the integer null marker from _modsupport rather than to 0, so "no value"
// stays apart from a typed zero.
if ((_e.getText()).equals("")) {
return (Object)(moduisupport.mostCurrent._modsupport._inullc);
}
return (Object)(moduisupport.mostCurrent._modsupport._cint(_ba,_e.getText()));
}
}
// Other data types and other control kinds fall through to Null.
return anywheresoftware.b4a.keywords.Common.Null;
}
/**
 * Draws text that may contain line breaks, one line per CRLF-separated part, starting at (x, y)
 * and moving down for each next line.
 */
public static String  _drawmultilinetext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper _c,String _tekst,float _x,float _y,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _fontsize,int _kleur,String _align,float _rowpadding) throws Exception{
float _lineheight = 0f;
String[] _lines = null;
// The line height is measured once on the whole text and reused for every line, so all lines get
// the same spacing.
_lineheight = _c.MeasureStringHeight(_tekst,_tf.getObject(),_fontsize);
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_tekst);
for (String _line : _lines) {
// _align must be the name of an android.graphics.Paint.Align constant such as LEFT, CENTER or
// RIGHT; x is interpreted according to it.
_c.DrawText(_ba,_line,_x,_y,_tf.getObject(),_fontsize,_kleur,BA.getEnumFromString(android.graphics.Paint.Align.class,_align));
// Each step adds the line height plus the extra row padding, e.g. height 20 and padding 4 put
// lines at y, y+24, y+48.
_y = (float) (_y+_lineheight+_rowpadding);
}
return "";
}
/**
 * Enables or disables a combo and shows the state by colour: white when enabled, the shared
 * disabled colour otherwise.
 */
public static String  _enablecombo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _c,boolean _enabled) throws Exception{
_c.setEnabled(_enabled);
if (_enabled) { 
_c.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_c.setColor(_kleurdisabledc);
 };
return "";
}
/**
 * Same as the combo version for a label, and it also forces black text so the label stays readable
 * on both backgrounds.
 */
public static String  _enablelabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _xlbl,boolean _enabled) throws Exception{
_xlbl.setEnabled(_enabled);
if (_enabled) { 
_xlbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_xlbl.setColor(_kleurdisabledc);
 };
_xlbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
return "";
}
/**
 * Same enable-and-colour rule as for combos, applied to an edit text.
 */
public static String  _enabletextbox(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _c,boolean _enabled) throws Exception{
_c.setEnabled(_enabled);
if (_enabled) { 
_c.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 }else {
_c.setColor(_kleurdisabledc);
 };
return "";
}
/**
 * Replaces the combo's items with the map's values in map order; the keys are not shown, so
 * callers that need a key back look it up again by text.
 */
public static String  _fillcombometlistmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _xcombo,anywheresoftware.b4a.objects.collections.Map _xdomein) throws Exception{
_xcombo.Clear();
final anywheresoftware.b4a.BA.IterableList group1 = _xdomein.Values();
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_xcombo.Add(BA.ObjectToString(group1.Get(index1)));
}
return "";
}
/**
 * Fills a combo from a domain string such as "1|Rood;2|Groen": the combo shows "Rood" and "Groen",
 * and the full string goes into the tag for the key lookups. With _spatie true an empty first item
 * is added.
 */
public static String  _fillcombowithdomein(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _combo1,String _domein,boolean _spatie) throws Exception{
anywheresoftware.b4a.BA.IterableList _lst = null;
String _t = "";
// entries of the form key|value keep the whole domain in the tag
if (_domein.indexOf("|")>=0) { 
if (_spatie) { 
// The extra "|;" puts an empty entry at the front of the tag list, so entry positions in the tag
// match item positions in the combo after the blank item, e.g. "2|Groen" is entry 2 and item 2.
_combo1.setTag((Object)("|;"+_domein));
 }else {
_combo1.setTag((Object)(_domein));
 };
 };
// Domains without any "|" leave the tag untouched and are shown as plain items.
_lst = moduisupport.mostCurrent._modsupport._stringsplit(_ba,_domein,";");
// Clearing happens after the tag is set, so old items never remain next to the new tag.
_combo1.Clear();
if (_spatie) { 
_combo1.Add("");
 };
final int groupLen3 = _lst.getSize();
for (int index3 = 0; index3 < groupLen3; index3++) {
_t = BA.ObjectToString(_lst.Get(index3));
// Entries that are blank after trimming are not added to the combo.
if ((_t.trim()).equals("") == false) { 
if (_t.indexOf("|")>=0) { 
// Only the text after the first "|" is shown, e.g. "7|Oranje" shows "Oranje".
_combo1.Add(_t.substring(_t.indexOf("|")+1));
 }else {
_combo1.Add(_t);
 };
 };
}
return "";
}
/**
 * Searches every view under the activity, nested ones included, and returns the first whose tag is
 * a ubuttons object, or Null when none carries one.
 */
public static ubuttons  _getbuttonbarofactivity(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity) throws Exception{
anywheresoftware.b4a.BA.IterableList _lst = null;
anywheresoftware.b4a.objects.ConcreteViewWrapper _v = null;
_v = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lst = _xactivity.GetAllViewsRecursive();
final int groupLen1 = _lst.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_v = (anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lst.Get(index1)));
if (_v.getTag() instanceof ubuttons) { 
return (ubuttons)(_v.getTag());
}
}
return (ubuttons) (anywheresoftware.b4a.keywords.Common.Null);
}
/**
 * Finds the activity belonging to the caller's context and wraps its "vg" field, the layout held
 * by that activity's BA, as an ActivityWrapper; this lets code without an activity reference add
 * views to the visible screen.
 */
public static anywheresoftware.b4a.objects.ActivityWrapper  _getcurrentactivity(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba);
return (anywheresoftware.b4a.objects.ActivityWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_r.GetField("vg"))));
}
/**
 * Finds a child object in the collection whose property matches the text and returns its "id"
 * property as an int, or the long null marker from _modsupport when no child matches.
 */
public static int  _getidfromcombobytext(anywheresoftware.b4a.BA _ba,cobjecten _coll,String _prop,String _propwaarde) throws Exception{
cobject _c = null;
_c = new cobject();
_c = _coll._getchildobjectbyprop(_prop,_propwaarde);
if (moduisupport.mostCurrent._modsupport._isniets(_ba,(Object)(_c))) { 
return (int) (moduisupport.mostCurrent._modsupport._lnullc);
 }
// The id is parsed as a double before the cast, so a stored value such as "12.0" still yields 12.
return (int) (Double.parseDouble(_c._getpropwaarde("id")));
}
/**
 * Returns the position of the first key whose string form equals _key, or -1; comparing string
 * forms lets numeric keys match, e.g. key 5 matches "5".
 */
public static int  _getindexbykey(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _xmap,String _key) throws Exception{
int _j = 0;
final int limit2 = _xmap.getSize()-1;
for (_j = 0; _j <= limit2; _j++) {
if (BA.ObjectToString(_xmap.GetKeyAt(_j)).equals(_key)) { 
return _j;
}
}
return -1;
}
/**
 * Reverse lookup for a combo filled from a map: returns the key of the first entry whose value
 * equals the shown text, or "" when none does.
 */
public static String  _getkeyfromcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _coll,String _propwaarde) throws Exception{
int _i = 0;
final int limit1 = _coll.getSize()-1;
for (_i = 0; _i <= limit1; _i++) {
// The match uses Object.equals, so only values that are Strings can equal the text; a numeric
// value never matches.
if ((_coll.GetValueAt(_i)).equals((Object)(_propwaarde))) { 
return BA.ObjectToString(_coll.GetKeyAt(_i));
 };
}
return "";
}
/**
 * Returns the first direct child of the activity whose text equals _labelname; views inside panels
 * are not searched.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _getlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity,String _labelname) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c;
anywheresoftware.b4a.objects.LabelWrapper _lbl;
int _i = 0;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
final int limit2 = _xactivity.getNumberOfViews()-1;
for (_i = 0; _i <= limit2; _i++) {
_c = _xactivity.GetView(_i);
// Buttons and edit texts are TextView subclasses in Android, so they can match as well as plain
// labels.
if ((_c.getObjectOrNull() instanceof android.widget.TextView)) { 
_lbl = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_c.getObject()));
if ((_lbl.getText()).equals(_labelname)) { 
return _lbl;
}
 };
}
// With no match the result wraps null, so callers must check IsInitialized before use.
return (anywheresoftware.b4a.objects.LabelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Like _getkeyfromcombobytext but converts the found key to an int; a missing match and an empty
 * text both give the integer null marker instead of a key.
 */
public static int  _getnumkeyfromcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _coll,String _propwaarde) throws Exception{
int _i = 0;
final int limit1 = _coll.getSize()-1;
for (_i = 0; _i <= limit1; _i++) {
if ((_coll.GetValueAt(_i)).equals((Object)(_propwaarde))) { 
// An empty text is treated as no selection even when the map holds an empty value under some key.
if ((_propwaarde).equals("")) { 
return moduisupport.mostCurrent._modsupport._inullc;
 }
return (int) (BA.ObjectToNumber(_coll.GetKeyAt(_i)));
 };
}
return moduisupport.mostCurrent._modsupport._inullc;
}
/**
 * Reads Configuration.orientation through reflection; Android reports 1 for portrait and 2 for
 * landscape, and landscape is folded to 0, so callers can test the result as 1 or not 1.
 */
public static int  _getorientation(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
int _orientation = 0;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getResources");
_r.Target = _r.RunMethod("getConfiguration");
_orientation = (int) (BA.ObjectToNumber(_r.GetField("orientation")));
// landscape (2) is reported as 0
if (_orientation==2) { 
_orientation = 0;}
return _orientation;
}
/**
 * Same lookup as _getcurrentactivity: the activity's "vg" layout wrapped as an ActivityWrapper.
 */
public static anywheresoftware.b4a.objects.ActivityWrapper  _getparentactivity(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivityBA(_ba.processBA != null ? _ba.processBA : _ba);
return (anywheresoftware.b4a.objects.ActivityWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_r.GetField("vg"))));
}
/**
 * Returns the view's Android parent wrapped as a plain view wrapper, reached by calling getParent
 * through reflection.
 */
public static anywheresoftware.b4a.objects.ConcreteViewWrapper  _getparentview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _v.getObject();
return (anywheresoftware.b4a.objects.ConcreteViewWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_r.RunMethod("getParent"))));
}
/**
 * Turns a picker result into a file path: an absolute path is returned as is, otherwise the
 * content provider is asked for its "_data" column. On failure the error is reported and "" is
 * returned.
 */
public static String  _getpathfromcontentresult(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _uri = null;
String[] _proj = null;
anywheresoftware.b4a.objects.ContentResolverWrapper _cc = null;
String _mediaid = "";
String _result = "";
if (_path.startsWith("/")) { 
return _path;}
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_uri = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_proj = new String[]{"_data"};
_cc = new anywheresoftware.b4a.objects.ContentResolverWrapper();
try {
_cc.Initialize("");
// Paths from the documents provider carry a document id, which is looked up again in the external
// images table by _id.
if (_path.startsWith("content://com.android.providers.media.documents")) { 
// the media id follows the encoded colon
_mediaid = _path.substring(_path.indexOf("%3A")+3);
_uri.Parse("content://media/external/images/media");
_cr = _cc.Query(_uri,_proj,"_id = ?",new String[]{_mediaid},"");
 }else {
// Any other content URI is queried directly, with no selection and no sort order.
_uri.Parse(_path);
_cr = _cc.Query(_uri,_proj,"",(String[])(anywheresoftware.b4a.keywords.Common.Null),"");
 };
// Only the first row is read; its "_data" column is taken as the file path.
_cr.setPosition(0);
_result = _cr.GetString("_data");
_cr.Close();
return _result;
 } 
       catch (Exception e19) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e19);
// The cursor is closed on failure only when the query got as far as creating it.
if (_cr.IsInitialized()) { 
_cr.Close();};
// Errors go through the module's central handler with the display flag, prefixed with the method
// name.
moduisupport.mostCurrent._moderrors._handleerror(_ba,"GetPathFromContentResult"+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),moduisupport.mostCurrent._moderrors._displayerrorc);
return "";
 }
}
/**
 * Returns the full physical display size in pixels, system bars included, through WindowManager
 * and Display.getRealSize, together with the density scale.
 */
public static anywheresoftware.b4a.keywords.LayoutValues  _getrealsize(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _values = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _wm = null;
anywheresoftware.b4j.object.JavaObject _display = null;
anywheresoftware.b4j.object.JavaObject _point = null;
_values = new anywheresoftware.b4a.keywords.LayoutValues();
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
_wm = _ctxt.RunMethodJO("getSystemService",new Object[]{(Object)("window")});
_display = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _wm.RunMethod("getDefaultDisplay",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_point = new anywheresoftware.b4j.object.JavaObject();
_point.InitializeNewInstance("android.graphics.Point",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// getRealSize writes into the passed Point, which is why the Point is created first and read
// afterwards.
_display.RunMethod("getRealSize",new Object[]{_point.getObject()});
_values.Width = (int) (BA.ObjectToNumber(_point.GetField("x")));
_values.Height = (int) (BA.ObjectToNumber(_point.GetField("y")));
anywheresoftware.b4a.keywords.Common.LogImpl("138600715",BA.NumberToString(_values.Height),0);
// The scale is derived from dip conversion, e.g. density 2 turns 100 dip into 200 pixels, giving
// 2.0.
_values.Scale = (float) (anywheresoftware.b4a.keywords.Common.DipToCurrent(100)/100.0);
return _values;
}
/**
 * Turns the user's system font scale into a milder factor for this app's text: only half of the
 * increase or decrease above 1 is applied, clamped to 0.5..2.
 */
public static float  _getscale(anywheresoftware.b4a.BA _ba) throws Exception{
double _scl = 0;
float _scale = 0f;
// At the default scale of 1 no scaling is applied.
if (_oacc.GetUserFontScale()==1) { 
return 1f;}
_scl = _oacc.GetUserFontScale()-1;
// only half of the user font scaling is applied, limited to 0.5 .. 2
_scale = (float) (1+_scl/(double)2);
if (_scale>2) { 
_scale = 2f;}
if (_scale<0.5) { 
_scale = 0.5f;}
return _scale;
}
/**
 * Computes a view's position relative to the activity by adding each parent's left and top while
 * walking up the tree; the walk stops at a scroll view or at the activity's own view.
 */
public static int[]  _getscreenposition(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vcontrol) throws Exception{
int[] _coord = null;
int[] _newpos = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
_coord = new int[2];
// Reached when the view is a scroll view's inner panel: its origin is the scroll view's position
// minus the current scroll offset.
if (_vcontrol.getParent() instanceof android.widget.ScrollView) {
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_scv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(_vcontrol.getParent()));
_coord[0] = _scv.getLeft();
// E.g. a scroll view at top 100 scrolled by 40 puts its panel at 60, so a child at top 200 in that
// panel lands at 260.
_coord[1] = _scv.getTop()-_scv.getScrollPosition();
return _coord;
 }
// A view placed directly on the activity needs no parent offset.
if (_vcontrol.getParent().equals((Object)(_getcurrentactivity(_ba).getObject()))) { 
_coord[0] = _vcontrol.getLeft();
_coord[1] = _vcontrol.getTop();
return _coord;
 }
// add the position of the parent, walking up to the activity
_newpos = _getscreenposition(_ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_vcontrol.getParent())));
// The recursion returns the parent's offset; the view's own left and top are added to it.
_coord[0] = _vcontrol.getLeft()+_newpos[0];
_coord[1] = _vcontrol.getTop()+_newpos[1];
return _coord;
}
/**
 * Returns the key part of the selected combo item, using the "key|text" entries in the tag; ""
 * when nothing is selected or no entry matches.
 */
public static String  _getselectedkeyfromcombo(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _b4aspincat) throws Exception{
String _combokey = "";
String _x = "";
String _y = "";
_combokey = BA.ObjectToString(_b4aspincat.getTag());
_x = _b4aspincat.getSelectedItem();
if ((_x).equals("")) { 
return "";
 };
final anywheresoftware.b4a.BA.IterableList group1 = moduisupport.mostCurrent._modsupport._stringsplit(_ba,_combokey,";");
final int groupLen1 = group1.getSize();
for (int index1 = 0; index1 < groupLen1; index1++) {
_y = BA.ObjectToString(group1.Get(index1));
// The first entry ending with the shown text wins, e.g. selection "Groen" finds "2|Groen" and
// returns "2".
if (_y.endsWith(_x)) { 
return _y.substring(0,_y.indexOf("|"));}
}
return "";
}
/**
 * Opens a content URI for reading through the context's ContentResolver; the caller owns the
 * returned stream and must close it.
 */
public static anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getstreamfromcontentresult(anywheresoftware.b4a.BA _ba,String _path) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
Object _uri = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Uri.parse is called through reflection with an explicit String signature so the static method
// resolves.
_uri = _r.RunStaticMethod("android.net.Uri","parse",new Object[]{(Object)(_path)},new String[]{"java.lang.String"});
_r.Target = _r.GetContext(_ba.processBA != null ? _ba.processBA : _ba);
_r.Target = _r.RunMethod("getContentResolver");
return (anywheresoftware.b4a.objects.streams.File.InputStreamWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper(), (java.io.InputStream)(_r.RunMethod4("openInputStream",new Object[]{_uri},new String[]{"android.net.Uri"})));
}
/**
 * Measures the pixel width of text in the given typeface and size, using a canvas bound to the
 * activity only for measuring; nothing is drawn.
 */
public static float  _gettekstwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,String _tekst,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tf,float _fs) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize((android.view.View)(_activity.getObject()));
return _cv.MeasureStringWidth(_tekst,(android.graphics.Typeface)(_tf.getObject()),_fs);
}
/**
 * Treats a name or path as a picture when it contains jpg, jpeg, gif or png anywhere; the match is
 * case-sensitive.
 */
public static boolean  _isfoto(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
return _s.contains("jpg") || _s.contains("jpeg") || _s.contains("gif") || _s.contains("png");
}
/**
 * Returns true when the system UI configuration reports night mode; the raw uiMode value is also
 * logged.
 */
public static boolean  _isnightmode(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(_ba.processBA != null ? _ba.processBA : _ba);
anywheresoftware.b4a.keywords.Common.LogImpl("142795011",BA.ObjectToString(_jo.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("uiMode")),0);
// UI_MODE_NIGHT_MASK = 0x30, UI_MODE_NIGHT_YES = 0x20
return anywheresoftware.b4a.keywords.Common.Bit.And((int) (BA.ObjectToNumber(_jo.RunMethodJO("getResources",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).GetField("uiMode"))),48)==0X20;
}
/**
 * Makes URLs, email addresses, phone numbers and map addresses in the label's text clickable using
 * Android's Linkify.
 */
public static String  _maaklink(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.CreateObject("android.text.util.Linkify");
// 15 = Linkify.ALL
_r.RunMethod4("addLinks",new Object[]{_lbl.getObject(),(Object)(15)},new String[]{"android.widget.TextView","java.lang.int"});
return "";
}
/**
 * Returns true only for the back key, so a key handler can report the back press as consumed.
 */
public static boolean  _mainkeypress(anywheresoftware.b4a.BA _ba,int _keycode) throws Exception{
return BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) == 0;
}
/**
 * Keeps an edit text at most _l characters: longer text is cut to the first _l characters and the
 * cursor moved back by one.
 */
public static String  _maximumlengtecheck(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _pt,String _s,int _l) throws Exception{
int _cp = 0;
if (_s.length()>_l) { 
_cp = _pt.getSelectionStart();
_pt.setText(BA.ObjectToCharSequence(_s.substring(0,_l)));
// E.g. limit 5, text "abcdef" with the cursor at 6 becomes "abcde" with the cursor at 5; a cursor
// at 0 or 1 is not moved.
if (_cp>1) { 
_pt.setSelectionStart(_cp-1);};
 };
return "";
}
/**
 * Saves the bitmap as folder/temp.jpg at JPEG quality 100 and asks the system to show it in an
 * image viewer through the starter module's file provider.
 */
public static String  _openfoto(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,String _folder) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _pad = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_pad = anywheresoftware.b4a.keywords.Common.File.Combine(_folder,"temp.jpg");
// Any older temp.jpg is deleted first, so each call shows the bitmap just passed in.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,"temp.jpg")) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_folder,"temp.jpg");};
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_folder,"temp.jpg",anywheresoftware.b4a.keywords.Common.False);
_b.WriteToStream(_out.getObject(),100,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
// The stream is closed before the intent is sent so the viewer reads a finished file.
_out.Close();
_i.Initialize(_i.ACTION_VIEW,"");
// The provider turns the path into a shareable URI in the intent data; a raw file path could not
// be read by another app.
moduisupport.mostCurrent._starter._provider._setfileuriasintentdata(_i,_pad);
_i.SetType("image/*");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_i.getObject()));
return "";
}
/**
 * Shows an existing picture file in an image viewer; files in the internal folder are first copied
 * to the provider's shared folder so the viewer can reach them.
 */
public static String  _openfotobestand(anywheresoftware.b4a.BA _ba,String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// internal files are first copied to the shared folder of the file provider
if ((_folder).equals(anywheresoftware.b4a.keywords.Common.File.getDirInternal())) { 
_folder = moduisupport.mostCurrent._starter._provider._sharedfolder;
// A file already present in the shared folder is reused, not copied again, even if the internal
// copy has changed.
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename))) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_filename,moduisupport.mostCurrent._starter._provider._sharedfolder,_filename);
 };
 };
// When the file is missing nothing happens and no message is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)) { 
_i.Initialize(_i.ACTION_VIEW,"");
moduisupport.mostCurrent._starter._provider._setfileuriasintentdata(_i,_filename);
_i.SetType("image/*");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_i.getObject()));
 };
return "";
}
/**
 * Opens a PDF in a viewer through the file provider, or shows a message when the file does not
 * exist.
 */
public static String  _openpdf(anywheresoftware.b4a.BA _ba,String _folder,String _filename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
String _x = "";
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_x = "";
try {
if (anywheresoftware.b4a.keywords.Common.File.Exists(_folder,_filename)) { 
// The prefix is set before the launch, so an error while starting the viewer reports that the file
// exists and then the error text.
_x = "bestand "+_filename+" bestaat maar"+": ";
_i.Initialize(_i.ACTION_VIEW,"");
moduisupport.mostCurrent._starter._provider._setfileuriasintentdata(_i,_filename);
_i.SetType("application/pdf");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 }else {
// The message box is asynchronous, so the method returns before the user dismisses it.
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("Bestand "+_filename+" bestaat niet."),BA.ObjectToCharSequence(""),_ba.processBA == null ? _ba : _ba.processBA);
 };
 } 
       catch (Exception e12) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e12);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(_x+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence(""),_ba.processBA != null ? _ba.processBA : _ba);
 };
return "";
}
/**
 * Applies the app's look to a panel: background black in dark theme and white otherwise, then each
 * direct child is styled by _pasuiinstellingtoe. Views nested deeper are not visited, and any
 * exception is recorded and otherwise ignored.
 */
public static String  _pasuiinstellingentoe(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _p) throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _c;
int _i = 0;
_c = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
try {
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_p.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
// For a panel that is not a ViewGroup the logo is drawn on it as if it were an activity.
if (anywheresoftware.b4a.keywords.Common.Not(_p.getObjectOrNull() instanceof android.view.ViewGroup)) { 
_addlogo(_ba,(anywheresoftware.b4a.objects.ActivityWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ActivityWrapper(), (anywheresoftware.b4a.BALayout)(_p.getObject())));
 };
// The count is read once before the loop, so views added during styling are not visited.
final int limit9 = _p.getNumberOfViews()-1;
for (_i = 0; _i <= limit9; _i++) {
_c = _p.GetView(_i);
_pasuiinstellingtoe(_ba,_c);
}
 } 
       catch (Exception e15) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e15);
 };
return "";
}
/**
 * Sets a label's text and background colours to match the theme: white on black in dark theme,
 * black on white otherwise.
 */
public static String  _pasuiinstellinglabelachtergrond(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int _txtc = 0;
int _bgc = 0;
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_txtc = anywheresoftware.b4a.keywords.Common.Colors.White;
_bgc = anywheresoftware.b4a.keywords.Common.Colors.Black;
 }else {
_txtc = anywheresoftware.b4a.keywords.Common.Colors.Black;
_bgc = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
_lbl.setTextColor(_txtc);
_lbl.setColor(_bgc);
return "";
}
/**
 * Styles a label as disabled: a rounded background in the disabled colour with a 5 dip corner
 * radius and a 1 dip black border, black text.
 */
public static String  _pasuiinstellinglabeldisabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_kleurdisabledc,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setColor(_kleurdisabledc);
return "";
}
/**
 * Styles a spinner as disabled with the same rounded disabled-colour background as labels, black
 * text and the scaled base text size, also in the dropdown.
 */
public static String  _pasuiinstellingspinnerdisabled(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _s) throws Exception{
anywheresoftware.b4a.objects.SpinnerWrapper _spin = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_spin = new anywheresoftware.b4a.objects.SpinnerWrapper();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_kleurdisabledc,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_s.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_s.setTextSize((float) (_textsizec*_getscale(_ba)));
_s.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_s.setDropdownBackgroundColor(_kleurdisabledc);
_s.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_s.setPadding(new int[]{2,1,1,1});
return "";
}
/**
 * Styles one view by its type; each branch returns, so a view gets one style only. The checks run
 * from specific to general because CheckBox, RadioButton and ToggleButton are Buttons and Button
 * and EditText are TextViews in Android; moving a general check up would catch the specific types
 * first.
 */
public static String  _pasuiinstellingtoe(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _c) throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.EditTextWrapper _e = null;
anywheresoftware.b4a.objects.ListViewWrapper _lv = null;
anywheresoftware.b4a.objects.SpinnerWrapper _s = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chk = null;
anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rad = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _scv = null;
anywheresoftware.b4a.objects.StringUtils _stu = null;
float _scl = 0f;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int _textc = 0;
int _bgc = 0;
int _lh = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_e = new anywheresoftware.b4a.objects.EditTextWrapper();
_lv = new anywheresoftware.b4a.objects.ListViewWrapper();
_s = new anywheresoftware.b4a.objects.SpinnerWrapper();
_chk = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
_rad = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
try {
// The scale factor is computed once per view and used by every branch.
_scl = _getscale(_ba);
if (_c.getObjectOrNull() instanceof android.widget.CheckBox) { 
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_textc = anywheresoftware.b4a.keywords.Common.Colors.White;
_bgc = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
 }else {
_textc = anywheresoftware.b4a.keywords.Common.Colors.Black;
_bgc = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
_chk = (anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper(), (android.widget.CheckBox)(_c.getObject()));
_chk.setTextColor(_textc);
_chk.setColor(_bgc);
// Checkbox text uses the unscaled base size, unlike edit texts and spinners.
_chk.setTextSize(_textsizec);
// checkmark character is U+221A
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_setcbdrawable(_ba,_c,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.Yellow,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x221a)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
 }else {
_setcbdrawable(_ba,_c,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(2),anywheresoftware.b4a.keywords.Common.Colors.Blue,BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(0x221a)),anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(30),anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
 };
return "";
 }
// Toggle buttons keep their system look; without this early return the Button branch would restyle
// them.
if (_c.getObjectOrNull() instanceof android.widget.ToggleButton) { 
return "";
 }
if (_c.getObjectOrNull() instanceof android.widget.RadioButton) { 
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_textc = anywheresoftware.b4a.keywords.Common.Colors.White;
_bgc = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
 }else {
_textc = anywheresoftware.b4a.keywords.Common.Colors.Black;
_bgc = anywheresoftware.b4a.keywords.Common.Colors.White;
 };
_rad = (anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper(), (android.widget.RadioButton)(_c.getObject()));
_rad.setTextColor(_textc);
_rad.setColor(_bgc);
_rad.setTextSize(_textsizec);
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
// Radio buttons get a 35 dip drawable, yellow filled in dark theme and blue in light theme.
_setradiobuttondrawable(_ba,_rad,anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(35),anywheresoftware.b4a.keywords.Common.Colors.Yellow,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
 }else {
_setradiobuttondrawable(_ba,_rad,anywheresoftware.b4a.keywords.Common.Colors.DarkGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(35),anywheresoftware.b4a.keywords.Common.Colors.Blue,anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(3));
 };
return "";
 }
// Plain buttons get a light gray rounded background with black text, no padding and the default
// typeface, whatever the theme.
if (_c.getObjectOrNull() instanceof android.widget.Button) { 
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(anywheresoftware.b4a.keywords.Common.Colors.LightGray,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(_c.getObject()));
_b.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_b.setPadding(new int[]{0,0,0,0});
_b.setTypeface((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT));
_b.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// Only buttons at least 50 dip wide and more than 35 dip tall get the scaled size, and only when
// that enlarges the text; smaller buttons are set back to the base size.
if (_b.getWidth()>=anywheresoftware.b4a.keywords.Common.DipToCurrent(50) && _b.getHeight()>anywheresoftware.b4a.keywords.Common.DipToCurrent(35)) { 
if (_b.getTextSize()<=(_textsizec*_scl)) { 
_b.setTextSize((float) (_textsizec*_scl));};
 }else {
// area too small for scaled text
_b.setTextSize(_textsizec);
 };
// With label resizing on, buttons are also capped at the shared label font size, e.g. a scaled
// 16.1 is lowered to 15 if labels were fitted to 15.
if (moduisupport.mostCurrent._modsupport._gapp._labelresize) { 
if (moduisupport.mostCurrent._modsupport._gapp._labelfontsize>0) { 
if (_b.getTextSize()>moduisupport.mostCurrent._modsupport._gapp._labelfontsize) { 
_b.setTextSize(moduisupport.mostCurrent._modsupport._gapp._labelfontsize);
 };
 };
 };
return "";
 }
// Edit texts get a white rounded box with a black border when enabled and the disabled colour when
// not, black text at the scaled size, and text centred vertically at the left.
if (_c.getObjectOrNull() instanceof android.widget.EditText) { 
_e = (anywheresoftware.b4a.objects.EditTextWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.EditTextWrapper(), (android.widget.EditText)(_c.getObject()));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
if (_e.getEnabled()) { 
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_cd.Initialize2(_kleurdisabledc,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
_e.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_e.setTextSize((float) (_textsizec*_scl));
_e.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_e.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.LEFT));
_e.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent(4),1,1,1});
return "";
 }
// Spinners get the same white rounded box as enabled edit texts, black text and a white dropdown.
if (_c.getObjectOrNull() instanceof anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner) { 
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_s = (anywheresoftware.b4a.objects.SpinnerWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.SpinnerWrapper(), (anywheresoftware.b4a.objects.SpinnerWrapper.B4ASpinner)(_c.getObject()));
_s.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_s.setTextSize((float) (_textsizec*_scl));
_s.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_s.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_s.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_s.setPadding(new int[]{2,1,1,1});
return "";
 }
// Remaining TextViews are labels; their size, padding and colours follow the shared label settings
// unless a numeric tag chooses a special style.
if (_c.getObjectOrNull() instanceof android.widget.TextView) { 
_l = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_c.getObject()));
if (moduisupport.mostCurrent._modsupport._gapp._labelfontsize==0) { 
moduisupport.mostCurrent._modsupport._gapp._labelfontsize = (float) (_textsizec*_scl);};
// a numeric tag holds the control type
if (moduisupport.mostCurrent._modsupport._isniets(_ba,_l.getTag())==anywheresoftware.b4a.keywords.Common.False && anywheresoftware.b4a.keywords.Common.IsNumber(BA.ObjectToString(_l.getTag()))) { 
// Labels tagged with the date control type look like input boxes: scaled text, black on white with
// a rounded border.
if (moduisupport.mostCurrent._modsupport._clng(_ba,_l.getTag())==moduisupport.mostCurrent._modsupport._controltypedatumc) { 
_l.setTextSize((float) (_textsizec*_scl));
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.DipToCurrent(5),anywheresoftware.b4a.keywords.Common.DipToCurrent(1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
return "";
 }
// Labels tagged with the white label type only get black text on white and keep their size and
// padding.
if (moduisupport.mostCurrent._modsupport._clng(_ba,_l.getTag())==moduisupport.mostCurrent._modsupport._controltypelabelwhitec) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
return "";
 };
 };
// The shared label size only raises text that is at or below it; larger label text is kept.
if (_l.getTextSize()<=moduisupport.mostCurrent._modsupport._gapp._labelfontsize) { 
_l.setTextSize(moduisupport.mostCurrent._modsupport._gapp._labelfontsize);};
_l.setPadding(new int[]{2,1,1,1});
if (moduisupport.mostCurrent._modsupport._gapp._labelresize) { 
// Font fitting runs before the colours are set, and only when label resizing is enabled.
_schaalfontlabel(_ba,_l);
 };
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 }else {
_l.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// In light theme labels get a very light gray background rather than white, so they stand apart
// from white input boxes.
_l.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB(240,240,240));
 };
return "";
 }
// Views that are not simple list views leave here; only a scroll view is changed, and only in dark
// theme, where its inner panel turns black.
if (!(_c.getObjectOrNull() instanceof anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView)) { 
if (_c.getObjectOrNull() instanceof android.widget.ScrollView) { 
_scv = new anywheresoftware.b4a.objects.ScrollViewWrapper();
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_scv = (anywheresoftware.b4a.objects.ScrollViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ScrollViewWrapper(), (android.widget.ScrollView)(_c.getObject()));
_scv.getPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 };
 };
return "";
 }
// List views get black text on the disabled colour, with the two-line layouts resized so both
// lines fit the scaled text.
_lv = (anywheresoftware.b4a.objects.ListViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ListViewWrapper(), (anywheresoftware.b4a.objects.ListViewWrapper.SimpleListView)(_c.getObject()));
_lv.getSingleLineLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv.setColor(_kleurdisabledc);
_lv.getTwoLinesLayout().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv.getTwoLinesLayout().Label.setTextSize((float) (_textsizec*_scl));
_lv.getTwoLinesLayout().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lv.getTwoLinesLayout().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
// The first line spans the list's full width.
_lv.getTwoLinesLayout().Label.setWidth(_lv.getWidth());
_stu = new anywheresoftware.b4a.objects.StringUtils();
// height of a single text line at the current size
_lh = _stu.MeasureMultilineTextHeight((android.widget.TextView)(_lv.getTwoLinesLayout().Label.getObject()),BA.ObjectToCharSequence("AW"));
// Both lines get the height measured for one line of "AW" at the label's new size, so the height
// follows the scaled font.
_lv.getTwoLinesLayout().Label.setHeight(_lh);
_lv.getTwoLinesLayout().SecondLabel.setTop(_lv.getTwoLinesLayout().Label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_lv.getTwoLinesLayout().SecondLabel.setHeight(_lh);
_lv.getTwoLinesLayout().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv.getTwoLinesLayout().SecondLabel.setTextSize((float) (_textsizec*_scl));
_lv.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// Two-line rows are first line plus second line plus 4 dip, e.g. 20 + 20 + 4 = 44 pixels at
// density 1.
_lv.getTwoLinesLayout().setItemHeight(_lv.getTwoLinesLayout().Label.getHeight()+_lv.getTwoLinesLayout().SecondLabel.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(4));
// This row height uses the bitmap layout's label heights as they are before the lines below resize
// those labels.
_lv.getTwoLinesAndBitmap().setItemHeight(_lv.getTwoLinesAndBitmap().Label.getHeight()+_lv.getTwoLinesAndBitmap().SecondLabel.getHeight());
_lv.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv.getTwoLinesAndBitmap().Label.setTextSize((float) ((_textsizec*_scl)*1.1));
_lv.getTwoLinesAndBitmap().Label.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL);
_lv.getTwoLinesAndBitmap().Label.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
// The bitmap layout's lines take 30 and 65 percent of the two-line row height, e.g. 13 and 28
// pixels for a 44 pixel row.
_lv.getTwoLinesAndBitmap().Label.setHeight((int) (_lv.getTwoLinesLayout().getItemHeight()*0.3));
_lv.getTwoLinesAndBitmap().SecondLabel.setTop(_lv.getTwoLinesLayout().Label.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent(2));
_lv.getTwoLinesAndBitmap().SecondLabel.setHeight((int) (_lv.getTwoLinesLayout().getItemHeight()*0.65));
_lv.getTwoLinesAndBitmap().SecondLabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lv.getTwoLinesAndBitmap().SecondLabel.setTextSize((float) (_textsizec*_scl));
// A 1 dip black divider separates the rows.
_setdivider(_ba,_lv,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent(1));
return "";
 } 
       catch (Exception e257) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e257);
// Errors are shown to the user in an asynchronous message box titled "error".
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage()),BA.ObjectToCharSequence("error"),_ba.processBA == null ? _ba : _ba.processBA);
return "";
 }
}
/**
 * Gives a custom list view the theme's background on both its scroll panel and its outer view, and
 * a transparent pressed colour so tapped rows show no highlight.
 */
public static String  _pasuiinstellingtoeopcustomlistview(anywheresoftware.b4a.BA _ba,b4a.example3.customlistview _customlistview1) throws Exception{
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_customlistview1._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_customlistview1._asview().setColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
_customlistview1._sv.getScrollViewInnerPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_customlistview1._asview().setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
 };
_customlistview1._pressedcolor = _kleurtransparantc;
return "";
}
/**
 * Sets the shared sizes and colours and creates the accessibility helper; every method that reads
 * these fields depends on this having run.
 */
public static String  _process_globals() throws Exception{
_textsizec = (float) (14);
_textsizelabelc = (float) (12);
_kleurdisabledc = anywheresoftware.b4a.keywords.Common.Colors.RGB(240,240,200);
_kleurgroenc = anywheresoftware.b4a.keywords.Common.Colors.RGB(165,255,127);
_kleurpressedc = anywheresoftware.b4a.keywords.Common.Colors.RGB(126,180,250);
_kleurtransparantc = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_kleurmenuc = anywheresoftware.b4a.keywords.Common.Colors.White;
_oacc = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
_standaardbuttonbreedtec = anywheresoftware.b4a.keywords.Common.DipToCurrent(80);
// The dip conversions use the density current at this call, so the stored pixel sizes do not
// follow later density changes.
_standaardbuttonhoogtec = anywheresoftware.b4a.keywords.Common.DipToCurrent(34);
return "";
}
/**
 * Formats a stored value for display by data type: dates as dd-MM-yy or dd-MM-yyyy, integers
 * rounded, anything else as its string form; an empty value gives "".
 */
public static String  _proptocontrol(anywheresoftware.b4a.BA _ba,Object _o,String _datatype) throws Exception{
float _f = 0f;
if (moduisupport.mostCurrent._modsupport._isniets(_ba,_o)) { 
return "";
 }
if ((_datatype).equals(moduisupport.mostCurrent._modsupport._datatypedate)) { 
// DateTime.setDateFormat is global, so this call also changes how any later DateTime.Date call in
// the app formats dates.
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yy");
return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(_o));
 }
if ((_datatype).equals(moduisupport.mostCurrent._modsupport._datatypedatelong)) { 
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yyyy");
return anywheresoftware.b4a.keywords.DateTime.Date(BA.ObjectToLongNumber(_o));
 }
if ((_datatype).equals(moduisupport.mostCurrent._modsupport._datatypeinteger)) { 
// Decimal text is rounded to the nearest whole number, e.g. "3.6" shows as "4"; text that is not
// decimal is returned unchanged.
if (moduisupport.mostCurrent._modsupport._isdecimal(_ba,BA.ObjectToString(_o))) { 
_f = moduisupport.mostCurrent._modsupport._convertstringtodecimal(_ba,BA.ObjectToString(_o));
return BA.NumberToString(moduisupport.mostCurrent._modsupport._cint(_ba,(Object)(anywheresoftware.b4a.keywords.Common.Round(_f))));
 }
return BA.ObjectToString(_o);
 }
return BA.ObjectToString(_o);
}
/**
 * Trims a string after dropping one trailing character when it ends with CRLF.
 */
public static String  _removetrailingcrlf(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
if (_s.endsWith(anywheresoftware.b4a.keywords.Common.CRLF)) { 
return _s.substring(0,_s.length()-1).trim();}
return _s.trim();
}
/**
 * Fits a label's font to its size when the user font scale is above 1, and keeps every fitted
 * label at the smallest size found so far, so labels stay uniform.
 */
public static String  _schaalfontlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
int _lblheight = 0;
// At the default or a smaller user font scale nothing changes.
if (_oacc.GetUserFontScale()>1) { 
try {
// A label with no width yet has nothing to fit against and is skipped.
if (_lbl.getWidth()>0) { 
// keep the height while fitting the font
_lblheight = _lbl.getHeight();
moduisupport.mostCurrent._sizetofit._sizefonttofit(_ba,_lbl,_lbl.getText());
_lbl.setHeight(_lblheight);
// The shared size only ratchets down: a smaller fit lowers it for later labels, a larger fit is
// reduced to it, e.g. fits of 15 then 17 leave both labels at 15.
if (_lbl.getTextSize()<moduisupport.mostCurrent._modsupport._gapp._labelfontsize) { 
moduisupport.mostCurrent._modsupport._gapp._labelfontsize = _lbl.getTextSize();
 }else {
_lbl.setTextSize(moduisupport.mostCurrent._modsupport._gapp._labelfontsize);
 };
 };
 } 
       catch (Exception e9) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e9);
// A failed fit is logged with the label's text and the label keeps its current size.
anywheresoftware.b4a.keywords.Common.LogImpl("138928399",_lbl.getText(),0);
 };
 };
return "";
}
/**
 * Shows a modal date dialog starting at the server's current time and returns the chosen date as
 * dd-MM-yyyy, or "" when cancelled; it also sets the global date format.
 */
public static String  _selecteerdatum(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _db = null;
int _r = 0;
_db = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_db.setDateTicks(moduisupport.mostCurrent._moddate._getservertimenow(_ba));
_r = _db.Show("Kies een datum","Datum","OK","","Cancel",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
// Only the Cancel response yields an empty result; any other response returns the dialog's date.
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
return "";
 };
anywheresoftware.b4a.keywords.DateTime.setDateFormat("dd-MM-yyyy");
return anywheresoftware.b4a.keywords.DateTime.Date(_db.getDateTicks());
}
/**
 * Same dialog as _selecteerdatum but returns the ticks, or the date null marker from _modsupport
 * when cancelled.
 */
public static long  _selecteerdatumaslong(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _db = null;
int _r = 0;
_db = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
_db.setDateTicks(moduisupport.mostCurrent._moddate._getservertimenow(_ba));
_r = _db.Show("Kies een datum","Datum","OK","","Cancel",_ba,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_r==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
return moduisupport.mostCurrent._modsupport._dnullc;
 };
return _db.getDateTicks();
}
/**
 * Builds a state-based button drawable for a checkbox: an outlined square when unchecked, the
 * square with the given character or a filled square when checked, and a square filled with the
 * disabled colour when disabled.
 */
public static String  _setcbdrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _cbx,int _strokecol,int _strokewidth,int _fillcol,String _chr,int _disabledcol,int _buttonsize,int _fontpadding) throws Exception{
anywheresoftware.b4a.objects.drawable.StateListDrawable _sld = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b3 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _bmp3 = null;
int _fontsize = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv3 = null;
_sld = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sld.Initialize();
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// b1 normal, b2 checked, b3 disabled
_b1.InitializeMutable(_buttonsize,_buttonsize);
_b2.InitializeMutable(_buttonsize,_buttonsize);
_b3.InitializeMutable(_buttonsize,_buttonsize);
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize2((android.graphics.Bitmap)(_b1.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The box is inset by _fontpadding on all sides, e.g. a 30 pixel button with padding 3 gets a
// square from 3 to 27.
_rect.Initialize(_fontpadding,_fontpadding,_buttonsize-_fontpadding,_buttonsize-_fontpadding);
// Normal state: only the outline, in the stroke colour.
_cv.DrawRect((android.graphics.Rect)(_rect.getObject()),_strokecol,anywheresoftware.b4a.keywords.Common.False,(float) (_strokewidth));
_bmp1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_bmp1.Initialize((android.graphics.Bitmap)(_b1.getObject()));
_cv2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv2.Initialize2((android.graphics.Bitmap)(_b2.getObject()));
// The special value "Fill" draws a filled box instead of a character.
if (!(_chr).equals("Fill")) { 
_cv2.DrawRect((android.graphics.Rect)(_rect.getObject()),_strokecol,anywheresoftware.b4a.keywords.Common.False,(float) (_strokewidth));
// largest font size whose character fits inside the box
_fontsize = 6;
while (_cv.MeasureStringHeight(_chr,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fontsize))<_buttonsize-_strokewidth*2-_fontpadding*2) {
_fontsize = _fontsize+1;
 }
// The loop stops at the first size that reaches the free height, so one step back gives the
// largest fitting size, e.g. with size 30, stroke 2 and padding 3 the free height is 30 - 4 - 6 =
// 20.
_fontsize = _fontsize-1;
// The character is centred horizontally, and its baseline at half of button size plus text height
// centres it vertically.
_cv2.DrawText(_ba,_chr,(float) (_buttonsize/(double)2),(float) ((_buttonsize+_cv.MeasureStringHeight(_chr,anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fontsize)))/(double)2),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (_fontsize),_fillcol,BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
 }else {
// The fill is drawn first and the outline on top, so the border stays visible.
_cv2.DrawRect((android.graphics.Rect)(_rect.getObject()),_fillcol,anywheresoftware.b4a.keywords.Common.True,(float) (_strokewidth));
_cv2.DrawRect((android.graphics.Rect)(_rect.getObject()),_strokecol,anywheresoftware.b4a.keywords.Common.False,(float) (_strokewidth));
 };
_bmp2.Initialize((android.graphics.Bitmap)(_b2.getObject()));
_cv3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv3.Initialize2((android.graphics.Bitmap)(_b3.getObject()));
// Disabled state: the box filled with the disabled colour, outlined in the stroke colour.
_cv3.DrawRect((android.graphics.Rect)(_rect.getObject()),_disabledcol,anywheresoftware.b4a.keywords.Common.True,(float) (_strokewidth));
_cv3.DrawRect((android.graphics.Rect)(_rect.getObject()),_strokecol,anywheresoftware.b4a.keywords.Common.False,(float) (_strokewidth));
_bmp3.Initialize((android.graphics.Bitmap)(_b3.getObject()));
// A StateListDrawable uses the first matching entry, so disabled is listed first and overrides
// checked, checked overrides plain enabled, and the catch-all covers any other state.
_sld.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bmp3.getObject()));
_sld.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_bmp2.getObject()));
_sld.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_bmp1.getObject()));
// The same bitmap serves enabled and catch-all, so an enabled unchecked box always shows the
// outline.
_sld.AddCatchAllState((android.graphics.drawable.Drawable)(_bmp1.getObject()));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _cbx.getObject())).RunMethod("setButtonDrawable",new Object[]{_sld.getObject()});
return "";
}
/**
 * Sets a list view's divider to a flat colour with the given height in pixels, through reflection
 * on ListView.
 */
public static String  _setdivider(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ListViewWrapper _list,int _xdividercolor,int _xdividervh) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_list.getObject());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A corner radius of 0 gives a plain bar.
_cd.Initialize(_xdividercolor,0);
_r.RunMethod4("setDivider",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
// setDividerHeight is set after setDivider because setting a divider drawable resets the height to
// the drawable's own.
_r.RunMethod2("setDividerHeight",BA.NumberToString(_xdividervh),"java.lang.int");
return "";
}
/**
 * Forces a label onto one line by calling setSingleLine(true) through reflection.
 */
public static String  _setlabelsingleline(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lbl) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_lbl.getObject());
_r.RunMethod2("setSingleLine",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True),"java.lang.boolean");
return "";
}
/**
 * Builds a radio button drawable with four states: an outline circle when enabled, a circle with a
 * filled dot when checked, and both forms in the font colour when disabled. The bitmaps are left
 * aligned and get a dark gray background in dark theme.
 */
public static String  _setradiobuttondrawable(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _rb,int _bordercolor,int _outersize,int _fillcolor,int _fontcolor,int _fontpadding) throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _disabledbmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _checkedbmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _enabledbmp = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _disabledcheckedbmp = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _sortedlist = null;
int _innersize = 0;
int _cornerradius = 0;
int _strokewidth = 0;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b1 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b2 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b3 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b4 = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv = null;
float _posx = 0f;
float _posy = 0f;
float _innerradius = 0f;
_disabledbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_checkedbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_enabledbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_disabledcheckedbmp = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_sortedlist = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_sortedlist.Initialize();
// The circle uses 65 percent of the size, e.g. 35 - (int)(35 x 0.35) = 35 - 12 = 23, giving a
// radius of 11.
_innersize = _outersize-(int) (_outersize/100.0*35.0);
_cornerradius = (int) (_innersize/(double)2);
// The stroke width is at least 1 pixel even at low densities.
_strokewidth = (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent(1),1));
_b1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b2 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b3 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b4 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// b1 enabled, b2 checked, b3 disabled, b4 disabled and checked
_b1.InitializeMutable(_outersize,_outersize);
_b2.InitializeMutable(_outersize,_outersize);
_b3.InitializeMutable(_outersize,_outersize);
_b4.InitializeMutable(_outersize,_outersize);
_cv = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv.Initialize2((android.graphics.Bitmap)(_b1.getObject()));
// Filling the bitmap in dark theme hides the light window behind the drawable.
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
_posy = (float) (_outersize/(double)2);
// The centre sits one stroke width right of the radius at mid height, e.g. (12, 17.5) for a 35
// pixel size; _fontpadding is the outline's stroke width.
_posx = (float) (_cornerradius+_strokewidth);
_cv.DrawCircle(_posx,_posy,(float) (_cornerradius),_bordercolor,anywheresoftware.b4a.keywords.Common.False,(float) (_fontpadding));
_enabledbmp.Initialize((android.graphics.Bitmap)(_b1.getObject()));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _enabledbmp.getObject())).RunMethod("setAntiAlias",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_enabledbmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_cv.Initialize2((android.graphics.Bitmap)(_b2.getObject()));
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
_cv.DrawCircle(_posx,_posy,(float) (_cornerradius),_bordercolor,anywheresoftware.b4a.keywords.Common.False,(float) (_fontpadding));
// The dot's radius is half of the radius minus the stroke, e.g. (11 - 1) / 2 = 5.
_innerradius = (float) ((_cornerradius-_strokewidth)/(double)2);
_cv.DrawCircle(_posx,_posy,_innerradius,_fillcolor,anywheresoftware.b4a.keywords.Common.True,(float) (_fontpadding));
_checkedbmp.Initialize((android.graphics.Bitmap)(_b2.getObject()));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _checkedbmp.getObject())).RunMethod("setAntiAlias",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_checkedbmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// Disabled and checked: the outline and the dot both in the font colour.
_cv.Initialize2((android.graphics.Bitmap)(_b4.getObject()));
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
_cv.DrawCircle(_posx,_posy,(float) (_cornerradius),_fontcolor,anywheresoftware.b4a.keywords.Common.False,(float) (_fontpadding));
_cv.DrawCircle(_posx,_posy,_innerradius,_fontcolor,anywheresoftware.b4a.keywords.Common.True,(float) (_fontpadding));
_disabledcheckedbmp.Initialize((android.graphics.Bitmap)(_b4.getObject()));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _disabledcheckedbmp.getObject())).RunMethod("setAntiAlias",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_disabledcheckedbmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_cv.Initialize2((android.graphics.Bitmap)(_b3.getObject()));
if (moduisupport.mostCurrent._modsupport._gapp._darktheme) { 
_cv.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
 };
_cv.DrawCircle(_posx,_posy,(float) (_cornerradius),_fontcolor,anywheresoftware.b4a.keywords.Common.False,(float) (_fontpadding));
_disabledbmp.Initialize((android.graphics.Bitmap)(_b3.getObject()));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _disabledbmp.getObject())).RunMethod("setAntiAlias",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
_disabledbmp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
// Combined disabled-and-checked comes first because the first matching entry wins; listed after
// the plain disabled entry it would never be reached.
_sortedlist.AddState2(new int[]{-android.R.attr.state_enabled,android.R.attr.state_checked},(android.graphics.drawable.Drawable)(_disabledcheckedbmp.getObject()));
_sortedlist.AddState(-android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_disabledbmp.getObject()));
_sortedlist.AddState(android.R.attr.state_checked,(android.graphics.drawable.Drawable)(_checkedbmp.getObject()));
_sortedlist.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_enabledbmp.getObject()));
// Enabled and catch-all share the outline bitmap, so unchecked buttons look the same in any other
// state.
_sortedlist.AddCatchAllState((android.graphics.drawable.Drawable)(_enabledbmp.getObject()));
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _rb.getObject())).RunMethod("setButtonDrawable",new Object[]{_sortedlist.getObject()});
return "";
}
/**
 * Recolours a scroll view's vertical scroll thumb by reaching its internal scroll cache and scroll
 * bar fields through reflection; the thumb gets 5 dip rounded corners.
 */
public static String  _setscrollbarcolor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _v,int _color) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = (Object)(_v.getObject());
// These are internal Android field names, not public API, so the call depends on them being
// present; the thumb is only replaced after both fields are read.
_ref.Target = _ref.GetField("mScrollCache");
_ref.Target = _ref.GetField("scrollBar");
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,anywheresoftware.b4a.keywords.Common.DipToCurrent(5));
_ref.RunMethod4("setVerticalThumbDrawable",new Object[]{(Object)(_d.getObject())},new String[]{"android.graphics.drawable.Drawable"});
return "";
}
/**
 * Marks a spinner as selected (black on white) or not selected (white on dark gray), keeping the
 * state in the tag as "selected" or "notselected".
 */
public static String  _setspinnerselected(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _v,boolean _xselected) throws Exception{
anywheresoftware.b4a.objects.collections.List _items = null;
int _i = 0;
if (_xselected) { 
// A spinner already tagged "selected" is left alone, so the item rebuild runs only on a change to
// selected.
if ((_v.getTag()).equals((Object)("selected"))==anywheresoftware.b4a.keywords.Common.False) { 
_v.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_v.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_v.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setTag((Object)("selected"));
// re-add the items so the new colours are applied
_items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
_items.Initialize();
final int limit10 = _v.getSize()-1;
for (_i = 0; _i <= limit10; _i++) {
_items.Add(_v.GetItem(_i));
}
_v.Clear();
_v.AddAll(_items);
 };
 }else {
// The not-selected style is applied on every call, without checking the tag.
_v.setDropdownTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_v.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_v.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_v.setTag((Object)("notselected"));
 };
return "";
}
/**
 * When the label's current text is wider than the label, the text is replaced by _s and the size
 * is searched by halving steps from 72 until the measured text height fits the label height plus 2
 * pixels.
 */
public static String  _settextsizeforwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _a,anywheresoftware.b4a.objects.LabelWrapper _lbl,String _s) throws Exception{
anywheresoftware.b4a.objects.StringUtils _mstu = null;
float _tekstwidth = 0f;
float _ts = 0f;
int _lh = 0;
int _i = 0;
_mstu = new anywheresoftware.b4a.objects.StringUtils();
// Width is measured on the label's current text in its own typeface and size, before _s replaces
// it.
_tekstwidth = _gettekstwidth(_ba,_a,_lbl.getText(),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_lbl.getTypeface()))),_lbl.getTextSize());
if (_tekstwidth>_lbl.getWidth()) { 
_lbl.setText(BA.ObjectToCharSequence(_s));
// start very large and bisect towards the fitting size
_lbl.setTextSize((float) (72));
_ts = _lbl.getTextSize();
_lh = _mstu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_s));
// At most seven steps, shrinking from 36 down to 1.125: each step moves the size down when the
// text is too tall and up otherwise, e.g. 72 too tall gives 36, 36 fitting gives 54.
for (_i = 1; _i < 8; _i++) {
if ((_ts<=0.5) && (_lh<=_lbl.getHeight()+2)) { 
break;}
_ts = (float) (_ts/(double)2);
_lh = _mstu.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_s));
// The height compared here is measured before this step's size change is applied.
if ((_lh>_lbl.getHeight()+2)) { 
_lbl.setTextSize((float) (_lbl.getTextSize()-_ts));
 }else {
_lbl.setTextSize((float) (_lbl.getTextSize()+_ts));
 };
}
 };
return "";
}
/**
 * Starts a resumable routine that makes the activity's window immersive, so the caller returns at
 * once and the flags are applied after a short delay.
 */
public static void  _setwindowimmersive(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity) throws Exception{
new ResumableSub_SetWindowImmersive(null,_ba,_xactivity).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * The state numbers in resume mark the blocks of the routine, and catchState names the block that
 * runs when an exception is thrown inside the guarded part.
 */
public static class ResumableSub_SetWindowImmersive extends BA.ResumableSub {
public ResumableSub_SetWindowImmersive(moduisupport parent,anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity) {
this.parent = parent;
this._ba = ba;
this._xactivity = _xactivity;
}
moduisupport parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.ActivityWrapper _xactivity;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4j.object.JavaObject _ctxt = null;
anywheresoftware.b4j.object.JavaObject _jo = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // The outer loop catches exceptions and jumps to catchState, while the inner loop walks the
    // states until a block returns.
    while (true) {
        try {
        while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
continue;

case 1:
this.state = 4;
// Without an activity the routine goes to state 3, which returns and ends it.
if (moduisupport.mostCurrent._modsupport._isniets(_ba,(Object)(_xactivity.getObject()))) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_p = new anywheresoftware.b4a.phone.Phone();
continue;

case 5:
this.state = 8;
// The cutout mode is set only on Android 9 (API 28) and later, where that window attribute exists.
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()>=28) { 
this.state = 7;
}
continue;

case 7:
this.state = 8;
// allow drawing into the display cutout
_ctxt = new anywheresoftware.b4j.object.JavaObject();
_ctxt.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_ctxt.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getAttributes",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).SetField("layoutInDisplayCutoutMode",(Object)(1));
continue;

case 8:
this.state = 13;
// From here to state 14 the guarded part is active, so a failure goes to state 12.
this.catchState = 12;
this.state = 10;
continue;

case 10:
this.state = 13;
this.catchState = 12;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_xactivity.getObject())));
// Sleep returns control now and resumes at state 14 after 300 ms, giving the window time to settle
// before its flags are changed.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,300);
this.state = 14;
return;

case 12:
this.state = 13;
this.catchState = 0;
// A failure in the guarded part is only logged, with the text "error".
anywheresoftware.b4a.keywords.Common.LogImpl("138535183","error",0);
continue;

case 13:
this.state = -1;
this.catchState = 0;
continue;

case 14:
this.state = 13;
// immersive sticky mode with hidden status and navigation bars
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
continue;

default:
continue;
            }
        }
    } 
       catch (Exception e) {
			// Outside the guarded part catchState is 0 and the exception goes to the caller.
			if (catchState == 0) 
				throw e;
			state = catchState;
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
}
    }
}
}
/**
 * Shows a toast with its top left corner at (x, y) on the screen; _portret picks the duration, 0
 * (short) when false and 1 (long) when true, as Android's Toast length constants.
 */
public static String  _showtoastat(anywheresoftware.b4a.BA _ba,int _x,int _y,String _msg,boolean _portret) throws Exception{
int _length = 0;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _joh = null;
_length = 0;
// Android defines Toast.LENGTH_SHORT as 0 and LENGTH_LONG as 1.
if (_portret) { 
_length = 1;}
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _r.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.widget.Toast");
_joh = (anywheresoftware.b4j.object.JavaObject) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("makeText",new Object[]{_r.GetContext(_ba.processBA != null ? _ba.processBA : _ba),(Object)(_msg),(Object)(_length)})));
// position the toast relative to the top left corner
_joh.RunMethod("setGravity",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.TOP,anywheresoftware.b4a.keywords.Common.Gravity.LEFT)),(Object)(_x),(Object)(_y)});
_joh.RunMethod("show",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Shows a tip as a toast 60 dip above the given view, or 60 dip below it when the space above
 * would be negative.
 */
public static String  _showtooltip(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _button,String _tip) throws Exception{
int _dy = 0;
int[] _pos = null;
int _ypos = 0;
_dy = anywheresoftware.b4a.keywords.Common.DipToCurrent(60);
_pos = _getscreenposition(_ba,_button);
// show above the view, or below it when there is no room
_ypos = _pos[1]-_dy;
// E.g. a view at y 30 would put the tip at -30, so it goes to 90 instead.
if (_ypos<0) { 
_ypos = _pos[1]+_dy;}
_showtoastat(_ba,_pos[0],_ypos,_tip,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Sets the activity to 100 percent of the available width and height; failures are recorded and
 * otherwise ignored.
 */
public static String  _sizeactivity(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _xactivity) throws Exception{
try {
_xactivity.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_xactivity.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba));
 } 
       catch (Exception e4) {
			(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e4); };
return "";
}
/**
 * Shows four message boxes that exercise the string helpers: a fixed number, the third item of a
 * comma split, then left and right padding of "2" to three characters with "0".
 */
public static String  _test(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
_lst = new anywheresoftware.b4a.objects.collections.List();
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("21234"),BA.ObjectToCharSequence("x"),_ba.processBA == null ? _ba : _ba.processBA);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(moduisupport.mostCurrent._modsupport._stringsplit(_ba,"jan,piet,kees",",").Get(2)),BA.ObjectToCharSequence("X"),_ba.processBA == null ? _ba : _ba.processBA);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(moduisupport.mostCurrent._modsupport._lpad(_ba,"2","0",3)),BA.ObjectToCharSequence(""),_ba.processBA == null ? _ba : _ba.processBA);
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence(moduisupport.mostCurrent._modsupport._rpad(_ba,"2","0",3)),BA.ObjectToCharSequence(""),_ba.processBA != null ? _ba.processBA : _ba);
return "";
}
/**
 * Returns "" when the edit text holds a number, else focuses the box and returns a Dutch error
 * message; an empty box also fails.
 */
public static String  _valideernumeriek(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _ed) throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(anywheresoftware.b4a.keywords.Common.IsNumber(_ed.getText()))) { 
_ed.RequestFocus();
return "Er mogen alleen getallen worden ingevuld.";
 };
return "";
}
/**
 * Checks an inclusive range, min and max themselves passing; text that is not a number passes
 * here, so pair it with _valideernumeriek.
 */
public static String  _valideernumeriekrange(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _ed,int _min,int _max) throws Exception{
if (anywheresoftware.b4a.keywords.Common.IsNumber(_ed.getText())) { 
// The same message covers values below and above the range, and the box gets focus so the user can
// correct it.
if (Double.parseDouble(_ed.getText())<_min) { 
_ed.RequestFocus();
return "Waarde moet tussen "+BA.NumberToString(_min)+" en "+BA.NumberToString(_max)+" liggen.";
 }
if (Double.parseDouble(_ed.getText())>_max) { 
_ed.RequestFocus();
return "Waarde moet tussen "+BA.NumberToString(_min)+" en "+BA.NumberToString(_max)+" liggen.";
 }
 };
return "";
}
/**
 * Returns the Dutch message built from the field name when the box is empty and "" otherwise;
 * whitespace counts as filled.
 */
public static String  _valideerverplicht(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _ed,String _veldnaam) throws Exception{
if ((_ed.getText()).equals("")) { 
_ed.RequestFocus();
return _veldnaam+" moet worden ingevuld.";
 }
return "";
}
/**
 * Starts a resumable routine that hides the soft keyboard; the caller continues before the
 * keyboard is gone.
 */
public static void  _verbergkeyboard(anywheresoftware.b4a.BA _ba) throws Exception{
new ResumableSub_VerbergKeyboard(null,_ba).resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
/**
 * States run in order 0, 1, 2; each Sleep(0) gives up control and resumes at the next state on a
 * later message.
 */
public static class ResumableSub_VerbergKeyboard extends BA.ResumableSub {
public ResumableSub_VerbergKeyboard(moduisupport parent,anywheresoftware.b4a.BA ba) {
this.parent = parent;
this._ba = ba;
}
moduisupport parent;
anywheresoftware.b4a.BA _ba;

anywheresoftware.b4a.objects.IME _ime = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("");
// Waiting one message cycle first lets pending focus changes finish before the keyboard is hidden.
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,0);
this.state = 1;
return;

case 1:
this.state = -1;
// Hiding happens in the second state, after the first sleep.
_ime.HideKeyboard(_ba);
anywheresoftware.b4a.keywords.Common.Sleep(_ba,this,0);
this.state = 2;
return;

case 2:
this.state = -1;
break;

default:
break;
        }
    }
}
}
/**
 * Expands a short order or invoice number: text of one to five characters is replaced by the
 * current year followed by the text left-padded with zeros to five digits.
 */
public static String  _vulorderfactuurnraan(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _pt) throws Exception{
String _x = "";
_x = _pt.getText();
// short numbers are prefixed with the current year and padded to 5 digits
if (_x.length()>0 && _x.length()<=5) { 
_x = BA.NumberToString(anywheresoftware.b4a.keywords.DateTime.GetYear(anywheresoftware.b4a.keywords.DateTime.getNow()));
// E.g. "42" becomes the four year digits followed by "00042"; empty text and text longer than five
// characters are left alone.
_x = _x+moduisupport.mostCurrent._modsupport._lpad(_ba,_pt.getText(),"0",5);
_pt.setText(BA.ObjectToCharSequence(_x));
 };
return "";
}
/**
 * Sets the edit text's input type so that the keyboard capitalises every character.
 */
public static String  _zetcharactercasingupper(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _pt) throws Exception{
// TYPE_CLASS_TEXT | TYPE_TEXT_FLAG_CAP_CHARACTERS
_pt.setInputType(anywheresoftware.b4a.keywords.Common.Bit.Or(1,4096));
return "";
}
/**
 * Selects the combo item whose tag entry starts with the key and "|"; the index counts tag
 * entries, which line up with the items when the combo was filled by _fillcombowithdomein.
 */
public static String  _zetcombobykey(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _b4acombo,String _key) throws Exception{
String _x1 = "";
anywheresoftware.b4a.BA.IterableList _lst = null;
int _index = 0;
_lst = moduisupport.mostCurrent._modsupport._stringsplit(_ba,BA.ObjectToString(_b4acombo.getTag()),";");
_index = 0;
final int groupLen7 = _lst.getSize();
for (int index7 = 0; index7 < groupLen7; index7++) {
_x1 = BA.ObjectToString(_lst.Get(index7));
// Adding "|" keeps key "2" from matching "21|..."; when no entry matches the selection is left
// unchanged.
if (_x1.startsWith(_key+"|")) { 
_b4acombo.setSelectedIndex(_index);
break;
 }
_index = _index+1;
}
return "";
}
/**
 * Selects a combo item by map key: the key's value is looked up and then found by text in the
 * combo.
 */
public static String  _zetcombobykeyofmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _b4acombo,anywheresoftware.b4a.objects.collections.Map _coll,String _key) throws Exception{
int _i = 0;
String _value = "";
final int limit4 = _coll.getSize()-1;
for (_i = 0; _i <= limit4; _i++) {
// The key is compared with Object.equals, so only a String key equal to _key matches; keys stored
// as numbers never do.
if ((_coll.GetKeyAt(_i)).equals((Object)(_key))) { 
_value = BA.ObjectToString(_coll.GetValueAt(_i));}
}
// A missing key or an empty value leaves the selection unchanged.
if ((_value).equals("") == false) { 
_zetcombobytext(_ba,_b4acombo,_value);
 };
return "";
}
/**
 * Selects the item with exactly this text, or clears the selection with index -1 when the text is
 * not in the combo.
 */
public static String  _zetcombobytext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.SpinnerWrapper _b4acombo,String _x1) throws Exception{
int _index = 0;
_index = _b4acombo.IndexOf(_x1);
if (_index>=0) { 
_b4acombo.setSelectedIndex(_index);
 }else {
// -1 means no item is selected, so a stale earlier choice does not remain after a failed lookup.
_b4acombo.setSelectedIndex(-1);
 };
return "";
}
/**
 * Switches the edit text to number input, so the keyboard offers digits.
 */
public static String  _zetveldnumeriek(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _pt) throws Exception{
_pt.setInputType(_pt.INPUT_TYPE_NUMBERS);
return "";
}
}
