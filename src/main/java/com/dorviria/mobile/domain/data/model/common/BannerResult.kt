package com.dorviria.mobile.domain.data.model.common

import sh.c_2

/**
 * Fields default to empty strings but stay nullable, so null remains possible.
 */
data class BannerResult(
    @c_2("bannerName")
    var name: String? = "",
    var picture: String? = "",
)
