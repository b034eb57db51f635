/*
 * Runs one HTTP request per call: _download sends a GET and _poststring sends a form POST, both
 * through _send, which starts a new thread. That thread sets _success and _response, then posts
 * JobDone to _target with the job itself. The target should therefore read the result fields only
 * in its JobDone handler. _getbitmap decodes _response and _release drops it. _initialize must run
 * first to give the job its BA, name and target.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One HTTP request. It runs off the main thread; then JobDone is raised on the target with this job as
 * sender and argument.
 */
public class httpjob extends B4AClass.ImplB4AClass {
public String _jobname = "";
public String _url = "";
/**
 * Written by the worker thread; read these fields only after JobDone arrives.
 */
public boolean _success = false;
public Object _target = null;
public byte[] _response = null;
public String  _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = new BA(_ba,this,null,"valvinix.alomiveh.valvinix.httpjob");
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
_send(_link,null);
return "";
}
public String  _poststring(String _link,String _text) throws Exception{
// The text is sent as its UTF-8 bytes.
_send(_link,_text.getBytes("UTF-8"));
return "";
}
private void _send(final String _link,final byte[] _body) {
_url = _link;
new Thread(() -> {
try {
HttpURLConnection _connection = (HttpURLConnection) new URL(_link).openConnection();
// With no body the connection stays a GET; enabling output and writing a body makes it a POST.
if (_body != null) { 
_connection.setDoOutput(Common.True);
_connection.setRequestProperty("Content-Type","application/x-www-form-urlencoded");
try (OutputStream _out = _connection.getOutputStream()) {
_out.write(_body);
 }
 };
// Any 2xx code counts as success: 204/100 is 2, while 404/100 is 4.
_success = _connection.getResponseCode()/100==2;
if (_success) { 
try (InputStream _in = _connection.getInputStream()) {
// The body is read only on success; otherwise _response keeps whatever it held before.
_response = _in.readAllBytes();
 }
 };
 } 
       catch (Exception e) {
// Failures to connect, write or read all end as _success false instead of propagating.
_success = Common.False;
 };
// Raised in every case, success or failure, and posted through the BA rather than called on this
// thread.
Common.CallSubDelayed2(ba,_target,"JobDone",this);
}).start();
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Needs a successful job with image bytes in _response; decodeByteArray gives null for bytes it
// cannot decode.
_bmp.setObject(android.graphics.BitmapFactory.decodeByteArray(_response,0,_response.length));
return _bmp;
}
public String  _release() throws Exception{
// Frees the response bytes, so _getbitmap cannot be used after this.
_response = null;
return "";
}
}
