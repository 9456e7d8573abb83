/*
 * Holds the reply to a payment trade: result code and message, trade id and time, original price,
 * car number and type, plus a list of per-car fee entries.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown

import android.os.Parcelable

import com.dorviria.mobile.domain.data.model.BaseResult
import kotlinx.parcelize.Parcelize

/**
 * Every string field defaults to an empty string, so a no-argument instance can be built; each
 * instance gets its own new empty carFees list.
 */
data class EvleDorDownResult(
    val tradeResultCode: String? = "",
    val tradeId: String? = "",
    val tradeTime: String? = "",
    val tradeResultMsg: String? = "",
    val paymentOriPrice: String? = "",
    val carNum: String? = "",
    val carType: String? = "",
    val carFees: MutableList<CarFee> = mutableListOf(),
) : BaseResult() {
    /**
     * Parcelize generates the Parcelable code, so a single fee entry can be put in a Bundle or
     * Intent.
     */
    @Parcelize
    data class CarFee(
        val carFeeNo: String? = "",
        val carFeeType: String? = "",
        val carFeePrice: String? = "",
        val parkingDate: String? = "",
        val parkingDeadline: String? = "",
    ) : Parcelable
}
