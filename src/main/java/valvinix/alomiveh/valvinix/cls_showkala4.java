/*
 * Drives one product card where the user picks a quantity in single units and in cartons, keeps
 * the SQL cart table TblSabad in step with those picks, and shows the running total price.
 * _initialize loads layout L_showKala4, binds the given _adapterlistkala record to _adapteritem,
 * overlays any quantities already stored in the cart through _loaditemfromcart, then enables or
 * disables the unit and carton controls. Each of the four up and down buttons may change
 * FldTedadJoz or FldTedadkol together with the local stock figure FldMande, then calls
 * _updatecartdisplay. That method refreshes the labels, recomputes the total, writes the cart row
 * and asks act_showkala to Refresh. The record in _adapteritem is the state every method reads and
 * changes.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala4 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Map from sub name to reflective method, shared by every instance of this class and filled
     * only once, by the first instance that initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds the BA context once per instance, loads htSubs on the first instance only, then runs
     * _class_globals, by reflection in shell mode or else through raiseEvent2. It must run before
     * any view field is touched, because _class_globals is what creates the wrappers.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_showkala4");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", cls_showkala4.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlroot = null;
public valvinix.alomiveh.valvinix.mcode._adapterlistkala _adapteritem = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_codekala = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_mojodi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbl_tedaddarkarton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_karton = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pnl_adadi = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lblvahedkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadkol = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btndownjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _lbltedadjoz = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _btnupjoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_gosabad = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsumprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowvahedpool = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_sumprice = null;
/**
 * Amount each single-unit button adds or removes; _class_globals sets it to 0.5 and _initialize
 * resets it to 0.5 or 1 from the unit name.
 */
public float _stepsize = 0f;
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
 * Pushes the current quantities to the labels, recomputes the total and saves the item into
 * TblSabad, so it has to run after every quantity change.
 */
public String  _updatecartdisplay() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
boolean _found = false;
_lbltedadjoz.setText(BA.ObjectToCharSequence(_adapteritem.FldTedadJoz));
_lbltedadkol.setText(BA.ObjectToCharSequence(_adapteritem.FldTedadkol));
// mojodiVisible is a string flag, so it is compared with the text "1"; any other value blanks the
// stock label.
if ((_mcode.mojodiVisible).equals(BA.NumberToString(1))) { 
_lbl_mojodi.setText(BA.ObjectToCharSequence(_adapteritem.FldMande));
 }else {
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
 // Total price uses the discounted fee when one is set
if (__c.IsNumber(_adapteritem.FldFeeBadAzTakhfif)) { 
if (Double.parseDouble(_adapteritem.FldFeeBadAzTakhfif)>0) { 
// Total is (single units + cartons × units per carton) × fee, e.g. 2 units, 3 cartons of 12 and a
// fee of 1000 give (2 + 36) × 1000 = 38000, formatted with no decimals and with grouping as
// 38,000.
_lblsumprice.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((_adapteritem.FldTedadJoz+(_adapteritem.FldTedadkol*_adapteritem.FldTedadKarton))*(double)(Double.parseDouble(_adapteritem.FldFeeBadAzTakhfif))),(int) (0),(int) (0),(int) (0),__c.True)));
 }else {
_lblsumprice.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((_adapteritem.FldTedadJoz+(_adapteritem.FldTedadkol*_adapteritem.FldTedadKarton))*(double)(Double.parseDouble(_adapteritem.FldFee))),(int) (0),(int) (0),(int) (0),__c.True)));
 };
 }else {
// A discounted fee that is not a number falls back to FldFee here, and Double.parseDouble throws
// NumberFormatException if FldFee itself is not numeric.
_lblsumprice.setText(BA.ObjectToCharSequence(__c.NumberFormat2(((_adapteritem.FldTedadJoz+(_adapteritem.FldTedadkol*_adapteritem.FldTedadKarton))*(double)(Double.parseDouble(_adapteritem.FldFee))),(int) (0),(int) (0),(int) (0),__c.True)));
 };
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _mcode._selectquery(ba,"Select * From TblSabad");
_i = 0;
_found = __c.False;
 // Update the cart row of this item, or delete it when both quantities are zero
{
final int step9 = 1;
// On an empty cart the limit is -1, so the loop body never runs and _found stays false.
final int limit9 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit9 ;_i = _i + step9 ) {
_cursor.setPosition(_i);
// Rows are matched on FldC_Kala as text, and the break after the first match means any later row
// with the same code is left untouched.
if ((_cursor.GetString("FldC_Kala")).equals(_adapteritem.FldC_Kala)) { 
_found = __c.True;
if (_adapteritem.FldTedadJoz!=0 || _adapteritem.FldTedadkol!=0) { 
// Quantities are written as quoted text, and the item code passes through _sqltext so a quote in
// it cannot end the string literal.
_mcode._execquery(ba,("Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_adapteritem.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_adapteritem.FldTedadkol)+"' Where  FldC_kala = '"+_sqltext(_adapteritem.FldC_Kala)+"'"));
 }else {
_mcode._execquery(ba,("Delete From TblSabad Where FldC_Kala = '"+_sqltext(_adapteritem.FldC_Kala)+"'"));
 };
break;
 };
 }
};
_cursor.Close();
 // Not in the cart yet: insert it when a quantity was chosen
if (_found==__c.False) { 
if (_adapteritem.FldTedadJoz>0 || _adapteritem.FldTedadkol>0) { 
// Only this path creates the cart row. FldLink1 is stored in the FldLink column, which
// _loaditemfromcart later reads back into FldLink, and the fee type comes from the static
// mcode.feeTip.
_mcode._execquery(ba,("Insert Into TblSabad (FldC_kala,FldACode_C,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+_sqltext(_adapteritem.FldC_Kala)+"','"+_sqltext(_adapteritem.FldACode_C)+"','"+_sqltext(_adapteritem.FldN_Kala)+"','"+_sqltext(_adapteritem.FldFee)+"','"+_sqltext(_adapteritem.FldFeeBadAzTakhfif)+"','"+_sqltext(_adapteritem.FldN_Vahed)+"','"+_sqltext(_adapteritem.FldN_Vahed_Kol)+"','"+BA.NumberToString(_adapteritem.FldMande)+"','"+_sqltext(_adapteritem.FldLink1)+"','"+BA.NumberToString(_adapteritem.FldTedadJoz)+"','"+BA.NumberToString(_adapteritem.FldTedadkol)+"','"+BA.NumberToString(_adapteritem.FldTedadKarton)+"','"+BA.NumberToString(_adapteritem.FldMin)+"','"+_sqltext(_adapteritem.FldMax)+"','"+_sqltext(_adapteritem.Eshan1)+"','"+_sqltext(_adapteritem.Eshan2)+"','"+_sqltext(_adapteritem.Eshan3)+"','"+_sqltext(_adapteritem.Eshan4)+"','"+_sqltext(_adapteritem.Eshan5)+"','"+_sqltext(_adapteritem.Esh_C_Kala)+"','"+_sqltext(mcode.feeTip)+"')"));
 }else if (_adapteritem.FldTedadJoz==0) { 
 };
 };
// CallSubDelayed queues the call, so act_showkala runs Refresh after this handler returns instead
// of in the middle of it.
__c.CallSubDelayed(ba,(Object)(_act_showkala.getObject()),"Refresh");
return "";
}
/**
 * Lowers the single-unit count by one step only while it is above zero and returns that step to
 * stock, e.g. 1.5 with step 0.5 becomes 1.0 and FldMande rises by 0.5.
 */
public String  _btndownjoz_click() throws Exception{
if (_adapteritem.FldTedadJoz>0) { 
_adapteritem.FldTedadJoz = (float) (_adapteritem.FldTedadJoz-_stepsize);
_adapteritem.FldMande = (float) (_adapteritem.FldMande+_stepsize);
 };
_updatecartdisplay();
return "";
}
/**
 * The guard keeps the carton count from dropping below zero; at zero the display is still
 * refreshed.
 */
public String  _btndownkol_click() throws Exception{
if (_adapteritem.FldTedadkol>0) { 
// Stock is credited with one carton, so going from 3 to 2 cartons of 12 adds back 12, matching what
// the up button subtracted.
_adapteritem.FldMande = (float) (_adapteritem.FldMande+_adapteritem.FldTedadKarton);
// The int cast keeps FldTedadkol a whole number of cartons.
_adapteritem.FldTedadkol = (int) (_adapteritem.FldTedadkol-1);
 };
_updatecartdisplay();
return "";
}
/**
 * In editMode "1" a step is added with no stock or maximum check. In editMode "0" both are
 * checked. For any other editMode value the quantities stay as they are, though the display is
 * still refreshed.
 */
public String  _btnupjoz_click() throws Exception{
if ((_mcode.editMode).equals(BA.NumberToString(1))) { 
_adapteritem.FldTedadJoz = (float) (_adapteritem.FldTedadJoz+_stepsize);
_adapteritem.FldMande = (float) (_adapteritem.FldMande-_stepsize);
 }else if((_mcode.editMode).equals(BA.NumberToString(0))) { 
// A step is allowed whenever some stock remains, whatever the step size.
if (_adapteritem.FldMande>0) { 
 // A maximum of zero or less means no limit
if (Double.parseDouble(_adapteritem.FldMax)>0) { 
// The ordered total counts cartons as their unit equivalent before the step is added, e.g. 1
// carton of 12 plus 3 units is 15, below a maximum of 20, so the tap is accepted; at 20 a toast is
// shown instead.
if ((_adapteritem.FldTedadkol*_adapteritem.FldTedadKarton+_adapteritem.FldTedadJoz)<Double.parseDouble(_adapteritem.FldMax)) { 
_adapteritem.FldTedadJoz = (float) (_adapteritem.FldTedadJoz+_stepsize);
_adapteritem.FldMande = (float) (_adapteritem.FldMande-_stepsize);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),__c.True);
 };
 }else {
_adapteritem.FldTedadJoz = (float) (_adapteritem.FldTedadJoz+_stepsize);
_adapteritem.FldMande = (float) (_adapteritem.FldMande-_stepsize);
 };
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),__c.True);
 };
 };
// Runs even when no quantity changed, which rewrites the same cart row and triggers another
// Refresh.
_updatecartdisplay();
return "";
}
/**
 * Adds one carton through the float copy _tedad, which is cast back to int at the end whether or
 * not it changed.
 */
public String  _btnupkol_click() throws Exception{
float _tedad = 0f;
_tedad = _adapteritem.FldTedadkol;
if ((_mcode.editMode).equals(BA.NumberToString(1))) { 
_tedad = (float) (_tedad+1);
// Stock drops by one carton: going from 2 to 3 cartons of 12 subtracts 12.
_adapteritem.FldMande = (float) (_adapteritem.FldMande-_adapteritem.FldTedadKarton);
 }else if((_mcode.editMode).equals(BA.NumberToString(0))) { 
// A carton is added only if a full carton is still in stock, e.g. FldMande 20 with 12 per carton
// allows one tap, leaving 8, and the next tap shows a toast.
if (_adapteritem.FldMande>=_adapteritem.FldTedadKarton) { 
_tedad = (float) (_tedad+1);
_adapteritem.FldMande = (float) (_adapteritem.FldMande-_adapteritem.FldTedadKarton);
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),__c.True);
 };
 };
_adapteritem.FldTedadkol = (int) (_tedad);
_updatecartdisplay();
return "";
}
/**
 * Creates empty wrappers for every view field and the adapter record so none is null before
 * _initialize loads the layout and assigns the real item.
 */
public String  _class_globals() throws Exception{
_pnlroot = new anywheresoftware.b4a.objects.PanelWrapper();
_adapteritem = new valvinix.alomiveh.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_codekala = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_mojodi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbl_tedaddarkarton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_karton = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_adadi = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lblvahedkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadkol = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btndownjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_lbltedadjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_btnupjoz = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl_gosabad = new anywheresoftware.b4a.objects.PanelWrapper();
_lblsumprice = new anywheresoftware.b4a.objects.LabelWrapper();
_lblshowvahedpool = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_sumprice = new anywheresoftware.b4a.objects.PanelWrapper();
_stepsize = (float) (0.5);
return "";
}
/**
 * String.valueOf turns null into the text "null", and each single quote is doubled, so a'b becomes
 * a''b inside a SQL literal; every text value concatenated into SQL in this class goes through
 * here.
 */
private static String _sqltext(Object _value) {
return String.valueOf(_value).replace("'", "''");
}
/**
 * Panel height plus a 10 dip margin, e.g. a 200 px panel at a scale of 2 gives 200 + 20 = 220.
 */
public int  _getpanelbkheight() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * When the item already has a cart row, its stored fields, FldTozihat included, replace those
 * passed in. Numbers come back as text and are parsed, so "3.0" becomes 3 for the int fields.
 * Without a row only the two quantities are reset to zero, and the other fields keep the values
 * from the passed record.
 */
public String  _loaditemfromcart() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _mcode._selectquery(ba,("Select * From TblSabad where FldC_Kala='"+_sqltext(_adapteritem.FldC_Kala)+"'"));
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
_adapteritem.FldC_Kala = _cursor.GetString("FldC_Kala");
_adapteritem.FldN_Kala = _cursor.GetString("FldN_Kala");
_adapteritem.FldFee = _cursor.GetString("FldFee");
_adapteritem.FldFeeBadAzTakhfif = _cursor.GetString("FldFeeBadAzTakhfif");
_adapteritem.FldN_Vahed = _cursor.GetString("FldN_Vahed");
_adapteritem.FldN_Vahed_Kol = _cursor.GetString("FldN_Vahed_Kol");
_adapteritem.FldLink = _cursor.GetString("FldLink");
_adapteritem.FldTedadJoz = (float) (Double.parseDouble(_cursor.GetString("FldTedadJoz")));
_adapteritem.FldTedadkol = (int) (Double.parseDouble(_cursor.GetString("FldTedadKol")));
_adapteritem.FldTedadKarton = (int) (Double.parseDouble(_cursor.GetString("FldTedadKarton")));
_adapteritem.TozihatKala = _cursor.GetString("FldTozihat");
_adapteritem.FldMande = (float) (Double.parseDouble(_cursor.GetString("FldMande")));
_adapteritem.FldMin = (int) (Double.parseDouble(_cursor.GetString("FldMin")));
_adapteritem.FldMax = _cursor.GetString("FldMax");
_adapteritem.FldACode_C = _cursor.GetString("FldACode_C");
 }else {
_adapteritem.FldTedadJoz = (float) (0);
_adapteritem.FldTedadkol = (int) (0);
 };
_cursor.Close();
return "";
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
 // Detach from the current parent before handing the panel out
_pnl_bk.RemoveView();
// The same panel instance is returned on each call, so the caller must add it to a new parent
// itself.
return _pnl_bk;
}
public int  _getpanelbkwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * Order matters: innerInitialize creates the BA and the wrappers, the root panel is sized to the
 * full screen before the layout loads into it, and _adapteritem is set before _loaditemfromcart,
 * which looks the item up by its FldC_Kala.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.alomiveh.valvinix.mcode._adapterlistkala _item) throws Exception{
innerInitialize(_ba);
_pnlroot.Initialize(ba,"");
_pnlroot.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnlroot.LoadLayout("L_showKala4",ba);
_adapteritem = _item;
_pnl_sumprice.setColor(_mcode._appsettings.TopPanelBackColor);
_pnl_gosabad.setColor(_mcode._appsettings.TopPanelBackColor);
// ButtonTextColor is stored as a numeric string and parsed to an int color; a non-numeric value
// throws here, outside the try below.
_lblsumprice.setTextColor((int) (Double.parseDouble(_mcode._appsettings.ButtonTextColor)));
_lblshowvahedpool.setTextColor((int) (Double.parseDouble(_mcode._appsettings.ButtonTextColor)));
_loaditemfromcart();
// Any failure while filling the labels is logged with the item name and the exception, and the
// card is kept with whatever was set before the failure.
try {
// The currency unit is wrapped in literal double quotes after the caption.
_lblshowvahedpool.setText(BA.ObjectToCharSequence("قیمت کل "+"\""+__c.SmartStringFormatter("",(Object)(_mcode._currencyunit))+"\""));
_lbl_codekala.setText(BA.ObjectToCharSequence(_adapteritem.FldACode_C));
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(_adapteritem.FldTedadKarton));
_lbl_mojodi.setText(BA.ObjectToCharSequence(_adapteritem.FldMande));
_lbltedadjoz.setText(BA.ObjectToCharSequence(_adapteritem.FldTedadJoz));
_lblvahedjoz.setText(BA.ObjectToCharSequence("تعداد به "+_adapteritem.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(_adapteritem.FldTedadkol));
_lblvahedkol.setText(BA.ObjectToCharSequence("تعداد به "+_adapteritem.FldN_Vahed_Kol));
_lbl_tedaddarkarton.setText(BA.ObjectToCharSequence(_adapteritem.FldTedadKarton));
 // Step of the single-unit buttons depends on the unit name
if (_adapteritem.FldN_Vahed.indexOf("لو")>0) { 
// indexOf above zero requires the text to start after the first character; at position 0 or
// absent, the step is 1.
_stepsize = (float) (0.5);
 }else {
_stepsize = (float) (1);
 };
if ((_mcode.kartonVisible).equals(BA.NumberToString(1))) { 
_setkartonenabled(__c.True);
 }else {
_setkartonenabled(__c.False);
 };
// Applied after the kartonVisible choice so an item with zero units per carton always has its
// carton controls off, since carton arithmetic multiplies by that size.
if (_adapteritem.FldTedadKarton==0) { 
_setkartonenabled(__c.False);
 };
if ((_mcode.mojodiVisible).equals(BA.NumberToString(1))) { 
_lbl_mojodi.setText(BA.ObjectToCharSequence(_adapteritem.FldMande));
 }else {
_lbl_mojodi.setText(BA.ObjectToCharSequence(""));
 };
// Checked last so that FldFeeCall "1" overrides the enabling above and locks both quantity rows.
if ((_adapteritem.FldFeeCall).equals(BA.NumberToString(1))) { 
_setkartonenabled(__c.False);
_setjozenabled(__c.False);
 };
 } 
       catch (Exception e120) {
			ba.setLastException(e120);
__c.LogImpl("7720943",_adapteritem.FldN_Kala,0);
__c.LogImpl("7720944",BA.ObjectToString(__c.LastException(ba)),0);
 };
return "";
}
/**
 * Toggles the single-unit row as one group: panel background plus the enabled state of its count
 * label and both buttons.
 */
public String  _setjozenabled(boolean _ena) throws Exception{
if (_ena==__c.True) { 
_pnl_adadi.setColor(__c.Colors.White);
_lbltedadjoz.setEnabled(__c.True);
_btndownjoz.setEnabled(__c.True);
_btnupjoz.setEnabled(__c.True);
 }else {
 // Disabled background
_pnl_adadi.setColor(((int)0xfff6f2e9));
_lbltedadjoz.setEnabled(__c.False);
_btndownjoz.setEnabled(__c.False);
_btnupjoz.setEnabled(__c.False);
 };
return "";
}
/**
 * Same grouping as _setjozenabled, applied to the carton row.
 */
public String  _setkartonenabled(boolean _ena) throws Exception{
if (_ena==__c.True) { 
_pnl_karton.setColor(__c.Colors.White);
_lbltedadkol.setEnabled(__c.True);
_btnupkol.setEnabled(__c.True);
_btndownkol.setEnabled(__c.True);
 }else {
_pnl_karton.setColor(((int)0xfff6f2e9));
_lbltedadkol.setEnabled(__c.False);
_btnupkol.setEnabled(__c.False);
_btndownkol.setEnabled(__c.False);
 };
return "";
}
public String  _lbltedadjoz_click() throws Exception{
// CallSubNew calls the activity's handler directly, so act_showkala handles the label tap while
// this click is still running.
__c.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadJoz_Click");
return "";
}
public String  _lbltedadkol_click() throws Exception{
__c.CallSubNew(ba,(Object)(_act_showkala.getObject()),"LblTedadkol_Click");
return "";
}
public String  _pnl_bk_click() throws Exception{
return "";
}
/**
 * Opens the cart only for a logged-in user with at least one row in TblSabad, counting every row,
 * not just this item. A user who is not logged in gets a toast and is sent to act_regmobile.
 */
public String  _pnl_gosabad_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
if (_mcode._isloggedin(ba)) { 
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _mcode._selectquery(ba,"Select * From TblSabad");
if (_cursor.getRowCount()>0) { 
__c.StartActivity(ba,(Object)(_act_sabadkharid.getObject()));
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید شما خالی می باشد"),__c.True);
 };
// Closed only in this branch, the only one that opens a cursor.
_cursor.Close();
 }else {
__c.ToastMessageShow(BA.ObjectToCharSequence("لطفا ابتدا وارد حساب خود شوید"),__c.True);
__c.StartActivity(ba,(Object)(_act_regmobile.getObject()));
 };
return "";
}
/**
 * Reloads this item's quantities from the cart, turning stored values of zero or less into 0. With
 * no matching row the current quantities stay, and with several matching rows the last one wins
 * because the loop has no break. It then calls _updatecartdisplay, which writes the values back
 * and triggers Refresh.
 */
public String  _refreshcartquantities() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _mcode._selectquery(ba,"Select * From TblSabad");
_i = 0;
{
final int step3 = 1;
final int limit3 = (int) (_cursor.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_cursor.setPosition(_i);
if ((_cursor.GetString("FldC_Kala")).equals(_adapteritem.FldC_Kala)) { 
if (Double.parseDouble(_cursor.GetString("FldTedadJoz"))>0) { 
_adapteritem.FldTedadJoz = (float) (Double.parseDouble(_cursor.GetString("FldTedadJoz")));
 }else {
_adapteritem.FldTedadJoz = (float) (0);
 };
if (Double.parseDouble(_cursor.GetString("FldTedadKol"))>0) { 
_adapteritem.FldTedadkol = (int) (Double.parseDouble(_cursor.GetString("FldTedadKol")));
 }else {
_adapteritem.FldTedadkol = (int) (0);
 };
 };
 }
};
_cursor.Close();
_updatecartdisplay();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called sub can read it.
BA.senderHolder.set(sender);
// Only these three subs are dispatched by name here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
return BA.SubDelegator.SubNotFound;
}
}
