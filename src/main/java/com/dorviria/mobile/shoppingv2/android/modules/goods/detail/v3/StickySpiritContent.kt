/*
 * Builds the floating sticky spirit entries from the view model's real-time info LiveData. A
 * makeup entry appears when both the perfectMakeup app function and the item's makeup flag are on.
 * A live badge appears when the live video ID passes ViewUtils validation.
 */
package com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.MutableState
import com.dorviria.mobile.shoppingv2.android.compose.StickySpirit
import app.text.AppFunctionState
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.layout.LayoutCoordinates
import util.ViewUtils

class StickySpiritContent(private val fragment: GoodsDetailFragment, private val positionState: MutableState<LayoutCoordinates?>){

    @Composable
    fun BoxWithConstraintsScope.drawStickySpiritLayout() {
        // observeAsState starts as null until the LiveData emits, so both entries stay hidden at
        // first.
        val realTimeInfo by fragment.viewModel.realTimeInfoLiveData.observeAsState()

        // Keyed on realTimeInfo, so this flag is recomputed only when a new value is observed; a
        // null value yields false.
        val isMakeupEnable = remember(realTimeInfo) {
            AppFunctionState.isFunctionEnabled("perfectMakeup") && (realTimeInfo?.makeupInfo?.isMakeupEnable == true)
        }

        // A missing liveInfo or videoID yields false without calling isValidVideoId.
        val isLiver = remember(realTimeInfo) {
            realTimeInfo?.liveInfo?.videoID?.let { ViewUtils.isValidVideoId(it) } ?: false
        }
        //化妝體驗入口
        if(isMakeupEnable) {
            // Both entries can show at once. The makeup entry uses index 0 and the live badge uses index
            // 10.
            StickySpirit(index = 0, onClick = ShowPurchaseAction(fragment)) {
                StickyMakeupEntryContent(positionState, realTimeInfo, fragment).drawContent(this)
            }
        }

        //直播中
        if(isLiver) {
            StickySpirit(index = 10, onClick = LiveClickAction(fragment)) {
                LiveBadgeContent(fragment).drawLiveBadge(this)
            }
        }
    }
}
