/*
 * Holds one car's auto-payment entry, each field bound to its same-named JSON key; RtnData lists
 * these.
 */
package com.dorviria.mobile.domain.data.model.parking.list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Every field defaults to null, so a key missing from the JSON leaves that field null.
 */
data class AutoPaymentInfo(

    @Expose
    @SerializedName("carNum")
    val carNum: String? = null,
    @Expose
    @SerializedName("carType")
    val carType: String? = null,
    @Expose
    @SerializedName("creditCardNum")
    val creditCardNum: String? = null,
    @Expose
    @SerializedName("creditCardBank")
    val creditCardBank: String? = null,
    @Expose
    @SerializedName("status")
    val status: String? = null
)
