/*
 * Has the same shape as ClickAdGoodsResult: a nullable code and message, empty by default.
 */
package com.dorviria.mobile.domain.data.model.search.adplatform

data class ExposureAdGoodsResult(
    val resultCode: String? = "",
    val resultMessage: String? = ""
)
