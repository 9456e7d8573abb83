package topbar

import com.dorviria.mobile.shoppingv2.android.compose.ActionButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.NavigationButtonSettings
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings

/**
 * Top bar presets by their one button.
 */
object TopBarType {

    /** Only a close button on the right. */
    @JvmField
    val CLOSE: TopBarSettings = TopBarSettings(
        NavigationButtonSettings(false, false, false, false, false),
        ActionButtonSettings(false, false, false, false, false, false, true, false),
        null
    )

    /** Only a back button on the left. */
    @JvmField
    val BACK: TopBarSettings = TopBarSettings(
        NavigationButtonSettings(false, true, false, false, false),
        ActionButtonSettings(false, false, false, false, false, false, false, false),
        null
    )

    /** Back button with the page title; same buttons as [BACK]. */
    @JvmField
    val STANDARD: TopBarSettings = BACK
}
