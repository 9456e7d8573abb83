/*
 * Carries one optional customer number, empty by default, as request data.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class CouponTransferInfoRequest(
    val custNo: String? = "",
)
