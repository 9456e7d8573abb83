package app.track

/**
 * The track screen's analytics callbacks, passed around as one value.
 */
data class TrackAnalytics(
    val onAddClicked: () -> Unit,
    val onEditClick: () -> Unit,
    val onSelectAllClick: (Boolean) -> Unit,
    val onAddToListClicked: () -> Unit
)
