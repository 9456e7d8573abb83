/*
 * Groups a parent's code/id pair with mutable lists of its child and extra category results and a
 * string tag; every field defaults to empty.
 */
package com.dorviria.mobile.shoppingv2.android.components.sidemenu.v2.data

import androidx.annotation.Keep
import com.dorviria.mobile.domain.data.model.goods.category.ChildCategoriesResult
import com.dorviria.mobile.domain.data.model.goods.category.ExtraChildCategoriesResult

@Keep
data class ChildInfo(
    val parentCodeId: Pair<String, String> = "" to "",
    val childCategories: MutableList<ChildCategoriesResult> = mutableListOf(),
    val extraCategories: MutableList<ExtraChildCategoriesResult> = mutableListOf(),
    val hashCode: String = "",
)
