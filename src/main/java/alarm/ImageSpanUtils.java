/*
 * Places an image span over the first case-insensitive match of text, drawing those characters as
 * the drawable labelImageResId, and returns the same spannable. The alignment argument 2 is passed
 * only on API 29 and above.
 */
package alarm;

import android.os.Build;
import android.text.Spannable;
import android.text.style.ImageSpan;

import com.dorviria.mobile.shoppingv2.android.app.App;

import kotlin.jvm.internal.Intrinsics;

public abstract class ImageSpanUtils {
    public static final Spannable highlightText(Spannable spannable, String text, int labelImageResId) {
        Intrinsics.checkNotNullParameter(spannable, "<this>");
        if (text == null || text.length() == 0) {
            return spannable;
        }
        // For example, "Hot sale" with text "SALE" gives index 4 and end 8. No match gives -1, and
        // the spannable comes back unchanged, as it does for null or empty text.
        int index = kotlin.text.StringsKt.indexOf(spannable.toString(), text, 0, true);
        int length = text.length() + index;
        if ((index < 0 || index > spannable.length()) || (length < 0 || length > spannable.length())) {
            return spannable;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            spannable.setSpan(new ImageSpan(App.Companion.getContext(), labelImageResId, 2), index, length, 17);
        } else {
            spannable.setSpan(new ImageSpan(App.Companion.getContext(), labelImageResId), index, length, 17);
        }
        return spannable;
    }
}
