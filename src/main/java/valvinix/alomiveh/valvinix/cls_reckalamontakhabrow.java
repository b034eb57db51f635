/*
 * A product cell built from the L_RecKalaMontakhabRow layout. _initialize loads the layout into a
 * full-screen root panel. _show_data fills in the name, the formatted price and the image for one
 * product and keeps the product in _kala. _getpanel detaches _pnl_bk so the caller can add it to
 * its own list, and _getrowheight and _getrowwidth give the cell size plus a 5 dip gap for
 * spacing. A tap hands _kala to act_showkala and starts it, so a tap before _show_data passes the
 * empty item made by _class_globals.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One product cell of a horizontal list: name, price and first image. A tap opens act_showkala for
 * that product.
 */
public class cls_reckalamontakhabrow extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it, and later ones reuse it when they
     * build their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Builds this instance's BA only once, even if _initialize is called again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_reckalamontakhabrow");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Runs _class_globals, so each _initialize starts with fresh views and an empty _kala.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Left null; only static helpers are called through it, which Java allows on a null reference.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public valvinix.alomiveh.valvinix.mcode._adapterlistkala _kala = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_name = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_fee = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img_kala = null;
/**
 * These module fields are never set; they are only used to reach static members, so being null
 * does no harm.
 */
public valvinix.alomiveh.valvinix.mcode _mcode = null;
public valvinix.alomiveh.valvinix.mycode _mycode = null;
public valvinix.alomiveh.valvinix.act_showkala _act_showkala = null;
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_kala = new valvinix.alomiveh.valvinix.mcode._adapterlistkala();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbl_name = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_fee = new anywheresoftware.b4a.objects.LabelWrapper();
_img_kala = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
public int  _getrowheight() throws Exception{
// Panel height plus a 5 dip gap; at a scale of 2, a 100 px panel gives 110.
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (5)));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from the layout's parent so the caller can add it elsewhere; every call
// detaches it again.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getrowwidth() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
// The full-screen size gives the loaded layout a parent to size its views against.
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecKalaMontakhabRow",ba);
return "";
}
public String  _pnl_bk_click() throws Exception{
// hand the tapped product over to the product screen before opening it
_act_showkala._selectedkala = _kala;
__c.StartActivity(ba,(Object)(_act_showkala.getObject()));
return "";
}
public String  _show_data(valvinix.alomiveh.valvinix.mcode._adapterlistkala _item) throws Exception{
_kala = _item;
_lbl_name.setText(BA.ObjectToCharSequence(_item.FldN_Kala));
// FldFee must parse as a number; it is shown with no decimal places, followed by a space and the
// currency unit from the settings.
_lbl_fee.setText(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_item.FldFee),(int) (0),(int) (0))+" "+_mcode._currencyunit));
// The image from FldLink1 is requested asynchronously and arrives in _img_kala later.
_mycode._loadimage(ba,_item.FldLink1,_img_kala);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched by name; every other sub name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
