/*
 * Draws the goods extra button in an animated scope, and its click toggles edit mode and logs it.
 */
package app.track

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

data class AnimatedModifyContent(
    private val uiState: TrackUiState,
    private val callbacks: TrackUiEvent,
    private val analytics: TrackAnalytics,
    private val editorState: State<TrackUiState>
) {
    @Composable
    fun AnimatedVisibilityScope.render() {
        // The edited flag comes from the fixed uiState snapshot, while the click reads editorState
        // when tapped.
        goodsExtraButtonDefault(
            currentEdited = uiState.isIdEditMode,
            onClick = ModifyAndNotifyAction(callbacks, analytics, editorState)
        )
    }
}
