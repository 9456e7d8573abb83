/*
 * Request body for a history query: the customer number sits under data, and host defaults to app.
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historylist

data class EvleDorHistoryListParam(
    val `data`: Data = Data(),

    val host: String? = "app"
) {
    data class Data(
        val custNo: String? = ""
    )
}
