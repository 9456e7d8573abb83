/*
 * Renders the fragment's track screen in Compose. It reads the track view model's state and shows
 * TrackMultipleListScreen only for the lists state. Navigation callbacks are built on the
 * ComposeView, and paging and refresh callbacks are built on the view model.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track.goods

import app.track.ListCallbacks
import app.track.TalleZoUiState
import app.track.TrackMultipleListScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import o.ConditionalActionHandler

/**
 * compose 內容類
 */
class TalleZoContent(
    private val fragment: TalleZoFragmentV3,
    private val composeView: ComposeView
) {

    @Composable
    fun renderContent() {
        val viewModel = trackViewModelOf(fragment)
        // The handler is enabled only when the fragment is not shown from a pager and the page
        // config allows actions; its action refreshes goods.
        ConditionalActionHandler(
            enabled = !isFromPagerOf(fragment) && activityViewModelOf(fragment).trackPageConfig().isActionEnabled(),
            onAction = RefreshGoodsAction(fragment)
        )
        val uiState = viewModel.viewState
        // Any other state renders nothing here.
        if (uiState is TalleZoUiState.ListsState) {
            TrackMultipleListScreen(
                uiState = uiState,
                callbacks = ListCallbacks(
                    onAddToList = AddToListHandler(composeView),
                    onShowAction = ActionResultHandler(composeView),
                    onFetchListGoods = OutsideGoodsLoader(viewModel),
                    onRefreshListMode = SwipeRefreshModeAction(viewModel)
                ),
                isThirdPart = activityViewModelOf(fragment).trackPageConfig().isThirdPart()
            )
        }
    }
}
