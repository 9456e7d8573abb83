package ui.bounce

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text drawn on a Canvas. Its font size is reduced from fontSize, 1 unit at a time, until the
 * measured layout stops overflowing one line. Written in Kotlin from the decompiled AutoSizeTextKt.java
 * and AutoSizeTextPlacement.java, which stay out of the build as its second copy.
 */
@Composable
fun AutoSizeText(text: String, fontSize: TextUnit, color: Color) {
    val textMeasurer = rememberTextMeasurer()
    // Shared between passes: the measure block writes the final layout here and the draw block
    // reads it back.
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    Canvas(
        modifier = Modifier.layout { measurable, constraints ->
            var currentSize = fontSize.value
            var layoutResult: TextLayoutResult
            do {
                layoutResult = textMeasurer.measure(
                    text,
                    TextStyle(color = color, fontSize = currentSize.sp),
                    maxLines = 1,
                    constraints = constraints,
                )
                currentSize -= 1f
            } while (layoutResult.hasVisualOverflow)
            layout.value = layoutResult
            val placeable = measurable.measure(
                constraints.copy(maxWidth = layoutResult.size.width, maxHeight = layoutResult.size.height)
            )
            layout(placeable.width, placeable.height) { placeable.place(0, 0) }
        }
    ) {
        layout.value?.let { drawText(it) }
    }
}
