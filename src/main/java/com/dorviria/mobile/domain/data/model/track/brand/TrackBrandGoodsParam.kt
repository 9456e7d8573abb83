/*
 * Request parameter listing brands to fetch goods for, with host defaulting to "mobile" and image
 * type to "webp".
 */
package com.dorviria.mobile.domain.data.model.track.brand

data class TrackBrandGoodsParam(
    var host: String = "mobile",
    val imgType: String = "webp",
    val brandCode: List<BrandCode> = emptyList()
) {
    /**
     * isBrandPage defaults to the string "1", the same as BrandInfo's default, and rowNum defaults
     * to 1.
     */
    data class BrandCode(
        val brandCode: String = "",
        val isBrandPage: String = "1",
        val cateCode: String = "",
        val rowNum: Int = 1
    )
}
