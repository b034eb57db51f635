/*
 * Builds the home screen once, on create. It loads the scroll layout and loads L_Home into
 * _pnl_content, then stacks sections downward under the menu button, with _top holding the next
 * free y position. First come the category cells from the ListGroohKala table, three to a row.
 * Next come a cls_kalamontakhabrow row and a cls_takhfifat_row row; each gets a group whose only
 * set field is its title. The side menu panel goes onto the activity itself, hidden;
 * _btnmenu_click shows it and calls its Refresh, and _btnbackmenu_click hides it again.
 */
package valvinix.alomiveh.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * The home screen: the category cells in three columns, the selected products row and the discounted
 * row; the menu button opens the side menu over them.
 */
public class act_home extends Activity {
public static act_home mostCurrent;
public static BA processBA;
public static PanelWrapper _activity;
public static PanelWrapper _pnl_content;
public static LabelWrapper _btnmenu;
public static cls_submenu1 _menu;
public static cls_kalamontakhabrow _kalamontakhabrow;
public static cls_takhfifat_row _takhfifatrow;
public static Class<?> getObject() {
return act_home.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// Set before raiseEvent, because activity_create reaches everything through these statics.
mostCurrent = this;
processBA = new BA(this, null, null, "valvinix.alomiveh.valvinix", "valvinix.alomiveh.valvinix.act_home");
// Maps the underscore subs by name so that raiseEvent can find _activity_create.
processBA.loadHtSubs(act_home.class);
_activity = new PanelWrapper();
_activity.Initialize(processBA, "");
setContentView(_activity.getObject());
processBA.raiseEvent(null, "activity_create", true);
}
public static String  _activity_create(boolean _firsttime) throws Exception{
_activity.LoadLayout("L_Scroll",processBA);
_pnl_content.LoadLayout("L_Home",processBA);
// All sections start just below the menu button.
int _top = _btnmenu.getTop()+_btnmenu.getHeight();
List _groups = mycode._loadtable(processBA,"ListGroohKala",mcode._adapterlistgroohkala.class);
int _cellheight = 0;
for (int _i = 0;_i <= _groups.getSize()-1;_i++) {
cls_recdastebandi _cell = new cls_recdastebandi();
// Each cell gets a third of the screen width; 100/3.0 keeps the fraction, which the integer
// division 100/3 would cut to 33.
_cell._initialize(processBA,Common.PerXToCurrent((float) (100/3.0),processBA));
_cell._show_data((mcode._adapterlistgroohkala)(_groups.Get(_i)));
// Keeps the last cell's height and treats every row as that height; with no groups it stays 0 and
// the cell block takes no space.
_cellheight = _cell._getrowheight();
// Cell i goes to column i%3 and row i/3, so i=4 lands in column 1 of row 1.
_pnl_content.AddView((View)(_cell._getpanel().getObject()),(_i%3)*_cell._getrowwidth(),_top+(_i/3)*_cellheight,_cell._pnl_bk.getWidth(),_cell._pnl_bk.getHeight());
 }
// Rounds the row count up: 7 groups give (7+2)/3 = 3 rows, while 6 give 2.
_top = _top+(_groups.getSize()+2)/3*_cellheight;
mcode._adapterlistgroohkala _group = new mcode._adapterlistgroohkala();
_group.FldN_S_GroohKala = "کالاهای منتخب";
_kalamontakhabrow = new cls_kalamontakhabrow();
_kalamontakhabrow._initialize(processBA);
_kalamontakhabrow._show(_group);
_pnl_content.AddView((View)(_kalamontakhabrow._getpanel().getObject()),0,_top,Common.PerXToCurrent(100,processBA),_kalamontakhabrow._getrowheight());
_top = _top+_kalamontakhabrow._getrowheight();
_group = new mcode._adapterlistgroohkala();
_group.FldN_S_GroohKala = "تخفیف ها";
_takhfifatrow = new cls_takhfifat_row();
_takhfifatrow._initialize(processBA);
_takhfifatrow._show(_group);
_pnl_content.AddView((View)(_takhfifatrow._getpanel().getObject()),0,_top,Common.PerXToCurrent(100,processBA),_takhfifatrow._getheight());
_menu = new cls_submenu1();
_menu._initialize(processBA,act_home.getObject(),Common.PerXToCurrent(75,processBA));
// The menu is added to the activity after all content, so it draws above it, 75% wide and at full
// height.
_activity.AddView((View)(_menu._getpanel().getObject()),0,0,Common.PerXToCurrent(75,processBA),Common.PerYToCurrent(100,processBA));
_menu._pnl_bk.setVisible(Common.False);
return "";
}
public static String  _btnmenu_click() throws Exception{
_menu._pnl_bk.setVisible(Common.True);
// Refresh is called each time the menu opens, not only once.
Common.CallSubNew(processBA,_menu,"Refresh");
return "";
}
public static String  _btnbackmenu_click() throws Exception{
_menu._pnl_bk.setVisible(Common.False);
return "";
}
}
