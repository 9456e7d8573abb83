package com.dorviria.mobile.domain.data.model.evledor.waterpay

/**
 * 自來水查詢條件
 *
 * @property host 路由
 * @property data 欲查詢相關資訊
 * @property custNo 戶號
 * @property feeRefId  國內代收編號
 * @property isOften 是否常用號碼
 */
data class WaterPaySearchParam(
    val data: Data = Data(),
    val host: String? = "app"
) {
    /**
     * Every field defaults to an empty string, so Data() sends blanks rather than nulls.
     */
    data class Data(
        val custNo: String? = "",
        val feeRefId: String? = "",
        val waterId: String? = "",
        val isOften: String? = ""
    )
}
