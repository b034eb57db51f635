// Stand-in for the B4A runtime's StringUtils.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/** The height that text takes in the label, wrapped at the label's width. */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), label.getLayoutParams().width).build().getHeight();
	}
}
