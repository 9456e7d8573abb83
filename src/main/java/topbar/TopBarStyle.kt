package topbar

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings

/**
 * Top bar presets for pages that show a title under the top bar.
 */
object TopBarStyle {

    /** Back button and title only, no action buttons. */
    @JvmField
    val Standard: TopBarSettings = TopBarSettings(
        NavigationButtonSettings(false, true, false, false, false),
        ActionButtonSettings(false, false, false, false, false, false, false, false),
        null
    )

    /** Same as [Standard]. */
    @JvmField
    val Default: TopBarSettings = Standard

    /** Same as [Standard]. */
    @JvmField
    val DEFAULT: TopBarSettings = Standard
}
