package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.track.ListCallbacks
import app.track.TalleZoUiState
import app.track.TrackMultipleListScreen
import compose.list.ListItemCountIndicator

/**
 * The tracked goods page's Compose parts (written from TalleZoFragmentV3's calls). The list
 * content shows the member's lists when the answer came in lists mode (TrackMultipleListScreen
 * with the page's list handlers, as TalleZoContent, another version of this content, wires them);
 * in goods mode the recycler shows the goods and this draws nothing.
 */
@Composable
fun TalleZoFragmentV3ListContent(
    viewModel: TrackViewModelV3,
    fragment: TalleZoFragmentV3,
    composeView: ComposeView,
) {
    val uiState = viewModel.getViewState()
    if (uiState is TalleZoUiState.ListsState) {
        TrackMultipleListScreen(
            uiState = uiState,
            trackMultipleListScreenEvents = ListCallbacks(
                AddToListHandler(composeView),
                ActionResultHandler(composeView),
                OutsideGoodsLoader(viewModel),
                SwipeRefreshModeAction(viewModel),
            ),
        )
    }
}

/**
 * The goods list's count badge at the bottom: the row the page's index stands at over the
 * member's tracked goods (the index is the page's Compose state, so the badge follows the scroll).
 */
@Composable
fun TalleZoFragmentV3BottomContent(viewModel: TrackViewModelV3, fragment: TalleZoFragmentV3) {
    ListItemCountIndicator(
        index = fragment.getPageIndex() - 1,
        total = viewModel.totalGoodsCount,
        isScrolling = false,
    )
}
