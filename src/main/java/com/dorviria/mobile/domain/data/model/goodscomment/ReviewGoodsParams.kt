/*
 * A request body that batches review entries, each holding star ratings by type, comment text, and
 * image and video file names; host defaults to uppercase "APP".
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class ReviewGoodsParams(
        val host: String? = "APP",
        val dataList: List<Data>? = listOf()
) {
    data class Data(
            val orderNo: String? = "",
            val goodsCode: String? = "",
            val goodsDtCode: String? = "",
            val starsList: List<Stars>? = listOf(),
            val comment: String? = "",
            val imgFilenameList: List<String>? = listOf(),
            val videoFilename: String? = "",
            val sourceType: String? = "",
            val isReEdit: Boolean? = false
    ) {
        /**
         * One rating entry: a type label paired with its star count, which defaults to zero.
         */
        data class Stars(
                val type: String? = "",
                val stars: Int? = 0
        )
    }
}
