/*
 * Renders the one-line label under a bottom-bar item. While the track item is selected, it shows
 * the tracked string instead of its own label.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.dorviria.mobile.shoppingv2.android.R

internal class BottomBarLabel(
    private val item: BottomNavItem,
    private val selectedItem: BottomNavItem,
) {
    @Composable
    operator fun invoke() {
        // Both checks are needed. A selected non-track item, or a track item that is not selected,
        // shows the item's own label resource.
        if (item is BottomNavItem.TrackNavItem && selectedItem == item) {
            Text(
                stringResource(R.string.track_txt_tracked),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )
        } else {
            Text(
                stringResource(item.labelRes),
                overflow = TextOverflow.Visible,
                maxLines = 1,
            )
        }
    }
}
