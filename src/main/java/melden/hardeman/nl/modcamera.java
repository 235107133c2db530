/*
 * Builds a camera intent that asks the system camera app to write a photo to a given directory and
 * file name. Any file already at that path is deleted first. The target is then passed as the
 * "output" extra: a plain file URI below SDK level 24, or the URI returned by modsupport's file
 * provider helper from level 24 on. The intent is only returned here, so the caller must start it
 * and handle the result.
 */
package melden.hardeman.nl;

public class modcamera {
    /**
     * Single shared instance whose fields give the static methods access to the other modules,
     * such as _modsupport.
     */
    private static modcamera mostCurrent = new modcamera();
    public static Object getObject() {
        // Always throws, because this module is used only through its static methods.
        throw new RuntimeException("Code module does not support this method.");
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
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
    public moddate _moddate = null;
    public moderrors _moderrors = null;
    public modhardeman _modhardeman = null;
    public modimage _modimage = null;
    public modmain _modmain = null;
    public modnet _modnet = null;
    public modsupport _modsupport = null;
    public moduisupport _moduisupport = null;
    public sizetofit _sizetofit = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;
    public static String _process_globals() throws Exception{
        return "";
    }
    /**
     * Returns the configured IMAGE_CAPTURE intent. The photo location is fixed by _dirname and
     * _fotonaam, and the caller reads the file from there after the camera returns.
     */
    public static anywheresoftware.b4a.objects.IntentWrapper  _takepicture(anywheresoftware.b4a.BA _ba,String _dirname,String _fotonaam) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
Object _output = null;
anywheresoftware.b4a.phone.Phone _p = null;
anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper _u = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.media.action.IMAGE_CAPTURE","");
_output = "";
// Removing the old file means that a file found at this path afterwards can only have been written
// by this capture.
if (anywheresoftware.b4a.keywords.Common.File.Exists(_dirname,_fotonaam)) { 
anywheresoftware.b4a.keywords.Common.File.Delete(_dirname,_fotonaam);};
_p = new anywheresoftware.b4a.phone.Phone();
// Older Android versions get a plain file URI, newer ones a FileProvider URI
if (_p.getSdkVersion()<24) { 
_u = new anywheresoftware.b4a.objects.ContentResolverWrapper.UriWrapper();
_u.Parse("file://"+anywheresoftware.b4a.keywords.Common.File.Combine(_dirname,_fotonaam));
_output = _u.getObject();
 }else {
_output = mostCurrent._modsupport._createfileprovideruri(_ba,_dirname,_fotonaam);
 };
// With the "output" extra set, the camera writes the full image to that location instead of
// returning only a small thumbnail in the result.
_in.PutExtra("output",_output);
return _in;
}
}
