/*
 * A parent category's code, name and id, each nullable and defaulting to empty.
 */
package com.dorviria.mobile.domain.data.model.goods.category

data class ParentCategoriesResult(
        var parentCategoryCode: String? = "",
        var parentCategoryName: String? = "",
        var parentCategoryId: String? = ""
)
