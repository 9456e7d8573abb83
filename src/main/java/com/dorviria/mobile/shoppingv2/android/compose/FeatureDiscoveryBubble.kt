/*
 * Shows a full-screen coach mark that dims the screen, cuts a pulsing hole around an anchor view,
 * and places a titled bubble with a small arrow above or below that hole. The anchor's window
 * position and size are read once per composition into position, anchorWidth and anchorHeight. The
 * two Canvas layers and the Surface then all place themselves from those shared values. A
 * MutableTransitionState drives a fade in on entry and a fade out on any tap. A LaunchedEffect
 * watches that state and calls onDismiss once the fade out has finished.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.positionInWindow
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.toSize
import kotlin.math.pow
import kotlin.math.sqrt
import theme.ActionTextColor
import theme.TitleTextColor

/**
 * trianglePosition chooses the side: with TOP the arrow and bubble sit under the anchor, otherwise
 * above it. offsetDp shifts only the bubble sideways, not the arrow, and the result is still
 * limited by the edge clamp below.
 */
@Composable
fun FeatureDiscoveryBubble(
    titleRes: Int,
    messageRes: Int,
    anchor: LayoutCoordinates?,
    trianglePosition: BarPosition,
    offsetDp: Dp,
    clipShape: ClipShape = ClipShape.RECT,
    inverted: Boolean = true,
    onDismiss: () -> Unit = EmptyAction
) {
    BubbleOverlay {
        // Starting at false with target true makes AnimatedVisibility run the fade in on the first
        // frame instead of appearing already shown.
        val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
        // Notify the caller once the exit animation has settled
        LaunchedEffect(visibleState.currentState, visibleState.targetState) {
            // At start current is false and target is true, so this does not fire. It fires only
            // when both values read false, which happens after a tap has set the target to false
            // and the fade out has finished.
            if (visibleState.currentState == visibleState.targetState && !visibleState.targetState) {
                onDismiss()
            }
        }
        AnimatedVisibility(
            visibleState = visibleState,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            val pulse = remember { Animatable(0f) }
            LaunchedEffect(Unit) {
                // Moves between 0 and 10 every 400 ms, reversing direction and never stopping. The
                // Canvas reads pulse.value while drawing, so the cut-out grows and shrinks by up
                // to 10 px on each side.
                pulse.animateTo(10f, infiniteRepeatable(tween(400), RepeatMode.Reverse))
            }
            // Any tap on the full-screen box starts the fade out. indication = null hides the
            // ripple, and the remembered interaction source is kept across recompositions.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { visibleState.targetState = false }
            ) {
                val density = LocalDensity.current
                // The status bar top inset in pixels.
                val statusBarHeight = WindowInsets.statusBars.getTop(density)
                val anchorPosition =
                    if (anchor != null && anchor.isAttached) anchor.positionInWindow() else Offset.Zero
                // Shift by the status bar height unless the anchor is already measured below it
                val position = remember(anchorPosition) {
                    // Example: an anchor at window y = 300 with a 72 px status bar ends up at y =
                    // 300 when inverted and at y = 228 otherwise.
                    anchorPosition + Offset(0f, if (inverted) 0f else 0f - statusBarHeight)
                }
                val anchorWidth = remember(anchor) {
                    // A null anchor gives a zero size, which shrinks the hole to just the pulse
                    // margin at position.
                    if (anchor != null) anchor.size.toSize().width else 0f
                }
                val anchorHeight = remember(anchor) {
                    if (anchor != null) anchor.size.toSize().height else 0f
                }

                // Dim the screen and cut out a pulsing hole around the anchor
                Canvas(modifier = Modifier.fillMaxSize()) {
                    // An 80% black scrim over the whole screen; the clear shapes below punch
                    // through it.
                    drawRect(Color.Black.copy(alpha = 0.8f))
                    if (clipShape == ClipShape.RECT) {
                        // BlendMode.Clear erases scrim pixels instead of painting. Example: a
                        // 200x80 anchor at pulse 10 clears a 220x100 rounded rect that starts 10
                        // px up and left of the anchor.
                        drawRoundRect(
                            color = Color.Transparent,
                            topLeft = position - Offset(pulse.value, pulse.value),
                            size = Size(anchorWidth + pulse.value * 2, anchorHeight + 2 * pulse.value),
                            cornerRadius = CornerRadius(5f, 5f),
                            blendMode = BlendMode.Clear
                        )
                    } else {
                        // The radius is half the anchor's diagonal, so the circle surrounds the
                        // whole rectangle. Example: a 60x80 anchor has a diagonal of 100, giving a
                        // radius of 50 plus the pulse.
                        drawCircle(
                            color = Color.Transparent,
                            radius = sqrt(anchorWidth.pow(2) + anchorHeight.pow(2)) / 2 + pulse.value,
                            center = position + Offset(anchorWidth / 2, anchorHeight / 2),
                            blendMode = BlendMode.Clear
                        )
                    }
                }

                // Arrow pointing from the bubble to the anchor
                Canvas(
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // The arrow's left edge is placed at the anchor's horizontal center.
                        // Vertically it sits ArrowWidth below the anchor's bottom for TOP, or
                        // ArrowWidth above its top otherwise.
                        layout(placeable.width, placeable.height) {
                            placeable.place(
                                (position.x + anchorWidth / 2).toInt(),
                                (if (trianglePosition == BarPosition.TOP) {
                                    position.y + anchorHeight + ArrowWidth.toPx()
                                } else {
                                    position.y - placeable.height - ArrowWidth.toPx()
                                }).toInt()
                            )
                        }
                    }
                ) {
                    // Both triangles are 40 px wide at the base and centered on the canvas. The
                    // TOP one points 20 px up past the top edge, toward the anchor; the other
                    // points 20 px down past the bottom edge.
                    val path = if (trianglePosition == BarPosition.TOP) {
                        Path().apply {
                            moveTo(size.width / 2f - 20f, 0f)
                            lineTo(size.width / 2f, -20f)
                            lineTo(size.width / 2f + 20f, 0f)
                            close()
                        }
                    } else {
                        Path().apply {
                            moveTo(size.width / 2f - 20f, size.height)
                            lineTo(size.width / 2f, size.height + 20f)
                            lineTo(size.width / 2f + 20f, size.height)
                            close()
                        }
                    }
                    drawPath(path, Color.White)
                }

                Surface(
                    modifier = Modifier.layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        // x centers the bubble on the anchor, then adds offsetDp. Example: anchor
                        // x 100, width 200 and bubble width 260 give 100 + (200 - 260) / 2 = 70
                        // before the offset.
                        val offset = if (trianglePosition == BarPosition.TOP) {
                            IntOffset(
                                position.x.toInt() + (anchorWidth.toInt() - placeable.width) / 2 + offsetDp.toPx().toInt(),
                                position.y.toInt() + anchorHeight.toInt() + ArrowWidth.toPx().toInt()
                            )
                        } else {
                            IntOffset(
                                position.x.toInt() + (anchorWidth.toInt() - placeable.width) / 2 + offsetDp.toPx().toInt(),
                                position.y.toInt() - placeable.height - ArrowWidth.toPx().toInt()
                            )
                        }
                        layout(placeable.width, placeable.height) {
                            // Keep the bubble at least 10dp away from the horizontal screen edges
                            val maxX = constraints.maxWidth - placeable.width - 10.dp.toPx().toInt()
                            // The lower bound of maxX keeps the range non-empty for wide bubbles.
                            // With 10dp = 20 px and a 1080 px screen, a 400 px bubble gives maxX
                            // 660, so an x of 900 becomes 660. A 1100 px bubble gives maxX -40,
                            // raised to 20, so x is 20.
                            placeable.place(
                                offset.x.coerceIn(10.dp.roundToPx()..maxX.coerceAtLeast(10.dp.roundToPx())),
                                offset.y
                            )
                        }
                    },
                    shape = RoundedCornerShape(5.dp)
                ) {
                    Column(
                        modifier = Modifier.padding(10.dp),
                        verticalArrangement = Arrangement.spacedBy(5.dp)
                    ) {
                        Text(
                            text = stringResource(titleRes),
                            modifier = Modifier.padding(vertical = 4.dp),
                            color = TitleTextColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = stringResource(messageRes),
                            fontSize = 13.sp
                        )
                        // A fixed label with no click handler of its own; a tap here reaches the
                        // full-screen box and dismisses the bubble like a tap anywhere else.
                        Text(
                            text = "\u6211\u77e5\u9053\u4e86",
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(vertical = 3.dp),
                            color = ActionTextColor,
                            fontSize = 13.sp
                        )
                    }
                }
            }
        }
    }
}

/**
 * The gap between the anchor edge and both the arrow and the bubble. It is turned into pixels with
 * toPx inside the density-aware layout scopes.
 */
val ArrowWidth = 30.dp
