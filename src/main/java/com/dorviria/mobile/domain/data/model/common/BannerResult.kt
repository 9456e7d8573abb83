/*
 * Gson-mapped banner entry; name is read from the JSON key bannerName.
 */
package com.dorviria.mobile.domain.data.model.common

import com.google.gson.annotations.SerializedName
data class BannerResult(
    @SerializedName("bannerName")
    var name: String? = "",
    var picture: String? = "",
)
