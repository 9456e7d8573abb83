/*
 * Mutable request parameters for binding a credit card to a car's parking-fee auto-payment.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

data class ApplyCreditCardBindingParam(
    var custNo: String? = "",
    var carNum: String? = "",
    var parkingFeeType: List<String>? = emptyList(),
    var checkCardFlag: String? = "",
    var carType: String? = ""
)
