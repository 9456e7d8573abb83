package app.browser.compose

import androidx.compose.runtime.Composable
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem
import com.dorviria.mobile.shoppingv2.android.compose.materialMomoBottomBarCompact

/**
 * Shared composable content of the browser screen.
 */
object BrowserComposables {

    /**
     * Built once; every read returns this same shared instance. Only the empty nav item is passed;
     * every other slot keeps its default.
     */
    val bottomBarContent: @Composable () -> Unit = {
        materialMomoBottomBarCompact(BottomNavItem.EmptyNavItem)
    }
}
