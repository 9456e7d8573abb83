/*
 * Holds the request body for a track-list query, with a host and a nested Param carrying list ID,
 * row number, filters and caller.
 */
package com.dorviria.mobile.domain.data.model.track

import com.dorviria.mobile.domain.data.model.commonFilter.ReqFilterData

data class TrackListParameterV2(
    val host: String? = "mobile",
    val param: Param? = Param()
) {
    data class Param(
        var listID: String? = "",
        var rowNum: Int? = 1,
        var filterData: List<ReqFilterData>? = listOf(),
        val appCallFrom: String = ""
    )
}
