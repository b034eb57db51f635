/*
 * Holds the process-wide database handle and settings as static state. _process_globals must run
 * first to create _sql and _appsettings. _opendatabase then opens shop.db and runs each statement
 * of the bundled schema, but only when the file did not yet exist. _load_setting copies the first
 * TblSetting row into _appsettings and the flag strings. The nested types are plain records whose
 * field names match table columns, so rows can be mapped onto them by name.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * The app's database (SQLite in the internal folder, made from assets/schema.sql on first open), its
 * settings and flags from TblSetting, and the types the screens share.
 */
public class mcode {
public static SQL _sql = null;
public static _settings _appsettings = null;
public static String _currencyunit = "";
/**
 * These flags are copied as raw strings from TblSetting by _load_setting and stay empty until it
 * runs.
 */
public static String mojodiVisible = "";
public static String kartonVisible = "";
public static String editMode = "";
public static String feeTip = "";
public static class _settings {
public String CodeShobe = "";
public String Url = "";
public String ApiKey = "";
/**
 * Stored in the table as number text and parsed into an int color value.
 */
public int TopPanelBackColor = 0;
public String ButtonTextColor = "";
public String Version = "";
}
/**
 * Field names match the columns of the product tables; float and int fields are parsed from text,
 * and the rest stay strings.
 */
public static class _adapterlistkala {
public String FldC_Kala = "";
public String FldACode_C = "";
public String FldN_Kala = "";
public String FldFee = "";
public String FldFeeBadAzTakhfif = "";
public String FldFeeCall = "";
public String FldN_Vahed = "";
public String FldN_Vahed_Kol = "";
public String FldLink = "";
public String FldLink1 = "";
public float FldMande = 0f;
/**
 * act_showkala sets this from a decimal entry, while FldTedadkol is set as a whole number.
 */
public float FldTedadJoz = 0f;
public int FldTedadkol = 0;
public int FldTedadKarton = 0;
public int FldMin = 0;
public String FldMax = "";
public String Eshan1 = "";
public String Eshan2 = "";
public String Eshan3 = "";
public String Eshan4 = "";
public String Eshan5 = "";
public String Esh_C_Kala = "";
public String TozihatKala = "";
}
public static class _adapterlistgroohkala {
public String FldN_S_GroohKala = "";
public String FldLink = "";
}
public static class _adapterlistsefaresh {
public String FldShomareFaktor = "";
public String FldDate = "";
public String FldTedadKalaDarFaktor = "";
public String FldFeeFaktor = "";
public String FldVaziat = "";
}
public static class _adapterlistticket {
public String FldCode = "";
public String FldDate = "";
public String FldTime = "";
public String FldOnvan = "";
public String FldTozihat = "";
public String FldAnswer = "";
}
public static class _adapterlistcomments {
public String CommenterName = "";
public String CommentText = "";
public String Rate = "";
}
/**
 * Must run before _opendatabase and _load_setting, which use these objects.
 */
public static String  _process_globals() throws Exception{
_sql = new SQL();
_appsettings = new _settings();
return "";
}
public static String  _opendatabase(BA _ba) throws Exception{
// Checked before Initialize creates the file, so the schema runs only on the very first open.
boolean _isnew = File.Exists(File.getDirInternal(),"shop.db")==Common.False;
_sql.Initialize(File.getDirInternal(),"shop.db",Common.True);
if (_isnew) { 
// Splits schema.sql on semicolons and runs each piece in order.
for (String _statement : Common.Regex.Split(";",File.ReadString(File.getDirAssets(),"schema.sql"))) {
// Skips blank pieces, such as the one after the final semicolon.
if (_statement.trim().length()>0) { 
_sql.ExecNonQuery(_statement);
 };
 }
 };
return "";
}
public static SQL.CursorWrapper  _selectquery(BA _ba,String _query) throws Exception{
// Runs the query text exactly as given; callers build the text themselves.
return _sql.ExecQuery(_query);
}
public static String  _execquery(BA _ba,String _query) throws Exception{
_sql.ExecNonQuery(_query);
return "";
}
public static String  _load_setting(BA _ba) throws Exception{
SQL.CursorWrapper _cs = _sql.ExecQuery("Select * From TblSetting");
// Reads only the first row, so TblSetting needs at least one row.
_cs.setPosition((int) (0));
_appsettings.CodeShobe = _cs.GetString("FldC_Shobe");
_appsettings.Url = _cs.GetString("FldUrl");
_appsettings.ApiKey = _cs.GetString("FldApiKey");
// Parsed through a double, so text such as 255.0 also yields 255.
_appsettings.TopPanelBackColor = (int) (Double.parseDouble(_cs.GetString("FldTopPanelBackColor")));
_appsettings.ButtonTextColor = _cs.GetString("FldButtonTextColor");
// The version comes from the installed package, not from the table.
_appsettings.Version = BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(),0).versionName;
_currencyunit = _cs.GetString("FldVahedPool");
mojodiVisible = _cs.GetString("FldShowMande");
kartonVisible = _cs.GetString("FldShowKarton");
editMode = _cs.GetString("FldEditMode");
feeTip = _cs.GetString("FldFeeTip");
return "";
}
public static boolean  _isloggedin(BA _ba) throws Exception{
// Looks up the row for the current CodeShobe, with the value bound as a parameter rather than
// concatenated.
SQL.CursorWrapper _cs = _sql.ExecQuery2("Select FldRegister From TblSetting Where FldC_Shobe = ?",new String[]{_appsettings.CodeShobe});
// No matching row means not logged in.
if (_cs.getRowCount()==0) { 
return Common.False;
 };
_cs.setPosition((int) (0));
// Only an exact, case-sensitive Register value counts.
return "Register".equals(_cs.GetString("FldRegister"));
}
}
