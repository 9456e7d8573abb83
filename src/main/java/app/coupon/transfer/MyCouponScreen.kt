/*
 * Shows a user's coupon list. MyCouponActivityScreen reads values from MyCouponViewModel and
 * passes them, with handlers, into the stateless MyCouponScreen. MyCouponScreen lays out a redeem
 * card, a chip row, coupon cards and a paging footer in one lazy list. Clicking a coupon records
 * it on the model and opens the transfer activity for a result, and an OK result reloads the list.
 * Reaching the list end and tapping the footer both ask the model for the next page. A remembered
 * screen-state holder controls an alert dialog drawn over everything.
 */
package app.coupon.transfer

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import compose.list.ListEndingItem
import compose.list.ListFooterState
import compose.list.ListItemCountIndicator
import compose.list.LoadMoreEffect
import app.ui.theme2.MomoLightColors
import app.ui.theme2.Palette10
import app.ui.theme2.Palette24
import com.dorviria.mobile.domain.data.model.coupon.MyCouponListResult
import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.compose.ChipsBar
import com.dorviria.mobile.shoppingv2.android.compose.MomoSnackbar
import com.dorviria.mobile.shoppingv2.android.compose.MomocoLoading
import com.dorviria.mobile.shoppingv2.android.modules.coupon.main.ui.MyCouponViewModel
import com.dorviria.mobile.shoppingv2.android.modules.coupon.search.CouponSearchResultActivity
import com.dorviria.mobile.shoppingv2.android.modules.coupon.transfer.ui.TransferCouponActivity
import kotlinx.coroutines.launch

/**
 * Connects the view model to the screen and adds the loading overlay, the snackbar and the alert
 * dialog on top of it.
 */
@Composable
fun MyCouponActivityScreen(
    modifier: Modifier = Modifier,
    model: MyCouponViewModel = viewModel()
) {

    // The holder gets its own default viewModel(), which resolves against the same owner as the
    // model parameter's default.
    val state = rememberMyCouponActivityScreenState()

    // Captured once per composition and used both to build the transfer Intent and to start the
    // search result activity.
    var context = LocalContext.current
    val launcher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reloads, so backing out of the transfer screen leaves the current
            // list and page as they are.
            if (it.resultCode == Activity.RESULT_OK) model.reloadCoupons()
        }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Every value is read from the model and every event goes back to it, so this screen keeps
        // no coupon state of its own.
        MyCouponScreen(
            couponList = model.couponList,
            modifier = modifier,
            inputValue = model.inputValue,
            onInputValueChange = model::onInputValueChange,
            onRedeemCoupon = model::redeemCoupon,
            chipBarPosition = model.chipBarPosition,
            onChipBarPositionChange = model::onChipBarPositionChange,
            onCouponClick = {
                model.selectCoupon(it)
                launcher.launch(
                    Intent(context, TransferCouponActivity::class.java)
                        .putExtra("coupon", it)
                )
            },
            onCouponSelect = {
                CouponSearchResultActivity.start(
                    caller = context,
                    coupon = it
                )
            },
            onRetry = { model.loadCoupons(isLoadMore = true) },
            totalCount = model.totalCount,
            expiringCount = model.expiringCount,
            footerState = model.footerState,
            hideCount = model.hideCount,
            isLoading = model.isLoading
        )

        // Declared after the list, so the spinner is drawn above it.
        if (model.showLoading) {
            MomocoLoading()
        }

        MomoSnackbar(
            type = model.snackbarMessage,
            bottomOffset = (-28).dp
        )
    }

    // Declared outside the Box, so the dialog does not depend on the list layout. The empty
    // onDismissRequest keeps back presses and outside taps from closing it, and only OK calls
    // dismissAlert.
    if (state.isAlertShown) {
        // Forces the light color set on the dialog whatever theme surrounds it.
        MaterialTheme(colors = MomoLightColors) {
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { state.dismissAlert() }) {
                        Text(text = stringResource(android.R.string.ok))
                    }
                },
                text = {
                    Text(state.alertMessage)
                }
            )
        }
    }
}

/**
 * Stateless. Every default is a no-op or zero, which lets the preview render it from a coupon list
 * alone.
 */
@Composable
fun MyCouponScreen(
    couponList: List<MyCouponListResult.Coupon>,
    modifier: Modifier = Modifier,
    inputValue: String = "",
    onInputValueChange: (String) -> Unit = {},
    onRedeemCoupon: () -> Unit = {},
    chipBarPosition: Int = 0,
    onChipBarPositionChange: (Int) -> Unit = {},
    onCouponClick: (MyCouponListResult.Coupon) -> Unit = {},
    onCouponSelect: (MyCouponListResult.Coupon) -> Unit = {},
    onRetry: () -> Unit = {},
    totalCount: Int = 0,
    expiringCount: Int = 0,
    footerState: ListFooterState = ListFooterState.EndState.INSTANCE,
    hideCount: Boolean = false,
    isLoading: Boolean = false
) {

    // One list state is shared by the LazyColumn, LoadMoreEffect, the count indicator and the
    // scroll-to-top action.
    val listState = rememberLazyListState()

    // Tied to this composition, so a pending scroll is cancelled when the screen leaves.
    val coroutineScope = rememberCoroutineScope()

    Box(
        modifier = modifier.fillMaxSize()
            .background(Palette24)
    ) {
        // Placed first in the Box, so the list is drawn above it.
        ListScrollOverlay(listState)

        LazyColumn(
            state = listState,
            contentPadding = PaddingValues(15.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The redeem card is always the first item, even when the list is empty.
            item(key = "redeemCoupon", contentType = "redeemCoupon") {
                RedeemCouponCard(
                    value = inputValue,
                    onValueChange = onInputValueChange,
                    onRedeem = onRedeemCoupon,
                    isFocused = hideCount,
                    isEnabled = isLoading
                )
            }

            // The chips stay visible while any count is nonzero, even with an empty list. For
            // example, totalCount 5 with an empty list still shows the chips.
            if (couponList.isNotEmpty() || totalCount != 0 || expiringCount != 0) {
                item(key = "chips", contentType = "chips") {
                    // With expiringCount 0 there is a single chip, so position 0 means total. For
                    // example, totalCount 12 and expiringCount 3 give two chips, and position 1
                    // selects the expiring one.
                    val chips = if (expiringCount == 0) {
                        listOf(stringResource(R.string.coupon_total, totalCount))
                    } else {
                        listOf(
                            stringResource(R.string.coupon_total, totalCount),
                            stringResource(R.string.coupon_expiring, expiringCount)
                        )
                    }

                    ChipsBar(
                        position = chipBarPosition,
                        onPositionChange = { onChipBarPositionChange(it) },
                        chips = chips,
                        hideCount = hideCount
                    )
                }
            }

            // No key is given, so coupon items are tracked by index. Inserting or removing a
            // coupon shifts the state of the items after it.
            items(
                items = couponList,
                contentType = { "coupon" }
            ) { coupon ->
                // Missing texts fall back to empty strings, a missing transfer flag to transferable
                CouponCard(
                    coupon.isExpiring ?: false,
                    coupon.discountInfo ?: "",
                    coupon.discountThresholdTitle ?: "",
                    coupon.discountThresholdContent ?: "",
                    coupon.discountBgColor ?: "",
                    coupon.discountTxtColor ?: "",
                    coupon.date ?: "",
                    coupon.title ?: "",
                    coupon.warning ?: "",
                    coupon.transferBgColor ?: "",
                    coupon.transferBorderColor ?: "",
                    coupon.transferTxtColor ?: "",
                    coupon.applicableBgColor ?: "",
                    coupon.applicableBorderColor ?: "",
                    coupon.applicableTxtColor ?: "",
                    { onCouponClick(coupon) },
                    { onCouponSelect(coupon) },
                    hideCount,
                    isTransferEnabled = coupon.canTransfer ?: true
                )
            }

            // The footer appears only after at least one coupon. Its click reuses onRetry, which
            // in the activity loads the next page.
            if (couponList.isNotEmpty()) {
                item(key = "end", contentType = "end") {
                    ListEndingItem(
                        state = footerState,
                        onClick = { onRetry() }
                    )
                }
            }
        }

        // Fires onRetry when the list nears its end, so paging and footer retry share one model
        // call.
        LoadMoreEffect(listState, onLoadMore = { onRetry() })

        // Overlays the empty message in the centre of the Box. The redeem card and the chips are
        // still composed underneath.
        if (couponList.isEmpty()) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    painter = painterResource(R.drawable.empty_coupon),
                    contentDescription = "empty_coupon"
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(R.string.empty_coupon_msg),
                    color = Palette10,
                    fontSize = 16.sp
                )
            }
        }

        // Shown only when counts aren't hidden and coupons exist. Position 0 shows totalCount, and
        // any other position shows expiringCount.
        if (!hideCount && couponList.isNotEmpty()) {
            // Count of the selected chip; clicking scrolls back to the top
            ListItemCountIndicator(
                listState = listState,
                if (chipBarPosition == 0) totalCount else expiringCount,
                Modifier.offset((-10).dp, (-10).dp).align(Alignment.BottomEnd),
                2
            ) {
                // animateScrollToItem suspends, so it has to run in a coroutine, not directly in
                // the click callback.
                coroutineScope.launch {
                    listState.animateScrollToItem(0)
                }
            }
        }
    }
}

/**
 * Shows the screen with sample data and no view model.
 */
@Preview
@Composable
fun MyCouponScreenPreview(
    modifier: Modifier = Modifier
) {
    val sampleCoupon = MyCouponListResult.Coupon(
        couponNo = "1",
        applicableBgColor = "#FB4343",
        applicableBorderColor = "#FB4343",
        applicableTxtColor = "#FFFFFF",
        date = "12/01 00:00~12/14",
        discountBgColor = "#FB4343",
        discountInfo = "2000元",
        discountThresholdContent = "限大家電指定",
        discountThresholdTitle = "單品滿2000元使用",
        discountTxtColor = "#FFFFFF",
        title = "23:59會員專屬美妝79折價券",
        transferBgColor = "#FFFFFF",
        transferBorderColor = "#FB4343",
        transferTxtColor = "#FB4343",
        warning = "※部分商品適用，請依商品頁顯示為主"
    )
    // Builds eleven copies numbered "1" to "11", enough to scroll and show the footer.
    val coupons = Array(11) {
        sampleCoupon.copy(couponNo = "${it + 1}")
    }
    MyCouponScreen(
        couponList = coupons.toList(),
        modifier = modifier
    )
}

/**
 * Creates the alert state holder for the activity screen.
 */
@Composable
fun rememberMyCouponActivityScreenState(model: MyCouponViewModel = viewModel()): MyCouponActivityScreenState {
    // remember has no keys, so the holder is built once per composition entry. A different model
    // passed later is ignored.
    return remember {
        MyCouponActivityScreenState(model)
    }
}
