// Stand-in for the B4A runtime's ViewWrapper. Geometry reads and writes the view's layout params in px,
// as set, so sizes are known before Android lays the view out.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Exposes no Left, BringToFront, Invalidate or RequestFocus, which B4A's View offers; Top and
 * SetLayout are the only ways to place a view.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	protected AbsoluteLayout.LayoutParams lp() {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		if (p instanceof AbsoluteLayout.LayoutParams)
			return (AbsoluteLayout.LayoutParams) p;
		AbsoluteLayout.LayoutParams a = p == null ? new AbsoluteLayout.LayoutParams(0, 0, 0, 0) : new AbsoluteLayout.LayoutParams(p.width, p.height, 0, 0);
		getObject().setLayoutParams(a);
		return a;
	}

	public void SetLayout(int left, int top, int width, int height) {
		getObject().setLayoutParams(new AbsoluteLayout.LayoutParams(width, height, left, top));
	}

	public int getTop() {
		return lp().y;
	}

	public void setTop(int top) {
		AbsoluteLayout.LayoutParams p = lp();
		p.y = top;
		getObject().setLayoutParams(p);
	}

	public int getWidth() {
		return getObject().getLayoutParams() == null ? 0 : getObject().getLayoutParams().width;
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		p.width = width;
		getObject().setLayoutParams(p);
	}

	public int getHeight() {
		return getObject().getLayoutParams() == null ? 0 : getObject().getLayoutParams().height;
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams p = getObject().getLayoutParams();
		p.height = height;
		getObject().setLayoutParams(p);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}

	public Object getTag() {
		return getObject().getTag();
	}

	public void RemoveView() {
		if (getObject().getParent() != null)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
