/*
 * Shows an AnnotatedString and reports which character was tapped. BasicText's layout callback
 * stores the latest TextLayoutResult in remembered state and forwards it to the caller's
 * onTextLayout. The tap detector reads that stored layout to turn the tap position into a
 * character offset for onClick. Taps that arrive before the first layout are dropped.
 */
package ui.compose.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun clickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: (Int) -> Unit
) {
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Keying pointerInput on onClick restarts the gesture detector when a new lambda is passed, so
    // taps never call a stale callback.
    val pressIndex = Modifier.pointerInput(onClick) {
        detectTapGestures { pos ->
            layoutResult.value?.let { layoutResult ->
                onClick(layoutResult.getOffsetForPosition(pos))
            }
        }
    }
    // Remembering the lambda keeps the same instance across recompositions until onTextLayout
    // changes.
    val inputTextLayout = remember(layoutResult, onTextLayout) {
        { newLayoutResult: TextLayoutResult ->
            layoutResult.value = newLayoutResult
            onTextLayout(newLayoutResult)
        }
    }

    BasicText(
        text = text,
        modifier = modifier.then(pressIndex),
        style = style,
        onTextLayout = inputTextLayout,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines
    )
}
