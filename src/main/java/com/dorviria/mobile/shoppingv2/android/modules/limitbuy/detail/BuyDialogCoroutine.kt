/*
 * Builds and shows the limit-buy gift dialog, choosing the footer button's style and text from
 * buyStatus. Only the ReadyToBuy branch suspends, to read the first alarm state from FsManager, so
 * this must be called from a coroutine. The button data, page title and mineBex list go into
 * CustomInfoData. A BuyActionListener holding the same buyStatus handles the button.
 */
package com.dorviria.mobile.shoppingv2.android.modules.limitbuy.detail

import com.dorviria.mobile.shoppingv2.android.R
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoData
import com.dorviria.mobile.shoppingv2.android.common.ec.custominfodialog.CustomInfoDialogFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import app.model.product.BuyStatus
import resource.getResString
import app.session.FsManager

/**
 * 非同步協程，負責顯示贈品對話框、根據 buyStatus 設定按鈕樣式與內容
 */
suspend fun DaldeRexActivityV2.buyDialogCoroutine(buyStatus: Int?) {
    val isReadyToBuy = buyStatus == BuyStatus.OnBuy.code
    val isReadyToBuyNow = buyStatus == BuyStatus.ReadyToBuy.code
    val isSoldOut = buyStatus == BuyStatus.SoldOut.code

    var buttonStyle: CustomInfoData.ButtonStyle = CustomInfoData.ButtonStyle.NORMAL
    // If buyStatus matches none of the three codes, the button keeps the NORMAL style and this
    // default contents value.
    var contents = ""

    when {
        isReadyToBuy -> {
            buttonStyle = CustomInfoData.ButtonStyle.MOMO_COLOR
            contents = remainingAmountText
        }

        isReadyToBuyNow -> {
            // 查詢失敗時視為尚未設定提醒
            val isTaskAdded = try {
                val fsCode = viewModel.goodsInfo().fsCode
                // A null fsCode falls back to an empty code instead of skipping the query. Only
                // the first emitted value is taken, so the dialog shows the state at this moment.
                FsManager.queryFs(fsCode ?: "").first()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            if (isTaskAdded) {
                buttonStyle = CustomInfoData.ButtonStyle.NOTICE_CANCEL_COLOR
                contents = getResString(R.string.limit_buy_alarm_on)
            } else {
                buttonStyle = CustomInfoData.ButtonStyle.NOTICE_COLOR
                contents = totalAmountText
            }
        }

        isSoldOut -> {
            buttonStyle = CustomInfoData.ButtonStyle.SOLD_OUT
            contents = getResString(R.string.limit_buy_sold_out)
        }
    }
    // A missing extraValue or pageTitle gives an empty title rather than failing.
    val title = viewModel.goodsAction().extraValue?.pageTitle ?: ""
    val buttonData = CustomInfoData.ButtonData(CustomInfoData.FooterType.NORMAL, buttonStyle, contents)
    CustomInfoDialogFragment.newInstance(
        CustomInfoData.factory.createMineBex(
            title,
            CustomInfoData.CreateDataType.LIMIT_BUY_GIFT,
            buttonData,
            viewModel.goodsAction().extraValue?.mineBex ?: emptyList(),
            BuyActionListener(buyStatus, this@buyDialogCoroutine)
        )
    ).show(supportFragmentManager, CustomInfoDialogFragment::class.java.simpleName)
}
