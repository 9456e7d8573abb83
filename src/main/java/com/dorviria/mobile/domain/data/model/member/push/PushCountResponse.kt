/*
 * Extends BaseResult with nullable per-category push counts, null by default.
 */
package com.dorviria.mobile.domain.data.model.member.push

import com.dorviria.mobile.domain.data.model.BaseResult

data class PushCountResponse(
    val resultData: PushCategoryCount? = null
) : BaseResult()
