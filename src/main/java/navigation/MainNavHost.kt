package navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder
import membercenter.memberCenterScreen

/**
 * MainActivity's pages (its PageContent): the member centre, the graph's only destination, which is
 * handed the page mode (1 column on a compact window, else 2) and the app's sheet and snackbar holder.
 */
@Composable
fun MainNavHost(
    navMode: Int,
    navController: NavHostController,
    momoAppState: BottomSheetStateHolder,
    modifier: Modifier = Modifier,
) {
    NavHost(navController = navController, startDestination = "member", modifier = modifier) {
        memberCenterScreen(navMode, momoAppState)
    }
}
