package extensions

import util.ViewUtils

/** True when the string is neither null nor empty (ViewUtils.hasValue). */
fun String?.hasValue(): Boolean = ViewUtils.hasValue(this)

/** The string as an Int, or 0 when it is null or no number. */
fun String?.toSafeInt(): Int = this?.trim()?.toIntOrNull() ?: 0
