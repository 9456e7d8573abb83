package app.text

import android.content.Context
import kotlin.math.roundToInt

/** dp converted to whole pixels with this context's display density. */
fun Context.dpToPixel(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()
