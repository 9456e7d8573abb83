/*
 * Draws the main extra button in an animated scope, with one action for the limit-reached click
 * and one for adding a track list.
 */
package app.track

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

data class AnimatedTrackContent(
    private val uiState: TrackUiState,
    private val callbacks: TrackUiEvent,
    private val analytics: TrackAnalytics,
    private val navState: MutableState<NavController?>
) {
    @Composable
    fun AnimatedVisibilityScope.render() {
        // Here currentEdited carries the hit-limit flag, not an edit mode.
        mainExtraButtonDefault(
            currentEdited = uiState.isHitListCountLimit,
            onClick = ClickAndDismissAction(callbacks, analytics),
            onAddClick = AddTrackAction(analytics, navState)
        )
    }
}
