/*
 * Builds one home-screen row that shows a title above a horizontal, right-to-left recycler list of
 * items. _initialize loads the row layout into a full-screen root panel, places the list where
 * pnl_hlv sits and fills _items from the list stored under ListKalaMontakhab. The list then calls
 * the _lv_ methods: an item count, a holder per cell built from cls_reckalamontakhabrow, and a
 * bind per position. A caller takes the row with _getpanel and _getrowheight and sets its title
 * with _show.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_kalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class; the first instance to initialize
     * fills it, and each later BA reuses it so the class is scanned only once.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) { 
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_kalamontakhabrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals on every call, so the view and list fields are replaced by fresh,
        // uninitialized objects before _initialize uses them.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_kalamontakhabrow.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public wir.hitex.recycler.Hitex_LayoutView _listview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_hlv = null;
public anywheresoftware.b4a.objects.collections.List _items = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_split = null;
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
 * Starts the full list activity and hands it no group or item.
 */
public String  _lblmore_click() throws Exception{
__c.StartActivity(ba,(Object)(_act_listkalamontakhab.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_listview = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_hlv = new anywheresoftware.b4a.objects.PanelWrapper();
_items = new anywheresoftware.b4a.objects.collections.List();
_lbl_split = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Height of the row panel as set by the loaded layout, with no margin added; it is only meaningful
 * after _initialize has loaded L_KalaMontakhabRow.
 */
public int  _getrowheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Calling it again after the caller has placed the panel would pull the panel out of the caller's
 * parent, because RemoveView detaches it from whatever holds it.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the row panel so the caller can add it to its own parent
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Must run before any other method; the steps after LoadLayout read pnl_hlv, pnl_bk and lbl_split,
 * so they must stay below it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_items.Initialize();
_items.Clear();
_rootpanel.Initialize(ba,"");
// The root panel takes 100% of the current width and height before the layout is loaded into it,
// so the layout's views are placed against those bounds.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_KalaMontakhabRow",ba);
// LV is the event prefix that matches the _lv_ methods below; the list runs sideways and starts
// from the right.
_listview.Initializer(ba,"LV").ListView().Horizontal().RTL().Build();
_lbl_split.setColor(_mcode._appsettings.TopPanelBackColor);
// the horizontal list takes the place and size of pnl_hlv inside pnl_bk
_pnl_bk.AddView((android.view.View)(_listview.getObject()),(int) (0),_pnl_hlv.getTop(),_pnl_hlv.getWidth(),_pnl_hlv.getHeight());
// Replaces the empty list made above with the stored ListKalaMontakhab list; _lv_getitemcount and
// _lv_onbindviewholder read this field, and it is set before Show.
_items = _mycode._loadlist(ba,"ListKalaMontakhab");
_listview.Show();
return "";
}
/**
 * Returns the size of the loaded list; an empty list gives 0.
 */
public int  _lv_getitemcount() throws Exception{
return _items.getSize();
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _lt,int _position) throws Exception{
valvinix.alomiveh.valvinix.mcode._adapterlistkala _item = null;
valvinix.alomiveh.valvinix.cls_reckalamontakhabrow _row = null;
// Each element is cast to _adapterlistkala, so an element of another type throws a
// ClassCastException here.
_item = (valvinix.alomiveh.valvinix.mcode._adapterlistkala)(_items.Get(_position));
// The row object comes from the holder's tag, which _lv_oncreateviewholder sets, so binding
// depends on that step having run for this holder.
_row = (valvinix.alomiveh.valvinix.cls_reckalamontakhabrow)(_lt.getTag());
_row._show_data(_item);
// The holder is resized after show_data, so its size follows whatever size the row reports for the
// bound item.
_lt.setWidth(_row._getrowwidth());
_lt.setHeight(_row._getrowheight());
return "";
}
/**
 * Creates one cls_reckalamontakhabrow per holder and places its detached panel at the holder's
 * top-left corner, at the row's own width and height.
 */
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _lt,int _view_type) throws Exception{
valvinix.alomiveh.valvinix.cls_reckalamontakhabrow _row = null;
_row = new valvinix.alomiveh.valvinix.cls_reckalamontakhabrow();
_row._initialize(ba);
_lt.AddView((android.view.View)(_row._getpanel().getObject()),(int) (0),(int) (0),_row._getrowwidth(),_row._getrowheight());
// keep the row object on the holder panel for binding
_lt.setTag((Object)(_row));
return "";
}
/**
 * Stores the group on the list's tag, shows its name as the title and asks the list to rebind;
 * _items stays as it was loaded in _initialize.
 */
public String  _show(valvinix.alomiveh.valvinix.mcode._adapterlistgroohkala _selectedgroohkala) throws Exception{
_listview.setTag((Object)(_selectedgroohkala));
_lbl_title.setText(BA.ObjectToCharSequence(_selectedgroohkala.FldN_S_GroohKala));
_listview.notifyDataSetChanged();
return "";
}

/**
 * Dispatches dynamic calls by name. Only GETPANEL and SHOW are handled, and any other name returns
 * SubNotFound; for SHOW, args[0] must be an _adapterlistgroohkala.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((valvinix.alomiveh.valvinix.mcode._adapterlistgroohkala) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
