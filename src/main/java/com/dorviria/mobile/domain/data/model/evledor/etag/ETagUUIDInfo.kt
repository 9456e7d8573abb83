/*
 * Holds the payload's string values, all nullable. For Gson, the two bound fields take their JSON
 * keys from SerializedName instead of their property names.
 */
package com.dorviria.mobile.domain.data.model.evledor.etag

import com.google.gson.annotations.SerializedName

data class ETagUUIDInfo(
    val uuid: String? = null,
    val currentETagBalance: String? = null,
    val handlingFee: String? = null,
    @SerializedName("recharge_upperbound") val rechargeUpperBound: String? = null,
    @SerializedName("recharge_lowerbound") val rechargeLowerBound: String? = null
)
