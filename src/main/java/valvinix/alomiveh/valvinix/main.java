package valvinix.alomiveh.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

/** The launcher: sets up the process, opens the database and the settings, then the home screen. */
public class main extends Activity {
public static main mostCurrent;
public static BA processBA;
public static boolean processGlobalsRun = false;
public static Class<?> getObject() {
return main.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
processBA = new BA(this, null, null, "valvinix.alomiveh.valvinix", "valvinix.alomiveh.valvinix.main");
processBA.loadHtSubs(main.class);
initializeProcessGlobals();
processBA.raiseEvent(null, "activity_create", true);
}
/** Runs the _process_globals of every module, once per process. */
public static void initializeProcessGlobals() {
if (processGlobalsRun) return;
processGlobalsRun = true;
try {
starter._process_globals();
mcode._process_globals();
imagedownloader._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
public static String  _activity_create(boolean _firsttime) throws Exception{
mcode._opendatabase(processBA);
mcode._load_setting(processBA);
Common.StartActivity(processBA,(Object)(act_home.getObject()));
return "";
}
}
