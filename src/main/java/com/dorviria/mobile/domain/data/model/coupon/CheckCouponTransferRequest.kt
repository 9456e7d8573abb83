/*
 * Wraps one required TransferTarget as the payload of a transfer check request.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class CheckCouponTransferRequest(
    val target: TransferTarget,
)
