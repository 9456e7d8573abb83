/*
 * Holds one saved car-plate record; Gson maps the SEQ and IspName keys, and itemSelect is the only
 * mutable field, starting false.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.google.gson.annotations.SerializedName
data class CommonlyCarNumber(
    @SerializedName("SEQ") val seq: String? = "",
    val carNum: String? = "", //車牌號碼
    @SerializedName("IspName") val ispName: String? = "", //業者名稱
    val feeRefId: String? = "", //交通費代號
    val carType: String? = "", //車種
    val carTypeName: String? = "", //車種名稱
    var itemSelect :Boolean = false
)
