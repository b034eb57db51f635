/*
 * Builds the side menu panel and handles its item clicks. `_initialize` must run first: it stores
 * the callback target, loads the menu layout and fills the user name and version labels. Most
 * click handlers first queue `BtnBackMenu_Click` on that target to close the menu, then start an
 * activity, and some only when the user is logged in. Logging out clears the cart, resets the
 * branch's setting row and calls `_refresh`, which re-reads the name and formatted balance. A host
 * takes the panel through `GetPanel`, and `callSub` exposes `GetPanel` and `Refresh` by name.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_submenu1 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance.
     */
    static private HashMap<String, Method> htSubs;
	/**
	 * Creates the BA only on the first call, but runs class_globals every time, by reflection in
	 * shell mode or as an event otherwise, so each call replaces all view wrappers with fresh
	 * ones.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_submenu1");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_submenu1.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Object that receives `BtnBackMenu_Click`; it is a plain placeholder until `_initialize` replaces
 * it with the caller's target.
 */
public Object _callbacktarget = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_username = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_mojodiashkhas = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_login = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblvertion = null;
public b4a.example.dateutils _dateutils = null;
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
public valvinix.alomiveh.valvinix.imagedownloader _imagedownloader = null;
public valvinix.alomiveh.valvinix.mycode _mycode = null;
public valvinix.alomiveh.valvinix.payment _payment = null;
public valvinix.alomiveh.valvinix.service_conection _service_conection = null;
public valvinix.alomiveh.valvinix.starter _starter = null;
public valvinix.alomiveh.valvinix.httputils2service _httputils2service = null;
/**
 * State machine for the branch-change click: state 0 closes the menu, calls ExitApplication and
 * sleeps; state 2 starts the branch selection activity; state 1 sets -1, and the next loop pass
 * returns.
 */
public static class ResumableSub_pnl_ChangeShobe_Click extends BA.ResumableSub {
public ResumableSub_pnl_ChangeShobe_Click(valvinix.alomiveh.valvinix.cls_submenu1 parent) {
this.parent = parent;
}
valvinix.alomiveh.valvinix.cls_submenu1 parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
		switch (state) {
			case -1:
return;

case 0:
this.state = 1;
parent._backtomenu();
parent.__c.ExitApplication();
// Waits 50 ms, then resumes in state 2 to open the branch selection screen
parent.__c.Sleep(ba,this,50);
this.state = 2;
return;
case 2:
this.state = 1;
parent.__c.StartActivity(ba,(Object)(parent._act_selectshobe.getObject()));
 // Leaves the switch only; the while loop then runs the case for the new state.
 if (true) break;

case 1:
this.state = -1;
if (true) break;
}
}
}
}
public String  _class_globals() throws Exception{
_pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_callbacktarget = new Object();
_lbl_username = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_mojodiashkhas = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_login = new anywheresoftware.b4a.objects.LabelWrapper();
_lblvertion = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Height of the background panel as sized by the loaded layout.
 */
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Detaches `pnl_bk` from its current parent so the caller can add it to its own container, since a
 * view can have only one parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * CallSubDelayed queues the call and returns at once, so a caller's StartActivity runs before the
 * target's menu-closing sub does.
 */
public String  _backtomenu() throws Exception{
__c.CallSubDelayed(ba,_callbacktarget,"BtnBackMenu_Click");
return "";
}
/**
 * The menu is `_wd` wide and 100% of the screen height. TblSetting must hold at least one row,
 * because position 0 is read without a row-count check.
 */
public String  _initialize(BA _ba,Object _ctarget,int _wd) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
_callbacktarget = _ctarget;
_pnl_main.Initialize(ba,"");
_pnl_main.SetLayout((int)(0),(int)(0),_wd,__c.PerYToCurrent((float) (100),ba));
_pnl_main.LoadLayout("l_MenuItems",ba);
_pnl_bk.setTag((Object)(__c.False));
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the first row of the whole table, with no branch filter, unlike `_refresh`.
_cs = _mcode._selectquery(ba,"Select * From TblSetting");
_cs.setPosition((int)(0));
_lbl_username.setText(BA.ObjectToCharSequence(_cs.GetString("FldName")));
_cs.Close();
_lblvertion.setText(BA.ObjectToCharSequence(_mcode._appsettings.Version));
return "";
}
public String  _pnl_callus_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_tamas.getObject()));
return "";
}
public void  _pnl_changeshobe_click() throws Exception{
ResumableSub_pnl_ChangeShobe_Click rsub = new ResumableSub_pnl_ChangeShobe_Click(this);
rsub.resume(ba, null);
}
/**
 * Only for a logged-in user: it empties `TblSabad`, resets the current branch's setting row
 * (mobile '0', register empty, name to a default text, balance and flags 0) and reloads the
 * settings. `_refresh` then shows the reset name and a zero balance.
 */
public String  _pnl_exit_click() throws Exception{
_backtomenu();
if (_mcode._isloggedin(ba)) { 
_mcode._execquery(ba,"Delete From TblSabad");
_mcode._execquery(ba,"Update TblSetting Set FldMob = '0' ,FldRegister = '' , FldName = 'نام کاربری' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0  where FldC_Shobe='"+_mcode._appsettings.CodeShobe+"'");
_mcode._load_setting(ba);
__c.ToastMessageShow(BA.ObjectToCharSequence("خروج از حساب با موفقیت انجام شد"),__c.True);
_refresh();
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("لطفا ابتدا وارد حساب خود شوید"),__c.True);
 };
return "";
}
public String  _pnl_kalamontakhab_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public String  _pnl_login_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_regmobile.getObject()));
return "";
}
public String  _pnl_messages_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_notif.getObject()));
return "";
}
/**
 * When not logged in, the menu still closes but no screen opens.
 */
public String  _pnl_mysefaresh_click() throws Exception{
_backtomenu();
if (_mcode._isloggedin(ba)) { 
__c.StartActivity(ba,(Object)(_act_mysefaresh.getObject()));
 };
return "";
}
public String  _pnl_mytiket_click() throws Exception{
_backtomenu();
if (_mcode._isloggedin(ba)) { 
__c.StartActivity(ba,(Object)(_act_ticketlist.getObject()));
 };
return "";
}
/**
 * The cart screen opens only if `TblSabad` has at least one row; otherwise a toast is shown. The
 * cursor is closed on both paths.
 */
public String  _pnl_sabadkharid_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
_backtomenu();
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs = _mcode._selectquery(ba,"Select * From TblSabad");
if (_cs.getRowCount()>0) { 
__c.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));}
else {
__c.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),__c.True);
 };
_cs.Close();
return "";
}
public String  _pnl_sendtiket_click() throws Exception{
_backtomenu();
if (_mcode._isloggedin(ba)) { 
__c.StartActivity(ba,(Object)(_act_ticketsend.getObject()));
 };
return "";
}
public String  _pnl_setting_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_qavanin.getObject()));
return "";
}
/**
 * Opens a web page in the browser and does not call `_backtomenu`, so the menu stays open.
 */
public String  _pnl_showinfo_click() throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
__c.StartActivity(ba,(Object)(_pi.OpenBrowser("https://www.company.example")));
return "";
}
public String  _pnl_takhfif_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_listkalastakhfifdar.getObject()));
return "";
}
public String  _pnl_takhfifat_click() throws Exception{
_backtomenu();
__c.StartActivity(ba,(Object)(_act_reptakhfifat.getObject()));
return "";
}
/**
 * Reads the setting row for the current branch. If there is none, the name is blanked and the
 * balance label shows " - ".
 */
public String  _refresh() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cs = null;
long _balance = 0L;
String _balancestatus = "";
_cs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cs = _mcode._selectquery(ba,"Select * From TblSetting where FldC_Shobe='"+_mcode._appsettings.CodeShobe+"'");
if (_cs.getRowCount()>0) { 
_cs.setPosition((int)(0));
_lbl_username.setText(BA.ObjectToCharSequence(_cs.GetString("FldName")));
_balance = 0L;
// The account balance is stored as text; a stored "null" or unparsable value counts as zero
if ((_cs.GetString("FldV_Hesab")).equals("null") == false) { 
try {
// Parsed as a double and truncated toward zero; for example "1500.7" becomes 1500, and "abc"
// throws, is logged, and leaves the balance at 0.
_balance = (long) (Double.parseDouble(_cs.GetString("FldV_Hesab")));
 } 
       catch (Exception e19) {
			ba.setLastException(e19);
__c.LogImpl("75505034",BA.ObjectToString(__c.LastException(ba)),0);
 };
 };
_balancestatus = "";
// A positive balance gets one suffix, a negative one another, and zero gets none.
if (_balance>0) { 
_balancestatus = " (بستانکار) ";
 }else if(_balance<0) { 
_balancestatus = " (بدهکار) ";
 };
// NumberFormat with 0 minimum integer digits and up to 3 fraction digits; a long such as 1500
// shows with grouping, as 1,500.
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence("مانده حساب : "+__c.NumberFormat(_balance,(int) (0),(int) (3))+" "+_mcode._currencyunit+" "+_balancestatus));
 }else {
_lbl_username.setText(BA.ObjectToCharSequence(""));
_lbl_mojodiashkhas.setText(BA.ObjectToCharSequence(" - "));
 };
_cs.Close();
return "";
}
/**
 * Stores the sender for the Sender keyword, then dispatches only `GETPANEL` and `REFRESH`; any
 * other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "REFRESH"))
	return _refresh();
return BA.SubDelegator.SubNotFound;
}
}
