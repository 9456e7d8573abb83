/*
 * Draws the makeup entry inside a sticky spirit. An outer box reports its layout coordinates into
 * the shared positionState. Inside that box, it shows either a 48 dp Glide-loaded icon from
 * makeupInfo.entryIconURL or, when there is no URL, the fragment's bindOptionP3 content.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import com.google.accompanist.glide.rememberGlidePainter
import com.dorviria.mobile.domain.data.model.goods.goodsinfo.v5.RealTimeInfoResult

/**
 * StickySpirit 化妝體驗入口內容。
 *
 * @param positionState 外部共享的位置狀態
 */
class StickyMakeupEntryContent(
    private val positionState: MutableState<LayoutCoordinates?>,
    private val result: RealTimeInfoResult.Result?,
    private val fragment: GoodsDetailFragment,
) {
    @Composable
    fun drawContent(boxScope: BoxScope) {
        // remember keyed on positionState keeps one ImageStateHandler for each state object, so
        // recomposition reuses the same callback; the handler receives the box's LayoutCoordinates
        // whenever the box is positioned.
        val modifier = Modifier.onGloballyPositioned(
            remember(positionState) { ImageStateHandler(positionState) }
        )

        // 使用 makeupInfo.entryIconURL 作為入口圖示
        val imageUrl = result?.makeupInfo?.entryIconURL ?: null

        Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
            // A null result, makeupInfo or entryIconURL all end up here, because the safe-call
            // chain yields null.
            if (imageUrl == null) {
                // 無入口圖示時改用預設內容
                GoodsDetailFragment.bindOptionP3(fragment)
            } else {
                // The icon area is fixed at 48 dp, whatever size the source image has.
                Box(modifier = Modifier.size(48.dp), contentAlignment = Alignment.TopStart) {
                    // The FitCenterGlide request builder is applied to the load, and the null
                    // contentDescription means accessibility services treat the icon as
                    // decorative.
                    Image(
                        painter = rememberGlidePainter(
                            request = imageUrl,
                            requestBuilder = FitCenterGlide
                        ),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
