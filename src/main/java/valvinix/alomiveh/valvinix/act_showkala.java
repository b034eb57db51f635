/*
 * Shows one product, taken from the static _selectedkala that the caller sets before starting this
 * activity. activity_create loads the layouts and writes the product name. It then stacks a
 * cls_showkala4 panel under the cart count label and a cls_showkala5 panel under that, and fills
 * the cart count from TblSabad. On every resume, cls_showkala4 refreshes its cart quantities.
 * Tapping the piece or carton label opens a number dialog; the answer is stored on cls_showkala4's
 * item, and that panel then updates its display.
 */
package valvinix.alomiveh.valvinix;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/** The product screen: the quantity and cart panel for _selectedkala, and the comment panel under it. */
public class act_showkala extends Activity {
public static act_showkala mostCurrent;
public static BA processBA;
/**
 * Must be non-null before this activity starts, because activity_create reads its FldN_Kala and
 * hands it to cls_showkala4.
 */
public static mcode._adapterlistkala _selectedkala = null;
public static PanelWrapper _activity;
public static PanelWrapper _pnl_content;
public static LabelWrapper _lbl_namekala;
public static LabelWrapper _lbl_cartcount;
public static cls_showkala4 _showkala4;
public static cls_showkala5 _showkala5;
public static Class<?> getObject() {
return act_showkala.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// Set up before raiseEvent, because _activity_create is found by name through processBA.
processBA = new BA(this, null, null, "valvinix.alomiveh.valvinix", "valvinix.alomiveh.valvinix.act_showkala");
processBA.loadHtSubs(act_showkala.class);
_activity = new PanelWrapper();
_activity.Initialize(processBA, "");
setContentView(_activity.getObject());
processBA.raiseEvent(null, "activity_create", true);
}
@Override
public void onResume() {
super.onResume();
// Resume also follows create on the first start, so _showkala4 already exists when
// _activity_resume uses it; each return to the screen refreshes the quantities.
processBA.raiseEvent(null, "activity_resume");
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("L_Scroll",processBA);
_pnl_content.LoadLayout("L_ShowKala",processBA);
_lbl_namekala.setText(BA.ObjectToCharSequence(_selectedkala.FldN_Kala));
// The product panels start just below the cart count label.
int _top = _lbl_cartcount.getTop()+_lbl_cartcount.getHeight();
_showkala4 = new cls_showkala4();
_showkala4._initialize(processBA,_selectedkala);
_pnl_content.AddView((View)(_showkala4._getpanel().getObject()),0,_top,_showkala4._pnl_bk.getWidth(),_showkala4._pnl_bk.getHeight());
// Steps past cls_showkala4's panel height, so cls_showkala5's panel sits directly under it.
_top = _top+_showkala4._getpanelbkheight();
_showkala5 = new cls_showkala5();
_showkala5._initialize(processBA);
_pnl_content.AddView((View)(_showkala5._getpanel().getObject()),0,_top,_showkala5._pnl_bk.getWidth(),_showkala5._pnl_bk.getHeight());
// Fills the cart count label once both panels exist.
_refresh();
return "";
}
public static String  _activity_resume() throws Exception{
_showkala4._refreshcartquantities();
return "";
}
public static String  _refresh() throws Exception{
// The count is the number of rows in TblSabad, appended to the label text; three rows end the text
// with 3.
_lbl_cartcount.setText(BA.ObjectToCharSequence("سبد خرید : "+mcode._selectquery(processBA,"Select * From TblSabad").getRowCount()));
return "";
}
public static String  _lbltedadjoz_click() throws Exception{
// true selects the piece count, FldTedadJoz, in unit FldN_Vahed.
_askquantity(Common.True);
return "";
}
public static String  _lbltedadkol_click() throws Exception{
// false selects the carton count, FldTedadkol, in unit FldN_Vahed_Kol.
_askquantity(Common.False);
return "";
}
/** The user types the quantity of pieces (or of cartons); the panel then updates the cart. */
public static void  _askquantity(final boolean _joz) {
final EditText _txt = new EditText(mostCurrent);
// Numeric keyboard with a decimal point, because the piece count is stored as a float.
_txt.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
// The title names the unit of the chosen count; the negative button only closes the dialog.
new AlertDialog.Builder(mostCurrent).setTitle("تعداد به "+(_joz ? _showkala4._adapteritem.FldN_Vahed : _showkala4._adapteritem.FldN_Vahed_Kol)).setView(_txt)
.setPositiveButton("تایید",(_dialog,_which) -> {
// Text that is not a number leaves both counts unchanged, and the dialog closes without an update.
if (Common.IsNumber(_txt.getText().toString())) { 
if (_joz) { 
_showkala4._adapteritem.FldTedadJoz = Float.parseFloat(_txt.getText().toString());
 }else {
// Cartons are whole numbers: the entry is parsed as a double and truncated, so 2.7 stores 2.
_showkala4._adapteritem.FldTedadkol = (int) (Double.parseDouble(_txt.getText().toString()));
 };
try {
_showkala4._updatecartdisplay();
 } 
       catch (Exception e) {
// The click lambda cannot throw checked exceptions, so a failure in _updatecartdisplay is rethrown
// unchecked.
throw new RuntimeException(e);
 };
 };
}).setNegativeButton("انصراف",null).show();
}
}
