/*
 * Draws a 12dp rounded progress bar as two layers in a Box: a flat palette-coloured track, with a
 * gradient bar on top whose width comes from ratio. When skipAnimation is true, the gradient is
 * drawn at ratio straight away. Otherwise its width springs up from zero once animate turns false.
 */
package cyletor

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import palette.ColorPalette

@Composable
fun ColorRatioBar(
    modifier: Modifier,
    ratio: Float,
    animate: Boolean,
    skipAnimation: Boolean,
) {

    Box(
        modifier = modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.CenterStart
    ) {
        ColorBar(
            modifier,
            ColorPalette.palette18
        )

        GradientColorBar(
            modifier,
            ratio,
            Brush.horizontalGradient(
                listOf(ColorPalette.palette05, ColorPalette.palette35)
            ),
            animate,
            skipAnimation
        )
    }
}

@Composable
fun GradientColorBar(
    modifier: Modifier,
    ratio: Float,
    colorBrush: Brush,
    animate: Boolean,
    skipAnimation: Boolean
) {
    // The remembered Animatable keeps its value across recompositions, so a new ratio alone does
    // not move the bar.
    val ratioAnim = remember {
        Animatable(0f)
    }
    // The effect restarts only when animate changes. The spring runs only while animate is false
    // and skipAnimation is false, so the bar stays at zero until then.
    LaunchedEffect(key1 = animate) {
        if (!animate && !skipAnimation) {
            ratioAnim.animateTo(ratio, animationSpec = spring(dampingRatio = 3f))
        }
    }

    Box(
        modifier = modifier
            .fillMaxWidth(fraction = if (skipAnimation) ratio else ratioAnim.value)
            .height(12.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .background(colorBrush)
    )
}

@Composable
fun ColorBar(
    modifier: Modifier,
    color: Color
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(12.dp)
            .clip(shape = RoundedCornerShape(10.dp))
            .background(color)
    )
}
