/*
 * Wraps the auto-payment list response: a success flag, result code, message and exception, with
 * the payload in rtnData.
 */
package com.dorviria.mobile.domain.data.model.parking.list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * Missing string keys keep their empty-string defaults, while success and rtnData stay null.
 */
data class ParkingList(
    @Expose
    @SerializedName("success")
    val success: Boolean? = null,
    @Expose
    @SerializedName("resultCode")
    val resultCode: String = "",
    @Expose
    @SerializedName("resultMessage")
    val resultMessage: String = "",
    @Expose
    @SerializedName("resultException")
    val resultException: String = "",
    @Expose
    @SerializedName("rtnData")
    val rtnData: RtnData? = null
)
