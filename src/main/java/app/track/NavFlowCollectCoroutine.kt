/*
 * Suspending job that mirrors the controller's current back-stack entry into the entry state.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

data class NavFlowCollectCoroutine(
    private val navState: MutableState<NavController?>,
    private val entryState: MutableState<NavBackStackEntry?>
) {
    suspend fun invoke() {
        // Returns at once if no controller is held yet.
        val nav = TrackLegacyNavHelper.navControllerOf(navState) ?: return
        nav.currentBackStackEntryFlow.collect(NavEntryCollector(entryState))
    }
}
