/*
 * Pairs a coupon number with a customer number; both default to empty strings.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class RedeemRequest(
    val couponNo: String? = "",
    val custNo: String? = ""
)
