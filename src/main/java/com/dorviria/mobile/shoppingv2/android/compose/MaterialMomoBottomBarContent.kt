/*
 * Draws one bottom-bar slot: a centred 24 dp icon box with a badge layered above it, inside a
 * full-width box. The icon box reports its layout coordinates to positions, but only for the cart
 * item. The icon is a plain NavIcon, except for the cart outside FULL mode, which gets a
 * CartNavIcon that forwards onClick. The member item gets a dot badge. Every other item gets a
 * count badge fed from the matching counter, or 0 when the item has none.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.BadgeAccent
import colors.BadgeAccentText
import colors.BadgeLight

internal class MaterialMomoBottomBarContent(
    private val item: BottomNavItem,
    private val positions: MomoBottomBarUiPositions,
    private val selected: Boolean,
    private val highlighted: Boolean,
    private val tracingCount: Int,
    private val cartCount: Int,
    private val notificationCount: Int,
    private val mode: BottomBarMode,
    private val selectedItem: BottomNavItem,
    private val onClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxWidth()) {
            // The positioning callback is remembered per item and positions, so recomposition does
            // not hand onGloballyPositioned a new lambda each time.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.Center)
                    .onGloballyPositioned(
                        remember<(LayoutCoordinates) -> Unit>(item, positions) {
                            { coordinate ->
                                if (item is BottomNavItem.CartNavItem) {
                                    positions.onCartButtonPositioned(coordinate)
                                }
                            }
                        },
                    ),
            ) {
                // FULL mode uses NavIcon for every item. Other modes use it for every item except
                // the cart.
                if (mode == BottomBarMode.FULL || item != BottomNavItem.CartNavItem) {
                    NavIcon(selectedItem == item, item)
                } else {
                    CartNavIcon(
                        selectedItem == BottomNavItem.CartNavItem,
                        item,
                        remember(onClick) { { onClick() } },
                    )
                }
            }
            if (item is BottomNavItem.MemberNavItem) {
                // The offset is computed in the Density scope: 9 dp right and 2 dp up from the
                // top-centre anchor. Each dp value is converted to pixels and truncated
                // separately.
                DotBadge(
                    Alignment.TopCenter,
                    6.dp,
                    { IntOffset(9.dp.toPx().toInt(), -(2.dp.toPx().toInt())) },
                    if (selected) BadgeLight else BadgeAccent,
                    highlighted,
                )
            } else {
                val count = when (item) {
                    is BottomNavItem.TracingListNavItem -> tracingCount
                    is BottomNavItem.CartNavItem -> cartCount
                    is BottomNavItem.NotificationNavItem -> notificationCount
                    else -> 0
                }
                // Three-digit counts are anchored to the end so the wider badge stays in place.
                CountBadge(
                    if (count > 99) Alignment.TopEnd else Alignment.TopCenter,
                    16.dp,
                    11.sp,
                    remember<Density.() -> IntOffset>(count) {
                        {
                            // A count of 100 anchors at TopEnd and shifts 4 dp left. A count of 5
                            // anchors at TopCenter and shifts 13 dp right. Both are lifted 3 dp.
                            if (count > 99) {
                                IntOffset(-(4.dp.toPx().toInt()), -(3.dp.toPx().toInt()))
                            } else {
                                IntOffset(13.dp.toPx().toInt(), -(3.dp.toPx().toInt()))
                            }
                        }
                    },
                    if (selected) BadgeLight else BadgeAccent,
                    if (selected) BadgeAccentText else BadgeLight,
                    count = count,
                )
            }
        }
    }
}
