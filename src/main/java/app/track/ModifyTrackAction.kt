/*
 * Click handler that opens the list editor in MODIFY mode for the current back-stack entry, then
 * logs the edit-name analytics event.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

data class ModifyTrackAction(
    private val analytics: TrackAnalytics,
    private val entryState: MutableState<NavBackStackEntry?>,
    private val navState: MutableState<NavController?>
) : () -> Unit {
    override fun invoke() {
        // A missing entry leaves args null, so title and id fall back to empty strings.
        val args = TrackLegacyNavHelper.entryOf(entryState)?.let(::TrackListArgs)
        // With no controller there is no navigation.
        TrackLegacyNavHelper.navControllerOf(navState)?.let { nav ->
            navigateToList(
                navController = nav,
                mode = TrackListEditMode.MODIFY,
                title = args?.title ?: "",
                id = args?.id ?: ""
            )
        }
        analytics.editTrackListName()
    }
}
