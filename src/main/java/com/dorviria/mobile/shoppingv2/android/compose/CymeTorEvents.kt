package com.dorviria.mobile.shoppingv2.android.compose

/**
 * 頂部欄事件 Data Class
 * 包含所有按鈕點擊事件和搜尋框互動事件的函數引用
 *
 * 所有事件皆提供預設空實作，可選擇性傳入需要的事件
 *
 * 包含事件：
 * - 按鈕事件：返回、選單、首頁、搜尋、圖片搜尋、語音搜尋、分享、歷史、購物車、更多、關閉
 * - 搜尋框事件：文字點擊、焦點變化、輸入變化
 *
 * An instance never changes its handlers once built; to replace one handler, build a new
 * instance (copy). Two instances are equal only when all fourteen handlers match.
 */
data class CymeTorEvents(
    val onBackClick: () -> Unit = {},
    val onMenuClick: () -> Unit = {},
    val onHomeClick: () -> Unit = {},
    val onSearchClick: () -> Unit = {},
    val onImageSearchClick: () -> Unit = {},
    val onVoiceSearchClick: () -> Unit = {},
    val onShareClick: () -> Unit = {},
    val onHistoryClick: () -> Unit = {},
    val onShoppingCartClick: () -> Unit = {},
    val onMoreOptionsClick: () -> Unit = {},
    val onCloseClick: () -> Unit = {},
    val onSearchTextClick: () -> Unit = {},
    val onSearchFocusChanged: (Boolean) -> Unit = {},
    val onInputValueChange: (String) -> Unit = {},
)
