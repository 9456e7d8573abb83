/*
 * Carries price and top-up limits as strings, plus a theme list; every field defaults to empty.
 */
package com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme

data class PriceAndThemeData(
        val ownoverage: String = "",
        val themeList: List<Theme> = arrayListOf(),
        val upperLimit: String = "",
        val topUpRange: String = "",
        val topUpMax: String = "",
        val topUpMin: String = "")
