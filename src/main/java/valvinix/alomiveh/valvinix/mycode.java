package valvinix.alomiveh.valvinix;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

/**
 * Stored lists (a table of the app's database per key, its columns named as the type's fields) and
 * image loading through imagedownloader.
 */
public class mycode {
public static List  _loadlist(BA _ba,String _key) throws Exception{
return _loadtable(_ba,_key,mcode._adapterlistkala.class);
}
public static List  _loadtable(BA _ba,String _key,Class<?> _type) throws Exception{
List _list = new List();
_list.Initialize();
SQL.CursorWrapper _cs = mcode._selectquery(_ba,"Select * From "+_key);
for (int _i = 0;_i <= _cs.getRowCount()-1;_i++) {
_cs.setPosition(_i);
Object _item = _type.getDeclaredConstructor().newInstance();
// Each column fills the field of the same name.
for (int _c = 0;_c <= _cs.getColumnCount()-1;_c++) {
java.lang.reflect.Field _f = _type.getField(_cs.GetColumnName(_c));
String _value = _cs.GetString2(_c);
_f.set(_item,_f.getType()==float.class ? (Object) Float.parseFloat(_value) : _f.getType()==int.class ? (Object) (int) Double.parseDouble(_value) : _value);
 }
_list.Add(_item);
 }
return _list;
}
public static String  _loadimage(BA _ba,String _link,anywheresoftware.b4a.objects.ImageViewWrapper _img) throws Exception{
Map _imglist = new Map();
_imglist.Initialize();
_imglist.Put(_img.getObject(),_link);
Common.CallSubDelayed2(_ba,imagedownloader.getObject(),"Download",_imglist);
return "";
}
}
