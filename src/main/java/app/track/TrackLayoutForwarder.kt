/*
 * Layout callback that passes each reported position to setTopBarCoordinates, and TrackContent
 * uses it on the dialog block.
 */
package app.track

import androidx.compose.ui.layout.LayoutCoordinates

data class TrackLayoutForwarder(
    private val listState: ListScreenState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        listState.setTopBarCoordinates(coordinates)
    }
}
