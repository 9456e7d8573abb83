/*
 * Click handler that opens the add-or-modify route with ADD, then logs analytics.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.track2.TrackRoute

data class AddTrackAction(
    private val analytics: TrackAnalytics,
    private val navState: MutableState<NavController?>
) : () -> Unit {
    override fun invoke() {
        // Navigation is skipped when no controller is held, but analytics still fires.
        TrackLegacyNavHelper.navControllerOf(navState)?.navigate(
            TrackRoute.ADD_OR_MODIFY.buildPath("ADD")
        )
        analytics.addTrackList()
    }
}
