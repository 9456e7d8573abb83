package app.util

import android.content.res.Resources

/** This many dp in pixels, with the system display density. */
fun Float.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density

/** This many dp in pixels, with the system display density. */
fun Number.toPx(): Float = toFloat().dpToPx()

/** This many dp in pixels (the same as [dpToPx]). */
val Float.dp: Float
    get() = dpToPx()
