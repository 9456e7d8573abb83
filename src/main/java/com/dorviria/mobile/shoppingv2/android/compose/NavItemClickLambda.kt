/*
 * Forwards a bottom-bar click only when the item is not already selected. The track item is
 * forwarded even when it is selected.
 */
package com.dorviria.mobile.shoppingv2.android.compose

internal class NavItemClickLambda(
    private val item: BottomNavItem,
    private val selectedItem: BottomNavItem,
    private val onItemClick: (BottomNavItem) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (item != selectedItem || item is BottomNavItem.TrackNavItem) {
            onItemClick(item)
        }
    }
}
