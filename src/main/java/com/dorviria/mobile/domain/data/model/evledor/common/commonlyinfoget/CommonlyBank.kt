/*
 * Holds one bank record as nullable strings that default to empty; Gson reads the JSON key SEQ
 * into seq.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.google.gson.annotations.SerializedName
data class CommonlyBank(
        @SerializedName("SEQ") val seq: String? = "",
        val userId: String? = "",
        val bank: String? = "",
        val bankId: String? = "",
        val bankAccountId: String? = "",
        var itemSelect :Boolean = false
)
