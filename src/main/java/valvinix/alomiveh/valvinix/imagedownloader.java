/*
 * Loads images into ImageViews, using files already saved in the starter's download folder when
 * present and otherwise fetching them with httpjob downloads. _download records which view waits
 * for which url in the shared imageViewMap and starts jobs. _jobdone later gives the decoded
 * bitmap to every view mapped to that url and saves it as a JPEG, so the next _download finds it
 * on disk. The remaining code is the Android service lifecycle, which builds the shared maps
 * (_process_globals, then _service_create) before any download can run.
 */
package valvinix.alomiveh.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;

import java.lang.reflect.Method;

public class imagedownloader extends Service {
	/**
	 * Set in onCreate and cleared in onDestroy; the static subs reach the starter's download
	 * folder through it, so they need a created service.
	 */
	static imagedownloader mostCurrent;
	/**
	 * Passed to httpjob._initialize as the event target, which ties each finished job to this
	 * class's _jobdone sub.
	 */
	public static Class<?> getObject() {
    return imagedownloader.class;
	}
    public Common __c = null;
    public static BA processBA;
	public static Map imageCache = null;
	/**
	 * Keys are ImageView objects and values are url strings; one view holds only its latest url,
	 * because Put replaces the value for an existing key.
	 */
	public static Map imageViewMap = null;
	public static Map pendingDownloads = null;
	/**
	 * Shared by all jobs: each successful _jobdone overwrites it, so it only holds the most
	 * recently decoded image.
	 */
	public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper downloadedBitmap = null;
	public dateutils _dateutils = null;
	public valvinix.alomiveh.valvinix.starter _starter = null;
	public valvinix.alomiveh.valvinix.main _main = null;
	public valvinix.alomiveh.valvinix.mcode _mcode = null;
	public valvinix.alomiveh.valvinix.act_home _act_home = null;
	public valvinix.alomiveh.valvinix.act_camera _act_camera = null;
	public valvinix.alomiveh.valvinix.act_dastebandi _act_dastebandi = null;
	public valvinix.alomiveh.valvinix.act_imageslideshow _act_imageslideshow = null;
	public valvinix.alomiveh.valvinix.act_listkaladefault _act_listkaladefault = null;
	public valvinix.alomiveh.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
	public valvinix.alomiveh.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
	public valvinix.alomiveh.valvinix.act_mysefaresh _act_mysefaresh = null;
	public valvinix.alomiveh.valvinix.act_newaddress _act_newaddress = null;
	public valvinix.alomiveh.valvinix.act_notif _act_notif = null;
	public valvinix.alomiveh.valvinix.act_qavanin _act_qavanin = null;
	public valvinix.alomiveh.valvinix.act_regcode _act_regcode = null;
	public valvinix.alomiveh.valvinix.act_regmobile _act_regmobile = null;
	public valvinix.alomiveh.valvinix.act_regusername _act_regusername = null;
	public valvinix.alomiveh.valvinix.act_reptakhfifat _act_reptakhfifat = null;
	public valvinix.alomiveh.valvinix.act_rizfactorshow _act_rizfactorshow = null;
	public valvinix.alomiveh.valvinix.act_sabadkharid _act_sabadkharid = null;
	public valvinix.alomiveh.valvinix.act_sabtfaktor _act_sabtfaktor = null;
	public valvinix.alomiveh.valvinix.act_search _act_search = null;
	public valvinix.alomiveh.valvinix.act_selectshobe _act_selectshobe = null;
	public valvinix.alomiveh.valvinix.act_selpayment _act_selpayment = null;
	public valvinix.alomiveh.valvinix.act_showkala _act_showkala = null;
	public valvinix.alomiveh.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
	public valvinix.alomiveh.valvinix.act_tamas _act_tamas = null;
	public valvinix.alomiveh.valvinix.act_ticketlist _act_ticketlist = null;
	public valvinix.alomiveh.valvinix.act_ticketsend _act_ticketsend = null;
	public valvinix.alomiveh.valvinix.mycode _mycode = null;
	public valvinix.alomiveh.valvinix.payment _payment = null;
	public valvinix.alomiveh.valvinix.service_conection _service_conection = null;
private anywheresoftware.b4a.objects.ServiceHelper _service;

public valvinix.alomiveh.valvinix.httputils2service _httputils2service = null;

@Override
public void onCreate() {
    super.onCreate();
    mostCurrent = this;
    if (processBA == null) {
        // processBA is static, so this setup runs once per process even if the service is created
        // again.
        processBA = new BA(this, null, null, "valvinix.alomiveh.valvinix", "valvinix.alomiveh.valvinix.imagedownloader");
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "SHELL", false);
        }
        try {
            // Invoked through reflection on the main class so that _process_globals has built the
            // maps before any service event uses them.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Indexes this class's subs by name; handleStart looks up "service_start" in this table.
        processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
    }
    _service = new ServiceHelper(this);
    processBA.service = this;
    if (BA.isShellModeRuntimeCheck(processBA)) {
        processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.alomiveh.valvinix.imagedownloader", processBA, _service, Common.Density);
    }
    // When this returns false, service_create is raised later by the runnable queued in
    // onStartCommand instead.
    if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (imagedownloader) Create ***");
        processBA.raiseEvent(null, "service_create");
    }
    processBA.runHook("oncreate", this, null);
}

@Override
public void onStart(Intent intent, int startId) {
    onStartCommand(intent, 0, 0);
}

@Override
public int onStartCommand(final Intent intent, int flags, int startId) {
    if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
        @Override
        public void run() {
            handleStart(intent);
        }
    })) {
        // The starter service is not ready yet, so create and start once the layout is done.
        ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
            @Override
            public void run() {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Service (imagedownloader) Create **");
                processBA.raiseEvent(null, "service_create");
                handleStart(intent);
                ServiceHelper.StarterHelper.removeWaitForLayout();
            }
        });
    }
    processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
    // The system will not restart the service on its own after killing it; a new start intent is
    // needed.
    return android.app.Service.START_NOT_STICKY;
}

@Override
public void onTaskRemoved(Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
}

private void handleStart(Intent intent) {
    BA.LogInfo("** Service (imagedownloader) Start **");
    Method startEvent = processBA.htSubs.get("service_start");
    if (startEvent != null) {
        // Chooses between raising service_start with the wrapped intent or without arguments,
        // matching the declared sub; _service_start here takes one parameter, so the first branch
        // runs.
        if (startEvent.getParameterTypes().length > 0) {
            IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
            processBA.raiseEvent(null, "service_start", iw);
        } else {
            processBA.raiseEvent(null, "service_start");
        }
    }
}

@Override
public void onDestroy() {
    super.onDestroy();
    BA.LogInfo("** Service (imagedownloader) Destroy **");
    processBA.raiseEvent(null, "service_destroy");
    processBA.service = null;
    // Cleared so the static subs no longer reach a destroyed instance.
    mostCurrent = null;
    processBA.setActivityPaused(true);
    processBA.runHook("ondestroy", this, null);
}

@Override
public IBinder onBind(Intent intent) {
    // Binding is not supported; the service is only started.
    return null;
}

public static String  _download(anywheresoftware.b4a.objects.collections.Map _imglistfordown) throws Exception{
int _i = 0;
String _url = "";
String _filename = "";
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
httpjob _job = null;
try {
{
final int step3 = 1;
// Size minus one is the last index; for an empty map this is -1 and the loop body never runs.
final int limit3 = (int) (_imglistfordown.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
// Recorded before the cache check, so a view served from disk still has its url in the map.
imageViewMap.Put(_imglistfordown.GetKeyAt(_i),_imglistfordown.GetValueAt(_i));
_url = BA.ObjectToString(_imglistfordown.GetValueAt(_i));
_filename = _filenamefromurl(_url);
// Use the cached file when it was already downloaded, otherwise start a download job.
if (File.Exists(mostCurrent._starter._downloaddir,_filename)) { 
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_imglistfordown.GetKeyAt(_i)));
// Decoded with sampling toward 300 by 300 dip rather than at full size, which limits memory per
// image.
_img.setBitmap((android.graphics.Bitmap)(Common.LoadBitmapSample(mostCurrent._starter._downloaddir,_filename,Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (300))).getObject()));
 }else {
_job = new httpjob();
// Each uncached url gets its own job; the same url listed for two views starts two jobs.
_job._initialize(processBA,_url,imagedownloader.getObject());
_job._download(_url);
 };
 }
;
 };
 } 
       catch (Exception e23) {
			processBA.setLastException(e23);
Common.LogImpl("739059477",DateTime.Date(DateTime.getNow())+"=خطا دانلود دو 2",0);
 };
return "";
}
public static byte[] _bitmaptojpegbytes(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _b = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The initial capacity of 1 byte is only a starting size; the byte stream grows as the JPEG is
// written.
_out.InitializeToBytesArray((int) (1));
// The compress format is looked up from its enum name; quality runs from 0 to 100, and _jobdone
// passes 90.
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),_quality,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_b = _out.ToBytesArray();
_out.Close();
return _b;
}
// Returns the part of the url after the last slash.
public static String  _filenamefromurl(String _url) throws Exception{
return _url.substring(_url.lastIndexOf("/")+1);
}
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imgs = null;
int _i = 0;
String _filename = "";
// Removed first, so the url is no longer pending whether the job succeeded or not.
pendingDownloads.Remove(_job._url);
if (_job._success) { 
try {
// The decoded bitmap goes into the shared static field, which the loop below reads for every
// matching view.
downloadedBitmap = _job._getbitmap();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.LogImpl("739124998",DateTime.Date(DateTime.getNow())+"=خطا در دانلود سه",0);
// Nothing to show or save: the previous job's bitmap must not stand in for this url.
_job._release();
return "";
 };
if (imageViewMap.IsInitialized()) { 
{
final int step7 = 1;
final int limit7 = (int) (imageViewMap.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit7 ;_i = _i + step7 ) {
// Matches by url, so several views waiting for the same image all receive it from one job.
if (BA.ObjectToString(imageViewMap.GetValueAt(_i)).equals(_job._url)) { 
try {
// Keys that are not ImageViews get no bitmap, but the file is still saved below.
if (imageViewMap.GetKeyAt(_i) instanceof android.widget.ImageView) { 
_imgs = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imgs = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(imageViewMap.GetKeyAt(_i)));
_imgs.setBitmap((android.graphics.Bitmap)(downloadedBitmap.getObject()));
 };
try {
_filename = _filenamefromurl(_job._url);
// Saved as JPEG at quality 90 under the url's file name; this sits inside the loop, so it runs
// once for every view that matched.
_writebitmaptofile(downloadedBitmap,90,_filename);
 } 
       catch (Exception e19) {
			processBA.setLastException(e19);
Common.LogImpl("739125016",DateTime.Date(DateTime.getNow())+"=error گرفتن نام فایل تصویری",0);
 };
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
Common.LogImpl("739125019",DateTime.Date(DateTime.getNow())+"=errorدانلود عکس",0);
 };
 };
 }
};
 };
 }else {
// The download failed: the views that wait for this url show the bundled logo instead.
for (_i = 0;_i <= imageViewMap.getSize()-1;_i++) {
if (BA.ObjectToString(imageViewMap.GetValueAt(_i)).equals(_job._url) && imageViewMap.GetKeyAt(_i) instanceof android.widget.ImageView) { 
_imgs = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(imageViewMap.GetKeyAt(_i)));
// Logo.png is loaded from the app assets again for each failed view.
_imgs.setBitmap((android.graphics.Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Logo.png").getObject()));
 };
 };
 };
// Reached on both the success and failure branches; the decode-error path releases the job itself
// before returning early.
_job._release();
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the map objects; _service_create initializes them before use.
imageCache = new anywheresoftware.b4a.objects.collections.Map();
imageViewMap = new anywheresoftware.b4a.objects.collections.Map();
pendingDownloads = new anywheresoftware.b4a.objects.collections.Map();
downloadedBitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _service_create() throws Exception{
// Initialize starts each map empty, so any mappings left from an earlier service instance are
// dropped when the service is created.
imageViewMap.Initialize();
imageCache.Initialize();
pendingDownloads.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Leaves the automatic foreground mode as soon as the service starts, since the service does its
// work in short callbacks.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _writebitmaptofile(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _outs = null;
byte[] _b = null;
try {
_outs = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The false argument opens the file for overwrite, not append, so a file from an earlier save is
// replaced.
_outs = File.OpenOutput(mostCurrent._starter._downloaddir,_filename,false);
// The JPEG is fully encoded in memory before anything is written, so an encoding error leaves the
// file empty rather than half written.
_b = _bitmaptojpegbytes(_bmp,_quality);
_outs.WriteBytes(_b,(int) (0),_b.length);
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
Common.LogImpl("739256070",DateTime.Date(DateTime.getNow())+"=WriteBitmap2File",0);
// A partly written file would later be taken as cached.
File.Delete(mostCurrent._starter._downloaddir,_filename);
 };
_outs.Close();
return "";
}

/**
 * Forwards each broadcast into the service, carrying the received intent as the
 * "b4a_internal_intent" extra when one is present.
 */
public static class imagedownloader_BR extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
        Intent in = new Intent(context, imagedownloader.class);
        if (intent != null) {
            in.putExtra("b4a_internal_intent", intent);
        }
        ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
    }
}
}
