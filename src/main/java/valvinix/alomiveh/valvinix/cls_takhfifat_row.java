/*
 * Builds a panel holding a title label and a horizontal right-to-left recycler list of discounted
 * items. The items come from a list that `mycode` loads under "ListKalaTakhfifi". The recycler
 * pulls its data through the `LV_GetItemCount`, `LV_OnCreateViewHolder` and `LV_OnBindViewHolder`
 * events, which all read the shared `_kalalist`. `_initialize` must run before `_show`, which sets
 * the title from a group, reloads the list and asks the recycler to redraw.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Row of discounted items. It shows a title label above a horizontal list that creates and binds
 * one cls_reckalamontakhabrow per item.
 */
public class cls_takhfifat_row extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table loaded by the first instance is reused by every later instance.
     */
    static private HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_takhfifat_row");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_takhfifat_row.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_main = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
/**
 * Holds `mcode._adapterlistkala` items, indexed by the recycler's bind position. It is replaced on
 * initialize and on each show.
 */
public anywheresoftware.b4a.objects.collections.List _kalalist = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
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
_pnl_main = new anywheresoftware.b4a.objects.PanelWrapper();
_lv = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_kalalist = new anywheresoftware.b4a.objects.collections.List();
_label1 = new anywheresoftware.b4a.objects.LabelWrapper();
_label2 = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getheight() throws Exception{
return _pnl_bk.getHeight();
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Lays out the panel at full screen size. The recycler is then placed inside `pnl_bk` at the
 * position and size of `pnl_hlv`, which acts only as a placeholder for its bounds.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_kalalist.Initialize();
_kalalist.Clear();
_pnl_main.Initialize(ba,"");
_pnl_main.SetLayout((int)(0),(int)(0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_pnl_main.LoadLayout("L_Takhfifat_Row",ba);
// Horizontal right-to-left list whose events are raised as LV_*
_lv.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_pnl_bk.setColor(_mcode._appsettings.TopPanelBackColor);
_pnl_bk.AddView((android.view.View)(_lv.getObject()),(int)(0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
_kalalist = _mycode._loadlist(ba,"ListKalaTakhfifi");
_lv.Show();
return "";
}
/**
 * The recycler binds indexes 0 to size-1; for example, 5 items give binds for 0 to 4.
 */
public int  _lv_getitemcount() throws Exception{
return _kalalist.getSize();
}
/**
 * The item must be an `_adapterlistkala`, or the cast throws. After the data is shown, the holder
 * view is resized to the row's own width and height.
 */
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _index) throws Exception{
mcode._adapterlistkala _adaptermahsoul = null;
cls_reckalamontakhabrow _row = null;
_adaptermahsoul = (mcode._adapterlistkala)(_kalalist.Get(_index));
// The row created in LV_OnCreateViewHolder is kept in the view's tag
_row = (cls_reckalamontakhabrow)(_view.getTag());
_row._show_data(_adaptermahsoul);
_view.setWidth(_row._getrowwidth());
_view.setHeight(_row._getrowheight());
return "";
}
/**
 * Creates one row object per holder view, adds its panel at the row's size and keeps it in the tag
 * so each later bind reuses it.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _view,int _type) throws Exception{
cls_reckalamontakhabrow _row = null;
_row = new cls_reckalamontakhabrow();
_row._initialize(ba);
_view.AddView((android.view.View)(_row._getpanel().getObject()),(int)(0),(int)(0),_row._getrowwidth(),_row._getrowheight());
_view.setTag((Object)(_row));
return "";
}
/**
 * The group is stored in the list's tag and supplies only the title; the items are reloaded from
 * the same list key for any group.
 */
public String  _show(mcode._adapterlistgroohkala _group) throws Exception{
_lv.setTag(_group);
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
_kalalist = _mycode._loadlist(ba,"ListKalaTakhfifi");
_lv.notifyDataSetChanged();
return "";
}
/**
 * Stores the sender, then dispatches only `GETPANEL` and `SHOW`; `SHOW` casts `args[0]` to a
 * group. Any other name returns SubNotFound.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
