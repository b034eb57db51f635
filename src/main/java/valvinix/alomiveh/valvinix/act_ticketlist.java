/*
 * On create, loads the scroll layout and fills _pnl_content with one cls_recmyticket row per
 * record of the ListTicket table, in table order. Rows are stacked at the running y offset _top.
 * All state is static, and each onCreate points mostCurrent and processBA at the new instance.
 */
package valvinix.alomiveh.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** My tickets: one row per stored ticket, stacked. */
public class act_ticketlist extends Activity {
public static act_ticketlist mostCurrent;
public static BA processBA;
public static PanelWrapper _activity;
public static PanelWrapper _pnl_content;
public static Class<?> getObject() {
return act_ticketlist.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
// processBA must exist and have its subs loaded before raiseEvent, because activity_create is
// looked up by name and uses processBA.
processBA = new BA(this, null, null, "valvinix.alomiveh.valvinix", "valvinix.alomiveh.valvinix.act_ticketlist");
processBA.loadHtSubs(act_ticketlist.class);
_activity = new PanelWrapper();
_activity.Initialize(processBA, "");
setContentView(_activity.getObject());
processBA.raiseEvent(null, "activity_create", true);
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("L_Scroll",processBA);
// Each record becomes an _adapterlistticket filled from the columns of the same name; an empty
// table adds no rows.
List _tickets = mycode._loadtable(processBA,"ListTicket",mcode._adapterlistticket.class);
int _top = 0;
for (int _i = 0;_i <= _tickets.getSize()-1;_i++) {
cls_recmyticket _row = new cls_recmyticket();
_row._initialize(processBA);
_row._show_data((mcode._adapterlistticket)(_tickets.Get(_i)));
_pnl_content.AddView((View)(_row._getpanel().getObject()),0,_top,_row._pnl_bk.getWidth(),_row._pnl_bk.getHeight());
// Advances by the row height plus its margin, so rows 120 px tall with margin land at 0, 120 and
// 240.
_top = _top+_row._getpanelheightwithmargin();
 }
return "";
}
}
