/*
 * Pairs a result code with a message, both nullable and empty by default.
 */
package com.dorviria.mobile.domain.data.model.search.adplatform

data class ClickAdGoodsResult(
    val resultCode: String? = "",
    val resultMessage: String? = ""
)
