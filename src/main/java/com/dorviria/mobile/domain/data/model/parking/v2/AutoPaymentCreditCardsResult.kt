/*
 * Models an auto-payment credit card response: the four CommonResult fields are overridden as
 * mutable nullable values, alongside a nullable card list that defaults to empty.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class AutoPaymentCreditCardsResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val creditCardList: List<CreditCardList>? = emptyList()
): CommonResult() {
    /**
     * Describes one card. Every field is nullable even though each defaults to an empty string, so
     * callers must still handle null.
     */
    data class CreditCardList(
        val parkingFeeType: String? = "",
        val cardImage: String? = "",
        val bank: String? = "",
        val cardNum: String? = "",
        val bindingStatus: String? = ""
    )
}
