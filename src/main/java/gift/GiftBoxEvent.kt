package gift

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.gift.GiftResult

/**
 * What the gift box's pages hand back to their host: a tapped card's action, a tapped new gift,
 * the error dialog's retry, the list footer's retry, the end of the list reached and a settled
 * pager page.
 */
data class GiftBoxEvent(
    val onCardClick: (ActionResult) -> Unit = {},
    val onClickNewGift: (GiftResult.Gift) -> Unit = {},
    val onInitNetworkError: () -> Unit = {},
    val onRetryClick: () -> Unit = {},
    val onLoadMore: () -> Unit = {},
    val onSwitchPagerPage: (Int) -> Unit = {},
)
