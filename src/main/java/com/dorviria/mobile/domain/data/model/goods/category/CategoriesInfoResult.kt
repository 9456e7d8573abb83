/*
 * Groups three nullable category lists (parent, child and extra child) that are returned together,
 * and each list defaults to null.
 */
package com.dorviria.mobile.domain.data.model.goods.category

data class CategoriesInfoResult constructor(
        var parentCategories: List<ParentCategoriesResult>? = null,
        var childCategories: List<ChildCategoriesResult>? = null,
        var extraChildCategories: List<ExtraChildCategoriesResult>? = null
)
