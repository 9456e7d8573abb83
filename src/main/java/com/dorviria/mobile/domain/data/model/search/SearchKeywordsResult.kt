/*
 * Holds a keyword search response on top of CommonResult: the input, output and count lists,
 * result entries and a group number.
 */
package com.dorviria.mobile.domain.data.model.search

import com.dorviria.mobile.domain.data.model.member.CommonResult

data class SearchKeywordsResult(
    var input : String = "",
    var output: MutableList<String> = mutableListOf(),
    var cnt: MutableList<String> = mutableListOf(),
    var resultList: MutableList<ResultList>? = mutableListOf(),
    val groupNo : String? = "",
) : CommonResult()
