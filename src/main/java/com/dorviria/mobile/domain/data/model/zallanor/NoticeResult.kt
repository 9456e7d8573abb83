/*
 * Models a notice response: the nullable status fields overridden from CommonResult, plus optional
 * customer-service text and a list of notices, each of which may hold its own list of titled
 * guideline URLs.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class NoticeResult(

    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,

    val customerServiceInfo: CustomerServiceInfo?,
    val notices: List<Notice>?

) : CommonResult() {

    data class CustomerServiceInfo(
        val title: String?,
        val description: String?
    )

    data class Notice(
        val title: String?,
        val description: String?,
        val guidelines: List<Guideline>?
    ) {
        /**
         * Unlike every other field in this response, both Guideline properties are non-null, so
         * any value built here must have a title and a URL.
         */
        data class Guideline(
            val title: String,
            val guidelineUrl: String
        )
    }
}
