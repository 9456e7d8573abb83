package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dorviria.mobile.shoppingv2.android.compose.TopBarSettings
import config.HomeDefaults

/** The top bar settings of MainActivity's current route (its TitleContent hands [state] to CymeTorCompact). */
class TopBarState(val state: TopBarSettings)

/**
 * The main screen's routes (MainNavHost: the member centre) all show the app's default bar; it is
 * chosen again when the route changes.
 */
@Composable
fun rememberTopBarState(currentRoute: State<String?>): TopBarState =
    remember(currentRoute.value) { TopBarState(HomeDefaults.INSTANCE) }
