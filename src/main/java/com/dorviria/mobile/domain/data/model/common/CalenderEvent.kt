/*
 * Gson-mapped calendar event with title, content, Long start and end dates, and a notify time.
 */
package com.dorviria.mobile.domain.data.model.common

import com.google.gson.annotations.SerializedName
data class CalenderEvent(
    val title: String? = "",
    val content: String? = "",
    val startDate: Long? = 0L,
    val endDate: Long? = 0L,
    val notifyTime: String? = "",
    @SerializedName("LIVEID")
    val liveId: String? = "",
)
