package com.dorviria.mobile.shoppingv2.android.modules.checkout

import androidx.compose.runtime.Composable
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact

/**
 * The check-out page's bottom bar: the app's tab bar with no tab selected.
 */
@Composable
fun CheckOutBottomBar() {
    materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem)
}
