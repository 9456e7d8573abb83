package gift

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.action.SideEffect
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.ErrorBlock
import com.dorviria.mobile.shoppingv2.android.compose.momoTextButtonColors
import compose.list.ListEndingItem
import compose.list.ListFooterState
import compose.list.LoadMoreEffect

/**
 * Page body for one gift tab. It shows the gift list, an empty-state block or an error dialog,
 * chosen by the screen load state.
 */
@Composable
fun GiftPagerPage(uiState: GiftBoxUiState, giftBoxEvent: GiftBoxEvent) {
    Crossfade(targetState = uiState.screenLoadState, label = "giftPage") { screenLoadState ->
        when {
            // Every state except ConfirmedEffect and ShowErrorDialog shows the list, including
            // idle, loading and load-more states.
            screenLoadState != SideEffect.ConfirmedEffect && screenLoadState !is SideEffect.ShowErrorDialog -> {
                val listState = rememberLazyListState()
                val notIdle = uiState.screenLoadState != SideEffect.IdleEffect
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    state = listState,
                    contentPadding = PaddingValues(15.dp),
                    verticalArrangement = Arrangement.spacedBy(15.dp),
                    userScrollEnabled = notIdle,
                ) {
                    val gifts = uiState.giftDataList
                    itemsIndexed(gifts, key = { index, _ -> index }) { _, gift ->
                        GiftCard(
                            modifier = Modifier.animateItem(),
                            enabled = uiState.screenLoadState == SideEffect.IdleEffect,
                            gift = gift,
                            onClick = {
                                gift.action?.let { giftBoxEvent.onCardClick(it) }
                                // Only an explicit TRUE counts as new.
                                if (gift.isNewGift == true) giftBoxEvent.onClickNewGift(gift)
                            },
                        )
                    }
                    // The footer is only added once there are gifts.
                    if (gifts.isNotEmpty()) {
                        item(key = "end", contentType = "end") {
                            // The view model's next-page load (DismissedEffect) shows the loading
                            // footer and LoadingEffect the refresh footer; every other state the end.
                            val footer = when (uiState.screenLoadState) {
                                SideEffect.DismissedEffect -> ListFooterState.LoadingState.INSTANCE
                                SideEffect.LoadingEffect -> ListFooterState.RefreshState.INSTANCE
                                else -> ListFooterState.EndState.INSTANCE
                            }
                            ListEndingItem(Modifier.animateItem(), footer, giftBoxEvent.onRetryClick)
                        }
                    }
                }
                // Paging is attached only outside IdleEffect, so no load-more request can start
                // while idle.
                if (notIdle) LoadMoreEffect(listState, giftBoxEvent.onLoadMore)
            }

            screenLoadState == SideEffect.ConfirmedEffect -> {
                val send = uiState.tab == GiftTab.SEND
                ErrorBlock(
                    iconResId = R.drawable.icon_track_no_data,
                    title = stringResource(if (send) R.string.giftbox_send_empty_title else R.string.giftbox_receive_empty_title),
                    subTitle = if (send) stringResource(R.string.giftbox_send_empty_description) else "",
                    offsetY = (-24).dp,
                )
            }

            screenLoadState is SideEffect.ShowErrorDialog -> {
                // The dialog's dismiss callback does nothing, so only the retry button reacts.
                AlertDialog(
                    onDismissRequest = {},
                    confirmButton = {
                        TextButton(onClick = giftBoxEvent.onInitNetworkError, colors = momoTextButtonColors()) {
                            Text(stringResource(R.string.text_ok))
                        }
                    },
                    title = { Text(screenLoadState.title.ifEmpty { stringResource(R.string.network_error_title) }) },
                    text = { Text(screenLoadState.msg.ifEmpty { stringResource(R.string.network_error_message) }) },
                )
            }
        }
    }
}
