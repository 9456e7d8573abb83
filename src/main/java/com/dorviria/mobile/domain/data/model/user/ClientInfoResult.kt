package com.dorviria.mobile.domain.data.model.user

import sh.c_2

/**
 * Every field is nullable but defaults to an empty string.
 */
data class ClientInfoResult(
    @c_2("icon_url")
    val iconUrl: String? = "",
    @c_2("momo_user_name")
    val momoUserName: String? = "",
    val description: String? = "",
    @c_2("display_name")
    val displayName: String? = "",
    @c_2("bill_url")
    val billUrl: String? = "",
    @c_2("privacy_url")
    val privacyUrl: String? = "",
    val error: String? = ""
)
