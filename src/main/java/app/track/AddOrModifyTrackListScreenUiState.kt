package app.track

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Immutable state of the add/modify track list screen (the Kotlin form of
 * AddOrModifyTrackListScreenUiState.java: its Kotlin callers build and copy it with named
 * arguments). Changes go through copy.
 */
data class AddOrModifyTrackListScreenUiState(
    val editMode: TrackListEditMode,
    val trackListName: TextFieldValue,
    val addOrModifyApiResult: ListEvent,
    val isLoading: Boolean,
    val showDeleteConfirmDialog: Boolean = false,
)
