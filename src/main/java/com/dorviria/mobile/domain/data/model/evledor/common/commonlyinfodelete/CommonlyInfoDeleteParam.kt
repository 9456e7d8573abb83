/*
 * Gson request parameters: host defaults to "app", and the nested Data's seq field is serialized
 * under the JSON key "SEQ".
 */
package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete

import com.google.gson.annotations.SerializedName
data class CommonlyInfoDeleteParam(
    var data: Data = Data(),
    val host: String = "app"
) {
    data class Data(
        @SerializedName("SEQ")
        var seq: String? = "",
        var usedType: String? = "",
        var custNo: String? = ""
    )
}
