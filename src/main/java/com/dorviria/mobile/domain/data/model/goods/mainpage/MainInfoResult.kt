/*
 * Pairs a section type, header index and background color with info entries.
 */
package com.dorviria.mobile.domain.data.model.goods.mainpage

data class MainInfoResult(
    var type: Int? = 0,
    var headerGroupIndex: Int? = 0,
    var fakeBgColor: String? = "",
    var info: List<InfoResult>? = null,
)
