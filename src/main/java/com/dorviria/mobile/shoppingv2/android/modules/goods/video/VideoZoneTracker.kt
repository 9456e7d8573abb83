/*
 * Reports player button clicks to analytics. The category is the video-zone player string from the
 * activity's resources, and the button name is the only paired entry.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.video

import ads.AnalyticsTracker
import com.dorviria.mobile.shoppingv2.android.R

class VideoZoneTracker(private val activity: GoodsVideoFullAndPipActivity) {

    internal fun trackButtonClick(buttonName: String) {
        val category = activity.getString(R.string.ev_view_videozone_player)
        AnalyticsTracker.trackCategoryView(category, emptyList(), listOf(null to buttonName))
    }
}
