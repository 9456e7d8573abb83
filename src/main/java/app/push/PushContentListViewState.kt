package app.push

import app.action.SideEffect
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import pl.ConsumableEvent
import pl.emptyConsumableEvent

/** State of one type's push message list. */
data class PushContentListViewState(
    val loadState: SideEffect = SideEffect.IdleEffect,
    val notifications: List<MsgList> = emptyList(),
    val reminderMessage: ConsumableEvent<String> = emptyConsumableEvent(),
    val isRefreshing: Boolean = false,
    val onRefreshingSuccess: ConsumableEvent<NotificationType> = emptyConsumableEvent(),
)
