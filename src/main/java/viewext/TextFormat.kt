package viewext

import android.view.View
import androidx.annotation.StringRes

/** The format string resource, from the view's context, filled with the arguments (a null one shows as "null", as String.format does). */
fun View.formatString(@StringRes resId: Int, vararg formatArgs: Any?): String =
    context.getString(resId, *formatArgs)
