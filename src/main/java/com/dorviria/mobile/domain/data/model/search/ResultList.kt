/*
 * Holds one search result entry: display text, category styling, counts, an action and optional
 * suggestions. It classifies the entry by which of its string fields are filled.
 */
package com.dorviria.mobile.domain.data.model.search

import com.dorviria.mobile.domain.data.model.common.ActionResult
import util.ViewUtils

data class ResultList(
    var text: String = "",
    var ecCategoryName: String = "",
    var ecCategoryColor: String = "",
    var cnt: String = "",
    var count: String = "",
    var icon: String = "",
    var cateName: String = "",
    var wording: String = "",
    var wordingColor: String = "",
    var action: ActionResult = ActionResult(),
    var suggestions: List<SuggestionResult>? = null,
    val categoryColor: String? = "",
) {
    fun isBrandCategory(): Boolean {
        return cateName.isNotEmpty()
    }

    /**
     * Needs both non-empty text and a categoryColor that ViewUtils.hasText accepts.
     */
    fun isLimitCategory(): Boolean {
        return text.isNotEmpty() && ViewUtils.hasText(categoryColor)
    }
}
