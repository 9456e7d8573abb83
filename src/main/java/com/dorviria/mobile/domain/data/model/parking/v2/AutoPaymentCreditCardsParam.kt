/*
 * Customer and car number identifying whose auto-payment credit cards to fetch.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class AutoPaymentCreditCardsParam(
    val custNo: String = "",
    val carNum: String = ""
)
