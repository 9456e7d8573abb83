/*
 * Response model that adds a payment result under rtnData to BaseResult, plus constants for
 * specific result codes.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

import com.dorviria.mobile.domain.data.model.BaseResult

data class SelsaNixResultResult(
    val rtnData :SelsaNixPaymentResult? = SelsaNixPaymentResult()
): BaseResult() {

    /**
     * Every field has a default, so a no-argument instance exists. isProcessing is the only
     * mutable field.
     */
    data class SelsaNixPaymentResult(
        val paymentTotalAmount : String? = "",
        val tradeId : String? = "",
        val payTime :String? = "",
        val schoolId :String? = "",
        val schoolName :String? = "",
        val studentName :String? = "",
        val paymentAccountId :String? = "",
        val cardNum :String? = "",
        val UUID :String? = "",
        var isProcessing: Boolean = false
    )

    /**
     * Codes are strings with leading zeros, so "0004" does not equal "4".
     */
    companion object {
        const val resultCode_0004 = "0004"
        const val resultCode_0009 = "0009"
        const val resultCode_0010 = "0010"
        const val resultCode_0088 = "0088"
    }
}
