/*
 * Shows at most one coach-mark bubble on the track list screen, picked in a fixed priority order.
 * Each of the four tips needs its coach-mark flag from ListScreenState, its caller flag, and a
 * local ready flag that a keyed LaunchedEffect sets after a delay. The private getters and setters
 * only read and write the MutableState passed to them, and the Direct variants forward to the
 * plain setters. Dismissal goes to ListScreenState callbacks, and the last branch shows no bubble
 * but calls onFirstRunShown.
 */
package app.track

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BarPosition
import com.dorviria.mobile.shoppingv2.android.compose.ClipShape
import com.dorviria.mobile.shoppingv2.android.compose.FeatureDiscoveryBubble
import kotlinx.coroutines.delay

/**
 * remember keeps one ListScreenState across recompositions of the caller; a new one is created
 * only when this call leaves composition and comes back.
 */
@Composable
fun rememberTrackListFeatureDiscoveryState(): ListScreenState {
    val state = remember { ListScreenState() }
    return state
}

@Composable
fun TrackListFeatureDiscovery(
    state: ListScreenState,
    showAddNewListTip: Boolean = false,
    showAddToAnotherListTip: Boolean = false,
    showEditListTip: Boolean = false,
    showTrackTip: Boolean = false,
    onFirstRunShown: () -> Unit = {},
) {
    // Each tip becomes ready one second after its flag turns on (see the effects below)
    val addNewListTipShown = remember { mutableStateOf(false) }
    val trackTipShown = remember { mutableStateOf(false) }
    val addToAnotherListTipShown = remember { mutableStateOf(false) }
    val editListTipShown = remember { mutableStateOf(false) }

    when {
        // The when takes only the first matching branch. If add-new-list and edit-list are both
        // ready, only add-new-list shows, and the next one appears only after a condition above it
        // turns false.
        state.isFirstCoachMarkShown && showAddNewListTip && isAddNewListTipShown(addNewListTipShown) -> {
            FeatureDiscoveryBubble(
                title = R.string.track_add_new_list_intro_title,
                subtitle = R.string.track_add_new_list_intro_subtitle,
                anchorCoordinate = state.topBarCoordinates,
                barPosition = BarPosition.TOP,
                spotlightMinHeight = (-80).dp,
                onDismiss = { state.onMainExtraBtnFeatureDiscoveryDismissed() }
            )
        }

        state.isSecondCoachMarkShown && showAddToAnotherListTip && isAddToAnotherListTipShown(addToAnotherListTipShown) -> {
            FeatureDiscoveryBubble(
                title = R.string.track_add_to_another_list_intro_title,
                subtitle = R.string.track_add_to_another_list_intro_subtitle,
                anchorCoordinate = state.tabCoordinates,
                barPosition = BarPosition.TOP,
                spotlightMinHeight = (-80).dp,
                onDismiss = { state.onEditExtraBtnFeatureDiscoveryDismissed() }
            )
        }

        state.isThirdCoachMarkShown && showEditListTip && isEditListTipShown(editListTipShown) -> {
            FeatureDiscoveryBubble(
                title = R.string.track_edit_list_intro_title,
                subtitle = R.string.track_edit_list_intro_subtitle,
                anchorCoordinate = state.listCoordinates,
                barPosition = BarPosition.TOP,
                spotlightMinHeight = 0.dp,
                clipShape = ClipShape.CIRCLE,
                onDismiss = { state.onEditListBtnFeatureDiscoveryDismissed() }
            )
        }

        // This branch draws nothing. LaunchedEffect(Unit) runs onFirstRunShown once while the
        // branch stays in composition, and runs it again if the branch leaves and re-enters.
        state.isFirstRunVisible && showTrackTip && isTrackTipShown(trackTipShown) -> {
            LaunchedEffect(Unit) { onFirstRunShown() }
        }
    }

    // Keyed on the flag, so turning it false within the second cancels the delay and the tip never
    // becomes ready. Nothing here ever sets the ready flag back to false, so turning the flag off
    // and on again shows the tip at once.
    LaunchedEffect(showAddNewListTip) {
        if (showAddNewListTip) {
            delay(1000L)
            setAddNewListTipShownDirect(
                state = addNewListTipShown,
                value = true
            )
        }
    }

    // Same delayed readiness as above, for the add-to-another-list tip.
    LaunchedEffect(showAddToAnotherListTip) {
        if (showAddToAnotherListTip) {
            delay(1000L)
            setAddToAnotherListTipShownDirect(
                state = addToAnotherListTipShown,
                value = true
            )
        }
    }

    // Same delayed readiness, for the edit-list tip.
    LaunchedEffect(showEditListTip) {
        if (showEditListTip) {
            delay(1000L)
            setEditListTipShownDirect(
                state = editListTipShown,
                value = true
            )
        }
    }

    // Same delayed readiness, gating the onFirstRunShown branch.
    LaunchedEffect(showTrackTip) {
        if (showTrackTip) {
            delay(1000L)
            setTrackTipShownDirect(
                state = trackTipShown,
                value = true
            )
        }
    }
}

/**
 * Reading state.value during composition subscribes the caller, so the write from the effect
 * triggers recomposition and the when is evaluated again.
 */
private fun isAddNewListTipShown(state: MutableState<Boolean>): Boolean = state.value

private fun isTrackTipShown(state: MutableState<Boolean>): Boolean = state.value

private fun setAddNewListTipShown(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun setTrackTipShown(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun isAddToAnotherListTipShown(state: MutableState<Boolean>): Boolean = state.value

private fun setAddToAnotherListTipShown(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

private fun isEditListTipShown(state: MutableState<Boolean>): Boolean = state.value

private fun setEditListTipShown(
    state: MutableState<Boolean>,
    value: Boolean,
) {
    state.value = value
}

/**
 * Only forwards to setAddNewListTipShown; the other Direct functions below do the same for their
 * tips.
 */
private fun setAddNewListTipShownDirect(
    state: MutableState<Boolean>,
    value: Boolean,
) = setAddNewListTipShown(state, value)

private fun setTrackTipShownDirect(
    state: MutableState<Boolean>,
    value: Boolean,
) = setTrackTipShown(state, value)

private fun setAddToAnotherListTipShownDirect(
    state: MutableState<Boolean>,
    value: Boolean,
) = setAddToAnotherListTipShown(state, value)

private fun setEditListTipShownDirect(
    state: MutableState<Boolean>,
    value: Boolean,
) = setEditListTipShown(state, value)
