/*
 * Gson envelope pairing a nullable host string with a nullable payload of caller-chosen type T.
 */
package com.dorviria.mobile.domain.data.model.parking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
data class ParkingParameters<T>(
    @Expose
    @SerializedName("host")
    var host: String? = null,
    @Expose
    @SerializedName("data")
    var data: T? = null
)
