/*
 * Layout callback that passes each reported position to setListCoordinates on the screen state.
 */
package app.track

import androidx.compose.ui.layout.LayoutCoordinates

data class TopBarLayoutListener(
    private val listState: ListScreenState
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        listState.setListCoordinates(coordinates)
    }
}
