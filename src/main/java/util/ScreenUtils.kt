package util

import android.content.Context
import android.content.res.Resources

/**
 * Screen size and density helpers.
 */
object ScreenUtils {

    /** The height of the display in pixels. */
    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Converts dp to pixels with the system display density. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
