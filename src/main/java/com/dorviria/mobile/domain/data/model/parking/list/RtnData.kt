/*
 * Payload of ParkingList: the auto-payment entries plus a member-data check value held as a
 * string.
 */
package com.dorviria.mobile.domain.data.model.parking.list

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
/**
 * A missing list key leaves an empty list rather than null.
 */
data class RtnData(
    @Expose
    @SerializedName("autoPaymentList")
    val autoPaymentList: List<AutoPaymentInfo>? = arrayListOf<AutoPaymentInfo>() ,
    @Expose
    @SerializedName("isMemberDataCheck")
    val isMemberDataCheck: String? = null
)
