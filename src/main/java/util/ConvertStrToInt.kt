package util

/** The text as a number, or [default] when it is not one. */
fun String.convertStrToInt(default: Int): Int = trim().toIntOrNull() ?: default
