// Stand-in for the B4A runtime's StringUtils.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {
	/**
	 * The height that text takes in the label, wrapped at the label's width: its layout's height, and no less
	 * than the lines that the text's width fills, paragraph by paragraph.
	 */
	public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
		int width = label.getLayoutParams().width;
		int lines = 0;
		for (String paragraph : text.toString().split("\n", -1))
			lines += Math.max(1, (int) Math.ceil(label.getPaint().measureText(paragraph) / width));
		return Math.max(StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), width).build().getHeight(), lines * label.getLineHeight());
	}
}
