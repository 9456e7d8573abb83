package app.track

import app.action.UiMessage

private suspend fun StateChangeCollector(
    state: TrackUiState,
    callbacks: TrackUiEvent,
) {
    // Only a Text critical error cancels editing; null or other kinds do nothing.
    val error = state.showCriticalErrorMsg as? UiMessage.Text
    if (error != null) {
        callbacks.onCancelEdit()
    }
}
