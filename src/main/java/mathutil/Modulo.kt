package mathutil

/**
 * The remainder of [value] divided by [divisor], never negative for a positive divisor: it picks an entry of a list
 * of [divisor] items in turn (6 modulo 4 = 2, -1 modulo 4 = 3).
 */
fun modulo(value: Int, divisor: Int): Int = Math.floorMod(value, divisor)
