/*
 * Gson model of a response that carries a success flag, a result code, a message and exception
 * text, with card details nested in rtnData.
 */
package com.dorviria.mobile.domain.data.model.parking.creditcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Every property is nullable and defaults to null, so a key missing from the JSON simply leaves
 * null.
 */
data class ParkingCreditCardInfo(
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
    @Expose
    @SerializedName("resultCode")
    val resultCode: String? = null,
    @Expose
    @SerializedName("resultMessage")
    val resultMessage: String? = null,
    @Expose
    @SerializedName("resultException")
    val resultException: String? = null,
    @Expose
    @SerializedName("rtnData")
    val rtnData: ParkingCreditCardInfoRtnData? = null
)
