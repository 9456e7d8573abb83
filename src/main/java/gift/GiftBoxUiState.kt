package gift

import app.action.SideEffect
import com.dorviria.mobile.domain.data.model.gift.GiftResult

/**
 * The gift box state of one tab: its load state, the gifts loaded so far (the list is kept as
 * passed in), the count of new gifts and the tab it belongs to.
 */
data class GiftBoxUiState(
    val screenLoadState: SideEffect = SideEffect.IdleEffect,
    val giftDataList: List<GiftResult.Gift> = emptyList(),
    val newGiftCount: Int = 0,
    val tab: GiftTab,
)
