/*
 * Holds one saved card record as nullable strings; Gson maps SEQ to seq, and itemSelect starts
 * false.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.google.gson.annotations.SerializedName
data class CommonlyCard(
@SerializedName("SEQ") val seq: String? = "",
val cardNum: String? = "",
val cardName: String? = "",
val cardTypeImg: String? = "",
val expDate: String? = "",
var itemSelect :Boolean = false
)
