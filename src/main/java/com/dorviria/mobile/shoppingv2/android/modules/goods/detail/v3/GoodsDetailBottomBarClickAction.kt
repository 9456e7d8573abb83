/*
 * Handles a tap on a bottom-bar destination. The track item first toggles the goods fragment's
 * favourite. Then every item, track included, goes to trackDestinationNavigation with the
 * goods-page footer event label.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.trackDestinationNavigation
import resources.FragmentResourceUtils

class GoodsDetailBottomBarClickAction(private val activity: GoodsDetailActivity) : (BottomNavItem) -> Unit {

    override fun invoke(item: BottomNavItem) {
        if (item == BottomNavItem.TrackNavItem) {
            val goodsDetailFragment = activity.findGoodsDetailFragment()
            // With no goods detail fragment the favourite toggle is skipped silently, but
            // navigation tracking below still runs.
            if (goodsDetailFragment != null) {
                goodsDetailFragment.addOrRemoveFavourite()
            }
        }
        trackDestinationNavigation(item, activity, FragmentResourceUtils.getString(activity, R.string.ev_goods_page_footer))
    }
}
