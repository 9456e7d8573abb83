/*
 * Shows a paged list of push messages. PushContent observes a Hilt-provided view model and turns
 * incoming one-shot events into view-model calls. It then shows either a full-screen error block
 * or PushContentList. PushContentList draws the cards inside a pull-to-refresh container, with a
 * footer that follows the current load state. State flows down from the view model, and user
 * actions return as callbacks that call view-model methods.
 */
package push.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorviria.mobile.domain.data.model.member.push.MsgList
import com.dorviria.mobile.domain.data.model.member.push.NotificationType
import com.dorviria.mobile.shoppingv2.android.compose.ErrorBlock
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushActivity
import com.dorviria.mobile.shoppingv2.android.modules.member2.push.PushContentListViewModel
import com.dorviria.mobile.shoppingv2.android.R
import java.util.UUID
import app.ui.theme2.AppPalette.palette18
import pl.ConsumableEvent
import pl.ConsumeEvent
import pl.emptyConsumableEvent
import app.action.PageType
import app.action.SideEffect
import app.push.PushContentListDefaults
import app.push.PushContentListViewState
import compose.list.ListEndingItem
import compose.list.ListFooterState
import compose.list.LoadMoreEffect
import compose.list.MomocoPullRefresh
import compose.list.pullRefresh
import compose.list.rememberMomocoPullRefreshState

@Composable
fun PushContent(
    refreshEvent: ConsumableEvent<NotificationType> = emptyConsumableEvent(),
    onRefresh: () -> Unit = {},
    onTextAction: (String) -> Unit = {},
    onMessageSelected: (MsgList) -> Unit = {},
    notification: ConsumableEvent<MsgList>,
    onItemAction: () -> Unit = {},
    onTypeSelected: (NotificationType) -> Unit = {}
) {
    val viewModel: PushContentListViewModel = hiltViewModel()
    // Until the LiveData emits, the default state is used, so state is never null and its fields
    // can be read directly.
    val state by viewModel.uiStateLiveData.observeAsState(PushContentListDefaults.defaultState)
    // This list state is shared by PushContentList and LoadMoreEffect, so paging reacts to the
    // same scroll position the user sees.
    val listState = rememberLazyListState()
    // When a notification type arrives, it is marked checked before the content is reloaded.
    ConsumeEvent(refreshEvent, onRefresh) { type ->
        viewModel.markTypeChecked(type)
        viewModel.refreshContent()
    }
    ConsumeEvent(notification, onItemAction, viewModel::markAsRead)
    ConsumeEvent(state.reminderMessage) { onTextAction(it) }
    ConsumeEvent(state.onRefreshingSuccess, viewModel::clearPushNotifyText, onTypeSelected)
    // In the ConfirmedEffect state the list, the pull-to-refresh and the paging are all replaced
    // by the error block.
    if (state.loadState == SideEffect.ConfirmedEffect) {
        ErrorBlock(
            modifier = Modifier.background(palette18),
            iconResId = R.drawable.icon_search_result_error,
            title = stringResource(id = com.dorviria.mobile.shoppingv2.android.R.string.push_history_no_data_msg),
            subTitle = ""
        )
    } else {
        // The context is read here during composition, because the click lambda below runs outside
        // composition and cannot read LocalContext.
        val context = LocalContext.current
        PushContentList(
            state = state,
            listState = listState,
            onRefresh = { viewModel.refreshFromStart() },
            onMessageSelected = { item ->
                viewModel.checkNotification(item)
                onMessageSelected(item)
                PageType.navigateWithUpdateCheck(
                    context,
                    item.action,
                    fromWhere = PushActivity::class.java.simpleName
                )
            },
            isRefreshing = state.isRefreshing,
            onRefreshingSuccess = { viewModel.clearPushNotifyText() }
        )
        // No next-page loading is wired up while the state is IdleEffect.
        if (state.loadState != SideEffect.IdleEffect) {
            LoadMoreEffect(listState) { viewModel.loadNextPage() }
        }
    }
}

@Composable
fun PushContentList(
    state: PushContentListViewState,
    listState: LazyListState = rememberLazyListState(),
    onRefresh: () -> Unit = {},
    onMessageSelected: (MsgList) -> Unit = {},
    isRefreshing: Boolean = false,
    onRefreshingSuccess: () -> Unit = {}
) {
    val pullState = rememberMomocoPullRefreshState(isRefreshing, onRefreshingSuccess)
    Box(
        modifier = Modifier
            .pullRefresh(pullState, state.loadState == SideEffect.CancelledEffect)
            .background(palette18)
    ) {
        MomocoPullRefresh(Modifier.fillMaxSize(), pullState) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(palette18)
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(15.dp)
            ) {
                // Destructuring takes the first two components of the view state: the load state
                // and the message list.
                val (loadState, notifications) = state
                // Keys come from message ids, so each id must be unique within the list. The
                // content types 0 and 1 keep cards and the footer from reusing each other's
                // layouts.
                items(notifications, key = { it.id }, contentType = { 0 }) { item ->
                    PushCard(item, loadState == SideEffect.IdleEffect, onMessageSelected)
                }
                if (notifications.isNotEmpty()) {
                    // A new random key is made each time this block runs, so the footer is not
                    // tied to any earlier footer's identity. It is shown only when at least one
                    // message exists.
                    item(key = UUID.randomUUID().toString(), contentType = { 1 }) {
                        // For example, DismissedEffect gives the loading footer and LoadingEffect
                        // gives the refresh footer. IdleEffect and every other state fall through
                        // to the end footer.
                        val endingType = when (loadState) {
                            SideEffect.DismissedEffect -> ListFooterState.LoadingState.INSTANCE
                            SideEffect.LoadingEffect -> ListFooterState.RefreshState.INSTANCE
                            else -> ListFooterState.EndState.INSTANCE
                        }
                        // The footer receives onRefresh, which PushContent wires to
                        // refreshFromStart.
                        ListEndingItem(Modifier.fillParentMaxWidth(), endingType, onRefresh)
                    }
                }
            }
        }
    }
}
