/*
 * Nullable request fields, each defaulting to zero or an empty string.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class MyCouponListRequest(
    val curPage: Int? = 0,
    val custNo: String? = "",
    val tag: String? = ""
)
