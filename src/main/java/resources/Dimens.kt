package resources

import android.content.Context
import android.util.TypedValue
import android.view.View

/** [value] dp in pixels on this context's display. */
fun Context.dp(value: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

/** [value] dp in pixels on this view's display. */
fun View.dp(value: Float): Float = context.dp(value)
