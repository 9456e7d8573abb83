/*
 * Shows a pull-to-refresh column of track list cards, with a count header above them and an empty
 * end item below. The pull-refresh state reads `uiState.isRefreshing` and turns a pull into
 * `onSwipeRefresh`, and every card gets the same callbacks object. The goods of the lists are
 * saved and compared, in an effect keyed on `uiState.lists`, with the new goods. When they differ,
 * the column scrolls to index 0 and the saved copy is replaced.
 */
package app.track

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme2.MomoPalette
import com.dorviria.mobile.shoppingv2.android.R
import compose.list.MomocoPullRefresh
import compose.list.pullRefresh
import compose.list.rememberMomocoPullRefreshState
import androidx.compose.ui.graphics.Color
import com.dorviria.mobile.domain.data.model.track.TrackListResultV2

/**
 * With `extraBottomPadding` left at 0.dp, the list pads for the navigation bar itself.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalComposeUiApi::class)
@Composable
fun TrackMultipleListScreen(
    uiState: TalleZoUiState.ListsState,
    trackMultipleListScreenEvents: ListCallbacks,
    extraBottomPadding: Dp = 0.dp,
) {
    // Created outside `MomocoPullRefresh` so that the column and the effect below share one scroll
    // state.
    val lazyListState = rememberLazyListState()
    // One state drives both the `pullRefresh` modifier on the Box and the `MomocoPullRefresh`
    // indicator, so they stay in step.
    val pullRefreshState = rememberMomocoPullRefreshState(
        refreshing = uiState.isRefreshing,
        onRefresh = { trackMultipleListScreenEvents.onSwipeRefresh.invoke() },
    )
    // ListsState holds its lists untyped; they are the lists of the track list response.
    @Suppress("UNCHECKED_CAST")
    val items = uiState.lists as List<TrackListResultV2.RtnData.Lists>

    // `testTagsAsResourceId` exposes test tags inside this Box, such as "lazyColumn", as resource
    // ids for UI automation.
    Box(
        modifier = Modifier
            .pullRefresh(pullRefreshState)
            .background(Color(MomoPalette.Palette18.toULong()))
            .semantics { testTagsAsResourceId = true },
        contentAlignment = Alignment.TopStart,
    ) {
        MomocoPullRefresh(
            modifier = Modifier.fillMaxSize(),
            pullRefreshState = pullRefreshState,
        ) {
            // The goods last seen, kept across recreation, so the effect
            // below can tell when the goods really changed.
            var goods by rememberSaveable {
                // Has no key, so a later change in items does not reset it; only the effect below
                // replaces it.
                mutableStateOf(
                    items.map {
                        it.goods
                    }.toList()
                )
            }

            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("lazyColumn"),
                state = lazyListState,
                contentPadding = PaddingValues(
                    start = 15.dp,
                    top = 15.dp,
                    end = 15.dp,
                    // The navigation bar inset is only added when no extra bottom padding is given
                    bottom = 15.dp + extraBottomPadding + if (extraBottomPadding == 0.dp) {
                        // For example, with extraBottomPadding 0.dp the bottom padding is 15.dp
                        // plus the inset; with 56.dp it is 71.dp and the inset is ignored.
                        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
                    } else {
                        0.dp
                    },
                ),
                verticalArrangement = Arrangement.spacedBy(space = 15.dp),
            ) {
                item(
                    key = "talleZoCount",
                    contentType = "talleZoCount",
                ) {
                    // The item takes only 10.dp in the layout, while the unbounded wrap lets the
                    // text keep its own height, centered on that slot and spilling past it.
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(10.dp)
                            .wrapContentHeight(unbounded = true),
                        text = stringResource(
                            id = R.string.track_goods_already_counts,
                            uiState.trackCountAndLimitString,
                        ),
                        color = Color(MomoPalette.Palette11.toULong()),
                        fontSize = 15.sp,
                    )
                }
                // Keys must be unique across lists for LazyColumn; each comes from the list's id,
                // with null passed through `orEmpty`.
                items(
                    count = items.size,
                    key = {
                        items[it].id.orEmpty()
                    },
                    contentType = {
                        "card"
                    },
                ) {
                    // Stable keys let `animateItemPlacement` animate a card to its new spot when
                    // the order changes.
                    TrackListCard(
                        modifier = Modifier.animateItemPlacement(),
                        trackListData = items[it],
                        trackMultipleListScreenEvents = trackMultipleListScreenEvents,
                    )
                }
                // Being empty, this item only adds one more 15.dp gap after the last card.
                item(
                    key = "end",
                    contentType = "end",
                ) {
                }
            }

            // Scroll back to the top when the goods of the lists change
            LaunchedEffect(uiState.lists) {
                val newItems = items.map {
                    it.goods
                }
                // Equality check: if a refresh keeps the same goods and changes only other fields,
                // the scroll position stays.
                if (goods != newItems) {
                    lazyListState.scrollToItem(index = 0)
                    // Set after the suspending scroll, so if a newer lists value cancels the
                    // effect mid-scroll, the next run still sees a difference and scrolls again.
                    goods = newItems
                }
            }
        }
    }
}
