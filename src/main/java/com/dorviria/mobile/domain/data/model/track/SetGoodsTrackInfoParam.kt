/*
 * Request payload carrying one goodsCode and the isTrack flag to set for it.
 */
package com.dorviria.mobile.domain.data.model.track

data class SetGoodsTrackInfoParam(
    val host: String? = "mobile",
    val param: Param? = Param()
) {
    data class Param(
        val goodsCode: String? = "",
        val isTrack: Boolean? = false
    )
}
