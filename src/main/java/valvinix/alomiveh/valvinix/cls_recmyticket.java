/*
 * Builds one row of a ticket list. `_initialize` loads a layout into a full-screen holder.
 * `show_data` fills the date, time, id, subject, message and answer labels from a ticket record,
 * then resizes those labels and the panels to fit the measured text. `getpanel` detaches `_pnl_bk`
 * for the caller to add to its own list. `_initialize` must run first, since `class_globals`,
 * reached through `innerInitialize`, creates every view wrapper. Because the row height depends on
 * the measured text, the margin-height helper gives the row's final size only after `show_data`
 * has run.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recmyticket extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the reflected sub table is loaded once for the class and reused by each later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built once per instance, but `class_globals` still runs on every call,
        // resetting all view wrappers and the current ticket.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_recmyticket");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_recmyticket.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rowpanel = null;
public mcode._adapterlistticket _currentticket = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldate = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_id = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmatn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_subject = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblpasokh = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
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
_currentticket = new mcode._adapterlistticket();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_lbldate = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltime = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_id = new anywheresoftware.b4a.objects.LabelWrapper();
_lblmatn = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_subject = new anywheresoftware.b4a.objects.LabelWrapper();
_lblpasokh = new anywheresoftware.b4a.objects.LabelWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_lblback = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Adds a 10 dip gap to the panel height. `show_data` already sets `_pnl_bk` to its content plus 10
 * dip, so a row gets both gaps: 220 px at density 2 becomes 240.
 */
public int  _getpanelheightwithmargin() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Removes `_pnl_bk` from the holder panel first, since an Android view can belong to only one
 * parent at a time.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Panel width plus 5 dip: a 300 px row at density 2 returns 310.
 */
public int  _getpanelwidthwithmargin() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Needs the wrapper created by `class_globals`, so this line cannot move above `innerInitialize`.
_rowpanel.Initialize(ba,"");
_rowpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
// Loading the layout ties the designer's views to the same-named fields; `show_data` relies on all
// of them being present.
_rowpanel.LoadLayout("L_RecMyTicket",ba);
return "";
}
/**
 * A tap on this row does nothing beyond returning an empty string.
 */
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _show_data(mcode._adapterlistticket _ticket) throws Exception{
// Unlike the order row, nothing is caught here, so any failure reaches the caller with the labels
// partly filled.
_currentticket = _ticket;
_lbldate.setText(BA.ObjectToCharSequence(_currentticket.FldDate));
_lbltime.setText(BA.ObjectToCharSequence(_currentticket.FldTime));
_lbl_id.setText(BA.ObjectToCharSequence(_currentticket.FldCode));
_lbl_subject.setText(BA.ObjectToCharSequence(_currentticket.FldOnvan));
// The message and answer labels get a fixed prefix before the field text, and that prefix counts
// in the heights measured below.
_lblmatn.setText(BA.ObjectToCharSequence("شرح :"+_currentticket.FldTozihat));
_lblpasokh.setText(BA.ObjectToCharSequence("پاسخ :"+_currentticket.FldAnswer));
anywheresoftware.b4a.objects.StringUtils _s = new anywheresoftware.b4a.objects.StringUtils();
// size the text labels to their content, then grow the row panels to fit
_lblmatn.setHeight(_s.MeasureMultilineTextHeight(_lblmatn.getObject(),BA.ObjectToCharSequence(_lblmatn.getText()))+__c.DipToCurrent((int) (10)));
// `MeasureMultilineTextHeight` wraps text at the label's current width and font, so the width set
// by the layout decides the line count. `_lblback` spans message plus subject, so it must be sized
// after the message height is set.
_lblback.setHeight((int) (_lblmatn.getHeight()+_lbl_subject.getHeight()));
// The answer height gets no extra 10 dip, unlike the message label.
_lblpasokh.setHeight(_s.MeasureMultilineTextHeight(_lblpasokh.getObject(),BA.ObjectToCharSequence(_lblpasokh.getText())));
// Worked example at density 2: message top 40, text 60 → height 80; subject 30 → height 150. An
// answer of 50 makes panel1 200 and _pnl_bk 220.
int _height = (int) (_lblmatn.getTop()+_lblmatn.getHeight()+_lbl_subject.getHeight());
int _answerheight = _lblpasokh.getHeight();
// Places the answer directly under the message. This must come after the message resize, or it
// would use the layout's old height.
_lblpasokh.setTop((int) (_lblmatn.getTop()+_lblmatn.getHeight()));
// `panel1` covers the message, subject and answer heights together.
_panel1.setHeight((int) (_height+_answerheight));
// `_pnl_bk` is 10 dip taller than `panel1`, giving the bottom gap that `_getpanelheightwithmargin`
// then adds to.
_pnl_bk.setHeight((int) (_height+_answerheight+__c.DipToCurrent((int) (10))));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL has a direct path; all other names return `SubNotFound`.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
