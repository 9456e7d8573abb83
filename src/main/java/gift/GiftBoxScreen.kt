/*
 * Shows a gift box screen with a tab row above a horizontal pager, with one tab and one page for
 * each entry in the uiState map. The map is keyed by page index, so its keys must run from 0 to
 * size minus 1, or getValue throws. Tapping a tab animates the pager to that page. Each label's
 * measured width is stored and handed to the tab indicator. Once the pager settles on a different
 * page, the new index is reported through giftBoxEvent.onSwitchPagerPage.
 */
package gift

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.giftbox.navigation.GiftActionType
import app.giftbox.navigation.GiftDetailArgs
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.ui.graphics.Color
import app.ui.theme2.MomoPalette
import app.ui.theme2.MomoTheme
import com.dorviria.mobile.shoppingv2.android.compose.CountBadge
import com.dorviria.mobile.shoppingv2.android.compose.tabIndicatorOffset
import logging.Logger
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch

/**
 * Each palette colour is a getter, so it is rebuilt from the packed MomoPalette value, converted
 * to ULong, on every read.
 */
private val palette05 get() = Color(MomoPalette.Palette05.toULong())
private val palette11 get() = Color(MomoPalette.Palette11.toULong())
private val palette16 get() = Color(MomoPalette.Palette16.toULong())
/**
 * Used both as the tab row background and as the badge border, so the badge ring matches the row
 * behind it.
 */
private val tabBackground = Color.White

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GiftBoxScreen(
    args: GiftDetailArgs,
    uiState: Map<Int, GiftBoxUiState>,
    giftBoxEvent: GiftBoxEvent,
) {
    val scope = rememberCoroutineScope()
    val pagerState =
        rememberPagerState(
            initialPage = when (args.actionValue) {
                GiftActionType.SEND.value -> 0
                GiftActionType.RECEIVE.value -> 1
                else -> 0
            },
            pageCount = { uiState.size },
        )
    // Snapshot state list with one dp slot per tab index, starting at zero until each label is
    // measured. Writes to it recompose whatever reads it, including the indicator modifier.
    val tabWidths = remember { mutableStateListOf(0.dp, 0.dp) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Color(MomoTheme.colors.background.toULong()),
            ),
        contentAlignment = Alignment.TopStart, // 這裡設定全局的對齊方式
    ) {

        Column(
            modifier = Modifier.matchParentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // selectedTabIndex follows currentPage rather than settledPage, so the highlighted tab
            // can change while a swipe is still moving.
            TabRow(
                selectedTabIndex = pagerState.currentPage,
                backgroundColor = tabBackground,
                indicator = { tabPositions ->
                    Box(
                        modifier = Modifier
                            .tabIndicatorOffset(pagerState, tabPositions, tabWidths)
                            .height(2.dp)
                            .background(palette05),
                    )
                },
            ) {
                for (index in 0 until uiState.size) {
                    Tab(
                        selected = index == pagerState.currentPage,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        selectedContentColor = palette05,
                        unselectedContentColor = palette11,
                    ) {
                        // Captured here so the pixel size from onSizeChanged can be converted to
                        // dp.
                        val density = LocalDensity.current
                        Box(
                            modifier = Modifier.padding(vertical = 14.dp),
                            contentAlignment = Alignment.TopStart,
                        ) {
                            Text(
                                text = stringResource(uiState.getValue(index).tab.labelRes),
                                modifier = Modifier.onSizeChanged { size ->
                                    tabWidths[index] = with(density) { size.width.toDp() }
                                },
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Bold,
                            )
                            // The badge sits at the top end, moved 8dp right and 3dp up. toInt
                            // truncates toward zero, so at density 2.75 this gives 22 px and -8
                            // px. Only tab index 1 shows page 1's newGiftCount; every other tab
                            // passes 0.
                            CountBadge(
                                alignment = Alignment.TopEnd,
                                size = 16.dp,
                                textSize = 11.sp,
                                offset = {
                                    with(it) {
                                        IntOffset(
                                            8.dp.toPx().toInt(),
                                            -3.dp.toPx().toInt(),
                                        )
                                    }
                                },
                                color = palette16,
                                borderColor = tabBackground,
                                count = if (index == 1) uiState.getValue(1).newGiftCount else 0,
                            )
                        }
                    }
                }
            }

            // weight(1f) gives the pager all the height left below the tab row.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.weight(1f),
            ) { currentPage ->
                when (uiState.getValue(currentPage).tab) {
                    GiftTab.SEND -> {
                        GiftPagerPage(uiState = uiState.getValue(currentPage), giftBoxEvent = giftBoxEvent)
                    }

                    GiftTab.RECEIVE -> {
                        GiftPagerPage(uiState = uiState.getValue(currentPage), giftBoxEvent = giftBoxEvent)
                    }

                    else -> {}
                }
            }
        }

        // Keyed on pagerState, so the collector restarts only if a different pager state object is
        // supplied.
        LaunchedEffect(pagerState) {
            // The first emission is the initial page, so it is skipped
            snapshotFlow {
                // settledPage changes only after a scroll or animation ends, so pages passed
                // through during a fling are not reported.
                pagerState.settledPage
            }.drop(1).collect {
                Logger.log("switch page")
                giftBoxEvent.onSwitchPagerPage(it)
            }
        }
    }
}
