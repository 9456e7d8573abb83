/*
 * Predicate that gates the track element on bottom-bar visibility, edit mode and the current list.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

data class ShouldShowTrack(
    private val uiState: TrackUiState,
    private val bottomBarState: State<TrackUiState>,
    private val entryState: MutableState<NavBackStackEntry?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // A null entry yields null, and null == false is false, so the result is false.
        return TrackLegacyContent.isBottomBarVisible(bottomBarState) &&
            !uiState.isIdEditMode && TrackLegacyNavHelper.entryOf(entryState)
                ?.let(::TrackListArgs)
                ?.isDefaultList == false
    }
}
