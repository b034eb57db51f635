/*
 * Builds a reusable panel where the user writes a comment and picks a rating for the product shown
 * on the product screen, then sends it to the store web service. _initialize must run first: it
 * creates the views and commentData, loads the layout and sets defaults of rate "3" and empty
 * text. The text-changed and rating-changed events keep commentData current, and the send click
 * reads it in a resumable state machine. That machine checks the text length and the stored
 * registration row for the current branch, posts an INSERT statement and, after the reply, asks
 * the product screen to resume again.
 */
package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_showkala5 extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * One map of sub methods shared by every instance; only the first instance to initialize loads
     * it, and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;

    /**
     * The BA is created only once per instance, but class_globals runs on every call, so calling
     * this again replaces the views and commentData with new, empty objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.alomiveh.valvinix.cls_showkala5");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", valvinix.alomiveh.valvinix.cls_showkala5.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.PanelWrapper rootPanel = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
    /**
     * Holds the comment being edited; the event handlers write its text and rating and the send
     * flow reads them, so the send never queries the views directly.
     */
    public valvinix.alomiveh.valvinix.mcode._adapterlistcomments commentData = null;
    public anywheresoftware.b4a.objects.EditTextWrapper _txtcomments = null;
    public flm.b4a.ratingbar.RatingBar _ratingbar1 = null;
    public anywheresoftware.b4a.objects.LabelWrapper _btnsend = null;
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
     * Runs the resumable sub only up to its first WaitFor, so this returns while the HTTP request
     * is still pending.
     */
    public void  _btnsend_click() throws Exception{
ResumableSub_BtnSend_Click rsub = new ResumableSub_BtnSend_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_BtnSend_Click extends BA.ResumableSub {
public ResumableSub_BtnSend_Click(valvinix.alomiveh.valvinix.cls_showkala5 parent) {
this.parent = parent;
}
valvinix.alomiveh.valvinix.cls_showkala5 parent;
/**
 * Opened in state 4 and closed in state 20, which every path after the query reaches, including
 * the not-registered branches.
 */
anywheresoftware.b4a.sql.SQL.CursorWrapper _cu = null;
String _str = "";
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
break;

            case 0:
//C
this.state = 1;
continue;

case 1:
//if
this.state = 4;
// Fewer than three characters is refused: "ok" (length 2) goes to state 3, which shows a toast and
// leaves resume through break and return, so nothing is queried or sent.
if (parent.commentData.CommentText.length()<3) { 
this.state = 3;
}continue;

case 3:
//C
this.state = 4;
// Too short: show a hint and stop without sending
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا یک متن مناسب جهت ارسال وارد کنید"),anywheresoftware.b4a.keywords.Common.True);
break;

case 4:
//C
this.state = 5;
_cu = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Selects the settings row whose branch code equals the configured CodeShobe; only a registered
// row for that branch lets the comment be sent.
_cu = valvinix.alomiveh.valvinix.mcode._selectquery(ba,"select * from TblSetting where FldC_Shobe='"+valvinix.alomiveh.valvinix.mcode._appsettings.CodeShobe+"'");
continue;

case 5:
//if
this.state = 20;
if (_cu.getRowCount()>0) { 
this.state = 7;
continue;
}
this.state = 19;
continue;

case 7:
//C
this.state = 8;
// Only the first matching row is read; any further rows are ignored.
_cu.setPosition((int) (0));
continue;

case 8:
//if
this.state = 17;
if ((_cu.GetString("FldRegister")).equals("Register")) { 
this.state = 10;
continue;
}
this.state = 16;
continue;

case 10:
//C
this.state = 11;
// The commenter name comes from the stored settings row and replaces whatever commentData held.
parent.commentData.CommenterName = _cu.GetString("FldName");
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(ba,BA.ObjectToCharSequence("چند لحظه صبر کنید..."),anywheresoftware.b4a.keywords.Common.False);
// Single quotes are doubled so user text stays inside its SQL literal
_str = "INSERT INTO TblComments (CommenterName,CommentDate,ArticleCode,CommentText,Rate,Show) VALUES\n"+"\t\t\t\t(N'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.commentData.CommenterName).replace("'","''")+"','"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+" "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))+"','"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",valvinix.alomiveh.valvinix.act_showkala._selectedkala.FldC_Kala)+"',N'"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.commentData.CommentText).replace("'","''")+"',"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",parent.commentData.Rate)+",1)";
// The statement stores the date and time of now joined by a space, the selected product's code,
// the rating unquoted as a number and Show set to 1.
anywheresoftware.b4a.keywords.Common.LogImpl("736503565",_str,0);
_j = new httpjob();
_j._initialize(ba,"",parent);
// Each form field is URL-encoded as UTF-8, so the statement's quotes, spaces and Persian text
// survive the form body, for example a space becomes "+".
_j._poststring("https://"+valvinix.alomiveh.valvinix.mcode._appsettings.Url+"/storeservice.asmx/AddComment","Query="+java.net.URLEncoder.encode(_str,"UTF-8")+"&Code="+java.net.URLEncoder.encode(valvinix.alomiveh.valvinix.mcode._appsettings.CodeShobe,"UTF-8")+"&apikey1="+java.net.URLEncoder.encode(valvinix.alomiveh.valvinix.mcode._appsettings.ApiKey,"UTF-8"));
// Resumes in state 21 when JobDone is raised for this job
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
// The state is set before break, so when the framework calls resume again with the finished job,
// execution continues in state 21.
this.state = 21;
break;

case 11:
//if
this.state = 14;
// A failed job skips the screen update but still goes through state 14, where the job is released.
if (_j._success) { 
this.state = 13;
}continue;

case 13:
//C
this.state = 14;
// Delayed call: the product screen runs its Activity_Resume after the current event finishes
// rather than inside this sub.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(ba,valvinix.alomiveh.valvinix.act_showkala.getObject(),"Activity_Resume");
continue;

case 14:
//C
this.state = 17;
_j._release();
continue;

case 16:
//C
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("جهت ارسال نظر باید ثبت نام کنید!"),anywheresoftware.b4a.keywords.Common.True);
continue;

case 17:
//C
this.state = 20;
continue;

case 19:
//C
this.state = 20;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("جهت ارسال نظر باید ثبت نام کنید!"),anywheresoftware.b4a.keywords.Common.True);
continue;

case 20:
//C
this.state = -1;
_cu.Close();
continue;

case 21:
//C
this.state = 11;
// The job returned by JobDone replaces _j, and the progress dialog is hidden before the success
// test, so it closes on failure as well.
_j = (httpjob) result[0];
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
continue;

default:
continue;
            }
            return;
        }
    }
}
    /**
     * Creates unbound wrapper objects only; LoadLayout in _initialize binds the views that the
     * layout file defines.
     */
    public String  _class_globals() throws Exception{
rootPanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
commentData = new valvinix.alomiveh.valvinix.mcode._adapterlistcomments();
_txtcomments = new anywheresoftware.b4a.objects.EditTextWrapper();
_ratingbar1 = new flm.b4a.ratingbar.RatingBar();
_btnsend = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public int  _getbkheight() throws Exception{
// Adds a 10 dip margin below the panel: a 200 px panel at density 2 reports 220.
return (int) ((_pnl_bk.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from rootPanel so the caller can add it to another parent, because an Android
// view may have only one parent.
_pnl_bk.RemoveView();
return _pnl_bk;
}
public int  _getbkwidth() throws Exception{
// Adds a 5 dip margin to the width, smaller than the 10 dip used for the height.
return (int) (_pnl_bk.getWidth()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
rootPanel.Initialize(ba,"");
// The root panel covers the full screen before the layout loads, so layout sizes are computed
// against the whole screen.
rootPanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
rootPanel.LoadLayout("L_showKala5",ba);
// Rounded style for the comment box
ir.aghajari.radius.Radius _r = new ir.aghajari.radius.Radius();
_r.Initialize(_txtcomments.getObject(),ba);
_r.setRadius((int) (10));
_r.setBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setBackgroundPressedColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_r.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.setTextEnabledColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.setTextPressedColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_r.setStrokeColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_r.setStrokeWidth((int) (2));
_r.Start();
// The rating is kept as a string, here "3", because the send flow concatenates it straight into
// the statement.
commentData.Rate = BA.NumberToString(3);
commentData.CommentText = "";
return "";
}
/**
 * Left empty; the send flow receives the finished job through WaitFor instead of this handler.
 */
public void  _jobdone(httpjob _job) throws Exception{
}
public String  _pnl_bk_click() throws Exception{
return "";
}
public String  _ratingbar1_changed(float _rating) throws Exception{
// The float is turned into a string, so a rating of 4.5 is stored as "4.5".
commentData.Rate = BA.NumberToString(_rating);
return "";
}
public String  _txtcomments_textchanged(String _old,String _new) throws Exception{
commentData.CommentText = _new;
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL can be called by name from outside; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
