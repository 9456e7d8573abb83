/*
 * Drives a paged list of push notifications for one NotificationType, read from saved state, and
 * exposes it as one immutable view state held in a MutableStateFlow. Construction starts a
 * category load and the first page load, and loadNextPage and refreshFromStart request further
 * pages through PushStateRepository. Each page result is merged according to the current
 * loadState, which marks whether a first or a follow-up page was requested. Check-marking methods
 * copy the list with isCheck set, and markAsRead also reports the message to the repository.
 */
package com.dorviria.mobile.shoppingv2.android.modules.member2.push

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.domain.data.model.member.push.ResultData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.action.SideEffect
import app.push.PushContentListDefaults
import app.push.PushContentListViewState
import app.push2.PushStateRepository
import alarm.ApiResult
import pl.ConsumableEvent
import pl.emptyConsumableEvent

class PushContentListViewModel(
    private val pushRepository: PushStateRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    /**
     * An unknown name makes Enum.valueOf throw IllegalArgumentException; only a missing key falls
     * back to All.
     */
    private val msgType: NotificationType =
        savedStateHandle.get<String>("msgType")?.let { NotificationType.valueOf(it) }
            ?: NotificationType.All

    private var currentPage = 1
    /**
     * Stays 0 until a first page with messages arrives, so loadNextPage does nothing before then.
     */
    private var maxPage = 0
    private val uiState = MutableStateFlow(PushContentListDefaults.defaultState)

    // A new LiveData is created on every access.
    val uiStateLiveData: LiveData<PushContentListViewState>
        get() = uiState.asLiveData()

    /**
     * Every write replaces the whole state object, so all updates go through copy on the current
     * value.
     */
    private var uiStateValue: PushContentListViewState
        get() = uiState.value
        set(value) {
            uiState.value = value
        }

    init {
        loadCategories()
        loadCurrentPage()
    }

    private fun loadCategories() {
        viewModelScope.launch {
            val currentCategories = uiStateValue.copy(
                loadState = SideEffect.IdleEffect,
                notifications = pushRepository.refreshPushCategories()
            )

            uiStateValue = currentCategories
        }
    }

    private fun loadCurrentPage() {
        viewModelScope.launch {
            // Requests page currentPage; the outcome is merged by applyLoadResult or
            // applyLoadFailure, which both branch on loadState as it is when the call returns.
            when (val result = pushRepository.updatePushCount(msgType, currentPage)) {
                is ApiResult.Success -> applyLoadResult(result.data)
                else -> applyLoadFailure()
            }
        }
    }

    fun loadNextPage() {
        if (currentPage < maxPage) {
            // Setting DismissedEffect before the request marks it as a follow-up page, so a
            // success appends. Example: currentPage 2 and maxPage 3 requests page 3; at 3 of 3
            // nothing happens.
            uiStateValue = uiStateValue.copy(loadState = SideEffect.DismissedEffect)
            currentPage += 1
            loadCurrentPage()
        }
    }

    private fun applyLoadResult(resultData: ResultData) {
        val messages = resultData.msgList ?: emptyList()
        val reminderMessage = resultData.enablePushNotifyText ?: ""
        val currentIndicator = if (reminderMessage.isEmpty()) {
            emptyConsumableEvent()
        } else {
            ConsumableEvent(reminderMessage)
        }

        // An empty page changes state only on a first-page load; in any other state it is ignored.
        if (messages.isEmpty()) {
            if (uiStateValue.loadState == SideEffect.IdleEffect) {
                uiStateValue = uiStateValue.copy(
                    loadState = SideEffect.ConfirmedEffect,
                    notifications = emptyList(),
                    reminderMessage = currentIndicator
                )
            }
        } else {
            when (uiStateValue.loadState) {
                SideEffect.IdleEffect -> {
                    // maxPage is read only from a first page; a missing value counts as 1, which
                    // leaves loadNextPage with nothing to request.
                    maxPage = resultData.maxPage ?: 1
                    uiStateValue = uiStateValue.copy(
                        loadState = SideEffect.CancelledEffect,
                        notifications = messages,
                        reminderMessage = currentIndicator
                    )
                }
                SideEffect.DismissedEffect -> {
                    // Follow-up pages keep the existing reminderMessage and add their items after
                    // the loaded ones.
                    uiStateValue = uiStateValue.copy(
                        loadState = SideEffect.CancelledEffect,
                        notifications = uiStateValue.notifications + messages
                    )
                }
                else -> {}
            }
        }
    }

    private fun applyLoadFailure() {
        when (uiStateValue.loadState) {
            // A failed follow-up page keeps the loaded list and steps currentPage back so the
            // next call requests the failed page again.
            SideEffect.DismissedEffect -> {
                currentPage -= 1
                uiStateValue = uiStateValue.copy(loadState = SideEffect.LoadingEffect)
            }

            SideEffect.IdleEffect -> {
                uiStateValue = uiStateValue.copy(
                    loadState = SideEffect.ConfirmedEffect,
                    notifications = emptyList()
                )
            }
            else -> {}
        }
    }

    fun checkNotification(notification: MsgList) {
        if (notification.isCheck == true) return
        markNotificationChecked(notification)
    }

    fun clearPushNotifyText() {
        uiStateValue = uiStateValue.copy(onRefreshingSuccess = emptyConsumableEvent())
    }

    fun markAsRead(notification: MsgList) {
        if (notification.isCheck == true) return
        viewModelScope.launch {
            markNotificationChecked(notification)
            // The local check mark is set first and stays whatever the repository call returns.
            pushRepository.updatePushState(notification.msgType, notification.msgId)
        }
    }

    fun markTypeChecked(type: NotificationType) {
        when {
            // Example: with screen msgType All and type X only X items are checked; with screen
            // type X and type Y, neither being All, nothing changes.
            type == NotificationType.All || type == msgType -> {
                val updated = uiStateValue.notifications.map { it.copy(isCheck = true) }
                uiStateValue = uiStateValue.copy(notifications = updated)
            }

            msgType == NotificationType.All -> {
                val updated = uiStateValue.notifications.map {
                    if (it.msgType == type) it.copy(isCheck = true) else it
                }
                uiStateValue = uiStateValue.copy(notifications = updated)
            }
        }
    }

    private fun markNotificationChecked(targetNotification: MsgList) {
        val updated = uiStateValue.notifications.map {
            if (it.msgId == targetNotification.msgId) it.copy(isCheck = true) else it
        }
        uiStateValue = uiStateValue.copy(notifications = updated)
    }

    fun refreshContent() {
        viewModelScope.launch {
            uiStateValue = uiStateValue.copy(isRefreshing = true)

            // Success emits msgType once as onRefreshingSuccess, which clearPushNotifyText resets
            // to an empty event; either way isRefreshing returns to false.
            when (pushRepository.updatePushState(msgType)) {
                is ApiResult.Success -> {
                    uiStateValue = uiStateValue.copy(
                        isRefreshing = false,
                        onRefreshingSuccess = ConsumableEvent(msgType)
                    )
                }

                else -> {
                    uiStateValue = uiStateValue.copy(isRefreshing = false)
                }
            }
        }
    }

    /**
     * Returning to IdleEffect makes the next result replace the list and reread maxPage instead of
     * appending.
     */
    fun refreshFromStart() {
        currentPage = 1
        uiStateValue = uiStateValue.copy(loadState = SideEffect.IdleEffect)
        loadCurrentPage()
    }
}
