/*
 * Pairs a suggestion's text with its action; either may be null.
 */
package com.dorviria.mobile.domain.data.model.search

import com.dorviria.mobile.domain.data.model.common.ActionResult

data class SuggestionResult(
    var text: String? = "",
    var action: ActionResult? = ActionResult(),
)
