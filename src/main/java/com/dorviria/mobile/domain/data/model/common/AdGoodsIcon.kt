/*
 * Holds an ad icon's visibility flag, colors and text, and each get-prefixed property simply
 * returns the matching constructor value.
 */
package com.dorviria.mobile.domain.data.model.common

data class AdGoodsIcon(
    val isShowAdIcon: Boolean = false,
    val iconBgColor: String = "",
    val iconContentColor: String = "",
    val iconContent: String = ""
){
    val getShowAdIcon: Boolean
        get() = isShowAdIcon

    val getIconBgColor: String
        get() = iconBgColor

    val getIconContentColor: String
        get() = iconContentColor

    val getIconContent: String
        get() = iconContent
}
