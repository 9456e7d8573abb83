package app.track

import app.sync2.e1_2

data class ConditionalSuspendAction(
    private val uiState: TrackUiState,
    private val sheetState: e1_2
) {
    /**
     * Must run in a coroutine; picks one sheet call from the UI flag.
     */
    suspend fun invoke() {
        // Bring the sheet state in line with the UI state.
        if (uiState.isShowAddableTrackListSheet) {
            sheetState.q()
        } else {
            sheetState.k()
        }
    }
}
