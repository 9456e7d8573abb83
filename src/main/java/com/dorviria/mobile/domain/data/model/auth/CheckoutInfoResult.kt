/*
 * Models a checkout-info response: status fields plus a nested image URL and message.
 */
package com.dorviria.mobile.domain.data.model.auth

data class CheckoutInfoResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val checkoutInfo: CheckoutInfo? = CheckoutInfo()
) {
    /**
     * Both fields default to empty strings, so a default result still carries a blank, non-null
     * checkoutInfo.
     */
    data class CheckoutInfo(
        val imgUrl: String? = "",
        val message: String? = ""
    )
}
