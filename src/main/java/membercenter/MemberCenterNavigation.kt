package membercenter

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.dorviria.mobile.shoppingv2.android.compose.BottomSheetStateHolder
import com.dorviria.mobile.shoppingv2.android.modules.member3.MemberCenterViewModel

/**
 * Registers the "member" destination. Each composition passes the screen the given bottom padding,
 * the app state and the view model of the current ViewModelStoreOwner.
 */
fun NavGraphBuilder.memberCenterScreen(bottomPadding: Int, momoAppState: BottomSheetStateHolder) {
    composable("member") {
        val model: MemberCenterViewModel = hiltViewModel()
        MemberCenterScreen(bottomPadding, model, momoAppState)
    }
}
