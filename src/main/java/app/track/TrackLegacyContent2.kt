/*
 * Inflates a view-binding nav host below the top bar and runs effects tied to the padding and the
 * controller.
 */
package app.track

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidViewBinding
import app.binding.TrackNavHostBinding

@Composable
private fun TrackLegacyContent2(
    callbacks: TrackUiEvent,
    index: Int,
    navState: b1.g1_2<*>,
    topBarPadding: PaddingValues,
) {
    // Keyed on the padding, so the effect restarts whenever a new top inset arrives.
    LaunchedEffect(topBarPadding) {
        PaddingChangedEffect(callbacks, topBarPadding)
    }
    AndroidViewBinding(
        TrackNavHostBinding::inflate,
        Modifier.padding(top = topBarPadding.calculateTopPadding()),
        SideEffectLambda(navState),
    )
    val navController = TrackLegacyNavHelper.navController(
        navState,
    )
    // Restarts whenever the helper returns a different controller, including a change to or from
    // null.
    LaunchedEffect(navController) {
        ClearNavControllerCoroutine(
            navState,
        )
    }
}
