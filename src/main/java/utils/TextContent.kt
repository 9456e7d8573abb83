package utils

/** True when the text holds something other than whitespace. */
fun String?.hasContent(): Boolean = !this.isNullOrBlank()
