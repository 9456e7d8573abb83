package com.dorviria.mobile.domain.data.model.parking

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Body of the parking requests: the member's user id. Requests with more data extend it.
 */
open class ParkingRequestRawData(
    @Expose
    @SerializedName("userId")
    var userId: String? = null
)
