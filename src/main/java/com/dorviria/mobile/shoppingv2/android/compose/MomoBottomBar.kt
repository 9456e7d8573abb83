/*
 * Draws the shop's bottom bar in Jetpack Compose: a row of navigation tabs whose set depends on
 * BottomBarMode, followed in product-page modes by purchase or notice buttons.
 * materialMomoBottomBarCompact reads badge and shake counters from ReadStateHolder's flows, picks
 * the tab list and passes both to materialMomoBottomBar. materialMomoBottomBar decides for each
 * tab its highlight, badge and icon (animated Lottie, shake or static). Tapping a different tab
 * calls openDestination, which starts the matching screen, and then the analytics helpers. Tab and
 * purchase-button bounds are reported to MomoBottomBarUiPositions as layout happens.
 */
package com.dorviria.mobile.shoppingv2.android.compose

import app.action.PageType
import alarm.ContextUtils.findActivity
import ads.AnalyticsTracker
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Badge
import androidx.compose.material.BadgedBox
import androidx.compose.material.BottomNavigation
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import badge.ReadStateHolder
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.awaitOrNull
import com.airbnb.lottie.compose.rememberLottieAnimatable
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.GoodsType
import com.dorviria.mobile.shoppingv2.android.modules.goods.detail.v3.StockNoticeStatus
import com.dorviria.mobile.shoppingv2.android.modules.login.v2.LoginActivityV2
import navigation.Navigator
import kotlinx.coroutines.launch
import androidx.compose.material.BottomNavigationItem as momoBottomNavigationItem
import theme.BarBackgroundColor
import theme.DividerColor
import theme.IconTintColor
import theme.SelectedContentColor
import theme.UnselectedContentColor
import util.ViewUtils

/**
 * Renders one navigation item per entry of destinationList, in list order. readCount is compared
 * with readLimit to decide whether the cart shakes. readFlag drives the member dot badge and
 * readBadge the cart number badge. onShakingFinished is passed through to the cart's shake
 * animation.
 */
@Composable
internal fun materialMomoBottomBar(
    selected: BottomNavItem,
    onSelectedChange: (BottomNavItem) -> Unit,
    destinationList: List<BottomNavItem>,
    bottomBarMode: BottomBarMode,
    readCount: Int,
    readBadge: Int,
    readLimit: Int,
    readFlag: Boolean,
    momoBottomBarUiPositions: MomoBottomBarUiPositions,
    onShakingFinished: () -> Unit
) {
    BottomNavigation(
        backgroundColor = BarBackgroundColor,
        elevation = 0.dp
    ) {
        // The lambda captures destination, so the click handler, position report and test tag of
        // each item all refer to that same tab.
        destinationList.forEach { destination ->
            val showNotify =
                (destination is BottomNavItem.MemberNavItem)
            // Arguments are positional, in BottomNavigationItem's parameter order: selected,
            // onClick, icon, modifier, enabled, label, alwaysShowLabel, interactionSource, then
            // the selected and unselected content colors.
            momoBottomNavigationItem(
                if (bottomBarMode == BottomBarMode.FULL || selected == BottomNavItem.GoodsHomeNavItem) {
                    destination == selected
                } else {
                    false
                },
                {
                    // Tapping the tab that is already selected does nothing, so the screen is not
                    // reopened and no analytics event is sent.
                    if (destination != selected) {
                        onSelectedChange(destination)
                    }
                },
                {
                    BadgedBox(
                        badge = {
                            if (showNotify && readFlag) {
                                // A dot without a number, shown when the caller reports anything
                                // unread.
                                Badge()
                            } else if (destination is BottomNavItem.CartNavItem && readBadge > 0) {
                                // The cart shows the count itself. Zero or negative counts show no
                                // badge.
                                Badge { Text(text = readBadge.toString()) }
                            }
                        }
                    ) {
                        // The shake animation takes priority over the other icon choices whenever
                        // readLimit exceeds readCount, in every mode. Because the compact bar
                        // passes readCount = 0, a readLimit of 1 makes the cart shake, while 0
                        // keeps the normal icon.
                        if (destination is BottomNavItem.CartNavItem && readLimit > readCount) {
                            // selected is always true here, so the shake plays once when this icon
                            // enters composition and then calls onShakingFinished.
                            manualLottieIcon(true, destination, onShakingFinished)
                        } else if (bottomBarMode == BottomBarMode.FULL) {
                            // Only FULL mode uses Lottie for tabs. The selected tab animates, and
                            // the others fall back to the static icon.
                            showLottieIcon(destination == selected, destination)
                        } else {
                            // Product-page modes show static icons except for a shaking cart.
                            imageIcon(destination)
                        }
                    }
                },
                Modifier
                    .onGloballyPositioned { layoutCoordinates ->
                        momoBottomBarUiPositions.onNavItemPositioned(destination, layoutCoordinates)
                    }
                    .testTag("bottom_bar_" + destination.javaClass.simpleName),
                false,
                {
                    // The selected tab's label is bold even in modes where the item itself is not
                    // highlighted.
                    Text(
                        text = stringResource(destination.labelRes),
                        fontWeight = if (destination == selected) FontWeight.Bold else FontWeight.Normal
                    )
                },
                true,
                null,
                SelectedContentColor,
                UnselectedContentColor
            )
        }
    }
}

/**
 * Fixes the tab list from bottomBarMode and appends the action buttons for that mode. The unread
 * counters come from ReadStateHolder flows rather than from parameters, so every bar reading them
 * shows the same badges. When onDestinationSelected is null, the default tab-index event is
 * tracked; otherwise the callback replaces it.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun materialMomoBottomBarCompact(
    destination: BottomNavItem,
    modifier: Modifier = Modifier,
    bottomBarMode: BottomBarMode = BottomBarMode.FULL,
    goodsStockStatus: StockNoticeStatus = StockNoticeStatus.NONE,
    goodsType: GoodsType = GoodsType.NORMAL,
    onButtonClick: (ProductAction) -> Unit = {},
    momoBottomBarUiPositions: MomoBottomBarUiPositions = MomoBottomBarUiPositions(),
    onShakingFinished: () -> Unit = {},
    onDestinationSelected: ((BottomNavItem) -> Unit)? = null
) {
    // collectAsState without an initial value requires StateFlows. Each new value recomposes the
    // bar with the new badge numbers.
    val readBadge: Int by ReadStateHolder.readBadgeFlow.collectAsState()
    val unreadCount: Int by ReadStateHolder.unreadCountFlow.collectAsState()
    val hasUnread: Boolean by ReadStateHolder.hasUnreadFlow.collectAsState()
    val readLimit: Int by ReadStateHolder.readLimitFlow.collectAsState()
    // Captured here so the click lambda can open screens and read strings for analytics.
    val context = LocalContext.current

    // This scope is tied to the composition, so coroutines launched from a click are cancelled
    // when the bar leaves composition.
    val scope = rememberCoroutineScope()

    // The tabs depend only on the mode. The FULL order matches the indexes 1 to 6 used in
    // trackDestinationNavigationEvent, so reordering it changes which index each tab reports.
    val destinationList: List<BottomNavItem> =
        when (bottomBarMode) {
            BottomBarMode.FULL -> listOf(
                BottomNavItem.HomeNavItem,
                BottomNavItem.SaleRankingNavItem,
                BottomNavItem.TracingListNavItem,
                BottomNavItem.NotificationNavItem,
                BottomNavItem.CartNavItem,
                BottomNavItem.MemberNavItem
            )

            // Both product-page modes share the short three-tab list.
            BottomBarMode.GOODS_DETAIL, BottomBarMode.BUY_INSTALL_NO -> listOf(
                BottomNavItem.GoodsHomeNavItem,
                BottomNavItem.TracingListNavItem,
                BottomNavItem.CartNavItem
            )

            // The book-trail mode replaces the tracing tab with a close tab placed first.
            BottomBarMode.BOOK_TRAIL -> listOf(
                BottomNavItem.CloseNavItem,
                BottomNavItem.GoodsHomeNavItem,
                BottomNavItem.CartNavItem
            )
        }

    // The background is applied before the caller's modifier, so it also covers any padding the
    // caller adds.
    Column(modifier = Modifier.background(BarBackgroundColor).then(modifier)) {
        // Thin line across the top of the bar.
        Divider(color = DividerColor)
        Row {
            // In FULL mode the tab Box has no width limit. The other modes pin it to 162dp so the
            // weighted action buttons get the remaining width. testTagsAsResourceId exposes the
            // bottom_bar_ test tags as resource ids to UI automation tools.
            Box(
                modifier = Modifier
                    .then(if (bottomBarMode == BottomBarMode.FULL) Modifier else Modifier.width(162.dp))
                    .semantics { testTagsAsResourceId = true }
            ) {
                // On a tab change the steps run in this order: open the destination, then send
                // either the tab-index event or the caller's callback, then launch a coroutine
                // that sends the label-only event.
                materialMomoBottomBar(
                    selected = destination,
                    onSelectedChange = {
                        openDestination(it, context)
                        val onSelected = onDestinationSelected
                        if (onSelected == null) {
                            // Default tracking runs only when the caller supplied no callback.
                            trackDestinationNavigationEvent(it, context)
                        } else {
                            // A caller callback replaces the default index event, but the label
                            // event below is still sent.
                            onSelected(it)
                        }
                        scope.launch {
                            // This runs later on the scope; if the scope is cancelled before it
                            // starts, the event is not sent. The empty fromWhere makes the tracker
                            // fall back to the footer location string.
                            trackDestinationNavigation(it, context, fromWhere = "")
                        }
                    },
                    destinationList = destinationList,
                    bottomBarMode = bottomBarMode,
                    readCount = 0,
                    readBadge = readBadge,
                    readLimit = readLimit,
                    readFlag = hasUnread || unreadCount > 0,
                    momoBottomBarUiPositions = momoBottomBarUiPositions,
                    onShakingFinished = onShakingFinished
                )
            }

            // Fills the area right of the tabs: purchase buttons on product pages, a buy button on
            // the book-trail page, and nothing in FULL mode.
            when (bottomBarMode) {
                BottomBarMode.GOODS_DETAIL, BottomBarMode.BUY_INSTALL_NO -> {
                    when (goodsType) {
                        // Group goods show a single button and do not report a purchase-button
                        // position.
                        GoodsType.GROUP_GOODS -> Box(modifier = Modifier.weight(1f)) {
                            groupGoodsButton(onButtonClick)
                        }

                        else -> Box(
                            modifier = Modifier
                                .weight(1f)
                                .onGloballyPositioned(momoBottomBarUiPositions.onPurchaseButtonPositioned)
                        ) {
                            // For every other goods type, the stock status picks the buttons. The
                            // surrounding Box reports its bounds through
                            // onPurchaseButtonPositioned.
                            canTipStockButtons(
                                canTipStock = goodsStockStatus,
                                goodsType = goodsType,
                                onButtonClick = onButtonClick
                            )
                        }
                    }
                }

                // Reuses the BUY_DIRECTLY action and always carries the plain buy label.
                BottomBarMode.BOOK_TRAIL -> bookTrailButton(onButtonClick)
                BottomBarMode.FULL -> {}
            }
        }
    }
}


/**
 * Tab icon for FULL mode. The animated branch keeps its animatable, scope and composition only
 * while the tab is selected. Deselecting drops them, so the next selection starts from fresh
 * state.
 */
@Composable
private fun showLottieIcon(
    selected: Boolean,
    destination: BottomNavItem
) {
    if (selected) {
        val lottieAnimatable = rememberLottieAnimatable()
        val scope = rememberCoroutineScope()
        // Loads the tab's Lottie resource asynchronously; until it arrives,
        // compositionResult.value is null.
        val compositionResult = rememberLottieComposition(
            LottieCompositionSpec.RawRes(destination.lottieRes)
        )
        val lifecycleOwner: LifecycleOwner = LocalLifecycleOwner.current
        // Keyed on lifecycleOwner, so the observer moves if the owner changes. addObserver
        // delivers events up to the current state, so a tab selected while the screen is resumed
        // receives ON_RESUME at once and animates immediately.
        DisposableEffect(lifecycleOwner) {
            val lifecycle = lifecycleOwner.lifecycle
            // Replays the animation whenever the screen comes back to the foreground
            val observer = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    scope.launch {
                        // awaitOrNull waits for the resource to load, so a resume that happens
                        // before parsing finishes still plays the animation once it is ready.
                        lottieAnimatable.animate(compositionResult.awaitOrNull())
                    }
                }
            }
            lifecycle.addObserver(observer)
            onDispose {
                // Removing the observer on deselection or disposal stops later resumes from
                // animating a tab that is no longer shown.
                lifecycle.removeObserver(observer)
            }
        }
        // Progress is passed as a lambda, so animation frames are read inside LottieAnimation
        // rather than here.
        LottieAnimation(
            composition = compositionResult.value,
            progress = { lottieAnimatable.progress }
        )
    } else {
        imageIcon(destination)
    }
}

/**
 * Static 24dp icon that uses the tab label as its content description. It is shown whenever a tab
 * is not animating.
 */
@Composable
fun imageIcon(
    bottomDestination: BottomNavItem
) {
    Icon(
        painter = painterResource(bottomDestination.icon),
        contentDescription = stringResource(bottomDestination.labelRes),
        modifier = Modifier.size(24.dp),
        tint = IconTintColor
    )
}

/**
 * Plays the destination's shake animation each time selected becomes true, then calls onFinished.
 * With selected false nothing plays, and the composition stays at its starting progress.
 */
@Composable
fun manualLottieIcon(
    selected: Boolean = false,
    destination: BottomNavItem,
    onFinished: () -> Unit
) {
    val lottieAnimatable = rememberLottieAnimatable()
    val compositionResult = rememberLottieComposition(
        LottieCompositionSpec.RawRes(destination.shakeLottieRes)
    )

    // Keyed on selected. Entering composition with true starts the shake, and leaving composition
    // cancels the coroutine before onFinished runs.
    LaunchedEffect(selected) {
        if (selected) {
            val composition = compositionResult.awaitOrNull()
            lottieAnimatable.animate(composition)
            // animate suspends until the animation ends, so onFinished runs only after the full
            // shake.
            onFinished()
        }
    }
    LottieAnimation(
        composition = compositionResult.value,
        progress = { lottieAnimatable.progress }
    )
}

/**
 * Starts the screen for a tab by comparing it against each known item in turn, and each match
 * returns right after navigating. GoodsHomeNavItem, CloseNavItem and NoneNavItem match no branch
 * and open nothing.
 */
private fun openDestination(
    b: BottomNavItem,
    context: Context
) {
    if (b == BottomNavItem.HomeNavItem) {
        Navigator.HomeNavigator.instance.openHomeActivityWithOnlyHomeMenu(context, false)
        return
    }
    if (b == BottomNavItem.SaleRankingNavItem) {
        Navigator.HotSaleNavigator.instance.openHotSale(context, false, true)
        return
    }
    if (b == BottomNavItem.TracingListNavItem) {
        // The tracing list is skipped when the hosting activity's class is LoginActivityV2 or a
        // supertype of it, because isAssignableFrom is called on the activity's class.
        val activity: ComponentActivity? = findActivity(context)
        if (activity != null) {
            if (activity.javaClass.isAssignableFrom(
                    LoginActivityV2::class.java
                )
            ) {
                return
            }
        }
        // Also reached when findActivity returns null.
        Navigator.TrackNavigator.instance.openTrackOrLogin(context, false, true)
        return
    }
    if (b == BottomNavItem.CartNavItem) {
        Navigator.CartNavigator.openCart(context, false)
        return
    }
    if (b == BottomNavItem.NotificationNavItem) {
        // Same login-screen guard as the tracing tab.
        val activity2: ComponentActivity? = findActivity(context)
        if (activity2 != null) {
            if (activity2.javaClass.isAssignableFrom(
                    LoginActivityV2::class.java
                )
            ) {
                return
            }
        }
        // Notifications open through PageType's PushHistory code rather than through a navigator.
        PageType.navigateWithUpdateCheck(
            context,
            ActionResult(PageType.PushHistory.code),
            fromWhere = ""
        )
        return
    }
    if (b == BottomNavItem.MemberNavItem) {
        // This is the last branch, so it needs no return. An empty string is passed as the second
        // argument.
        Navigator.instance.openMemberBranchUrl(context, "", false)
    }
}

/**
 * Single full-width button for group goods that reports GO_ACTIVITY_STORE.
 */
@Composable
fun groupGoodsButton(onButtonClick: (ProductAction) -> Unit) {
    Row(
        modifier =
        Modifier
            .height(56.dp)
            .background(BarBackgroundColor)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    colorResource(R.color.goods_detail_bg_btn_goactive_not_click_color),
                    RoundedCornerShape(4.dp)
                )
                .clickable { onButtonClick(ProductAction.GO_ACTIVITY_STORE) }
        ) {
            Text(
                text = stringResource(R.string.goods_detail_goods_txt_go_active),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Buttons for non-group goods, chosen by stock status. Only NONE shows two buttons. SOLD_OUT and
 * COMING_SOON show boxes with no click handling, and any status not listed leaves the 56dp row
 * empty.
 */
@Composable
fun canTipStockButtons(
    canTipStock: StockNoticeStatus,
    goodsType: GoodsType,
    onButtonClick: (ProductAction) -> Unit
) {
    Row(
        modifier =
        Modifier
            .height(56.dp)
            .background(BarBackgroundColor)
            .padding(horizontal = 10.dp, vertical = 8.dp)
    ) {
        when (canTipStock) {
            // Normal stock shows add-to-cart and buy side by side. Each takes half of the width
            // left after the 10dp spacer.
            StockNoticeStatus.NONE -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.goods_detail_bg_btn_addcar_not_click_color),
                            RoundedCornerShape(4.dp)
                        )
                        .clickable { onButtonClick(ProductAction.ADD_TO_CART) }
                ) {
                    Text(
                        text = stringResource(R.string.goods_detail_goods_txt_add_car),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(10.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.main_page_goods_price_color),
                            RoundedCornerShape(4.dp)
                        )
                        .clickable { onButtonClick(ProductAction.BUY_DIRECTLY) }
                ) {
                    Text(
                        text = stringResource(
                            if (goodsType == GoodsType.CAR) {
                                R.string.goods_detail_goods_txt_on_buy_car
                            } else {
                                R.string.goods_detail_goods_txt_on_buy
                            }
                        ),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Text only with no click handler, so taps do nothing.
            StockNoticeStatus.SOLD_OUT -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.goods_detail_bg_btn_soldout_not_click_color),
                            RoundedCornerShape(3.dp)
                        )
                ) {
                    Text(
                        text = stringResource(R.string.goods_detail_goods_txt_sold_out),
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.goods_detail_bg_btn_soldout_text_color),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // ON_NOTICE and ON_SALE_NOTICE share colors but report different actions.
            StockNoticeStatus.ON_NOTICE -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.goods_detail_bg_btn_canorder_not_click_color),
                            RoundedCornerShape(4.dp)
                        )
                        .clickable { onButtonClick(ProductAction.CAN_ORDER_NOTICE) }
                ) {
                    Text(
                        text = stringResource(R.string.goods_detail_goods_txt_can_order_notice),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            StockNoticeStatus.COMING_SOON -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.goods_detail_bg_btn_soldout_not_click_color),
                            RoundedCornerShape(4.dp)
                        )
                ) {
                    Text(
                        text = stringResource(R.string.goods_detail_goods_txt_coming_soon),
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.goods_detail_bg_btn_soldout_text_color),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            StockNoticeStatus.ON_SALE_NOTICE -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .background(
                            colorResource(R.color.goods_detail_bg_btn_canorder_not_click_color),
                            RoundedCornerShape(4.dp)
                        )
                        .clickable { onButtonClick(ProductAction.CAN_SALE_NOTICE) }
                ) {
                    Text(
                        text = stringResource(R.string.goods_detail_goods_txt_can_sale_notice),
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            // Outlined style for cancelling. The border comes before the background in the chain,
            // so it is drawn over the white fill.
            StockNoticeStatus.CANCEL_SALE_NOTICE -> {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxHeight()
                        .border(
                            1.dp,
                            colorResource(R.color.goods_detail_bg_btn_canorder_not_click_color),
                            RoundedCornerShape(4.dp)
                        )
                        .background(colorResource(R.color.white), RoundedCornerShape(4.dp))
                        .clickable { onButtonClick(ProductAction.CANCEL_NOTICE) }
                ) {
                    Text(
                        text = stringResource(R.string.goods_detail_goods_txt_cancel_sale_notice),
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.goods_detail_bg_btn_canorder_not_click_color),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }

            else -> {}
        }
    }
}

/**
 * Single buy button for the book-trail mode. It reports BUY_DIRECTLY and shows the normal buy
 * label.
 */
@Composable
fun bookTrailButton(onButtonClick: (ProductAction) -> Unit) {
    Row(
        modifier =
        Modifier
            .height(56.dp)
            .background(BarBackgroundColor)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
                .background(
                    colorResource(R.color.goods_detail_bg_btn_addcar_not_click_color),
                    RoundedCornerShape(4.dp)
                )
                .clickable { onButtonClick(ProductAction.BUY_DIRECTLY) }
        ) {
            Text(
                text = stringResource(R.string.goods_detail_goods_txt_on_buy),
                modifier = Modifier.align(Alignment.Center),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

/**
 * Sends the label-only select-content event for a tab. Only the six FULL-mode tabs have a label
 * resource; every other tab, including NoneNavItem, GoodsHomeNavItem and CloseNavItem, maps to 0.
 */
fun trackDestinationNavigation(
    it: BottomNavItem,
    context: Context,
    fromWhere: String
) {
    val i: Int =
        if (it == BottomNavItem.HomeNavItem) {
            R.string.ga_label_home
        } else if (it == BottomNavItem.SaleRankingNavItem) {
            R.string.ga_label_saleranking
        } else if (it == BottomNavItem.TracingListNavItem) {
            R.string.ga_label_tracelist
        } else if (it == BottomNavItem.NotificationNavItem) {
            R.string.ga_label_notification
        } else if (it == BottomNavItem.CartNavItem) {
            R.string.ga_label_shoppingcar
        } else if (it == BottomNavItem.MemberNavItem) {
            R.string.ga_label_membercenter
        } else if (it == BottomNavItem.NoneNavItem) {
            0
        } else {
            0
        }
    // 0 marks a tab with no label, so nothing is sent.
    if (i == 0) {
        return
    }
    // An empty fromWhere falls back to the footer location string; a non-empty one is sent as
    // given.
    var from =
        if (fromWhere.isEmpty()) {
            ViewUtils.getString(context, R.string.ev_loc_footer)
        } else {
            fromWhere
        }

    // The screen event carries the tab label with an empty variant. The tab index is sent only by
    // trackDestinationNavigationEvent.
    AnalyticsTracker.trackSelectContent(from, ViewUtils.getString(context, i), "")
}

/**
 * Sends the select-content event with the tab's position as the third argument. The index strings
 * 1 to 6 follow the FULL-mode tab order. For example, CartNavItem gives the pair 5 and the
 * shopping-cart label.
 */
fun trackDestinationNavigationEvent(
    it: BottomNavItem,
    context: Context,
    fromWhere: String = ""
) {
    val nameAttr: kotlin.Pair<String, Int> =
        if (it == BottomNavItem.HomeNavItem) {
            "1" to R.string.ga_label_home
        } else if (it == BottomNavItem.SaleRankingNavItem) {
            "2" to R.string.ga_label_saleranking
        } else if (it == BottomNavItem.TracingListNavItem) {
            "3" to R.string.ga_label_tracelist
        } else if (it == BottomNavItem.NotificationNavItem) {
            "4" to R.string.ga_label_notification
        } else if (it == BottomNavItem.CartNavItem) {
            "5" to R.string.ga_label_shoppingcar
        } else if (it == BottomNavItem.MemberNavItem) {
            "6" to R.string.ga_label_membercenter
        } else if (it == BottomNavItem.NoneNavItem) {
            "" to 0
        } else {
            "" to 0
        }
    // Both parts must be set. Tabs outside the six named ones produce an empty index and 0, so no
    // event is sent for them.
    if (nameAttr.first.isNotEmpty() && nameAttr.second != 0) {
        var from =
            if (fromWhere.isEmpty()) {
                ViewUtils.getString(context, R.string.ev_loc_footer)
            } else {
                fromWhere
            }

        AnalyticsTracker.trackSelectContent(from, ViewUtils.getString(context, nameAttr.second), nameAttr.first)
    }
}
