/*
 * Parking-fee response model: the CommonResult status fields plus nullable lists of auto-payment
 * and binding records, with every field defaulting to an empty value.
 */
package com.dorviria.mobile.domain.data.model.parking.v2

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * The status fields override CommonResult's; both lists default to empty but can still be set to
 * null.
 */
data class ParkingFeeInfoResultV2(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val autoPaymentInfoList: List<AutoPaymentInfo>? = emptyList(),
    val bindingInfoList: List<BindingInfo>? = emptyList()
) : CommonResult() {
    data class AutoPaymentInfo(
        val paymentId: String? = "",
        val parkingDate: String? = "",
        val paymentTitle: String? = "",
        val parkingFeeType: String? = "",
        val paymentPrice: String? = "",
        val processStatus: String? = ""
    )

    /**
     * Only bindingStatus is mutable and non-null, so it can be reassigned after creation.
     */
    data class BindingInfo(
        val parkingFeeType: String? = "",
        val dismissApplyDate: String? = "",
        val dismissDate: String? = "",
        val bindingApplyDate: String? = "",
        val bindingDate: String? = "",
        var bindingStatus: String = ""
    )
}
