/*
 * Result declaring the same four status fields as CommonResult directly, without inheriting them,
 * plus a list of tabs. Each tab gives a category code, a display name and a background colour
 * string.
 */
package com.dorviria.mobile.domain.data.model.galveria

data class FiveHourTabResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val tabs: List<Tab>? = emptyList()
) {

    data class Tab(
        /**
         * 類別代號
         */
        val tabCategory: String? = "",
        /**
         * 類別名
         */
        val tabName: String? = "",
        /**
         * 色碼
         */
        val tabBgColor: String? = ""
    )
}
