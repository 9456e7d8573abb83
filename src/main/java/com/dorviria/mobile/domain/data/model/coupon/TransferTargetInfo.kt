package com.dorviria.mobile.domain.data.model.coupon

/**
 * 送禮資訊
 */
data class TransferTargetInfo(
        val id: String,
        val name: String,
        val phoneNo: String,
        val residenId: String,
        val phoneNoHide: String,
)
