/*
 * Request payload: listID picks the list, goodsCodes the goods to remove from it.
 */
package com.dorviria.mobile.domain.data.model.track

data class RemoveGoodsFromTrackListParam(
    val host: String? = "mobile",
    val param: Param? = Param()
) {
    data class Param(
        val listID: String? = "",
        val goodsCodes: List<String>? = emptyList()
    )
}
