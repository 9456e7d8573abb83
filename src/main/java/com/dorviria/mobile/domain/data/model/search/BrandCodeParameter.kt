package com.dorviria.mobile.domain.data.model.search

//品牌參數
data class BrandCodeParameter(
    val brandCode: List<String>,
)
