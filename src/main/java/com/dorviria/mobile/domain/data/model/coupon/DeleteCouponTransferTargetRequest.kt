/*
 * Carries a customer number and a TransferTarget. Both are nullable with non-null defaults.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class DeleteCouponTransferTargetRequest(
    val custNo: String? = "",
    val target: TransferTarget? = TransferTarget(),
)
