/*
 * Assembles the track screen scaffold: a top bar whose style and title follow the current route,
 * the track content, a top-bar action area and a feature-discovery overlay. Route, flag and
 * back-stack entry arrive as shared State objects. Each visibility decision is a remembered
 * derivedStateOf, keyed on the uiState fields it captures. The same derived states are handed to
 * TrackContent, TopBarTrackContent and the discovery overlay, so all of them see one value per
 * decision. A back press finishes the activity only while the flag is set and the main-track check
 * holds.
 */
package app.track

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.track2.TrackListWithBackState
import app.track2.TrackListWithHamburgerState
import app.track2.TrackRoute
import app.track2.TrackTab
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import ui.layout.intrinsic.j1_2

@Composable
internal fun TrackLegacyContent(
    uiState: TrackUiState,
    callbacks: TrackCallbacks,
    routeState: State<String?>,
    flagState: MutableState<Boolean>,
    backStackEntryState: MutableState<NavBackStackEntry?>,
    analytics: TrackAnalytics,
    changedBits: Int,
    navControllerState: MutableState<NavController?>
) {
    // No remember keys are needed, because the object passed to derivedStateOf is built from
    // routeState alone.
    val mainTrackState = remember { derivedStateOf(IsMainTrackEnabled(routeState)) }
    BackHandler(
        enabled = TrackStateHelper.readFlagState(flagState) && readFlag(mainTrackState),
        onBack = FinishActivityAction(LocalContext.current)
    )

    val goodsTrackState = remember { derivedStateOf(IsGoodsTrackEnabled(routeState)) }
    // Rebuilt only when isIdEditMode changes. Any other uiState field that ShouldShowTrack
    // captures keeps the value it had at that rebuild.
    val panelVisibleState = remember(uiState.isIdEditMode) {
        derivedStateOf(ShouldShowTrack(uiState, goodsTrackState, backStackEntryState))
    }
    // Keyed on the two uiState fields that affect this decision, so a tab switch or a list
    // becoming empty creates a fresh derived state.
    val goodsHasItemsState = remember(uiState.pageType, uiState.isTrackListEmpty) {
        derivedStateOf(IsGoodsTrackable(uiState, mainTrackState))
    }
    // For example, on the Brands tab with a non-empty list, the result follows the main check. On
    // any tab it is also true when the goods check holds and the list is non-empty. It is false
    // whenever the list is empty.
    val listEditorState = remember(uiState.pageType, uiState.isTrackListEmpty) {
        derivedStateOf {
            (isEditorVisible(mainTrackState) && uiState.pageType == TrackTab.Brands && !uiState.isTrackListEmpty) ||
                (isBottomBarVisible(goodsTrackState) && !uiState.isTrackListEmpty)
        }
    }
    // Returns a back-arrow bar for the add-or-modify and goods routes, and for the main route when
    // the entry says it came from goods detail. Every other route gets a hamburger bar.
    val topBarSettingsState = remember(uiState.isIdEditMode) {
        derivedStateOf {
            val currentRoute = TrackStateHelper.readRoute(routeState)
            when (currentRoute) {
                TrackRoute.TRACK_MAIN.pathTemplate() -> {
                    val entry = TrackStateHelper.readBackStackEntry(backStackEntryState)
                    val goodsType = entry?.let { GoodsType(it) }
                    if (goodsType?.fromGoodsDetail == true) {
                        // Clearing the shared flag disables the BackHandler above, so back presses
                        // on this route are no longer intercepted to finish the activity.
                        TrackStateHelper.writeFlagState(flagState, false)
                        TrackListWithBackState(uiState.isIdEditMode)
                    } else {
                        TrackListWithHamburgerState(uiState.isIdEditMode)
                    }
                }
                TrackRoute.ADD_OR_MODIFY.pathTemplate(),
                TrackRoute.TRACK_GOODS.pathTemplate() -> TrackListWithBackState(uiState.isIdEditMode)
                else -> TrackListWithHamburgerState(uiState.isIdEditMode)
            }
        }
    }
    val listScreenState = rememberTrackListFeatureDiscoveryState()

    // Reading the value here makes the scaffold recompose when the route or edit mode produces a
    // different TopBarSettings.
    val topBarSettings = readScreenState(topBarSettingsState)
    // The title is computed directly during composition rather than in derivedStateOf, because
    // stringResource is a composable call.
    val topBarTitle = run {
        val currentRoute = TrackStateHelper.readRoute(routeState)
        when (currentRoute) {
            TrackRoute.TRACK_MAIN.pathTemplate() -> stringResource(R.string.member_track_list)
            TrackRoute.ADD_OR_MODIFY.pathTemplate() -> {
                val entry = TrackStateHelper.readBackStackEntry(backStackEntryState)
                val args = entry?.let { ListArgs(it) }
                // Only the mode string "ADD" selects the new-list title. Any other mode, or a
                // missing entry, gives the edit-list title.
                if (args?.mode == "ADD") {
                    stringResource(R.string.track_new_list)
                } else {
                    stringResource(R.string.track_edit_list)
                }
            }
            // The goods route shows the title from the list arguments, or an empty title when the
            // entry or title is absent.
            TrackRoute.TRACK_GOODS.pathTemplate() -> {
                val entry = TrackStateHelper.readBackStackEntry(backStackEntryState)
                (entry?.let { TrackListArgs(it) }?.title ?: "")
            }
            else -> stringResource(R.string.member_track_list)
        }
    }
    // The State objects themselves are passed down, not their values, so each child reads them and
    // recomposes on its own.
    CymeTorCompact(
        topBarSettings,
        modifier = j1_2.c(Modifier),
        center = {
            TrackContent(
                featureDiscoveryState = listScreenState,
                hasGoods = goodsHasItemsState,
                uiState = uiState,
                callbacks = callbacks,
                analytics = analytics,
                changedBits = changedBits,
                navControllerState = navControllerState,
                listEditorState = listEditorState,
                isAddMode = mainTrackState
            )
        },
        bottomIndex = {
            TopBarTrackContent(
                featureDiscoveryState = listScreenState,
                showAddButton = panelVisibleState,
                backStackEntryState = backStackEntryState,
                navControllerState = navControllerState,
                analytics = analytics,
                changedBits = changedBits
            )
        },
        colorBackGround = true,
        title = topBarTitle
    )

    // isBottomBarVisible repeats the second clause of listEditorState rather than reading that
    // state. isShowDialog comes from uiState.isGoodsMode, while isDialogShown reads
    // goodsHasItemsState.
    TrackListFeatureDiscovery(
        state = listScreenState,
        isDialogShown = isDialogShown(goodsHasItemsState),
        isBottomBarVisible = isBottomBarVisible(goodsTrackState) && !uiState.isTrackListEmpty,
        isGoodsVisible = isGoodsVisible(panelVisibleState),
        isShowDialog = uiState.isGoodsMode,
        callback = callbacks.onShowLegacyFeatureDiscovery
    )
}

/**
 * This and the helpers below each return state.value under a different name. Calling one inside
 * composition or a derivedStateOf block registers that state as a dependency.
 */
private fun isEditorVisible(state: State<Boolean>): Boolean {
    return readFlag(state)
}

private fun isBottomBarVisible(state: State<Boolean>): Boolean {
    return readSheetVisible(state)
}

private fun isGoodsVisible(state: State<Boolean>): Boolean {
    return readPanelVisible(state)
}

private fun isDialogShown(state: State<Boolean>): Boolean {
    return readTipVisible(state)
}

private fun isLoadingVisible(state: State<Boolean>): Boolean {
    return readOverlayVisible(state)
}

private fun readFlag(state: State<Boolean>): Boolean {
    return state.value
}

private fun readScreenState(state: State<TopBarSettings>): TopBarSettings {
    return state.value
}

private fun readSheetVisible(state: State<Boolean>): Boolean {
    return state.value
}

private fun readPanelVisible(state: State<Boolean>): Boolean {
    return state.value
}

private fun readTipVisible(state: State<Boolean>): Boolean {
    return state.value
}

private fun readOverlayVisible(state: State<Boolean>): Boolean {
    return state.value
}
