package app.text

import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.TextView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Returns once [view] has been laid out (at once when it already has a width). */
suspend fun awaitMeasured(view: View) {
    if (view.isLaidOut && view.width > 0) return
    suspendCancellableCoroutine { cont ->
        if (view.isLaidOut && !view.isLayoutRequested) return@suspendCancellableCoroutine cont.resume(Unit)
        val listener = object : View.OnLayoutChangeListener {
            override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                v.removeOnLayoutChangeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        view.addOnLayoutChangeListener(listener)
        // A cancelled wait takes its listener off the view.
        cont.invokeOnCancellation { view.removeOnLayoutChangeListener(listener) }
    }
}

/**
 * [text] fitted to this view's width on one line so that [targetText] stays whole: the words before and after it are
 * shortened with "…" as needed; [span] marks [targetText]. Without [targetText] in [text], the text is returned as is.
 */
fun TextView.ellipsizeAroundTarget(text: String, targetText: String, span: Any): CharSequence {
    val start = text.indexOf(targetText)
    if (start < 0 || targetText.isEmpty()) return text
    val available = (width - paddingLeft - paddingRight).toFloat()
    var before = text.substring(0, start)
    var after = text.substring(start + targetText.length)
    var cutBefore = false
    var cutAfter = false
    fun joined() = (if (cutBefore) "…" else "") + before + targetText + after + (if (cutAfter) "…" else "")
    // The longer side loses a character at a time until the line fits or nothing is left to cut.
    while (available > 0 && paint.measureText(joined()) > available && (before.isNotEmpty() || after.isNotEmpty())) {
        if (before.length >= after.length) {
            before = before.substring(1)
            cutBefore = true
        } else {
            after = after.substring(0, after.length - 1)
            cutAfter = true
        }
    }
    val result = SpannableString(joined())
    val spanStart = (if (cutBefore) 1 else 0) + before.length
    result.setSpan(span, spanStart, spanStart + targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return result
}
