// Stand-in for the B4A runtime's B4XViewWrapper: any view, with text where it is a TextView.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.TextView;

public class B4XViewWrapper extends ViewWrapper<View> {
	public void setText(CharSequence text) {
		((TextView) getObject()).setText(text);
	}
}
