/*
 * Redeclares four CommonResult properties in the constructor so equals and copy include them, plus
 * a keyword payload defaulting to null.
 */
package com.dorviria.mobile.domain.data.model.homepage

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class KeyWordForCategoryResult (
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",
        val data: KeywordForData? = null
):CommonResult()
