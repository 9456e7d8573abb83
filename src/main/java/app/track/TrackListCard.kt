/*
 * Renders one tracked list as a card with a clickable header (name, goods count, see-all), a
 * horizontally scrolling goods grid, a pill scroll indicator and an empty-state overlay.
 * TrackListCard creates one LazyGridState and hands it to TalleZoHorizontalGrid, MiniPillIndicator
 * and PaginateEffect, so all three read the same scroll position. The header reports through
 * onSeeAllClick, pagination through onLoadMore and item taps through onActionClick. When the goods
 * list changes, the grid scrolls back to its first item, and the grid has one or two rows
 * depending on whether the list is the default one and how many goods it has.
 */
package app.track

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.dorviria.mobile.domain.data.model.track.TrackListResultV2
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.GoodsPhotoSquare
import compose.list.MiniPillIndicator
import compose.list.PaginateEffect
import compose.list.fixRvNestedScroll
import schedule.ScheduleManager
import theme.TrackColors
import util.isNotNullOrEmpty

/**
 * 追蹤清單卡片。
 *
 * - LazyHorizontalGrid 直接渲染商品卡片
 * - 清單沒有商品時，在商品區上方疊加空狀態
 */
@Composable
fun TrackListCard(
    modifier: Modifier = Modifier,
    trackListData: TrackListResultV2.RtnData.Lists,
    trackMultipleListScreenEvents: ListCallbacks,
    isDataLoading: Boolean = false,
) {
    // While isDataLoading is true, only the name and count texts get shimmer placeholders; the
    // grid and the empty-state overlay are not covered.
    val placeholder = isDataLoading

    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = 3.dp,
    ) {
        Column(modifier = Modifier.padding(top = 15.dp)) {
            // Header（Row 內左側 Text Column + 右側 See All Row）
            Row(
                modifier = Modifier
                    .clickable {
                        // A null id or name becomes an empty string and a null isDefault becomes
                        // false, so the callback always gets non-null values even for incomplete
                        // list data.
                        trackMultipleListScreenEvents.onSeeAllClick(
                            trackListData.id ?: "",
                            trackListData.name ?: "",
                            trackListData.isDefault ?: false
                        )
                    }
                    .padding(start = 12.dp, end = 0.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // 左側：list name + goodsCount（佔用所有多餘空間）
                Column(
                    modifier = Modifier.weight(1f),
                ) {
                    // The text fills the weighted column's width, so the shimmer bar spans the
                    // whole left side while loading; a long name is cut to one line with an
                    // ellipsis.
                    Text(
                        text = trackListData.name ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .placeholder(
                                visible = placeholder,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        color = TrackColors.TitleBlack,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.W400,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    // A null goodsCount is formatted as 0; the half width only limits how wide the
                    // loading placeholder bar is drawn.
                    Text(
                        text = stringResource(
                            R.string.track_multiple_list_goods_count,
                            trackListData.goodsCount ?: 0
                        ),
                        modifier = Modifier
                            .fillMaxWidth(0.5f)
                            .placeholder(
                                visible = placeholder,
                                highlight = PlaceholderHighlight.shimmer()
                            ),
                        color = TrackColors.Gray,
                        fontSize = 13.sp,
                    )
                }

                // A fixed 30dp gap keeps a long, ellipsized name from touching the See All text.
                Spacer(modifier = Modifier.width(30.dp))

                // 右側：See All 按鈕（文字 + 箭頭）
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(R.string.track_see_all),
                        color = TrackColors.TitleBlack,
                        fontSize = 13.sp,
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right_gray),
                        contentDescription = "see all",
                        tint = TrackColors.main_color,
                    )
                }
            }

            Spacer(modifier = Modifier.height(10.dp))

            // Box stacks its children, so the empty-state Column, composed after the grid Column,
            // is drawn on top of it.
            Box {
                Column {
                    // Goods Grid — 直接渲染
                    val goodsGridState = rememberLazyGridState()
                    // The grid is composed even with no goods, so its fixed height keeps the
                    // card's size while the empty-state overlay covers that area.
                    TalleZoHorizontalGrid(
                        gridState = goodsGridState,
                        lists = trackListData,
                        callbacks = trackMultipleListScreenEvents,
                    )

                    // 捲動指示器
                    if (trackListData.goods.isNotNullOrEmpty()) {
                        // The indicator appears only when goods holds at least one item, so an
                        // empty or null list leaves no indicator space under the overlay.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(vertical = 8.dp),
                        ) {
                            Box(modifier = Modifier.align(Alignment.Center)) {
                                MiniPillIndicator(goodsGridState)
                            }
                        }
                    }

                    // Pagination
                    PaginateEffect(
                        lazyListState = goodsGridState,
                        prefetchCount = 2,
                        onLoadMore = {
                            trackMultipleListScreenEvents.onLoadMore(
                                trackListData.id ?: "",
                                trackListData.totalPage ?: 0,
                            )
                        },
                    )

                    // The effect restarts whenever goods compares unequal to its previous value
                    // and jumps to item 0 with offset 0; an equal list does not retrigger it.
                    LaunchedEffect(trackListData.goods) {
                        goodsGridState.scrollToItem(0, 0)
                    }
                }

                // Empty state
                if (trackListData.goodsCount == 0 || trackListData.goods.isNullOrEmpty()) {
                    Column {
                        // clip is applied before background so the 4dp rounding shapes the fill;
                        // the first padding is an outer margin and the second is inner spacing
                        // inside the filled area.
                        Row(
                            modifier = Modifier
                                .height(82.dp)
                                .fillMaxWidth()
                                .padding(horizontal = 12.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(TrackColors.Background)
                                .padding(vertical = 4.dp),
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The two spacer weights split the leftover width about 37% left to
                            // 63% right (0.1869 / 0.5047 ≈ 0.37), so the icon and text sit left of
                            // center.
                            Spacer(modifier = Modifier.weight(0.18691588785f))
                            Image(
                                painter = painterResource(R.drawable.icon_track_no_data),
                                contentDescription = "no_data",
                            )
                            Spacer(modifier = Modifier.width(20.dp))
                            Text(
                                text = stringResource(R.string.track_list_no_data),
                                color = TrackColors.Gray,
                                fontSize = 13.sp,
                            )
                            Spacer(modifier = Modifier.weight(0.317757f))
                        }
                        // Adds 12dp below the grey row, inside the overlay.
                        Spacer(modifier = Modifier.height(12.dp))
                    }
                }
            }
        }
    }
}

/**
 * Lays out a list's goods in a horizontal grid with one or two rows, sends item taps to
 * ScheduleManager and callbacks, and appends a trailing cell while more pages remain.
 */
@Composable
private fun TalleZoHorizontalGrid(
    gridState: LazyGridState,
    lists: TrackListResultV2.RtnData.Lists,
    callbacks: ListCallbacks
) {
    // The row count is recomputed only when lists changes and is based on goodsCount, not the
    // loaded goods size. Example: a default list with goodsCount 12 gets 2 rows, one with 9 gets
    // 1, and a non-default list always gets 1.
    val numberOfRows = remember(lists) {
        if (lists.isDefault == true) {
            val goodsCount = lists.goodsCount ?: 0
            if (goodsCount >= 10) 2 else 1
        } else {
            1
        }
    }

    // The height follows the row count: 190dp fits two 90dp rows plus the 10dp vertical spacing,
    // and 90dp fits one row.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(numberOfRows),
        modifier = Modifier
            .fillMaxWidth()
            .height(if (numberOfRows == 1) 90.dp else 190.dp)
            .fixRvNestedScroll(gridState),
        state = gridState,
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // A null goods list renders no goods items. No key is given, so items are identified by
        // position, and all share one content type so their compositions can be reused.
        items(
            items = lists.goods ?: emptyList(),
            contentType = { "goods" },
        ) { goodsItem ->
            val context = LocalContext.current
            // Null image and tag URLs become empty strings, and adult limiting applies only when
            // isAdultLimit is exactly true. On click both ScheduleManager calls run first; if
            // action is null, the lambda returns before onActionClick is called.
            GoodsPhotoSquare(
                goodsImageUrl = goodsItem.imgUrl ?: "",
                onSaleDescription = goodsItem.onSaleDescription ?: "",
                isAdultLimited = goodsItem.isAdultLimit == true,
                topTagImageUrl = goodsItem.imgLongTagUrl ?: "",
                bottomTagImageUrl = goodsItem.imgBottomTagUrl ?: "",
                squareTagImageUrl = goodsItem.imgTagUrl ?: "",
                onClick = {
                    ScheduleManager.fireA7510202(
                        goodsCode = goodsItem.goodsCode,
                        imgUrl = goodsItem.imgUrl,
                        goodsName = goodsItem.goodsName?.toString()
                    )
                    ScheduleManager.fireA100200503(
                        context,
                        goodsItem.imgUrl
                    )
                    callbacks.onActionClick(
                        goodsItem.action ?: return@GoodsPhotoSquare
                    )
                },
            )
        }

        // 最後項目 — 有更多商品時顯示（currentPage != totalPage）
        if (lists.currentPage != lists.totalPage) {
            // This extra cell is added whenever currentPage differs from totalPage, including when
            // only one of them is null; it holds an empty Box after the goods.
            item(key = "end", span = { GridItemSpan(2) }) {
                Box(modifier = Modifier)
            }
        }
    }
}
