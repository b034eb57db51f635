// Stand-in for the Hitex recycler add-on: a scrolling list, horizontal and right-to-left when asked. It asks
// <event>_GetItemCount, makes a holder panel per item with <event>_OnCreateViewHolder(panel, type) and fills
// it with <event>_OnBindViewHolder(panel, position); notifyDataSetChanged binds every item again.
package wir.hitex.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Build must come after Horizontal and RTL, which it reads only once, and before Show or
 * notifyDataSetChanged, which fill the list it creates; existing holders are kept, trimmed from
 * the end, and created with view type 0.
 */
public class Hitex_LayoutView extends ViewWrapper<ViewGroup> {
	private BA ba;
	private String eventName;
	private boolean horizontal;
	private boolean rtl;
	private LinearLayout items;

	public Hitex_LayoutView Initializer(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase();
		return this;
	}

	public Hitex_LayoutView ListView() {
		return this;
	}

	public Hitex_LayoutView Horizontal() {
		horizontal = true;
		return this;
	}

	public Hitex_LayoutView RTL() {
		rtl = true;
		return this;
	}

	public void Build() {
		ViewGroup scroll = horizontal ? new HorizontalScrollView(ba.context) : new ScrollView(ba.context);
		items = new LinearLayout(ba.context);
		items.setOrientation(horizontal ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		if (rtl)
			scroll.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		scroll.addView(items);
		setObject(scroll);
	}

	public void Show() {
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		int count = (Integer) ba.raiseEvent(this, eventName + "_getitemcount");
		while (items.getChildCount() > count)
			items.removeViewAt(items.getChildCount() - 1);
		while (items.getChildCount() < count) {
			PanelWrapper holder = new PanelWrapper();
			holder.Initialize(ba, "");
			items.addView(holder.getObject());
			ba.raiseEvent(this, eventName + "_oncreateviewholder", holder, 0);
		}
		for (int i = 0; i < count; i++)
			ba.raiseEvent(this, eventName + "_onbindviewholder", AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), items.getChildAt(i)), i);
	}
}
