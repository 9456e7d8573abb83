package base

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings

/**
 * The top bar of a main page: menu and logo on the left; share, search and cart on the right.
 */
object MainTopBar : TopBarSettings(
    NavigationButtonSettings(false, false, true, true, false),
    ActionButtonSettings(true, true, false, false, true, false, false, false),
    null
)
