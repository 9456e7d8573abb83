/*
 * Status fields plus a coupon code and two counts; each nullable field defaults to false, empty or
 * zero.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class TransferCouponResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val couponCode: String? = "",
    val totalCouponCnt: Int? = 0,
    val expiringCouponCnt: Int? = 0,
)
