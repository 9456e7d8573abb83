/*
 * Flat request body, unlike the data-wrapped ones; Gson writes uuid as "UUID".
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail

import com.google.gson.annotations.SerializedName

data class PaymentCertificateUrlParam(
    val custNo: String = "",
    @SerializedName("UUID")
    val uuid: String = ""
)
