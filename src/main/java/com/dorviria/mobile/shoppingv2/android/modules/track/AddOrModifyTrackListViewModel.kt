/*
 * Backs a screen that creates, renames or deletes a named track list through
 * TrackListApi.setTrackList. The list id, starting title and add-or-modify mode come from
 * SavedStateHandle at construction. All screen data lives in one Compose state object, and every
 * action replaces it with a modified copy. Saving and deleting each launch a coroutine, map the
 * response code to a ListEvent stored in addOrModifyApiResult, and toggle isLoading while the job
 * runs. Deleting takes two onSubmitClick calls, because the first one only opens a confirmation
 * dialog.
 */
package com.dorviria.mobile.shoppingv2.android.modules.track

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.service.TrackListApi
import app.action.UiMessage
import app.track.AddOrModifyTrackListScreenUiState
import app.track.ListArgs
import app.track.ListEvent
import app.track.TrackListEditMode
import app.text.StringExtKt
import alarm.ApiResult
import com.dorviria.mobile.domain.data.model.track.SetTrackActionType
import com.dorviria.mobile.domain.data.model.track.SetTrackListParam
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.FeedbackMessage
import com.dorviria.mobile.shoppingv2.android.compose.runWithCompletionFlag
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AddOrModifyTrackListViewModel(
    private val trackListService: TrackListApi,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val trackArgs = ListArgs(savedStateHandle)
    private val listId: String get() = trackArgs.id
    private val initialText: String get() = trackArgs.title
    private val actionType: String get() = trackArgs.mode
    /**
     * Chosen once at construction; any mode string other than exactly "ADD", including an empty
     * one, yields MODIFY.
     */
    private val mode = when (actionType) {
        "ADD" -> TrackListEditMode.ADD
        else -> TrackListEditMode.MODIFY
    }

    /**
     * The caret starts after the last character: a title of "Snacks" gives TextRange(6), so typing
     * appends to the existing name.
     */
    private val uiState = mutableStateOf(
        AddOrModifyTrackListScreenUiState(
            editMode = mode,
            trackListName = TextFieldValue(initialText, TextRange(initialText.length)),
            addOrModifyApiResult = ListEvent.ClearMessage.instance,
            isLoading = false
        )
    )

    /**
     * Reads the Compose state, so composables reading this property recompose whenever setUiState
     * replaces the value.
     */
    val currentUiState: AddOrModifyTrackListScreenUiState get() = uiState.value

    private fun setUiState(state: AddOrModifyTrackListScreenUiState) {
        uiState.value = state
    }

    // Mirrors the job's running state into the isLoading flag
    private fun Job.runWithLoading() {
        // Applied to the Job returned by launch in saveTrackList and deleteTrackList; each flag
        // change copies the latest state rather than a captured one, so fields changed meanwhile
        // are kept.
        runWithCompletionFlag { isLoading ->
            setUiState(currentUiState.copy(isLoading = isLoading))
        }
    }

    fun saveTrackList() {
        viewModelScope.launch {
            // Sends the lowercased enum constant name; because mode never changes, a screen opened
            // to modify always sends the edit action.
            val type = if (mode == TrackListEditMode.ADD) {
                SetTrackActionType.ADD.name.lowercase()
            } else {
                SetTrackActionType.EDIT.name.lowercase()
            }
            // The name sent is the field text as already filtered by onTextChanged; nothing
            // further is trimmed or checked here.
            val newListName: String = currentUiState.trackListName.text
            val setTrackListParam = SetTrackListParam(
                param = SetTrackListParam.Param(
                    listID = listId,
                    listName = newListName,
                    actionType = type
                )
            )
            // Only ApiResult.Success is inspected; every other result replaces the event with
            // ClearState and sets no message.
            when (val result = trackListService.setTrackList(setTrackListParam)) {
                is ApiResult.Success -> {
                    val response = result.data
                    val newUiState = when {
                        // Both checks must hold: a resultCode of "200" with a null rtnData, or
                        // with isSettingSuccess false, falls through to the else branch and raises
                        // a toast with the server message.
                        response.resultCode == "200" && response.rtnData?.isSettingSuccess == true -> {
                            if (mode == TrackListEditMode.ADD) {
                                // The success event type follows the mode, so the screen can tell
                                // an added list from a renamed one.
                                currentUiState.copy(addOrModifyApiResult = ListEvent.AddSuccess(FeedbackMessage.AddTrackMessage(R.string.track_list_add_success, "")))
                            } else {
                                currentUiState.copy(addOrModifyApiResult = ListEvent.ModifySuccess(FeedbackMessage.AddTrackMessage(R.string.track_list_modify_success, "")))
                            }
                        }

                        // These two codes take precedence over the generic toast and carry the
                        // server's message text, or an empty string when it is null.
                        response.resultCode == "EC0008" -> {
                            currentUiState.copy(addOrModifyApiResult = ListEvent.CriticalError(UiMessage.Text(response.resultMessage.orEmpty())))
                        }

                        response.resultCode == "EC0010" -> {
                            currentUiState.copy(addOrModifyApiResult = ListEvent.ApiErrorMessageDailog(UiMessage.Text(response.resultMessage.orEmpty())))
                        }

                        else -> {
                            // A new random UUID for each event gives two failures with identical
                            // message text distinct values.
                            currentUiState.copy(addOrModifyApiResult = ListEvent.ApiErrorMessageToast(FeedbackMessage.ErrorMessage(0, response.resultMessage.orEmpty()), java.util.UUID.randomUUID()))
                        }
                    }
                    setUiState(newUiState)
                }

                else -> {
                    setUiState(currentUiState.copy(addOrModifyApiResult = ListEvent.ClearState.instance))
                }
            }
        }.runWithLoading()
    }

    /**
     * Reachable only through onSubmitClick while the confirmation dialog is showing; the request
     * carries the id and the delete action but no name.
     */
    private fun deleteTrackList() {
        viewModelScope.launch {
            val setTrackListParam = SetTrackListParam(
                param = SetTrackListParam.Param(
                    listID = listId,
                    actionType = SetTrackActionType.DELETE.name.lowercase()
                )
            )
            val result = trackListService.setTrackList(setTrackListParam)
            when (result) {
                is ApiResult.Success -> {
                    val response = result.data
                    val newUiState = when {
                        // Response handling matches saveTrackList, except that success always
                        // yields DeleteSuccess.
                        response.resultCode == "200" && response.rtnData?.isSettingSuccess == true -> {
                            currentUiState.copy(addOrModifyApiResult = ListEvent.DeleteSuccess(FeedbackMessage.CancelTrackMessage(R.string.track_list_delete_success, "")))
                        }

                        response.resultCode == "EC0008" -> {
                            currentUiState.copy(addOrModifyApiResult = ListEvent.CriticalError(UiMessage.Text(response.resultMessage.orEmpty())))
                        }

                        response.resultCode == "EC0010" -> {
                            currentUiState.copy(addOrModifyApiResult = ListEvent.ApiErrorMessageDailog(UiMessage.Text(response.resultMessage.orEmpty())))
                        }

                        else -> {
                            currentUiState.copy(addOrModifyApiResult = ListEvent.ApiErrorMessageToast(FeedbackMessage.ErrorMessage(0, response.resultMessage.orEmpty()), java.util.UUID.randomUUID()))
                        }
                    }
                    setUiState(newUiState)
                }

                else -> {
                    setUiState(currentUiState.copy(addOrModifyApiResult = ListEvent.ClearState.instance))
                }
            }
        }.runWithLoading()
    }

    /**
     * Works as a two-step confirmation: the first call opens the dialog, and the next call while
     * it is open closes it and starts the deletion.
     */
    fun onSubmitClick() {
        if (currentUiState.showDeleteConfirmDialog) {
            // The dialog is hidden before deleteTrackList launches, so it is already gone while
            // isLoading is set.
            setUiState(currentUiState.copy(showDeleteConfirmDialog = false))
            deleteTrackList()
        } else {
            setUiState(currentUiState.copy(showDeleteConfirmDialog = true))
        }
    }

    /**
     * Resets the event to ClearMessage, the same value used at construction, and closes any open
     * confirmation dialog in the same update.
     */
    fun onDismiss() {
        setUiState(currentUiState.copy(addOrModifyApiResult = ListEvent.ClearMessage.instance, showDeleteConfirmDialog = false))
    }

    // Limits the name to 15 characters and strips brackets, quotes and similar symbols
    fun onTextChanged(textValue: TextFieldValue) {
        // Truncation happens before filtering: 15 graphemes containing two brackets leave 13, and
        // the removed symbols free no room for further characters.
        val pruned = StringExtKt.takeGraphemes(textValue.text, 15)
        // Covers the ASCII symbols and their full-width counterparts, plus curly single and double
        // quotes.
        val regex = Regex("""[()\[\]{}<>'"#%`（）［］｛｝＜＞‘’“”＃％｀]""")
        val filteredText = regex.replace(pruned, "")
        // Copying the incoming TextFieldValue keeps its selection and composition while only the
        // text is replaced.
        setUiState(currentUiState.copy(trackListName = textValue.copy(text = filteredText)))
    }
}
