/*
 * A titled child category list that defaults to null, not to an empty list.
 */
package com.dorviria.mobile.domain.data.model.goods.category

data class ExtraChildCategoriesResult(
        var categoryTitle: String? = "",
        var childCategoriesInfo: MutableList<ChildCategoriesInfoResult>? = null
)
