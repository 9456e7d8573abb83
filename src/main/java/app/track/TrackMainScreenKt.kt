/*
 * Shows a screen with two tabs, goods and brands, and a horizontal pager below them. Tapping a tab
 * animates the pager to that page, and the tab row's selection follows the pager's current page.
 * The underline indicator is sized from label widths measured at layout time and shared through a
 * state list. A pointer handler on the pager watches each gesture before its children do. It sets
 * a flag once a move is more horizontal than vertical and clears it on release. Only the goods
 * page has content.
 */
package app.track

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorviria.mobile.domain.data.model.track.TrackListGoods
import com.dorviria.mobile.domain.data.model.track.TrackListResultV2
import com.dorviria.mobile.shoppingv2.android.compose.tabIndicatorOffset
import kotlin.math.absoluteValue
import kotlinx.coroutines.launch
import logging.Logger
import app.ui.theme2.MomoPalette
import app.track2.TrackTab
import androidx.compose.ui.graphics.Color
import theme.TrackColors

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TrackMainScreen(
    talleZoPageUiState: TalleZoUiState,
    trackMultipleListScreenEvents: ListCallbacks,
) {
    // Needed because animateScrollToPage is a suspend function and a tab's onClick is not; the
    // scope is tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    // Remembered so the list survives recomposition; its order fixes page indices, so Goods is
    // page 0 and Brands is page 1.
    val trackTabs = remember {
        listOf(
            TrackTab.Goods,
            TrackTab.Brands
        )
    }

    // The pager reads its page count from the tab list, so it has two pages.
    val pagerState = rememberPagerState(pageCount = {
        trackTabs.size
    })

    Column(
        Modifier.fillMaxWidth()
    ) {
        // Holds one width per tab, starting at 0.dp until each label is measured. It must have as
        // many entries as trackTabs, or tabWidths[index] below throws for an extra tab.
        val tabWidths = remember { mutableStateListOf(0.dp, 0.dp) }

        // The selected tab comes from the pager's current page, so the highlight follows page
        // changes from either taps or pager state.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            // 選中顯示
            indicator = { tabPositions ->
                Box(
                    Modifier
                        .tabIndicatorOffset(
                            pagerState,
                            tabPositions = tabPositions,
                            fixedWidths = tabWidths
                        )
                        .height(2.dp)
                        .background(TrackColors.main_color)
                )
            },
            backgroundColor = Color.White
        ) {
            // The same index picks the pager page and the tabWidths slot for each tab.
            trackTabs.forEachIndexed { index, trackTab ->
                Tab(
                    selected = index == pagerState.currentPage,
                    onClick = {
                        coroutineScope.launch {
                            // Animates through the pages instead of jumping, and the indicator
                            // follows the pager state during the move.
                            pagerState.animateScrollToPage(index)
                        }
                    },
                    selectedContentColor = TrackColors.main_color,
                    unselectedContentColor = Color(MomoPalette.Palette11.toULong()),
                ) {
                    // Read here because the onSizeChanged lambda is not composable and cannot read
                    // LocalDensity itself.
                    val density = LocalDensity.current
                    Box(
                        Modifier.padding(vertical = 14.dp)
                    ) {
                        Text(
                            text = trackTab.label,
                            modifier = Modifier
                                .onSizeChanged {
                                    // Converts measured pixels to dp, so a 150 px label at density
                                    // 3 stores 50.dp. Writing into the snapshot state list makes
                                    // the indicator recompose with the new width.
                                    tabWidths[index] =
                                        with(density) { it.width.toDp() }
                                },
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }

        // Remembered across gestures and false until a horizontal move is seen.
        var isPagerSwipeEnabled by remember { mutableStateOf<Boolean>(false) }
        HorizontalPager(
            modifier = Modifier
                .weight(1f)
                .pointerInput(Unit) {
                    awaitEachGesture {
                        // requireUnconsumed = false lets the gesture start even if a child already
                        // consumed the down event.
                        val down = awaitFirstDown(requireUnconsumed = false)
                        var lastPosition = down.position
                        while (true) {
                            // The Initial pass delivers events here before the page's content sees
                            // them, and nothing is consumed, so children still get every event.
                            val event = awaitPointerEvent(PointerEventPass.Initial)
                            // Only the last change in each event is tracked, so with several
                            // pointers the others are ignored.
                            val lastChange = event.changes.lastOrNull()

                            // The first delta is measured from the down position and each later
                            // one from the previous event.
                            val deltaX = lastChange?.position?.minus(lastPosition)
                            lastPosition = lastChange?.position!!

                            Logger.log("$deltaX")
                            // A delta of (12, 3) sets the flag because |3| < |12|. A later
                            // vertical move does not clear it, so it stays true until release.
                            if ((deltaX?.y ?: 0f).absoluteValue < (deltaX?.x ?: 0f).absoluteValue) {
                                // 判斷為橫向移動
                                isPagerSwipeEnabled = true
                            }

                            // On release the flag resets, and returning ends this gesture so
                            // awaitEachGesture waits for the next down.
                            if (lastChange?.changedToUp() == true) {
                                // up
                                lastPosition = Offset.Zero
                                isPagerSwipeEnabled = false
                                return@awaitEachGesture
                            }
                        }
                    }
                },
            state = pagerState,
            userScrollEnabled = false,
        ) { index ->
            if (trackTabs[index] == TrackTab.Goods) {
                // 商品追蹤
                // Only the lists state has a goods page to show; other states leave it empty.
                if (talleZoPageUiState is TalleZoUiState.ListsState) TrackMultipleListScreen(
                    uiState = talleZoPageUiState,
                    trackMultipleListScreenEvents = trackMultipleListScreenEvents,
                )
            }
        }
    }
}

/**
 * Renders the screen in the lists state so the goods page has content to show.
 */
@Composable
@Preview
fun TrackMainScreenPreview() {
    // The first list has ten goods and a next page; the other four lists have only a name.
    TrackMainScreen(
        talleZoPageUiState = TalleZoUiState.ListsState(
            listOf(
                TrackListResultV2.RtnData.Lists(
                    name = "0",
                    goodsCount = 10,
                    totalPage = 2,
                    currentPage = 1,
                    goods = (0..9).map { TrackListGoods(goodsCode = it.toString()) },
                ),
                TrackListResultV2.RtnData.Lists(name = "1"),
                TrackListResultV2.RtnData.Lists(name = "2"),
                TrackListResultV2.RtnData.Lists(name = "3"),
                TrackListResultV2.RtnData.Lists(name = "4"),
            ),
            "",
            0,
            false
        ),
        // Every callback is the no-op default (mask 15).
        trackMultipleListScreenEvents = ListCallbacks(null, null, null, null, 15, null)
    )
}
