package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.molog.IMoLogBody

data class UploadIDCardParam(
    val host: String = "app",
    var data: Data = Data()
) : IMoLogBody {

    override fun toCustomizedLog(): String {
        // Reassigns data on this instance, so both card fields keep the placeholder after logging.
        data = data.copy(
            idCardFront = "此欄位不做記錄",
            idCardBack = "此欄位不做記錄"
        )
        return toString()
    }

    data class Data(
        val custNo: String = "",
        val orderID: String = "",
        val idCardFront: String = "",
        val idCardBack: String = ""
    )
}
