/*
 * Holds the request parameters for a filter text list; host defaults to uppercase "APP".
 */
package com.dorviria.mobile.domain.data.model.goodscomment

data class FilterTextListParams(
    val host: String? = "APP"
)
