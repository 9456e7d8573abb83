package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/** The colour that [colorRes] names, for this context's theme. */
@ColorInt
fun Context.getColorCompat(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

/** The drawable that [drawableRes] names, or null when it can't be loaded. */
fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? = ContextCompat.getDrawable(this, drawableRes)

/** The string that [stringRes] names, formatted with [formatArgs] when there are any. */
fun Context.getStringCompat(@StringRes stringRes: Int, vararg formatArgs: Any): String =
    if (formatArgs.isEmpty()) getString(stringRes) else getString(stringRes, *formatArgs)
