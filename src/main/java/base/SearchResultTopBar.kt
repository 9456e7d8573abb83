package base

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings

/**
 * The top bar of a search result page: back with the wide logo on the left; share, search and
 * history on the right (the settings of SearchResultWithTitle with search shown).
 */
object SearchResultTopBar : TopBarSettings(
    NavigationButtonSettings(false, true, false, false, true),
    ActionButtonSettings(true, true, true, false, false, false, false, false),
    null
)
