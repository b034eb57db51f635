package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.objects.streams.File;

/** Process globals shared by the modules: the folder where downloaded images are kept. */
public class starter {
public static String _downloaddir = "";
public static String  _process_globals() throws Exception{
_downloaddir = File.getDirInternalCache();
return "";
}
}
