/*
 * Data model for one saved write-off number entry: issuer number and name, write-off number, fee
 * reference and input hint. Gson reads the "SEQ" key into seq.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.google.gson.annotations.SerializedName
/**
 * Only issuerNickname and itemSelect are var, so an entry can be renamed or toggled in place.
 */
data class CommonlyWriteOffNumber(
        //ordinal
        @SerializedName("SEQ")
        val seq:String? = "",

        //業者編號
        val issuerNo:String? = "",
        //銷帳編號
        val writeOffNo:String? = "",
        val feeRefId:String? = "",
        //業者名稱
        val issuerName:String? = "",
        //輸入提示字串
        val inputHint:String? = "",
        var issuerNickname:String? = "",
        var itemSelect:Boolean? = false
)
