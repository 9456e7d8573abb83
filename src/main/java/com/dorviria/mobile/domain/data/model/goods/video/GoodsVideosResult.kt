/*
 * Holds one paged result of goods videos, with page and item totals and an optional warning
 * message, on top of BaseResult.
 */
package com.dorviria.mobile.domain.data.model.goods.video

import com.dorviria.mobile.domain.data.model.BaseResult

data class GoodsVideosResult(
    val totalPage: Int? = null,
    val totalCount: Int? = null,
    val warningMsg: String? = null,
    val itemList: List<GoodsVideo>? = null
) : BaseResult()
