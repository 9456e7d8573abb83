/*
 * Composes the goods detail bottom bar from activity state and wires its callbacks back to the
 * activity. A feature-discovery CoordinateState is remembered. Two layout callbacks feed it the
 * start and end coordinates, and a third reports the chat icon position to the activity. The
 * selected item, stock status and goods type are read from activity state on each recomposition.
 * The coupon guide is composed only when the activity allows it.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact as MaterialMomoBottomBarCompact
import com.dorviria.mobile.shoppingv2.android.compose.MomoBottomBarUiPositions
import com.dorviria.mobile.shoppingv2.android.compose.BottomBarMode as ViewMode
import app.state.GoodsDetailFeatureDiscovery
import app.state.CoordinateState
import app.state.rememberGoodsDetailFeatureDiscoveryState

class GoodsDetailBottomBarContent(private val activity: GoodsDetailActivity) {

    @Composable
    fun composeBottomBar() {
        // The action passed here shows the fragment's loading indicator when the discovery state
        // invokes it.
        val goodsDetailFeatureDiscoveryState: CoordinateState =
            rememberGoodsDetailFeatureDiscoveryState(GoodsDetailRefreshFragmentAction(activity))

        // Remembered so the three position callbacks keep their identity across recompositions.
        // They hold the discovery state and activity captured in the first composition.
        val momoBottomBarUiPositions = remember {
            MomoBottomBarUiPositions(
                GoodsDetailDispatchFirstAction(goodsDetailFeatureDiscoveryState),
                GoodsDetailDispatchSecondAction(goodsDetailFeatureDiscoveryState),
                GoodsDetailUpdateFooterAction(activity)
            )
        }

        // The chat view takes precedence: when it is shown, the track item is selected even if the
        // cart translation flag is also true.
        val instance = if (activity.isChatViewShown()) {
            BottomNavItem.TrackNavItem
        } else if (activity.addImgCartAndBuyButtonTranslationYState().value) {
            BottomNavItem.CartNavItem
        } else {
            BottomNavItem.EmptyNavItem
        }
        val viewMode = ViewMode.GOODS_DETAIL
        val stockValue: StockNoticeStatus = activity.stockNoticeStatusState().value
        val typeValue: GoodsType = activity.goodsTypeState().value
        val goodsDetailHandleEventAction = GoodsDetailHandleEventAction(activity)
        val goodsDetailHideSheetAction = GoodsDetailHideSheetAction(activity)
        val goodsDetailBottomBarClickAction = GoodsDetailBottomBarClickAction(activity)

        MaterialMomoBottomBarCompact(
            instance,
            bottomBarMode = viewMode,
            goodsStockStatus = stockValue,
            goodsType = typeValue,
            onButtonClick = goodsDetailHandleEventAction,
            momoBottomBarUiPositions = momoBottomBarUiPositions,
            onShakingFinished = goodsDetailHideSheetAction,
            onDestinationSelected = goodsDetailBottomBarClickAction
        )

        // Keyed on the stock notice status, so the check reruns only when that status changes. Any
        // status other than NONE dismisses the discovery guide.
        LaunchedEffect(activity.stockNoticeStatusState().value) {
            if (activity.stockNoticeStatusState().value != StockNoticeStatus.NONE) {
                goodsDetailFeatureDiscoveryState.dismiss()
            }
        }
        if (activity.shouldShowCouponsGuide()) {
            GoodsDetailFeatureDiscovery(goodsDetailFeatureDiscoveryState)
        }
    }
}
