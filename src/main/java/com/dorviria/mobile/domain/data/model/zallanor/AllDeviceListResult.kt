/*
 * Models a response listing device brands, each with a logo URL and its models, nested under
 * rtnData.devices beside the shared result fields and a guideline URL.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * Every constructor parameter except guidelineUrl has a default, so callers must always supply
 * that one.
 */
data class AllDeviceListResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,

    val guidelineUrl: String?,
    val rtnData: ResultData? = ResultData()

) : CommonResult() {

    /**
     * 裝置
     * @param brandName 品牌名稱
     * @param models 品牌型號名稱
     */
    data class Device(
        val brandName: String? = "",
        val brandImageURL: String? = "",
        val models: List<Model>? = ArrayList()
    ) {
        data class Model(
            val name: String? = "",
            val imageURL: String? = ""
        )
    }

    /**
     * Wraps the brand list, which defaults to empty when none is given.
     */
    data class ResultData(
        val devices: List<Device>? = ArrayList()
    )
}
