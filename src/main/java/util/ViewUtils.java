package util;

import android.content.Context;
import android.content.res.Resources;

import androidx.core.content.ContextCompat;

/**
 * View helpers shared by the screens: colours from resources and dp conversion.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** The colour that {@code colorRes} names, resolved against the context's theme. */
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** Converts dp to pixels with the system display density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
