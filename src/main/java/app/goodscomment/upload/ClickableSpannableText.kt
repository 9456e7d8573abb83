package app.goodscomment.upload

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * Draws `text` in `normalStyle`. When `highlightText` matches, that range gets `linkStyle` and
 * a "URL" annotation holding `tag`, and clicks on it reach `urlHandler`. With `rangeOnly`, only
 * clicks inside the highlighted range (start inclusive, end exclusive) are passed on.
 */
@Composable
fun ClickableSpannableText(
    modifier: Modifier = Modifier,
    text: String,
    highlightText: String,
    normalStyle: SpanStyle = SpanStyle(),
    linkStyle: SpanStyle = SpanStyle(),
    tag: String = "",
    rangeOnly: Boolean = false,
    urlHandler: (String) -> Unit = {},
) {
    val start = text.indexOf(highlightText)
    // `end` is `start` plus the highlight length. For example, `start` 4 with a 3-character
    // highlight gives 7.
    val end = start + highlightText.length
    // Both branches style the whole text with `normalStyle`. Only a match adds `linkStyle` and
    // the "URL" annotation over start..end.
    val annotatedString = buildAnnotatedString {
        withStyle(normalStyle) {
            append(text)
        }
        if (text.contains(highlightText)) {
            addStyle(linkStyle, start, end)
            addStringAnnotation("URL", tag, start, end)
        }
    }
    // The click handler is rebuilt only when one of these values changes, so the callback stays
    // the same object across recompositions.
    val onClick = remember(annotatedString, start, end, rangeOnly, urlHandler) {
        { offset: Int ->
            // A click does nothing unless a URL annotation is found.
            val urlAnnotation = annotatedString.getStringAnnotations("URL", start, end).firstOrNull()
            if (urlAnnotation != null) {
                if (!rangeOnly || offset in start until end) {
                    urlHandler(urlAnnotation.item)
                }
            }
        }
    }
    ClickableText(
        text = annotatedString,
        modifier = modifier.fillMaxWidth(),
        onClick = onClick,
    )
}
