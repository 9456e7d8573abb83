/*
 * Holds the request for a payment search: a host value, defaulting to "app", and a nested Data
 * block whose fields all have defaults.
 */
package com.dorviria.mobile.domain.data.model.evledor.telfeepay

import com.google.gson.annotations.SerializedName
data class AlsaTraPaySearchParam(
    val `data`: Data = Data(),
    val host: String? = "app"
) {
    data class Data(
        val custNo: String? = "",
        val feeRefId: String? = "",
        val phoneNum: String? = "",
        @SerializedName("IspName")
        val ispName: String? = "",
        val userId: String? = "",
        @SerializedName("SEQ")
        val seq: String? = "",
        val isOften: String? = ""
    )
}
