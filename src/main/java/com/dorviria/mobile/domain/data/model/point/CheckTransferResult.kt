/*
 * Holds the response to a transfer check. The inherited result fields describe the outer call.
 * rtnData carries the check outcome code, message title and content, the remaining amount and a
 * list of targets. The companion gives names to the checkResult strings.
 */
package com.dorviria.mobile.domain.data.model.point

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 檢核轉帳
 */
data class CheckTransferResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: RtnData? = RtnData()
) : CommonResult() {
    /**
     * All text fields are nullable and default to empty strings. multiTargetList is non-null and
     * defaults to an empty list.
     */
    data class RtnData(
        val checkResult: String? = "",
        val title: String? = "",
        val content: String? = "",
        val remainingAmount: String? = "",
        val multiTargetList: List<TargetData> = listOf()
    )

    /**
     * These are distinct, case-sensitive codes. dailyAmountReached and exceededDailyAmount are two
     * different values.
     */
    companion object {
        const val RESULT_DAILY_AMOUNT_REACHED = "dailyAmountReached" //超過可用轉帳次數
        const val RESULT_AMOUNT_OUT_OF_RANGE = "amountOutOfRange" //轉帳金額超過限制
        const val RESULT_SELF_TRANSFER = "selfTransfer" //轉帳帳戶名稱與轉入帳戶名稱相同
        const val RESULT_INSUFFICIENT_BALANCE = "insufficientBalance" //零錢鏈帳戶餘額不足
        const val RESULT_NETWORK_ERROR = "networkError" //網路異常
        const val RESULT_EXCEEDED_DAILY_AMOUNT = "exceededDailyAmount" //帳戶已達當日轉帳次數
        const val RESULT_MULTI_TARGET = "multiTarget" //此帳戶名稱有重複的轉入帳戶待確認
        const val RESULT_PASS = "pass" //通過

    }
}
