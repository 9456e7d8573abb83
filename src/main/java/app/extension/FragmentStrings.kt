package app.extension

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/** The fragment's string [res]. */
fun Fragment.stringRes(@StringRes res: Int): String = getString(res)

/** The fragment's string [res] formatted with [args]. */
fun Fragment.formatStringRes(@StringRes res: Int, vararg args: Any): String = getString(res, *args)
