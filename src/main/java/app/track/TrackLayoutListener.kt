/*
 * Layout callback that passes each reported position to setTabCoordinates, and TrackContent uses
 * it on the loading block.
 */
package app.track

import androidx.compose.ui.layout.LayoutCoordinates

data class TrackLayoutListener(
    private val listState: ListScreenState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        listState.setTabCoordinates(coordinates)
    }
}
