/*
 * Click handler that shows the track-list limit notice, then logs the add-track-list event.
 */
package app.track

data class ClickAndDismissAction(
    private val callbacks: TrackUiEvent,
    private val analytics: TrackAnalytics
) : () -> Unit {
    override fun invoke() {
        callbacks.onShowHitTrackListLimitCount()
        analytics.addTrackList()
    }
}
