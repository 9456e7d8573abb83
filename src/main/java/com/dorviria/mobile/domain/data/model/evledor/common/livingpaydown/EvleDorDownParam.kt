/*
 * Holds a request payload as plain data: the outer object pairs a nested Data record with a host
 * value, and Data may carry a list of CarFees entries. Only seq and seq2 carry Gson key
 * annotations.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.livingpaydown

import com.google.gson.annotations.SerializedName
/**
 * With both defaults, EvleDorDownParam() builds an empty Data and host "app"; host may still be
 * passed as null.
 */
data class EvleDorDownParam(
    val data: Data = Data(),
    val host: String? = "app"
) {

    /**
     * Prices and dates are kept as optional text defaulting to empty, not as numbers.
     */
    data class CarFees(
        val carFeeNo: String? = "",
        val carFeeType: String? = "",
        val carFeePrice: String? = "",
        val parkingDate: String? = "",
        val parkingDeadline: String? = ""
    )

    /**
     * Every field has a default, so callers set only what they need; plateno alone is non-null.
     */
    data class Data(
        val uuid: String? = "",
        @SerializedName("SEQ")
        val seq: String? = "",
        @SerializedName("SEQ2")
        val seq2: String? = "",
        val custNo: String? = "",
        val waterId: String? = "",
        val feeRefId: String? = "",
        val noticeId: String? = "",
        val phoneNum: String? = "",
        val billNo: String? = "",
        val billDate: String? = "",
        val payExpDate: String? = "",
        val paymentPrice: String? = "",
        val paymentOriPrice: String? = "",
        val handlingFee: String? = "",
        val writeOffNo: String? = "",
        val verifyCode: String? = "",
        val userId: String? = "",
        val bankId: String? = "",
        val bankAccountId: String? = "",
        val isOften: String? = "",
        val isOften2: String? = "",
        val carNum: String? = "",
        val carType: String? = "",
        val carFees: List<CarFees>? = arrayListOf(),
        val plateno:String = "",
    )

    companion object {
        const val ETAG_FEE_REF_ID = "03624059"
    }
}
