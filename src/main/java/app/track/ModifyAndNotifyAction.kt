/*
 * Click handler that toggles edit mode, then logs editor visibility to analytics.
 */
package app.track

import androidx.compose.runtime.State

data class ModifyAndNotifyAction(
    private val callbacks: TrackUiEvent,
    private val analytics: TrackAnalytics,
    private val editorState: State<TrackUiState>
) : () -> Unit {
    override fun invoke() {
        callbacks.onToggleEdit()
        // Visibility is read after onToggleEdit returns.
        analytics.toggleSelectGoods(
            TrackLegacyContent.isEditorVisible(editorState)
        )
    }
}
