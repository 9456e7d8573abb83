/*
 * Builds a Compose rating screen made of a score summary card with count-up animation, a
 * horizontal row of rating filters and a list of comment cards with optional vendor replies. The
 * overload that takes the view model turns its state into a RateUiStatus and a RateEventHandlers
 * and passes them to the second overload, which lays everything out. In that overload, entry 0 of
 * the data supplies the banner, entry 1 supplies the filters, and every later entry is one comment
 * card. A single isAnimated flag, set when the score count-up ends, links the parts: it stops the
 * animation from replaying and turns off the loading shimmer on the filters. Three top-level
 * values hold fixed sample data with the same shapes as those entries.
 */
@file:JvmName("CyleTorActivityScreenKt")

package cyletor

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.material.placeholder
import com.google.accompanist.placeholder.material.shimmer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.dorviria.mobile.domain.data.model.goods.GoodsCommentListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbar
import com.dorviria.mobile.shoppingv2.android.modules.cyleTor.CyleTorViewModel
import app.goods.banner.BannerData
import app.goods.banner.BaseRateData
import app.goods.banner.CardData
import app.goods.banner.FilterData
import compose.list.ListFooterState
import app.goodscomment.RatingBar
import app.ui.theme2.MomoPalette
import util.ViewUtils
import kotlinx.coroutines.launch

/**
 * Fixed banner entry holding an average, a colour, count text and three score rows. The score
 * strings must be numeric or empty, because ScoreArea and ProductFeature parse them with toFloat.
 */
val scoreSummary = BannerData(
    0, false, GoodsCommentListResult.GoodsHeaderInfo(
        commentAvg = "4.0",
        commentAvgColor = "#D62872",
        commentCount = "共 1則評價",
        scoreInfo = listOf(
            GoodsCommentListResult.ScoreInfo(
                "商品品質",
                "3.5"
            ),
            GoodsCommentListResult.ScoreInfo(
                "商品符合度",
                "4.8"
            ),
            GoodsCommentListResult.ScoreInfo(
                "出貨速度",
                "3.9"
            ),
        )
    )
)

/**
 * Fixed filter entry with eight filter types. The count strings are display text only and are
 * never parsed, so values such as "6.6萬" are safe here.
 */
val filterList = FilterData(
    1, true, listOf(
        GoodsCommentListResult.Filters(
            type = "hasComment",
            count = "6.6萬",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "hasMedia",
            count = "4.1萬",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "bestComment",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "fiveStars",
            count = "8,888",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "fourStars",
            count = "500",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "threeStars",
            count = "30",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "twoStars",
            count = "2",
            isHighlighted = false
        ),
        GoodsCommentListResult.Filters(
            type = "oneStar",
            count = "1",
            isHighlighted = false
        )
    )
)

/**
 * Arguments are positional and follow the GoodsComment constructor order. The list argument holds
 * six empty strings.
 */
val sampleComment = GoodsCommentListResult.GoodsComment(
    "使用者",
    "2023/01/01",
    "雪花白，256G，Snapdragon 8 Gen2",
    "4.7",
    "舊手機已過保5年後拿回給台哥大維修，不僅換了一台全新的，還給我每年免費配發新手機的福利。我推薦大家來台哥大集聚飆5G，團結頂mo幣",
    "",
    "",
    MutableList(6) { "" },
    "2023/06/06",
    "感謝您購買我們的產品，我們希望您能在使用過程中享受到最佳的體驗。如果您對產品有任何疑問或建議，歡迎與我們聯繫。再次感謝您的信任，我們期待您的再次光臨。\n感謝您的支持，我們將竭誠為您服務。希望您在使用我們的產品時感受到最佳的品質和體驗。如果您對產品有任何疑問或建議，歡迎隨時與我們聯繫。再次感謝您的信任，我們期待您的再次光臨。",
)

/**
 * Stateful entry point. It reads the view model's fields on each recomposition and maps user
 * actions back onto view model calls.
 */
@Composable
fun CyleTorActivityScreen(
    viewModel: CyleTorViewModel = viewModel(),
    onBackClick: () -> Unit,
    onLikeClicked: () -> Unit
) {
    // The load-more handler reloads using the current filterTypes and a true flag. The filter
    // handler below calls the same loadComments with two false flags instead.
    CyleTorActivityScreen(
        modifier = Modifier,
        data = viewModel.items,
        isLoggedIn = viewModel.isLoggedIn,
        // loading, loading the next page, list footer
        state = RateUiStatus(
            viewModel.isLoading,
            viewModel.isRefreshing,
            viewModel.footerState,
        ),
        // load more, back, filter, like
        events = RateEventHandlers(
            { viewModel.loadComments(viewModel.filterTypes, true) },
            onBackClick,
            { filter: String ->
                // Toggle the filter type in the current selection
                val filters = if (viewModel.filterTypes.contains(filter)) {
                    // Removing a type that is already selected and adding one that is not makes
                    // each tap a toggle. For example, with {hasMedia} selected, tapping hasMedia
                    // gives an empty selection, while tapping fiveStars gives {hasMedia,
                    // fiveStars}.
                    viewModel.filterTypes - filter
                } else {
                    viewModel.filterTypes + filter
                }
                // The new selection goes straight to loadComments and is not written back to
                // filterTypes here.
                viewModel.loadComments(filters, false, false)
            },
            { index: Int ->
                if (viewModel.isLoggedIn) {
                    // Likes reach the view model only for logged-in users. A logged-out tap goes
                    // to the caller's onLikeClicked and changes no like state.
                    viewModel.toggleLike(index)
                } else {
                    onLikeClicked()
                }
            },
        ),
    )
    // Composed next to the screen and driven only by the view model's toastMessage.
    MomoSnackbar(type = viewModel.toastMessage)
}

/**
 * Stateless layout. Precondition: data must hold at least two entries, because data.first() and
 * data[1] are read without checks and an empty or one-entry list throws. The default handlers let
 * the screen be composed with data alone.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CyleTorActivityScreen(
    modifier: Modifier = Modifier,
    data: List<BaseRateData>,
    isLoggedIn: Boolean = false,
    state: RateUiStatus = RateUiStatus(false, false, ListFooterState.EndState.INSTANCE),
    events: RateEventHandlers = RateEventHandlers(
        RateEventHandlers.DefaultLoadMore.INSTANCE,
        RateEventHandlers.DefaultBackClick.INSTANCE,
        RateEventHandlers.DefaultFilterClick.INSTANCE,
        RateEventHandlers.DefaultLikeClick.INSTANCE
    ),
) {
    // listState scrolls the comment list. filterListState is passed to both the top bar and
    // FilterScrollBar, so both filter rows share one horizontal scroll position.
    val listState = rememberLazyListState()
    val filterListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Stays false until ScoreArea's count-up completes and is then set to true by the ProductCard
    // callback. It is never reset in this composable, so a later reload does not replay the
    // animation.
    var isAnimated by remember { mutableStateOf(false) }
    // True once the product card is no longer the first visible item. derivedStateOf makes readers
    // recompose only when this boolean flips, not on every scroll offset change.
    val isScrolled by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }
    // Sends the filter event on, then jumps the list back to the top so the reloaded comments
    // start at the first card. scrollToItem is a suspend call, which is why it runs in the
    // remembered coroutine scope.
    val onClickFilter: (String) -> Unit = {
        events.onFilterClick(it)
        coroutineScope.launch { listState.scrollToItem(0) }
    }

    // When logged in, the top bar gets an empty filter entry; otherwise it gets data[1].filter.
    // The header image and comment count always come from the first entry's banner.
    Scaffold(
        topBar = {
            CyleTorTopBar(
                modifier,
                isLoggedIn,
                isScrolled,
                filterListState,
                if (isLoggedIn) FilterData(1, true, emptyList()) else data[1].filter,
                state.isLoading,
                state.isLoadmore,
                data.first().banner.headerImageUrlOrEmpty(),
                data.first().banner.commentCountOrEmpty(),
                onClickFilter,
                { events.onBackClick() }
            )
        }
    ) { paddingValues ->
        val headerCount = 2
        Box(
            modifier = modifier.padding(paddingValues)
        ) {
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(Color(MomoPalette.Palette12.toULong()))
            ) {
                // Providing null turns off the overscroll effect for the list below.
                CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
                    LazyColumn(
                        modifier = modifier.fillMaxSize(),
                        state = listState
                    ) {
                        // The card keeps its finished state in isAnimated, which lives outside the
                        // lazy item. If the card scrolls away and is disposed, it comes back
                        // showing the final score because isExpanded is already true, instead of
                        // counting up again from zero.
                        item {
                            ProductCard(
                                info = data.first().banner,
                                isLoading = state.isLoading,
                                isExpanded = isAnimated,
                                onAnimationFinished = { isAnimated = true }
                            )
                        }
                        // The loading flag is passed as isSelected, and CommentFilter uses it to
                        // ignore taps while a load is in progress.
                        item {
                            FilterScrollBar(
                                data = data[1].filter,
                                isSelected = state.isLoading,
                                isSticky = isAnimated,
                                scrollState = filterListState,
                                onClickFilter = onClickFilter
                            )
                        }
                        // headerCount skips the banner and filter entries, so index counts
                        // comments only. With five entries, data[2]..data[4] get indices 0..2, and
                        // those indices, not the data positions, are what onLikeClicked receives.
                        itemsIndexed(data.drop(headerCount)) { index, rateData ->
                            CommentCard(
                                cardData = rateData.card,
                                index = index,
                                onLikeClicked = { events.onLikeClicked(it) }
                            )
                        }
                    }
                }
            }
        }
        // The empty state shows when no entry holds a comment other than a default one. The two
        // header entries are part of this check too.
        if (data.all { it.card == null || it.card.comment == GoodsCommentListResult.GoodsComment() }) {
            // EmptyComment inverts visible, so the placeholder image and text appear only after
            // loading ends.
            EmptyComment(
                modifier = modifier,
                visible = state.isLoading,
            )
        }
    }
}

/**
 * One pill per rateFilters entry, in list order. isSelected carries the loading flag and isSticky
 * carries the finished-animation flag; both go unchanged to each CommentFilter.
 */
@Composable
fun FilterScrollBar(
    modifier: Modifier = Modifier,
    data: FilterData,
    isSelected: Boolean,
    isSticky: Boolean,
    scrollState: LazyListState = LazyListState(),
    onClickFilter: (String) -> Unit,
) {
    Surface(
        modifier = modifier
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White),
    ) {
        // The caller's scrollState keeps this row in step with any other row using the same state.
        // The default creates a new, unshared state on each recomposition.
        LazyRow(
            modifier = modifier.wrapContentWidth(),
            state = scrollState,
            contentPadding = PaddingValues(start = 15.dp, end = 15.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            items(data.rateFilters) { filter ->
                CommentFilter(
                    modifier = modifier,
                    filter = filter,
                    onClickFilter = onClickFilter,
                    isSelected = isSelected,
                    isSticky = isSticky
                )
            }
        }
    }
}

/**
 * A shimmer shows only while loading and before the first count-up finishes. After that, reloads
 * keep the pills visible but still block taps. The selected colours apply only when
 * filter.isSelected is true and no shimmer is showing, and the child buttons receive
 * showPlaceholder in place of isSticky.
 */
@Composable
fun CommentFilter(
    modifier: Modifier = Modifier,
    filter: FilterData.RateFilter,
    onClickFilter: (String) -> Unit,
    isSelected: Boolean,
    isSticky: Boolean
) {
    val showPlaceholder = isSelected && !isSticky
    Box(
        modifier = modifier
            .wrapContentWidth()
            .padding(vertical = 10.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(if (filter.isSelected && !showPlaceholder) Color(MomoPalette.Palette19.toULong()) else Color.White)
            .border(
                width = 1.dp,
                color = if (filter.isSelected && !showPlaceholder) Color(MomoPalette.Palette05.toULong()) else Color(MomoPalette.Palette24.toULong()),
                shape = RoundedCornerShape(25.dp)
            )
            .clickable {
                // isSelected here is the loading flag, so taps during a load are dropped rather
                // than queued.
                if (!isSelected) {
                    onClickFilter(filter.type)
                }
            }
            .placeholder(
                visible = showPlaceholder,
                highlight = PlaceholderHighlight.shimmer(),
                placeholderFadeTransitionSpec = { tween() }
            )
    ) {
        // Star filters show a five-star rating bar above the count, while other filters show their
        // type name and an optional count.
        if (filter.isStar) {
            FilterConStarButton(
                modifier = modifier,
                filter = filter,
                isSelected = filter.isSelected,
                isSticky = showPlaceholder
            )
        } else {
            FilterConTextButton(
                modifier = modifier,
                filter = filter,
                isSelected = filter.isSelected,
                isSticky = showPlaceholder
            )
        }
    }
}

/**
 * Fixed 80x40 dp cell. The count line is drawn only when the count is non-empty, so a filter with
 * no count shows its name alone, centred vertically.
 */
@Composable
fun FilterConTextButton(
    modifier: Modifier = Modifier,
    filter: FilterData.RateFilter,
    isSelected: Boolean,
    isSticky: Boolean
) {
    Column(
        modifier = modifier
            .padding(horizontal = 7.dp)
            .size(80.dp, 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Text(
            text = filter.typeName,
            modifier = modifier.wrapContentWidth(),
            fontSize = 14.sp,
            color = if (isSelected && !isSticky) Color(MomoPalette.Palette05.toULong()) else Color(MomoPalette.Palette32.toULong()),
            textAlign = TextAlign.Center
        )
        if (filter.count.isNotEmpty()) Text(
            text = filter.count,
            modifier = modifier.wrapContentWidth(),
            fontSize = 14.sp,
            color = if (isSelected && !isSticky) Color(MomoPalette.Palette05.toULong()) else Color(MomoPalette.Palette32.toULong()),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Draws a read-only five-star bar filled to filter.starCount. Unlike the text button, the count
 * line is always composed, even when it is empty.
 */
@Composable
fun FilterConStarButton(
    modifier: Modifier = Modifier,
    filter: FilterData.RateFilter,
    isSelected: Boolean,
    isSticky: Boolean
) {
    Column(
        modifier = modifier
            .padding(horizontal = 7.dp)
            .size(80.dp, 40.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Box(
            modifier = modifier
                .wrapContentSize()
                .padding(horizontal = 7.dp, vertical = 3.dp)
        ) {
            RatingBar(
                totalStars = 5,
                rating = filter.starCount,
                size = 14.dp,
                isClickable = false
            )
        }
        Text(
            text = filter.count,
            modifier = modifier.wrapContentWidth(),
            fontSize = 13.sp,
            color = if (isSelected && !isSticky) Color(MomoPalette.Palette05.toULong()) else Color(MomoPalette.Palette32.toULong()),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Each card gets its own system UI controller. When the comment content reports full screen, the
 * system bars are hidden; leaving full screen shows them again.
 */
@Composable
fun CommentCard(
    modifier: Modifier = Modifier,
    cardData: CardData,
    index: Int,
    onLikeClicked: (Int) -> Unit
) {
    val info = cardData.info
    val systemUiController = rememberSystemUiController()
    Card(
        modifier = modifier
            .padding(horizontal = 13.dp),
        shape = RoundedCornerShape(8.dp)
    ) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            CommentContent(
                modifier,
                info,
                true,
                true,
                index,
                { isFullScreen: Boolean -> systemUiController.isSystemBarsVisible = !isFullScreen },
                onLikeClicked
            )
            // VendorResponse draws nothing when replyContent is empty, so cards without a reply
            // end right after the comment content.
            VendorResponse(
                modifier = modifier,
                replyDate = info.replyDate,
                replyContent = info.replyContent
            )
        }
    }
}

/**
 * One ProductFeature row per score entry, in the given order. An empty list gives an empty padded
 * column.
 */
@Composable
fun ProductArea(
    modifier: Modifier = Modifier,
    scoreInfo: List<GoodsCommentListResult.ScoreInfo>,
    isLoading: Boolean,
    isExpanded: Boolean
) {
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = modifier.padding(horizontal = 10.dp, vertical = 7.dp)
    ) {
        scoreInfo.forEach {
            ProductFeature(
                modifier = modifier,
                feature = it.getTitle,
                score = it.getValue,
                isLoading = isLoading,
                isExpanded = isExpanded
            )
        }
    }
}

/**
 * barWidth holds the number shown in large text, animated from 0 to the parsed score. Because its
 * remember call has no key, a new score does not restart the count-up.
 */
@Composable
fun ScoreArea(
    modifier: Modifier = Modifier,
    score: String,
    scoreColor: String,
    rates: String,
    isLoading: Boolean,
    isExpanded: Boolean,
    onAnimationFinished: () -> Unit
) {
    val barWidth = remember { Animatable(0f) }

    // Keyed on isLoading, so the effect runs on first composition and again each time loading
    // flips. It animates only once loading has ended and the card is not yet expanded. If loading
    // flips back during the 1000 ms animation, the coroutine is cancelled, the callback after
    // animateTo is skipped, and isExpanded stays false.
    LaunchedEffect(isLoading) {
        if (!isLoading && !isExpanded) {
            // As in ProductFeature, an empty score counts up to 0, and any other non-numeric
            // string throws here.
            barWidth.animateTo(if (score.isEmpty()) 0f else score.toFloat(), tween(1000))
            onAnimationFinished()
        }
    }
    // Rebuilt when score or isExpanded changes. While not expanded, it reads the Animatable value
    // on each frame; once expanded, it shows the parsed score directly. Both paths format to one
    // decimal place, so 3.96 shows as "4.0" and an empty score shows "0.0".
    val showBigNumber by remember(score, isExpanded) {
        derivedStateOf {
            String.format("%.1f", if (!isExpanded) barWidth.value else if (score.isEmpty()) 0f else score.toFloat())
        }
    }
    Box(
        modifier = modifier.wrapContentWidth()
    ) {
        Column(
            modifier = modifier
                .size(100.dp, 110.dp)
                .padding(horizontal = 15.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = showBigNumber,
                modifier = modifier
                    .placeholder(
                        visible = isLoading,
                        highlight = PlaceholderHighlight.shimmer(),
                        placeholderFadeTransitionSpec = { tween() }
                    ),
                color = Color(ViewUtils.parseColor(scoreColor)),
                fontWeight = FontWeight.Bold,
                fontSize = 27.sp,
                textAlign = TextAlign.Center
            )
            Text(
                text = rates,
                modifier = modifier
                    .padding(top = 6.dp)
                    .placeholder(
                        visible = isLoading,
                        highlight = PlaceholderHighlight.shimmer(),
                        placeholderFadeTransitionSpec = { tween() }
                    ),
                fontSize = 11.sp,
                color = Color(MomoPalette.Palette32.toULong()),
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * visible is inverted, so passing the loading flag shows this block only when loading is false. It
 * fades in from 0.3 alpha and fades out fully.
 */
@Composable
fun EmptyComment(
    modifier: Modifier = Modifier,
    visible: Boolean
) {
    AnimatedVisibility(
        visible = !visible,
        enter = fadeIn(initialAlpha = 0.3f),
        exit = fadeOut()
    ) {
        Box(
            modifier = modifier.fillMaxSize()
        ) {
            Column(
                modifier = modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.momoco_selfie),
                    contentDescription = "momoco_selfie",
                    modifier = modifier.size(100.dp)
                )
                Spacer(modifier = modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.goods_rate_no_rates),
                    fontSize = 16.sp,
                    color = Color(MomoPalette.Palette32.toULong())
                )
            }
        }
    }
}

/**
 * With isHidden set to true, only an empty Column is emitted. The defaults allow the card to be
 * shown with an empty header before real data arrives.
 */
@Composable
fun ProductCard(
    modifier: Modifier = Modifier,
    info: BannerData = BannerData(0, false, GoodsCommentListResult.GoodsHeaderInfo()),
    isLoading: Boolean,
    isHidden: Boolean = false,
    isExpanded: Boolean,
    onAnimationFinished: () -> Unit = {}
) {
    Column(
        modifier = modifier
    ) {
        if (!isHidden) {
            Card(
                modifier = modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(Color(MomoPalette.Palette05.toULong()))
                    .padding(horizontal = 15.dp, vertical = 12.dp),
                shape = RoundedCornerShape(5.dp),
                elevation = 10.dp
            ) {
                // IntrinsicSize.Min sizes the row to its tallest child, which lets the divider's
                // fillMaxHeight match the taller of the score area and the feature list.
                Row(
                    modifier = modifier.height(IntrinsicSize.Min),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ScoreArea(
                        modifier = modifier,
                        score = info.commentAvgOrEmpty(),
                        scoreColor = info.commentAvgColorOrEmpty(),
                        rates = info.commentCountOrEmpty(),
                        isLoading = isLoading,
                        isExpanded = isExpanded,
                        onAnimationFinished = onAnimationFinished
                    )
                    Divider(
                        modifier = modifier
                            .fillMaxHeight()
                            .width(1.dp)
                            .padding(vertical = 15.dp),
                        color = Color(MomoPalette.Palette12.toULong())
                    )
                    ProductArea(
                        modifier = modifier,
                        scoreInfo = info.goodsHeaderInfo.scoreInfo.orEmpty(),
                        isLoading = isLoading,
                        isExpanded = isExpanded
                    )
                }
            }
        }
    }
}

@Composable
fun ProductFeature(
    modifier: Modifier = Modifier,
    feature: String,
    score: String,
    isLoading: Boolean,
    isExpanded: Boolean
) {
    // Scores are out of 5, the bar takes a 0..1 fraction
    val progress by remember(score) {
        // For example, "3.5" becomes 3.5 * 2 / 10 = 0.7 and "4.8" becomes 0.96. An empty score
        // gives 0, while any other non-numeric string throws from toFloat.
        derivedStateOf { if (score.isEmpty()) 0f else score.toFloat() * 2 / 10 }
    }
    // The shimmer covers the whole row, label, bar and number, while isLoading is true.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .padding(vertical = 7.dp)
            .placeholder(
                visible = isLoading,
                highlight = PlaceholderHighlight.shimmer(),
                placeholderFadeTransitionSpec = { tween() }
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = feature,
            modifier = modifier
                .widthIn(min = 70.dp)
                .height(IntrinsicSize.Min)
                .padding(end = 5.dp),
            fontSize = 13.sp,
            color = Color(MomoPalette.Palette32.toULong())
        )
        // weight(1f) gives the bar whatever width is left after the label (at least 70 dp) and the
        // score text.
        ScoreProgressBar(
            modifier.weight(1f),
            progress,
            isLoading,
            isExpanded
        )
        Text(
            text = score,
            fontSize = 13.sp,
            color = Color(MomoPalette.Palette32.toULong()),
            modifier = modifier
                .wrapContentWidth()
                .padding(start = 11.dp)
        )
    }
}

/**
 * Shows nothing when replyContent is empty; replyDate alone never makes the block appear.
 */
@Composable
fun VendorResponse(
    modifier: Modifier = Modifier,
    replyDate: String,
    replyContent: String
) {
    if (replyContent.isNotEmpty()) {
        Surface(
            modifier = modifier
                .padding(12.dp),
            shape = RoundedCornerShape(8.dp)
        ) {
            Column(
                modifier = modifier
                    .background(Color(MomoPalette.Palette12.toULong()))
                    .padding(12.dp)
            ) {
                // IntrinsicSize.Min gives the outer row the height of its text, so the inner row's
                // fillMaxSize centres the title and date on one line and pushes the date to the
                // far end.
                Row(
                    modifier = modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                ) {
                    Row(
                        modifier = modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.goods_rate_verdor_response),
                            fontSize = 16.sp,
                            color = Color(MomoPalette.Palette11.toULong()),
                            fontWeight = FontWeight.Bold
                        )
                        Text(
                            text = replyDate,
                            fontSize = 11.sp,
                            color = Color(MomoPalette.Palette13.toULong()),
                        )
                    }
                }
                Box(
                    modifier = modifier
                        .height(IntrinsicSize.Min)
                        .padding(top = 12.dp)
                ) {
                    // The reply is limited to two lines, with a show-more label for opening the
                    // rest.
                    ExpandableText(
                        text = replyContent,
                        fontSize = 15,
                        showMoreText = stringResource(R.string.expand_all_text),
                        showMoreFontSize = 13,
                        color = Color(MomoPalette.Palette23.toULong()),
                        maxLines = 2
                    )
                }
            }
        }
    }
}
