package push.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.push2.NotificationTypeMapperKt
import app.push2.PushCategory
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushViewState
import pl.ConsumableEvent
import pl.emptyConsumableEvent

/**
 * The push screen's body: the category tabs over one message list per category, each list a
 * destination of the navigation host ("discount/{msgType}" …).
 */
@Composable
fun PushMain(
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    pushViewState: PushViewState = PushViewState.DEFAULT,
    onAction: () -> Unit = {},
    onCategoryClick: (PushCategory) -> Unit = {},
    onIgnoreText: (String) -> Unit = {},
    onIgnoreMsgs: (MsgList) -> Unit = {},
    onIgnoreType: (NotificationType) -> Unit = {},
) {
    Column(modifier = modifier.fillMaxSize()) {
        PushCategoryTabs(
            pushViewState.categories.filterIsInstance<PushCategory>(),
            pushViewState.selectedCategory,
            onCategoryOption(onCategoryClick, navController)
        )
        PushNavHost(Modifier.fillMaxSize(), navController, pushViewState.notifyAllReadToType, onAction, onIgnoreText, onIgnoreMsgs, onIgnoreType)
    }
}

/** A route's name: its part before the first "/" ("discount/{msgType}" gives "discount"); null gives "". */
fun lastPathSegment(str: String?): String = str?.substringBefore("/") ?: ""

fun routeName(str: String): String = lastPathSegment(str)

/** The caller's callback runs first; the list changes only when the category's list is another one. */
private fun onCategoryOption(onCategoryClick: (PushCategory) -> Unit, navController: NavHostController): (PushCategory) -> Unit = { category ->
    onCategoryClick(category)
    val currentRoute = navController.currentDestination?.route?.let { routeName(it) }
    val targetRoute = routeName(NotificationTypeMapperKt.toCategoryKey(category).routePattern())
    if (currentRoute != targetRoute) {
        navController.navigate(targetRoute + "/" + category.type.name) {
            popUpTo(navController.graph.findStartDestination().id) { inclusive = true }
            launchSingleTop = true
        }
    }
}

/**
 * One list destination for each message type. A read-all event goes to the list shown; a tapped
 * message goes back to its list as the event that marks it read on the server.
 */
@Composable
fun PushNavHost(
    modifier: Modifier,
    navController: NavHostController,
    notifyAllReadToType: ConsumableEvent<NotificationType>,
    onRefresh: () -> Unit = {},
    onNavigate: (String) -> Unit = {},
    onMessageClick: (MsgList) -> Unit = {},
    onTypeSelected: (NotificationType) -> Unit = {},
) {
    var opened by remember { mutableStateOf(emptyConsumableEvent<MsgList>()) }
    NavHost(navController, startDestination = PushMessageType.AllType.INSTANCE.routePattern(), modifier = modifier) {
        for (type in PushMessageType.Companion().all.filterIsInstance<PushMessageType>()) {
            composable(
                type.routePattern(),
                arguments = listOf(navArgument("msgType") {
                    this.type = NavType.StringType
                    if (type === PushMessageType.AllType.INSTANCE) defaultValue = NotificationType.All.name
                })
            ) {
                PushContent(
                    refreshEvent = notifyAllReadToType,
                    onRefresh = onRefresh,
                    onTextAction = onNavigate,
                    onMessageSelected = { message ->
                        opened = ConsumableEvent(message)
                        onMessageClick(message)
                    },
                    notification = opened,
                    onItemAction = { opened = emptyConsumableEvent() },
                    onTypeSelected = onTypeSelected
                )
            }
        }
    }
}
