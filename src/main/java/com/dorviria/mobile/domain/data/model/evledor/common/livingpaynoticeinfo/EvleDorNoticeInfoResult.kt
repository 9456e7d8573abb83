/*
 * Result wrapper whose rtnData carries a notice type code and the notice text, with the known type
 * codes kept as constants.
 */
package com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo

import com.dorviria.mobile.domain.data.model.BaseResult

data class EvleDorNoticeInfoResult(
    val rtnData: ResultData = ResultData(),
) : BaseResult() {
    data class ResultData(
        val noticeType: String? = "",
        val noticeContent: String? = "",
    ) {
        companion object {
            /**
             * These codes are strings, so they line up with noticeType's values; its empty default
             * equals none of them.
             */
            const val UserUnAgreed = "1"
            const val UserAgreed = "2"
            const val NoticeChanged = "3"
        }
    }
}
