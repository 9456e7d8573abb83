/*
 * Builds the track navigation graph on the NavController held in the given state, and does nothing
 * while that state holds null.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

private suspend fun ClearNavControllerCoroutine(navControllerState: MutableState<NavController?>): Unit {
    if (TrackStateHelper.readNavController(navControllerState) == null) return
    val controller = TrackStateHelper.readNavController(navControllerState)
    if (controller != null) {
        TrackNavigation.buildTrackGraph(controller)
    }
}
