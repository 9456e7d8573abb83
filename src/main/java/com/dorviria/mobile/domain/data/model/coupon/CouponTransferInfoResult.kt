/*
 * Holds a status flag, a result code, messages, a list of transfer targets and notices. Every
 * field is nullable and has a default.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class CouponTransferInfoResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val targetList: List<TransferTarget>? = emptyList(),
    val notices: String? = "",
)
