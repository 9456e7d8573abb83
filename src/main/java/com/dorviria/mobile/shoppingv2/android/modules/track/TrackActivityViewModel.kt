/*
 * Holds the UI state and one-shot events for a tracking screen. The state is a Compose-observable
 * TrackUiState that the many small setters change by swapping in a modified copy. Edit mode lives
 * in LiveData, and selection, open, remove and dismiss actions go out as SingleLiveEvent streams.
 * loadAddableTrackLists fetches lists from TrackListApi into the sheet, toggleListSelection flips
 * their checked flags, and confirmSelectedLists sends the checked ids with updateSelectedAmount
 * before reset clears edit mode and zeroes that amount. refreshTrackLists picks the open or remove
 * event by pageType.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.unit.dp
import com.dorviria.mobile.domain.data.model.track.AddableTrackListsParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as RemoteConfig
import livedata.SingleLiveEvent
import kotlinx.coroutines.launch
import app.action.UiMessage
import alarm.ApiResult
import api.service.TrackListApi
import app.track2.AddableTrackApiData
import app.track2.TrackTab
import app.track.AddableTrackListData
import app.track.TrackUiState

class TrackActivityViewModel(
    private val trackListService: TrackListApi,
    private val remoteConfig: RemoteConfig
) : ViewModel() {
    /**
     * Kept equal to state1.idEditMode: both start false and every write in this class changes both
     * together.
     */
    private val _editing = MutableLiveData(false) // The edit button is clicked state
    private val _selectAllFlag = SingleLiveEvent<Boolean>()
    /**
     * The open and remove events carry updateSelectedAmount as it stands when they are emitted.
     */
    private val _openListEvent = SingleLiveEvent<Int>()
    private val _confirmSelectionEvent = SingleLiveEvent<AddableTrackApiData>()
    private val _removeListEvent = SingleLiveEvent<Int>()
    private val _dismissEvent = SingleLiveEvent<Unit>()
    /**
     * The enableCustomTrackList flag is read from Firebase Remote Config once, at construction,
     * and not read again in this class.
     */
    private val state = mutableStateOf(
        TrackUiState(
            enableCustomTrackList = remoteConfig.getBoolean("enableCustomTrackList")
        )
    )
    private var changeCallback: (String, String, Boolean) -> Unit = { _, _, _ -> }

    val editing: LiveData<Boolean>
        get() = _editing

    private val limitGoodsCountState = MutableLiveData<Int>()
    private val pushFeatureState = SingleLiveEvent<Unit>()

    fun getLimitGoodsCountState(): LiveData<Int> = limitGoodsCountState

    fun getPushFeatureState(): LiveData<Unit> = pushFeatureState

    val selectAllFlag: LiveData<Boolean>
        get() = _selectAllFlag

    val openListEvent: LiveData<Int>
        get() = _openListEvent

    val confirmSelectionEvent: LiveData<AddableTrackApiData>
        get() = _confirmSelectionEvent

    val removeListEvent: LiveData<Int>
        get() = _removeListEvent

    val dismissEvent: LiveData<Unit>
        get() = _dismissEvent

    /**
     * Writes are private, and each one replaces the whole TrackUiState with a copy so that readers
     * of the Compose state see the new value.
     */
    var state1: TrackUiState
        get() = state.value
        private set(v) {
            state.value = v
        }

    fun confirmSelectedLists() {
        // The amount and checked ids are captured before reset zeroes updateSelectedAmount; e.g.
        // with amount 3 and lists A checked and B unchecked, the event carries 3 and A's id only.
        _confirmSelectionEvent.setValue(
            AddableTrackApiData(
                state1.updateSelectedAmount,
                state1.addableTrackList
                    .filter { it.checked }
                    .map { it.trackListId }
            )
        )
        reset()
    }

    fun dismiss() {
        _dismissEvent.call()
    }

    fun emitRemoveEvent() {
        _removeListEvent.setValue(state1.updateSelectedAmount)
    }

    fun emitOpenListEvent() {
        _openListEvent.setValue(state1.updateSelectedAmount)
    }

    fun clearLoading() {
        _editing.setValue(false)
        state1 = state1.copy(
            idEditMode = false
        )
    }

    fun setSelectAll(select: Boolean) {
        _selectAllFlag.setValue(select)
    }

    fun isEditing(): Boolean {
        // A null LiveData value counts as not editing.
        return _editing.value ?: false
    }

    fun showSnackbar(snackbarInfo: FeedbackMessage) {
        state1 = state1.copy(
            showMsg = UiMessage.Feedback(snackbarInfo)
        )
    }

    fun toggleEditing() {
        // A null value counts as not editing, so the first toggle from null sets true.
        _editing.setValue(editing.value != true)
        state1 = state1.copy(idEditMode = !state1.idEditMode)
    }

    fun markComplete() {
        state1 =
            state1.copy(goodsMode = true)
    }

    fun isGoodsType(): Boolean {
        return state1.pageType == TrackTab.Goods
    }

    fun setPercent(percent: Float) {
        // The float is used directly as dp, e.g. 12.5f becomes 12.5.dp of bottom padding.
        state1 = state1.copy(
            bottomPadding = percent.dp
        )
    }

    fun toggleListSelection(addableTrackListData: AddableTrackListData) {
        // Flips checked in place on each item equal to the argument (by equals), without
        // reassigning state1.
        state1.addableTrackList.forEach {
            if (it == addableTrackListData) {
                it.checked = !it.checked
            }
        }
    }

    fun loadAddableTrackLists(listId: String) = viewModelScope.launch {
        // Runs in viewModelScope, so it is cancelled with the ViewModel; any result other than
        // Success shows GeneralError.
        when (val result = trackListService.getAddableTrackLists(
            AddableTrackListsParam(
                param = AddableTrackListsParam.Param(listId)
            )
        )) {
            is ApiResult.Success -> {
                state1 = state1.copy(
                    showAddableTrackListSheet = true,
                    addableTrackList = result.data.rtnData?.lists?.map {
                        // A missing id or name becomes an empty string and every entry starts
                        // unchecked; a null rtnData or lists still opens the sheet with an empty
                        // list.
                        AddableTrackListData(it.id ?: "", it.name ?: "", false)
                    } ?: listOf()
                )
            }

            else -> {
                state1 = state1.copy(
                    showMsg = UiMessage.GeneralError
                )
            }
        }
    }

    fun reset() {
        clearLoading()
        // Zeroing updateSelectedAmount means later open or remove events carry 0 until setPage is
        // called again.
        setPage(0)
    }

    fun setPage(goodsSize: Int) {
        state1 = state1.copy(updateSelectedAmount = goodsSize)
    }

    fun refreshTrackLists() {
        // The delete-confirm dialog is closed first; Goods pages then emit the open event and all
        // other page types emit the remove event.
        state1 = state1.copy(showDeleteConfirmDialog = false)
        if (this@TrackActivityViewModel.isGoodsType()) {
            this@TrackActivityViewModel.emitOpenListEvent()
        } else {
            this@TrackActivityViewModel.emitRemoveEvent()
        }
    }

    fun showNewListDialog() {
        state1 = state1.copy(showDeleteConfirmDialog = true)
    }

    fun showEmptyState() {
        // Sets the critical error message to None.
        state1 = state1.copy(showCriticalErrorMsg = UiMessage.None)
    }

    fun resetState() {
        state1 = state1.copy(showDeleteConfirmDialog = false)
    }

    fun showErrorMessage() {
        state1 = state1.copy(showMsg = UiMessage.None)
    }

    fun clearDialogs() {
        state1 = state1.copy(showAddableTrackListSheet = false)
    }

    fun setDialogShown(shown: Boolean) {
        state1 = state1.copy(hitListCountLimit = shown)
    }

    fun setTrackType(trackType: TrackTab) {
        state1 = state1.copy(pageType = trackType)
    }

    fun setShowMsg(showMsg: UiMessage) {
        state1 = state1.copy(showCriticalErrorMsg = showMsg)
    }

    fun showMaxListsMessage() {
        // Uses the max-lists string resource with an empty second argument.
        state1 = state1.copy(
            showMsg = UiMessage.Feedback(
                FeedbackMessage.ErrorMessage(
                    R.string.track_max_ten_lists, ""
                )
            )
        )
    }

    fun showUiMessage(msg: UiMessage) {
        state1 = state1.copy(showMsg = msg)
    }

    fun setFilterEnabled(enabled: Boolean) {
        state1 = state1.copy(trackListEmpty = enabled)
    }
}
