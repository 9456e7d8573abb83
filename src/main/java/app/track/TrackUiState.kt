package app.track

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.action.UiMessage
import app.track2.TrackTab

/**
 * Snapshot of the track screen whose fields are all final. Changes are made by building a new
 * instance through copy. Rows inside addableTrackList can still change their checked flag in
 * place.
 */
data class TrackUiState(
    val idEditMode: Boolean = false,
    val pageType: TrackTab = TrackTab.Goods,
    val showMsg: UiMessage = UiMessage.None,
    val showCriticalErrorMsg: UiMessage = UiMessage.None,
    val showAddableTrackListSheet: Boolean = false,
    val addableTrackList: List<AddableTrackListData> = emptyList(),
    val showDeleteConfirmDialog: Boolean = false,
    val hitListCountLimit: Boolean = false,
    val updateSelectedAmount: Int = 0,
    val trackListEmpty: Boolean = false,
    val bottomPadding: Dp = 0.dp,
    val enableCustomTrackList: Boolean = true,
    val goodsMode: Boolean = false
)
