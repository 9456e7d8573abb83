package com.dorviria.mobile.domain.data.model.zallanor

/**
 * 獲取回收服務方式
 */
data class RecyclingServiceParam(
    val host: String = "app"
)
