/*
 * Shows a text cut to a set number of lines, with a clickable show-more label at the bottom end
 * that opens the full text. The first pass lays out the whole text. That layout result is stored
 * in state and drives an effect that picks a shorter display string. The new string recomposes the
 * Text and yields a new layout. A click clears the display string, so the next layout starts over,
 * expanded.
 */
package cyletor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp

@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: Int,
    showMoreText: String,
    showMoreFontSize: Int,
    color: Color,
    maxLines: Int
) {
    val ellipsis = '\u2026'
    var getExpanded = remember { mutableStateOf(false) }
    var getTextLayoutResultState = remember { mutableStateOf<TextLayoutResult?>(null) }
    var getLastText = remember { mutableStateOf("") }
    // Keyed on text, so a new text drops any shortened string and the full text shows again. Null
    // means no display string has been chosen yet, which also hides the label.
    var getDisplayText = remember(text) { mutableStateOf<String?>(null) }
    var getOverflowing = remember { mutableStateOf(false) }

    val layoutResult = getTextLayoutResultState.value
    // Reruns after each new layout. When a shortened string no longer overflows, neither branch
    // below sets state, so the passes stop.
    LaunchedEffect(layoutResult) {
        layoutResult?.let { textLayoutResult ->
            if (getLastText.value != text) {
                getLastText.value = text
                getExpanded.value = false
            }

            if (getExpanded.value) {
                getDisplayText.value = text
            } else if (textLayoutResult.hasVisualOverflow) {
                val lastLineStartIndex = textLayoutResult.getLineStart(maxLines - 1)
                // Visible end of the last allowed line, with trailing whitespace left out.
                // maxLines must be at least 1 for these line indexes.
                val showMoreStringOverflow = textLayoutResult.getLineEnd(maxLines - 1, true)
                // Example: a last line from 150 to 200 holds 50 chars, more than a 9-char label
                // plus one, so the text is cut. A shorter last line keeps the full text, and the
                // label brings its own ellipsis instead.
                getOverflowing.value = (showMoreStringOverflow - lastLineStartIndex) > showMoreText.length + 1

                // With the end at 200, the first 160 chars are kept. That is 80% of the whole
                // index, not of the last line alone.
                getDisplayText.value = if (getOverflowing.value) {
                    // Cut the text short so the ellipsis and the show-more label fit on the last line
                    text.substring(0, (showMoreStringOverflow * 0.80).toInt()) + ellipsis
                } else {
                    text
                }
            }
        }
    }
    Box(modifier = modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Text(
            text = getDisplayText.value ?: text,
            fontSize = fontSize.sp,
            onTextLayout = { textLayoutResult ->
                getTextLayoutResultState.value = textLayoutResult
            },
            maxLines = if (getExpanded.value) Int.MAX_VALUE else maxLines
        )
        // Shown only while collapsed, and only after the effect has chosen a display string, which
        // in that state happens only when the layout overflowed.
        if (!getExpanded.value && getDisplayText.value != null) {
            val annotatedString = if (getOverflowing.value) {
                buildAnnotatedString {
                    withStyle(style = SpanStyle(color = color)) {
                        append(showMoreText)
                    }
                }
            } else {
                buildAnnotatedString {
                    withStyle(style = SpanStyle(color = Color.Black)) {
                        append(ellipsis)
                    }
                } + buildAnnotatedString {
                    withStyle(style = SpanStyle(color = color)) {
                        append(showMoreText)
                    }
                }
            }


            Text(text = annotatedString,
                fontSize = showMoreFontSize.sp,
                modifier = modifier
                    .clickable {
                        // Expands the view. Clearing the display string makes the Text show the
                        // full text with no line cap, and this label disappears.
                        getExpanded.value = !getExpanded.value
                        getDisplayText.value = null
                    }
                    .align(Alignment.BottomEnd)
            )
        }
    }
}
