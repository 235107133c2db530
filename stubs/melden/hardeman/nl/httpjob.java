// Stand-in for the httpjob class module that B4A generates from its HTTP library (HttpUtils2) into the app's package.
package melden.hardeman.nl;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;
import java.nio.charset.StandardCharsets;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * One HTTP request. The request is handed to httputils2service on the next main-loop pass, so the
 * caller can still set its timeout and content type; the result comes back as "jobdone" on the target.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "melden.hardeman.nl.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", melden.hardeman.nl.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public String _username = "";
public String _password = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public Object _tag = null;
public OkHttpClientWrapper.OkHttpRequest _req = null;
public String _url = "";
/** byte[], java.io.File or a ready okhttp RequestBody (multipart); null for GET. */
public Object _body = null;
/** Name of the body file in httputils2service._tempfolder, given when the job is submitted. */
public String _taskid = "";

public static class _multipartfiledata {
public String Dir;
public String FileName;
public String KeyName;
public String ContentType;
public void Initialize() {
Dir = "";
FileName = "";
KeyName = "";
ContentType = "";
}
}

public String  _class_globals() throws Exception{
_username = "";
_password = "";
_success = false;
_errormessage = "";
_target = null;
return "";
}
public String  _initialize(BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
// The name argument is ignored in this stub, whereas HttpJob stores it in its JobName field.
this._target = _target;
return "";
}
public String  _download(String _link) throws Exception{
_submit(_link, null);
return "";
}
public String  _download2(String _link,String[] _parameters) throws Exception{
StringBuilder _sb = new StringBuilder(_link);
for (int _i = 0; _i + 1 < _parameters.length; _i += 2) {
_sb.append(_i == 0 ? "?" : "&");
_sb.append(java.net.URLEncoder.encode(_parameters[_i], "UTF-8")).append('=').append(java.net.URLEncoder.encode(_parameters[_i + 1], "UTF-8"));
}
_submit(_sb.toString(), null);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
_submit(_link, _text.getBytes(StandardCharsets.UTF_8));
return "";
}
public String  _postfile(String _link,String _dir,String _filename) throws Exception{
_submit(_link, new java.io.File(_dir, _filename));
return "";
}
public String  _postmultipart(String _link,Map _namevalues,List _files) throws Exception{
MultipartBody.Builder _mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
if (_namevalues != null && _namevalues.IsInitialized()) {
for (int _i = 0; _i < _namevalues.getSize(); _i++) {
_mb.addFormDataPart(String.valueOf(_namevalues.GetKeyAt(_i)), String.valueOf(_namevalues.GetValueAt(_i)));
}
}
if (_files != null && _files.IsInitialized()) {
for (int _i = 0; _i < _files.getSize(); _i++) {
_multipartfiledata _fd = (_multipartfiledata) _files.Get(_i);
MediaType _mt = _fd.ContentType == null || _fd.ContentType.equals("") ? null : MediaType.parse(_fd.ContentType);
_mb.addFormDataPart(_fd.KeyName, _fd.FileName, RequestBody.create(new java.io.File(_fd.Dir, _fd.FileName), _mt));
}
}
_submit(_link, _mb.build());
return "";
}
private void _submit(String _link, Object _data) {
_req = new OkHttpClientWrapper.OkHttpRequest();
_url = _link;
_body = _data;
_success = false;
_errormessage = "";
BA.handler.post(new Runnable() {
public void run() {
httputils2service._submitjob(httpjob.this);
}
});
}
/** Builds the okhttp request from the job as it is now (called by httputils2service at submission). */
public okhttp3.Request _buildrequest() {
okhttp3.Request.Builder _b = new okhttp3.Request.Builder().url(_url);
String _ct = _req.getContentType();
MediaType _mt = MediaType.parse(_ct == null ? "application/octet-stream" : _ct);
if (_body instanceof byte[]) {
_b.post(RequestBody.create((byte[]) _body, _mt));
} else if (_body instanceof java.io.File) {
_b.post(RequestBody.create((java.io.File) _body, _mt));
} else if (_body instanceof RequestBody) {
_b.post((RequestBody) _body);
}
// Here Basic credentials go out with the first request, whereas the HTTP library hands user name
// and password to ExecuteCredentials, which answers the server's 401 challenge with Basic or
// Digest authentication.
if (!_username.equals("") && !_password.equals("")) {
_b.header("Authorization", okhttp3.Credentials.basic(_username, _password, StandardCharsets.UTF_8));
}
return _b.build();
}
public OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
public String  _getstring() throws Exception{
return new String(java.nio.file.Files.readAllBytes(new java.io.File(httputils2service._tempfolder, _taskid).toPath()), StandardCharsets.UTF_8);
}
public File.InputStreamWrapper  _getinputstream() throws Exception{
return File.OpenInput(httputils2service._tempfolder, _taskid);
}
public String  _release() throws Exception{
if (!_taskid.equals("")) {
new java.io.File(httputils2service._tempfolder, _taskid).delete();
}
return "";
}
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
