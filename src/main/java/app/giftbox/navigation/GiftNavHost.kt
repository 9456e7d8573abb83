package app.giftbox.navigation

import gift.GiftDetailScreen
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import app.action.PageType
import com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxActivity
import com.dorviria.mobile.shoppingv2.android.modules.giftbox.GiftBoxViewModel
import gift.GiftBoxEvent
import gift.GiftBoxScreen
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink

/**
 * The gift box's nav graph: the gift box pager and the send / receive detail pages, each reachable
 * by the deep link that [GiftBoxRoute.buildUri] gives (the launching intent's data, or a new
 * intent through OnNewIntentDeepLinkHandler). The action value reaches each screen as
 * [GiftDetailArgs].
 */
@Composable
fun GiftNavHost(navController: NavHostController, modifier: Modifier = Modifier) {
    NavHost(
        navController = navController,
        startDestination = GiftBoxRoute.GIFT_BOX.routePattern,
        modifier = modifier
    ) {
        GiftBoxRoute.values().forEach { route ->
            composable(
                route = route.routePattern,
                arguments = listOf(navArgument("actionValueArg") {
                    type = NavType.StringType
                    nullable = route == GiftBoxRoute.GIFT_BOX
                    if (route == GiftBoxRoute.GIFT_BOX) defaultValue = null
                }),
                // buildUri with the placeholder itself gives the route's deep link pattern.
                deepLinks = listOf(navDeepLink { uriPattern = route.buildUri("{actionValueArg}").toString() })
            ) { entry ->
                val args = GiftDetailArgs(entry)
                when (route) {
                    // The sent and received gifts, a page at a time; a tapped gift opens its action
                    // (its detail page) and marks a new gift seen.
                    GiftBoxRoute.GIFT_BOX -> {
                        val viewModel: GiftBoxViewModel = hiltViewModel()
                        val context = LocalContext.current
                        GiftBoxScreen(
                            args, viewModel.uiStates,
                            GiftBoxEvent(
                                onCardClick = { PageType.navigate(context, it, true, GiftBoxActivity::class.java.simpleName) },
                                onClickNewGift = viewModel::unselectGift,
                                onInitNetworkError = viewModel::retryPage,
                                onRetryClick = viewModel::retryPage,
                                onLoadMore = viewModel::loadNextPage,
                                onSwitchPagerPage = viewModel::selectTab,
                            ),
                        )
                    }
                    GiftBoxRoute.GIFT_SEND_DETAIL, GiftBoxRoute.GIFT_RECEIVE_DETAIL -> GiftDetailScreen(args)
                }
            }
        }
    }
}
