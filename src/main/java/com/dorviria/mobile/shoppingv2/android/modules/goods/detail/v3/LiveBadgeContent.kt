/*
 * Composable wrapper whose drawLiveBadge delegates drawing the badge to the fragment's
 * bindOptionO3.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

/**
 * StickySpirit 直播中標籤內容。
 */
class LiveBadgeContent(private val fragment: GoodsDetailFragment) {
    @Composable
    fun drawLiveBadge(boxScope: BoxScope) {
        GoodsDetailFragment.bindOptionO3(fragment)
    }
}
