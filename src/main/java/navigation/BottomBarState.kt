package navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dorviria.mobile.shoppingv2.android.compose.BottomNavItem

/** The bottom bar tab of MainActivity's current route (its BottomBarContent hands [state] to the bar). */
class BottomBarState(val state: BottomNavItem)

/** The member centre's route selects the member tab; before the graph has a route, the home tab. */
@Composable
fun rememberBottomBarState(currentRoute: State<String?>): BottomBarState =
    remember(currentRoute.value) {
        BottomBarState(if (currentRoute.value == "member") BottomNavItem.MemberNavItem else BottomNavItem.HomeNavItem)
    }
