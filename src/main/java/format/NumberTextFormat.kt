package format

/**
 * Number text helpers for amounts that the API sends as strings.
 */

/** Groups the digits of a whole number by thousands ("1485" -> "1,485"). Other text comes back as it is. */
fun String?.separateThousand(): String? {
    val number = this?.trim()?.toLongOrNull() ?: return this
    return "%,d".format(number)
}

/** The text as an Int, or 0 when it is no whole number. */
fun String?.toIntValue(): Int = this?.trim()?.toIntOrNull() ?: 0
