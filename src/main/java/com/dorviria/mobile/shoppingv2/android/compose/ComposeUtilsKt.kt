/*
 * Small Compose helpers that share no state: deep links arriving through new intents go to
 * navigation, a field drops focus once the keyboard it raised is hidden, and a tab indicator
 * follows a pager's scroll. A modifier draws an offset, optionally blurred shadow behind content,
 * and a helper reports whether a coroutine job is still running. A default text-button colour and
 * a minimum input height complete the set. The intent listener and the focus modifier use Compose
 * effects, so their work is tied to when their call site enters and leaves composition.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.core.util.Consumer
import androidx.navigation.NavController
import app.ui.theme2.MomoPalette
import alarm.ContextUtils.findActivity
import kotlinx.coroutines.Job
import kotlin.math.max
import kotlin.math.min

/**
 * The listener is registered once when this enters composition (key Unit) and removed when it
 * leaves. The same Consumer instance is captured so that removal matches it.
 */
@Composable
internal fun OnNewIntentDeepLinkHandler(navController: NavController) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        val onNewIntent = Consumer<Intent> { intent ->
            handleNewIntent(context, navController, intent)
        }
        // If no activity is found, nothing is registered and the removal in onDispose does
        // nothing.
        val activity = findActivity(context)
        activity?.addOnNewIntentListener(onNewIntent)
        onDispose {
            val innerActivity = findActivity(context)
            innerActivity?.removeOnNewIntentListener(onNewIntent)
        }
    }
}

/**
 * Intents without a data URI are ignored. Otherwise the activity's intent is replaced before
 * navigating, so later reads of the activity intent see the deep link rather than the launch
 * intent.
 */
private fun handleNewIntent(context: Context, navController: NavController, intent: Intent) {
    val uri = intent.data ?: return
    findActivity(context)?.also {
        it.intent = intent
    }
    navController.navigate(uri)
}

/**
 * Focus is cleared only when the keyboard goes from shown to hidden during the current focus. For
 * example, focus arrives with the keyboard hidden: the flag stays false. The keyboard then shows
 * and the flag becomes true. When it hides, the effect restarts with false and clears focus.
 */
@OptIn(ExperimentalLayoutApi::class)
@SuppressLint("ModifierFactoryExtensionFunction")
internal fun Modifier.clearFocusOnKeyboardDismiss(): Modifier = composed {
    var isFocused by remember { mutableStateOf(false) }
    var keyboardAppearedSinceLastFocused by remember { mutableStateOf(false) }

    // The effect exists only while focused, so losing focus removes it from composition and
    // cancels it.
    if (isFocused) {
        val imeIsVisible = WindowInsets.isImeVisible
        val focusManager = LocalFocusManager.current
        LaunchedEffect(imeIsVisible) {
            when {
                imeIsVisible -> {
                    keyboardAppearedSinceLastFocused = true
                }

                keyboardAppearedSinceLastFocused -> {
                    focusManager.clearFocus()
                }
            }
        }
    }

    // The flag is reset on each gain of focus, so a keyboard shown during an earlier focus cannot
    // clear the new one.
    onFocusChanged {
        if (isFocused != it.isFocused) {
            isFocused = it.isFocused
            if (isFocused) {
                keyboardAppearedSinceLastFocused = false
            }
        }
    }
}

/**
 * Only the content colour is overridden; every other colour comes from the material text-button
 * defaults.
 */
@Composable
public fun momoTextButtonColors(
    contentColor: Color = Color(MomoPalette.Palette23.toULong()),
): ButtonColors = ButtonDefaults.textButtonColors(contentColor = contentColor)

/**
 * Moves the tab indicator along with the pager's scroll position,
 * optionally using fixed indicator widths per tab.
 */
@ExperimentalFoundationApi
internal fun Modifier.tabIndicatorOffset(
    pagerState: PagerState,
    tabPositions: List<TabPosition>,
    fixedWidths: SnapshotStateList<Dp>? = null,
    pageIndexMapping: (Int) -> Int = { page -> page },
): Modifier = layout { measurable, constraints ->
    if (tabPositions.isEmpty()) {
        // If there are no pages, nothing to show
        layout(constraints.maxWidth, 0) {}
    } else {
        // The pager page is mapped to a tab index and clamped to the last tab, so extra pages keep
        // the indicator on the final tab.
        val currentPageIndex = min(
            a = tabPositions.lastIndex,
            b = pageIndexMapping(pagerState.currentPage),
        )
        val currentTab = tabPositions[currentPageIndex]
        val previousTab = tabPositions.getOrNull(currentPageIndex - 1)
        val nextTab = tabPositions.getOrNull(currentPageIndex + 1)
        // A positive fraction moves toward the next tab and a negative one toward the previous
        // tab. Example: tab 1 has left 100dp and width 80dp, tab 2 has left 180dp and width 120dp.
        // At fraction 0.25 the width is 90dp and the offset is 120dp.
        val fraction = pagerState.currentPageOffsetFraction

        // fixedWidths needs an entry for every tab, because the neighbour's entry is read whenever
        // that neighbour exists.
        val indicatorWidth = if (fixedWidths != null) {
            when {
                fraction > 0 && nextTab != null ->
                    lerp(fixedWidths[currentPageIndex], fixedWidths[currentPageIndex + 1], fraction).roundToPx()

                fraction < 0 && previousTab != null ->
                    lerp(fixedWidths[currentPageIndex], fixedWidths[currentPageIndex - 1], -fraction).roundToPx()

                else -> fixedWidths[currentPageIndex].roundToPx()
            }
        } else {
            when {
                fraction > 0 && nextTab != null ->
                    lerp(currentTab.width, nextTab.width, fraction).roundToPx()

                fraction < 0 && previousTab != null ->
                    lerp(currentTab.width, previousTab.width, -fraction).roundToPx()

                else -> currentTab.width.roundToPx()
            }
        }

        val indicatorOffset = if (fixedWidths != null) {
            // Centers the fixed-width indicator inside the tab
            val currentTabOffset: Dp = (currentTab.width - fixedWidths[currentPageIndex]) / 2
            when {
                fraction > 0 && nextTab != null ->
                    lerp(currentTab.left + currentTabOffset, nextTab.left + currentTabOffset, fraction).roundToPx()

                fraction < 0 && previousTab != null ->
                    lerp(currentTab.left + currentTabOffset, previousTab.left + currentTabOffset, -fraction).roundToPx()

                else -> (currentTab.left + currentTabOffset).roundToPx()
            }
        } else {
            when {
                fraction > 0 && nextTab != null ->
                    lerp(currentTab.left, nextTab.left, fraction).roundToPx()

                fraction < 0 && previousTab != null ->
                    lerp(currentTab.left, previousTab.left, -fraction).roundToPx()

                else -> currentTab.left.roundToPx()
            }
        }

        // The width is forced to exactly the indicator width, and the height may range up to the
        // incoming maximum.
        val placeable = measurable.measure(
            Constraints(
                minWidth = indicatorWidth,
                maxWidth = indicatorWidth,
                minHeight = 0,
                maxHeight = constraints.maxHeight,
            ),
        )
        // The layout is at least minHeight tall, and a shorter indicator sits at the bottom. For
        // example, minHeight 48 and a height of 3 give y = 45.
        layout(constraints.maxWidth, max(placeable.height, constraints.minHeight)) {
            placeable.placeRelative(
                indicatorOffset,
                max(constraints.minHeight - placeable.height, 0),
            )
        }
    }
}

/**
 * Draws a rectangle the size of the element, shifted by the offsets, in the given colour behind
 * the content. A zero blurRadius sets no mask filter, so the edges stay sharp.
 */
fun Modifier.shadow(
    color: Color,
    offsetX: Dp,
    offsetY: Dp,
    blurRadius: Dp,
) = this.then(
    Modifier.drawBehind {
        drawIntoCanvas {
            // A new Paint is made on every draw pass.
            val paint = Paint()
            val frameworkPaint = paint.asFrameworkPaint()

            if (blurRadius != 0.dp) {
                frameworkPaint.maskFilter =
                    BlurMaskFilter(blurRadius.toPx(), BlurMaskFilter.Blur.NORMAL)
            }

            frameworkPaint.color = color.toArgb()

            val leftPixel = offsetX.toPx()
            val topPixel = offsetY.toPx()
            // Right and bottom add the offset to the size, so the rectangle keeps the element's
            // dimensions.
            val rightPixel = size.width + leftPixel
            val bottomPixel = size.height + topPixel

            it.drawRect(
                leftPixel,
                topPixel,
                rightPixel,
                bottomPixel,
                paint,
            )
        }
    },
)

/**
 * 傳入執行工作時的狀態
 */
internal fun Job.runWithCompletionFlag(
    block: (Boolean) -> Unit,
) {
    // The true call runs at once, before the handler is registered. The false call comes on any
    // completion: normal, cancelled or failed. If the job has already finished, the handler runs
    // immediately, giving true then false.
    block(true)
    invokeOnCompletion {
        block(false)
    }
}

/**
 * An input field's box (the review's comment, CommentCard's CommentArea): at least three 20 sp
 * lines high, so an empty field still shows room to write.
 */
fun Modifier.inputFieldModifier(): Modifier = this.heightIn(min = 60.dp)
