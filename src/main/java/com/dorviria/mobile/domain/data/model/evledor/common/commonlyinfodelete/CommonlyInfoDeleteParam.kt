package com.dorviria.mobile.domain.data.model.evledor.common.commonlyinfodelete

import sh.c_2

data class CommonlyInfoDeleteParam(
    var data: Data = Data(),
    val host: String = "app"
) {
    /**
     * Fields default to empty strings rather than null; seq is annotated "SEQ".
     */
    data class Data(
        @c_2("SEQ")
        var seq: String? = "",
        var usedType: String? = "",
        var custNo: String? = ""
    )
}
