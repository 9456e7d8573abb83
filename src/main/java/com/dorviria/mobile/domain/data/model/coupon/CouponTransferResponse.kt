/*
 * Non-null form of a transfer check response, built from CouponTransferResponseEntity.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class CouponTransferResponse(
    val checkResult: String,
    val title: String,
    val content: String,
    val multiTargetList: List<TransferTargetInfo>,
) {
    companion object {
        /**
         * A blank instance with empty strings and no targets.
         */
        val EMPTY = CouponTransferResponse("", "", "", emptyList())
    }
}
