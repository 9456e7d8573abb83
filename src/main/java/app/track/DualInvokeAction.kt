/*
 * Click handler that fires onAddClick, then logs the add-to-other-list analytics event.
 */
package app.track

data class DualInvokeAction(
    private val uiEvent: TrackUiEvent,
    private val analytics: TrackAnalytics
) : () -> Unit {
    override fun invoke() {
        uiEvent.onAddClick()
        analytics.addToOtherList()
    }
}
