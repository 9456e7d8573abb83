package com.dorviria.mobile.domain.data.model.common

/**
 * 商品標籤圖片
 * longTagUrl: 長形標籤
 * bottomTagUrl: 底部標籤
 * roundTagUrl: 圓形標籤
 **/
data class GoodsTagImages(
    val longTagUrl: String,
    val bottomTagUrl: String,
    val roundTagUrl: String
)
