/*
 * Renders the top-bar modify button, shown with animation while goods are visible. Its layout
 * position goes to the list state as list coordinates. The button reuses the shared entry and
 * controller states.
 */
package app.track

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import ui.layout.intrinsic.v0_2

data class TopBarTrackContent(
    private val listState: ListScreenState,
    private val goodsState: State<TrackUiState>,
    private val entryState: MutableState<NavBackStackEntry?>,
    private val navState: MutableState<NavController?>,
    private val analytics: TrackAnalytics
) {
    @Composable
    fun v0_2.render() {
        AnimatedVisibility(
            visible = TrackLegacyContent.isGoodsVisible(goodsState),
            modifier = Modifier.onGloballyPositioned(TopBarLayoutListener(listState))
        ) {
            // The button's click builds the modify-track args from entryState when tapped, not at
            // composition.
            with(
                TrackIconButtonContent(
                    entryState,
                    navState,
                    analytics
                )
            ) { renderButton() }
        }
    }
}
