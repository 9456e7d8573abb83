/*
 * Plays an add-to-cart effect in a full-screen dialog. An image, from the state's bitmap or a
 * default drawable, pulses in size, then slides toward the state's painter while it scales and
 * fades out, and then the state's onFinished runs. The image reports its layout coordinates, and
 * two derived targets turn them into the slide distance. One keyed effect starts the pulse and
 * slide once both targets exist. A second effect waits until the slide and the exit transition
 * have both ended, with all timing taken from the state's size in milliseconds.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.*
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.shoppingv2.android.R
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

@Composable
fun AddCart(state: ImageRequestState) {
    FullScreenDialog {
        // starts hidden and animates in right away
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }

        // Image side length in dp, starting at 110 to match the pulse's first keyframe.
        val sizeAnimation = remember { Animatable(110f) }

        // Translation of the whole box in pixels, animated from zero to the target offsets.
        val offsetX = remember { Animatable(0f) }
        val offsetY = remember { Animatable(0f) }

        // Stays null until the first layout pass, and while it is null both targets are null.
        var coordinates by remember { mutableStateOf<LayoutCoordinates?>(null) }

        // The horizontal slide is the painter's x minus the image's x, minus a third of the image
        // width. For example, an image at x 300 that is 330 px wide, with the painter at x 50,
        // gives 50 - 300 - 110 = -360 px.
        val targetOffsetX by remember {
            derivedStateOf {
                val finalCoordinates = coordinates ?: return@derivedStateOf null
                val initialPosition = finalCoordinates.positionInRoot()

                // A painter that exists but is not attached yields no target, so the slide never
                // starts. With no painter at all, the let below also yields null.
                val isPainterReleased =
                    state.painter?.let { painter -> !painter.isAttached } ?: false
                if (isPainterReleased) {
                    return@derivedStateOf null
                }
                state.painter?.let { painter ->
                    val finalPosition = painter.positionInRoot()
                    (finalPosition.x - initialPosition.x) - (finalCoordinates.size.width / 3)
                }
            }
        }
        // This uses the same rule as the horizontal target, with y and a third of the height.
        val targetOffsetY by remember {
            derivedStateOf {
                val finalCoordinates = coordinates ?: return@derivedStateOf null
                val initialPosition = finalCoordinates.positionInRoot()

                val isPainterReleased =
                    state.painter?.let { painter -> !painter.isAttached } ?: false
                if (isPainterReleased) {
                    return@derivedStateOf null
                }
                state.painter?.let { painter ->
                    val finalPosition = painter.positionInRoot()
                    (finalPosition.y - initialPosition.y) - (finalCoordinates.size.height / 3)
                }
            }
        }

        // True only when both offsets equal their targets exactly. A null target never equals a
        // Float value.
        val offsetXYMatchesPainter by remember {
            derivedStateOf {
                (offsetX.value == targetOffsetX) && (offsetY.value == targetOffsetY)
            }
        }
        // currentState turns false once the exit transition settles, so onFinished waits for both
        // the slide and the fade. It also starts out false, but the targets are null then, so the
        // match is false.
        LaunchedEffect(offsetXYMatchesPainter, visibleState.currentState) {
            if (offsetXYMatchesPainter && !visibleState.currentState) {
                state.onFinished()
            }
        }

        Box(
            modifier = Modifier.offset {
                IntOffset(
                    offsetX.value.roundToInt(),
                    offsetY.value.roundToInt()
                )
            },
            contentAlignment = Alignment.Center
        ) {
            AnimatedVisibility(
                visibleState = visibleState,
                enter = EnterTransition.None,
                exit = scaleOut(tween(state.size)) +
                        fadeOut(
                            animationSpec = tween(durationMillis = state.size)
                        )
            ) {
                // The effect restarts whenever a target changes and returns early until both
                // targets are known.
                LaunchedEffect(targetOffsetX, targetOffsetY) {
                    val dstOffsetX = targetOffsetX ?: return@LaunchedEffect
                    val dstOffsetY = targetOffsetY ?: return@LaunchedEffect

                    // animation
                    val animationDuration = (state.size * 0.33333333f).toInt()
                    // size 110.0f -> 100.0f -> 90.0f -> 100.0f
                    sizeAnimation.animateTo(
                        targetValue = 100f,
                        animationSpec = keyframes {
                            // For the default size of 600, this is about 200 ms. That puts the
                            // keyframes near 50, 100 and 150 ms and leaves roughly 400 ms for the
                            // slide.
                            durationMillis = animationDuration
                            110f at 0
                            100f at (animationDuration * 0.25f).toInt()
                            90f at (animationDuration * 0.5f).toInt()
                            100f at (animationDuration * 0.75f).toInt()
                        }
                    )

                    // move toward the target in the remaining time
                    val moveDuration = state.size - animationDuration

                    // Each axis moves in its own child coroutine, so setting targetState below
                    // does not wait for the move to finish.
                    launch {
                        offsetX.animateTo(
                            dstOffsetX,
                            animationSpec = tween(moveDuration, easing = LinearEasing)
                        )
                    }
                    launch {
                        // Y keeps tween's default easing while X is linear, so the path bends
                        // instead of running straight.
                        offsetY.animateTo(
                            dstOffsetY,
                            animationSpec = tween(moveDuration)
                        )
                    }

                    // hide while moving
                    visibleState.targetState = false
                }

                // The size is truncated to whole dp, so the pulse moves in 1 dp steps.
                val imageModifier = Modifier
                    .size(sizeAnimation.value.toInt().dp)
                    .clip(RoundedCornerShape(4.dp))
                    .onGloballyPositioned {
                        coordinates = it
                    }


                // Without a bitmap, the default drawable gets the same modifier, so it still
                // pulses and reports coordinates.
                state.bitmap?.let {
                    Image(bitmap = it.asImageBitmap(), contentDescription = null, modifier = imageModifier)
                } ?: Image(
                    painter = painterResource(R.drawable.main_page_load_default),
                    contentDescription = null,
                    modifier = imageModifier
                )
            }
        }
    }
}

/**
 * The state is created once per composition position, and later calls with another size or
 * onFinished get the first instance back.
 */
@Composable
fun rememberAddCartState(
    size: Int = 600,
    onFinished: () -> Unit = { }
): ImageRequestState {
    return remember {
        ImageRequestState(
            size = size,
            onFinished = onFinished
        )
    }
}
