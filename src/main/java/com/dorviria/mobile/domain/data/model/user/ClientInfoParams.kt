/*
 * Client id and redirect URI, serialized under snake_case keys client_id and redirect_uri.
 */
package com.dorviria.mobile.domain.data.model.user

import com.google.gson.annotations.SerializedName
data class ClientInfoParams(
    @SerializedName("client_id")
    var clientId: String = "",
    @SerializedName("redirect_uri")
    val redirectUri: String = ""
)
