package com.dorviria.mobile.shoppingv2.android.modules.member2.push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.push2.PushCategory
import app.push2.PushStateRepository
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.shoppingv2.android.R
import kotlinx.coroutines.launch
import setting.NavigateToSetting
import setting.NavigateToSettingDefaults
import setting.NotifyAllReadToType
import setting.NotifyAllReadToTypes

/**
 * The push screen's state (PushScaffold): the categories with their unread counts, the selected
 * one, the read-all confirmation, and the reminder to turn notifications on.
 */
class PushViewModel(
    private val pushRepository: PushStateRepository,
    private val context: Context,
) : ViewModel() {
    private val state = MutableLiveData(PushViewState.DEFAULT)
    val uiState: LiveData<PushViewState> get() = state

    private val current: PushViewState get() = state.value ?: PushViewState.DEFAULT

    init {
        loadCategories()
    }

    private fun update(
        categories: List<PushCategory> = current.categories.filterIsInstance<PushCategory>(),
        selectedCategory: PushCategory = current.selectedCategory,
        readAllDialogParams: PushViewState.ReadAllDialogParams = current.readAllDialogParams,
        isMomoLoading: Boolean = current.isMomoLoading,
        notifyAllReadToType: NotifyAllReadToType = current.notifyAllReadToType,
        navigateToSetting: NavigateToSetting = current.navigateToSetting,
        reminderParams: PushViewState.ReminderParams = current.reminderParams,
    ) {
        state.value = current.copy(categories, selectedCategory, readAllDialogParams, isMomoLoading,
            notifyAllReadToType, current.snackbarInfo, navigateToSetting, reminderParams)
    }

    private fun loadCategories() {
        update(isMomoLoading = true)
        viewModelScope.launch {
            val categories = pushRepository.loadPushCategories()
            // The selection keeps its type; its count comes from the new list.
            val selected = categories.firstOrNull { it.type == current.selectedCategory.type } ?: current.selectedCategory
            update(categories = categories, selectedCategory = selected, isMomoLoading = false)
        }
    }

    fun selectCategory(category: PushCategory) {
        update(selectedCategory = category)
    }

    fun showAllReadConfirm() {
        update(readAllDialogParams = PushViewState.ReadAllDialogParams(true, R.string.push_read_all_confirm))
    }

    fun onCancelReadAllClicked() {
        update(readAllDialogParams = PushViewState.ReadAllDialogParams(false, -1))
    }

    /** The shown list marks its messages read (PushContentListViewModel) when it takes this event. */
    fun onConfirmReadAllClicked() {
        update(
            readAllDialogParams = PushViewState.ReadAllDialogParams(false, -1),
            notifyAllReadToType = NotifyAllReadToType(current.selectedCategory.type),
        )
    }

    fun onConsumedNotifyAllReadToType() {
        update(notifyAllReadToType = NotifyAllReadToTypes.getDefault())
    }

    /** After a type's messages were all marked read: its count is 0, and All loses what it counted. */
    fun resetCategoryCount(type: NotificationType) {
        val cleared = current.categories.filterIsInstance<PushCategory>().firstOrNull { it.type == type }?.count ?: 0
        val categories = current.categories.filterIsInstance<PushCategory>().map {
            when {
                type == NotificationType.All || it.type == type -> it.copy(it.title, it.type, 0)
                it.isAllType -> it.copy(it.title, it.type, maxOf(0, it.count - cleared))
                else -> it
            }
        }
        update(categories = categories, selectedCategory = categories.firstOrNull { it.type == current.selectedCategory.type }
            ?: current.selectedCategory)
    }

    /** An unread message that is opened counts one less in its type and in All. */
    fun onNotificationClicked(message: MsgList) {
        if (message.isCheck == true) return
        val categories = current.categories.filterIsInstance<PushCategory>().map {
            if (it.isAllType || it.type == message.msgType) it.copy(it.title, it.type, maxOf(0, it.count - 1)) else it
        }
        update(categories = categories, selectedCategory = categories.firstOrNull { it.type == current.selectedCategory.type }
            ?: current.selectedCategory)
    }

    /** The list's reminder text is shown while the app may not post notifications. */
    fun checkIfShowReminder(message: String) {
        if (message.isEmpty() || notificationsEnabled()) return
        update(reminderParams = PushViewState.ReminderParams(true, message))
    }

    fun confirmPushEnable() {
        if (notificationsEnabled() && current.reminderParams.isShow) {
            update(reminderParams = PushViewState.ReminderParams(false, ""))
        }
    }

    fun clearSelection() {
        update(reminderParams = PushViewState.ReminderParams(false, ""))
    }

    fun onPushSwitchClick() {
        update(navigateToSetting = NavigateToSetting(true))
    }

    fun onConsumedNavigateToSetting() {
        update(navigateToSetting = NavigateToSettingDefaults.getDefault())
    }

    private fun notificationsEnabled(): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
