/*
 * True only while the current route read through the state equals the main track path template.
 */
package app.track

import androidx.compose.runtime.State
import app.track2.TrackRoute

data class IsMainTrackEnabled(
    private val state: State<TrackUiState>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return TrackLegacyNavHelper.currentRoute(state) == TrackRoute.TRACK_MAIN.pathTemplate()
    }
}
