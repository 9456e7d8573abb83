/*
 * Request payload naming a track list by listID and listName, plus an actionType string.
 */
package com.dorviria.mobile.domain.data.model.track

data class SetTrackListParam(
    val host: String? = "mobile",
    val param: Param? = Param()
) {
    data class Param(
        val listID: String? = "",
        val listName: String? = "",
        val actionType: String? = ""
    )
}
