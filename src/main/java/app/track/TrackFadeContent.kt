/*
 * Shows the bottom action bar for the track list's id-edit mode, with fade and
 * slide-from-the-right transitions. On the Goods tab the bar has one button, which reads the list
 * id from the current back-stack entry when tapped. Other tabs get a cancel and delete pair. A
 * second visibility check, derived from the route, compares the current route with the
 * add-or-modify template.
 */
package app.track

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.track2.TrackRoute
import app.track2.TrackTab
import ui.layout.intrinsic.j1_2

@Composable
internal fun TrackFadeContent(
    uiState: TrackUiState,
    routeState: State<String?>,
    flagState: MutableState<Boolean>,
    backStackEntryState: MutableState<NavBackStackEntry?>,
    callbacks: TrackCallbacks,
    changedBits: Int
) {
    // remember keeps a single derived state across recompositions. Readers recompose only when the
    // equality result flips, not on every change to the route string.
    val editModeVisibleState = remember {
        derivedStateOf { TrackStateHelper.readRoute(routeState) == TrackRoute.ADD_OR_MODIFY.pathTemplate() }
    }
    AnimatedVisibility(
        visible = TrackStateHelper.readFlagState(flagState) && !readFlag(editModeVisibleState),
        enter = fadeIn(initialAlpha = 0f) + slideInHorizontally(initialOffsetX = { it }),
        exit = fadeOut(targetAlpha = 0f) + slideOutHorizontally(targetOffsetX = { it })
    ) {

    }

    // An initialOffsetX of { it } starts the bar one full width to the right, so it slides in from
    // the right edge while fading in from alpha 0. The exit transition mirrors this.
    AnimatedVisibility(
        visible = uiState.isIdEditMode,
        enter = fadeIn(initialAlpha = 0f) + slideInHorizontally(initialOffsetX = { it }),
        exit = fadeOut(targetAlpha = 0f) + slideOutHorizontally(targetOffsetX = { it })
    ) {
        if (uiState.pageType == TrackTab.Goods) {
            // The list id is read from the back-stack entry at click time, not at composition
            // time. If there is no entry or no id, an empty id is passed instead.
            EditSingleButtonBar(
                modifier = j1_2.b(Modifier),
                amountText = uiState.updateSelectedAmount,
                onBuyClick = {
                    val entry = TrackStateHelper.readBackStackEntry(backStackEntryState)
                    val goodsId = entry?.let { TrackListArgs(it) }?.id ?: ""
                    callbacks.onClickAddToOtherList(goodsId)
                }
            )
        } else {
            // Cancel and delete go straight to the matching callbacks without reading navigation
            // state.
            EditTwinButtonBar(
                modifier = j1_2.b(Modifier),
                amountText = uiState.updateSelectedAmount,
                onCancelClick = callbacks.onCancelEdit,
                onDeleteClick = callbacks.onDeleteClick
            )
        }
    }
}

/**
 * Reading .value during composition subscribes the caller to changes in that state.
 */
private fun readFlag(state: State<Boolean>): Boolean {
    return state.value
}
