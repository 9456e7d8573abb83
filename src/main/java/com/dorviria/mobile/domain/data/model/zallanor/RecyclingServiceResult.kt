/*
 * Holds a response listing recycling service types, each with titles, an image URL and a device
 * type, plus the shared result fields, none of which has a default.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 獲取回收服務方式
 */
data class RecyclingServiceResult(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    val serviceTypes: List<ServiceType?>?
) : CommonResult() {
    /**
     * Both the list and each of its entries may be null.
     */
    data class ServiceType(
        val title: String?,
        val englishTitle: String?,
        val imgUrl: String?,
        val deviceType: String?
    )
}
