package com.dorviria.mobile.domain.data.model.notifyApp

/**
 * Web 錯誤資訊
 * @property eventType 原生網頁事件類型
 * @property url 錯誤的網址
 */
data class WebErrorResult(
    val eventType: String = "",

    val url: String = ""
)
