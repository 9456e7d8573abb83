package app.track

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.momoTextButtonColors

/**
 * The add / rename list screen (written from its callers, TrackListContent and the screen's
 * decompiled singletons, AddOrModifyTrackListSingletons): the list-name card on the page's
 * background, a spinner while a request runs, and what the view model's result asks for: a
 * toast across pages and the way back after a list was added, renamed or deleted, the page's
 * error dialog or critical error, the network-error dialog when a request failed, and the
 * confirm dialog before a list is deleted.
 */
@Composable
fun AddOrModifyTrackListScreen(
    uiState: AddOrModifyTrackListScreenUiState,
    addOrModifyTrackListScreenEvents: AddOrModifyTrackListScreenEvents,
    addOrModifyTrackListAnalytics: AddOrModifyTrackListAnalytics,
) {
    val events = addOrModifyTrackListScreenEvents
    Box(
        Modifier
            .fillMaxSize()
            .background(Color(MomoPalette.Palette18.toULong()))
            .padding(15.dp)
    ) {
        AddOrModifyTrackListCard(uiState.editMode, uiState.trackListName, events, addOrModifyTrackListAnalytics)
        if (uiState.isLoading) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }

    LaunchedEffect(uiState.addOrModifyApiResult) {
        when (val result = uiState.addOrModifyApiResult) {
            is ListEvent.AddSuccess -> {
                events.onShowCrossPageToast(result.snackbarInfo)
                events.onListAdded()
            }
            is ListEvent.ModifySuccess -> {
                events.onShowCrossPageToast(result.snackbarInfo)
                events.onListModified(uiState.trackListName.text)
            }
            is ListEvent.DeleteSuccess -> {
                events.onShowCrossPageToast(result.snackbarInfo)
                events.onListDeleted()
            }
            is ListEvent.ApiErrorMessageToast -> {
                events.onShowCrossPageToast(result.snackbarInfo)
                events.onDismissMsg()
            }
            is ListEvent.ApiErrorMessageDailog -> {
                events.onShowDialog(result.msg)
                events.onDismissMsg()
            }
            is ListEvent.CriticalError -> {
                events.onCriticalError(result.showMsg)
                events.onDismissMsg()
            }
            else -> {}
        }
    }

    // A request that got no answer: the network-error dialog, closed by OK.
    if (uiState.addOrModifyApiResult is ListEvent.ClearState) {
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = events.onDismissMsg, colors = momoTextButtonColors()) {
                    Text(stringResource(R.string.text_ok))
                }
            },
            text = { Text(stringResource(R.string.network_error_message)) },
            properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
        )
    }

    // The first tap on delete asks; "Delete list" here is the second tap, which deletes.
    if (uiState.showDeleteConfirmDialog) {
        AlertDialog(
            onDismissRequest = events.onDismissMsg,
            confirmButton = {
                TextButton(onClick = events.onClickDelete, colors = momoTextButtonColors()) {
                    Text(stringResource(R.string.track_delete_list))
                }
            },
            dismissButton = {
                TextButton(onClick = events.onDismissMsg, colors = momoTextButtonColors()) {
                    Text(stringResource(R.string.track_list_delete_confirm_think))
                }
            },
            text = { Text(stringResource(R.string.track_list_delete_confirm_warn)) },
        )
    }
}
