package com.dorviria.mobile.domain.data.model.goods

/**
 * 商品選項 alert 用
 */
data class OptionAlertResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultException: String? = "",
    val resultMessage: String? = "",
    val alertTitle: String? = "",
    val alertMessage: String? = "",
    val alertType: String? = ""
)
