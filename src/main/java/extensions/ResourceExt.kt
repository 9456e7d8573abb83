package extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** The colour resource, resolved with the view's context and theme. */
@ColorInt
fun View.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(context, resId)

/** The colour resource, resolved with the fragment's context; the fragment must be attached. */
@ColorInt
fun Fragment.getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(requireContext(), resId)

/** The string resource from the view's context. */
fun View.string(@StringRes resId: Int): String = context.getString(resId)

/** The string resource, or "" when there is no context (a detached fragment's null context). */
fun Context?.stringOf(@StringRes resId: Int): String = this?.getString(resId).orEmpty()

/** The string resource from the fragment's context, or "" once the fragment is detached. */
fun Fragment.stringOf(@StringRes resId: Int): String = context.stringOf(resId)

/** The format string resource filled with [formatArgs], or "" once the fragment is detached. */
fun Fragment.formatStringOf(@StringRes resId: Int, vararg formatArgs: Any?): String =
    context?.getString(resId, *formatArgs).orEmpty()

/** The drawable resource, resolved with the view's context and theme; null when it can't load. */
fun View.drawable(@DrawableRes resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

/** The colour resource, or 0 (transparent) when there is no context. */
@ColorInt
fun Context?.colorOf(@ColorRes resId: Int): Int = this?.let { ContextCompat.getColor(it, resId) } ?: 0

/** The drawable resource, or null when there is no context. */
fun Context?.drawableOf(@DrawableRes resId: Int): Drawable? = this?.let { ContextCompat.getDrawable(it, resId) }

/** The colour that a "#rrggbb" or "#aarrggbb" string names. */
@ColorInt
fun String.toColor(): Int = android.graphics.Color.parseColor(this)
