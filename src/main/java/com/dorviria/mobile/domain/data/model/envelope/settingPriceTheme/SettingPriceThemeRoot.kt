package com.dorviria.mobile.domain.data.model.envelope.settingPriceTheme

/*
 * 主題配色設定回應體
 */
data class SettingPriceThemeRoot(
        val resultCode: String? = "", val resultException: String? = "",
        val resultMessage: String? = "", val rtnData: PriceAndThemeData? = null,
        val success: Boolean = false)
