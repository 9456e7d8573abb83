/*
 * Groups child categories under a title, as one flat list or a list of lists; categoryUIType
 * defaults to "0".
 */
package com.dorviria.mobile.domain.data.model.goods.category

data class ChildCategoriesResult(
        var categoryTitle: String? = "",
        var categoryUIType: String? = "0",
        var childCategoriesInfo: MutableList<ChildCategoriesInfoResult>? = ArrayList(),
        var multiChildCategoriesInfo: MutableList<MutableList<ChildCategoriesInfoResult>>? = ArrayList()
)
