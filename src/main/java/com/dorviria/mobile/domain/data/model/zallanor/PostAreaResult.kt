/*
 * Holds a response that lists postal areas grouped by city, alongside the shared result fields;
 * every field has a default, so an instance can be built with no arguments.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

/**
 * 郵遞區號顯示集合
 */

data class PostAreaResult(
    override var resultCode: String? = "",
    override var resultException: String? = "",
    override var resultMessage: String? = "",
    override var success: Boolean? = false,
    val rtnData: ResultData? = ResultData()
) : CommonResult() {

    data class ResultData(
        val postAreaList: List<PostArea>? = ArrayList()
    )

    /**
     * Each entry pairs one city with the names of its areas.
     */
    data class PostArea(
        val city: String? = "",
        val areaList: List<String>? = ArrayList()
    )
}
