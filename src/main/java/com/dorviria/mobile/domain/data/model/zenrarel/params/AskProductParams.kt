/*
 * Holds a list of record items and a host value that defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.zenrarel.params

import com.dorviria.mobile.domain.data.model.zenrarel.RecordListItem

data class AskProductParams(
    var queryData: List<RecordListItem>? = mutableListOf(),
    var host: String? = "app"
)
