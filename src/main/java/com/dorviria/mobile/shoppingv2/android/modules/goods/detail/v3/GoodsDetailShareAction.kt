package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import ads.AnalyticsTracker
import com.dorviria.mobile.shoppingv2.android.R
import resources.FragmentResourceUtils

class GoodsDetailShareAction(private val activity: GoodsDetailActivity) : () -> Unit {

    override fun invoke() {
        // Sharing starts before tracking, so a tracking failure cannot block the share.
        GoodsDetailActivity.shareGoodsOf(activity)
        // The same label and page strings fill both the positional arguments and the pairs.
        AnalyticsTracker.trackShareAction(
            FragmentResourceUtils.getString(activity, R.string.ga_label_toolbar_share_source),
            FragmentResourceUtils.getString(activity, R.string.ev_goods_page),
            screen = Pair(null, FragmentResourceUtils.getString(activity, R.string.ev_goods_page)),
            contents = listOf(Pair(null, FragmentResourceUtils.getString(activity, R.string.ga_label_toolbar_share_source)))
        )
    }
}
