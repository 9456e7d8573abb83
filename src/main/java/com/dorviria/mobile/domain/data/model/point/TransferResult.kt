/*
 * Transfer response that extends CommonResult with recipient, amount, timestamp, title, content
 * and remaining balance. Amounts are nullable strings here, unlike TransferParam's integer amount.
 * The companion defines string outcome codes for comparison.
 */
package com.dorviria.mobile.domain.data.model.point

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class TransferResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val result: String? = "",
    val target: TargetData? = TargetData(),
    val amount: String? = "",
    val datetime: String? = "",
    val title: String? = "",
    val content: String? = "",
    val remainingAmount: String? = ""
) : CommonResult() {
    companion object {
        const val RESULT_SUCCESS = "success"
        /**
         * This is a separate value from RESULT_DAILY_AMOUNT_REACHED below, so a check against one
         * will not match the other.
         */
        const val RESULT_EXCEEDED_DAILY_AMOUNT = "exceededDailyAmount"
        const val RESULT_INVALID_PASSWORD = "invalidPassword"
        const val RESULT_INSUFFICIENT_BALANCE = "insufficientBalance"
        const val RESULT_DAILY_AMOUNT_REACHED = "dailyAmountReached"
        const val RESULT_NETWORK_ERROR = "networkError"
    }
}
