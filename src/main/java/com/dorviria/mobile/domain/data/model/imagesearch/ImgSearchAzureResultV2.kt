/*
 * Models an image search response as detections, each with a box and a major flag, and contents,
 * each with a category id, a name and product ids.
 */
package com.dorviria.mobile.domain.data.model.imagesearch

/**
 * Every field is nullable but has a default, so missing values become empty or zero.
 */
data class ImgSearchAzureResultV2(val result: Result? = Result()) {

    data class Result(
        val detections: List<Detection>? = listOf(),
        val contents: List<Content>? = listOf()
    )

    data class Detection(
        val bbox: BBox? = BBox(),
        val is_major: Boolean? = false
    )

    data class BBox(
        val x: Float? = 0f,
        val y: Float? = 0f,
        val w: Float? = 0f,
        val h: Float? = 0f
    )

    data class Content(
        val category_id: String? = "",
        val category: String? = "",
        val products: List<Product>? = listOf()
    )

    data class Product(
        val product_id: String? = ""
    )
}
