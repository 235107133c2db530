// Stand-in for the httputils2service receiver module that B4A generates from its HTTP library (HttpUtils2) into the app's package.
package melden.hardeman.nl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Runs the jobs of httpjob on OkHttp's background threads, keeps each response body in a file in
 * _tempfolder and raises "jobdone" on the main thread.
 */
public class httputils2service extends BroadcastReceiver {
public static String _tempfolder = "";
private static OkHttpClient _hc;
private static int _taskcounter;

public httputils2service() {
}

@Override
public void onReceive(Context context, Intent intent) {
if (_tempfolder.equals("")) {
_tempfolder = (context != null ? context : BA.applicationContext).getCacheDir().getPath();
}
if (_hc == null) {
_hc = new OkHttpClient();
}
}

public static String  _process_globals() throws Exception{
_tempfolder = "";
return "";
}

static void _submitjob(final httpjob _job) {
if (_tempfolder.equals("") || _hc == null) {
new httputils2service().onReceive(null, null);
}
_taskcounter++;
_job._taskid = String.valueOf(_taskcounter);
final java.io.File _out = new java.io.File(_tempfolder, _job._taskid);
okhttp3.Request _request;
try {
_request = _job._buildrequest();
} catch (Exception e) {
_completejob(_job, false, e.toString());
return;
}
long _timeout = _job._req.getTimeout();
OkHttpClient _client = _hc.newBuilder().connectTimeout(_timeout, TimeUnit.MILLISECONDS)
        .readTimeout(_timeout, TimeUnit.MILLISECONDS).writeTimeout(_timeout, TimeUnit.MILLISECONDS).build();
_client.newCall(_request).enqueue(new Callback() {
@Override
public void onFailure(Call call, IOException e) {
_completejob(_job, false, e.toString());
}
@Override
public void onResponse(Call call, Response response) {
try (ResponseBody _body = response.body()) {
Files.copy(_body.byteStream(), _out.toPath(), StandardCopyOption.REPLACE_EXISTING);
if (response.isSuccessful()) {
_completejob(_job, true, "");
} else {
String _error = new String(Files.readAllBytes(_out.toPath()), StandardCharsets.UTF_8);
if (_error.equals("")) {
_error = response.message().equals("") ? "HTTP " + response.code() : response.message();
}
_completejob(_job, false, _error);
}
} catch (IOException e) {
_completejob(_job, false, e.toString());
}
}
});
}

private static void _completejob(final httpjob _job, final boolean _success, final String _errormessage) {
BA.handler.post(new Runnable() {
public void run() {
_job._success = _success;
_job._errormessage = _errormessage;
BA _targetba = BA.componentBA(_job._target);
if (_targetba == null) {
_targetba = _job.ba;
}
_targetba.raiseEvent2(_job, true, "jobdone", false, _job);
}
});
}
}
