/*
 * Predicate that combines the uiState snapshot with live editor visibility.
 */
package app.track

import androidx.compose.runtime.State
import app.track2.TrackTab

data class IsGoodsTrackable(
    private val uiState: TrackUiState,
    private val editorState: State<TrackUiState>
) : () -> Boolean {
    override fun invoke(): Boolean {
        return uiState.isEnableCustomTrackList && with(TrackLegacyContent.isEditorVisible(editorState)) {
            // True only with custom lists enabled, the editor visible, the Goods tab shown and a
            // non-empty list.
            this && uiState.pageType == TrackTab.Goods && !uiState.isTrackListEmpty
        }
    }
}
