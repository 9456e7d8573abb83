/*
 * Composes the top bar from the activity's style state. Style changes go back into that state, and
 * share and search taps go to activity handlers.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.Composable
import com.dorviria.mobile.shoppingv2.android.compose.CymeTorCompact

class GoodsDetailContent(private val activity: GoodsDetailActivity) {

    @Composable
    fun composeContent() {
        CymeTorCompact(
            activity.goodsDetailStyleState().value,
            onStyleChange = GoodsDetailUpdateStateAction(activity),
            onShareClick = GoodsDetailShareAction(activity),
            onSearchClick = GoodsDetailSearchClickedReference(activity)
        )
    }
}
