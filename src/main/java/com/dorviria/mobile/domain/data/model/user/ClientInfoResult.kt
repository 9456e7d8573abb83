/*
 * Client details for display, such as icon, names and bill and privacy links, plus an error field.
 */
package com.dorviria.mobile.domain.data.model.user

import com.google.gson.annotations.SerializedName
data class ClientInfoResult(
    @SerializedName("icon_url")
    val iconUrl: String? = "",
    @SerializedName("momo_user_name")
    val momoUserName: String? = "",
    val description: String? = "",
    @SerializedName("display_name")
    val displayName: String? = "",
    @SerializedName("bill_url")
    val billUrl: String? = "",
    @SerializedName("privacy_url")
    val privacyUrl: String? = "",
    val error: String? = ""
)
