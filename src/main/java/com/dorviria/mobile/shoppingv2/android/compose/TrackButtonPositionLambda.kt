/*
 * A layout callback that passes coordinates to positions.onTrackButtonPositioned, but only for the
 * track item.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.ui.layout.LayoutCoordinates

internal class TrackButtonPositionLambda(
    private val item: BottomNavItem,
    private val positions: MomoBottomBarUiPositions,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinate: LayoutCoordinates) {
        // takeIf gives null for any other item, and the safe calls then skip the callback.
        positions.takeIf { item is BottomNavItem.TrackNavItem }
            ?.onTrackButtonPositioned
            ?.invoke(coordinate)
    }
}
