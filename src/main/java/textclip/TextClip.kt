package textclip

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

/**
 * [text] with its first occurrence of [clipText] set in bold. Without such an occurrence (or with
 * an empty [clipText]) the text comes back plain.
 */
fun clipSpanText(text: String, clipText: String): CharSequence {
    val builder = SpannableStringBuilder(text)
    if (clipText.isEmpty()) return builder
    val start = text.indexOf(clipText)
    if (start >= 0) {
        builder.setSpan(
            StyleSpan(Typeface.BOLD),
            start,
            start + clipText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return builder
}
