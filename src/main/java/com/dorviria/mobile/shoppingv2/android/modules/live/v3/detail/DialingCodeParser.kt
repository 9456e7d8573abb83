package com.dorviria.mobile.shoppingv2.android.modules.live.v3.detail

private class DialingCodeParser(
    private val text: CharSequence
) : Function0<Int?> {
    override fun invoke(): Int? {
        // Takes the part before the first "+" as a number
        val prefix = text.split("+").getOrNull(0)
        // Text without "+" is parsed whole; "886+1" gives 886, non-digits make toInt throw.
        return prefix?.toInt()
    }
}
