package com.dorviria.mobile.domain.data.model.goods.category

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * The status fields override CommonResult's, and equals and toString include them.
 */
data class CategoriesResult constructor(
        override var success: Boolean? = false,
        override var resultCode: String? = "",
        override var resultMessage: String? = "",
        override var resultException: String? = "",

        var categoriesInfo: CategoriesInfoResult? = null
) : CommonResult() {

}
