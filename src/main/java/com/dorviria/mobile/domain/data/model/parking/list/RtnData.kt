package com.dorviria.mobile.domain.data.model.parking.list

import sh.Expose
import sh.SerializedName

/**
 * The list defaults to empty but stays nullable, so callers must still handle null.
 */
data class RtnData(
    @Expose
    @SerializedName("autoPaymentList")
    val autoPaymentList: List<AutoPaymentInfo>? = arrayListOf<AutoPaymentInfo>() ,
    @Expose
    @SerializedName("isMemberDataCheck")
    val isMemberDataCheck: String? = null
)
