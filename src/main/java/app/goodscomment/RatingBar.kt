package app.goodscomment

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment.Companion.CenterVertically
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.ceil
import kotlin.math.floor

@Composable
fun ratingBar(
    modifier: Modifier = Modifier,
    count: Int = 5,
    rating: Float,
    onRatingChanged: (Int) -> Unit = {},
    starSize: Dp = 30.dp,
    draggable: Boolean = true
) {
    // Pointer positions are in pixels, so the star width is converted once here.
    val rawStarSize = with(LocalDensity.current) { starSize.toPx() }
    Row(
        modifier = if (draggable) {
            modifier.then(
                Modifier.pointerInput(Unit) {
                    awaitEachGesture {
                        // The rating is the number of stars up to the pointer's x position
                        val down = awaitFirstDown()
                        // Maps x to stars with ceil, so touching any part of a star selects it.
                        // With 30px stars, x=45 gives 1.5, which becomes 2. x=0 gives 0, and x is
                        // clamped so the result never exceeds count.
                        onRatingChanged(
                            ceil(
                                down.position.x.coerceIn(
                                    0f,
                                    rawStarSize * count
                                ) / rawStarSize
                            ).toInt()
                        )
                        drag(down.id) { change ->
                            change.consume()
                            onRatingChanged(
                                ceil(
                                    change.position.x.coerceIn(
                                        0f,
                                        rawStarSize * count
                                    ) / rawStarSize
                                ).toInt()
                            )
                        }
                    }
                }
            )
        } else modifier,
        verticalAlignment = CenterVertically
    ) {
        val starHasHalf = (rating - floor(rating) > 0)
        for (i in 1..count) {
            star(
                modifier = Modifier.size(starSize),
                state = when {
                    i <= rating -> StarState.FULL
                    // Any nonzero fraction shows a half star rather than rounding. Rating 3.2
                    // gives stars 1-3 full, star 4 half and star 5 empty.
                    starHasHalf && i == floor(rating).toInt() + 1 -> StarState.HALF
                    else -> StarState.EMPTY
                }
            )
        }
    }
}

@Composable
fun star(
    modifier: Modifier,
    state: StarState
) {
    // Fades over 100ms when a star changes state.
    Crossfade(
        targetState = state,
        animationSpec = tween(100)
    ) { style ->
        Icon(
            painter = painterResource(style.iconRes),
            contentDescription = "star",
            modifier = modifier,
            tint = Color.Unspecified
        )
    }
}
