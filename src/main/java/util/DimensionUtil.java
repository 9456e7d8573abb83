package util;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density, rounded to whole pixels.
 */
public final class DimensionUtil {

    private DimensionUtil() {
    }

    /** The pixel size of {@code dp} density-independent pixels. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /** Same as {@link #dpToPx(int)}. */
    public static int dp(int dp) {
        return dpToPx(dp);
    }
}
