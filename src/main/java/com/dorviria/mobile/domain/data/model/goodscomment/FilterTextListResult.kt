/*
 * Holds a filter text list response; each field defaults to false, an empty string or an empty
 * list.
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class FilterTextListResult(
    val success: Boolean? = false,
    val resultCode: String? = "",
    val resultMessage: String? = "",
    val resultException: String? = "",
    val filterTextList: List<String>? = listOf()
)
