/*
 * Static helpers that decode Base64 text into bitmaps, draw bitmaps into ImageViews (cropped to
 * fill, fitted at the top-left corner, or letterboxed with a text caption), stamp text onto a copy
 * of a bitmap, and write bitmaps as JPEG files. Several drawing methods build on _resizeimage,
 * which returns a new bitmap of a fixed size with the source centred on a solid background. The
 * one shared state is the pair of size values that _process_globals fills in. Failures in the
 * Base64 decode and in the resized copy to internal storage are caught: the Base64 method returns
 * an empty bitmap, and the copy reports through moderrors._handleerror without showing a message.
 */
package melden.hardeman.nl;

public class modimage {
private static modimage mostCurrent = new modimage();
public static int _imagesizelargec = 0;
public static int _imagesizesmallc = 0;
/**
 * Per-instance references to the other modules, each starting as null; the methods below reach
 * other modules through their static members instead, for example moderrors._handleerror and
 * modsupport._gapp.
 */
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
public melden.hardeman.nl.modmain _modmain = null;
public melden.hardeman.nl.modnet _modnet = null;
public melden.hardeman.nl.modsupport _modsupport = null;
public melden.hardeman.nl.moduisupport _moduisupport = null;
public melden.hardeman.nl.sizetofit _sizetofit = null;
public melden.hardeman.nl.starter _starter = null;
public melden.hardeman.nl.httputils2service _httputils2service = null;
/**
 * Always throws, because the class is used only through its static members.
 */
public static Object getObject() {
throw new RuntimeException("Code module does not support this method.");
}
/**
 * Decodes the Base64 text to bytes, wraps them in an in-memory input stream and lets the bitmap
 * decode that stream. A decode or stream failure is recorded as the last exception and returns a
 * wrapper around a null bitmap instead of throwing. DecodeBase64 runs before the try, so malformed
 * Base64 text still throws to the caller.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _base64stringtoimage(anywheresoftware.b4a.BA _ba,String _base64string) throws Exception{
byte[] _bytes = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _isw = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
_bytes = new anywheresoftware.b4a.objects.StringUtils().DecodeBase64(_base64string);
_isw = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
try {
_isw.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize2(_isw.getObject());
_isw.Close();
return _bmp;
} 
catch (Exception e) {
(_ba.processBA != null ? _ba.processBA : _ba).setLastException(e);
return (anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null)));
 }
}
/**
 * Draws the bitmap onto the view's own canvas so it fills the whole view. The destination
 * rectangle is made larger than the view on one axis, and the canvas clips the overflow.
 * Invalidate makes the view redraw with the new content.
 */
public static String  _fitcenterbitmapbmpzoom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _uiiv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _mycanvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
_mycanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_mycanvas.Initialize((android.view.View)(_uiiv.getObject()));
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// Fill the view while keeping the aspect ratio; the overflowing side is cropped equally on both ends
if ((double)(_b.getWidth())/(double)_b.getHeight()>(double)(_uiiv.getWidth())/(double)_uiiv.getHeight()) { 
// Bitmap is wider than the view, so delta is negative and the rectangle spills past the left and
// right edges. Example: view 400x300 and bitmap 800x400 (ratio 2 > 1.33) give delta = (400 -
// 2*300)/2 = -100, so the rectangle is (-100,0,500,300), 600x300, which keeps the 2:1 ratio.
int _delta = (int) ((_uiiv.getWidth()-((double)(_b.getWidth())/(double)_b.getHeight())*_uiiv.getHeight())/(double)2);
_rect.Initialize(_delta,(int) (0),(int) (_uiiv.getWidth()-_delta),_uiiv.getHeight());
 }else {
// Bitmap is taller than the view, or has the same ratio, so the spill goes past the top and
// bottom. Example: view 300x400 and bitmap 400x800 give delta = (400 - 2*300)/2 = -100, so the
// rectangle is (0,-100,300,500).
int _delta = (int) ((_uiiv.getHeight()-((double)(_b.getHeight())/(double)_b.getWidth())*_uiiv.getWidth())/(double)2);
_rect.Initialize((int) (0),_delta,_uiiv.getWidth(),(int) (_uiiv.getHeight()-_delta));
 };
// A null source rectangle draws the whole bitmap, scaled into the destination rectangle.
_mycanvas.DrawBitmap((android.graphics.Bitmap)(_b.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
_uiiv.Invalidate();
return "";
}
/**
 * Scales the bitmap so it fits entirely inside the view and draws it at the top-left corner,
 * leaving any spare space at the right or bottom. Example: view 400x300 and bitmap 1000x500 take
 * the landscape branch with 2 > 1.33, giving w = 400 and h = 500/1000*400 = 200, so the rectangle
 * is (0,0,400,200).
 */
public static String  _fitscalebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ImageViewWrapper _iv,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _r = null;
int _w = 0;
int _h = 0;
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_r = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_w = 0;
_h = 0;
// The background is cleared before the canvas is attached, so an earlier image does not stay
// visible in the area the new bitmap leaves uncovered.
_iv.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
_cvs.Initialize((android.view.View)(_iv.getObject()));
// Portrait bitmaps take the first branch. Square and landscape bitmaps take the second. Both
// branches pick the side that limits the scale and derive the other side from the bitmap's ratio.
if (_bmp.getHeight()>_bmp.getWidth()) { 
if ((double)(_bmp.getHeight())/(double)_bmp.getWidth()>(double)(_iv.getHeight())/(double)_iv.getWidth()) { 
_h = _iv.getHeight();
_w = (int) ((double)(_bmp.getWidth())/(double)_bmp.getHeight()*_iv.getHeight());
 }else {
_w = _iv.getWidth();
_h = (int) ((double)(_bmp.getHeight())/(double)_bmp.getWidth()*_iv.getWidth());
 };
 }else {
if ((double)(_bmp.getWidth())/(double)_bmp.getHeight()>(double)(_iv.getWidth())/(double)_iv.getHeight()) { 
_w = _iv.getWidth();
_h = (int) ((double)(_bmp.getHeight())/(double)_bmp.getWidth()*_iv.getWidth());
 }else {
_h = _iv.getHeight();
_w = (int) ((double)(_bmp.getWidth())/(double)_bmp.getHeight()*_iv.getHeight());
 };
 };
_r.Initialize((int) (0),(int) (0),_w,_h);
_cvs.DrawBitmap((android.graphics.Bitmap)(_bmp.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_r.getObject()));
_iv.Invalidate();
return "";
}
/**
 * Returns a new bitmap of the same size as bitmap1 with the text drawn in red at the left edge.
 * The source bitmap is not drawn on.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getimagevanbitmapmettekst2(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,String _tekst,int _padding) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _uitbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas = null;
_uitbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_canvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Android canvases can draw only onto mutable bitmaps, so the pixels are copied into a fresh
// mutable bitmap first.
_uitbmp.InitializeMutable(_bitmap1.getWidth(),_bitmap1.getHeight());
_canvas.Initialize2((android.graphics.Bitmap)(_uitbmp.getObject()));
_rect.Initialize((int) (0),(int) (0),_bitmap1.getWidth(),_bitmap1.getHeight());
_canvas.DrawBitmap((android.graphics.Bitmap)(_bitmap1.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
// The y value is the text baseline, so it is put one text size below the top edge.
_canvas.DrawText(_ba,_tekst,(float) (0),(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (10),anywheresoftware.b4a.keywords.Common.Colors.Red,anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Paint.Align.class,"LEFT"));
return _canvas.getBitmap();
}
/**
 * Writes the bitmap as a JPEG at quality 35 to the internal directory, replacing any file of that
 * name because append is False. The finally block closes the stream even when the write throws,
 * and the exception still reaches the caller.
 */
public static String  _kopieerbitmapverkleindnaardirinternal(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,String _bestandsnaam) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _myoutstream = null;
_myoutstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_myoutstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_bestandsnaam,anywheresoftware.b4a.keywords.Common.False);
try {
_bitmap1.WriteToStream((java.io.OutputStream)(_myoutstream.getObject()),(int) (35),anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
} finally {
_myoutstream.Close();
}
return "";
}
/**
 * Makes a smaller JPEG copy of a file in the internal directory, then carries the capture time and
 * orientation over from the original and sets Model to a per-user value. If the source file does
 * not exist, the method does nothing and reports nothing. Errors are logged through moderrors
 * without being shown and do not reach the caller.
 */
public static String  _kopieerverkleindnaardirinternal(anywheresoftware.b4a.BA _ba,String _oudedirectory,String _oudefilenaam,String _nieuwefilenaam,int _maximaal) throws Exception{
String _oorspronkelijkepad = "";
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1 = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _myoutstream = null;
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _e = null;
anywheresoftware.b4a.agraham.jpegutils.ExifUtils _e2 = null;
String _orientation = "";
String _exifdatetimeoriginal = "";
String _wat = "";
if (anywheresoftware.b4a.keywords.Common.File.Exists(_oudedirectory,_oudefilenaam)) { 
_bitmap1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_myoutstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_oorspronkelijkepad = "";
// oorspronkelijkepad holds a label for the current step, so the outer error message says whether
// opening or writing failed. The "write" label is set before the load, so a failure in
// LoadBitmapResize is also reported as "write".
try { _oorspronkelijkepad = "open "+anywheresoftware.b4a.keywords.Common.File.getDirInternal()+"-"+_nieuwefilenaam;
_myoutstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nieuwefilenaam,anywheresoftware.b4a.keywords.Common.False);
_oorspronkelijkepad = "write "+_oudedirectory+"-"+_oudefilenaam;
// Keeping the aspect ratio means the result fits inside maximaal x maximaal. Example: a 4000x3000
// photo with maximaal 1600 comes out at about 1600x1200.
_bitmap1 = anywheresoftware.b4a.keywords.Common.LoadBitmapResize(_oudedirectory,_oudefilenaam,_maximaal,_maximaal,anywheresoftware.b4a.keywords.Common.True);
// Android's JPEG compression writes no EXIF data, which is why the attributes are copied from the
// original afterwards.
_bitmap1.WriteToStream((java.io.OutputStream)(_myoutstream.getObject()),(int) (35),anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_myoutstream.Close();
// The EXIF data of the original is only copied once the resized copy has been written
try { _wat = "exif";
_e = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_wat = _oudefilenaam;
_e.Initialize(_oudedirectory,_oudefilenaam);
_exifdatetimeoriginal = _e.getAttribute("DateTimeOriginal");
_orientation = _e.getAttribute("Orientation");
_e2 = new anywheresoftware.b4a.agraham.jpegutils.ExifUtils();
_wat = _nieuwefilenaam;
_e2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_nieuwefilenaam);
_e2.setAttribute("DateTimeOriginal",_exifdatetimeoriginal);
// The Model tag becomes "Telefoon-" followed by the user id from modsupport, for example
// "Telefoon-42" for id 42.
_e2.setAttribute("Model","Telefoon-"+anywheresoftware.b4a.BA.NumberToString(modsupport._gapp._gebruikerid));
_e2.setAttribute("Orientation",_orientation);
// setAttribute only changes the values in memory; saveAttributes writes them into the new file.
_e2.saveAttributes();
} 
catch (Exception e32) {
_oorspronkelijkepad = _wat;
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e32);
moderrors._handleerror(_ba,"KopieerverkleindNaarDirInternal Exif"+_wat+"-"+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),moderrors._notdisplayerrorc);
 };
} 
catch (Exception e16) {
(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16);
// The stream is initialized only after OpenOutput succeeds, so nothing is closed when opening the
// file was the failing step.
if (_myoutstream.IsInitialized()) { 
_myoutstream.Close();};
moderrors._handleerror(_ba,"KopieerverkleindNaarDirInternal "+_oorspronkelijkepad+"-"+anywheresoftware.b4a.keywords.Common.LastException(_ba).getMessage(),moderrors._notdisplayerrorc);
 };
 };
return "";
}
/**
 * Until this runs, both size values stay 0. It sets the large size to 3000 and the small size to
 * 1600.
 */
public static String  _process_globals() throws Exception{
_imagesizelargec = (int) (3000);
_imagesizesmallc = (int) (1600);
return "";
}
/**
 * Returns a new bitmap of exactly uiWidth x uiHeight, filled with backgroundcolor, with bitmap1
 * scaled to fit and centred inside it.
 */
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _resizeimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,int _uiwidth,int _uiheight,int _backgroundcolor) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _uitbmp = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
float _factor = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
int _scaledwidth = 0;
int _scaledheight = 0;
_uitbmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_factor = 0f;
// Scale so the whole bitmap fits inside uiWidth x uiHeight
if ((float) ((double) (_uiwidth)/(double)_uiheight)>(float) ((double) (_bitmap1.getWidth())/(double)_bitmap1.getHeight())) { 
_factor = (float) ((double) (_uiheight)/(double)_bitmap1.getHeight());
 }else {
_factor = (float) ((double) (_uiwidth)/(double)_bitmap1.getWidth());
 };
_uitbmp.InitializeMutable(_uiwidth,_uiheight);
_c.Initialize2((android.graphics.Bitmap)(_uitbmp.getObject()));
_c.DrawColor(_backgroundcolor);
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
// The factor applies to both axes. Example: target 400x300 and bitmap 800x800 give 400/300 > 1, so
// factor = 300/800 = 0.375 and the scaled size is 300x300.
_scaledwidth = (int) (_bitmap1.getWidth()*_factor);
_scaledheight = (int) (_bitmap1.getHeight()*_factor);
// The rectangle is centred on the target's midpoint. Continuing the example, it is (50,0,350,300),
// which leaves 50-pixel bands of background on the left and right.
_rect.Initialize((int) (_uiwidth/(double)2-_scaledwidth/(double)2),(int) (_uiheight/(double)2-_scaledheight/(double)2),(int) (_uiwidth/(double)2+_scaledwidth/(double)2),(int) (_uiheight/(double)2+_scaledheight/(double)2));
_c.DrawBitmap((android.graphics.Bitmap)(_bitmap1.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
return _uitbmp;
}
/**
 * Writes the bitmap as a JPEG at full quality 100 to the given folder and name, replacing any
 * existing file. The stream is closed in finally, and errors reach the caller.
 */
public static String  _savebitmap(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bm,String _filepath,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _myoutputstream = null;
_myoutputstream = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_myoutputstream = anywheresoftware.b4a.keywords.Common.File.OpenOutput(_filepath,_filename,anywheresoftware.b4a.keywords.Common.False);
try {
_bm.WriteToStream((java.io.OutputStream)(_myoutputstream.getObject()),(int) (100),anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
} finally {
_myoutputstream.Close();
}
return "";
}
/**
 * Paints straight onto the view: a light-grey fill, the bitmap letterboxed into the upper part,
 * and a black caption centred below it.
 */
public static String  _setimagevanbitmapmettekst(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1,String _tekst,int _padding,anywheresoftware.b4a.objects.ImageViewWrapper _ui) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _mycanvas = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper _rect = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap1neu = null;
_mycanvas = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_rect = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.RectWrapper();
_bitmap1neu = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// The image takes the upper 70% of the view, the text is drawn below it
_bitmap1neu = _resizeimage(_ba,_bitmap1,_ui.getWidth(),(int) (_ui.getHeight()*0.7),anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_rect.Initialize((int) (0),(int) (0),_bitmap1neu.getWidth(),_bitmap1neu.getHeight());
_mycanvas.Initialize((android.view.View)(_ui.getObject()));
_mycanvas.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_mycanvas.DrawBitmap((android.graphics.Bitmap)(_bitmap1neu.getObject()),(android.graphics.Rect)(anywheresoftware.b4a.keywords.Common.Null),(android.graphics.Rect)(_rect.getObject()));
// With CENTER alignment, x at half the width centres the caption horizontally. y is the baseline,
// so the text sits on the view's bottom edge.
_mycanvas.DrawText(_ba,_tekst,(float) (_ui.getWidth()*0.50),(float) (_ui.getHeight()),anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT,(float) (15),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.BA.getEnumFromString(android.graphics.Paint.Align.class,"CENTER"));
_ui.Invalidate();
return "";
}
}
