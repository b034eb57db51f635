/*
 * Builds one category cell: a panel from the L_RecDasteBandi layout that shows a group's name and
 * first image and opens the product list for that group when tapped. _initialize sizes a root
 * panel to a given column width and loads the layout into it. _show_data fills the cell for a
 * group and remembers that group. _getpanel, _getrowwidth and _getrowheight let the list that
 * holds the cell take the panel and size it with a small margin.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_recdastebandi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of this class and filled by the first one to initialize.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) { 
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_recdastebandi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Reruns class_globals, which also resets _selectedgroup to an empty group until
        // _show_data is called.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_recdastebandi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public valvinix.alomiveh.valvinix.mcode._adapterlistgroohkala _selectedgroup = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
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
 * Before _show_data runs, _selectedgroup is the empty group from class_globals, so a tap at that
 * point passes the empty group.
 */
public String  _pnl_bk_click() throws Exception{
// hand the tapped group over to the product list before opening it
_act_listkaladefault._selectedgroup = _selectedgroup;
__c.StartActivity(ba,(Object)(_act_listkaladefault.getObject()));
return "";
}
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_selectedgroup = new valvinix.alomiveh.valvinix.mcode._adapterlistgroohkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getrowheight() throws Exception{
// Adds 10 dip below the panel as spacing. For a 100 px panel on a device where 1 dip is 2 px, the
// result is 100 + 20 = 120.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches pnl_bk from the root panel so a holder can add it; RemoveView detaches it from whatever
 * holds it at the time.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getrowwidth() throws Exception{
// Adds 5 dip of horizontal spacing. A 150 px panel at 2 px per dip gives 150 + 10 = 160.
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * col_width sets the root panel width that the layout is placed against; the height is the full
 * current screen height.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,int _col_width) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),_col_width,__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecDasteBandi",ba);
return "";
}
public String  _show_data(valvinix.alomiveh.valvinix.mcode._adapterlistgroohkala _group) throws Exception{
String[] _links = null;
try {
// Stored first so the click handler and the catch block's log can still use the group if image
// loading fails.
_selectedgroup = _group;
_lbl_title.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
// no usable link: show the placeholder image
if (_group.FldLink.trim().length()<5) { 
_img_kala.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirAssets(),"nothing2.png").getObject()));
 }else {
// FldLink holds comma separated image links; the first one is shown
_links = __c.Regex.Split(",",_group.FldLink);
if (_links.length>0) { 
_mycode._loadimage(ba,_links[0],_img_kala);
// Enabled is set to True only on this path; the placeholder branch leaves it unchanged.
_img_kala.setEnabled(__c.True);
 }
 }
 } 
       catch (Exception e12) {
			// Any exception from the block above ends here, for example a null FldLink. The
			// exception is recorded, the group name and the exception text are logged, and the
			// image is disabled, so the exception does not reach the list.
			ba.setLastException(e12);
__c.LogImpl("727983886",_selectedgroup.FldN_S_GroohKala,0);
_img_kala.setEnabled(__c.False);
__c.LogImpl("727983888",BA.ObjectToString(__c.LastException(ba)),0);
 }
return "";
}

/**
 * Only GETPANEL can be called by name; any other name returns SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
return BA.SubDelegator.SubNotFound;
}
}
