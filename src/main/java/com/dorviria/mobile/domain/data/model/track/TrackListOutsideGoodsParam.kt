/*
 * A request body naming a host and a list of tracking-list IDs, each paired with a page number.
 */
package com.dorviria.mobile.domain.data.model.track

data class TrackListOutsideGoodsParam(
    val host: String? = "mobile",
    val param: Param? = Param(),
) {
    data class Param(
        val lists: List<Lists>? = listOf(),
    ) {
        data class Lists(
            val listID: String? = "",
            val page: Int? = 0,
        )
    }
}
