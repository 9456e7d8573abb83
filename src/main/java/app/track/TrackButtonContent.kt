/*
 * A text button that, when clicked, dismisses the error and returns to the track main screen
 * marked for refresh.
 */
package app.track

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
private fun TrackButtonContent(
    callbacks: TrackUiEvent,
    navState: b1.g1_2<*>,
    index: Int,
) {
    TextButton(
        onClick = RefreshAndNavigateAction(callbacks, navState),
        colors = appTextButtonColors(),
        content = TrackLegacyLambdas.lambda3,
    )
}
