package com.dorviria.mobile.shoppingv2.android.compose

/**
 * Which bottom bar a page shows: the full tab bar, or the compact tabs beside the goods-detail,
 * book-trial or no-installment action buttons.
 */
enum class BottomBarMode {
    FULL,
    GOODS_DETAIL,
    BOOK_TRAIL,
    BUY_INSTALL_NO
}
