/*
 * Request body for a history detail lookup; Gson writes uuid under the JSON key "UUID", and host
 * defaults to "app".
 */
package com.dorviria.mobile.domain.data.model.evledor.livingpayhistory.historydetail

import com.google.gson.annotations.SerializedName

data class EvleDorHistoryDetailParam(
    val data: Data = Data(),
    val host: String? = "app"
) {

    data class Data(
        val custNo: String? = "",
        @SerializedName("UUID")
        val uuid: String? = ""
    )
}
