package com.dorviria.mobile.domain.data.model.user

import sh.c_2

/**
 * clientId is a var so it can be set after construction, while redirectUri is fixed.
 */
data class ClientInfoParams(
    @c_2("client_id")
    var clientId: String = "",
    @c_2("redirect_uri")
    val redirectUri: String = ""
)
