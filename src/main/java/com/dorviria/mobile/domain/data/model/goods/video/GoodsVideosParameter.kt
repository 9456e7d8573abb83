/*
 * Query for one page of videos in a tab, with sort-ahead type and value.
 */
package com.dorviria.mobile.domain.data.model.goods.video

data class GoodsVideosParameter(
    val tabCode: String,
    val sortedAheadType: String,
    val sortedAheadValue: String,
    val curPage: Int,
)
