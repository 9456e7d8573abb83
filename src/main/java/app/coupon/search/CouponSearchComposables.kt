package app.coupon.search

import androidx.compose.runtime.Composable
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact

/**
 * Shared composable content of the coupon search result screen.
 */
object CouponSearchComposables {

    /** Built once and shared: the bottom bar with the empty nav item, every other slot at its default. */
    val bottomBarContent: @Composable () -> Unit = {
        materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem)
    }
}
