/*
 * Response envelope whose rtnData carries the returned track lists, beside the same success, code,
 * message and exception fields; every field is nullable with empty or false defaults.
 */
package com.dorviria.mobile.domain.data.model.track

data class AddableTrackListsResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val rtnData: RtnData? = RtnData()
) {
    data class RtnData(
        val lists: List<TrackList>? = emptyList()
    ) {
        /**
         * Each entry pairs an id with a name, both defaulting to empty strings.
         */
        data class TrackList(
            val id: String? = "",
            val name: String? = ""
        )
    }
}
