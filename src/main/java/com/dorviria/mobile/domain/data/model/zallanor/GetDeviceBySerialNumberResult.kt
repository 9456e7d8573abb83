/*
 * Holds a device lookup reply: the shared result fields, an existence flag and optional brand,
 * model and image details, while errorMsg returns errorMessage with null read as an empty string.
 */
package com.dorviria.mobile.domain.data.model.zallanor

import com.dorviria.mobile.domain.data.model.common.CommonResult

data class GetDeviceBySerialNumberResult(
    override var success: Boolean?,
    override var resultCode: String?,
    override var resultMessage: String?,
    override var resultException: String?,
    val isDeviceExist: Boolean?,
    val errorMessage: String?,
    val rtnData: RtnData?
) : CommonResult() {
    data class RtnData(
        val brandName: String?,
        val modelName: String?,
        val modelImageURL: String?
    )
    
    val errorMsg: String
        get() = errorMessage ?: ""
}
