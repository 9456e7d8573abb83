/*
 * Response extending BaseResult with the notice text, empty by default.
 */
package com.dorviria.mobile.domain.data.model.evledor.schooling

import com.dorviria.mobile.domain.data.model.BaseResult

data class SelsaNixNoticeResult(
    val noticeContent: String? = ""
) : BaseResult()
