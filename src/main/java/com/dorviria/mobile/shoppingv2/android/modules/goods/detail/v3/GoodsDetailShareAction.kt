/*
 * On a top-bar share tap, asks the activity to share the goods, then records a Share top-bar event
 * under the goods-page label.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import ads.AnalyticsTracker
import com.dorviria.mobile.shoppingv2.android.R
import resources.FragmentResourceUtils

class GoodsDetailShareAction(private val activity: GoodsDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.shareGoods()
        AnalyticsTracker.trackTopBarAction(
            FragmentResourceUtils.getString(activity, R.string.ev_goods_page),
            AnalyticsTracker.TopBarAction.Share
        )
    }
}
