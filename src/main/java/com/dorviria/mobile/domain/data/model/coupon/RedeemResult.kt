/*
 * Nullable result fields holding counts, status texts and MyCouponListResult.Coupon entries,
 * defaulting to zero, empty strings, an empty list or false.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class RedeemResult(
    val expiringCouponCnt: Int? = 0,
    val result: List<MyCouponListResult.Coupon>? = listOf(),
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val success: Boolean? = false,
    val totalCouponCnt: Int? = 0
)
