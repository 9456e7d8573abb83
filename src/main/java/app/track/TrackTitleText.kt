package app.track

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.action.UiMessage

@Composable
private fun TrackTitleText(
    message: UiMessage,
) {
    // Only UiMessage.Text is accepted; other subtypes throw ClassCastException.
    Text(
        text = (message as UiMessage.Text).text,
    )
}
