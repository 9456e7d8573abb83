/*
 * Request wrapper carrying one optional list ID to exclude, under a host defaulting to "mobile".
 */
package com.dorviria.mobile.domain.data.model.track

data class AddableTrackListsParam(
    val host: String? = "mobile",
    val param: Param? = Param()
) {
    data class Param(
        val excludeListID: String? = ""
    )
}
