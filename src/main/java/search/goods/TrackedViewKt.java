/*
 * Styles a TextView as a track toggle. When tracked it gets the theme color and the tracked label;
 * otherwise it gets the gray color and the plain track label.
 */
package search.goods;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.dorviria.mobile.shoppingv2.android.R;

import resources.FragmentResourceUtils;

public abstract class TrackedViewKt {
    public static final void updateTrackedState(TextView textView, boolean tracked) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Color and text are both resolved through the view itself. Repeated calls just overwrite
        // them.
        textView.setTextColor(tracked ? FragmentResourceUtils.getColor(textView, R.color.momo_color) : FragmentResourceUtils.getColor(textView, R.color.gray_454545));
        textView.setText(tracked ? FragmentResourceUtils.getString(textView, R.string.track_txt_tracked) : FragmentResourceUtils.getString(textView, R.string.track_txt));
    }
}
