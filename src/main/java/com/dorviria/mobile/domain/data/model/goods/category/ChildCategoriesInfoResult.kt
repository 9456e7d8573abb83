/*
 * Holds one child category's display fields, all nullable, with defaults of an empty string, false
 * or null.
 */
package com.dorviria.mobile.domain.data.model.goods.category

import com.dorviria.mobile.domain.data.model.common.ActionResult
import java.util.Locale

data class ChildCategoriesInfoResult(
        var childCategoryTitle: String? = "",
        var childCategoryCode: String? = "",
        var childCategoryName: String? = "",
        var childCategoryIconUrl: String? = "",
        var brandNo: String? = "",
        var isAdultLimit: Boolean? = false,
        var action: ActionResult? = null
) {
    /**
     * Takes the adult flag as text and calls only the no-argument primary constructor before
     * setting fields, so brandNo keeps its empty default.
     */
    constructor(childCategoryTitle: String,
                childCategoryCode: String,
                childCategoryName: String,
                childCategoryIconUrl: String,
                isAdultLimit: String,
                action: ActionResult) : this() {
        this.childCategoryTitle = childCategoryTitle
        this.childCategoryCode = childCategoryCode
        this.childCategoryName = childCategoryName
        this.childCategoryIconUrl = childCategoryIconUrl
        this.action = action
        // The text is matched case-insensitively, so "True" gives true, while "yes" or "1" gives
        // false.
        this.isAdultLimit = isAdultLimit.lowercase(Locale.getDefault()) == "true"
    }
}
