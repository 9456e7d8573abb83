package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.molog.IMoLogBody

data class UploadIDCardParam(
    val host: String = "app",
    var data: Data = Data()
) : IMoLogBody {

    override fun toCustomizedLog(): String {
        // Logs a copy with the placeholder in both card fields; this instance keeps its own data.
        return copy(
            data = data.copy(
                idCardFront = "此欄位不做記錄",
                idCardBack = "此欄位不做記錄"
            )
        ).toString()
    }

    data class Data(
        val custNo: String = "",
        val orderID: String = "",
        val idCardFront: String = "",
        val idCardBack: String = ""
    )
}
