/*
 * Clears the critical error, marks the track main screen for a data refresh, then navigates back
 * to that screen.
 */
package app.track

import app.track2.TrackRoute

/** 標記追蹤主頁需重新整理，並返回該頁 */
internal class RefreshAndNavigateAction(
    private val callbacks: TrackUiEvent,
    private val navState: b1.g1_2<*>,
) : Function0<Unit> {

    override fun invoke() {
        callbacks.onDismissCriticalErrorMsg()
        val controller = TrackLegacyNavHelper.navController(
            navState,
        )
        val savedStateHandle = controller?.getBackStackEntry(
            TrackRoute.TRACK_MAIN.pathTemplate(),
        )?.savedStateHandle
        // The flag is written before the pop so the main entry already holds it when it shows
        // again.
        savedStateHandle?.set(
            "refreshData",
            true,
        )
        val navController = TrackLegacyNavHelper.navController(
            navState,
        )
        // Passing false keeps the main entry on the stack.
        navController?.popBackStack(TrackRoute.TRACK_MAIN.pathTemplate(), false)
    }
}
