/*
 * Holds a category tree result in which every field is nullable with a default, so a result can be
 * built with any subset of values. The four status fields override CommonResult members and start
 * as false and empty strings, while the level, type and nested category data start as null.
 */
package com.dorviria.mobile.domain.data.model.categorytree

import com.dorviria.mobile.domain.data.model.common.ActionResult
import com.dorviria.mobile.domain.data.model.common.CommonResult

data class CategoryTreeResult(
    override var success: Boolean? = false,
    override var resultCode: String? = "",
    override var resultMessage: String? = "",
    override var resultException: String? = "",
    val cateLevel: String? = null,
    val cateType: String? = null,
    val categoryType: String? = null,
    val rtnCategoryData: RtnCategoryData? = null
) : CommonResult() {

    data class RtnCategoryData(
        val nowLevelCategoryList: NowLevelCategoryList? = null,
        val categoryList: List<Category>? = null
    ) {
        /**
         * hasNextCateLevel is a nullable Boolean, so null is a third state that callers must
         * handle apart from false.
         */
        data class Category(
            val categoryCode: String? = null,
            val categoryName: String? = null,
            val hasNextCateLevel: Boolean? = null,
            val action: ActionResult? = null
        )

        /**
         * Despite the List in its name, this holds a single code and name pair, not a collection.
         */
        data class NowLevelCategoryList(
            val categoryCode: String? = null,
            val categoryName: String? = null
        )
    }
}
