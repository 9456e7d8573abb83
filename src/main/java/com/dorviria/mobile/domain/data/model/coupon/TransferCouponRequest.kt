/*
 * Nests a TransferTarget, defaulting to one whose own fields are all empty strings.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class TransferCouponRequest(
    val custNo: String? = "",
    val couponNo: String? = "",
    val cpIssueSeq: String? = "",
    val couponCode: String? = "",
    val target: TransferTarget? = TransferTarget(),
)
