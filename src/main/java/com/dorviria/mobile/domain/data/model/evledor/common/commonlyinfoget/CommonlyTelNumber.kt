/*
 * One saved phone number entry; Gson maps the JSON key SEQ to seq, and the mutable itemSelect flag
 * starts false.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.google.gson.annotations.SerializedName

data class CommonlyTelNumber(
        @SerializedName("SEQ")
        val seq : String? = "",
        val userId : String? = "",
        val phoneNum : String? = "",
        val ispName : String? = "",
        val feeRefId: String? = "",
        var itemSelect : Boolean = false
)
