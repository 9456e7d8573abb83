package com.dorviria.mobile.domain.data.model.notifyApp

/**
 * 滿版頁組態資訊
 * @property backButton 返回按鈕 0:關閉 1:啟用
 * @property closeButton 左上 X 按鈕 0:關閉 1:啟用
 * @property editModeButton 編輯模式 0:關閉 1:啟用
 * @property editModeStatusName 編輯模式狀態功能文字
 * @property isGiftPage 是否為贈品頁
 * @property navStyle 標題列內容配色種類
 */

data class NativeTopBarResult(
        var backButton: String? = "",

        var closeButton: String? = "",

        var editModeButton: String? = "",

        var editModeStatusName: String? = "",

        var titleName: String? = "",

        var isGiftPage: String? = "",

        var navStyle: Int? = 0
) {
    /**
     * Button flags are strings compared against these values; the empty default matches neither,
     * so callers must decide how to treat it.
     */
    companion object {
        // 按鈕開關
        const val SWITCH_OFF = "0"
        const val SWITCH_ON = "1"
    }
}
