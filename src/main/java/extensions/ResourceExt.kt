package extensions

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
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
