/*
 * Builds one row of an order list. `_initialize` loads a designer layout into a full-screen holder
 * panel. `show_data` copies an order's number, date, item count, total and status into the row's
 * labels. `getpanel` detaches the inner `_pnl_bk` so the caller can place it in its own list.
 * `_initialize` must run before the other methods, because it creates the view wrappers and loads
 * the layout. The order last shown stays in `_currentorder`, which a tap on the row reads to start
 * `act_rizfactorshow` with that order's number.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recmysefaresh extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and shared by all instances: the first instance to initialize loads the sub table by
     * reflection, and every later BA reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call per instance builds the BA context. Any later call still reruns
        // `class_globals`, which replaces every view wrapper and the current order with fresh
        // objects.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_recmysefaresh");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_recmysefaresh.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
public mcode._adapterlistsefaresh _currentorder = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_c_factor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_tedad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_date = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_vaziat0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_totalfaktor = null;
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
public String  _class_globals() throws Exception{
_rowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentorder = new mcode._adapterlistsefaresh();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_c_factor = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_tedad = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_date = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_vaziat0 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_totalfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Returns the row's pixel height plus a 10 dip gap. `DipToCurrent` scales by screen density, so a
 * 200 px panel at density 2 yields 220.
 */
public int  _getpanelheightwithmargin() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches `_pnl_bk` from the layout holder before returning it, because an Android view may have
 * only one parent and the caller adds it to another container.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Same as the height method but with a 5 dip gap: a 300 px wide panel at density 2 gives 310.
 */
public int  _getpanelwidthwithmargin() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Must follow `innerInitialize`, because `class_globals` creates the `_rowpanel` wrapper; before
// that the field is null.
_rowpanel.Initialize(ba,"");
_rowpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Loading the layout binds designer views to the fields with matching names, which is where
// `_pnl_bk` and the labels get their actual views.
_rowpanel.LoadLayout("L_RecMySefaresh",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// The order number is written to the activity's static field before the start request, so it is
// already set when the activity opens. If `show_data` never ran, it comes from the empty record
// made by `class_globals`.
act_rizfactorshow._shomarefaktor = _currentorder.FldShomareFaktor;
__c.StartActivity(ba,(Object)(act_rizfactorshow.getObject()));
return "";
}
public String  _show_data(mcode._adapterlistsefaresh _order) throws Exception{
try {
_currentorder = _order;
_lbl_c_factor.setText(BA.ObjectToCharSequence(_order.FldShomareFaktor));
_lbl_date.setText(BA.ObjectToCharSequence(_order.FldDate));
_lbl_tedad.setText(BA.ObjectToCharSequence(_order.FldTedadKalaDarFaktor));
_lbl_totalfaktor.setText(BA.ObjectToCharSequence(_order.FldFeeFaktor));
// order status: 1 pending, 2 approved, 3 rejected, 4 sent
switch (BA.switchObjectToInt(_order.FldVaziat,BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4))) {
// `switchObjectToInt` returns the position of `FldVaziat` among the strings "1" to "4`, so "1"
// lands in case 0 and "4" in case 3. Any other value matches no case and leaves the status labels
// with the text and colours they already had.
case 0:
_lbl_vaziat1.setText(BA.ObjectToCharSequence("درحال بررسی"));
_lbl_vaziat1.setTextColor(-41728);
// `_lbl_vaziat0` only ever has its colour changed, never its text, so it follows the status
// colour.
_lbl_vaziat0.setTextColor(-41728);
 break;
case 1:
_lbl_vaziat1.setText(BA.ObjectToCharSequence("تایید شد"));
_lbl_vaziat1.setTextColor(__c.Colors.Green);
_lbl_vaziat0.setTextColor(__c.Colors.Green);
 break;
case 2:
_lbl_vaziat1.setText(BA.ObjectToCharSequence("تایید نشد"));
_lbl_vaziat1.setTextColor(__c.Colors.Red);
_lbl_vaziat0.setTextColor(__c.Colors.Red);
 break;
case 3:
_lbl_vaziat1.setText(BA.ObjectToCharSequence("ارسال شد"));
_lbl_vaziat1.setTextColor(__c.Colors.ARGB((int) (255),(int) (144),(int) (255),(int) (255)));
_lbl_vaziat0.setTextColor(__c.Colors.ARGB((int) (255),(int) (144),(int) (255),(int) (255)));
 break;
}
 } 
       catch (Exception e40) {
			// A failure while filling the row is recorded as the last exception and logged instead
			// of thrown. The caller always gets an empty string, and the labels may be only partly
			// updated.
			ba.setLastException(e40);
__c.LogImpl("730343195",BA.ObjectToString(__c.LastException(ba)),(int) (0));
 };
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched here; every other name yields the `SubNotFound` marker.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
