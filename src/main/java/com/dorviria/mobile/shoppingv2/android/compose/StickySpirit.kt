/*
 * Provides a floating box that starts at the bottom-end of a constrained area and is lifted upward
 * by index. The user can drag and fling it. Afterwards it settles at the left or right edge, and
 * also at the top or bottom edge when it lands near one. The Animatable carries all drag and fling
 * movement. A layout modifier adds a fixed vertical base slot from clampOffset, and bounds derived
 * from the container and measured sizes keep the two together inside the area. StickySpirit reads
 * maxWidth and maxHeight from its BoxWithConstraints scope, which StickySpiritLayout supplies.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.tween
import androidx.compose.animation.splineBasedDecay
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitTouchSlopOrCancellation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * A tap fires onClick once the press is released and also onOffsetChange through onTap. Dragging
 * calls neither. The index parameter picks the stacking slot.
 */
@Composable
fun BoxWithConstraintsScope.StickySpirit(
    index: Int = 0,
    zIndex: Float = 0f,
    onOffsetChange: () -> Unit = {},
    onClick: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // Translation in pixels added on top of the base slot. It starts at zero, so the box first
    // appears exactly at its slot.
    val animatable = remember { Animatable(Offset.Zero, Offset.VectorConverter) }

    // Holds only the sign (+1 or -1 per axis) of the latest drag step, not a position. A step with
    // no movement on an axis counts as -1.
    val dragPosition = remember { mutableStateOf(Offset.Zero) }
    // Stays zero until the first onSizeChanged, so until then the bounds below equal the full
    // container size.
    val sizeState = remember { mutableStateOf(IntSize(0, 0)) }

    val density = LocalDensity.current
    // Wrapped so the derived states, remembered once, read the current constraints rather than the
    // first ones.
    val maxHeightState = rememberUpdatedState(maxHeight)
    val maxWidthState = rememberUpdatedState(maxWidth)
    // Free vertical space in pixels: container height minus box height, for example 1000 - 100 =
    // 900.
    val positionBounds = remember {
        derivedStateOf { density.run { maxHeightState.value.toPx() } - sizeState.getSize().height }
    }
    // Free horizontal space in pixels, which is how far left the box may move from the right edge.
    val lowerBound = remember {
        derivedStateOf { density.run { maxWidthState.value.toPx() } - sizeState.getSize().width }
    }

    Box(
        modifier = Modifier
            .align(Alignment.BottomEnd)
            .zIndex(zIndex)
            .offset {
                // Applies the animated translation; any fractional pixels are dropped by toInt.
                IntOffset(animatable.value.x.toInt(), animatable.value.y.toInt())
            }
            .layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // The base slot is recomputed on every measure, so it follows changes in size and
                // constraints.
                val limitY = positionBounds.getUpperBound()
                val height = placeable.height
                // Despite its name, density here holds the 10dp gap between stacked slots, in
                // pixels.
                val density = 10.dp.toPx()
                val offsetY = clampOffset(limitY, height, density, index)
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, offsetY.toInt())
                }
            }
            .onSizeChanged {
                // The measured size feeds both the layout bounds and the end-of-fling bounds.
                sizeState.setSize(it)
            }
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        if (tryAwaitRelease()) {
                            onClick()
                            Timber.d("click")
                        }
                    },
                    onTap = { onOffsetChange() }
                )
            }
            .pointerInput(Unit) {
                // The decay is used only to predict where a fling would come to rest; it never
                // runs as an animation.
                val decay = splineBasedDecay<Offset>(this)
                coroutineScope {
                    while (true) {
                        // A fresh tracker for each gesture keeps earlier samples out of the
                        // release velocity.
                        val tracker = VelocityTracker()
                        Timber.d("newVelocityTracker")
                        animatable.stop()
                        awaitPointerEventScope {
                            val down = awaitFirstDown()
                            var change: PointerInputChange?
                            // 超過觸控閾值後才開始拖曳
                            do {
                                // Returns null if the pointer lifts before passing slop. The
                                // callback consumes the change that crosses slop, which ends the
                                // loop.
                                change = awaitTouchSlopOrCancellation(down.id) { slopChange, _ ->
                                    Timber.d("drag")
                                    slopChange.consume()
                                }
                            } while (change != null && !change.isConsumed)
                            // When the change is null, the tracker stays empty and the velocity is
                            // zero, yet the box still settles to an edge below.
                            if (change != null) {
                                // 確認變動的位移更新tracker並取得方向
                                drag(down.id) { dragChange ->
                                    launch {
                                        // Each step snaps by the raw pointer delta, so the box
                                        // follows the finger with no easing.
                                        val targetOffset = animatable.value + dragChange.positionChange()
                                        // These offsets equal the pointer delta, and only their
                                        // signs are kept.
                                        val xOffset = targetOffset.x - animatable.value.x
                                        val yOffset = targetOffset.y - animatable.value.y
                                        dragPosition.value = Offset(
                                            if (xOffset > 0) 1f else -1f, if (yOffset > 0) 1f else -1f
                                        )
                                        Timber.d("${targetOffset.x} ${targetOffset.y}")
                                        animatable.snapTo(targetOffset)
                                    }
                                    tracker.addPosition(dragChange.uptimeMillis, dragChange.position)
                                    Timber.d("position: ${dragChange.position}")
                                }
                            }
                        }
                        // Velocity in px/s from this gesture's samples, or zero when none were
                        // added.
                        val velocity = tracker.calculateVelocity()
                        var horizontalVelocity = -velocity.x.div(5)// 速度過大，通常除個5比較好
                        var verticalVelocity = -velocity.y.div(5)// 速度過大，通常除個5比較好

                        // 這裡處理慣性滑動及 position out of bound 的狀況
                        if (dragPosition.value.y > 0) {
                            verticalVelocity = kotlin.math.abs(verticalVelocity)
                        } else {
                            verticalVelocity = -kotlin.math.abs(verticalVelocity)
                        }
                        if (dragPosition.value.x > 0) {
                            horizontalVelocity = kotlin.math.abs(horizontalVelocity)
                        } else {
                            horizontalVelocity = -kotlin.math.abs(horizontalVelocity)
                        }

                        Timber.d("horizontalVelocity: $horizontalVelocity")
                        Timber.d("verticalVelocity: $verticalVelocity")
                        // The resting point the reduced velocity would reach if it decayed freely
                        // from the current offset.
                        val target1 = decay.calculateTargetValue(
                            Offset.VectorConverter,
                            animatable.value,
                            Offset(horizontalVelocity, verticalVelocity)
                        )
                        Timber.d("target1: $target1")
                        val lowerLimit = lowerBound.getLowerBound()
                        val positionLimit = positionBounds.getUpperBound()

                        // Keeps x between the left edge (minus the free width) and the right edge
                        // (0).
                        val targetX1 = target1.x.coerceIn(-lowerLimit, 0f)
                        // Snap distance equals one box height plus the 10dp gap.
                        val offset = sizeState.getSize().height + 10.dp.toPx()
                        val dpOffset = 10.dp.toPx()
                        // The positive size of the base slot; translating down by this much puts
                        // the box on the bottom edge.
                        val targetY1Stopped = -clampOffset(
                            positionLimit, sizeState.getSize().height, dpOffset, index
                        )
                        // The translation that puts the box on the top edge.
                        val targetY1Max = targetY1Stopped - positionLimit
                        // With free height 900, height 100 and a base of -500, y stays within
                        // [-400, 500].
                        val targetY1 = target1.y.coerceIn(targetY1Max, targetY1Stopped)

                        // Pulls y to an edge when it is within the snap distance, and the bottom
                        // is checked first. With a snap distance of 130, a y of 420 becomes 500.
                        val target2 = when {
                            kotlin.math.abs(targetY1Stopped - targetY1) <= offset -> targetY1Stopped
                            kotlin.math.abs(targetY1Max - targetY1) <= offset -> targetY1Max
                            else -> targetY1
                        }
                        val target = Offset(targetX1, target2)
                        Timber.d("target2: $target")
                        // Launched so the loop can go back to waiting for the next touch while the
                        // box moves.
                        launch {
                            // A box past the middle of the free width goes to the left edge,
                            // otherwise to the right edge, while y animates to target2 at the same
                            // time.
                            if (target.x < (-lowerBound.getLowerBound() / 2)) {
                                animatable.animateTo(
                                    targetValue = target.copy(x = -lowerBound.getLowerBound()),
                                    animationSpec = tween(ANIMATE_DURATION, easing = LinearEasing)
                                )
                            } else {
                                animatable.animateTo(
                                    targetValue = target.copy(x = 0f),
                                    animationSpec = tween(ANIMATE_DURATION, easing = LinearEasing)
                                )
                            }
                            Timber.d("animate: ${animatable.value}")
                        }
                    }
                }
            }
    ) {
        content()
    }
}

@Composable
fun StickySpiritLayout(content: @Composable BoxWithConstraintsScope.() -> Unit) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 10.dp, top = 116.dp, end = 10.dp, bottom = 10.dp)
    ) {
        content()
    }
}

/**
 * Gives the base vertical offset for a slot. The first term, -(limitY/2 + height/2), puts the
 * box's bottom at the vertical middle. Each index lifts it by height plus gap, and the result is
 * kept between -limitY (top) and 0 (bottom). With limitY 900, height 100 and gap 30, index 0 gives
 * -500, index 1 gives -630, and index 7 gives -1410, which is clamped to -900. height/2 uses
 * integer division.
 */
private fun clampOffset(
    limitY: Float,
    height: Int,
    density: Float,
    index: Int
): Float {
    val offsetY =
        -(limitY.div(2f) + height.div(2)) - (
            height * index + density * index
            )
    return offsetY.coerceIn(-limitY, 0f)
}

private fun MutableState<IntSize>.getSize() = this.value

private fun MutableState<IntSize>.setSize(
    size: IntSize
) {
    this.value = size
}

/**
 * Both getters return the same state value; the names do not change the result.
 */
private fun State<Float>.getLowerBound() = this.value
private fun State<Float>.getUpperBound() = this.value

/**
 * Duration in milliseconds of the linear settle animation.
 */
private const val ANIMATE_DURATION = 300
