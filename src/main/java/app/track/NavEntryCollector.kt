/*
 * Flow collector that stores each emitted back-stack entry, including null, into the shared entry
 * state.
 */
package app.track

import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.FlowCollector

data class NavEntryCollector(
    private val entryState: MutableState<NavBackStackEntry?>
) : FlowCollector<NavBackStackEntry?> {
    override suspend fun emit(value: NavBackStackEntry?) {
        TrackLegacyNavHelper.setEntry(entryState, value)
    }
}
