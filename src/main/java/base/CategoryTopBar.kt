package base

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings

/**
 * The top bar of a category page: back and title on the left; share, search and cart on the
 * right.
 */
object CategoryTopBar : TopBarSettings(
    NavigationButtonSettings(false, true, false, false, false),
    ActionButtonSettings(true, true, false, false, true, false, false, false),
    null
)
