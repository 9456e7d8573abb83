/*
 * Converts between dp and pixels. Most methods scale by the display density and round to the
 * nearest pixel; the xdpi pair scales by the horizontal physical dpi divided by 160.
 */
package app.text;

import android.content.Context;
import android.content.res.Resources;

public abstract class DimenUtils {

    /**
     * dp轉換成px
     */
    public static int dpToPx(float dp) {
        // Uses the system resources rather than a context, and adds 0.5 before truncating so the
        // value rounds. For example, 10 dp at density 2.625 is 26.25 + 0.5 = 26.75, which
        // truncates to 26.
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * dp轉換成px
     */
    public static int dpToPxForContext(Context context, int dpValue) {
        if (context == null) {
            // With no context, the dp value is returned unscaled.
            return dpValue;
        }

        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(((float) dpValue) * density);
    }

    public static int dpToPxByXdpi(Context context, int dpValue) {
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // For example, xdpi 320 gives a factor of 2, so 10 dp becomes 20 px.
        return Math.round(((float) dpValue) * (xdpi / 160.0f));
    }

    /**
     * px轉換成dp
     */
    public static int pxToDpByXdpi(Context context, int pxValue) {
        float xdpi = context.getResources().getDisplayMetrics().xdpi;
        // Inverse of dpToPxByXdpi; with xdpi 320, 20 px becomes 10.
        return Math.round(((float) pxValue) / (xdpi / 160.0f));
    }


    /**
     * dp轉換成px system
     */
    public static int dpToPxSystem(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
