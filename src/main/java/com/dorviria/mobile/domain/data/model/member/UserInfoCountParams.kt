package com.dorviria.mobile.domain.data.model.member

/**
 * Asks for the member's counts of the given types (e.g. "wishlist").
 */
data class UserInfoCountParams(
    val countTypeList: String = ""
)
