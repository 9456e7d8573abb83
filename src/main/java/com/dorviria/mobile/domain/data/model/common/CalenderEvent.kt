package com.dorviria.mobile.domain.data.model.common

import sh.c_2

/**
 * Unlike sibling models these are immutable vals; both dates default to 0L.
 */
data class CalenderEvent(
    val title: String? = "",
    val content: String? = "",
    val startDate: Long? = 0L,
    val endDate: Long? = 0L,
    val notifyTime: String? = "",
    @c_2("LIVEID")
    val liveId: String? = "",
)
