/*
 * Handles taps on the live badge. The tracked category is built from the goods-page string and the
 * live-category string, joined by an underscore and read from the fragment's resources. The event
 * is sent with action Click and the live label string.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import ads.AnalyticsTracker2
import ads.AnalyticsTracker
import resources.FragmentResourceUtils
import com.dorviria.mobile.shoppingv2.android.R

/**
 * 直播中標籤點擊 → 開啟直播頁並上報點擊事件。
 */
class LiveClickAction(private val fragment: GoodsDetailFragment): () -> Unit {
    override fun invoke() {
        GoodsDetailFragment.openLiveRoom(fragment)
        // For example, if ev_goods_page were "A" and ev_cat_live were "B", the category sent would
        // be "A_B".
        AnalyticsTracker.INSTANCE.trackCategoryClick(
            "${
                FragmentResourceUtils.getString(
                    fragment,
                    R.string.ev_goods_page
                )
            }_${
                FragmentResourceUtils.getString(
                    fragment,
                    R.string.ev_cat_live
                )
            }",
            AnalyticsTracker2.ActionType.Click,
            FragmentResourceUtils.getString(
                fragment,
                R.string.ev_label_live
            )
        )
    }
}
