// Stand-in for the B4A runtime's PanelWrapper: an AbsoluteLayout. LoadLayout inflates res/layout/<name
// lower-cased>.xml into it, sets each field _<id> of the module or class to a wrapper of the view with that
// id, and wires <id>_Click (EditText <id>_TextChanged, RatingBar <id>_Changed) where that sub exists.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.EditText;
import android.widget.RatingBar;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	public void Initialize(BA ba, String eventName) {
		// The event name is ignored, so this panel raises no Click, LongClick or Touch events,
		// unlike a B4A Panel.
		setObject(new AbsoluteLayout(ba.context));
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public void LoadLayout(String name, BA ba) throws Exception {
		ViewGroup panel = getObject();
		int first = panel.getChildCount();
		LayoutInflater.from(ba.context).inflate(ba.context.getResources().getIdentifier(name.toLowerCase(), "layout", ba.context.getPackageName()), panel, true);
		for (int i = first; i < panel.getChildCount(); i++)
			bind(panel.getChildAt(i), ba);
	}

	@SuppressWarnings("unchecked")
	private static void bind(View view, BA ba) throws Exception {
		if (view.getId() != View.NO_ID) {
			String id = view.getResources().getResourceEntryName(view.getId()).toLowerCase();
			try {
				Field f = ba.moduleClass.getField("_" + id);
				f.set(ba.eventsTarget, AbsObjectWrapper.ConvertToWrapper((AbsObjectWrapper<Object>) f.getType().getDeclaredConstructor().newInstance(), view));
			} catch (NoSuchFieldException e) {
				// the module does not use this view by name
			}
			if (ba.htSubs.containsKey(id + "_click"))
				view.setOnClickListener(v -> ba.raiseEvent(v, id + "_click"));
			if (view instanceof EditText && ba.htSubs.containsKey(id + "_textchanged")) {
				((EditText) view).addTextChangedListener(new TextWatcher() {
					String old = "";

					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
						old = s.toString();
					}

					public void onTextChanged(CharSequence s, int start, int before, int count) {
						ba.raiseEvent(view, id + "_textchanged", old, s.toString());
					}

					public void afterTextChanged(Editable s) {
					}
				});
			}
			if (view instanceof RatingBar && ba.htSubs.containsKey(id + "_changed"))
				((RatingBar) view).setOnRatingBarChangeListener((r, rating, fromUser) -> ba.raiseEvent(r, id + "_changed", rating));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				bind(((ViewGroup) view).getChildAt(i), ba);
		}
	}
}
