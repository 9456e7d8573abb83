/*
 * Request body holding a customer number, with host defaulting to "app".
 */
package com.dorviria.mobile.domain.data.model.evledor.common.livingpaynoticeinfo

data class EvleDorNoticeInfoParam(
    val data: Data = Data(),
    val host: String = "app",
){
    data class Data(
        val custNo: String? = "",
    )
}
