/*
 * One saved water entry: seq comes from the JSON key SEQ, and waterId and itemSelect can change.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfoget

import com.google.gson.annotations.SerializedName

data class CommonlyWater(
        @SerializedName("SEQ")
        val seq: String? = "",
        var waterId: String? = "",
        var itemSelect : Boolean = false
)
