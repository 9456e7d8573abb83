/*
 * Pairs a type code, -1 by default, with a list of hot keyword results.
 */
package com.dorviria.mobile.domain.data.model.search

data class SearchHot(
    var type: Int = -1,
    val hotResult: List<KeywordResult> = emptyList(),
)
