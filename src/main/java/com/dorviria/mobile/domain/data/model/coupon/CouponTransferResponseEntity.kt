/*
 * Raw transfer check payload in which every field may be null.
 */
package com.dorviria.mobile.domain.data.model.coupon

data class CouponTransferResponseEntity(
    val checkResult: String? = "",
    val title: String? = "",
    val content: String? = "",
    val multiTargetList: List<TransferTargetInfoEntity>? = null,
) {
    /**
     * Turns null strings into empty strings and a null list into an empty list, then converts each
     * entry with toTransferTargetInfo.
     */
    fun toCouponTransferResponse(
    ) = CouponTransferResponse(
        checkResult = checkResult ?: "",
        title = title ?: "",
        content = content ?: "",
        multiTargetList = multiTargetList.orEmpty().map { it.toTransferTargetInfo() },
    )
}
