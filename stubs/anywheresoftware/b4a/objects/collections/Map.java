// Stand-in for the B4A runtime's Map: keeps the order in which keys were first put.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<>());
	}

	public void Put(Object key, Object value) {
		getObject().put(key, value);
	}

	public void Remove(Object key) {
		getObject().remove(key);
	}

	public int getSize() {
		return getObject().size();
	}

	public Object GetKeyAt(int index) {
		return new ArrayList<>(getObject().keySet()).get(index);
	}

	public Object GetValueAt(int index) {
		return new ArrayList<>(getObject().values()).get(index);
	}
}
