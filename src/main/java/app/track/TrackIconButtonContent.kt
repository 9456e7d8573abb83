/*
 * Draws a 40dp icon button whose click runs ModifyTrackAction, opening the list editor in MODIFY
 * mode and logging analytics.
 */
package app.track

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

data class TrackIconButtonContent(
    private val entryState: MutableState<NavBackStackEntry?>,
    private val navState: MutableState<NavController?>,
    private val analytics: TrackAnalytics
) {
    @Composable
    fun AnimatedVisibilityScope.renderButton() {
        // A new action object is built on each recomposition, and because it is a data class,
        // equal fields make it compare equal to the previous one.
        IconButton(
            onClick = ModifyTrackAction(analytics, entryState, navState),
            modifier = Modifier.size(40.dp),
            content = TrackLegacyLambdas.modifyButtonIcon
        )
    }
}
