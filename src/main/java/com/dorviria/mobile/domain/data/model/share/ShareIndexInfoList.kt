/*
 * Holds one named index filter with its special type and an optional list of content values.
 */
package com.dorviria.mobile.domain.data.model.share

data class ShareIndexInfoList(
    val indexName: String = "",
    val indexSpecialType: String = "",
    val indexContent: List<String>? = emptyList()
)
