// Stand-in for the RatingBar add-on: a wrapper of Android's RatingBar; LoadLayout raises <id>_Changed(rating).
package flm.b4a.ratingbar;

import anywheresoftware.b4a.objects.ViewWrapper;

public class RatingBar extends ViewWrapper<android.widget.RatingBar> {
}
